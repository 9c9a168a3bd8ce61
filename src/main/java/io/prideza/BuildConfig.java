package io.prideza;

/**
 * Build settings, as the Android build's BuildConfig step would have written them. BASE_URL
 * points the app at its API server: here the stand-in server from stubs/ on this machine.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "io.prideza";
    public static final String BASE_URL = "http://127.0.0.1:18081/";
    /** Where the push token's dry run is sent (FCM's legacy send endpoint); here the stand-in server. */
    public static final String FCM_SEND_URL = BASE_URL + "fcm/send";

    private BuildConfig() {
    }
}
