/*
 * Wraps the loyalty_card_list JSON array of cards, defaulting to an empty list.
 */
package io.prideza.features.membercard.model

import com.google.gson.annotations.SerializedName

data class MemberLoyaltyCardV4Response(
    @SerializedName("loyalty_card_list")
    val cards: List<MemberLoyaltyCardV4> = emptyList()
)
