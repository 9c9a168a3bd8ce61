/*
 * Holds a user profile parsed by Gson, along with derived phone text. The stored mobile number has
 * the country code removed, and the full number adds it back, using "+62" whenever the code is
 * null.
 */
package io.prideza.features.home.model

import com.google.gson.annotations.SerializedName

data class Profile(
        @SerializedName(value = "id") val id: Long? = null,
        @SerializedName(value = "full_name") val fullName: String? = "",
        val email: String? = "",
        @SerializedName(value = "country_code") val phoneAreaCode: String? = "+62",
        @SerializedName(value = "mobile_phone") val mobilePhone: String? = "",
        val image: String? = "",
        @SerializedName(value = "fb_id") val fbId: String? = "",
        @SerializedName(value = "fb_token") val fbToken: String? = "",
        @SerializedName(value = "fb_name") val fbName: String? = "",
        @SerializedName(value = "g_id") val gId: String? = "",
        @SerializedName(value = "g_token") val gToken: String? = "",
        @SerializedName(value = "g_name") val gName: String? = "",
        @SerializedName(value = "is_already_rate") val flagRateUs: Boolean? = false
) {

    /**
     * With code "+62" and mobilePhone "+628123", replacedPhoneNumber is "8123" and this is
     * "+628123". A null mobilePhone gives just "+62".
     */
    val fullPhoneNumber: String
        get() = "${phoneAreaCode ?: "+62"}$replacedPhoneNumber"

    val replacedPhoneNumber: String
        get() = mobilePhone?.replace(phoneAreaCode ?: "+62", "") ?: ""
}
