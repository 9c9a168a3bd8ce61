/*
 * Implements OkHttp's HttpLoggingInterceptor logger and writes each line to Logcat under the tag
 * OkHttp. Lines that start with "{" are parsed and written as indented JSON.
 */
package io.prideza.core.network.response;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ResponseHttpLogging
		implements HttpLoggingInterceptor.Logger {
	@Override
	public final void log(String message) {
		Intrinsics.checkParameterIsNotNull(message, "message");
		// Only object-shaped text is reformatted. A JSON array starting with "[" is logged
		// unchanged.
		if (!message.startsWith("{")) {
			Log.d("OkHttp", message);
			return;
		}
		// JSON bodies are logged pretty-printed
		try {
			// A new pretty-printing Gson is built for each JSON line.
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.setPrettyPrinting();
			Gson gson = gsonBuilder.create();
			new JsonParser();
			Log.d("OkHttp", gson.toJson(JsonParser.parseString(message)));
		}
		catch (JsonSyntaxException e) {
			Log.d("OkHttp", message);
		}
	}
}
