/*
 * Wraps a player id in a request body that Gson serializes as playerId and that can travel in a
 * Parcel as a single string.
 */
package io.prideza.core.network.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoRequest(
    @SerializedName("playerId") val playerId: String
): Parcelable {
    /**
     * Throws a NullPointerException if the parcel's string slot is null, since playerId cannot be
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoRequest> {
        override fun createFromParcel(parcel: Parcel): PromoRequest {
            return PromoRequest(parcel)
        }

        override fun newArray(size: Int): Array<PromoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
