/*
 * Describes a planned conversion: how many points leave the source program and how many arrive at
 * the destination, with helpers that report the balances after the move and whether the source can
 * cover it. Every input may be null, and the helpers treat a missing amount as zero and a missing
 * program as a fixed "0 pts" string. For parceling, each nullable value is preceded by an int flag
 * (1 present, 0 absent), and the reader checks that flag before reading the value.
 */
package io.prideza.features.convert.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

import io.prideza.core.ext.formatDecimal

import java.text.DecimalFormat

data class KeyboardCheckResult(
    @SerializedName("point_to_convert")
    val pointToConvert: Long? = 0L,
    @SerializedName("point_converted")
    val pointConverted: Float? = 0f,
    @SerializedName("from")
    val source: Loyalty?,
    @SerializedName("to")
    val destination: Loyalty?,
    @SerializedName("action")
    val url_action: String = "v4/conversion"
) : Parcelable {

    /**
     * At most three fractional digits are kept, so 12.3456 becomes "12.346".
     */
    private val pointConvertedDecimal get() = DecimalFormat("##.###").format(pointConverted)

    /**
     * A missing source or source balance counts as sufficient; with balance 500 and pointToConvert
     * 800 this returns true.
     */
    fun isInsufficientBalance(): Boolean {
        val balance = source?.point ?: return false
        return balance < (pointToConvert ?: 0L)
    }

    /**
     * When the value is null, the safe call gives null and toString returns the text "null".
     */
    fun pointConverted() = pointConverted?.formatDecimal().toString()
    fun pointToConvert() = pointToConvert?.formatDecimal().toString()

    /**
     * With point 1000 and pointToConvert 250 this formats 750 plus the unit; a shortfall gives a
     * negative figure.
     */
    fun sourcePointAfter(): String {
        if (source == null) return "0 pts"
        val sourcePoint = source.point?.minus(pointToConvert ?: 0L)?.formatDecimal()
        return "$sourcePoint ${source.unit}"
    }

    /**
     * The balance becomes a Float before adding, so 100 plus 12.5 gives 112.5, which is then
     * formatted.
     */
    fun targetPointAfter(): String {
        if (destination == null) return "0 pts"
        val destPoint = destination.point?.let { (it.toFloat() + (pointConverted
            ?: 0f)).formatDecimal() }
        return "$destPoint ${destination.unit}"
    }

    /**
     * Each readInt consumes a presence flag; when it is 0, the value read is skipped, keeping
     * later reads aligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Loyalty>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Loyalty>().createFromParcel(parcel) },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pointToConvert != null) {
            parcel.writeInt(1)
            parcel.writeLong(pointToConvert)
        } else {
            parcel.writeInt(0)
        }
        if (pointConverted != null) {
            parcel.writeInt(1)
            parcel.writeFloat(pointConverted)
        } else {
            parcel.writeInt(0)
        }
        if (source != null) {
            parcel.writeInt(1)
            source.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (destination != null) {
            parcel.writeInt(1)
            destination.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(url_action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyboardCheckResult> {
        override fun createFromParcel(parcel: Parcel): KeyboardCheckResult {
            return KeyboardCheckResult(parcel)
        }

        override fun newArray(size: Int): Array<KeyboardCheckResult?> {
            return arrayOfNulls(size)
        }
    }
}
