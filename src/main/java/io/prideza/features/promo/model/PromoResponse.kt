/*
 * Wraps the promo list found under the JSON key "data".
 */
package io.prideza.features.promo.model

import com.google.gson.annotations.SerializedName

data class PromoResponse(@SerializedName("data") val promos: List<Promo>)
