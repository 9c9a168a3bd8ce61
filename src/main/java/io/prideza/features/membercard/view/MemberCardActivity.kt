/*
 * Shows the user's wallet of loyalty cards with category chips, search with history, sorting and
 * pull-to-refresh, and routes into the card detail, add-card and success screens. Data flows from
 * MemberWalletViewModel's LiveData into three adapters through observers set up in subscribeUI,
 * while chip taps, search submits and sort choices call back into the view model to reload or
 * filter. onCreate runs initBinding before subscribeUI because the observers use the binding and
 * the adapters. Screens started from here report back through onActivityResult, keyed by request
 * code.
 */
package io.prideza.features.membercard.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amplitude.api.Amplitude
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.ext.startNoDuplicateActivityForResult
import io.prideza.core.network.SessionListener
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.Constants
import io.prideza.core.utils.ui.Category
import io.prideza.core.utils.ui.CategoryAdapter
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.core.utils.ui.RVScroller
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog
import io.prideza.core.utils.ui.bottomdlg.SortCheckItem
import io.prideza.databinding.MemberWalletBinding
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.membercard.adapter.MemberWalletAdapter
import io.prideza.features.membercard.adapter.SearchHistoryAdapter
import io.prideza.features.membercard.model.MemberLoyaltyCardV4
import io.prideza.features.membercard.viewmodel.MemberWalletViewModel
import io.prideza.features.newcard.view.SelectNewCardActivity
import io.prideza.features.newcard.view.SuccessNewCardActivity

class MemberCardActivity : BaseActivity<MemberWalletBinding>(),  SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by detailLoyaltyCard from the last tapped card and read again when request 16 returns,
     * so a reconnect uses that card's id.
     */
    var loyaltyId = 0
    // The sort control is looked up by id: the layout's binding has no field for it.
    private val sort by lazy { findViewById<TextView>(R.id.sort)!! }
    /**
     * Shares the literal 13 with the branch in onActivityResult that also handles 11.
     */
    private val requestSuccessAddCard = 13
    private val categoryAdapter by lazy {
        // Each chip toggle forwards its category id and checked state to the view model's filtered
        // load.
        CategoryAdapter { categoryId, isChecked ->
            viewModel.loadWalletsFilter(categoryId, isChecked)
        }
    }

    private val adapterWallet by lazy {
        MemberWalletAdapter {
            // The analytics event records the card's loyalty id and name before the tap is routed
            // through detailLoyaltyCard.
            Amplitude.getInstance().logEvent("View membership detail", AmplitudeEvent.getAuthProperties(mapOf("Loyalty ID" to it.loyaltyId, "Loyalty Name" to it.name)))
            detailLoyaltyCard(it)

        }
    }

    private val adapterSearchHistory by lazy {
        SearchHistoryAdapter {
            binding.searchView.setQuery(it, true)
        }
    }

    private val viewModel : MemberWalletViewModel by lazy {
        ViewModelProviders.of(this).get(MemberWalletViewModel::class.java)
    }

    fun detailLoyaltyCard(it: MemberLoyaltyCardV4){
        // The !! throws if the card has no loyaltyId, so every card passed in must carry one.
        loyaltyId = it.loyaltyId!!
        //jika flp expired
        if (it.memberCard?.isStatusOK() == true) {
            if (!it.memberCard?.renew_token_url.isNullOrEmpty()) {
                showErrorMessageFLP(
                    "${resources?.getString(R.string.tittle_expiration_wallet, "AirAsia BIG membership")}",
                    "expired",
                    "${it.memberCard?.renew_token_url}",
                    "${it.loyalty?.id}",
                    "${it.loyalty?.name}"
                )
                return
            }
            else if (it.loyalty?.uniqueName?.contains("garuda") == true) {
                showMessageBusy()
                return
            }else if (it.memberCard?.status == "OFFLINE") {
                showMessageOffline()
                return
            }else {
                showMessageRenewTokenManual(
                    "${resources?.getString(R.string.tittle_expiration_wallet, "Ismaya account")}",
                    "${resources?.getString(R.string.desc_expiration_wallet, "Ismaya account")}",
                    it.loyalty)
                return
            }
        }

        // Only reached when isStatusOK() is false or memberCard is null.
        val intent = Intent(this, DetailLoyaltyCardActivity::class.java)
        intent.putExtra("data", it)
        // Request 12's result is read in onActivityResult to decide whether to forward an action
        // and finish.
        startNoDuplicateActivityForResult(this, intent, 12)
    }

    private fun goToHome() {
        // Sends the updateFCMToken flag to HomeActivity while clearing the activities behind it.
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("updateFCMToken", true)
        finishAllPreviousActivity(this, intent)
    }

    private fun initBinding() {
        // Must run first, because every later line in this method reads binding.
        bindView(R.layout.activity_member_card)
        binding.viewModel = viewModel
        binding.backButtonLayout.setOnClickListener {
            finish()
        }
        binding.cancelSearchButton.setOnClickListener {
            Amplitude.getInstance().logEvent("Add Membership in Your Wallet screen", AmplitudeEvent.getAuthProperties())
            val intent = Intent(this, SelectNewCardActivity::class.java)
            // Request 99 reloads the wallets whatever result the add-card screen returns.
            startActivityForResult(intent, 99)
        }

        binding.recentRecyclerView.apply {

            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(
                    this@MemberCardActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
        }

        binding.recyclerViewWallet.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = adapterWallet
            layoutManager = LinearLayoutManager(this@MemberCardActivity)
        }

        // Holds the search history list. Tapping an entry sets the query with submit=true, which
        // reaches onQueryTextSubmit and its filtered load.
        binding.walletRecyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = adapterSearchHistory
            layoutManager = LinearLayoutManager(this@MemberCardActivity)
        }

        binding.searchView.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    viewModel.loadWalletsFilter()
                    // Returning false leaves the SearchView's own submit handling in place.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Each keystroke only stores the text and flags. Non-empty text sets both
                    // flags true and empty text clears both, while the actual filtering waits for
                    // submit.
                    viewModel.searchTextField.set(newText)
                    viewModel.isSearchActive.set((newText?.isNotEmpty() == true))
                    viewModel.isShowRecent.set((newText?.isNotEmpty() == true))
                    return false
                }
            })
            // The close button resets the text, reloads the unfiltered wallets, collapses the view
            // and clears both flags.
            findViewById<ImageView>(R.id.search_close_btn)!!.setOnClickListener {
                viewModel.searchTextField.set("")
                viewModel.loadInitialWallets()
                binding.searchView.setQuery("", false)
                binding.searchView.isIconified = true
                viewModel.isSearchActive.set(false)
                viewModel.isShowRecent.set(false)
            }
        }

        // The click listener captures this flag and flips it on every tap. For example, tapping
        // once and picking id 1 sorts by balance high to low and shows RESET, and tapping again
        // sorts with 3 and shows SORT.
        var show = false
        sort.setOnClickListener {
            show = !show
            if(show){
                val sortKey = mutableListOf(
                    SortCheckItem( 0, "Alphabetical"),
                    SortCheckItem(1, "Balance High to Low"),
                    SortCheckItem(2, "Balance Low to High")
                )
                CustomBottomDialog.showSorting(this@MemberCardActivity, sortKey){
                    // A null choice falls back to 3, the same key used for reset.
                    viewModel.sortWallets(it?.id ?: 3)
                    sort.text = "RESET"
                }
            }else{
                viewModel.sortWallets(3)
                sort.text = "SORT"
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun showExpiredMessagePopUp(it: MemberLoyaltyCardV4) {
    }

    private fun subscribeUI() {
        // The load starts before observing. LiveData hands the latest value to an observer when it
        // attaches, so an early result is not lost.
        viewModel.loadInitialWallets()
        viewModel.wallets.observe(this, Observer {
            adapterWallet.loadData(it)
            // The history list is read from the view model at the moment of each wallet emission.
            adapterSearchHistory.loadData(viewModel.historyList)
            binding.recyclerViewWallet.apply {
                // Listeners are cleared first so repeated emissions don't stack scrollers. The
                // back-to-top scroller is added only above 5 items, for example when there are 6
                // cards.
                clearOnScrollListeners()
                if (adapterWallet.itemCount > 5) {
                    addOnScrollListener(
                        RVScroller.Custom(binding.backToTopButton, false)
                            .withDelay(4000).build()
                    )
                }
            }
        })
        viewModel.errorResponse.observe(this, Observer {
            // The error code goes to the session dispatcher before the toast, which falls back to
            // a fixed text when the message is null.
            SessionListener.Dispatcher.dispatchError(this@MemberCardActivity, it.code)
            showToast(it.message ?: "Something wrong")
        })
        viewModel.walletTypes.observe(this, Observer {
            // A synthetic "All" chip with id -1, already checked, is prepended. A null list leaves
            // only that chip.
            val newList = mutableListOf(Category(-1, "All", true)).apply {
                it?.let { list -> addAll(list) }
            }
            categoryAdapter.loadData(newList)
        })

        viewModel.successSaveCard.observe(this@MemberCardActivity, Observer {
            viewModel.loadInitialWallets()
            val intent = Intent(this@MemberCardActivity, SuccessNewCardActivity::class.java)
            // The cast requires the emitted value to be Parcelable. The success screen uses
            // request 13, so an OK result leads to goToHome.
            intent.putExtra("card_data",it as Parcelable)
            startActivityForResult(intent,requestSuccessAddCard)
        })

        viewModel.loading.observe(this, Observer {
            if (it) LoadingDialog.show(this@MemberCardActivity)
            else Handler().postDelayed(Runnable {
                if (viewModel.loading.value != true) LoadingDialog.dismiss()
            }, 1000)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            13, 11 ->
                if (resultCode == Activity.RESULT_OK) {
                    goToHome()
                }
            16 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the "reference" extra with the loyaltyId stored by the last
                    // detailLoyaltyCard call.
                    viewModel.reconnectWalletWithFLP(intent?.getStringExtra("reference"), loyaltyId)
                }
            }
            99 -> {
                viewModel.loadInitialWallets()
            }
            12 -> {
                // A missing or wrong-typed "action" extra makes the cast throw, which is caught
                // and treated as DEFAULT.
                val action = try {
                    intent?.getSerializableExtra("action") as DetailLoyaltyCardActivity.Action
                } catch (e: Exception) {
                    DetailLoyaltyCardActivity.Action.DEFAULT
                }
                when (action) {
                    DetailLoyaltyCardActivity.Action.DEFAULT ->{
                        Constants.log("do nothing")
                    }
                    else -> {
                        // Any non-DEFAULT action is passed to this screen's caller with the same
                        // result code, and this screen then finishes.
                        setResult(resultCode, Intent().putExtra("action", action))
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Amplitude.getInstance().logEvent("View \"Your Wallet\" screen", AmplitudeEvent.getAuthProperties())
        initBinding()
        subscribeUI()
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once, and load progress is then shown through the
        // LoadingDialog observer.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.loadInitialWallets()
    }
}
