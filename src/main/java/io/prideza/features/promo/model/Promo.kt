/*
 * Holds one promotion as parsed by Gson, with fields mapped from their JSON keys, and is
 * Parcelable so it can be passed between Android components.
 */
package io.prideza.features.promo.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.prideza.features.newcard.model.LoyaltyCard
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class Promo(
    val id: Int?,
    @SerializedName("image_url")    val image: String? = "",
    @SerializedName("list_image_url") val listImage: String? = "",
    @SerializedName("detail_image_url") val detailImage: String?,
    val title: String? = "",
    @SerializedName("body") val description: String? = "",
    @SerializedName("valid_until") val validUntil: String? = "",
    @SerializedName("valid_until_end") val validUntilDate: String? = "",
    @SerializedName("has_member_card") val haveLoyalty: Boolean? = false,
    var loyalty: LoyaltyCard?
): Parcelable {

    /**
     * Rebuilt on each read; a null validUntilDate yields "Valid until: null".
     */
    val validUntilEnd: String
        get() = StringBuilder().append("Valid until: ").append(validUntilDate).toString()

    /**
     * Returns an empty string when there is no loyalty card or the card has no name.
     */
    fun loyaltyName(): String {
        return loyalty?.name?: ""
    }
}
