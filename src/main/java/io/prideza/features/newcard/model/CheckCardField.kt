/*
 * A response model that Gson fills from the keys loyalty_card_form_field and loyalty. It can also
 * be passed between Android components as a Parcelable through hand-written packing. writeToParcel
 * writes the count, then each form field, then the card, and createFromParcel must read them back
 * in exactly that order.
 */
package io.prideza.features.newcard.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class CheckCardField(
        @SerializedName("loyalty_card_form_field")
        val cardFormField: List<LoyaltyCheckFormField>,
        @SerializedName("loyalty")
        val loyaltyData: LoyaltyCard
) : Parcelable {

    // The list is written as its size followed by each item's own fields, with no per-item markers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardFormField.size)
        for (field in cardFormField) {
            field.writeToParcel(parcel, 0)
        }
        // The card is written after the list, so a reader must take exactly count form fields
        // before it reaches the card's data.
        loyaltyData.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckCardField> {

        override fun createFromParcel(parcel: Parcel): CheckCardField {
            var count = parcel.readInt()
            val list = ArrayList<LoyaltyCheckFormField>(count)
            // The loop counts down from the stored size. A size of 0 skips it and gives an empty
            // list, and a size of 2 reads two fields and then stops.
            while (count != 0) {
                list.add(LoyaltyCheckFormField.CREATOR.createFromParcel(parcel) as LoyaltyCheckFormField)
                count--
            }
            // No class name was written for the card, so its creator is looked up by type and
            // reads the card's fields straight from the current position.
            val card = parcelableCreator<LoyaltyCard>().createFromParcel(parcel) as LoyaltyCard
            return CheckCardField(list, card)
        }

        override fun newArray(size: Int): Array<CheckCardField?> {
            return arrayOfNulls(size)
        }
    }
}
