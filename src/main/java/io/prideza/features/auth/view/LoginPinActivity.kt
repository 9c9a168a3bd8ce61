/*
 * Handles the PIN login screen: a CodeInputViewModel does the checking, and this activity observes
 * its LiveData streams in onCreate to show loading, error pop-ups and the next screen. The "state"
 * extra decides what a successful PIN leads to. By default it goes home. From edit profile, it
 * instead asks the user to verify a new number, sends an OTP and opens RegisterOTPActivity for a
 * result, which onActivityResult passes back before finishing. Forgot PIN requests an OTP and
 * opens the OTP screen. lastBackPressTime is shared by both back paths, and requestCode links the
 * launch for result with its answer.
 */
package io.prideza.features.auth.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.network.SessionListener
import io.prideza.core.network.api.AuthService
import io.prideza.core.network.api.MemberService
import io.prideza.core.network.request.RegisterHelper
import io.prideza.core.platform.BaseActivity
import io.prideza.core.platform.BaseViewModel
import io.prideza.core.utils.Cache
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.LoginPinBinding
import io.prideza.features.auth.otp.CodeInputViewModel
import io.prideza.features.auth.otp.ResentCompletable
import io.prideza.features.auth.otp.SentCompletable
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.register.view.RegisterOTPActivity
import io.prideza.features.register.viewmodel.RegisterOTPViewModel
import io.prideza.features.settings.view.ContactUsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginPinActivity : BaseActivity<LoginPinBinding>() {

    /**
     * Created lazily on first access in onCreate, then reused by every observer and request below.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(CodeInputViewModel::class.java) }
    /**
     * Epoch millis of the previous back tap. Starting at 0 means 0 + 2000 is never later than now,
     * so the first tap always shows the toast.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Tags only the RegisterOTPActivity launched from sentEvent, so onActivityResult can ignore
     * other results.
     */
    private val requestCode = 11

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For the OTP screen's result, RESULT_OK is passed on to this screen's caller, and this
        // screen finishes whatever the result, so a cancelled OTP also closes the login.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    // A second tap within two seconds closes the screen.
    override fun onBackPressed() {
        // For example, a tap at 10000 then one at 11500 closes the screen because 12000 > 11500,
        // while a second tap at 12500 only shows the toast again. The time is saved after either
        // branch, so each toast starts a fresh two-second window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finish()
        } else {
            Toast.makeText(this, "Tap again to close apps", Toast.LENGTH_LONG).show()
        }
        lastBackPressTime = System.currentTimeMillis()
    }

    // Requests an OTP for the new number stored during registration.
    private fun verifyNewNumber() {
        CustomDialog.dismiss()
        // A missing phone or area code throws before any request is sent.
        val phone = RegisterHelper.INSTANCE.registerData?.phone ?: throw Exception("Phone Number is Empty")
        val codeArea = RegisterHelper.INSTANCE.registerData?.codeArea ?: throw Exception("Code Area is Empty")
        // The number is sent as area code followed by phone, for example "+62" + "812…". Loading
        // shows on subscribe, and onRequestFinish runs on completion or error. The outcome goes to
        // SentCompletable with the view model's composite disposable.
        MemberService.MemberServiceHolder.getMemberService().sendUpdateOtp(codeArea + phone, codeArea)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.showLoading() }
                .doFinally { viewModel.onRequestFinish() }
                .subscribe(SentCompletable(viewModel, viewModel.compositeDisposable))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindView(R.layout.activity_login_pin_no_fingerprint)
        // A missing or wrong-typed extra makes the cast throw, so the catch falls back to TO_HOME.
        viewModel.destination = try {
            intent.getSerializableExtra("state") as CodeInputViewModel.NavigationTarget
        } catch (e: Exception) {
            CodeInputViewModel.NavigationTarget.TO_HOME
        }

        binding.forgotPinButton.setOnClickListener {
            // The phone number must be in the cached profile or the click throws. The area code
            // falls back to "+62".
            val phone = Cache.INSTANCE.getProfile?.replacedPhoneNumber ?: throw Exception("Cache Phone is empty")
            val areaCode = Cache.INSTANCE.getProfile?.phoneAreaCode ?: "+62"
            AuthService.AuthServiceHolder.getAuthService().requestForgotPinOtp(phone, areaCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewModel.showLoading() }
                    .doFinally { viewModel.onRequestFinish() }
                    .subscribe(ResentCompletable(viewModel, viewModel.compositeDisposable))
        }

        binding.backButton.setOnClickListener {
            // Same double-tap rule as onBackPressed, sharing the same timestamp.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                finish()
            } else {
                Toast.makeText(this, "Tap again to close apps", Toast.LENGTH_LONG).show()
            }
            lastBackPressTime = System.currentTimeMillis()

        }

        binding.setViewModel(viewModel)

        // isLoading!! assumes the loading stream never posts null.
        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading!!) {
                LoadingDialog.show(this)
            } else {
                LoadingDialog.dismiss()
            }
        })
        (viewModel as BaseViewModel).errorResponse.observe(this, Observer { response ->
            SessionListener.Dispatcher.dispatchError(this, response.code)
            showToast(response?.message ?: "Something wrong.")
        })
        viewModel.errorResponse.observe(this, Observer { response ->

            val title: String
            // The body defaults to the server message. Only some branches replace it, while title,
            // button and icon are vals that every branch must assign.
            var body: String = response!!.message ?: "Whoops"
            val button: String
            val icon: Int
            var show = true

            var listener = DialogInterface.OnDismissListener {
                CustomDialog.dismiss()
            }

            // 40100 and 40117 hand off to onTokenExpired and onAuthRevoked with no pop-up. 40107
            // is silent. 40108 and 40111 are lockouts. 40109 is an expired code. Any other code
            // shows the raw message and code as a toast, then a generic pop-up.
            when (response.code) {
                40100 -> {
                    show = false
                    onTokenExpired()
                    title = "Whoops"
                    button = "BACK"
                    icon = R.drawable.ic_num_registered
                }
                40108, 40111 -> {
                    title = if (response.code == 40108) "You've enter wrong code\nfor 5 times" else "You've request OTP more\nthan 5 times"
                    // Dismissing the lockout pop-up closes this screen, not just the dialog.
                    listener = DialogInterface.OnDismissListener { finish() }
                    body = "Please Try Again\nin the next 1 x 24 hours"
                    button = "BACK"
                    icon = R.drawable.ic_num_registered
                }
                40109 -> {
                    title = "Your OTP code has expired"
                    body = "Please Try Again"
                    button = "OK"
                    icon = R.drawable.img_expired
                }
                40107 -> {
                    show = false
                    title = "Whoops"
                    button = "BACK"
                    icon = R.drawable.ic_num_registered
                }
                40117 -> {
                    show = false
                    onAuthRevoked()
                    title = "Whoops"
                    button = "BACK"
                    icon = R.drawable.ic_num_registered
                }
                else -> {
                    response.message?.run {
                        showToast("msg : " + this + " , code : " + response.code)
                    }
                    title = "Whoops"
                    body = "Please Try Again"
                    button = "TRY AGAIN"
                    icon = R.drawable.img_transaction_fail
                }
            }
            // Branches with show = false still assign title, button and icon only to satisfy
            // definite assignment.
            if (show) {
                CustomDialog.showPopUp(this@LoginPinActivity, icon, title, body, button, dismissListener = listener)
            }
            return@Observer
        })
        viewModel.sentEvent.observe(this, Observer {
            val intent = Intent(this@LoginPinActivity, RegisterOTPActivity::class.java)
            intent.putExtra("state", RegisterOTPViewModel.State.FROM_EDIT_PROFILE)
            // Launched for a result, so the OTP screen's outcome returns through onActivityResult
            // and closes this screen.
            startActivityForResult(intent, requestCode)
        })
        viewModel.resentEvent.observe(this, Observer {
            val intent = Intent(this@LoginPinActivity, RegisterOTPActivity::class.java)
            intent.putExtra("state", RegisterOTPViewModel.State.FROM_FORGOT_PIN_LOGIN)
            // The forgot-PIN flow opens the OTP screen without waiting for a result.
            startNoDuplicateActivity(intent)
        })
        viewModel.verifiedEvent.observe(this, Observer {
            // Each branch's outer braces form a block, and the inner braces are the lambda that
            // the block returns. That lambda is then run by done.invoke().
            val done: () -> Unit =
                    when (viewModel.destination) {
                        CodeInputViewModel.NavigationTarget.FROM_EDIT_PROFILE ->
                            {
                                {
                                    // VERIFY calls verifyNewNumber, which dismisses this pop-up
                                    // before sending the OTP.
                                    CustomDialog.showPopUpWithNegativeButton(
                                            this,
                                            R.drawable.ic_num_registered,
                                            "We need to verify your new number",
                                            btnPositive = "VERIFY",
                                            btnPositiveListener = View.OnClickListener {
                                                verifyNewNumber()
                                            }
                                    )
                                }
                            }
                        else ->
                            {
                                {
                                    // The updateFCMToken flag goes to HomeActivity, and the intent
                                    // is handed to finishAllPreviousActivity.
                                    val intent = Intent(this, HomeActivity::class.java)
                                    intent.putExtra("updateFCMToken", true)
                                    finishAllPreviousActivity(intent)
                                }
                            }
                    }
            done.invoke()
        })
        viewModel.expiredEvent.observe(this, Observer {
            // A suspended account gets a pop-up whose Contact US button dismisses it and opens
            // ContactUsActivity. This screen stays underneath.
            CustomDialog.showPopUpWithNegativeButton(this,
                    R.drawable.ic_suspended,
                    "Oops! Your account is suspended.",
                    "Please contact our Customer Service to retrieve your account.",
                    "Contact US",
                    View.OnClickListener {
                        CustomDialog.dismiss()
                        val intent = Intent(this, ContactUsActivity::class.java)
                        startActivity(intent)
                    }
            )

        })
    }
}
