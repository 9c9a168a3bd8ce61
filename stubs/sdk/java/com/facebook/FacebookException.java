package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookException (sign-in service, not rebuilt here).
 */
public class FacebookException extends RuntimeException {
}
