/*
 * Shows a searchable list of conversion rates for the loyalty card published by the hosting
 * ConversionRateActivity. onCreateView sets the binding, and onActivityCreated then wires the
 * list, the search view and the observers. The card id from the activity is kept in a local
 * variable that the search listeners capture, so a submit or a close reloads rates for the latest
 * card with the "to" argument. Typed text goes into viewModel.searchQuery, and each list emitted
 * by viewModel.conversionRates is pushed into the adapter.
 */
package io.prideza.features.convert.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import io.prideza.R
import io.prideza.databinding.SearchListBinding
import io.prideza.features.convert.adapter.ConversionRateAdapter
import io.prideza.features.convert.model.ConversionRate
import io.prideza.features.convert.viewmodel.ConversionRateViewModel
import io.prideza.features.newcard.model.LoyaltyCard

class ConversionRateFragment2 : Fragment() {

    companion object {}

    /**
     * Lazy, so the view model is fetched on first use and scoped to this fragment.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(ConversionRateViewModel::class.java) }
    private val adapter by lazy { ConversionRateAdapter() }
    private lateinit var binding: SearchListBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stays 0 until the activity's card LiveData emits, so a submit or close before that loads
        // rates for id 0.
        var loyaltyId: Int = 0
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConversionRateFragment2.adapter
            setHasFixedSize(true)
            (activity as ConversionRateActivity).loyaltyCardLiveData.observe(this@ConversionRateFragment2.viewLifecycleOwner, Observer<LoyaltyCard> {
                viewModel.loadConversionRates(it.id, "to")
                loyaltyId = it.id
            })
        }

        with(binding.searchView) {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.searchQuery.set(newText)
                    // Returning false lets the SearchView run its default handling too.
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    viewModel.loadConversionRates(loyaltyId, "to")
                    return false
                }
            })

            // Replaces the close button's own listener, so clearing the query, reloading and
            // collapsing are all done here.
            findViewById<ImageView>(R.id.search_close_btn)!!
                    .setOnClickListener {
                        viewModel.searchQuery.set("")
                        viewModel.loadConversionRates(loyaltyId, "to")
                        with(binding.searchView) {
                            // submit is false so clearing the text does not fire onQueryTextSubmit
                            // again.
                            setQuery("", false)
                            isIconified = true
                        }
                    }

        }

        viewModel.conversionRates.observe(viewLifecycleOwner, Observer<List<ConversionRate>> {
            adapter.loadData(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be set here before onActivityCreated reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_from_conversion_rate, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
