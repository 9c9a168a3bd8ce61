/*
 * Plain holder for contact text, email and phone, defaulting every field to an empty string.
 */
package io.prideza.features.settings.model

data class ContactUs(
    val title: String = "",
    val body: String = "",
    val email: String = "",
    val phone: String = "",
    val open_contact: String = ""
)
