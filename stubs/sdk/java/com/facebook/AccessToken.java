package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken (sign-in service, not rebuilt here): the token a
 * Facebook sign-in hands the app.
 */
public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
