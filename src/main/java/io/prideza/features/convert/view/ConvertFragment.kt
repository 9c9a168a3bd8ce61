/*
 * Walks the user through choosing a loyalty card to take points from, then a card to send them to,
 * driven by LiveData from LoyaltySelectViewModel. The adapter's step value decides what refresh,
 * search submit, the next button and the adapter's error callback do. The loading LiveData starts
 * a shimmer, and the shimmer's stop is posted through a Handler with a delay. onPause removes that
 * post and onResume posts it again when isStopScheduled shows one was pending. Activities started
 * from here report back through onActivityResult, which either restarts the home activity or
 * returns to the source list.
 */
package io.prideza.features.convert.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amplitude.api.Amplitude
import com.facebook.shimmer.ShimmerFrameLayout
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.network.SessionListener
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.databinding.ConvertBinding
import io.prideza.features.convert.adapter.CardSelectAdapter
import io.prideza.features.convert.viewmodel.LoyaltySelectViewModel
import io.prideza.features.home.view.BaseHomeFragment
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.membercard.model.MemberLoyaltyCardV4
import io.prideza.features.newcard.view.SelectNewCardActivity
import android.content.DialogInterface

class ConvertFragment : BaseHomeFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Request code for SelectNewCardActivity; onActivityResult restarts the home activity for
         * this code whatever the resultCode is.
         */
        private const val REQUEST_CHOOSE_CARD = 99
        /**
         * Request code for ConvertLoyaltyPointActivity; only a RESULT_OK result is acted on.
         */
        private const val REQUEST_CONVERT_POINTS = 100
    }

    private lateinit var binding: ConvertBinding

    private lateinit var shimmerLayout: ShimmerFrameLayout

    private val viewModel: LoyaltySelectViewModel by lazy {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives the
        // fragment's view.
        ViewModelProviders.of(this).get(LoyaltySelectViewModel::class.java)
    }

    private val adapter by lazy {
        // The adapter's callback goes to showWalletError, which reads the adapter's own step,
        // source and destination.
        CardSelectAdapter { showWalletError() }
    }

    private val handler by lazy {
        // The no-argument Handler binds to the Looper of the thread that first touches it, here
        // the main thread from lifecycle or LiveData callbacks.
        Handler()
    }
    /**
     * True from the moment the delayed shimmer stop is posted until it runs; lets onResume post a
     * stop again after onPause removed it.
     */
    private var isStopScheduled = false

    private val stopShimmer by lazy {
        Runnable {
            shimmerLayout.stopShimmer()
            isStopScheduled = false
            // Replaces the LOADING value set in onLoadingStarted with the view model's current
            // state once the shimmer ends.
            viewModel.stateField.set(viewModel.state)
        }
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once; the shimmer driven by the loading LiveData shows
        // progress instead.
        binding.swipeRefresh.isRefreshing = false
        confirmSelection()
    }

    fun confirmSelection() {
        // Does nothing unless the fragment is attached to an activity.
        if (!this.isAdded) return
        // Adapter step 0 is the source list, step 1 the destination list
        if (adapter.step == 0) {
            Amplitude.getInstance().logEvent("View Source Screen", AmplitudeEvent.getAuthProperties())
            LoyaltySelectViewModel.loadFirstPage(viewModel)
        } else {
            Amplitude.getInstance().logEvent("View Destination Screen", AmplitudeEvent.getAuthProperties())
            // Destinations are found by searching with the source card's loyalty uniqueName; with
            // no source selected, null is passed.
            viewModel.search(adapter.source?.loyalty?.uniqueName)
        }
    }

    /**
     * Same steps as showSourceScreen, minus the analytics event and plus the attachment guard.
     */
    fun resetToSourceScreen() {
        if (!this.isAdded) return
        viewModel.hint.set("Choose source of points")
        adapter.reset()

        binding.backButton.isClickable = false
        binding.backButton.isFocusable = false
        // The button is made unclickable before this check, so it is disabled even when it is
        // already invisible and the fade is skipped.
        if (binding.backButton.alpha == 0f)
            return
        val backButtonVisibilityAnimator = ObjectAnimator.ofFloat(binding.backButton, View.ALPHA, 1f, 0f)
        backButtonVisibilityAnimator.interpolator = AccelerateInterpolator()
        backButtonVisibilityAnimator.duration = 500
        backButtonVisibilityAnimator.start()
    }

    override fun onResume() {
        super.onResume()
        if (isStopScheduled) {
            scheduleStopShimmer()
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(stopShimmer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CHOOSE_CARD -> {
                openHomeActivity()
            }
            REQUEST_CONVERT_POINTS -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing Intent or a missing extra both count as false.
                    val backToSource = data?.getBooleanExtra("backToSource", false) ?: false
                    // The adapter is always reset to the source step first. With backToSource the
                    // source list is reloaded and the pager stays put; otherwise the home pager
                    // moves to page 0.
                    onSourceClick()
                    if (backToSource) {
                        LoyaltySelectViewModel.loadFirstPage(viewModel)
                        return
                    }
                    homeActivity.setCurrentPage(0)


                }
            }
            // Request code 11 with RESULT_OK restarts the home activity, as REQUEST_CHOOSE_CARD
            // does.
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    openHomeActivity()
                }
            }
            // Request code 12 with RESULT_OK reloads the list for the current step through
            // confirmSelection.
            12 -> {
                if (resultCode == Activity.RESULT_OK) {
                    confirmSelection()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_convert, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept in a field because the delayed stopShimmer runnable uses it.
        shimmerLayout = binding.loadingShimmer

        binding.infoButton.setOnClickListener {
            val dialog = SelectLoyaltyCardDialog.Factory.newInstance(true)
            dialog.show(fragmentManager!!, "Conversion Rate")
        }

        // Needed so LiveData expressions in the layout update while the owner is active.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(homeActivity)

        binding.backButton.setOnClickListener {
            onSourceClick()
            LoyaltySelectViewModel.loadFirstPage(viewModel)
        }

        binding.selectLoyaltiesButton.setOnClickListener {
            // Step 0 searches for destinations matching the chosen source and fades out the next
            // button; step 1 opens the conversion screen with both cards.
            when (adapter.step) {
                0 -> {
                    viewModel.search(adapter.source?.loyalty?.uniqueName)
                    disableNextButton()
                }

                1 -> {
                    startConvertPointActivity(adapter.source, adapter.destination)
                }
            }
        }

        binding.addLoyaltyButton.setOnClickListener {
            startNewCardSelection()
        }

        binding.addEligibleCard.setOnClickListener {
            // Passes -1 when no source is selected; startNewCardSelection turns any non-positive
            // id into an empty source_id extra.
            startNewCardSelectionFor(adapter.source?.loyaltyId ?: -1)
        }

        binding.noEligibleOkButton.setOnClickListener {
            onSourceClick()
            LoyaltySelectViewModel.loadFirstPage(viewModel)
        }

        binding.searchLayout.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                confirmSelection()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.searchQuery.set(newText)
                return false
            }
        })

        // The SearchView's close button clears the stored query, reloads the current step's list,
        // then empties and collapses the search field.
        binding.searchLayout.findViewById<ImageView>(R.id.search_close_btn)!!.setOnClickListener {
            viewModel.searchQuery.set("")
            confirmSelection()
            val searchView = binding.searchLayout
            searchView.setQuery("", false)
            searchView.isIconified = true
        }

        binding.swipeRefresh.setOnRefreshListener(this)

        // This first load is requested before the observers below are added; LiveData hands its
        // latest value to an observer once it becomes active, so the result still arrives.
        LoyaltySelectViewModel.loadFirstPage(viewModel)



        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) onLoadingStarted() else onLoadingFinished()
        })

        viewModel.loyalties.observe(viewLifecycleOwner, Observer {
            // A null or empty list leaves the adapter as it was.
            if (!it.isNullOrEmpty()) {
                // singleOrNull gives null both when no item matches and when several do, and
                // either case clears the selection: selectedId 7 missing from the new list becomes
                // -1.
                if (it.singleOrNull { item -> item.id == adapter.selectedId } == null) {
                    adapter.selectedId = -1
                }
                adapter.allItems = it
                // Every non-empty source list puts the adapter back on step 0.
                adapter.step = 0
                adapter.visibleItems = adapter.allItems
                adapter.notifyDataSetChanged()
            }
        })

        viewModel.searchResults.observe(viewLifecycleOwner, Observer {
            // Runs even for an empty result, so the back button appears while the adapter keeps
            // its previous items and step.
            showDestinationScreen()
            if (!it.isNullOrEmpty()) {
                if (it.singleOrNull { item -> item.id == adapter.selectedId } == null) {
                    adapter.selectedId = -1
                }
                adapter.step = 1
                adapter.visibleItems = it
                adapter.notifyDataSetChanged()
            }
        })

        viewModel.messages.observe(viewLifecycleOwner, Observer {
            homeActivity.showToast(it)
        })

        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            // 40001 shows a failure message, 500 shows the offline popup, and any other code goes
            // to SessionListener.Dispatcher.
            when (it.code) {
                40001 -> {
                    homeActivity?.showErrorMessageFLP(it.message.toString(), "failed")
                }
                500 -> {
                    CustomDialog.showPopUp(homeActivity, R.drawable.img_internet_blank, "You seem to be offline", "Please check your internet connection and try again.", "OK", false, DialogInterface.OnDismissListener { CustomDialog.dismiss() }, false)
                }
                else -> {
                    SessionListener.Dispatcher.dispatchError(homeActivity, it.code)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun startNewCardSelection(loyaltyId: Int = -1, disableBack: Boolean = false) {
        val intent = Intent(homeActivity, SelectNewCardActivity::class.java)

        if (disableBack) {
            // Only a positive id is sent as text, so 5 becomes "5" and -1 becomes "".
            intent.putExtra("source_id", if (loyaltyId > 0) loyaltyId.toString() else "")
            intent.putExtra("source_name", adapter.source?.name)
        }

        startActivityForResult(intent, REQUEST_CHOOSE_CARD)
    }

    private fun startNewCardSelectionFor(loyaltyId: Int = -1) {
        startNewCardSelection(loyaltyId, true)
    }

    private fun startConvertPointActivity(source: MemberLoyaltyCardV4?, destination: MemberLoyaltyCardV4?) {
        val intent = Intent(homeActivity, ConvertLoyaltyPointActivity::class.java)
        intent.putExtra("source", source)
        intent.putExtra("destination", destination)
        startActivityForResult(intent, REQUEST_CONVERT_POINTS)
    }

    private fun onLoadingStarted() {
        // Cancels a stop posted by an earlier load, so that stop cannot cut this shimmer short.
        handler.removeCallbacks(stopShimmer)
        isStopScheduled = false
        viewModel.stateField.set(LoyaltySelectViewModel.LoadState.LOADING)
        shimmerLayout.startShimmer()
    }

    private fun onLoadingFinished() {
        scheduleStopShimmer()
    }

    private fun scheduleStopShimmer() {
        isStopScheduled = true
        // The shimmer keeps running for 1000 ms after loading ends before stopShimmer stops it.
        handler.postDelayed(stopShimmer, 1000)
    }

    private fun showDestinationScreen() {
        Amplitude.getInstance().logEvent("View Destination Screen", AmplitudeEvent.getAuthProperties())
        viewModel.hint.set("Choose destination")
        binding.backButton.isClickable = true
        binding.backButton.isFocusable = true
        // Mirrors showSourceScreen: the button is enabled first, and the fade-in is skipped when
        // it is already fully visible.
        if (binding.backButton.alpha == 1f)
            return
        val backButtonVisibilityAnimator = ObjectAnimator.ofFloat(binding.backButton, View.ALPHA, 0f, 1f)
        backButtonVisibilityAnimator.interpolator = AccelerateInterpolator()
        backButtonVisibilityAnimator.duration = 500
        backButtonVisibilityAnimator.start()
    }

    private fun showSourceScreen() {
        Amplitude.getInstance().logEvent("View Source Screen", AmplitudeEvent.getAuthProperties())
        viewModel.hint.set("Choose source of points")
        adapter.reset()

        binding.backButton.isClickable = false
        binding.backButton.isFocusable = false
        if (binding.backButton.alpha == 0f)
            return
        val backButtonVisibilityAnimator = ObjectAnimator.ofFloat(binding.backButton, View.ALPHA, 1f, 0f)
        backButtonVisibilityAnimator.interpolator = AccelerateInterpolator()
        backButtonVisibilityAnimator.duration = 500
        backButtonVisibilityAnimator.start()
    }


    /**
     * Inner events
     */
    private fun onSourceClick() {
        showSourceScreen()
    }

    private fun disableNextButton() {
        binding.selectLoyaltiesButton.isEnabled = false

        // The fade always animates from 1 to 0, whatever the current alpha is, unless the button
        // is already fully transparent.
        if (binding.selectLoyaltiesButton.alpha != 0f) {
            binding.selectLoyaltiesButton.alpha
            val nextVisibilityAnimator = ObjectAnimator.ofFloat(binding.selectLoyaltiesButton, View.ALPHA, 1f, 0f)
            nextVisibilityAnimator.interpolator = AccelerateInterpolator()
            nextVisibilityAnimator.duration = 500
            nextVisibilityAnimator.start()
        }
    }

    private fun openHomeActivity() {
        val homeIntent = Intent(homeActivity, HomeActivity::class.java)
        // Started through finishAllPreviousActivity with an extra that flags the FCM token for
        // update.
        homeIntent.putExtra("updateFCMToken", true)
        homeActivity.finishAllPreviousActivity(homeIntent)
    }

    private fun showWalletError() {
        // Only steps 0 and 1 are handled; any other step is ignored.
        if (adapter.step != 0 && adapter.step != 1) {
            return
        }

        val card = if (adapter.step == 0) adapter.source else adapter.destination

        // With no card, no member card, or a failed status check, the usual next action runs: step
        // 0 searches destinations, step 1 opens the conversion screen.
        if (card?.memberCard?.isStatusOK() != true) {
            if (adapter.step == 0)
                viewModel.search(card?.loyalty?.uniqueName)
            else
                startConvertPointActivity(adapter.source, adapter.destination)
        } else if (card.memberCard?.renew_token_url.isNullOrEmpty()) {
            if (card.loyalty?.uniqueName?.contains("garuda") == true) {
                homeActivity?.showMessageBusy()
                return
            }

            if (card.memberCard?.status == "OFFLINE") {
                homeActivity?.showMessageOffline()
                return
            }

            // resources is read with a safe call, so title and msg may be null, and toString then
            // gives the text "null".
            val title = resources?.getString(R.string.tittle_expiration_wallet, "Ismaya account")
            val msg = resources?.getString(R.string.desc_expiration_wallet, "Ismaya account")
            if (homeActivity != null) {
                homeActivity?.showMessageRenewTokenManual(title.toString(), msg.toString(), card.loyalty)
            }
        } else {
            // With a renew URL present, OFFLINE still wins; otherwise the error message carries
            // the URL and the loyalty's id and name as strings.
            if (card.memberCard?.status == "OFFLINE") {
                homeActivity?.showMessageOffline()
                return
            }

            val title = context?.resources?.getString(R.string.tittle_expiration_wallet, "AirAsia BIG membership")
            homeActivity?.showErrorMessageFLP(title.toString(), "expired", card.memberCard?.renew_token_url.toString(), card.loyalty?.id.toString(), card.loyalty?.name.toString())
        }
    }

}
