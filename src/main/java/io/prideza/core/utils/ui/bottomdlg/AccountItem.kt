/*
 * Holds an account name and whether it is checked.
 */
package io.prideza.core.utils.ui.bottomdlg

data class AccountItem(
    val name: String = "",
    var isChecked: Boolean = false
)
