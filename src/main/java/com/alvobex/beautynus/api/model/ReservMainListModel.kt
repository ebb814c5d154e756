/*
 * Wraps the list of reservation entries, which is null until set.
 */
package com.alvobex.beautynus.api.model

class ReservMainListModel : BaseDataModel() {
    var reserveMainList: ArrayList<ReservMainItemModel>? = null
}
