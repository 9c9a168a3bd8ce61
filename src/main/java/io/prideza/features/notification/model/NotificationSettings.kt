/*
 * Plain holder for three optional per-category notification setting values, each defaulting to 0.
 */
package io.prideza.features.notification.model

data class NotificationSettings(
    val promotion: Int? = 0,
    val conversion: Int? = 0,
    val other: Int? = 0
)
