/*
 * Stateless device and system helpers: device identifiers whose source depends on the Android
 * version, opening a partner app by URL with a store-page fallback, an email format check, the OS
 * release string and barcode bitmap rendering. Each call stands alone.
 */
package io.prideza.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.google.firebase.iid.FirebaseInstanceId
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder

import io.prideza.core.ext.ifNullOrEmpty

import java.util.EnumMap
import java.util.UUID
import java.util.regex.Pattern

object UtilSystem {
  /**
   * Returns the ANDROID_ID setting, or an empty string if reading it throws.
   */
  fun getDeviceIDBySystem(context: Context): String {
    val androidId: String
    return try {
      androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
      return androidId
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * Below Android Q this returns ANDROID_ID, and from Q on the Firebase instance ID. The same
   * device can therefore report different values on different OS versions.
   */
  fun getDeviceUniqueID(context: Context): String {
    val uniqueID: String
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      uniqueID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
      uniqueID
    } else {
      FirebaseInstanceId.getInstance().id
    }
  }

  fun getSIMSerialNumber(context: Context): String {
    // The default is a random UUID with its hyphens removed, 32 hex characters. From Q on this
    // default is always returned, and it differs on every call.
    var imsiNumber = UUID.randomUUID().toString().replace("-","")

    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
      // Before Q, the subscriberId from TelephonyManager goes through ifNullOrEmpty, with the
      // random value as its argument.
      imsiNumber = tm?.subscriberId.ifNullOrEmpty(imsiNumber)
    }

    return imsiNumber
  }

  /**
   * Opens url with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not
   * an activity.
   */
  fun onTransactionWithPartnerAPK(context: Context, url: String, appName: String) {
    try {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.data = Uri.parse(url)
      context.startActivity(intent)
    } catch (activity: ActivityNotFoundException) {
      // Partner app is missing, open its store page instead
      val storeUrl = "https://play.google.com/store/apps/details?id=${appName}&hl=in"
      // appName is used as the package id in the store URL.
      val intent = Intent(Intent.ACTION_VIEW)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.data = Uri.parse(storeUrl)
      context.startActivity(intent)
    }
  }

  fun validateEmailFormat(email: String?): Boolean {
    // The pattern accepts word characters, dots and hyphens, then @, then one or more labels each
    // ending in a dot, then a final label of 2 to 4 letters in any case. A final label of 5
    // letters fails, and a null email returns false before any matching.
    val pattern = Pattern.compile(
      "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE
    )
    val matcher = pattern.matcher(email ?: return false)
    return matcher.matches()
  }

  val androidVersionName: String
    get() = Build.VERSION.RELEASE

  fun generateVisionCode(content: String, format: BarcodeFormat): Bitmap {
    val hintMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
    hintMap[EncodeHintType.CHARACTER_SET] = "UTF-8"
    hintMap[EncodeHintType.MARGIN] = 0
    // A QR code renders as a 600×600 square and every other format as 600×300, in both cases with
    // UTF-8 content and no margin.
    val height = if (format == BarcodeFormat.QR_CODE) 600 else 300
    return BarcodeEncoder().encodeBitmap(content, format, 600, height, hintMap)
  }

}
