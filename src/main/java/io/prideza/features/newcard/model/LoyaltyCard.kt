/*
 * Holds one loyalty card that Gson fills from the JSON keys named in @SerializedName and that
 * @Parcelize makes Parcelable, so it can pass between Android components. Every field has a
 * default. The methods turn raw fields into display values: a formatted point count, a unit title
 * and a balance flag.
 */
package io.prideza.features.newcard.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.prideza.core.ext.formatDecimal
import io.prideza.features.promo.model.Promo
import kotlinx.android.parcel.Parcelize

/**
 * Loyalty card model data with [Parcelable]
 */
@Parcelize
data class LoyaltyCard(
        val id: Int = -1,
        val name: String? = "",
        val about: String? = "",
        @SerializedName("image_url") val imageLogo: String? = "https://www.golegal.co.za/wp-content/uploads/2015/09/google-logo.jpg",
        @SerializedName("bg_color") val backgroundColor: String? = "#242424",
        @SerializedName("text_color") val textColor: String? = "#FFFFFF",
        @SerializedName("type_id") val typeId: String? = "",
        @SerializedName("image_url_longlogo")val longLogo: String? = "https://www.golegal.co.za/wp-content/uploads/2015/09/google-logo.jpg",
        @SerializedName("master_unit") val masterUnit: MasterUnit? = MasterUnit(),
        @SerializedName("unit") val unit: String? = "",
        @SerializedName("image_url_bglogo") val bgLogoUrl: String? = "",
        @SerializedName("new_link") val signUpLink: String? = "http://google.com",
        @SerializedName("use_balance") val useBalance: Int? = -1,
        val promos : List<Promo>? = emptyList(),
        @SerializedName("wording_note") val wordingNote: String? = "",
        @SerializedName("is_token_expired") val is_token_expired : Boolean? = false,
        @SerializedName("renew_token_url")val renew_token_url : String? = "",
        @SerializedName("unique_name")val uniqueName : String? = "",
        @SerializedName("destination_process_time") val processTime: String? = "",
        @SerializedName("point")val point : Int? = 0

) : Parcelable {

    /**
     * Gives null when point is null; otherwise it passes the value as a Long to formatDecimal.
     */
    fun getPointDecimal(): String? {
        return point?.let { formatDecimal(it.toLong()) }
    }

    /**
     * Falls back to "Point" when masterUnit or its title is null; the template only turns the
     * title into a String.
     */
    fun getTitle(): String {
        return (masterUnit?.title ?: "Point").let {
            "$it"
        }
    }

    /**
     * True only when useBalance is 1; null, the default -1 or any other value gives false, so the
     * result is never null.
     */
    fun isShowBalance(): Boolean? {
        return this.useBalance == 1
    }
}
