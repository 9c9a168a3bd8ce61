/*
 * Parcelable holder for a card's min, max and regex rules, filled by Gson from JSON keys of those
 * names.
 */
package io.prideza.features.newcard.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class rulesCard(
    @SerializedName("min")
    val rulesMin: Int,
    @SerializedName("max")
    val rulesMax: Int,
    @SerializedName("regex")
    val rulesRegex: String
) : Parcelable
