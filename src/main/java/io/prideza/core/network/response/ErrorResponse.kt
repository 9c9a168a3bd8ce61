/*
 * Error body that defaults to code 500 and an internal-server-error message.
 */
package io.prideza.core.network.response

data class ErrorResponse (
    var code: Int = 500,
    var message: String? = "Internal Server Error."
)
