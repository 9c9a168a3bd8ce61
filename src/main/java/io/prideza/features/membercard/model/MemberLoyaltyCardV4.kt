/*
 * Models one loyalty card entry parsed from JSON, derives display values from its nested loyalty
 * and member card objects, and passes the entry between Android components as a hand-written
 * Parcelable. writeToParcel and createFromParcel must keep the same field order, because the
 * parcel stores values by position only.
 */
package io.prideza.features.membercard.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

import io.prideza.core.ext.formatDecimal
import io.prideza.features.newcard.model.LoyaltyCard
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard

import java.util.Locale

data class MemberLoyaltyCardV4(
    val id: Int? = 0,
    @SerializedName("loyalty_id")
    val loyaltyId: Int? = 0,
    val loyalties: LoyaltyCard = LoyaltyCard(),
    @SerializedName("member_cards")
    val memberCards: SuccessAddLoyaltyCard = SuccessAddLoyaltyCard(),
    @SerializedName("renew_token_url")
    val renew_token_url: String? = "",
) : Parcelable {
    val loyalty: LoyaltyCard?
        get() = loyalties

    val memberCard: SuccessAddLoyaltyCard?
        get() = memberCards

    val fullPoints: String
        get() {
            // Only an explicit false counts as a live token, so true or a null flag gives "
            // Expired ". With a live token and balance "1500", the result is 1500 passed through
            // formatDecimal, then a newline, then the loyalty unit. An empty balance gives "".
            return if (memberCard?.is_token_expired == false) {
                if (memberCard?.pointBalance.isNullOrEmpty().not()) {
                    "${memberCard?.pointBalance?.toLong()?.formatDecimal()}\n${loyalty?.unit}"
                } else ""
            }
            else " Expired "
        }
    val name: String?
        get() = loyalty?.name
    val points: Long?
        get() = (memberCard?.pointBalance?.takeIf { it.isNotEmpty() } ?: "0").toLong()

    val isGojek: Boolean?
        get() = loyalty?.name?.lowercase(Locale.getDefault()) == "gopay"

    val isShowBalance: Boolean?
        get() = loyalty?.useBalance != null && loyalty?.useBalance == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (loyaltyId != null) {
            parcel.writeInt(1)
            parcel.writeInt(loyaltyId)
        } else {
            parcel.writeInt(0)
        }
        loyalties.writeToParcel(parcel, 0)
        memberCards.writeToParcel(parcel, 0)
        parcel.writeString(renew_token_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberLoyaltyCardV4> {
        override fun createFromParcel(parcel: Parcel): MemberLoyaltyCardV4 {
            // Reads in the order writeToParcel wrote. Each presence flag decides whether the next
            // int is read, then come the nested objects and then the URL.
            return MemberLoyaltyCardV4(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcelableCreator<LoyaltyCard>().createFromParcel(parcel),
                SuccessAddLoyaltyCard.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberLoyaltyCardV4?> {
            return arrayOfNulls(size)
        }
    }
}
