/*
 * Holds the outcome of a point conversion between two loyalty cards, filled from JSON by Gson
 * through the serialized names, and turns its status string into screen text, a button label and a
 * hex color. Every status check lowercases first, so "SUCCESS" and "success" behave the same. The
 * class parcels itself by hand, and the parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package io.prideza.features.convert.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

import io.prideza.features.newcard.model.LoyaltyCard

data class ConversionSuccessModelNew(
    @SerializedName("transaction_id") val id:Int,
    @SerializedName("unix_id") val unixId: String ,
    @SerializedName("source") val source: LoyaltyCard,
    @SerializedName("target") val target: LoyaltyCard,
    @SerializedName("status") val status: String,
    @SerializedName("date") val conversionDate: String,
    @SerializedName("deeplink_redirect") val deeplinkRedirect: String? = null,
    @SerializedName("deeplinkDefault") val deeplinkDefault: String? = null,
    @SerializedName("contact_us_redirect") val contactUsRedirect : String? = null
):Parcelable {

    /**
     * Only "failed" offers a retry; "pending" and any unrecognised status both fall to the home
     * label.
     */
    fun button() = when (status.lowercase()) {
        "failed" -> "RETRY"
        else -> "GO TO HOME"
    }

    /**
     * Any status other than success or failed, such as pending, gets the third color.
     */
    fun getColor() = when (status.lowercase()) {
        "success" -> "#35ad68"
        "failed" -> "#e63946"
        else -> "#f6932c"
    }

    fun getPointStatus() = when (status.lowercase()) {
        "success" -> "Success"
        "failed" -> "Failed"
        else -> "In Progress"
    }

    fun isPending(): Boolean {
        return status.lowercase() == "pending"
    }

    /**
     * The last branch covers "failed" as well as any unknown status.
     */
    fun subTitle() = when (status.lowercase()) {
        "success" -> {
            "Kudos you did it! \nThank you for trust Prideza to convert your points."
        }
        "pending" -> "The process will take some time depends\non your chosen destination. \nWe will notify you once it's done."

        else -> "We don’t wanna lose you! You can retry the conversion by tap Retry button"
    }

    /**
     * The fallback uses the raw status, so "Cancelled" yields "Conversion Cancelled" with its
     * original casing kept.
     */
    fun title() = when (status.lowercase()) {
        "success" -> "Conversion Success"
        "pending" -> "Conversion in Progress"
        else -> "Conversion $status"
    }

    /**
     * The three required strings are asserted with !!, so a parcel that lacks them throws instead
     * of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcelableCreator<LoyaltyCard>().createFromParcel(parcel),
        parcelableCreator<LoyaltyCard>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(unixId)
        // Cards are written inline with no presence flag, so the reader relies on LoyaltyCard's
        // creator consuming exactly what its writeToParcel produced.
        source.writeToParcel(parcel, 0)
        target.writeToParcel(parcel, 0)
        parcel.writeString(status)
        parcel.writeString(conversionDate)
        parcel.writeString(deeplinkRedirect)
        parcel.writeString(deeplinkDefault)
        parcel.writeString(contactUsRedirect)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConversionSuccessModelNew> {
        override fun createFromParcel(parcel: Parcel): ConversionSuccessModelNew {
            return ConversionSuccessModelNew(parcel)
        }

        override fun newArray(size: Int): Array<ConversionSuccessModelNew?> {
            return arrayOfNulls(size)
        }
    }
}
