/*
 * Holds a checkable category whose name Gson reads from JSON "title" or "name".
 */
package io.prideza.core.utils.ui

import com.google.gson.annotations.SerializedName

data class Category(
    val id: Int,
    @SerializedName(value ="title", alternate = ["name"]) val name: String = "",
    var isChecked: Boolean = false
)
