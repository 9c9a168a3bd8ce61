/*
 * Models one point-conversion history entry that Gson reads from JSON and that Android components
 * pass around as a Parcelable. Computed properties turn the raw status string into a drawable, hex
 * colours and a label, and turn the unix id into display text. Parceling is hand-written, so
 * writeToParcel and CREATOR must handle the same fields in the same order.
 */
package io.prideza.features.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.prideza.R
import io.prideza.core.ext.formatDecimal
import io.prideza.features.newcard.model.LoyaltyCard
import kotlinx.parcelize.parcelableCreator

data class PointHistory(
    @SerializedName(value = "id") val idPoinHistory: Int?,

    @SerializedName(value = "unix_id") val unixId: Long?,

    @SerializedName(value = "date") val date: String,

    @SerializedName(value = "point") val point: Long,

    @SerializedName(value = "unit") val unit: String? = "pts",

    @SerializedName(value = "status") val status: String? = "",

    @SerializedName(value = "loyalty") val loyalty: LoyaltyCard
) : Parcelable {

    val points: String
        get() = point.toInt().toLong().formatDecimal()

    /**
     * Status is lowercased before matching, so "FAILED" and "failed" both match. A null or
     * unrecognised status falls into the in-progress branch, and color and pointStatus do the
     * same.
     */
    val imageStatus: Int
        get() = when (status?.lowercase()) {
            "failed" -> {
                R.drawable.img_transaction_fail
            }
            "success" -> {
                R.drawable.img_transaction_success
            }
            else -> {
                R.drawable.img_transaction_process
            }
        }

    val color: String
        get() = when (status?.lowercase()) {
            "failed" -> {
                "#e43e36"
            }
            "success" -> {
                "#01925b"
            }
            else -> {
                "#f6932c"
            }
        }

    /**
     * Only a failed status gets the grey shade; success, in-progress and null all get the dark
     * colour.
     */
    val colorDisabled: String
        get() = when (status?.lowercase()) {
            "failed" -> "#bebebe"
            else -> "#160440"
        }

    val pointStatus: String
        get() = when (status?.lowercase()) {
            "failed" -> {
                "FAILED"
            }
            "success" -> {
                "SUCCESS"
            }
            else -> {
                "IN PROGRESS"
            }
        }

    /**
     * For a unixId of 12345 this yields "ID 12345". Without a unix id it is an empty string, not
     * null.
     */
    val id: String
        get() = unixId?.let {
            "ID $it"
        } ?: run {
            ""
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Each nullable number is preceded by a marker: a 1 followed by the value, or a lone 0
            // so the reader skips the value read.
            if (idPoinHistory != null) {
                writeInt(1)
                writeInt(idPoinHistory)
            } else {
                writeInt(0)
            }

            if (unixId != null) {
                writeInt(1)
                writeLong(unixId)
            } else {
                writeInt(0)
            }
            writeString(date)
            writeLong(point)
            writeString(unit)
            writeString(status)
            // The loyalty card is written last into the same parcel, and createFromParcel reads it
            // last through the parcelize creator.
            loyalty.writeToParcel(this, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointHistory> {
        override fun createFromParcel(parcel: Parcel): PointHistory {
            // Arguments are evaluated left to right, so each marker readInt runs just before its
            // value. For example, a null idPoinHistory leaves a single 0, and the next read is the
            // unixId marker. The !! on date holds because writeToParcel writes the non-null date.
            return PointHistory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcelableCreator<LoyaltyCard>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PointHistory?> {
            return arrayOfNulls(size)
        }
    }
}
