/*
 * Notification count where a null or zero value means nothing is unread.
 */
package io.prideza.features.notification.model

data class NotificationCount(
    val count: Int? = 0
){
    fun isHaveUnread() : Boolean{
        return (count!= null && count > 0)
    }
}
