/*
 * Gson wrapper that maps the response's data array to the list of rates.
 */
package io.prideza.features.convert.model

import com.google.gson.annotations.SerializedName

data class ConversionRateResponse(
    @SerializedName("data") val conversionRate: List<ConversionRate>
)
