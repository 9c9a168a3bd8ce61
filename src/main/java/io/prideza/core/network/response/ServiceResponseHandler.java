/*
 * Logs a successful BaseResponse's code, message and pretty-printed payload through Constants.log,
 * then returns the payload unchanged to the caller.
 */
package io.prideza.core.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.prideza.core.utils.Constants;

public final class ServiceResponseHandler<T> {
	public final T handleResponseSuccess(BaseResponse<T> response) {
		Intrinsics.checkParameterIsNotNull(response, "response");
		GsonBuilder gsonBuilder = new GsonBuilder();
		// serializeNulls keeps null fields of the payload in the logged JSON instead of dropping
		// them.
		gsonBuilder.serializeNulls();
		gsonBuilder.setPrettyPrinting();
		Gson gson = gsonBuilder.create();
		// Any exception while building or writing the log is swallowed, so logging can never stop
		// the payload from being returned.
		try {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("[SERVICE_RESPONSE_OK] \n");
			stringBuilder.append("code" + " : " + response.code() + "\n");
			stringBuilder.append("message" + " : " + response.message() + "\n");
			stringBuilder.append("response body" + " : " + gson.toJson(response.data()));
			Constants.INSTANCE.log(stringBuilder.toString());
		}
		catch (Exception e) {
			// ignore logging failures
		}
		// Returns null when the response carried no data.
		return response.data();
	}
}
