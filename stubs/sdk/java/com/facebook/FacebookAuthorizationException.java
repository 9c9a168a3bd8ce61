package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookAuthorizationException (sign-in service, not rebuilt
 * here).
 */
public class FacebookAuthorizationException extends FacebookException {
}
