/*
 * Holds one dynamic field from a card-selection response: its key, labels, value, type, url, rules
 * and a list of options. Gson maps the JSON key typeValue to the property type. writeToParcel
 * packs six strings, then the rules object, then the option count and each option, and
 * createFromParcel reads them back in the same fixed order.
 */
package io.prideza.features.newcard.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class DynamicResponseSelectCard(
        @SerializedName("keyName") val keyName: String,
        @SerializedName("displayName") val displayName: String,
        @SerializedName("displayInfo") val displayInfo: String,
        @SerializedName("value") val value: String,
        @SerializedName("typeValue") val type: String,
        @SerializedName("url") val url: String,
        @SerializedName("rules") val rules: rulesCard,
        @SerializedName("options") val options: List<Options>
) : Parcelable {

    // Nested objects are written with their own fields only; the options list as its size followed by each item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These six strings must be read back in this order. Swapping two writes would quietly put
        // one value into the other's property.
        parcel.writeString(keyName)
        parcel.writeString(displayName)
        parcel.writeString(displayInfo)
        parcel.writeString(value)
        parcel.writeString(type)
        parcel.writeString(url)
        // The rules object is written inline with no class name, so the reader has to know it is a
        // rulesCard.
        rules.writeToParcel(parcel, 0)
        parcel.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicResponseSelectCard> {

        override fun createFromParcel(parcel: Parcel): DynamicResponseSelectCard {
            // The properties are non-null, so this writer never stores null here. A parcel that
            // holds null at this spot throws NullPointerException at the !!.
            val keyName = parcel.readString()!!
            val displayName = parcel.readString()!!
            val displayInfo = parcel.readString()!!
            val value = parcel.readString()!!
            val type = parcel.readString()!!
            val url = parcel.readString()!!
            val rules = parcelableCreator<rulesCard>().createFromParcel(parcel) as rulesCard
            // For example, three options are stored as 3 followed by each option's fields. The
            // loop reads three and stops at 0, and a count of 0 gives an empty list.
            var count = parcel.readInt()
            val list = ArrayList<Options>(count)
            while (count != 0) {
                list.add(Options.CREATOR.createFromParcel(parcel) as Options)
                count--
            }
            // The type value passed here is the one Gson took from the typeValue key.
            return DynamicResponseSelectCard(keyName, displayName, displayInfo, value, type, url, rules, list)
        }

        override fun newArray(size: Int): Array<DynamicResponseSelectCard?> {
            return arrayOfNulls(size)
        }
    }

}
