/*
 * Holds analytics event names and property keys as compile-time string constants. It also builds
 * the JSON object of user-identity properties that goes with an event. Both builders read their
 * default user id and their phone or email from Cache at each call. They write the identity keys
 * first and then copy the caller's params over them, so a param with the same key wins. The two
 * builders differ only in whether the second identity field is the mobile phone or the email.
 */
package io.prideza.core.utils

import org.json.JSONObject

/**
 * Every name here is a const val, so its string is inlined into each caller at compile time; after
 * a value changes, the code that uses it must be recompiled to pick up the new string.
 */
object AmplitudeEvent {
    const val VIEW_ON_RECEIVE_ERROR = "Error Receive URL from FLP Air Asia"

    const val NORMAL_LOGIN = "Normal Login"
    const val FB_LOGIN = "Login with Facebook"
    const val GOOGLE_LOGIN = "Login with Google"
    const val ADD_MEMBERSHIP = "Add Membership in Your Wallet Section"
    const val ADD_MEMBERSHIP_HOME_EMPTY = "Add Membership in Home Empty Screen"
    const val ADD_MEMBERSHIP_WALLET_SCREEN = "Add Membership in Your Wallet screen"
    const val REMOVE_MEMBERSHIP_WALLET_CONFIRMATION = "Remove Membership Wallet Confirmation"
    const val REMOVE_MEMBERSHIP_WALLET_SUCCESS = "Remove Membership Wallet Success"
    const val REMOVE_MEMBERSHIP_WALLET_CANCELATION = "Remove Membership Wallet Cancelation"
    const val SELECT_SOURCE = "Select Source"
    const val SELECT_DESTINATION = "Select Destination"
    const val VIEW_CONVERSION_SUCCESS = "View Conversion Success"
    const val VIEW_CONVERSION_FAILED = "View Conversion Failed"
    const val VIEW_CONVERSION_INPROGRESS = "View Conversion Inprogress"

    const val VIEW_HOME_SCREEN = "View Home Screen"
    /**
     * The backslash escapes put literal double quotes inside the value, which reads View "Your
     * Wallet" screen.
     */
    const val VIEW_WALLET_SCREEN = "View \"Your Wallet\" screen"
    const val VIEW_MEMBERSHIP_DETAIL = "View membership detail"
    const val WALLET_INFO="View Wallet Info"
    const val VIEW_CALCULATOR = "View Calculator"
    const val VIEW_SOURCE_SCREEN = "View Source Screen"
    const val VIEW_DESTINATION_SCREEN = "View Destination Screen"
    const val VIEW_CONVERSION_CONFIRMATION_SCREEN = "View Conversion Confirmation Screen"

    const val CONVERT_POINT = "Convert Point From Wallet Info"
    const val VIEW_MAIN_PROMO = "View Main Promo Screen"

    const val FEATURED_PROMO = "Featured Promo View All Button"
    const val VIEW_PROMO_DETAIL = "View Promo Detail Screen"
    const val VIEW_PROMOTED_PROMO = "View Promoted Promo"
    const val VIEW_LOGIN_SCREEN = "View Login Screen"
    const val APP_UPDATE = "App Update"
    const val SUBMIT_CONVERSION_NOMINAL = "Submit Conversion Nominal"
    const val CONFIRMED_CONVERSION = "Confirmed Conversion"
    const val CONVERSION_SESSION_EXPIRED = "View Conversion Session Expired"
    const val CLICK_CANCEL_EXPIRED = "Click Cancel in Conversion Expired Session"
    const val CLICK_STARTOVER_EXPIRED = "Click StartOver  in Conversion Expired Session"
    const val WALLET_VIEW_ALL = "Your Wallet View All Button"
    const val WALLET_DETAIL = "View Wallet Detail"
    const val VIEW_REGISTRATION_SCREEN = "View Registration Screen"
    const val VIEW_CHOOSE_MEMBERSHIP_TO_ADD = "View Choose Membership to be Added"
    const val VIEW_ADD_MEMBERSHIP_FORM = "View Add Membership Form"
    const val VIEW_ADD_MEMBERSHIP_CONFIRMATION_SCREEN = "View Add Membership confirmation screen"
    const val VIEW_ADD_MEMBERSHIP_SUCCESS_SCREEN = "View Add Membership Success Screen"


    const val TAP_REGISTER = "User Tap Register Button"
    const val TAP_SIGNUP_ADD_MEMBERSHIP_FORM = "Tap SIGNUP button in add membership form"
    const val TAP_FB_REGISTER = "User Tap Facebook Icon In Register Screen"
    const val TAP_GOOGLE_REGISTER = "User Tap Google Icon in Register Screen"
    const val TAP_NEXT_SOCIAL_REGISTER = "User tap Next in Social Media Registration Form"
    const val CREATE_PIN_REGISTER = "User View Create PIN Screen during registration"
    const val CONFIRM_PIN_REGISTER = "User View Confirm PIN Screen during registration"
    const val REGISTER_SUCCESS = "User View Registration Success Screen"
    const val ADD_MEMBERSHIP_REGISTER_SUCCESS = "User tap + Membership in Registration Success Screen"
    const val GO_HOME_REGISTER_SUCCESS = "User tap GO TO HOME in Registration Success Screen"
    const val TAP_CONFIRM_REGISTER = "User Tap Confirm in OTP screen during registration"
    const val TAP_NEXT_CHOOSE_MEMBERSHIP = "Tap Next button in Choose Membership to be added"
    const val TAP_NEXT_ADD_MEMBERSHIP_FORM = "Tap Next button in add membership form"
    const val TAP_NEXT_ADD_MEMBERSHIP_CONFIRMATION = "Tap Confirm in Add Membership confirmation screen"
    const val TAP_PLUS_IN_ADD_MEMBERSHIP_SUCCESS_SCREEN = "Tap [+] in Add Membership Success Screen"
    const val TAP_GO_TO_HOME_ADD_MEMBERSHIP_SCREEN = "Tap go to home in Add Membership Screen"

    const val TAP_REMOVE_WALLET= "Tap Remove Wallet Button"


    const val EVENT_FROM_DEEPLINK_SUCCESS = "Deeplink Success"
    const val EVENT_FROM_DEEPLINK_FAILED = "Deeplink Failed"
    const val EVENT_RECONNECT_BUTTON_AIRASIA = "Tap AirAsia Reconnect button"

    const val NOTIFICATION_BELL = "Notification Bell"
    const val FIRST_OPEN = "First Open App"

    /**
     * USER_ID, USER_MOBILE_PHONE and USER_EMAIL are the keys the two builders below write; the
     * other keys are left for callers to put into params.
     */
    object Properties {
        const val USER_ID = "UserId"
        const val USER_MOBILE_PHONE = "UserMobilePhone"
        const val USER_EMAIL = "UserEmail"
        const val PROMO_TITLE = "PromoTitle"
        const val PROMO_ID = "PromoID"
        const val CONVERSION_ID = "ConversionID"
        const val SOURCE_VALUE = "SourceValue"
        const val DESTINATION_VALUE = "DestinationValue"

        const val LOYALTY_NAME_SOURCE = "LoyatyName (Source)"
        const val LOYALTY_NAME_DEST = "LoyaltyName To ( Destination)"
        const val LOYALTY_ID_SOURCE = "LoyaltyID From (Source)"
        const val LOYALTY_ID_DEST = "LoyaltyID To ( Destination)"
        const val LOYALTY_NAME = "Loyalty Name"
        const val LOYALTY_ID = "Loyalty ID"
        const val ERROR_CODE="Error Code"
        const val ERROR_MESSAGE="Error Message"

        const val CATEGORY_NAME="CategoryName"
        const val CATEGORY_ERROR="error"

        const val CATEGORY_DEEPLINK="deeplink"
    }

    /**
     * Campaign attribute keys, kept apart from Properties; none of the builders in this object
     * writes them.
     */
    object BranchCampaign{
        const val CAMPAIGN_NAME = "campaign"
        const val CAMPAIGN_ID = "id"
        const val CAMPAIGN_FEATURE = "feature"
        const val CAMPAIGN_CHANEL = "chanel"
    }

    /**
     * Default arguments are evaluated on every call, so the user id is the cached profile id and
     * falls back to the auth members_id only when the profile or its id is null; an explicit null
     * argument skips both lookups.
     */
    fun getAuthProperties(
        params: Map<String, Any?>? = null,
        userId: Long? = Cache.INSTANCE.getProfile?.id ?: Cache.INSTANCE.auth?.members_id,
        userMobilePhone: String? = Cache.INSTANCE.getProfile?.mobilePhone
    ): JSONObject {
        // With org.json, putting a null value removes the key instead of storing JSON null, so a
        // null userId or phone leaves that key out of the result.
        val json = JSONObject()
        try {
            json.put(Properties.USER_ID, userId)
            json.put(Properties.USER_MOBILE_PHONE, userMobilePhone)
            // Params are written after the identity keys, so a matching key overrides them: userId
            // 7 with params {UserId=5} yields UserId 5. A put can throw JSONException, for example
            // for a NaN or infinite Double, which ends the copy early.
            params?.entries?.forEach { (k, v) -> json.put(k, v) }
        } catch (e: Exception) {
            // on failure the properties gathered so far are returned
        }
        // A new JSONObject is built on each call, so a caller can add more keys to it without
        // changing the properties of other events.
        return json
    }

    /**
     * Works the same way as getAuthProperties but stores the cached profile email under UserEmail
     * instead of the phone; the user id default uses the same profile-then-auth fallback.
     */
    fun getSocialAuthProperties(
        params: Map<String, Any?>? = null,
        userId: Long? = Cache.INSTANCE.getProfile?.id ?: Cache.INSTANCE.auth?.members_id,
        userEmail: String? = Cache.INSTANCE.getProfile?.email
    ): JSONObject {
        val json = JSONObject()
        try {
            json.put(Properties.USER_ID, userId)
            json.put(Properties.USER_EMAIL, userEmail)
            // As in getAuthProperties, a param named UserId or UserEmail replaces the identity
            // value written above it.
            params?.entries?.forEach { (k, v) -> json.put(k, v) }
        } catch (e: Exception) {
            // on failure the properties gathered so far are returned
        }
        return json
    }
}
