/*
 * Bare holder with no binding logic, plus negative view-type constants marking header and footer
 * rows.
 */
package com.alvobex.beautynus.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FixedViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_HEADER = -1;
    public static final int VIEW_TYPE_FOOTER = -2;

    public FixedViewHolder(View itemView) {
        super(itemView);
    }
}
