/*
 * Facebook token and id body, with both defaulting to empty strings.
 */
package io.prideza.core.network.request

data class RegisterFacebookRequest (
    val fbToken: String = "",
    val fbId: String = ""
)
