package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager (sign-in service, not rebuilt here). Sign-in can't
 * happen here: logInWithReadPermissions starts an intent for result (request code LOGIN_REQUEST_CODE)
 * that no screen answers, and whoever plays Facebook's part (a test) returns that result to the
 * activity. The app's onActivityResult then hands it to the CallbackManager, and the registered
 * FacebookCallback gets onSuccess with the token of {@link #account}, or onCancel when none is set.
 */
public class LoginManager {
    /** The Facebook account that signs in here (tests set it); null: every sign-in is cancelled. */
    public static Account account;

    /** The request code of the sign-in intent (the SDK's 0xface). */
    public static final int LOGIN_REQUEST_CODE = 0xface;

    private static final LoginManager INSTANCE = new LoginManager();

    public static final class Account {
        public final String id;
        public final String name;
        public final String email;
        public final String token;

        public Account(String id, String name, String email, String token) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.token = token;
        }
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to clear: no session is kept here. */
    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            Account signedIn = account;
            if (signedIn != null) {
                callback.onSuccess(new LoginResult(new AccessToken(signedIn.token)));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent("com.facebook.login.STAND_IN_LOGIN"), LOGIN_REQUEST_CODE);
    }

    /** The same, started from a fragment, so that the result comes back to the fragment. */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(new Intent("com.facebook.login.STAND_IN_LOGIN"), LOGIN_REQUEST_CODE);
    }
}
