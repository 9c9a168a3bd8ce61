/*
 * Models one wallet entry from the card endpoints: loyalty programmes and member cards arrive as
 * lists, and the helpers read only the first element of each. Gson fills it through the
 * SerializedName keys, and hand-written Parcelable code lets it pass between Android components.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them. Each
 * nullable Int or Boolean carries a presence flag before its value, and each list carries a count
 * before its items.
 */
package io.prideza.features.membercard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.prideza.core.ext.formatDecimal
import io.prideza.features.newcard.model.LoyaltyCard
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * Built with no arguments, each list holds one default element, so getMemberCard and getLoyalty
 * return that element rather than null.
 */
data class MemberLoyaltyCardList(
    val id: Int? = 0,

    @SerializedName("loyalty_id")
    val loyaltyId: Int? = 0,
    val loyalties: List<LoyaltyCard> = listOf(LoyaltyCard()),
    @SerializedName("member_cards")
    val memberCards: List<SuccessAddLoyaltyCard> = listOf(SuccessAddLoyaltyCard()),
    @SerializedName("is_token_expired")
    val is_token_expired: Boolean? = false,
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("renew_token_url")
    val renew_token_url: String? = "",
) : Parcelable {
    // first member card of the list, if any
    fun getMemberCard(): SuccessAddLoyaltyCard? {
        return memberCards.firstOrNull()
    }
    // first loyalty card of the list, if any
    fun getLoyalty(): LoyaltyCard? {
        return loyalties.firstOrNull()
    }

    fun getName(): String? {
        return getLoyalty()?.name
    }

    /**
     * Token state comes from the member card, not from this object's is_token_expired, and only an
     * explicit false shows points, so true, null or a missing card all give " Expired ". With a
     * balance of 1500 the text is the formatted number, a newline and the loyalty unit. An empty
     * balance gives an empty string, and a non-numeric one makes toLong throw.
     */
    fun getFullPoints(): String? {

        return getMemberCard()?.let {
            if (it.is_token_expired == false) {
                val points = it.pointBalance
                if (!points.isNullOrEmpty()) {
                    val formattedPoints = points.toLong().formatDecimal()
                    "$formattedPoints\n${getLoyalty()?.unit}"
                } else {
                    ""
                }
            } else {
                " Expired "
            }
        } ?: " Expired "
    }

    fun getPoints(): Long? {
        // A missing card or balance falls back to 0, while any non-numeric balance, including an
        // empty one, throws NumberFormatException.
        return getMemberCard()?.pointBalance?.toLong() ?: "0".toLong()
    }



    fun isGojek(): Boolean? {
        // Compares the lowercased name with gopay; a missing loyalty or name compares null and
        // yields false, so the result is never null.
        if (getLoyalty()?.name?.lowercase(Locale.getDefault()).equals("gopay")) {
            return true
        }
        return false
    }
    fun isOffline(): Boolean? {
        // Any status other than the empty string, null included, counts as offline.
        return status != ""
    }

    fun isShowBalance(): Boolean? {
        return getLoyalty()?.useBalance == 1
    }


    /**
     * Mirrors writeToParcel field by field; for a count of 0, 1..0 is an empty range, so the list
     * reads back empty.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        (1..parcel.readInt()).map { parcelableCreator<LoyaltyCard>().createFromParcel(parcel) },
        (1..parcel.readInt()).map { SuccessAddLoyaltyCard.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt()!=0) {
            parcel.readInt() != 0                                 // factory is_token_expired
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a flag then its value, e.g. id 7 writes 1 then 7, and a
        // null id writes only 0.
        if (id != null) {
            parcel.writeInt(1)                         // factory id
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (loyaltyId != null) {
            parcel.writeInt(1)                         // factory loyaltyId
            parcel.writeInt(loyaltyId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(loyalties.size)                            // factory loyalties
        loyalties.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(memberCards.size)                            // factory memberCards
        memberCards.forEach {
            it.writeToParcel(parcel,0)
        }
        if (is_token_expired != null) {
            parcel.writeInt(1)                         // factory is_token_expired
            parcel.writeInt(if (is_token_expired) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(status)                             // factory status
        parcel.writeString(renew_token_url)                             // factory renew_token_url
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberLoyaltyCardList> {
            override fun createFromParcel(parcel: Parcel): MemberLoyaltyCardList {
                return MemberLoyaltyCardList(parcel)
            }

            override fun newArray(size: Int): Array<MemberLoyaltyCardList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
