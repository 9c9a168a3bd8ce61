/*
 * Gson model of one notification, where @SerializedName maps the server keys onto the property
 * names. The helper methods derive the shown date and the icon from the date, the type and the
 * read flag.
 */
package io.prideza.features.notification.model

import com.google.gson.annotations.SerializedName
import io.prideza.R
import io.prideza.core.ext.dateFormat

data class Notification(
        val id: Int? = -1,
        val transaction_id : Int? = 0,
        val promo_id : Int? = 0,

        val title: String?,
        @SerializedName("description")
        val subTitle: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("valid_until")
        val date: String?,
        /**e.g. common, conversion, promo, promotion **/
        val type: String? = "common",

        @SerializedName("notification_member")
        val notifMember : NotificationMember? = NotificationMember(),
        @SerializedName("receive_date")
        val receive_date: String?
){

    /**
     * Reformats the valid_until value from yyyy-MM-dd to dd MMM yyyy, and returns an empty string
     * when the date is null.
     */
    fun formattedDate(): String{
        return date?.let {
            "$it".dateFormat("yyyy-MM-dd","dd MMM yyyy")
        }?: ""
    }

    /**
     * Conversion and promo or promotion types each have their own icon pair. A null type or any
     * other value, including the default common, falls back to the other pair. The read state then
     * picks between the read and unread variants.
     */
    fun imageIcon() : Int{
        return when (type){
            "conversion" ->{
                if (isRead()) R.drawable.ic_notif_conversion_read else R.drawable.ic_notif_conversion_unread
            }
            "promotion", "promo" -> {
                if (isRead()) R.drawable.ic_notif_promo_read else R.drawable.ic_notif_promo_unread
            }
            else -> {
                if (isRead()) R.drawable.ic_notif_other_read else R.drawable.ic_notif_other_unread
            }
        }
    }

    /**
     * A missing member object or a missing flag both count as unread.
     */
    fun isRead() : Boolean{
        return notifMember?.isRead?: false
    }

    data class NotificationMember(
            @SerializedName("read")
            var isRead : Boolean? = false
    )
}
