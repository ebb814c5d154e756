/*
 * Abstract base for the app's RecyclerView holders: subclasses implement both onBindView overloads
 * and fill the public mRootViewBase and mContext fields, while the fragment pause and resume hooks
 * do nothing unless overridden.
 */
package com.alvobex.beautynus.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<ITEM> extends RecyclerView.ViewHolder {


    public View mRootViewBase;
    public Context mContext =null;

    public BaseViewHolder(View view) {
        super(view);
    }

    public void onFragmentPause() {

    }

    public void onFragmentResume() {

    }

    public abstract void onBindView(Context context, ITEM item, boolean isLastItem, int position);
    public abstract void onBindView(Context context, ITEM item);

}
