/*
 * Holds a dialog's drawable image, title, body text and button label.
 */
package io.prideza.core.utils.ui

data class DialogPopUp(
    @androidx.annotation.DrawableRes val image: Int,
    val title: String,
    val body: String = "",
    val button: String = "BACK"
)
