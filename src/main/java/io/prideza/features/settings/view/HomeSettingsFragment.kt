/*
 * Runs the settings tab: its rows start other screens, the web pages, Facebook or Google sign-in,
 * or an unlink dialog, and the Link and Unlink labels follow the cached profile. Link and unlink
 * results, and a return from profile editing, make reloadProfile fetch the server's profile. That
 * profile goes into the cache and the host activity, and then the labels are redrawn. Results of
 * the screens this tab starts come back through onActivityResult, which passes each one to the
 * Facebook callback manager first and then sorts it by request code.
 */
package io.prideza.features.settings.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.prideza.R
import io.prideza.core.network.SessionListener
import io.prideza.core.network.api.MemberService
import io.prideza.core.network.rx.ResponseSingle
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.Cache
import io.prideza.core.utils.Constants
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.AccountSettingsBinding
import io.prideza.features.home.model.Profile
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.notification.view.NotificationSettingsActivity
import io.prideza.features.settings.viewmodel.HomeSettingsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The settings tab: account (profile, Facebook and Google link), security (PIN), help (FAQ,
 * contact us), other (notifications, terms, privacy, about), logout and the app version.
 */
class HomeSettingsFragment : Fragment() {

    /**
     * The three request codes tell onActivityResult which started screen is returning.
     */
    private val requestGoogleSignIn = 11
    private val requestEditProfile = 12
    private val requestChangePin = 13

    /**
     * Set in onCreateView; initBinding, row and showSocialStatus read it only after that.
     */
    private lateinit var binding: AccountSettingsBinding

    private val viewModel: HomeSettingsViewModel by lazy {
        ViewModelProviders.of(this).get(HomeSettingsViewModel::class.java)
    }
    /**
     * Created on first use; subscribeUI registers the Facebook callback on it, and
     * onActivityResult feeds it every result.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Requires the tab to sit in a BaseActivity; any other activity makes this cast throw.
     */
    private val host: BaseActivity<*>
        get() = requireActivity() as BaseActivity<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_settings, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        subscribeUI()
    }

    /**
     * The labels are redrawn from the cache on each resume, so a link changed elsewhere shows when
     * the tab returns.
     */
    override fun onResume() {
        super.onResume()
        showSocialStatus()
    }

    /**
     * Finds a row inside one section layout; a missing id fails here at once through the non-null
     * assertion.
     */
    private fun row(section: View, id: Int): TextView = section.findViewById<TextView>(id)!!

    private fun initBinding() {
        row(binding.viewAccount, R.id.editProfile).setOnClickListener {
            startActivityForResult(Intent(requireContext(), ProfileEditActivity::class.java), requestEditProfile)
        }
        row(binding.viewAccount, R.id.connectToFacebook).setOnClickListener {
            // A null or empty fbId in the cached profile means not linked, so the tap starts
            // Facebook login; otherwise it asks to unlink.
            if (Cache.INSTANCE.getProfile?.fbId.isNullOrEmpty()) {
                LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
            } else {
                // Social type 1 is Facebook here and 2 is Google, as passed to unlinkSocialMedia.
                confirmUnlink(R.drawable.ic_facebook, 1)
            }
        }
        row(binding.viewAccount, R.id.connectToGoogle).setOnClickListener {
            if (Cache.INSTANCE.getProfile?.gId.isNullOrEmpty()) {
                // The sign-in asks for an ID token for the server's web client id, plus the
                // e-mail.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(resources.getString(R.string.google_server_web_client_id))
                    .requestEmail()
                    .build()
                startActivityForResult(GoogleSignIn.getClient(requireActivity(), gso).signInIntent, requestGoogleSignIn)
            } else {
                confirmUnlink(R.drawable.ic_google, 2)
            }
        }
        row(binding.viewSecurity, R.id.changePin).setOnClickListener {
            startActivityForResult(Intent(requireContext(), ChangePinActivity::class.java), requestChangePin)
        }
        row(binding.viewHelp, R.id.faq).setOnClickListener { openPage("faq") }
        row(binding.viewHelp, R.id.contactUs).setOnClickListener {
            startActivity(Intent(requireContext(), ContactUsActivity::class.java))
        }
        row(binding.viewOther, R.id.notification).setOnClickListener {
            startActivity(Intent(requireContext(), NotificationSettingsActivity::class.java))
        }
        row(binding.viewOther, R.id.termsOfService).setOnClickListener { openPage("t&c") }
        row(binding.viewOther, R.id.privacyPolicy).setOnClickListener { openPage("privacy") }
        row(binding.viewOther, R.id.about).setOnClickListener {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }
        // Logout is handled by the host activity.
        binding.logoutBtn.setOnClickListener { host.removeForLogout() }

        val context = requireContext()
        // The version shown is the installed package's versionName, for example "Version 1.2".
        binding.version.text = "Version ${context.packageManager.getPackageInfo(context.packageName, 0).versionName}"
    }

    private fun subscribeUI() {
        // The web page list is requested here, before any help or legal row can be tapped, because
        // openPage reads the URLs from it.
        viewModel.getWebViewList()
        // The cached profile may predate a link made elsewhere; the server's copy decides the rows.
        reloadProfile()
        // Observers are tied to the view's lifecycle, so a recreated view does not pile up old
        // observers.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) LoadingDialog.show(requireActivity()) else LoadingDialog.dismiss()
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { host.showToast(it) })
        // Link and unlink both end here; the server's profile tells which accounts are linked now.
        viewModel.successConnectSocialMedia.observe(viewLifecycleOwner, Observer { reloadProfile() })

        // The callback runs only when onActivityResult passes a result to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    // A null login result is ignored.
                    result ?: return
                    viewModel.handleFacebookCallback(result)
                }

                override fun onCancel() {
                    // Cancel and error are only logged; the labels stay as they were.
                    Constants.log("Cancel facebook")
                }

                override fun onError(error: FacebookException?) {
                    Constants.log("Error facebook ")
                }
            })
    }

    /**
     * The page list loads when the tab is created; until it arrives the link does nothing rather
     * than open an empty page.
     */
    private fun openPage(type: String) {
        val url = viewModel.getWebUrl(type)
        if (url.isNotEmpty()) host.openWebView(url)
    }

    private fun confirmUnlink(icon: Int, socialType: Int) {
        // The dialog is closed before the unlink request starts; the outcome arrives through
        // successConnectSocialMedia.
        CustomDialog.showUnlinkSocialMediaPopUp(requireActivity(), icon, View.OnClickListener {
            CustomDialog.dismiss()
            viewModel.unlinkSocialMedia(socialType)
        })
    }

    /**
     * Reads the cache, not the server: for example, an empty gId gives "Link Google" and any other
     * value gives "Unlink Google".
     */
    private fun showSocialStatus() {
        val profile = Cache.INSTANCE.getProfile
        row(binding.viewAccount, R.id.connectToFacebook).text =
            if (profile?.fbId.isNullOrEmpty()) "Link Facebook" else "Unlink Facebook"
        row(binding.viewAccount, R.id.connectToGoogle).text =
            if (profile?.gId.isNullOrEmpty()) "Link Google" else "Unlink Google"
    }

    private fun reloadProfile() {
        // The subscription goes into the view model's compositeDisposable, so it is disposed along
        // with the view model.
        MemberService.MemberServiceHolder.getMemberService().fetchProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseSingle<Profile>(viewModel.compositeDisposable) {
                override fun onResponseSuccess(data: Profile?, msg: String, code: Int) {
                    if (data != null) {
                        // The cache is written first because showSocialStatus reads the labels
                        // from it.
                        Cache.INSTANCE.saveProfile(data)
                        (activity as? HomeActivity)?.profile?.value = data
                        // The reply can arrive after the fragment has been detached; the rows are
                        // redrawn only while it is added.
                        if (isAdded) showSocialStatus()
                    }
                }

                override fun onResponseError(msg: String, code: Int) {
                    // Failures go to the session dispatcher by code, with no toast from this tab.
                    SessionListener.Dispatcher.dispatchError(activity, code)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result passes through the Facebook manager before the request code is checked.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Runs whatever the result code is; a cancelled sign-in comes back as a failed task
            // from getSignedInAccountFromIntent.
            requestGoogleSignIn -> viewModel.handleGoogleCallback(GoogleSignIn.getSignedInAccountFromIntent(data))
            requestEditProfile -> {
                // The profile is reloaded even when editing was cancelled; the success popup needs
                // RESULT_OK and a non-empty message.
                reloadProfile()
                if (resultCode == Activity.RESULT_OK)
                    data?.getStringExtra("successMessage")?.takeIf { it.isNotEmpty() }?.let { host.showPopUpMessage(it) }
            }
            // The PIN screen returns no message, so the popup text is fixed here.
            requestChangePin -> if (resultCode == Activity.RESULT_OK) {
                host.showPopUpMessage("Your PIN has been changed.")
            }
        }
    }

    companion object {
        /**
         * Takes no arguments and returns a plain instance.
         */
        fun newInstance(): HomeSettingsFragment {
            return HomeSettingsFragment()
        }
    }
}
