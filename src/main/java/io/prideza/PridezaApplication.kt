package io.prideza

import android.app.Application
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.deeplinkdispatch.DeepLinkHandler
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import io.prideza.core.utils.Cache
import io.prideza.core.utils.ReceiverDispatcher

/**
 * Sets up what the screens take as done: the preferences store, Amplitude, AppsFlyer, OneSignal,
 * the default FirebaseApp (from the google_* string resources) and the receiver that logs each
 * deep-link dispatch. The keys are placeholders (res/values/sdk.xml).
 */
class PridezaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Cache.INSTANCE.context(this)
        Amplitude.getInstance().initialize(this, getString(R.string.amplitude_api_key))
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this)
        OneSignal.init(this, getString(R.string.onesignal_google_project_number), getString(R.string.onesignal_app_id))
        // Returns the app already made when called again in the same process.
        FirebaseApp.initializeApp(this)
        LocalBroadcastManager.getInstance(this).run {
            // LocalBroadcastManager outlives an Application made again in the same process (as
            // tests do), so the one receiver is registered once.
            unregisterReceiver(receiverDispatcher)
            registerReceiver(receiverDispatcher, IntentFilter(DeepLinkHandler.ACTION))
        }
    }

    companion object {
        private val receiverDispatcher = ReceiverDispatcher()
    }
}
