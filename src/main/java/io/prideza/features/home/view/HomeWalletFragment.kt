/*
 * Shows the home wallet screen, with an auto-sliding carousel of featured promos, a list of the
 * user's loyalty cards and shortcuts to other home pages. onCreateView inflates the binding and
 * wires the views and click listeners through initBinding, then onViewCreated registers the
 * ViewModel observers and starts the first load, and onResume and pull-to-refresh reload it.
 * Tapping a card stores it in selectedCard, which the popup, the detail dialog's actions, the
 * delete confirmation and the delete-success observer all read afterwards. Activities are started
 * with request codes 13, 14 and 99, and onActivityResult acts only on 13 and 14. The carousel
 * position pageFeaturedPromo is shared by the Handler-driven slide loop and the scroll listener.
 */
package io.prideza.features.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amplitude.api.Amplitude
import com.facebook.shimmer.ShimmerFrameLayout
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.network.SessionListener
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.CenterZoomLayoutManager
import io.prideza.core.utils.Constants
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.spacing.CardStackSpacingItemDecoration
import io.prideza.core.utils.ui.spacing.HorizontalSpacingItemDecoration
import io.prideza.databinding.HomeWalletBinding
import io.prideza.features.home.adapter.FeaturedPromoAdapter
import io.prideza.features.home.adapter.HomeWalletAdapter
import io.prideza.features.home.viewmodel.HomeWalletViewModel
import io.prideza.features.membercard.model.MemberLoyaltyCardV4
import io.prideza.features.membercard.view.DetailLoyaltyCardActivity
import io.prideza.features.membercard.view.MemberCardActivity
import io.prideza.features.newcard.view.SelectNewCardActivity
import io.prideza.features.notification.view.NotificationListActivity
import io.prideza.features.promo.model.Promo
import io.prideza.features.promo.view.PromoDetailActivity

class HomeWalletFragment : BaseHomeFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to this fragment and created on first access; the ViewModelProviders store keeps the
     * same instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(HomeWalletViewModel::class.java)
    }
    /**
     * The click callback receives the tapped card, logs it, stores it in selectedCard and only
     * then opens the popup, because showCardPopUp reads selectedCard.
     */
    private val adapterWallet: HomeWalletAdapter by lazy {
        HomeWalletAdapter {
            Amplitude.getInstance().logEvent(
                "View Wallet Info",
                AmplitudeEvent.getAuthProperties(
                    hashMapOf("Loyalty ID" to it.loyaltyId, "Loyalty Name" to it.name)
                )
            )
            selectedCard = it
            showCardPopUp()
        }
    }

    /**
     * Assigned only in the wallet adapter's callback, so showCardPopUp, showDeleteCard and the
     * delete-success observer need a card to have been tapped first, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedCard: MemberLoyaltyCardV4

    /**
     * The callback gets the promo and its image view, and the view is passed on so that its
     * transition name travels with the detail intent.
     */
    private val adapterPromo by lazy {
        FeaturedPromoAdapter { promo, view ->
            Amplitude.getInstance().logEvent(
                "View Promoted Promo",
                AmplitudeEvent.getAuthProperties(
                    hashMapOf("PromoID" to promo.id, "PromoTitle" to promo.title)
                )
            )
            goToDetailPromo(promo, view)
        }
    }

    /**
     * Points at binding.homeWalletShimmerContainer once initBinding has run, so startShimmer and
     * stopShimmer must not be called before that.
     */
    private lateinit var shimmerLayout: ShimmerFrameLayout

    lateinit var binding: HomeWalletBinding
    /**
     * Index of the promo the carousel shows; the slide runnable advances it and the scroll
     * listener overwrites it when a swipe settles, so auto-sliding resumes from where the user
     * stopped.
     */
    var pageFeaturedPromo = 0

    /**
     * Nullable but always set from getItemCount in addHandler before the runnable's first run,
     * which dereferences it with !!.
     */
    var totalFeaturedPromo: Int? = 0
    /**
     * A null value means no slide loop is running; onDestroyView clears and nulls it so that the
     * next view starts a new loop.
     */
    var hFeaturedPromo: Handler? = null
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    /**
     * Called by the featuredPromos observer after each load into the adapter.
     */
    private fun addHandler() {
        Handler().postDelayed({
            // Runs on every featured-promo emission, even when the slide handler already exists.
            binding.recyclerViewPromo.scrollBy(-250, 0)
            binding.recyclerViewPromo.scrollBy(0, 0)

        }, 200)

        // The count is refreshed on every promo load for the wrap-around check; the slide handler
        // is created only once, so each later call only repeats the nudge above.
        totalFeaturedPromo = adapterPromo.getItemCount()
        if (hFeaturedPromo == null) {

            // Slides to the next featured promo every 4 seconds, wrapping around to the first one
            var autoSlideFeaturedPromo = object : Runnable {
                override fun run() {
                    // With 3 promos, the page goes 1, 2, then 0 because 2 >= 3 - 1. With 0 promos,
                    // any page is at least -1, so it stays at 0.
                    pageFeaturedPromo =
                        if (pageFeaturedPromo >= totalFeaturedPromo!! - 1) 0 else pageFeaturedPromo + 1
                    binding.recyclerViewPromo.smoothScrollToPosition(pageFeaturedPromo)
                    // Reposts itself, so sliding continues every 4 seconds until onDestroyView
                    // clears the handler.
                    hFeaturedPromo?.postDelayed(this, 4000)
                }
            }
            // The no-argument Handler binds to the current thread's Looper, and this runs inside a
            // LiveData observer on the main thread, so the runnable can touch the RecyclerView.
            hFeaturedPromo = Handler()
            hFeaturedPromo?.postDelayed(autoSlideFeaturedPromo, 4000)
        }
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when nothing is visible. If the page becomes -1, the
     * next slide tick moves to 0 because -1 + 1 = 0. The cast requires the promo list's layout
     * manager to be a LinearLayoutManager.
     */
    private fun getCurrentItem(): Int {
        return (binding.recyclerViewPromo.getLayoutManager() as LinearLayoutManager)
            .findFirstVisibleItemPosition()
    }

    /**
     * Request 14 is used so that an OK result from the detail screen switches the home pager to
     * page 1 in onActivityResult.
     */
    fun goToDetailPromo(promo: Promo, textView: ImageView) {
        Amplitude.getInstance().logEvent(
            "View Promo Detail Screen",
            AmplitudeEvent.getAuthProperties(
                hashMapOf(
                    "PromoID" to promo.id,
                    "PromoTitle" to promo.title,
                    "Loyalty Name" to promo.loyalty?.name)
            )
        )
        val intent = Intent(homeActivity, PromoDetailActivity::class.java)
        intent.putExtra("promo", promo)
        intent.putExtra("transition_name", ViewCompat.getTransitionName(textView))
        startActivityForResult(intent, 14)
    }

    /**
     * Restarts HomeActivity with the updateFCMToken flag through finishAllPreviousActivity;
     * onActivityResult calls it when a request-13 result resolves to Action.DEFAULT.
     */
    private fun goToHome() {
        val intent = Intent(homeActivity, HomeActivity::class.java)
        intent.putExtra("updateFCMToken", true)
        homeActivity.finishAllPreviousActivity(intent)

    }

    /**
     * Runs from onCreateView right after inflation, so every binding view exists. It must run
     * before subscribeUI, because the loading observer uses shimmerLayout, which is assigned here.
     */
    private fun initBinding() {
        // PagerSnapHelper makes each fling settle on a single promo, so the position read when
        // scrolling goes idle is one whole item.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerViewPromo)
        binding.lifecycleOwner = this@HomeWalletFragment
        binding.viewModel = this@HomeWalletFragment.viewModel
        binding.walletLabel.setOnClickListener {
            Amplitude.getInstance().logEvent(
                "Your Wallet View All Button",
                AmplitudeEvent.getAuthProperties()
            )
            val intent = Intent(homeActivity, MemberCardActivity::class.java)
            // Request 13 shares onActivityResult handling with the card detail and notification
            // screens.
            startActivityForResult(intent, 13)
        }

        binding.promoLabel.setOnClickListener {
            Amplitude.getInstance().logEvent(
                "Featured Promo View All Button",
                AmplitudeEvent.getAuthProperties()
            )
            // The empty-state button below switches to the same page without logging an event.
            homeActivity.setCurrentPage(2)
        }

        binding.btnViewAllPromoEmpty.setOnClickListener {
            homeActivity.setCurrentPage(2)
        }

        shimmerLayout = binding.homeWalletShimmerContainer

        // Reads the position only in SCROLL_STATE_IDLE, so positions passed during a fling or a
        // smooth scroll never reach pageFeaturedPromo.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pageFeaturedPromo = getCurrentItem()
                }
            }
        }

        binding.recyclerViewPromo.apply {
            adapter = adapterPromo
            addItemDecoration(HorizontalSpacingItemDecoration())
            layoutManager = CenterZoomLayoutManager(homeActivity, RecyclerView.HORIZONTAL, false)
            addOnScrollListener(scrollListener)
        }

        binding.recyclerViewWallet.apply {
            adapter = adapterWallet
            addItemDecoration(CardStackSpacingItemDecoration())
            layoutManager = LinearLayoutManager(homeActivity)
        }

        binding.notificationIcon.setOnClickListener {
            Amplitude.getInstance().logEvent(
                "Notification Bell",
                AmplitudeEvent.getAuthProperties()
            )
            val intent = Intent(homeActivity, NotificationListActivity::class.java)
            startActivityForResult(intent, 13)
        }

        // Both add-membership buttons share this intent and request code 99, which
        // onActivityResult ignores.
        val intentToAddCard = Intent(homeActivity, SelectNewCardActivity::class.java)
        binding.btnAddMembershipWallet.setOnClickListener {
            Amplitude.getInstance().logEvent(
                "Add Membership in Your Wallet Section",
                AmplitudeEvent.getAuthProperties()
            )
            startActivityForResult(intentToAddCard, 99)
        }
        binding.btnAddMembershipEmpty.setOnClickListener {
            Amplitude.getInstance().logEvent(
                "Add Membership in Home Empty Screen",
                AmplitudeEvent.getAuthProperties()
            )
            startActivityForResult(intentToAddCard, 99)
        }

        binding.profileName.setOnClickListener {
            homeActivity.setCurrentPage(4)
        }
        // Observed with the fragment as owner, so the name updates on each profile emission while
        // the fragment is started.
        homeActivity.profile.observe(
            this@HomeWalletFragment,
            Observer {
                binding.profileName.text = it.fullName
            })
        // The fragment is its own refresh listener, so pulling down calls onRefresh.
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    /**
     * If the card's member card reports isStatusOK() as true, a message is shown instead of the
     * dialog. With no renew URL, the message depends first on the loyalty's unique name, then on
     * an "OFFLINE" status, and otherwise asks for a manual renewal. With a URL, an expired message
     * carries the URL and the loyalty id and name. A null memberCard makes the check false, so the
     * dialog is shown.
     */
    fun showCardPopUp() {
        val context = context
        if (selectedCard.memberCard?.isStatusOK() == true) {
            val renewUrl = selectedCard.memberCard?.renew_token_url
            if (renewUrl.isNullOrEmpty()) {
                if (selectedCard.loyalty?.uniqueName?.contains("garuda") == true) {
                    homeActivity.showMessageBusy()
                } else if (selectedCard.memberCard?.status == "OFFLINE") {
                    homeActivity.showMessageOffline()
                } else {
                    val title =
                        context?.resources?.getString(R.string.tittle_expiration_wallet, "Ismaya account")
                    val desc = context?.resources?.getString(R.string.desc_expiration_wallet, "Ismaya account")
                    homeActivity.showMessageRenewTokenManual(title.toString(), desc.toString(), selectedCard.loyalty)
                }
            } else {
                val title =
                    context?.resources?.getString(R.string.tittle_expiration_wallet, "AirAsia BIG membership")
                homeActivity?.showErrorMessageFLP(
                    title.toString(),
                    "expired",
                    renewUrl!!,
                    selectedCard.loyalty?.id.toString(),
                    selectedCard.loyalty?.name.toString()
                )
            }
            return
        }
        // The three listeners, in order, open the detail screen (request 13), open the delete
        // confirmation and switch to page 1 for point conversion. Each one dismisses the dialog
        // first.
        CustomDialog.showCardDetail(
            homeActivity, selectedCard, true,
            View.OnClickListener {
                CustomDialog.dismiss()
                Amplitude.getInstance().logEvent(
                    "View Wallet Detail",
                    AmplitudeEvent.getAuthProperties(
                        hashMapOf(
                            "Loyalty ID" to selectedCard.loyaltyId,
                            "Loyalty Name" to selectedCard.name)
                    )
                )
                val intent = Intent(homeActivity, DetailLoyaltyCardActivity::class.java)
                intent.putExtra("data", selectedCard)
                startActivityForResult(intent, 13)
            },
            View.OnClickListener {
                CustomDialog.dismiss()
                showDeleteCard()
            },
            View.OnClickListener {
                CustomDialog.dismiss()
                Amplitude.getInstance().logEvent(
                    "Convert Point From Wallet Info",
                    AmplitudeEvent.getAuthProperties(
                        hashMapOf(
                            "Loyalty ID" to selectedCard.loyaltyId,
                            "Loyalty Name" to selectedCard.name)
                    )
                )
                homeActivity.setCurrentPage(1)
            })
    }

    /**
     * The result of the delete arrives through the successDeleteCard or errorMessage observers in
     * subscribeUI, and both of them dismiss the dialog.
     */
    private fun showDeleteCard() {
        CustomDialog.showPopUpWithNegativeButton(
            homeActivity,
            R.drawable.ic_remove_card,
            "Remove Membership",
            "Are you sure?",
            "Yes, Remove",
            View.OnClickListener {
                Amplitude.getInstance().logEvent(
                    "Remove Membership Wallet Confirmation",
                    AmplitudeEvent.getAuthProperties(
                        hashMapOf(
                            "Loyalty ID" to selectedCard.loyaltyId,
                            "Loyalty Name" to selectedCard.name)
                    )
                )
                // The confirm button does not dismiss the dialog itself. A null card id is sent as
                // -1.
                viewModel.deleteWallet(selectedCard.id ?: -1)
            },
            "NO",
            View.OnClickListener {
                Amplitude.getInstance().logEvent(
                    "Remove Membership Wallet Cancelation",
                    AmplitudeEvent.getAuthProperties(
                        hashMapOf(
                            "Loyalty ID" to selectedCard.loyaltyId,
                            "Loyalty Name" to selectedCard.name)
                    )
                )
                CustomDialog.dismiss()
            }
        )
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden container's layout space while the two
     * containers swap.
     */
    fun startShimmer() {
        shimmerLayout.startShimmer()
        binding.homeWalletShimmerContainer.visibility = View.VISIBLE
        binding.layoutContainer.visibility = View.INVISIBLE
    }

    fun stopShimmer() {
        shimmerLayout.stopShimmer()
        binding.layoutContainer.visibility = View.VISIBLE
        binding.homeWalletShimmerContainer.visibility = View.INVISIBLE
    }

    /**
     * Called from onViewCreated. The observers are bound to viewLifecycleOwner, so they stop with
     * each destroyed view and are registered again for the next one.
     */
    private fun subscribeUI() {
        viewModel.featuredPromos.observe(viewLifecycleOwner, Observer {
            adapterPromo.loadData(it)
            addHandler()
        })

        viewModel.loyalties.observe(viewLifecycleOwner, Observer {
            // A null or empty list is skipped, so the adapter keeps the cards it already showed.
            if (!it.isNullOrEmpty()) {
                adapterWallet.loadData(it)
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it)
                startShimmer()
            else
                Handler().postDelayed({
                    if (viewModel.loading.value != true) stopShimmer()
                }, 500)
        })

        viewModel.successDeleteCard.observe(viewLifecycleOwner, Observer {
            CustomDialog.dismiss()
            Amplitude.getInstance().logEvent(
                "Remove Membership Wallet Success",
                AmplitudeEvent.getAuthProperties(
                    hashMapOf(
                        "Loyalty ID" to selectedCard.loyaltyId,
                        "Loyalty Name" to selectedCard.name)
                )
            )
            homeActivity.showPopUpMessage("Membership has been successfully removed.")
        })

        // A failed delete comes as a message: the confirmation closes and the message is shown.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            CustomDialog.dismiss()
            homeActivity.showToast(it)
        })

        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            // Code 40001 is shown as a failure message; every other code goes to the
            // SessionListener dispatcher.
            if (it.code != 40001) {
                SessionListener.Dispatcher.dispatchError(
                    homeActivity,
                    it.code
                )
            } else {
                homeActivity.showErrorMessageFLP(it.message.toString(), "failed")
            }
        })
    }

    /**
     * Removes pending slide runnables before the view and its binding go away, and nulls the
     * handler so that addHandler builds a new loop for the next view.
     */
    override fun onDestroyView() {
        hFeaturedPromo?.removeCallbacksAndMessages(null)
        hFeaturedPromo = null
        super.onDestroyView()
    }

    /**
     * Request codes other than 13 and 14, including 99 and any cancelled result, cause no action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 13 comes from MemberCardActivity, DetailLoyaltyCardActivity and NotificationListActivity.
            13 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A null data intent leads to DEFAULT. A missing or non-Action extra makes the
                    // cast throw, and the catch also returns DEFAULT, which then restarts home
                    // through goToHome.
                    val action = if (data != null) {
                        try {
                            data.getSerializableExtra("action") as DetailLoyaltyCardActivity.Action
                        } catch (e: Exception) {
                            DetailLoyaltyCardActivity.Action.DEFAULT
                        }
                    } else {
                        DetailLoyaltyCardActivity.Action.DEFAULT
                    }

                    when (action) {
                        DetailLoyaltyCardActivity.Action.CONVERT_POINT -> homeActivity.setCurrentPage(1)
                        DetailLoyaltyCardActivity.Action.PROMO -> homeActivity.setCurrentPage(2)
                        // Reloads through reloadDatas, which does nothing if the fragment is no
                        // longer attached.
                        DetailLoyaltyCardActivity.Action.DELETE_CARD -> reloadDatas()
                        DetailLoyaltyCardActivity.Action.DEFAULT -> {
                            goToHome()
                            Constants.log("do nothing")
                        }
                    }
                }
            }
            14 -> {
                if (resultCode == Activity.RESULT_OK) {
                    homeActivity.setCurrentPage(1)
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initBinding, which reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_wallet, container, false)
        initBinding()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Usually a no-op, because onDestroyView has already nulled the handler.
        hFeaturedPromo?.removeCallbacksAndMessages(null)
    }

    override fun onRefresh() {
        // The observers subscribeUI registered for this view receive the reloaded data.
        viewModel.initialLoadHome(true)
        // Hides the pull spinner right away instead of waiting for the reload to finish.
        binding.swipeRefresh?.setRefreshing(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. On first display it follows the initialLoadHome() call in
        // onViewCreated, so the home data is requested twice.
        viewModel.getNotificationStatus()
        viewModel.initialLoadHome(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
        viewModel.initialLoadHome()
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): HomeWalletFragment {
            return HomeWalletFragment()
        }
    }

    fun reloadDatas() {
        // Skips the reload when the fragment is not attached to an activity.
        if (!isAdded)
            return

        viewModel.initialLoadHome(true)
    }


}
