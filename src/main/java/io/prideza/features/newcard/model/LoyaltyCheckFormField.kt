/*
 * Holds one loyalty-check form field mapped from JSON by Gson and lets it travel between Android
 * components through a hand-written Parcel layout. writeToParcel writes six strings, then the
 * rules object, then the option count followed by each option. createFromParcel reads the values
 * back in exactly that order, so any change to one side must be mirrored on the other.
 */
package io.prideza.features.newcard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class LoyaltyCheckFormField(
    @SerializedName("keyName")
    val keyName: String,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("displayInfo")
    val displayInfo: String,

    @SerializedName("value")
    val value: String,

    @SerializedName("typeValue")
    val type: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("rules")
    val rules: rulesCard,

    @SerializedName("options")
    val options: List<Options>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(keyName)
            writeString(displayName)
            writeString(displayInfo)
            writeString(value)
            writeString(type)
            writeString(url)
            // The rules are written straight into the same parcel with no length prefix, so the
            // rulesCard reader must consume exactly the bytes its writer produced.
            rules.writeToParcel(parcel,0)
            // Options are written as a count followed by each entry
            writeInt(options.size)
            for (option: Options in options){
                option.writeToParcel(parcel,0)
            }

        }
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyCheckFormField> {
        override fun createFromParcel(parcel: Parcel): LoyaltyCheckFormField {
            return with(parcel) {
                // Each readString()!! throws if its slot holds null; writeToParcel only writes
                // non-null Strings, so this holds for parcels it produced. MutableList reads the
                // count first, then builds that many options in order, so a count of 0 yields an
                // empty list.
                LoyaltyCheckFormField(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                parcelableCreator<rulesCard>().createFromParcel(parcel),
                MutableList(readInt()) { Options.CREATOR.createFromParcel(parcel) }
            )
            }
        }

        override fun newArray(size: Int): Array<LoyaltyCheckFormField?> {
            return arrayOfNulls(size)
        }
    }
}
