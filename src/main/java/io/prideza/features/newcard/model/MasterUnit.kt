/*
 * Pairs a points label with its unit, defaulting to "Point" and "pts", and parcels both as
 * nullable strings in field order.
 */
package io.prideza.features.newcard.model

import android.os.Parcel
import android.os.Parcelable

data class MasterUnit(
    val title: String? = "Point",
    val unit: String? = "pts"
): Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(unit)
    }

    companion object CREATOR : Parcelable.Creator<MasterUnit> {
        override fun createFromParcel(parcel: Parcel): MasterUnit {
            return with(parcel) {
                // The values are passed by position, so a null that was written stays null instead
                // of falling back to the defaults.
                MasterUnit(
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<MasterUnit?> {
            return arrayOfNulls(size)
        }
    }
}
