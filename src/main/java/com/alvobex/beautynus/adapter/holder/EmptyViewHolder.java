/*
 * Placeholder row that inflates empty_layout; typed on Object, it accepts any item, and both
 * onBindView overloads only store the context, so binding never changes what it shows.
 */
package com.alvobex.beautynus.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.beautynus.R;

public class EmptyViewHolder extends BaseViewHolder<Object> {

    public EmptyViewHolder(View view) {

        super(view);
    }

    public static EmptyViewHolder newInstance(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindView(Context context, Object item, boolean isLastItem, int position) {
        mContext = context;
    }

    @Override
    public void onBindView(Context context, Object item) {
        mContext = context;
    }

}
