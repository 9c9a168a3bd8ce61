/*
 * Holds one sort option's id, its display label and a mutable selection flag.
 */
package io.prideza.core.utils.ui.bottomdlg

data class SortCheckItem(
    val id: Int,
    val name: String = "",
    var isChecked:Boolean = false
)
