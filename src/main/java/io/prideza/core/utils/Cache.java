/*
 * Stores login, profile, search history, device tokens and one-time flags in a private
 * SharedPreferences file, with objects kept as Gson JSON strings. context() must run first,
 * because every getter reads the static sharePref. The editor is created lazily from sharePref by
 * EditorProvider on the first save and is reused for every later write. Writes use commit(), so
 * they finish synchronously before the method returns. Saving auth or history, and logging out,
 * also clear the instances held by the four service holders.
 */
package io.prideza.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.api.NotificationService;
import io.prideza.core.network.api.PromoService;
import io.prideza.core.network.response.AuthResponse;
import io.prideza.features.home.model.Profile;
import io.prideza.features.membercard.model.SearchHistory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Cache {
    private static final String KEY_ADD_FORM_ID = "initiated-form-id";
    private static final String KEY_ADD_FORM_INITIATED = "initiated-form";
    private static final String KEY_FOR_AUTH = "login-response";
    private static final String KEY_FOR_FCM_TOKEN = "fcm-tokens";
    private static final String KEY_FOR_FINGERPRINT = "fingerprint-settings";
    private static final String KEY_FOR_FIRSTRUN = "first-run-settings";
    private static final String KEY_FOR_FIRSTRUN_ONBOARDING = "first-run-onboarding";
    private static final String KEY_FOR_HISTORY = "search_history";
    private static final String KEY_FOR_PROFILE = "profile-response";
    private static final String KEY_GET_SCREEN = "key-get-screen";
    private static final String KEY_IMEI_NO = "imei-no";
    private static final String KEY_SCREEN_INITIATED = "initiated-screen";
    private static final String KEY_SHOW_RATE_US = "rate-us";
    private static final String KEY_VERSION_CODE = "ver";
    private static final String NAME = "cache-swapz";
    /**
     * Set only by context() and null until then, so a getter or first save called before it throws
     * NullPointerException.
     */
    static SharedPreferences sharePref;
    /**
     * Evaluated once, so a later context() call changes sharePref for the getters but not the
     * editor already created.
     */
    private static final Lazy sharePrefEditorDelegate = LazyKt.lazy(EditorProvider.INSTANCE);
    public static final Cache INSTANCE = new Cache();

    private Cache() {
    }

    /**
     * Any parse exception is printed and turned into null, so malformed stored JSON reaches
     * callers as null.
     */
    private final <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson().fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private final SharedPreferences.Editor getSharePrefEditor() {
        return (SharedPreferences.Editor) sharePrefEditorDelegate.getValue();
    }

    /**
     * A new Gson is built on each call; no instance is shared between reads and writes.
     */
    private final Gson gson() {
        return new Gson();
    }

    /**
     * Clears the service instances held by the member, promo, notification and loyalty holders.
     */
    private final void removeInstance() {
        MemberService.holder.clearMemberService();
        PromoService.holder.clearPromoService();
        NotificationService.holder.clearNotificationService();
        LoyaltyService.holder.clearLoyaltyService();
    }

    private final String toJson(Object value) {
        String json = gson().toJson(value);
        return json;
    }

    public final void context(Context context) {
        // Mode 0 is MODE_PRIVATE, which makes the file readable only by this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, 0);
        sharePref = sharedPreferences;
    }

    public final AuthResponse getAuth() {
        SharedPreferences sharedPreferences = sharePref;
        String string = sharedPreferences.getString(KEY_FOR_AUTH, "");
        // Decoding goes through fromJson, which returns null instead of throwing when the stored
        // text can't be parsed into AuthResponse.
        if (string != null) {
            return INSTANCE.fromJson(string, AuthResponse.class);
        }
        return null;
    }

    public final String getFcmToken() {
        SharedPreferences sharedPreferences = sharePref;
        String string = sharedPreferences.getString(KEY_FOR_FCM_TOKEN, "");
        // Maps a null result to an empty string, so callers never receive null here.
        return string == null ? "" : string;
    }

    public final Profile getGetProfile() {
        SharedPreferences sharedPreferences = sharePref;
        String string = sharedPreferences.getString(KEY_FOR_PROFILE, "");
        if (string != null) {
            return INSTANCE.fromJson(string, Profile.class);
        }
        return null;
    }

    public final String getGetScreen() {
        SharedPreferences sharedPreferences = sharePref;
        String string = sharedPreferences.getString(KEY_GET_SCREEN, "");
        return string;
    }

    public final int getIdFormInitiated() {
        SharedPreferences sharedPreferences = sharePref;
        // Returns 0 when no form id has been saved.
        return sharedPreferences.getInt(KEY_ADD_FORM_ID, 0);
    }

    public final String getImsiNumber() {
        SharedPreferences sharedPreferences = sharePref;
        // Reads the value stored under KEY_IMEI_NO, the same key setImsiNumber writes.
        return sharedPreferences.getString(KEY_IMEI_NO, "");
    }

    public final SearchHistory getSearchHistory() {
        SharedPreferences sharedPreferences = sharePref;
        String string = sharedPreferences.getString(KEY_FOR_HISTORY, "");
        if (string != null) {
            // Search history is decoded the same way, giving null on a parse failure.
            return INSTANCE.fromJson(string, SearchHistory.class);
        }
        return null;
    }

    public final int getVersionCode() {
        SharedPreferences sharedPreferences = sharePref;
        // Returns -1 when no version code has been saved.
        return sharedPreferences.getInt(KEY_VERSION_CODE, -1);
    }

    public final boolean isFingerPrintEnabled() {
        SharedPreferences sharedPreferences = sharePref;
        // Defaults to true, so fingerprint counts as enabled until saveFingerPrint(false). It
        // counts as enabled again after removeForLogout deletes the key.
        return sharedPreferences.getBoolean(KEY_FOR_FINGERPRINT, true);
    }

    public final boolean isFirstRun() {
        SharedPreferences sharedPreferences = sharePref;
        // True until setFirstRun stores false; no method here sets it back to true.
        return sharedPreferences.getBoolean(KEY_FOR_FIRSTRUN, true);
    }

    public final boolean isFirstRunOnBoarding() {
        SharedPreferences sharedPreferences = sharePref;
        // Likewise true until setFirstRunOnboarding runs, and logout keeps both first-run flags.
        return sharedPreferences.getBoolean(KEY_FOR_FIRSTRUN_ONBOARDING, true);
    }

    public final boolean isFormInitiated() {
        SharedPreferences sharedPreferences = sharePref;
        // False by default; saveFormInitiated sets it together with the form id.
        return sharedPreferences.getBoolean(KEY_ADD_FORM_INITIATED, false);
    }

    public final boolean isScreenInitiated() {
        SharedPreferences sharedPreferences = sharePref;
        return sharedPreferences.getBoolean(KEY_SCREEN_INITIATED, false);
    }

    public final boolean isShowRateUs() {
        SharedPreferences sharedPreferences = sharePref;
        // False until saveRateUs(true).
        return sharedPreferences.getBoolean(KEY_SHOW_RATE_US, false);
    }

    public final void removeForLogout() {
        // Clears the service instances first, then removes auth, profile, the fingerprint setting
        // and search history in one commit. The FCM token, first-run flags, screen, form, rate-us
        // and version keys survive logout.
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        removeInstance();
        sharePrefEditor.remove(KEY_FOR_AUTH);
        sharePrefEditor.remove(KEY_FOR_PROFILE);
        sharePrefEditor.remove(KEY_FOR_FINGERPRINT);
        sharePrefEditor.remove(KEY_FOR_HISTORY);
        sharePrefEditor.commit();
    }

    public final void saveAuth(AuthResponse authResponse) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        // Service instances are cleared before the new auth is written.
        removeInstance();
        sharePrefEditor.remove(KEY_FOR_AUTH);
        sharePrefEditor.putString(KEY_FOR_AUTH, toJson(authResponse));
        sharePrefEditor.commit();
    }

    public final void saveFCMToken(String token) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        // commit() writes synchronously, and its boolean result is ignored here and in every other
        // save.
        sharePrefEditor.putString(KEY_FOR_FCM_TOKEN, token);
        sharePrefEditor.commit();
    }

    public final void saveFingerPrint(boolean enabled) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        sharePrefEditor.putBoolean(KEY_FOR_FINGERPRINT, enabled);
        sharePrefEditor.commit();
    }

    public final void saveFormInitiated(boolean initiated, int formId) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        sharePrefEditor.putBoolean(KEY_ADD_FORM_INITIATED, initiated);
        // Both values go into one commit, so the flag and the id are written together.
        sharePrefEditor.putInt(KEY_ADD_FORM_ID, formId);
        sharePrefEditor.commit();
    }

    public final void saveHistory(SearchHistory searchHistory) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        // Saving search history also clears the service instances, as saveAuth does.
        removeInstance();
        sharePrefEditor.remove(KEY_FOR_HISTORY);
        sharePrefEditor.putString(KEY_FOR_HISTORY, toJson(searchHistory));
        sharePrefEditor.commit();
    }

    public final void saveProfile(Profile profile) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        // Unlike saveAuth, this writes the profile JSON without clearing services.
        sharePrefEditor.putString(KEY_FOR_PROFILE, toJson(profile));
        sharePrefEditor.commit();
    }

    public final void saveRateUs(boolean showRateUs) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        sharePrefEditor.putBoolean(KEY_SHOW_RATE_US, showRateUs);
        sharePrefEditor.commit();
    }

    public final void saveScreen(String screen) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        // Read back by getGetScreen.
        sharePrefEditor.putString(KEY_GET_SCREEN, screen);
        sharePrefEditor.commit();
    }

    public final void saveScreenInitiated(boolean initiated) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        sharePrefEditor.putBoolean(KEY_SCREEN_INITIATED, initiated);
        sharePrefEditor.commit();
    }

    public final void setFirstRun() {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        sharePrefEditor.putBoolean(KEY_FOR_FIRSTRUN, false);
        sharePrefEditor.commit();
    }

    public final void setFirstRunOnboarding() {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        sharePrefEditor.putBoolean(KEY_FOR_FIRSTRUN_ONBOARDING, false);
        sharePrefEditor.commit();
    }

    public final void setImsiNumber(String imsiNumber) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        sharePrefEditor.putString(KEY_IMEI_NO, imsiNumber);
        sharePrefEditor.commit();
    }

    public final void setVersionCode(int versionCode) {
        SharedPreferences.Editor sharePrefEditor = getSharePrefEditor();
        sharePrefEditor.putInt(KEY_VERSION_CODE, versionCode);
        sharePrefEditor.commit();
    }
}
