/*
 * Drives an authentication screen that, after a success event or a fingerprint success, routes a
 * notification payload to the matching screen. onCreate reads the "param" extra. When the activity
 * is not the task root, it routes that payload at once and finishes; in every case it then binds
 * the layout and connects the view model's LiveData to the inner observer classes.
 * routeNotification parses the same JSON later and starts the Home, promo, conversion or
 * membership screens. Card-adding results come back through onActivityResult, told apart by the
 * two request codes.
 */
package io.prideza.features.auth.view

import android.app.TaskStackBuilder
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.amplitude.api.Amplitude
import com.google.gson.Gson
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.ext.startNoDuplicateActivityForResult
import io.prideza.core.injection.promo.Promo
import io.prideza.core.network.SessionListener
import io.prideza.core.network.api.AuthService
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.platform.BaseFingerPrintActivity
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.Cache
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.ActivityLoginPinBinding
import io.prideza.features.auth.otp.OtpViewModel
import io.prideza.features.convert.view.ConvertDetailActivity
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.newcard.model.CheckCardField
import io.prideza.features.newcard.model.LoyaltyCard
import io.prideza.features.newcard.view.CustomFormNewCardActivity
import io.prideza.features.newcard.view.SelectFormNewCardActivity
import io.prideza.features.newcard.view.SelectNewCardActivity
import io.prideza.features.promo.view.PromoDetailActivity
import io.prideza.features.register.view.RegisterOTPActivity
import io.prideza.features.register.viewmodel.RegisterOTPViewModel
import io.prideza.features.settings.view.ContactUsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Overrides BaseFingerPrintActivity's onAuthenticationSuccessful and onAuthenticationCancelled
 * hooks below; the binding type parameter gives the typed binding used after bindView.
 */
class LoginPinWithFingerprintActivity : BaseFingerPrintActivity<ActivityLoginPinBinding>() {

    //Properties
    private var loyaltyId = 0
    /**
     * Created on first access and scoped to this activity by ViewModelProviders, so it survives
     * configuration changes; onCreate may use it before bindView when the param carries an id.
     */
    private val viewModel by lazy {
        ViewModelProviders
            .of(this)
            .get(OtpViewModel::class.java)
    }

    /**
     * Set only by the url branch of CheckCardObserver and null otherwise; the web-view result
     * handler needs it.
     */
    private var loyaltyCard: LoyaltyCard? = null
    /**
     * Epoch millis of the last back press; because it starts at 0, the first press always shows
     * the toast instead of closing.
     */
    private var lastBackPressTime: Long = 0

    //Set when the login succeeded, so a successful fingerprint routes the notification
    private var pendingNavigation = false

    //Param to handle messages
    private var paramJson: String? = ""

    /**
     * For resolve activity
     */
    private val addCardRequestCode = 11
    /**
     * Request codes 11 and 16 let onActivityResult tell the add-card screen's result apart from
     * the web view's.
     */
    private val webViewRequestCode = 16

    // Views
    inner class FinishClick : View.OnClickListener {
        /**
         * Closes only this activity; used by the close button, which is visible only when not
         * logged in.
         */
        override fun onClick(v: View?) = finish()
    }

    inner class SendPinResetClick : View.OnClickListener {
        override fun onClick(v: View?) {
            // Requests a forgot-PIN OTP for the phone number and area code held by the view model.
            // The call runs on the IO scheduler and is observed on the main thread. onRequestStart
            // and onRequestFinish bracket it, so the loading LiveData toggles the dialog. The
            // observer is registered with the view model's composite disposable. The try only
            // catches exceptions thrown while building the chain; errors emitted by the request
            // reach the observer instead.
            try {
                AuthService
                    .AuthServiceHolder
                    .getAuthService()
                    .requestForgotPinOtp(viewModel.getPhoneNumber(), viewModel.getCodeArea())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewModel.onRequestStart() }
                    .doFinally { viewModel.onRequestFinish() }
                    .subscribe(viewModel.LoyaltyCompletableObserver(viewModel.compositeDisposable))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Mirrors the view model's loading flag: true shows the shared LoadingDialog, false dismisses
     * it.
     */
    inner class LoadingObserver : Observer<Boolean> {
        override fun onChanged(flag: Boolean) {
            if (flag)
                LoadingDialog.show(this@LoginPinWithFingerprintActivity)
            else
                LoadingDialog.dismiss()
        }
    }

    inner class ErrorObserver : Observer<ErrorResponse> {
        override fun onChanged(errorMessage: ErrorResponse) {
            // Passes the error code to SessionListener's dispatcher first, then toasts the
            // message, falling back to a fixed text when the message is null.
            SessionListener.Dispatcher
                .dispatchError(this@LoginPinWithFingerprintActivity, errorMessage.code)
            showToast(errorMessage.message ?: "Something wrong.")
        }
    }

    /**
     * Fires on expiredEvent and ignores its payload, showing a popup whose only button opens the
     * contact screen.
     */
    inner class SuspendedObserver : Observer<Any> {
        override fun onChanged(bundle: Any?) {
            CustomDialog.showPopUpWithNegativeButton(
                ctx = this@LoginPinWithFingerprintActivity,
                imageId = R.drawable.ic_suspended,
                title = "Oops! Your account is suspended.",
                body = "Please contact our Customer Service to retrieve your account.",
                btnPositive = "Contact US",
                btnPositiveListener = ContactUsClick()
            )

        }

        inner class ContactUsClick : View.OnClickListener {
            override fun onClick(v: View?) {
                // Dismisses the popup before opening ContactUsActivity; this activity stays on the
                // stack under it.
                CustomDialog.dismiss()
                val intent = Intent(this@LoginPinWithFingerprintActivity, ContactUsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Fires on successEvent. It first marks navigation as pending, so a later fingerprint success
     * routes too. It then opens the promo passed in the "promo" extra, or routes the notification
     * param when that extra is missing.
     */
    inner class PromoObserver : Observer<Any> {
        override fun onChanged(t: Any?) {
            pendingNavigation = true

            // as? yields null for a missing extra or for a Parcelable of another type, and both
            // cases fall to the else branch.
            when (val promo = intent.getParcelableExtra<Parcelable>("promo") as? Promo) {
                //If Promo Exist
                is Promo -> openPromoDetail(promo)
                else -> routeNotification()
            }

        }
    }

    inner class RegisterOtpObserver : Observer<Any> {
        override fun onChanged(t: Any?) {
            Intent(this@LoginPinWithFingerprintActivity, RegisterOTPActivity::class.java).apply {
                // The state tells RegisterOTPActivity which forgot-PIN flow started it:
                // FROM_FORGOT_PIN_LOGIN when loggedIn, FROM_FORGOT_PIN otherwise.
                putExtra(
                    "state",
                    if (viewModel.loggedIn) RegisterOTPViewModel.State.FROM_FORGOT_PIN_LOGIN
                    else RegisterOTPViewModel.State.FROM_FORGOT_PIN
                )
                startNoDuplicateActivity(this@LoginPinWithFingerprintActivity, this)
            }
        }
    }

    /**
     * Builds popup text from the error code. The defaults are the server message and a Whoops
     * title, and each branch overrides them. Codes 40100, 40107 and 40117 clear isPopUp, so they
     * show no dialog here; 40100 and 40117 call the base class's onTokenExpired and onAuthRevoked
     * instead. Every other code shows a popup that finishes this activity when dismissed.
     */
    inner class ErrorDialogObserver : Observer<ErrorResponse> {
        override fun onChanged(errorResponse: ErrorResponse) {
            var title = "Whoops"
            var message = errorResponse.message ?: "Whoops"
            var buttonTitle = ""
            var imageRes = -1
            var isPopUp = true
            when (errorResponse.code) {
                40100 -> {
                    // Runs before any text is chosen; no popup follows for this code.
                    onTokenExpired()
                    buttonTitle = "BACK"
                    imageRes = R.drawable.ic_num_registered
                    isPopUp = false
                }
                40107 -> {
                    buttonTitle = "BACK"
                    imageRes = R.drawable.ic_num_registered
                    isPopUp = false
                }
                40109 -> {
                    title = "Your OTP code has expired"
                    message = "Please Try Again"
                    buttonTitle = "OK"
                    imageRes = R.drawable.img_expired
                }
                40117 -> {
                    onAuthRevoked()
                    buttonTitle = "BACK"
                    imageRes = R.drawable.ic_num_registered
                    isPopUp = false
                }
                40111,
                40108 -> {
                    // Both codes share one branch, and the title is picked by code: 40108 gives
                    // the wrong-code text, 40111 the request-limit text.
                    title =
                        if (errorResponse.code == 40108) "You've enter wrong code\nfor 5 times" else "You've request OTP more\nthan 5 times"
                    message = "Please Try Again\nin the next 1 x 24 hours"
                    buttonTitle = "BACK"
                    imageRes = R.drawable.ic_num_registered
                }
                else -> {
                    // When the message is non-null, it is also toasted with its code before the
                    // generic popup.
                    errorResponse.message?.apply {
                        showToast("msg : $this , code : ${errorResponse.code}")
                    }
                    message = "Please Try Again"
                    buttonTitle = "TRY AGAIN"
                    imageRes = R.drawable.img_transaction_fail
                }
            }

            // Example: code 40109 arrives here with its expired title, Please Try Again, OK and
            // img_expired; dismissing the popup then finishes the activity.
            if (isPopUp) CustomDialog.showPopUp(
                this@LoginPinWithFingerprintActivity,
                imageRes,
                title,
                message,
                buttonTitle,
                dismissListener = FinishOnDismiss()
            )

        }

        /**
         * Ties dismissal of the error popup to finishing this activity, so closing the dialog in
         * any way also closes the screen.
         */
        inner class FinishOnDismiss : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                finish()
            }
        }
    }

    inner class CheckCardObserver : Observer<CheckCardField> {
        /**
         * Branches on the type of the first card form field, compared in lower case. "url" opens a
         * web view for a result; any other type opens a form screen. first() throws on an empty
         * field list, and name!! throws when the loyalty has no name.
         */
        override fun onChanged(checkCardField: CheckCardField) {
            val loyalty = checkCardField.loyaltyData

            when (checkCardField.cardFormField.first().type?.lowercase()) {
                "url" -> {
                    // Kept for onActivityResult, which saves the card under this loyalty's id.
                    loyaltyCard = loyalty
                    // loyaltyID comes from the loyaltyId field, which only the addmembership param
                    // sets; without that param the value sent is 0. The result returns to
                    // onActivityResult under webViewRequestCode.
                    openWebViewResult(
                        it = checkCardField.cardFormField.first().url,
                        flag = webViewRequestCode,
                        loyaltyID = loyaltyId.toString(),
                        loyaltyName = loyalty.name!!
                    )
                }
                else -> {
                    // Only the loyalty whose uniqueName is "traveloka" gets
                    // SelectFormNewCardActivity; all others get CustomFormNewCardActivity.
                    val form = when (loyalty.uniqueName) {
                        "traveloka" -> SelectFormNewCardActivity::class.java
                        else -> CustomFormNewCardActivity::class.java
                    }
                    // Logs an Amplitude event with the loyalty's id and name before the form
                    // opens.
                    Amplitude.getInstance().logEvent(
                        "Tap Next button in Choose Membership to be added",
                        AmplitudeEvent.getAuthProperties(
                            params = mapOf(
                                "Loyalty ID" to loyalty.id,
                                "Loyalty Name" to loyalty.name
                            )
                        )
                    )
                    val intent = SelectNewCardActivity.formIntent(this@LoginPinWithFingerprintActivity, loyalty, form)
                    // Started for a result so that onActivityResult can close this screen once the
                    // card is added.
                    startNoDuplicateActivityForResult(
                        this@LoginPinWithFingerprintActivity,
                        intent,
                        addCardRequestCode
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the extra is absent, replacing the "" default;
        // routeNotification later treats null and blank alike.
        paramJson = intent.getStringExtra("param")

        if (!paramJson.isNullOrBlank()) {

            //Handling Message Param
            if(!isTaskRoot) {
                // This branch runs when this activity is not the task root, and it routes the
                // payload at once instead of waiting for authentication. JSONObject throws on
                // malformed text, and get throws when "type" is missing; neither is caught here.
                val jsoParam= JSONObject(paramJson)
                val type:String = jsoParam["type"].toString()

                // optString returns "" for a missing id, so resendOtp runs only when the payload
                // has an id; a non-numeric id throws from toInt and is not caught.
                if(jsoParam.optString("id")!="")
                    viewModel.resendOtp(jsoParam["id"].toString().toInt())

                when (type) {
                    "promo","promotion"-> {
                        try {
                            // A missing or non-numeric promo_id ends in the catch and shows a
                            // toast instead of opening the detail.
                            val promoID = jsoParam["promo_id"].toString().toInt()
                            Intent(this, PromoDetailActivity::class.java).apply {
                                putExtra("id", promoID)
                                putExtra("fromNotification", true)
                                startActivity(this)
                            }

                        } catch (e: Exception) {
                            showToast("Notification data is empty.")
                        }
                    }
                    "conversion"-> {
                        try {
                            val convertId = jsoParam["transaction_id"].toString().toInt()
                            Intent(this, ConvertDetailActivity::class.java).apply {
                                putExtra("id", convertId)
                                putExtra("fromList", true)
                                startActivity(this)
                            }
                        } catch (e: Exception) {
                            showToast("Notification data is empty.")
                        }
                    }
                    "addmembership"->
                    {
                        try {
                            // Stores the loyalty id in the field and in Cache, then hands Home a
                            // new param. For example, loyalty_id 5 gives
                            // {"type":"wallet","loyalty_id":"5"}, with the id as a string.
                            loyaltyId=jsoParam["loyalty_id"].toString().toInt()
                            Cache.INSTANCE.saveFormInitiated(true,loyaltyId)

                            val param:String= JSONObject(mapOf(
                                "type" to "wallet",
                                "loyalty_id" to "$loyaltyId"
                            )).toString()

                            Intent(this, HomeActivity::class.java).apply {
                                putExtra("param",param)
                                // CLEAR_TOP removes any activities above an existing HomeActivity
                                // in the task before it is shown.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(this)
                            }

                        } catch (e: Exception) {
                            showToast("Id is empty.")
                        }
                    }
                    "gotomembership"-> {
                        try {
                            // Flags the membership screen in Cache and sends Home a param whose
                            // type is "screen".
                            Cache.INSTANCE.saveScreenInitiated(true)

                            val param:String= JSONObject(mapOf(
                                "type" to "screen"
                            )).toString()

                            Intent(this, HomeActivity::class.java).apply {
                                putExtra("param",param)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(this)
                            }

                        } catch (e: Exception) {
                            showToast("Id is empty.")
                        }
                    }
                    else -> {
                        // Any other type opens Home with the updateFCMToken flag.
                        Intent(this, HomeActivity::class.java).apply {
                            putExtra("updateFCMToken", true)
                            startActivity(this)
                        }
                    }
                }

                // finish only schedules closing, so onCreate still goes on to bind the view and
                // register observers below.
                finish()
            }else{
                //Redirect to LoginRegisterActivity when not logged in
                if (!isLogin() && isTaskRoot) {
                    // When this activity is the task root with a payload and no login, the user
                    // goes to LoginRegisterActivity and this screen closes.
                    startActivity(Intent(this, LoginRegisterActivity::class.java))
                    finish()
                }
            }
        }

        // Reached on every path, including those above that called finish.
        bindView(R.layout.activity_login_pin)

        // The extra defaults to true, so callers must pass false to mark the not-logged-in flow.
        // This flag drives the close button, the OTP state, routing and the fingerprint cache
        // updates.
        viewModel.loggedIn = intent.getBooleanExtra("isNotFromLogin", true)

        binding.forgotPinButton.setOnClickListener(SendPinResetClick())

        binding.fingerPrint.run {
            // The fingerprint view stays hidden, and its click does nothing.
            visibility = View.INVISIBLE
            setOnClickListener(NoOpClick.instance)
        }

        binding.closeButton.run {
            // Visible only when loggedIn is false.
            visibility = if (!viewModel.loggedIn) View.VISIBLE else View.INVISIBLE

            setOnClickListener(FinishClick())
        }

        // Gives the layout's data binding the view model before the observers are attached.
        binding.setViewModel(viewModel)

        // Each observer is bound to this activity's lifecycle, so it fires only while the activity
        // is at least started and is removed on destroy.
        viewModel.loading.observe(this, LoadingObserver())
        viewModel.errorResponse.observe(this, ErrorObserver())
        viewModel.expiredEvent.observe(this, SuspendedObserver())

        viewModel.successEvent.observe(this, PromoObserver())

        viewModel.completeEvent.observe(this, RegisterOtpObserver())

        viewModel.errorLiveData.observe(this, ErrorDialogObserver())

        viewModel.checkCardResult.observe(this, CheckCardObserver())
    }

    /**
     * The companion holds one shared instance, so every view using it gets the same listener.
     */
    private class NoOpClick : View.OnClickListener {
        companion object {
            val instance = LoginPinWithFingerprintActivity.NoOpClick()
        }

        override fun onClick(v: View) {
            val sdkInt = Build.VERSION.SDK_INT
        }
    }

    override fun onAuthenticationSuccessful() {
        // Calls the base handler first. It then routes the notification when a success event has
        // arrived or the user is logged in, and finally records in Cache that fingerprint is
        // enabled. The cache write runs even after routing has called finish. pendingNavigation is
        // not cleared here.
        super.onAuthenticationSuccessful()

        // Either flag routes the notification, and it is routed at most once.
        if (pendingNavigation || viewModel.loggedIn)
            routeNotification()

        Cache.INSTANCE.saveFingerPrint(true)
    }

    override fun onAuthenticationCancelled() {
        super.onAuthenticationCancelled()
        // Only the not-logged-in flow clears the saved fingerprint setting; a logged-in user keeps
        // it.
        if (!viewModel.loggedIn) Cache.INSTANCE.saveFingerPrint(false)
    }

    override fun onBackPressed() {
        // Two presses within 2000 ms close the screen. Example: presses at 10,000 and 11,500 ms
        // finish, since 12,000 > 11,500; a later press at 14,000 only toasts again. The base
        // handler is never called, and the timestamp updates either way.
        val currentTime = System.currentTimeMillis()
        if (lastBackPressTime + 2000 > currentTime) {
            finish()
        } else Toast.makeText(this, "Tap again to close apps", Toast.LENGTH_LONG).show()

        lastBackPressTime = currentTime
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //Request code from addCardActivity
        if(requestCode == addCardRequestCode){
            // A missing data intent counts as isAddAgain false.
            val isAddAgain = data?.getBooleanExtra("isAddAgain", false) ?: false
            // Only a successful add without isAddAgain passes RESULT_OK back to this screen's
            // caller and closes it; otherwise the user stays here.
            if(resultCode == RESULT_OK && !isAddAgain){
                setResult(RESULT_OK)
                finish()
            }
        }else if(requestCode == webViewRequestCode && resultCode == RESULT_OK){
            val reference = data?.getStringExtra("reference")
            // An empty or missing reference skips saving.
            if (!reference.isNullOrEmpty()) {

                // Throws when CheckCardObserver recorded no url card.
                val loyaltyId = loyaltyCard?.id ?: throw NullPointerException()
                // Writes into the view model's shared requestParams map, so any entries already
                // there are sent too. With reference abc and card id 7, the body includes
                // reference abc and loyalty_id 7.
                viewModel.requestParams["reference"] = reference
                viewModel.requestParams["loyalty_id"] = loyaltyId
                val mJson: String = Gson().toJson(viewModel.requestParams)
                // Gson serialises the map, which is then sent as an application/json body.
                val requestBody = RequestBody.create(
                    MediaType.parse("application/json"),
                    mJson
                )
                // Uses the same loading bracket and disposable registration as the forgot-PIN
                // request; the view model's LoyaltyCardObserver handles the outcome.
                viewModel.api.saveLoyaltyCard(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewModel.onRequestStart() }
                    .doFinally { viewModel.onRequestFinish() }
                    .subscribe(viewModel.LoyaltyCardObserver(viewModel.compositeDisposable))
            }
        }
    }

    /**
     * Routes paramJson after authentication. A null or blank value goes home with the stack
     * cleared; otherwise it uses the same type dispatch as onCreate and then finishes. Inside the
     * JSONObject apply, this is the JSONObject, so references to the activity need the labelled
     * this@ form.
     */
    private fun routeNotification(){
        paramJson?.apply {
            if (this.isBlank()) goHomeAndClearStack()
            else{
                // Parsing errors and a missing type are not caught here and propagate to the
                // caller.
                JSONObject(this).apply {
                    val type: String = this["type"].toString()
                    if(this.optString("id")!="")
                        viewModel.resendOtp(this["id"].toString().toInt())

                    when(type){
                        "addmembership"->
                        {
                            try {
                                loyaltyId=this["loyalty_id"].toString().toInt()
                                Cache.INSTANCE.saveFormInitiated(true,loyaltyId)
                                val param:String= JSONObject(mapOf(
                                    "type" to "wallet",
                                    "loyalty_id" to "$loyaltyId"
                                )).toString()

                                Intent(this@LoginPinWithFingerprintActivity,HomeActivity::class.java).apply {
                                    putExtra("param",param)
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }.run {
                                    startActivity(this)
                                }
                            } catch (e: Exception) {
                                showToast("Id is empty.")
                            }
                        }
                        "promo","promotion"->
                        {
                            try {
                                val promoID = this["promo_id"].toString().toInt()
                                Intent(this@LoginPinWithFingerprintActivity, PromoDetailActivity::class.java).apply {
                                    putExtra("fromNotification", true)
                                    putExtra("id", promoID)
                                }.run {
                                    // Unlike onCreate, the promo and conversion branches build a
                                    // back stack from the target's declared parent, so Back
                                    // returns to that parent instead of leaving.
                                    val taskStackBuilder = TaskStackBuilder.create(this@LoginPinWithFingerprintActivity)
                                    taskStackBuilder.addNextIntentWithParentStack(this)
                                    taskStackBuilder.startActivities()
                                }
                            } catch (e: Exception) {
                                showToast("Notification data is empty.")
                            }
                        }
                        "conversion"->
                        {
                            try {
                                // A missing or non-numeric transaction_id ends in the catch toast.
                                val convertId: Int? = this["transaction_id"].toString().toInt()
                                Intent(this@LoginPinWithFingerprintActivity, ConvertDetailActivity::class.java).apply {
                                    putExtra("fromList", true)
                                    putExtra("id", convertId)
                                }.run {
                                    val taskStackBuilder = TaskStackBuilder.create(this@LoginPinWithFingerprintActivity)
                                    taskStackBuilder.addNextIntentWithParentStack(this)
                                    taskStackBuilder.startActivities()
                                }
                            } catch (e: Exception) {
                                showToast("Notification data is empty.")
                            }
                        }
                        "gotomembership"->
                        {
                            try {
                                Cache.INSTANCE.saveScreenInitiated(true)

                                val param:String= JSONObject(mapOf(
                                    "type" to "screen"
                                )).toString()

                                Intent(this@LoginPinWithFingerprintActivity,HomeActivity::class.java).apply {
                                    putExtra("param",param)
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }.run {
                                    startActivity(this)
                                }
                            } catch (e: Exception) {
                                showToast("Id is empty.")
                            }
                        }
                        else -> {
                            Intent(this@LoginPinWithFingerprintActivity,HomeActivity::class.java).apply {
                                putExtra("updateFCMToken", true)
                            }.run{
                                startActivity(this)
                            }
                        }
                    } // :: When Statement
                } // : JSONObject
                // Runs after every branch, including those whose catch only showed a toast.
                finish()
            }
        } ?: goHomeAndClearStack()
    }

    private fun goHomeAndClearStack(){
        // Opens Home with the FCM token flag through finishAllPreviousActivity; used for null or
        // blank params and when opening a promo fails.
        Intent(this,HomeActivity::class.java).apply {
            putExtra("updateFCMToken", true)
        }.run{
            finishAllPreviousActivity(this)
        }
    }

    private fun openPromoDetail(promo: Promo){
        // Opens the detail for a Promo already taken from the launch intent, with a parent back
        // stack as in routeNotification. If building or starting it throws, it toasts and falls
        // back to Home. This path does not call finish itself.
        try {

            Intent(this, PromoDetailActivity::class.java).apply {
                putExtra("fromNotification", true)
                putExtra("id", promo.id)
            }.run {
                val taskStackBuilder = TaskStackBuilder.create(this@LoginPinWithFingerprintActivity)
                taskStackBuilder.addNextIntentWithParentStack(this)
                taskStackBuilder.startActivities()
            }
        } catch (e: Exception) {
            showToast("Promo data is empty.")
            goHomeAndClearStack()
        }
    }

}
