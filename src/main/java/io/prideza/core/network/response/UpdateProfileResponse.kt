/*
 * Maps the server's email_exists and phone_exists flags, either of which may be null.
 */
package io.prideza.core.network.response

import com.google.gson.annotations.SerializedName

data class UpdateProfileResponse(
        @SerializedName("email_exists") val isEmailRegistered: Boolean?,
        @SerializedName("phone_exists") val isPhoneRegistered: Boolean?
)
