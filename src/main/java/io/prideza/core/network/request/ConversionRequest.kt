/*
 * Carries a conversion of points between two named sources, serialized by Gson under snake_case
 * keys and passable between Android components as a Parcelable rebuilt through CREATOR.
 */
package io.prideza.core.network.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConversionRequest(
    @SerializedName("source_unique_name") val sourceName: String,
    @SerializedName("target_unique_name") val targetName: String,
    @SerializedName("point_to_convert") val point : Long,
    @SerializedName("point_converted") val pointConverted : Long
): Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them, and the !! throws if either name
     * slot in the parcel holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceName)
        parcel.writeString(targetName)
        parcel.writeLong(point)
        parcel.writeLong(pointConverted)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the CREATOR name when it rebuilds instances or arrays from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<ConversionRequest> {
        override fun createFromParcel(parcel: Parcel): ConversionRequest {
            return ConversionRequest(parcel)
        }

        override fun newArray(size: Int): Array<ConversionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
