package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in's GoogleSignInClient (sign-in service, not rebuilt here); see
 * GoogleSignIn for how a sign-in is answered.
 */
public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /** Started for result by the app; no screen answers it here. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.STAND_IN_SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.signOut();
        return Tasks.forResult(null);
    }
}
