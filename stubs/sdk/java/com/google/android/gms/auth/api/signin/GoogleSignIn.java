package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

/**
 * Stand-in for Google sign-in's GoogleSignIn (sign-in service, not rebuilt here). Sign-in can't
 * happen here: the client's sign-in intent is started for result and no screen answers it; whoever
 * plays Google's part (a test) returns a result to the activity, and getSignedInAccountFromIntent
 * then gives the account set in {@link #account}, or fails with ApiException status 12501 (sign-in
 * cancelled) when none is set. That account stays the last signed-in one until signOut().
 * GoogleSignInOptions and GoogleSignInAccount are the real classes (play-services-base).
 */
public final class GoogleSignIn {
    /** The Google account that signs in here (tests set it); null: every sign-in is cancelled. */
    public static Account account;

    public static final class Account {
        public final String id;
        public final String email;
        public final String name;
        public final String idToken;
        boolean signedIn;

        public Account(String id, String email, String name, String idToken) {
            this.id = id;
            this.email = email;
            this.name = name;
            this.idToken = idToken;
        }

        GoogleSignInAccount toSignInAccount() {
            // the real class's own (package) constructor: version, id, idToken, email, display name,
            // photo, server auth code, expiry (s), obfuscated id, granted scopes, given and family name
            return new GoogleSignInAccount(3, id, idToken, email, name, null, null,
                    System.currentTimeMillis() / 1000 + 3600, id, new ArrayList<>(), null, null);
        }
    }

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        Account signedIn = account;
        return signedIn != null && signedIn.signedIn ? signedIn.toSignInAccount() : null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Account signedIn = account;
        if (signedIn == null) {
            return Tasks.forException(new ApiException(new Status(12501)));
        }
        signedIn.signedIn = true;
        return Tasks.forResult(signedIn.toSignInAccount());
    }

    static void signOut() {
        Account signedIn = account;
        if (signedIn != null) {
            signedIn.signedIn = false;
        }
    }
}
