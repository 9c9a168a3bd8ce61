/*
 * Holds a point conversion read by Gson through the SerializedName keys, with amounts, units,
 * limits and a nested RateData. Its methods build display text, read rates with 0 fallbacks and
 * test the source against the minimum.
 */
package io.prideza.features.convert.model

import com.google.gson.annotations.SerializedName
import io.prideza.core.ext.formatDecimal

data class KeyboardConversion(
        @SerializedName("point_source") val pointSource: Long? = 0,
        @SerializedName("unit_source") val unitSource: String? = "pts",
        @SerializedName("point_target") val pointDest: Long? = 0,
        @SerializedName("unit_target") val unitDest: String? = "pts",

        val multiple: Long? = 50,
        val minimum: Long? = 0,
        @SerializedName("minimum_target") val minimumTarget: String? = "",

        @SerializedName("rateData") val rateData: RateData? = null,
        val max: Long? = 0
) {
    fun sourcePoints(): String {
        return "You have ${pointSource?.formatDecimal()} $unitSource"
    }

    fun sourcePointsGopay(): String {
        return "You can convert up to ${pointSource?.formatDecimal()} $unitSource"
    }

    fun fullSrcPoints(): String {
        return "$pointSource $unitSource"
    }

    fun minimumConversion(): String {
        return "$minimum $unitDest"
    }

    fun minimumTargetConversion(): String {
        // Unlike minimumConversion, the target value and unit are joined with no space.
        return "$minimumTarget$unitDest"
    }

    fun minimumConversionDescription(): String {
        return "Minimum conversion ${minimum}${unitSource}, multiple ${multiple}${unitSource}"
    }

    /**
     * Elvis binds tighter than <, so a null minimum counts as 0 and a null source gives false;
     * source 30 against minimum 50 gives true.
     */
    fun isSourceLessThanMinimum(): Boolean = pointSource != null && pointSource < minimum ?: 0L

    /**
     * Yields 0 when rateData or its field is null.
     */
    fun getPointConversion(): Int? = this.rateData?.pointConversion ?: 0
    fun getPointLoyalty(): Int? = this.rateData?.pointLoyalty ?: 0

    fun unitDestPoint(): String = "$unitDest"
    fun unitSourcePoint(): String = "$unitSource"
    fun minimumKeyboardConversion(): String = "${minimum}${unitSource}"
}
