/*
 * Google token and id body, serialized under the keys g_token and g_id.
 */
package io.prideza.core.network.request

import com.google.gson.annotations.SerializedName

data class RegisterGoogleRequest (
    @SerializedName("g_token") val googleToken: String = "",
    @SerializedName("g_id") val googleId: String = ""
)
