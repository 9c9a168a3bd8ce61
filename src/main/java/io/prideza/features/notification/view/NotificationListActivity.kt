/*
 * Shows the notification list from NotificationViewModel, with a loading shimmer, an empty or
 * filter-not-found state and a filter bottom sheet. onCreate binds views first and then subscribes
 * to the view model's LiveData. The notifs list feeds the adapter, and initialLoading shows or
 * hides the shimmer. The state value chooses which of the list, the empty view or the reset-filter
 * layout is visible, and filtersData builds the items for the filter dialog. Tapping an item marks
 * it read and opens a conversion or promo detail screen. A promo detail that returns RESULT_OK
 * makes this activity finish and hand a convert-point action back to its caller.
 */
package io.prideza.features.notification.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import io.prideza.R
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.Constants
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog
import io.prideza.core.utils.ui.bottomdlg.FilterCheckItem
import io.prideza.databinding.NotificationsBinding
import io.prideza.features.convert.view.ConvertDetailActivity
import io.prideza.features.membercard.view.DetailLoyaltyCardActivity
import io.prideza.features.notification.adapter.NotificationDataSource
import io.prideza.features.notification.adapter.NotificationListAdapter
import io.prideza.features.notification.model.Notification
import io.prideza.features.notification.viewmodel.NotificationViewModel
import io.prideza.features.promo.view.PromoDetailActivity
import java.io.Serializable

class NotificationListActivity : BaseActivity<NotificationsBinding>() {

    /**
     * Assigned in initBinding; startShimmer and stopShimmer would throw if called before that, so
     * binding must happen before subscribeUI.
     */
    private lateinit var shimmerLayout: ShimmerFrameLayout

    /**
     * Resolved through ViewModelProviders on first use, so it is scoped to this activity and kept
     * across configuration changes.
     */
    internal val viewModel: NotificationViewModel by lazy {
        ViewModelProviders.of(this).get(NotificationViewModel::class.java)
    }

    /**
     * Every item click from the adapter is routed to goToDetail.
     */
    private val adapter: NotificationListAdapter by lazy {
        NotificationListAdapter {
            goToDetail(it)
        }
    }

    internal fun goToDetail(notification: Notification) {
        // Only an explicit false marks the notification read, so a null read status or a null id
        // sends no request.
        if (notification.isRead() == false) {
            notification.id?.let { viewModel.readNotification(it) }
        }

        // A null type returns here, after the read request; any type other than the listed ones
        // matches no branch and opens nothing.
        when (notification.type ?: return) {
            "conversion" -> {
                val intent = Intent(this, ConvertDetailActivity::class.java)
                intent.putExtra("fromList", true)
                // The cast makes Kotlin pick the Serializable overload of putExtra, which also
                // accepts a null id.
                intent.putExtra("id", notification.transaction_id as Serializable?)
                startActivity(intent)
            }
            "promo", "promotion" -> {
                val intent = Intent(this, PromoDetailActivity::class.java)
                intent.putExtra("id", notification.promo_id as Serializable?)
                // Request code 14 must match the check in onActivityResult.
                startActivityForResult(intent, 14)
            }
        }
    }

    private fun handleConvertPoint() {
        // Reports the convert-point action to the caller through the result intent, then closes
        // this screen.
        setResult(RESULT_OK, Intent().putExtra("action", DetailLoyaltyCardActivity.Action.CONVERT_POINT as Serializable))
        finish()
    }

    private fun initBinding() {
        // Every binding access below depends on this call running first.
        bindView(R.layout.activity_notification_list)

        shimmerLayout = binding.shimmerContainer
        // With a lifecycle owner set, LiveData used in the layout bindings updates the views by
        // itself.
        binding.lifecycleOwner = this
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.viewModel = viewModel

        with(binding.recyclerView) {
            adapter = this@NotificationListActivity.adapter
            layoutManager = LinearLayoutManager(this@NotificationListActivity)
            setHasFixedSize(true)
        }

        binding.resetFilterButton.setOnClickListener {
            // An empty selection clears the active filter.
            viewModel.setFilteredData(listOf())
        }
    }

    /**
     * Used both for a null state and for NO_INITIAL_NOTIFICATION; the filter stays usable while
     * only the empty view is shown.
     */
    private fun setEmptyInitialNotification() {
        binding.filter.isClickable = true
        binding.filter.setTextColor(Color.parseColor("#f6932c"))
        binding.emptyNotification.visibility = View.VISIBLE
        binding.resetFilterLayout.visibility = View.GONE
        binding.separator.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    internal fun startShimmer() {
        shimmerLayout.startShimmer()
        binding.shimmerContainer.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the content's layout space while the shimmer covers it.
        binding.layoutRoot.visibility = View.INVISIBLE
    }

    internal fun stopShimmer() {
        shimmerLayout.stopShimmer()
        binding.layoutRoot.visibility = View.VISIBLE
        binding.shimmerContainer.visibility = View.GONE
    }

    /**
     * Debounces hiding: true cancels any pending stop and shows the shimmer, while false or null
     * schedules stopShimmer 500 ms later. For example, true, false, then true within 400 ms keeps
     * the shimmer on without flicker.
     */
    private inner class LoadingObserver: Observer<Boolean?> {
        private val handler = android.os.Handler()
        private val stopRunnable = Runnable { stopShimmer() }

        override fun onChanged(isLoading: Boolean?) {
            if (isLoading == true) {
                handler.removeCallbacks(stopRunnable)
                startShimmer()
            } else {
                handler.removeCallbacks(stopRunnable)
                handler.postDelayed(stopRunnable, 500)
            }
        }
    }

    private inner class FiltersObserver: Observer<List<FilterCheckItem>> {
        /**
         * Runs on every emission, rebuilding the items and replacing the click listener, so the
         * dialog always offers the latest filters, all unchecked.
         */
        override fun onChanged(datas: List<FilterCheckItem>) {
            // "Transaction" header first, then one unchecked item per filter
            val filterListItems = mutableListOf<Any>()
            filterListItems.add("Transaction")
            for (filter in datas) {
                val checkItemTransaction = FilterCheckItem(filter.id, filter.name, false, "Transaction")
                filterListItems.add(checkItemTransaction)
            }

            binding.filter.setOnClickListener {
                CustomBottomDialog.showFilter(this@NotificationListActivity, filterListItems) {
                    // The items checked in the dialog become the view model's filter.
                    viewModel.setFilteredData(it)
                }
            }
        }
    }

    private fun subscribeUI() {
        // Requested before filtersData is observed; the observer still receives the value when it
        // arrives.
        viewModel.loadFilters()

        viewModel.notifs.observe(this, Observer {
            adapter.submitList(it)
        })

        viewModel.initialLoading.observe(this, LoadingObserver())
        viewModel.state.observe(this@NotificationListActivity, Observer { currentState ->
            if (currentState == null) {
                setEmptyInitialNotification()
                return@Observer
            }

            Constants.log("CURRENT STATE : $currentState")
            when(currentState) {
                NotificationDataSource.State.NO_INITIAL_NOTIFICATION -> {
                    setEmptyInitialNotification()
                }
                NotificationDataSource.State.FILTER_NOT_FOUND -> {
                    // While nothing matches, the filter button is disabled, so the reset button is
                    // the only way back.
                    binding.filter.isClickable = false
                    binding.filter.setTextColor(Color.parseColor("#e3e1e1"))
                    binding.emptyNotification.visibility = View.GONE
                    binding.resetFilterLayout.visibility = View.VISIBLE
                    binding.separator.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                }
                NotificationDataSource.State.DEFAULT -> {
                    // Normal state: filter enabled and the list with its separator visible.
                    binding.filter.isClickable = true
                    binding.filter.setTextColor(Color.parseColor("#f6932c"))
                    binding.emptyNotification.visibility = View.GONE
                    binding.resetFilterLayout.visibility = View.GONE
                    binding.separator.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        })
        viewModel.filtersData.observe(this, FiltersObserver())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a promo detail result (request 14) with RESULT_OK triggers the handoff; all other
        // results are ignored.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            handleConvertPoint()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        // Must follow initBinding, because the observers touch binding and shimmerLayout.
        subscribeUI()
    }
}
