package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's GraphRequest (sign-in service, not rebuilt here). A "me" request
 * answers with the requested fields ("fields" parameter; id and name by default) of the account
 * set in LoginManager.account, or with a null object when none is set. The callback runs on the
 * main thread after executeAsync returns.
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        LoginManager.Account account = LoginManager.account;
        JSONObject me = null;
        if (account != null) {
            me = new JSONObject();
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                String value = "id".equals(field.trim()) ? account.id
                        : "name".equals(field.trim()) ? account.name
                        : "email".equals(field.trim()) ? account.email : null;
                try {
                    me.putOpt(field.trim(), value);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        final JSONObject object = me;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, new GraphResponse(object)));
    }
}
