/*
 * Wraps the notification list that the server sends under its data key.
 */
package io.prideza.features.notification.model

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("data")
    val notifs: List<Notification>
)
