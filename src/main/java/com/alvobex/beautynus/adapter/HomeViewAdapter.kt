/*
 * Builds the home screen as a vertical list of sections, each backed by a MainMergeModel.
 * getItemViewType picks a view type from the model's id string, and onCreateViewHolder uses that
 * type to pick a holder class and layout. Ids it does not recognise get an EmptyHolder. setList
 * copies new sections into the adapter's own list, and binding passes each model to its holder's
 * onBindView together with the context.
 */
package com.alvobex.beautynus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.holder.BaseViewHolder
import com.alvobex.beautynus.adapter.holder.EmptyHolder
import com.alvobex.beautynus.adapter.holder.HomeAngelRcmmHolder
import com.alvobex.beautynus.adapter.holder.HomeDptNoticeHolder
import com.alvobex.beautynus.adapter.holder.HomeEventHolder
import com.alvobex.beautynus.adapter.holder.HomeHorzViewHolder
import com.alvobex.beautynus.adapter.holder.HomeHotpickHolder
import com.alvobex.beautynus.adapter.holder.HomeMonthlyMagazineHolder
import com.alvobex.beautynus.api.model.MainMergeModel
import com.alvobex.beautynus.common.CommonUtils

class HomeViewAdapter (private val context: Context): RecyclerView.Adapter<BaseViewHolder<MainMergeModel<*>>>() {

    /**
     * View types are offsets from 17, so they run from 18 to 24 and the empty type is 131. Keep
     * them distinct, because onCreateViewHolder compares the value it receives against each one.
     */
    private val viewTypeBase = 17
    private val viewTypeDepartment = viewTypeBase + 1
    private val viewTypeBrandDay = viewTypeBase + 2
    private val viewTypeEvent = viewTypeBase + 3
    private val viewTypeHotpick = viewTypeBase + 4
    private val viewTypeAngel = viewTypeBase + 5
    private val viewTypeHorizontal = viewTypeBase + 6
    private val viewTypeMagazine = viewTypeBase + 7
    private val viewTypeEmpty = viewTypeBase + 114
    private var items: ArrayList<MainMergeModel<*>> = ArrayList()


    override fun getItemCount(): Int {
        return if (!CommonUtils.isListEmpty(items)) {
            this.items.size
        } else 0
    }

    override fun getItemId(position: Int): Long {
        // The item id comes from the model's hashCode, so models that compare equal get equal ids.
        return items[position].hashCode().toLong()
    }

    /**
     * ID_BRAND_DAY gets its own type, but onCreateViewHolder has no branch for that type, so those
     * sections are built as EmptyHolder. The id "hot_review" is the only one matched in lowercase.
     */
    override fun getItemViewType(position: Int): Int {
        return if (CommonUtils.isListEmpty(items)) {
            viewTypeEmpty
        } else when (items[position].id) {
            "ID_DEPARTMENT_NEWS" -> viewTypeDepartment
            "ID_ANGEL_PRD" -> viewTypeAngel
            "ID_BRAND_DAY" -> viewTypeBrandDay
            "ID_MONTHLY_MAGAZINE" -> viewTypeMagazine
            "hot_review" -> viewTypeHorizontal
            "ID_GIFT_HOT_PICK" -> viewTypeHotpick
            "ID_SPECIAL_BENEFIT" -> viewTypeEvent
            else -> viewTypeEmpty
        }
    }

    /**
     * An empty input leaves the current sections in place, yet the list is still refreshed.
     */
    fun setList(mList: List<MainMergeModel<*>>) {
        if (!CommonUtils.isListEmpty(mList)) {
            // Clearing and copying means the adapter never holds the caller's list object, so
            // later changes to that list have no effect here.
            this.items.clear()
            this.items.addAll(mList)
        }
        try {
            notifyDataSetChanged()
        } catch (e :java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * When there are no items the holder is given null, so every holder's onBindView has to accept
     * a null model.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<MainMergeModel<*>>, position: Int) {
        if(CommonUtils.isListEmpty(items)) {
            holder.onBindView(context, null)
        } else {
            holder.onBindView(context, items[position])
        }
    }

    /**
     * Types 18 to 21 and 24 have no explicit branch, so brand day and any unknown type fall
     * through to EmptyHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MainMergeModel<*>> {
        return if (viewType == viewTypeDepartment) {
            HomeDptNoticeHolder(LayoutInflater.from(context).inflate(R.layout.layout_home_dpt, parent, false))
        } else if (viewType == viewTypeEvent) {
            HomeEventHolder(LayoutInflater.from(context).inflate(R.layout.layout_home_event, parent, false))
        } else if (viewType == viewTypeHotpick) {
            HomeHotpickHolder(LayoutInflater.from(context).inflate(R.layout.layout_home_hotpick, parent, false))
        } else if (viewType == viewTypeMagazine) {
            HomeMonthlyMagazineHolder(LayoutInflater.from(context).inflate(R.layout.layout_monthly_magazine_list, parent, false))
        } else if (viewType == viewTypeAngel) {
            HomeAngelRcmmHolder(LayoutInflater.from(context).inflate(R.layout.layout_angel_rcmm_list, parent, false))
        } else if (viewType == viewTypeHorizontal) {
            HomeHorzViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_home_horizontal_list, parent, false))
        } else {
            EmptyHolder(parent)
        }
    }

}
