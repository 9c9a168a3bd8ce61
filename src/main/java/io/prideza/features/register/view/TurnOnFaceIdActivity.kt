/*
 * Offers fingerprint login to a user who has just registered or logged in. Tapping TURN ON checks
 * the API level, the hardware and whether a fingerprint is enrolled, then shows the prompt from
 * BaseFingerPrintActivity. A successful scan saves the flag and moves on. goToNextPage sends a
 * user who arrived with "fromLogin" to HomeActivity. Otherwise it asks the view model to register,
 * and successRegister then opens RegisterSuccessActivity.
 */
package io.prideza.features.register.view

import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.platform.BaseFingerPrintActivity
import io.prideza.core.utils.Cache
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.TurnOnFaceIdBinding
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.register.viewmodel.TurnOnFaceIdViewModel

class TurnOnFaceIdActivity :
    BaseFingerPrintActivity<TurnOnFaceIdBinding>() {

    private val viewModel: TurnOnFaceIdViewModel by lazy {
        ViewModelProviders.of(this).get(TurnOnFaceIdViewModel::class.java)
    }

    /** The prompt shows only when TURN ON is tapped. */
    override fun askFingerPrintOnResume() = false

    /**
     * Called after the prompt from showFingerPrintAuth succeeds; it is the only path that saves
     * the fingerprint flag and registers with true.
     */
    override fun onAuthenticationSuccessful() {
        super.onAuthenticationSuccessful()
        Cache.INSTANCE.saveFingerPrint(true)
        goToNextPage(true)
    }

    /**
     * The default of false means that skipping, or having no supported hardware, registers without
     * fingerprint and leaves the cached flag unchanged.
     */
    private fun goToNextPage(fingerPrint: Boolean = false) {
        // A missing extra counts as false, which leads to the registration path.
        val fromLogin = intent.getBooleanExtra("fromLogin", false)
        if (fromLogin) {
            startNoDuplicateActivity(
                this@TurnOnFaceIdActivity,
                Intent(this@TurnOnFaceIdActivity, HomeActivity::class.java)
            )
            finish()
            return
        }

        // The result arrives through the successRegister and errorMsg observers set up in
        // subscribeUI.
        viewModel.doRequestRegister(fingerPrint)
    }

    private fun initBinding() {
        bindView(R.layout.activity_turn_on_face_id)
        binding.setViewModel(viewModel)
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.buttonTurnOn.setOnClickListener {
            // Both the device check and API level 23 must pass. When only the enrolment check
            // fails, the user sees the "not registered" toast instead.
            if (Build.VERSION.SDK_INT >= 23
                && getSystemService(FingerprintManager::class.java)?.isHardwareDetected == true) {
                if (getSystemService(FingerprintManager::class.java)?.hasEnrolledFingerprints() == true) {
                    showFingerPrintAuth()
                } else {
                    showToast("Fingerprint is not registered on this device.")
                }
            } else {
                showToast("Fingerprint is not supported on this device")
            }
        }
        binding.skipButton.setOnClickListener {
            goToNextPage()
        }
        // This runs during onCreate, before subscribeUI, so the registration request can start
        // before any observer is attached. LiveData delivers its latest value once an observer is
        // added and the activity is active.
        if (Build.VERSION.SDK_INT < 23
            || getSystemService(FingerprintManager::class.java)?.isHardwareDetected != true
        ) {
            showToast("Fingerprint is not supported on this device")
            goToNextPage()
        }
    }

    private fun subscribeUI() {
        viewModel.loading.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    LoadingDialog.show(this@TurnOnFaceIdActivity)
                } else {
                    LoadingDialog.dismiss()
                }
            }
        })

        viewModel.successRegister.observe(this, object : Observer<Boolean> {
            // Ignores the value, so any emission, even false, opens the success screen.
            override fun onChanged(it: Boolean?) {
                val intent =
                    Intent(this@TurnOnFaceIdActivity, RegisterSuccessActivity::class.java)
                finishAllPreviousActivity(this@TurnOnFaceIdActivity, intent)
            }
        })
        viewModel.errorMsg.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                showToast(s)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding is set up before the observers, and on unsupported devices initBinding may
        // already have called goToNextPage.
        initBinding()
        subscribeUI()
    }
}
