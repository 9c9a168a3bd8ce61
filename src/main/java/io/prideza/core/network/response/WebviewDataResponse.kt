/*
 * Describes one web page entry by id, type and url, with an enum of three page kinds.
 */
package io.prideza.core.network.response

data class WebviewDataResponse(
        val id: Int,
        val type: String,
        val url: String
){
    enum class WebViewType(value:String){
        FAQ("faq"),
        TERMS_AND_CONDITION("t&c"),
        PRIVACY("privacy")
    }
}
