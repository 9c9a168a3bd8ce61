/*
 * Shows a searchable list of conversion rates for the loyalty card held by the hosting
 * ConversionRateActivity. Each card emitted by the activity's loyaltyCardLiveData triggers
 * viewModel.loadConversionRates, and the card's id is kept so that search submit and clear reload
 * for that same card. Typing only updates viewModel.searchQuery. Results arrive through
 * viewModel.conversionRates and are pushed into the adapter. The binding is set in onCreateView
 * and must exist before onActivityCreated uses it.
 */
package io.prideza.features.convert.view

import android.os.Bundle
import android.view.LayoutInflater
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
import io.prideza.features.convert.viewmodel.ConversionRateViewModel

class ConversionRateFragment : Fragment() {
    private val adapter: ConversionRateAdapter by lazy { ConversionRateAdapter() }
    private val viewModel: ConversionRateViewModel by lazy { ViewModelProviders.of(this).get(ConversionRateViewModel::class.java) }
    companion object {}
    private lateinit var binding:SearchListBinding
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listeners below capture this value; it stays 0 until the first card arrives, and
        // each later card overwrites it.
        var id : Int = 0
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConversionRateFragment.adapter
            setHasFixedSize(true)
        }


        (activity as ConversionRateActivity).loyaltyCardLiveData.observe(viewLifecycleOwner, Observer {
            // Loading happens once per emitted card, so a new card from the activity replaces the
            // list.
            viewModel.loadConversionRates(it.id,"from")
            id = it.id
        })
        binding.searchView.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Returning false lets SearchView carry out its default handling.
                    viewModel.searchQuery.set(newText)
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    viewModel.loadConversionRates(id,"from")
                    return false
                }
            })
            // search_close_btn is the close icon inside the AppCompat SearchView, and !! throws if
            // it is not found; clearing resets the query, reloads and collapses the view.
            this.findViewById<ImageView>(R.id.search_close_btn)!!.setOnClickListener {
                viewModel.searchQuery.set("")
                viewModel.loadConversionRates(id,"from")
                binding.searchView.setQuery("", false)
                binding.searchView.isIconified = true

            }
        }
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed.
        viewModel.conversionRates.observe(viewLifecycleOwner, Observer {
            this.adapter.loadData(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = run {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_from_conversion_rate, container, false)
        binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
