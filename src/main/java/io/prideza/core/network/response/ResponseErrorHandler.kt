/*
 * Converts a call failure into an ErrorResponse. An HTTP error's body is parsed as JSON, and the
 * code falls back to the status code and reason phrase when the body is missing or unparsable.
 */
package io.prideza.core.network.response

import com.google.gson.Gson
import io.prideza.core.utils.Constants
import retrofit2.HttpException

/** Turns a failed call into the server's {code, message}; anything else keeps ErrorResponse's defaults. */
class ResponseErrorHandler {
    fun handleResponseError(throwable: Throwable): ErrorResponse {
        Constants.log("[SERVICE_RESPONSE_ERROR] $throwable")
        if (throwable !is HttpException) return ErrorResponse()
        val body = try {
            throwable.response()?.errorBody()?.string()
        } catch (e: java.io.IOException) {
            null
        }
        val parsed = try {
            // Gson returns null for a null or empty body, so both cases reach the fallback.
            Gson().fromJson(body, ErrorResponse::class.java)
        } catch (e: RuntimeException) {
            null
        }
        return parsed ?: ErrorResponse(throwable.code(), throwable.message())
    }
}
