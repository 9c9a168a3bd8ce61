package io.prideza.core.utils.ui.bottomdlg

/**
 * Represent model for filter listview item
 */
data class FilterCheckItem(
    val id: Int,
    val name: String = "",
    var isChecked: Boolean = false,
    val category: String
)
