/*
 * Wraps the card list that Gson reads from the JSON data key.
 */
package io.prideza.features.membercard.model

import com.google.gson.annotations.SerializedName

data class MemberLoyaltyCardResponse(
    @SerializedName("data")
    val cards: List<MemberLoyaltyCardList> = emptyList()
) {

}
