/*
 * Shows the user's point history in the home activity, with a shimmer placeholder while loading, a
 * membership filter sheet and swipe-to-refresh. LiveData from HomePointHistoryViewModel feeds the
 * list adapter, the filter sheet and the error dialogs. The view model's state decides which
 * layout the shimmer covers. onCreateView must inflate the lateinit binding before onViewCreated
 * wires observers and listeners, because every view access goes through it. Tapping a row opens
 * ConvertDetailActivity for that entry.
 */
package io.prideza.features.home.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import io.prideza.R
import io.prideza.core.network.SessionListener
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog
import io.prideza.core.utils.ui.bottomdlg.FilterCheckItem
import io.prideza.core.utils.ui.bottomdlg.FilterListCheckAdapter
import io.prideza.databinding.PointHistoryBinding
import io.prideza.features.convert.view.ConvertDetailActivity
import io.prideza.features.home.adapter.HomePointHistoryAdapter
import io.prideza.features.home.model.PointHistory
import io.prideza.features.home.viewmodel.HomePointHistoryViewModel

class HomePointHistoryFragment : BaseHomeFragment(), SwipeRefreshLayout.OnRefreshListener {

	companion object {
		fun newInstance(): HomePointHistoryFragment = HomePointHistoryFragment()
	}

	private lateinit var binding: PointHistoryBinding
	private lateinit var shimmerLayout: ShimmerFrameLayout

	/**
	 * Row taps from the list adapter are forwarded to detailPointHistory.
	 */
	private val adapter: HomePointHistoryAdapter by lazy {
		HomePointHistoryAdapter { detailPointHistory(it) }
	}
	
	internal val listAdapter: FilterListCheckAdapter by lazy {
		FilterListCheckAdapter()
	}
	
	internal val viewModel: HomePointHistoryViewModel by lazy {
		ViewModelProviders.of(this).get(HomePointHistoryViewModel::class.java)
	}
	
	internal fun detailPointHistory(history: PointHistory) {
		// Uses homeActivity as the context, so it depends on onCreate having run.
		Intent(homeActivity, ConvertDetailActivity::class.java).apply {
			putExtra("id", history.idPoinHistory)
			putExtra("fromList", true)
			startActivity(this)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_history, container, false)
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		initBinding()
		subscribeUI()
	}
	
	private fun initBinding() {
		binding.viewModel = viewModel
		shimmerLayout = binding.homeHistoryShimmer
		
		viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
			if (isLoading) {
				startShimmer()
			} else {
				// Stopping waits 500 ms and then checks loading again, so a load that restarts
				// within that window keeps the shimmer running.
				Handler().postDelayed({ if (viewModel.loading.value != true) stopShimmer() }, 500)
			}
		})
		
		binding.historyList.apply {
			adapter = this@HomePointHistoryFragment.adapter
			layoutManager = LinearLayoutManager(homeActivity)
			setHasFixedSize(true)
		}
		
		// An empty selection passed to the view model means no filter, matching the cleared
		// checks.
		binding.resetFilterButton.setOnClickListener {
			listAdapter.resetCheck()
			viewModel.setFilteredData(emptyList())
		}
		binding.findPromosButton.setOnClickListener {
			homeActivity.setCurrentPage(1)
		}
		// This fragment's onRefresh handles the swipe gesture.
		binding.swipeRefresh.setOnRefreshListener(this)
	}

	/**
	 * The state chooses what the shimmer covers: NO_FILTER hides noFilterLayout,
	 * NO_INITIAL_HISTORY hides historyLayout, and any other state hides the list. The !! throws if
	 * binding.viewModel is unset, so initBinding must assign it first.
	 */
	internal fun startShimmer() {
		shimmerLayout.startShimmer()
		val state = binding.viewModel?.state!!.get()
		val stateLayout = when (state) {
			HomePointHistoryViewModel.State.NO_FILTER -> binding.noFilterLayout
			HomePointHistoryViewModel.State.NO_INITIAL_HISTORY -> binding.historyLayout
			else -> null
		}
		// Without an empty-state layout the list itself is hidden
		stateLayout?.apply {
			visibility = View.INVISIBLE
			binding.homeHistoryShimmer.visibility = View.VISIBLE
		}?:
		also {
			binding.historyList.visibility = View.INVISIBLE
			binding.homeHistoryShimmer.visibility = View.VISIBLE	
		}
	}

	internal fun stopShimmer() {
		shimmerLayout.stopShimmer()
		// The state is read again at stop time. If it changed during loading, for example from
		// NO_FILTER to another state, the list is shown but noFilterLayout stays invisible.
		val state = binding.viewModel?.state!!.get()
		val stateLayout = when (state) {
			HomePointHistoryViewModel.State.NO_FILTER -> binding.noFilterLayout
			HomePointHistoryViewModel.State.NO_INITIAL_HISTORY -> binding.historyLayout
			else -> null
		}
		// Without an empty-state layout the list itself is shown
		stateLayout?.apply {
			visibility = View.VISIBLE
			binding.homeHistoryShimmer.visibility = View.INVISIBLE
		}?:
		also {
			binding.historyList.visibility = View.VISIBLE
			binding.homeHistoryShimmer.visibility = View.INVISIBLE
		}
	}
	
	private fun subscribeUI() {
		// Each emission replaces the adapter's rows.
		viewModel.history.observe(viewLifecycleOwner, Observer { histories ->
			adapter.loadData(histories)
		})
		
		viewModel.filterLoyalty.observe(viewLifecycleOwner, Observer { loyalties ->
			val listFilter = mutableListOf<Any>()
			// Builds a header string followed by one unchecked item per loyalty, so two loyalties
			// give three entries.
			listFilter.add("Membership")
			loyalties.forEach {
				listFilter.add(FilterCheckItem(it.id, it.name, false, "Membership"))
			}
			// Each emission replaces the click listener, so the sheet always opens with the latest
			// list.
			binding.historyLink.setOnClickListener {
				// The same listAdapter is passed on every opening, and resetFilterButton clears
				// its checks.
				CustomBottomDialog.showFilter(homeActivity, listFilter, listAdapter, { listItems ->
					viewModel.setFilteredData(listItems)
				})
			}
		})
		
		viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
			// Code 500 is shown as an offline popup; any other code goes to the session
			// dispatcher.
			if(it.code == 500) {
				CustomDialog.showPopUp(homeActivity, R.drawable.img_internet_blank,"You seem to be offline","Please check your internet connection and try again.","OK",false, DialogInterface.OnDismissListener { CustomDialog.dismiss() })
			} else {
				SessionListener.Dispatcher.dispatchError(homeActivity, it.code)
			}
		})
	}

	fun reloadHistory() {
		// When the fragment is not attached, this returns without touching the view model.
		if (!this.isAdded) return
		viewModel.initialLoadHistory()
	}
	
	override fun onRefresh() {
		viewModel.initialLoadHistory()
		// The spinner is cleared right after the request is made, without waiting for the load to
		// finish.
		binding.swipeRefresh?.isRefreshing = false
	}
}
