package io.prideza.core.network.response;

import android.util.Log;

import c.d.b.h;
import c.h.f;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.n;
import com.google.gson.q;

import okhttp3.a.a_2;

/**
 * Every line goes to the "OkHttp" debug tag, either unchanged or reformatted.
 */
public final class ResponseHttpLogging
		implements a_2.b_2 {
	@Override
	public final void log(String message) {
		h.b(message, "message");
		if (!f.b(message, "{")) {
			Log.d("OkHttp", message);
			return;
		}
		// JSON bodies are logged pretty-printed
		try {
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.d = true;
			Gson gson = gsonBuilder.a();
			new n();
			Log.d("OkHttp", gson.a(n.a(message)));
		}
		catch (q e) {
			Log.d("OkHttp", message);
		}
	}
}
