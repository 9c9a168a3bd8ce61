/*
 * Shows the registration success screen, logs view and tap events to Amplitude and AppsFlyer, and
 * refreshes the member profile in the background. The go-home button and the back key both open
 * HomeActivity with the "updateFCMToken" extra set to true, then finish this screen. The
 * membership button opens SelectNewCardActivity and keeps this screen. The profile subscription is
 * tied to compositeDisposable, which onDestroy clears.
 */
package io.prideza.features.register.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import io.prideza.R
import io.prideza.core.ext.setTransparentStatusBar
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.network.SessionListener
import io.prideza.core.network.api.MemberService
import io.prideza.core.network.rx.ResponseSingle
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.AppsflyerEvent
import io.prideza.core.utils.Cache
import io.prideza.databinding.ActivityRegisterSuccessBinding
import io.prideza.features.home.model.Profile
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.newcard.view.SelectNewCardActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RegisterSuccessActivity :
    BaseActivity<ActivityRegisterSuccessBinding>() {

    /**
     * Set only when a fetch succeeds with a non-null profile, and only after the profile has been
     * cached.
     */
    val profile = MutableLiveData<Profile>()
    var compositeDisposable = CompositeDisposable()
    /**
     * Resolved once, when the activity is constructed.
     */
    protected val memberServices = MemberService.MemberServiceHolder.getMemberService()
    private fun goToHome() {
        Amplitude.getInstance().logEvent(
            "User tap GO TO HOME in Registration Success Screen",
            AmplitudeEvent.getAuthProperties()
        )
        val intent =
            Intent(this@RegisterSuccessActivity, HomeActivity::class.java)
        intent.putExtra("updateFCMToken", true)
        startNoDuplicateActivity(
            this@RegisterSuccessActivity,
            intent
        )
        // Finishing means back from home does not return to the success screen.
        finish()
    }

    /**
     * Back follows the same path as the button, so it also logs the go-home event.
     */
    override fun onBackPressed() {
        goToHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView(R.layout.activity_register_success)
        this@RegisterSuccessActivity.setTransparentStatusBar()
        // The request only starts here; its result arrives later, after the analytics calls below.
        reloadProfile()
        Amplitude.getInstance().logEvent(
            "User View Registration Success Screen",
            AmplitudeEvent.getAuthProperties()
        )
        AppsFlyerLib.getInstance().trackEvent(
            applicationContext,
            "af_register_success",
            AppsflyerEvent.getAuthProperties()
        )
        binding.addMembershipButton.setOnClickListener {
            Amplitude.getInstance().logEvent(
                "User tap + Membership in Registration Success Screen",
                AmplitudeEvent.getAuthProperties()
            )
            val intent =
                Intent(this@RegisterSuccessActivity, SelectNewCardActivity::class.java)
            startNoDuplicateActivity(
                this@RegisterSuccessActivity,
                intent
            )
        }
        binding.goHomeButton.setOnClickListener { goToHome() }
    }

    fun reloadProfile() {
        // The request runs on the io scheduler, and its callbacks run on the main thread. The
        // subscriber is given the same CompositeDisposable that onDestroy clears.
        memberServices.fetchProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object :
                    ResponseSingle<Profile?>(
                        compositeDisposable
                    ) {
                    // Only the code and this activity go to the session dispatcher; msg is not
                    // used.
                    override fun onResponseError(msg: String, code: Int) {
                        SessionListener.Dispatcher.dispatchError(
                            this@RegisterSuccessActivity,
                            code
                        )
                    }

                    override fun onResponseSuccess(model: Profile?, msg: String, code: Int) {
                        // A null profile is ignored, so neither the cache nor the LiveData
                        // changes.
                        if (model != null) {
                            Cache.INSTANCE.saveProfile(model)
                            profile.postValue(model)
                        }
                    }
                })
    }

    override fun onDestroy() {
        // clear(), unlike dispose(), leaves the container usable for later additions.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
