package io.prideza.features.newcard.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps the list of cards read from the response's "data" key.
 */
data class LoyaltyCardResponse(
    @SerializedName("data") val loyalties: List<LoyaltyCard>)
