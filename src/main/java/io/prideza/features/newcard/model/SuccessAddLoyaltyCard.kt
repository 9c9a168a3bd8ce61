/*
 * Holds one loyalty card as parsed from JSON by Gson, where each key maps to a property, and
 * passes it between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must stay in step: fields go out and come back in constructor order, with nullable
 * Int and Boolean values behind a presence flag. The other members build display text and status
 * checks from the stored strings.
 */
package io.prideza.features.newcard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.prideza.core.ext.formatDecimal

data class SuccessAddLoyaltyCard(
        @SerializedName("id")
    val id: Int? = 0,

        @SerializedName("members_id")
    val memberId: Int? = 0,

        @SerializedName("card_number")
    val cardNumber: String? = "",

        @SerializedName("full_name")
    val cardFullName: String? = "",

        @SerializedName("type_id")
    var typeId: String? = "1",

        @SerializedName("point_balance")
    val pointBalance: String? = "0",

        @SerializedName("image_url_bglogo")
    var bgLogoUrl: String? = "",

        @SerializedName("image_url_longlogo")
    val longLogo: String? = "https://www.golegal.co.za/wp-content/uploads/2015/09/google-logo.jpg",

        @SerializedName("master_unit")
    var unit: String? = "pts",

        @SerializedName("image_url")
    var imageLogo: String? = "https://www.golegal.co.za/wp-content/uploads/2015/09/google-logo.jpg",

        @SerializedName("bg_color")
    var bgColor: String? = "#FFFFFF",

        @SerializedName("text_color")
    var textColor: String? = "#FFFFFF",

        @SerializedName("title")
    var title: String? = "Your Point",

        @SerializedName("name")
    var name: String? = "Your Point",

        @SerializedName("unique_name")
    var uniqueName: String? = "",

        @SerializedName("loyalty_id")
    var loyaltyId: Int? = 0,

        @SerializedName("is_balance_visible")
    var isBalanceVisible: Boolean? = false,

        @SerializedName("mobile_number")
    var mobileNumber: String? = "",

        @SerializedName("email")
    var email: String? = "",

    @SerializedName("is_token_expired")
    val is_token_expired: Boolean? = false,

    @SerializedName("status")
    var status:String? = "",
    
    @SerializedName("renew_token_url")
    val renew_token_url:String? = ""

) : Parcelable {

  // Nullable numbers and booleans are preceded by a presence flag
  private constructor(parcel: Parcel) : this(
          parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
          parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
          parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
          parcel.readString(),
          parcel.readString(),
          parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
          parcel.readString(),
          parcel.readString()
  )


  // Returns "0" for a null, empty or "expired" balance in any letter case. Otherwise it parses the
  // balance as an Int, widens it to Long and formats it, asserting the result is non-null. For
  // example "1500" is formatted from 1500L, while text that is not a whole number makes toInt
  // throw NumberFormatException.
  fun pointBalanceDecimal(): String {
    return when {
      pointBalance.isNullOrEmpty() -> "0"
      pointBalance.lowercase() == "expired" -> "0"
      else -> pointBalance.toInt().toLong().formatDecimal()!!
    }
  }

  // Joins balance and unit with one space without parsing, so "250" and "pts" give "250 pts", and
  // a null balance shows as "0".
  val fullPoints: String
    get() {
      return StringBuilder().append(pointBalance ?: "0").append(" ").append(unit).toString()
    }

  // Takes a non-empty card number first, then a non-empty mobile number, then the email even when
  // empty, else "". For example an empty card number with mobile "0812" yields "0812".
  val displayData: String
    get() {
      return when {
        !cardNumber.isNullOrEmpty() -> {
          cardNumber
        }
        !mobileNumber.isNullOrEmpty() -> {
          mobileNumber
        }
        email != null -> {
          email
        }
        else -> {
          ""
        }
      }.toString()
    }

  // An empty status counts as offline, as does exactly "EXPIRED". Any other value, including null,
  // gives false.
  fun isOffline():Boolean?{
    return if(status!=""){
      status=="EXPIRED"
    }else {
      true
    }
  }

  // True for every status except the empty string, so null also gives true.
  fun isStatusOK():Boolean?{
    status.let {
      return status!=""
    }
  }


  // This order is the format the private constructor reads back, so adding, removing or reordering
  // a field means changing both the same way.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes 1 then the value, or only 0 for null, which matches the takeIf check on read.
    id?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: run {
      parcel.writeInt(0)
    }

    memberId?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: run {
      parcel.writeInt(0)
    }

    parcel.writeString(cardNumber)
    parcel.writeString(cardFullName)
    parcel.writeString(typeId)
    parcel.writeString(pointBalance)
    parcel.writeString(bgLogoUrl)
    parcel.writeString(longLogo)
    parcel.writeString(unit)
    parcel.writeString(imageLogo)
    parcel.writeString(bgColor)
    parcel.writeString(textColor)
    parcel.writeString(title)
    parcel.writeString(name)
    parcel.writeString(uniqueName)

    loyaltyId?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: run {
      parcel.writeInt(0)
    }
    // Booleans carry the same flag, then 1 or 0, and are read back as readInt() != 0.
    isBalanceVisible?.let {
      parcel.writeInt(1)
      parcel.writeInt(if (it) 1 else 0)
    } ?: run {
      parcel.writeInt(0)
    }

    parcel.writeString(mobileNumber)
    parcel.writeString(email)

    is_token_expired?.let {
      parcel.writeInt(1)
      parcel.writeInt(if (it) 1 else 0)
    } ?: run {
      parcel.writeInt(0)
    }

    parcel.writeString(status)
    parcel.writeString(renew_token_url)
  }

  override fun describeContents(): Int {
    return 0
  }

  // The Android framework looks up this Creator through the name CREATOR when unparcelling.
  companion object CREATOR : Parcelable.Creator<SuccessAddLoyaltyCard> {
    override fun createFromParcel(parcel: Parcel): SuccessAddLoyaltyCard {
      return SuccessAddLoyaltyCard(parcel)
    }

    override fun newArray(size: Int): Array<SuccessAddLoyaltyCard?> {
      return arrayOfNulls(size)
    }
  }
}
