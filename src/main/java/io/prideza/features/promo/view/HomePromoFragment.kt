/*
 * Shows a searchable, filterable list of promos driven by HomePromoViewModel. onCreateView
 * inflates the binding and wires the list, search and reset controls, then onViewCreated attaches
 * LiveData observers before starting the first load. The observers feed the adapter, toggle a
 * skeleton placeholder, build the filter dialog's rows and pass errors to SessionListener. Tapping
 * a promo logs an Amplitude event and opens PromoDetailActivity for a result, and an OK result
 * switches the home activity to page 1.
 */
package io.prideza.features.promo.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.amplitude.api.Amplitude
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import io.prideza.R
import io.prideza.databinding.PromoBinding
import io.prideza.core.network.SessionListener
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog
import io.prideza.core.utils.ui.bottomdlg.FilterCheckItem
import io.prideza.core.utils.ui.bottomdlg.FilterListCheckAdapter
import io.prideza.features.home.adapter.HomePromoAdapter
import io.prideza.features.home.view.BaseHomeFragment
import io.prideza.features.promo.model.Promo
import io.prideza.features.promo.viewmodel.FilterPromoResponse
import io.prideza.features.promo.viewmodel.HomePromoViewModel

class HomePromoFragment : BaseHomeFragment() {
    private val adapter: HomePromoAdapter by lazy {
        HomePromoAdapter { promo: Promo, sharedImage: ImageView ->
            goToDetailPromo(promo, sharedImage)
        }
    }

    /**
     * The first read binds a skeleton of two placeholder rows over the list, shows it at once and
     * caches it in skeletonScreenHolder. Later reads return that cached instance until
     * onDestroyView clears it, after which the next read binds to the new list.
     */
    private val skeletonScreen: RecyclerViewSkeletonScreen
        get() = skeletonScreenHolder ?: Skeleton.bind(binding.promosList)
                .adapter(adapter)
                .shimmer(false)
                .frozen(false)
                .count(2)
                .load(R.layout.list_item_promo_skeleton)
                .show()
                .also { skeletonScreenHolder = it }

    /**
     * Cleared in onDestroyView so the skeleton is never reused against a RecyclerView from a
     * destroyed view.
     */
    private var skeletonScreenHolder: RecyclerViewSkeletonScreen? = null

    private val viewModel : HomePromoViewModel by lazy {
        ViewModelProviders.of(this).get(HomePromoViewModel::class.java)
    }

    private val listAdapter : FilterListCheckAdapter by lazy {
        FilterListCheckAdapter()
    }
    private lateinit var binding: PromoBinding

    /**
     * The result of the activity started here comes back in onActivityResult.
     */
    fun goToDetailPromo (promo: Promo, image: ImageView) {

        val intent = Intent(homeActivity, PromoDetailActivity::class.java)

        val properties = mapOf(
                "PromoID" to promo.id,
                "PromoTitle" to promo.title,
                "Loyalty Name" to promo.loyalty?.name
        )
        Amplitude.getInstance().logEvent("View Promo Detail Screen", AmplitudeEvent.getAuthProperties(properties))

        intent.putExtra("promo", promo)
        // ViewCompat.getTransitionName returns null when the image has no transition name, so this
        // extra can be null.
        intent.putExtra("transition_name", ViewCompat.getTransitionName(image))
        intent.putExtra("id", promo.id)
        startActivityForResult(intent, 99)
    }

    private fun initBinding() {
        binding.setViewModel(viewModel)

        binding.promosList.adapter = adapter
        binding.promosList.layoutManager = LinearLayoutManager(homeActivity)
        binding.promosList.setHasFixedSize(true)
        // After 2000 ms the skeleton is hidden whatever the loading state is. If nothing has read
        // the skeleton yet, the getter creates and shows it, and this call hides it straight away.
        binding.promosList.postDelayed({
            skeletonScreen.hide()
        }, 2000)

        binding.resetFilterButton.setOnClickListener {
            listAdapter.resetCheck()
            viewModel.resetFilter()
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the SearchView's default submit handling in place.
                viewModel.loadPromosFilter(true)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Typing only stores the text. A reload happens on submit or on the close button.
                viewModel.searchTextField.set(newText)
                return false
            }
        })

        // `!!` throws if the inflated SearchView has no appcompat close button. The field is
        // cleared before loadPromosFilter runs, so that load sees an empty query. setQuery("")
        // also fires onQueryTextChange with an empty string.
        binding.searchView.findViewById<ImageView>(R.id.search_close_btn)!!.setOnClickListener {
            viewModel.searchTextField.set("")
            viewModel.loadPromosFilter()
            binding.searchView.setQuery("", false);
            binding.searchView.isIconified = true
        }
    }

    private fun subscribeUI() {
        viewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> {
            // Hiding first means every emission starts from a hidden skeleton before it decides to
            // show or keep it hidden.
            skeletonScreen.hide()

            if (it) {
                skeletonScreen.show()
            } else {
                skeletonScreen.hide()
            }
        })

        viewModel.promos.observe(viewLifecycleOwner, Observer {
            adapter.loadData(it)
        })

        // Builds one flat list of String headers and unchecked FilterCheckItem rows. For example,
        // two loyalties and one category give ["Membership", item, item, "Category", item]. The
        // click listener is replaced on each emission, so the dialog always opens with the latest
        // list. The cast throws if the value is not a FilterPromoResponse.
        viewModel.filtersData.observe(viewLifecycleOwner, Observer {
            val data : FilterPromoResponse = it as FilterPromoResponse

            val list : MutableList<Any> = mutableListOf()

            list.add("Membership")
            data.loyalty.map { loyalty ->
                val listItem = FilterCheckItem(loyalty.id, loyalty.name, false, "Membership")
                list.add(listItem)
            }

            list.add("Category")
            data.category.map { category ->
                val listItem = FilterCheckItem(category.id, category.title, false, "Category")
                list.add(listItem)
            }

            binding.filterText.setOnClickListener {
                CustomBottomDialog.showFilter(homeActivity, list, listAdapter, { filterList ->
                    viewModel.setFilteredData(filterList)
                })
            }

        })

        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            // The cast throws if the emitted value is not an ErrorResponse.
            SessionListener.Dispatcher.dispatchError(homeActivity, (it as ErrorResponse).code)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so an OK result from any started activity switches the
        // page.
        if (resultCode == Activity.RESULT_OK) {
            homeActivity.setCurrentPage(1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding has to be assigned before initBinding, because that method reads the lateinit
        // property.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_promo, container, false)
        initBinding()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        skeletonScreenHolder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here before loading, so the first load's results are received.
        subscribeUI()
        viewModel.loadInitialPromos()
    }

    fun reloadPromos () {
        // Returns early when the fragment is not attached, so no event is logged and no load
        // starts.
        if(!isAdded) {
            return
        }

        Amplitude.getInstance().logEvent("View Main Promo Screen", AmplitudeEvent.getAuthProperties())
        viewModel.loadPromosFilter(true)
    }

    companion object {
        fun newInstance () : HomePromoFragment {
            return HomePromoFragment()
        }
    }

}
