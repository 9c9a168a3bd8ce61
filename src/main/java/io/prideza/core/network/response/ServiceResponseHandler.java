package io.prideza.core.network.response;

import c.d.b.h;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.prideza.core.utils.Constants;

public final class ServiceResponseHandler<T> {
	/**
	 * Logging runs before the return and any failure in it is swallowed, so callers always get
	 * response.data().
	 */
	public final T handleResponseSuccess(BaseResponse<T> response) {
		h.b(response, "response");
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.c = true;
		gsonBuilder.d = true;
		Gson gson = gsonBuilder.a();
		try {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("[SERVICE_RESPONSE_OK] \n");
			stringBuilder.append("code" + " : " + response.code() + "\n");
			stringBuilder.append("message" + " : " + response.message() + "\n");
			stringBuilder.append("response body" + " : " + gson.a(response.data()));
			Constants.INSTANCE.log(stringBuilder.toString());
		}
		catch (Exception e) {
			// ignore logging failures
		}
		return response.data();
	}
}
