/*
 * Handles a magazine response by adding a monthly-magazine section to the fragment's mergeList
 * when the list is non-empty. On every outcome it refreshes the list and hides progress.
 */
package com.alvobex.beautynus.screen.main

import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.model.MainData_Magazine
import com.alvobex.beautynus.api.model.MainMergeModel

class MagazineResponseListener: ActionResponseListener<MainData_Magazine> {
    /**
     * Must be assigned before either callback runs.
     */
    lateinit var homeFragment: HomeFragment

    override fun onFailure() {
        homeFragment.refreshList()
        homeFragment.hideProgress()
    }

    override fun onResponse(brandData: MainData_Magazine?) {
        // Here the section holds the bare list, unlike requestMainData, which wraps its magazine
        // data in MainHomeMagazine.
        if (brandData != null && brandData.list.size > 0) homeFragment.mergeList.add(MainMergeModel("ID_MONTHLY_MAGAZINE", brandData.list))
        homeFragment.refreshList()
        homeFragment.hideProgress()
    }
}
