package io.prideza.features.home.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.network.SessionListener
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.Cache
import io.prideza.core.utils.MessagingService
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog
import io.prideza.databinding.MainBinding
import io.prideza.features.convert.view.ConvertFragment
import io.prideza.features.home.model.Profile
import io.prideza.features.home.viewmodel.HomeViewModel
import io.prideza.features.membercard.view.MemberCardActivity
import io.prideza.features.newcard.view.SelectNewCardActivity
import io.prideza.features.newcard.view.SuccessNewCardActivity
import io.prideza.features.promo.view.HomePromoFragment
import io.prideza.features.settings.view.HomeSettingsFragment
import org.json.JSONObject

/**
 * The home screen: five tabs on a pager that only the bottom navigation and [setCurrentPage] turn
 * (0 wallet, 1 convert, 2 promo, 3 history, 4 settings).
 */
class HomeActivity : BaseActivity<MainBinding>() {

    private val viewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    /** The member's profile as cached at login, then as the settings tab fetches it; the wallet tab shows its name. */
    val profile = MutableLiveData<Profile>()

    /** The card being reconnected: openWebViewResult names it, but request 16 returns only the reference. */
    private var loyaltyIdFLP = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loyaltyIdFLP = savedInstanceState?.getInt("loyaltyIdFLP") ?: 0
        bindView(R.layout.activity_main)
        Cache.INSTANCE.getProfile?.let { profile.value = it }

        // Only the tab shown is resumed; the wallet tab reloads itself in onResume.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 5

            override fun getItem(position: Int): Fragment = when (position) {
                0 -> HomeWalletFragment.newInstance()
                1 -> ConvertFragment()
                2 -> HomePromoFragment.newInstance()
                3 -> HomePointHistoryFragment.newInstance()
                else -> HomeSettingsFragment()
            }
        }
        binding.navigation.setOnItemSelectedListener {
            setCurrentPage(
                when (it.itemId) {
                    R.id.navigation_convert -> 1
                    R.id.navigation_promo -> 2
                    R.id.navigation_history -> 3
                    R.id.navigation_settings -> 4
                    else -> 0
                }
            )
            true
        }

        subscribeUI()

        // The tabs are added at the pager's first layout, so a page asked for is turned to after it.
        val page = intent.getIntExtra("page", 0)
        if (page != 0) binding.viewPager.post { setCurrentPage(page) }
        intent.getStringExtra("successMessage")?.let { showPopUpMessage(it) }
        if (intent.getBooleanExtra("updateFCMToken", false) && Cache.INSTANCE.fcmToken.isNotEmpty()) {
            MessagingService.updateToken(Cache.INSTANCE.fcmToken, this, compositeDisposable = viewModel.compositeDisposable)
        }
        intent.getStringExtra("param")?.let { openParam(JSONObject(it)) }
        if (Cache.INSTANCE.isShowRateUs) {
            Cache.INSTANCE.saveRateUs(false)
            CustomBottomDialog.showRateUsBottomDialog(this)
        }
    }

    private fun subscribeUI() {
        viewModel.loading.observe(this, Observer {
            if (it) LoadingDialog.show(this) else LoadingDialog.dismiss()
        })
        viewModel.errorResponse.observe(this, Observer {
            if (it.code == 40001) {
                showErrorMessageFLP(it.message.toString(), "failed")
            } else {
                SessionListener.Dispatcher.dispatchError(this, it.code)
            }
        })
        // The form of the program a notification asked to add (param type "wallet").
        viewModel.checkCardField.observe(this, Observer {
            startActivityForResult(SelectNewCardActivity.formIntent(this, it.loyaltyData), 11)
        })
        viewModel.successSaveCard.observe(this, Observer {
            val intent = Intent(this, SuccessNewCardActivity::class.java)
            intent.putExtra("card_data", it)
            startActivityForResult(intent, 11)
        })
    }

    /** A notification's target: "wallet" opens the form of its loyalty_id, "screen" the member cards. */
    private fun openParam(param: JSONObject) {
        when (param.optString("type")) {
            "wallet" -> {
                Cache.INSTANCE.saveFormInitiated(false, 0)
                viewModel.getCustomFormData(param.optInt("loyalty_id"))
            }
            "screen" -> {
                Cache.INSTANCE.saveScreenInitiated(false)
                startActivity(Intent(this, MemberCardActivity::class.java))
            }
        }
    }

    /** Shows tab [page], checks its navigation item and reloads its data. */
    fun setCurrentPage(page: Int) {
        binding.viewPager.currentItem = page
        binding.navigation.menu.getItem(page).isChecked = true
        when (page) {
            1 -> tab<ConvertFragment>()?.run {
                resetToSourceScreen()
                confirmSelection()
            }
            2 -> tab<HomePromoFragment>()?.reloadPromos()
            3 -> tab<HomePointHistoryFragment>()?.reloadHistory()
        }
    }

    private inline fun <reified F : Fragment> tab(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /** The rate-us sheet's positive button: the server and the cached profile learn the app is rated, then the store opens. */
    fun processUpdateFlagRateUs() {
        viewModel.updateFlagingRateUS()
        Cache.INSTANCE.getProfile?.let { Cache.INSTANCE.saveProfile(it.copy(flagRateUs = true)) }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=io.prideza")))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("loyaltyIdFLP", loyaltyIdFLP)
    }

    @Suppress("DEPRECATION")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (requestCode == 16) loyaltyIdFLP = intent.getStringExtra("loyaltyID")?.toIntOrNull() ?: 0
        super.startActivityForResult(intent, requestCode, options)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A card renewed or added (form or success screen): add another, or back to the wallet.
            11 -> if (data?.getBooleanExtra("isAddAgain", false) == true) {
                startActivity(Intent(this, SelectNewCardActivity::class.java))
            } else {
                setCurrentPage(0)
            }
            // The reconnect web page's reference is saved with the card it was opened for.
            16 -> viewModel.reconnectWalletWithFLP(data?.getStringExtra("reference"), loyaltyIdFLP)
        }
    }
}
