/*
 * Describes one loyalty account, keyed for Gson by SerializedName and Parcelable through
 * @Parcelize so it can be passed in Intents or Bundles; point is its one mutable property and may
 * be null.
 */
package io.prideza.features.convert.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Loyalty(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("use_balance") val use_balance: Int,
        @SerializedName("unit") val unit: String,
        @SerializedName("point_balance") var point: Long?,
        @SerializedName("type") val type: String,
        @SerializedName("status") val status: String = "",
        @SerializedName("renew_token_url") val renew_token_url: String = ""
) : Parcelable
