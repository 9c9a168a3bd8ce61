/*
 * Logs install and update analytics, uploads the cached FCM token to the backend, and then routes
 * the user onward after a delay. onCreate compares the cached version code with the installed one,
 * binds the layout, and refreshes the token on first run. It then sends the token, and both
 * success and error end in navigateNext. navigateNext picks the next screen from the login state
 * and the promo, type and loyalty_id extras. onDestroy uses the shared handler and disposables to
 * cancel pending navigation and requests.
 */
package io.prideza.features.entrance

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import io.prideza.BuildConfig
import io.prideza.R
import io.prideza.core.injection.promo.Promo
import io.prideza.core.network.api.AuthService
import io.prideza.core.network.request.FCMTokenRequest
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.Cache
import io.prideza.core.utils.MessagingService
import io.prideza.databinding.BaseViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.prideza.features.auth.view.LoginPinWithFingerprintActivity
import io.prideza.features.auth.view.LoginRegisterActivity
import org.json.JSONObject

class SplashActivity : BaseActivity<BaseViewBinding>() {

    private val requestCode = 11
    /**
     * Holds the token upload and the subscriptions passed to MessagingService.updateToken, and is
     * cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Posts the delayed navigation, whose callbacks are removed in onDestroy.
     */
    private val handler = Handler()

    private fun refreshFcmToken() {
        MessagingService.deleteOldToken({ newToken ->
            MessagingService.updateToken(newToken, this@SplashActivity, compositeDisposable = disposables)
        })
    }


    private fun navigateNext() {
        val params = HashMap<String, String>()
        // Anything that is not a Promo becomes null and falls through to the type checks.
        val promo: Promo? = intent.getParcelableExtra<Parcelable>("promo") as? Promo
        val type = intent.getStringExtra("type")
        // 0 when the extra is absent.
        val loyalty_id = intent.getIntExtra("loyalty_id", 0)

        handler.postDelayed({
            // Only a true result opens the PIN login, and a promo takes priority over the type
            // values.
            val nextIntent = if (isLogin() == true) {
                if (promo != null) {
                    Intent(this, LoginPinWithFingerprintActivity::class.java).apply {
                        putExtra("promo", promo)
                    }
                } else
                    if (type == "addmembership") {
                        params["type"] = type
                        params["loyalty_id"] = loyalty_id.toString()
                        // For example, type "addmembership" with loyalty_id 5 yields a JSON object
                        // with type "addmembership" and loyalty_id "5", with the id as a string.
                        val param = (JSONObject(params)).toString()
                        Intent(this, LoginPinWithFingerprintActivity::class.java).apply {
                            putExtra("param", param)
                        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else if (type == "gotomembership") {
                        params["type"] = type
                        val param = (JSONObject(params)).toString()
                        Intent(this, LoginPinWithFingerprintActivity::class.java).apply {
                            putExtra("param", param)
                        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        Intent(this, LoginPinWithFingerprintActivity::class.java)
                    }
            } else {
                if (Cache.INSTANCE.isFirstRunOnBoarding() == true)
                    Intent(this, OnBoardingActivity::class.java)
                else
                    Intent(this, LoginRegisterActivity::class.java)
            }
            startActivity(nextIntent)
            // finish removes the splash so Back does not return to it.
            finish()
        }, 1000)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lastVersion = Cache.INSTANCE.versionCode
        // Stays -1 if the package lookup fails.
        var currentVersionCode = -1
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            currentVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 the long version code is read and truncated to Int.
                pInfo.longVersionCode.toInt()
            } else {
                pInfo.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // A cached -1 counts as a first open. If the lookup failed, -1 is stored again, so the
        // next launch also logs First Open.
        if (lastVersion == -1) {
            Cache.INSTANCE.versionCode = currentVersionCode
            Amplitude.getInstance().logEvent("First Open App", null)

        } else if (lastVersion < currentVersionCode) {
            Cache.INSTANCE.versionCode = currentVersionCode
            Amplitude.getInstance().logEvent("App Update", null)
        }

        AppsFlyerLib.getInstance().trackEvent(applicationContext,"af_open_app",null);

        bindViewFullscreen(R.layout.activity_splash)
        // The upload below is not chained after this refresh and sends whatever Cache.fcmToken
        // holds at that moment.
        if (Cache.INSTANCE.isFirstRun() == true) {
            refreshFcmToken()
            Cache.INSTANCE.setFirstRun()
        }
        disposables.add(
                AuthService.AuthServiceHolder.getAuthService()
                        .sendFcmToken(BuildConfig.FCM_SEND_URL, FCMTokenRequest(Cache.INSTANCE.fcmToken))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            if (response == null || !response.isSuccess) refreshFcmToken()
                            // A null or failed response triggers a token refresh, but navigation
                            // goes ahead either way. The one-second delay starts only once the
                            // request finishes.
                            navigateNext()
                        }, {
                            // A network error still navigates, so the splash screen is never
                            // stuck.
                            navigateNext()
                        })
        )

        AppsFlyerLib.getInstance().sendDeepLinkData(this);

    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, so no activity is started after destroy.
        handler.removeCallbacksAndMessages(null)
        disposables.clear()
    }
}
