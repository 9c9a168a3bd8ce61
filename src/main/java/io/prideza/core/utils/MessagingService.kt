/*
 * Receives Firebase push messages and token refreshes: a new token is cached and registered with
 * the backend, and a message with a notification payload becomes a system notification that opens
 * LoginPinWithFingerprintActivity carrying the message's click and param values. The companion
 * functions are also callable outside the service. updateToken adds its subscription to whichever
 * CompositeDisposable it is given; the service passes its own, which onDestroy clears.
 * deleteOldToken resets the instance ID on a background thread and hands the fresh token to its
 * callback.
 */
package io.prideza.core.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.prideza.R
import io.prideza.core.network.api.AuthService
import io.prideza.core.network.api.NotificationService
import io.prideza.core.network.response.ResponseErrorHandler
import io.prideza.features.auth.view.LoginPinWithFingerprintActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Date

import org.json.JSONObject

class MessagingService : FirebaseMessagingService() {

  private val compositeDisposable = CompositeDisposable()

  companion object {
    // Registers newToken with the backend. The token is cached before the request, so it stays
    // stored even if the call fails. doFinally runs callBack on the main thread after both success
    // and error. Because the subscription goes into the caller's compositeDisposable, clearing
    // that disposable cancels a pending request.
    fun updateToken(
      newToken: String,
      context: Context,
      callBack: () -> Unit = {},
      compositeDisposable: CompositeDisposable
    ) {
      Cache.INSTANCE.saveFCMToken(newToken)
      val deviceId = try {
        // If reading ANDROID_ID throws, the device id becomes an empty string and is sent as is.
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
      } catch (e:Exception){
        ""
      }
      // Device description that is sent as a JSON string alongside the token.
      val json = JSONObject()
      json.put("device_name", Build.MANUFACTURER)
      json.put("system", Build.VERSION.RELEASE)
      json.put("model", Build.MODEL)
      // Logged-in users register through the notification API, others through the auth API
      val rx = if (Cache.INSTANCE.getAuth()?.access_token != null)
        NotificationService.NotificationServiceHolder.getNotificationService().registerDeviceToken(
          deviceId,
          "android",
          json.toString(),
          newToken
        ) else AuthService.AuthServiceHolder.getAuthService().saveNotificationToken(
        deviceId,
        "android",
        json.toString(),
        newToken
      )

      // Sets imsiNumber only while it is null or blank, so an existing value is kept.
      if (Cache.INSTANCE.imsiNumber.isNullOrBlank()) Cache.INSTANCE.imsiNumber = deviceId

      rx
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(Action { callBack() })
        .subscribe({}, { ResponseErrorHandler().handleResponseError(it) })
        .let { compositeDisposable.add(it) }
    }


    // Deletes the current instance ID, then reports and stores the newly issued token
    fun deleteOldToken(callBack: (String) -> Unit = {}) {
      val deleteTokenTask = Runnable {
        try {
          // deleteInstanceId blocks on network I/O, which is why this runs on the thread started
          // below. After an IOException the new token is still requested.
          FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
          e.printStackTrace()
        }
        // The callback receives the token before it is cached. Only a success listener is
        // attached, so a failed request calls neither the callback nor saveFCMToken.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
          result?.let {
            callBack(it.token)
            Cache.INSTANCE.saveFCMToken(it.token)
          }
        }
      }
      Thread(deleteTokenTask).start()
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposes token registrations that onNewToken started and that are still pending.
    compositeDisposable.clear()
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    // click and param are optional data-payload keys that are copied into the notification's
    // intent, and either may be null.
    val click = remoteMessage.data?.get("click")
    val param = remoteMessage.data?.get("param")

    remoteMessage.data.isNotEmpty()
    Constants.log("Message data payload: " + remoteMessage.data)

    // Only messages with a notification payload are displayed; data-only messages are just logged.
    remoteMessage.notification?.let {
      Constants.log("Message Notification Body: " + it.body)
      showNotification(it.title, it.body, click, param)
    }

  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    Constants.log("Got new firebase token -----> : $token")
    // Uses the default no-op callBack and ties the request to this service's lifetime.
    updateToken(token, applicationContext, compositeDisposable = compositeDisposable)
  }

  private fun showNotification(title: String?, body: String?, click: String?, param: String?) {
    var notificationManager =
      applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so that toInt keeps the value,
    // e.g. 5,500 ms gives id 5. Two messages in the same second share an id, so the later one
    // replaces the earlier.
    var notificationId = Date().time / 1000L % Integer.MAX_VALUE

    val intent = Intent(this, LoginPinWithFingerprintActivity::class.java)
    intent.putExtra("click", click)
    intent.putExtra("param", param)
    Log.d("clickparam", "$param - $click ")
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification and
    // replaces its extras. Tapping any notification that is still shown therefore delivers the
    // most recent click and param.
    val resultpendingIntent = PendingIntent.getActivity(
      this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
    )

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val msg_channel = "msg_channel"
      val msg_name = "msg_name"
      val importance = NotificationManager.IMPORTANCE_HIGH
      // Channels exist only from Android O. Creating a channel whose id already exists leaves it
      // unchanged, so this runs on every message without effect after the first.
      val notificationChannel = NotificationChannel(msg_channel, msg_name, importance)
      notificationManager.createNotificationChannel(notificationChannel)
    }
    // This channel id must match the one created above, or the notification is not shown on
    // Android O and later.
    val notificationBuilder = NotificationCompat.Builder(applicationContext, "msg_channel")
      .setContentTitle(title)
      .setContentText(body)
      .setSmallIcon(R.mipmap.ic_launcher_foreground)
      .setAutoCancel(true)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setContentIntent(resultpendingIntent)
    notificationManager.notify(notificationId.toInt(), notificationBuilder.build())
  }

}
