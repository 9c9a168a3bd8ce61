/*
 * Holds a country's name, dial prefix and code, and derives a 32-pixel flag image URL.
 */
package io.prideza.core.utils.ui.bottomdlg

data class CountryPicker(val name: String, val dial: String, val code: String) {
    fun imageUrl(): String = "https://www.countryflags.io/$code/shiny/32.png"
}
