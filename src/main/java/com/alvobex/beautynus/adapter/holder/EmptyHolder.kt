/*
 * Binds nothing: both bind methods are empty, so a row using this holder shows its inflated view
 * unchanged whatever item or refresh state it is given.
 */
package com.alvobex.beautynus.adapter.holder

import android.content.Context
import android.view.View

import com.alvobex.beautynus.api.model.MainMergeModel

class EmptyHolder(itemView: View?) : BaseViewHolder<MainMergeModel<*>>(itemView) {
    override fun onBindView(context: Context?, item: MainMergeModel<*>?) {
    }

    override fun onBindView(
        context: Context?,
        item: MainMergeModel<*>?,
        refreshState: Boolean,
        totalCount: Int
    ) {
    }
}
