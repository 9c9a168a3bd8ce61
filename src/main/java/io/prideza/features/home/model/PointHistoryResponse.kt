/*
 * Wraps the JSON conversion history list, which may be null.
 */
package io.prideza.features.home.model

import com.google.gson.annotations.SerializedName

data class PointHistoryResponse(
    @SerializedName(value = "conversion_history_list") val histories: List<PointHistory>? = emptyList()
)
