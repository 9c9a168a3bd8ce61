/*
 * Send result counts, where isSuccess holds when failure is zero or success equals one.
 */
package io.prideza.core.network.response

data class FCMTokenResponse(
    private val success: Int = 0,
    private val failure: Int = 0
) {
    val isSuccess: Boolean
        get() = failure == 0 || success == 1
}
