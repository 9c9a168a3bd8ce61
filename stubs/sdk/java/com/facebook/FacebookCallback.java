package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookCallback (sign-in service, not rebuilt here): how a
 * sign-in's outcome reaches the app.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
