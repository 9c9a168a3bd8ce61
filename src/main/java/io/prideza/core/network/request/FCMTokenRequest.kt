/*
 * Message target body, with dry_run set to true unless passed false.
 */
package io.prideza.core.network.request

data class FCMTokenRequest(
    private val to: String,
    private val dry_run: Boolean = true
)
