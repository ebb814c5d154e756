/*
 * One reservation entry: brand code, image URL and open flag.
 */
package com.alvobex.beautynus.api.model

class ReservMainItemModel : BaseDataModel(){
    var brandCd: String? = null
    var imgUrl: String? = null
    var openYn: String? = null
}
