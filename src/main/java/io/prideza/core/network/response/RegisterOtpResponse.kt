/*
 * Models the OTP registration reply with nullable fields defaulting to -1, empty text or an empty
 * Status; isSuccess reads only the nested status code.
 */
package io.prideza.core.network.response

import com.google.gson.annotations.SerializedName

data class RegisterOtpResponse(
        val id: Int? = -1,
        val uid: String? = "",
        val resourceUri: String? = "",
        val msisdn: String? = "",
        val status: Status? = Status(),
        val attempt: Int? = -1,
        val expiresAt: String? = "",
        val nextSmsAfter: String? = "",

        @SerializedName("members_register_id")
        val membersRegisterId: Int? = -1,

        val updatedAt: String? = "",
        val createdAt: String? = ""
) {
    /**
     * A null status, a null code or the default empty code is not in the list, so each yields
     * false.
     */
    fun isSuccess() = status?.code in listOf("VERIFIED", "QUEUED", "WAITING")

    data class Status(
            val code: String? = "",
            val description: String? = ""
    )
}
