/*
 * Token response, whose property names serve directly as the JSON keys.
 */
package io.prideza.core.network.response

data class AuthResponse (
    val refresh_token: String,
    val access_token: String,
    val token_type: String,
    val expires_in: Double ,
    val members_id : Long
)
