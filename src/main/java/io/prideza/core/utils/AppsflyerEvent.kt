/*
 * Holds attribution event names and property keys, and builds the user-identity properties for
 * these events as a plain HashMap rather than JSON. getAuthProperties takes its default user id
 * and phone from Cache on each call, with the same fallback as the AmplitudeEvent builder, then
 * copies the caller's properties over the identity keys.
 */
package io.prideza.core.utils

object AppsflyerEvent {
    const val AF_OPEN_APP = "af_open_app"
    const val AF_REGISTER_SUCCESS="af_register_success"
    const val AF_ADD_WALLET_SUCCESS="af_add_wallet_success"
    const val AF_CONVERSION_PENDING="af_conversion_pending"
    const val AF_CONVERSION_SUCCESS="af_conversion_success"
    const val AF_CONVERSION_FAILED="af_conversion_failed"
    const val AF_PROMO_DETAIL="af_promo_detail"
    const val AF_FIRST_OPEN="af_first_open"

    /**
     * Most keys match AmplitudeEvent.Properties, but PROMO_ID is Promo_ID here against PromoID
     * there, so the two sets of events don't share that key.
     */
    object Properties {
        const val USER_ID = "UserId"
        const val USER_MOBILE_PHONE = "UserMobilePhone"
        const val USER_EMAIL = "UserEmail"
        const val PROMO_ID = "Promo_ID"
        const val ORDER_ID="ConversionID"
        const val CONVERSION_ID = "ConversionID"
        const val SOURCE_VALUE = "SourceValue"
        const val DESTINATION_VALUE = "DestinationValue"

        const val LOYALTY_NAME_SOURCE = "LoyatyName (Source)"
        const val LOYALTY_NAME_DEST = "LoyaltyName To ( Destination)"
        const val LOYALTY_ID_SOURCE = "LoyaltyID From (Source)"
        const val LOYALTY_ID_DEST = "LoyaltyID To ( Destination)"
        const val LOYALTY_NAME = "Loyalty Name"
        const val LOYALTY_ID = "Loyalty ID"
    }

    /**
     * The result never holds a null value. A null userId or phone is left out of the map.
     */
    fun getAuthProperties(
        properties: Map<String, Any?>? = null,
        userId: Long? = Cache.INSTANCE.getProfile?.id ?: Cache.INSTANCE.auth?.members_id,
        userMobilePhone: String? = Cache.INSTANCE.getProfile?.mobilePhone
    ): HashMap<String, Any> {
        // The map's value type is the non-null Any, which is why each identity field goes through
        // let before it is stored.
        val params = HashMap<String, Any>()
        try {
            // a null caller value stops filling, leaving the entries added before it
            userId?.let { params[Properties.USER_ID] = it }
            userMobilePhone?.let { params[Properties.USER_MOBILE_PHONE] = it }
            // Properties are stored after the identity keys, so a matching key such as UserId
            // replaces the cached value.
            properties?.entries?.forEach { (k, v) ->
                params[k] = v!!
            }
        } catch (e: Exception) {
        }
        return params
    }
}
