/*
 * Pair of conversion rate numbers, keyed for Gson, each defaulting to 0.
 */
package io.prideza.features.convert.model

import com.google.gson.annotations.SerializedName

data class RateData(
        @SerializedName("point_conversion")
        val pointConversion: Int? = 0,
        @SerializedName("point_loyalty")
        val pointLoyalty: Int? = 0
)
