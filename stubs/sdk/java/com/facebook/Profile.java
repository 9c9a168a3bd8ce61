package com.facebook;

/**
 * Stand-in for the Facebook SDK's Profile (sign-in service; not rebuilt here). The app only keeps
 * a reference to one during sign-up.
 */
public class Profile {
}
