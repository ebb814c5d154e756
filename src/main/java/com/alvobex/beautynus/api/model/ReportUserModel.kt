/*
 * Request or response fields for reporting a user: name, customer id, content.
 */
package com.alvobex.beautynus.api.model

class ReportUserModel : BaseDataModel(){
    var regName: String? = null
    var ucstmId: String? = null
    var content: String? = null
}
