/*
 * Holds the about-us description and four link URLs; Gson maps the snake_case JSON keys to the
 * link fields, and Kotlin-side construction falls back to the given defaults.
 */
package io.prideza.features.settings.model

import com.google.gson.annotations.SerializedName

data class AboutUs(
    val description: String? = "Find the latest information about Sample App",
    @SerializedName("google_url")
    val googleUrl: String? = "https://www.google.com/",
    @SerializedName("facebook_url")
    val facebookUrl: String? = "https://www.facebook.com/examplebrand",
    @SerializedName("instagram_url")
    val igUrl: String? = "https://www.instagram.com/examplebrand/",
    @SerializedName("web_url")
    val webUrl: String? = "https://examplebrand.example/"
)
