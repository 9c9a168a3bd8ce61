/*
 * Gives data-binding activities a shared base: a subclass calls bindView or bindViewFullscreen
 * once during setup to set the content view and fill binding, then uses the helpers for dialogs,
 * toasts, web views, the clipboard and external links. As a SessionListener, it routes server
 * error codes through handleError. Four of those codes show a CustomDialog, and every other code
 * falls through to the caller's callback. Dismissing the suspended, revoked or expired dialog runs
 * removeForLogout, which clears Cache, signs out of Google when an account exists and restarts at
 * the login screen. Most helpers go through CustomDialog, which onDestroy dismisses.
 */
package io.prideza.core.platform

import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.amplitude.api.Amplitude
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal

import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.ext.startNoDuplicateActivityForResult
import io.prideza.core.network.SessionListener
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.Cache
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.PopUpNoOpDismiss
import io.prideza.features.auth.view.LoginRegisterActivity
import io.prideza.features.newcard.model.LoyaltyCard
import io.prideza.features.newcard.view.CustomFormNewCardActivity
import io.prideza.features.settings.view.ContactUsActivity

abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity(), SessionListener {

    /**
     * B is the generated binding class for the layout passed to the bind methods. Because this is
     * lateinit, reading it before bindView or bindViewFullscreen has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * Holds only the toast created by showToast, so the next showToast can cancel it.
     * showPopUpMessage builds its own local toast and never sets this field.
     */
    private var toast: Toast? = null

    /**
     * Request codes passed to startActivityForResult: 11 by the Reconnect button of
     * showMessageRenewTokenManual, and 16 by the Reconnect button of showErrorMessageFLP. A
     * subclass's onActivityResult has to match these values to see the results.
     */
    private val requestNeedToAddAgain = 11
    private val requestFlPRegistration = 16

    protected fun bindView(layoutId: Int) {
        binding = DataBindingUtil.setContentView<B>(this, layoutId)
    }

    /**
     * requestWindowFeature must run before any content is set, so the window changes come ahead of
     * the DataBindingUtil call; Android throws if a feature is requested after content has been
     * added.
     */
    protected fun bindViewFullscreen(layoutId: Int) {

        this.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the layout extend under the status bar
            // while the insets stay steady when system bars show or hide.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        binding = DataBindingUtil.setContentView<B>(this, layoutId)

    }

    /**
     * Codes 40100, 40112, 40117 and 40199 each open their own dialog and never reach callback. Any
     * other code, for example 50000, runs callback so the caller can show its own error.
     */
    override fun handleError(errorCode: Int, callback: () -> Unit) {
        when (errorCode) {
            40100 -> onTokenExpired()
            40112 -> onAccountSuspended()
            40117 -> onAuthRevoked()
            40199 -> onAuthForceUpdate()
            else -> {
                callback()
            }
        }
    }

    fun hideKeyboard() {

        // When nothing has focus, the window token passed is null. Any exception from the service
        // lookup or the hide call is caught and dropped, so this method never throws.
        try {
            var inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            var currentFocusedView = currentFocus

            inputManager.hideSoftInputFromWindow(currentFocusedView?.getWindowToken(), 0)

        } catch (e: Exception) {

        }
    }

    /**
     * Logged-in state is judged only by whether Cache holds a non-null auth value.
     */
    fun isLogin(): Boolean {
        return Cache.INSTANCE.auth != null
    }

    override fun onAccountSuspended() {
        CustomDialog.showPopUp(this,
            R.drawable.ic_suspended,
            "Oops! Your account is suspended.",
            "Please contact our Customer Service to retrieve your account.",
            "OK",
            false,
            object : DialogInterface.OnDismissListener {
                // An OnDismissListener fires on any dismissal, so the logout path runs however the
                // dialog is closed.
                override fun onDismiss(dialog: DialogInterface?) {

                    removeForLogout()
                }

            })
    }

    override fun onAuthForceUpdate() {
        val loginHeaderTitle = resources.getString(R.string.show_force_update)
        val loginHeaderDesc = resources.getString(R.string.desc_force_update)
        val loginHeaderDBTN = resources.getString(R.string.button_force_update)
        CustomDialog.showPopUp(this,
            R.drawable.ic_force_update,
            loginHeaderTitle,
            loginHeaderDesc,
            loginHeaderDBTN, false,
            object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    // The store link opens and this activity finishes, so the user leaves the
                    // current screen once the update dialog is dismissed.
                    openPridezaPlayStore()
                }

            })
    }

    override fun onAuthRevoked() {
        CustomDialog.showPopUp(this,
            R.drawable.ic_suspended,
            "Your Authorization token is revoked.",
            "Move to authorization screen.",
            "OK",
            false,
            object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {

                    removeForLogout()
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any dialog still shown through CustomDialog so that it does not outlive this
        // activity's window.
        CustomDialog.dismiss()
    }

    override fun onTokenExpired() {
        CustomDialog.showPopUp(this,
            R.drawable.ic_suspended,
            "You dont have access to this feature.",
            "Move to authorization screen.",
            "OK",
            false,
            object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {

                    removeForLogout()
                }

            })
    }

    /**
     * The order of steps is: clear the local cache first, then sign out of Google only if an
     * account is found, then start LoginRegisterActivity with updateToken set to true through
     * finishAllPreviousActivity.
     */
    fun removeForLogout() {
        Cache.INSTANCE.removeForLogout()

        var gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(resources.getString(R.string.google_server_web_client_id))
            .requestEmail()
            .build()

        var mgoogleSignInClient: GoogleSignInClient =
            GoogleSignIn.getClient(this, gso)

        // getLastSignedInAccount returns null when nobody signed in with Google, and run is then
        // skipped. signOut returns a task that is not awaited, so navigation goes ahead at once.
        var account = GoogleSignIn.getLastSignedInAccount(this)
        account?.run {
            mgoogleSignInClient.signOut()
        }

        val intent = Intent(this, LoginRegisterActivity::class.java)
        intent.putExtra("updateToken", true)

        finishAllPreviousActivity(this, intent)

    }

    fun openPridezaPlayStore() {
        val appPackageName =
            packageName // getPackageName() from Context or Activity object
        startActivity(Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=io.prideza")))
        // finish closes this activity right after the store intent is launched.
        finish()
    }

    /**
     * Starts BaseWebView with the url extra and asks for no result; a null url is put as is.
     */
    fun openWebView(it: String?) {
        val intent = Intent(this, BaseWebView::class.java)
        intent.putExtra("url", it)
        startActivity(intent)
    }

    /**
     * flag becomes the request code returned to onActivityResult. An empty loyaltyID or
     * loyaltyName is left out of the extras entirely, so the web view sees the key as absent
     * rather than empty.
     */
    fun openWebViewResult(
        it: String?,
        flag: Int,
        loyaltyID: String = "",
        loyaltyName: String = ""
    ) {
        val intent = Intent(this, BaseWebView::class.java)
        intent.putExtra("url", it)
        if (loyaltyID.isNotEmpty()) {
            intent.putExtra("loyaltyID", loyaltyID)
        }
        if (loyaltyName.isNotEmpty()) {
            intent.putExtra("loyaltyName", loyaltyName)
        }
        startActivityForResult(intent, flag)
    }

    fun renewOneSignalSubscription() {

        // The permission and subscription states are only logged. setSubscription(true) runs only
        // when the user is not already subscribed.
        val oneSignal = OneSignal.getPermissionSubscriptionState()
        Log.d("notif_onesignal", oneSignal.permissionStatus.enabled.toString())
        val isSubscribed = oneSignal.subscriptionStatus.subscribed
        Log.d("is_subscribe_onesignal", isSubscribed.toString())
        if (!isSubscribed)
            OneSignal.setSubscription(true)

        // Each call registers one more observer, and every observer only logs the subscribed flag
        // before and after a change.
        OneSignal.addSubscriptionObserver(object : OSSubscriptionObserver {
            override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges) {
                val from = stateChanges.from
                Log.d("is_onesignal_from", from.subscribed.toString())

                val to = stateChanges.to
                Log.d("is_onesignal_to", to.subscribed.toString())
            }

        })
    }

    @Suppress("DEPRECATION")
    fun setClipboard(
        context: Context,
        text: String
    ) {
        // Below API 11 the text-only ClipboardManager is used; from 11 on, the ClipData one is
        // used. Either way the top pop-up confirms the copy afterwards.
        if (Build.VERSION.SDK_INT < 11) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager
            clipboard.text = text
        } else {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", text)
            clipboard.setPrimaryClip(clip)
        }
        showPopUpMessage("Conversion ID copied")
    }

    fun showErrorMessageFLP(
        msg: String,
        flag: String,
        url: String = "",
        loyaltyID: String = "",
        loyaltyName: String = ""
    ) {
        // The flag "failed", compared ignoring case, selects the failure text, an OK button and a
        // Contact Us button. Any other flag selects the expiration text, a Reconnect button and a
        // Back button.
        val msgDesc = if (flag.equals("failed", ignoreCase = true)) {
            resources.getString(R.string.desc_failed_add_wallet)
        } else {
            resources.getString(R.string.desc_expiration_wallet, "AirAsia BIG membership")
        }
        val msgSecondButton = if (flag.equals("failed", ignoreCase = true)) {
            resources.getString(R.string.btn_ok)
        } else {
            resources.getString(R.string.btn_reconect)
        }
        val listener = View.OnClickListener {

            CustomDialog.dismiss()

            // Only "expired" makes Reconnect do anything beyond dismissing. An unknown flag such
            // as "timeout" gets the expiration layout, but its main button only closes the dialog.
            // The Amplitude event carries the cached profile id and phone, either of which may be
            // null.
            if (flag.equals("expired", ignoreCase = true)) {
                // add properties
                Amplitude.getInstance().logEvent("Tap AirAsia Reconnect button",
                    AmplitudeEvent.getAuthProperties(
                        mapOf(Pair("UserId", Cache.INSTANCE.getProfile?.id),
                            Pair("UserMobilePhone", Cache.INSTANCE.getProfile?.mobilePhone))))
                // Opens url in BaseWebView for a result under request code 16, passing the loyalty
                // extras; empty values are dropped by openWebViewResult.
                openWebViewResult(
                    url,
                    requestFlPRegistration,
                    loyaltyID = loyaltyID,
                    loyaltyName = loyaltyName
                )
            }
        }
        val btnll = if (flag.equals("failed", ignoreCase = true)) {
            resources.getString(R.string.settings_help_center_contact_us)
        } else {
            resources.getString(R.string.btn_back)
        }

        CustomDialog.showPopUpWithNegativeButton(
            this,
            R.drawable.img_transaction_fail,
            msg,
            msgDesc,
            msgSecondButton,
            listener,
            btnll,
            View.OnClickListener {

                CustomDialog.dismiss()

                // Only the failed variant's second button goes on to Contact Us; otherwise the
                // button just closes the dialog.
                if (flag.equals("failed", ignoreCase = true)) {
                    var i = Intent(this, ContactUsActivity::class.java)
                    startActivity(i)
                }
            }
        )
    }

    fun showMessageBusy() {
        val loginHeaderTitle = resources.getString(R.string.label_something_went_wrong)
        val loginHeaderDesc = resources.getString(R.string.label_sorry_inconvenience)
        val loginHeaderDBTN = resources.getString(R.string.btn_ok)
        CustomDialog.showPopUp(
            this,
            R.drawable.img_transaction_fail,
            loginHeaderTitle,
            loginHeaderDesc,
            loginHeaderDBTN
        )
    }

    fun showMessageOffline() {
        val loginHeaderTitle = resources.getString(R.string.label_something_went_wrong)
        val loginHeaderDesc = resources.getString(R.string.label_offline)
        val loginHeaderDBTN = resources.getString(R.string.btn_ok)
        // Unlike showMessageBusy, this call passes two true flags and PopUpNoOpDismiss as the
        // dismiss listener instead of leaving them to CustomDialog's defaults.
        CustomDialog.showPopUp(
            this,
            R.drawable.img_transaction_fail,
            loginHeaderTitle,
            loginHeaderDesc,
            loginHeaderDBTN,
            true,
            PopUpNoOpDismiss,
            true
        )
    }

    fun showMessageOfflineInCalculator() {
        val loginHeaderTitle = resources.getString(R.string.label_something_went_wrong)
        val loginHeaderDesc = resources.getString(R.string.label_offline_calculator)
        val loginHeaderDBTN = resources.getString(R.string.btn_ok)
        CustomDialog.showPopUp(
            this,
            R.drawable.img_transaction_fail,
            loginHeaderTitle,
            loginHeaderDesc,
            loginHeaderDBTN
        )
    }

    fun showMessageRenewTokenManual(
        msg: String,
        body: String,
        card: LoyaltyCard?
    ) {
        val msgDescription = body
        val msgButton = resources.getString(R.string.btn_reconect)
        // Reconnect copies each card field into extras for CustomFormNewCardActivity, with renew
        // set to the string "true". When card is null, every field extra is null. The result comes
        // back under request code 11.
        val listener = View.OnClickListener {

            CustomDialog.dismiss()
            val intent = Intent(this, CustomFormNewCardActivity::class.java)
            intent.putExtra("id", card?.id)
            intent.putExtra("img_url", card?.longLogo)
            intent.putExtra("bg_color", card?.backgroundColor)
            intent.putExtra("text_color", card?.textColor)
            intent.putExtra("unit", card?.unit)
            intent.putExtra("title", card?.getTitle())
            intent.putExtra("name", card?.name)
            intent.putExtra("unique_name", card?.uniqueName)
            intent.putExtra("sign_up_url", card?.signUpLink)
            intent.putExtra("bg_logo", card?.bgLogoUrl)
            intent.putExtra("show_balance", card?.isShowBalance())
            intent.putExtra("wording_note", card?.wordingNote)
            intent.putExtra("renew", "true")
            startNoDuplicateActivityForResult(this, intent, requestNeedToAddAgain)
        }

        val btnll = resources.getString(R.string.btn_back)
        CustomDialog.showPopUpWithNegativeButton(
            this,
            R.drawable.img_transaction_fail,
            msg,
            msgDescription,
            msgButton,
            listener,
            btnll,
            DismissListener
        )
    }

    /**
     * A stateless singleton reused as the Back listener; it only dismisses the shared dialog.
     */
    object DismissListener : View.OnClickListener {
        override fun onClick(view: View) {
            CustomDialog.dismiss()
        }
    }

    fun showMessageServerBusy(message: String) {
        val loginHeaderDBTN = resources.getString(R.string.btn_ok)
        CustomDialog.showPopUp(this,
            R.drawable.img_internet_blank,
            "Server is busy",
            message,
            loginHeaderDBTN)
    }

    fun showPopUpMessage(msg: String) {
        //inflate view
        val custom_view = layoutInflater.inflate(R.layout.dlg_toast_top_success, null)
        // The !! throws if the inflated layout has no toast_message TextView.
        custom_view.findViewById<TextView>(R.id.toast_message)!!.text = msg

        // A new toast is built on each call and placed at the top, stretched horizontally with no
        // offset. It is not stored, so showToast cannot cancel it.
        val toast = Toast(applicationContext)
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.CENTER_HORIZONTAL or Gravity.TOP,
            0,
            0)

        toast.duration = Toast.LENGTH_LONG
        toast.view = custom_view
        toast.show()
    }

    fun showToast(msg: String) {
        // Cancelling the previous toast first means rapid calls replace the shown message instead
        // of queuing behind it.
        toast?.cancel()
        toast = Toast.makeText(this, msg, Toast.LENGTH_LONG)
        toast?.show()
    }

    fun startSupportChat(
        url: String,
        chatId: String?
    ) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            // chatId is encoded into the text parameter, and a null chatId sends empty text. A
            // failure to start the activity, such as no app handling the URL, is caught and only
            // printed.
            i.data = Uri.parse(url + "/?text=" + Uri.encode(chatId.orEmpty()))
            startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
