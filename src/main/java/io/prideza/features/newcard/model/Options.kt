/*
 * Represents one selectable choice of a form field with a mutable isChecked selection flag. It
 * parcels as three strings followed by an int.
 */
package io.prideza.features.newcard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("keyName")
    val keyName: String,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("displayInfo")
    val displayInfo: String? = null,

    var isChecked: Boolean = false
): Parcelable {

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyName)
        parcel.writeString(displayName)
        parcel.writeString(displayInfo)
        // Parcel has no boolean slot here, so the flag is stored as 1 or 0.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Options> {
        override fun createFromParcel(parcel: Parcel): Options {
            return with(parcel) {
                // keyName and displayName are asserted non-null, while displayInfo may come back
                // null. Any non-zero int restores isChecked as true.
                Options(
                    readString()!!,
                    readString()!!,
                    readString(),
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<Options?> {
            return arrayOfNulls(size)
        }
    }
}
