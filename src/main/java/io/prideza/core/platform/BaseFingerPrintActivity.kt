package io.prideza.core.platform

import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding

import io.prideza.core.utils.Cache

/**
 * A screen that can be unlocked with a fingerprint, through Android's FingerprintManager.
 * It asks once, on its first resume, when the user has fingerprint unlock turned on
 * (Cache.isFingerPrintEnabled); subclasses may also ask through showFingerPrintAuth. A matching
 * finger calls onAuthenticationSuccessful; Cancel or an error calls onAuthenticationCancelled.
 */
@Suppress("DEPRECATION")
abstract class BaseFingerPrintActivity<B : ViewDataBinding> : BaseActivity<B>() {

    private var cancellationSignal: CancellationSignal? = null
    private var prompt: AlertDialog? = null
    private var asked = false

    /** Whether the screen asks for the fingerprint by itself when it first shows. */
    protected open fun askFingerPrintOnResume(): Boolean = Cache.INSTANCE.isFingerPrintEnabled()

    override fun onResume() {
        super.onResume()
        if (!asked && askFingerPrintOnResume()) {
            asked = true
            showFingerPrintAuth()
        }
    }

    /**
     * Does nothing when the device has no sensor or no enrolled finger, or while a prompt is up.
     */
    fun showFingerPrintAuth() {
        val manager = getSystemService(FingerprintManager::class.java) ?: return
        if (!manager.isHardwareDetected || !manager.hasEnrolledFingerprints()) return
        if (cancellationSignal != null) return

        val signal = CancellationSignal()
        cancellationSignal = signal
        prompt = AlertDialog.Builder(this)
            .setTitle("Fingerprint")
            .setMessage("Touch the fingerprint sensor")
            .setNegativeButton("Cancel") { _, _ ->
                if (endAuth(signal)) {
                    signal.cancel()
                    onAuthenticationCancelled()
                }
            }
            .setCancelable(false)
            .show()

        manager.authenticate(null, signal, 0, object : FingerprintManager.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                if (endAuth(signal)) onAuthenticationSuccessful()
            }

            override fun onAuthenticationFailed() {
                prompt?.setMessage("Fingerprint not recognized. Try again.")
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                if (endAuth(signal)) onAuthenticationCancelled()
            }
        }, null)
    }

    /** Closes the prompt; false when [signal] was already ended, so each ask reports once. */
    private fun endAuth(signal: CancellationSignal): Boolean {
        if (cancellationSignal !== signal) return false
        cancellationSignal = null
        prompt?.dismiss()
        prompt = null
        return true
    }

    open fun onAuthenticationSuccessful() {}

    open fun onAuthenticationCancelled() {}

    override fun onDestroy() {
        cancellationSignal?.let { if (endAuth(it)) it.cancel() }
        super.onDestroy()
    }
}
