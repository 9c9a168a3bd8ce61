/*
 * Bottom-sheet picker that lists loyalty cards in a two-column grid, with a horizontal row of
 * categories and a search box. On start it loads page 0 of loyalties and fills the category row
 * with an "All" entry (id -1) followed by the view model's loyalty types. Choosing a category or
 * submitting a search calls loadLoyaltiesFilter for page 0, and clearing the search reloads the
 * initial list. Picking a card depends on the "isIntent" argument: it either starts
 * ConversionRateActivity with the card's fields as extras or posts a reduced LoyaltyCard to the
 * hosting ConversionRateActivity's loyaltyCardLiveData. The dialog dismisses itself in both cases.
 */
package io.prideza.features.convert.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.prideza.R
import io.prideza.databinding.CategorySearchBinding
import io.prideza.core.utils.ui.Category
import io.prideza.core.utils.ui.CategoryAdapter
import io.prideza.features.newcard.adapter.LoyaltyCardNoCheckAdapter
import io.prideza.features.newcard.model.LoyaltyCard
import io.prideza.features.newcard.viewmodel.SelectNewCardViewModel

class SelectLoyaltyCardDialog : BottomSheetDialogFragment(){
    private val viewModel: SelectNewCardViewModel by lazy { ViewModelProviders.of(this).get(SelectNewCardViewModel::class.java) }
    /**
     * Each card tap in the grid goes to selectCard.
     */
    private val adapter: LoyaltyCardNoCheckAdapter by lazy { LoyaltyCardNoCheckAdapter { selectCard(it) } }
    /**
     * Every category change restarts filtering at page 0, passing the chosen id and the
     * uncategorized flag.
     */
    private val categoryAdapter: CategoryAdapter by lazy { CategoryAdapter { selectedId, isUncategorized -> viewModel.loadLoyaltiesFilter(selectedId, isUncategorized,0) } }


    companion object Factory {
        /**
         * selectCard reads the "isIntent" flag from these arguments, so create the dialog through
         * this factory.
         */
        fun newInstance(isIntent: Boolean) = SelectLoyaltyCardDialog().apply { arguments = Bundle().apply { putBoolean("isIntent", isIntent)  }  }
    }

    private lateinit var binding: CategorySearchBinding
    override fun getTheme() = R.style.BottomDialogStyle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadInitialLoyalties(0)

        // A null list is ignored, so the grid keeps its previous contents.
        viewModel.loyalties.observe(this, Observer {
            it?.let { adapter.loadData(it) }
        })

        viewModel.loyaltyTypes.observe(this, Observer {
            // The "All" entry is always first; for example, types [A, B] give [All, A, B], and
            // null gives just [All].
            val newList = arrayListOf<Category>()
            newList.add(Category(-1,"All",true))
            if (it != null) newList.addAll(it)
            categoryAdapter.loadData(newList)
        })

        binding.closeButton.setOnClickListener { dismiss() }

        binding.categoryRecyclerView.apply {
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        binding.loyaltyRecyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@SelectLoyaltyCardDialog.adapter
            setHasFixedSize(true)
        }

        binding.searchView.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.searchTextField.set(newText)
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Only the page is passed by name, so the remaining filter parameters take
                    // their defaults while the query comes from searchTextField.
                    viewModel.loadLoyaltiesFilter(p = 0)
                    return false
                }
            })
            // Clearing resets the text field, reloads the unfiltered page 0 list, and collapses
            // the SearchView without submitting.
            this.findViewById<ImageView>(R.id.search_close_btn)!!.setOnClickListener {
                viewModel.searchTextField.set("")
                viewModel.loadInitialLoyalties(0)
                binding.searchView.setQuery("", false)
                binding.searchView.isIconified = true

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dlg_bottom_conversion_rate_loyalty, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the bottom sheet fully once the dialog is shown
        dialog!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // design_bottom_sheet is the container view that the Material BottomSheetDialog places
            // the content in.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
           val i =  BottomSheetBehavior.from<View>(bottomSheet)
            i.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the expanded sheet down hides it rather than
            // stopping at the collapsed height.
            i.skipCollapsed = true
            i.isHideable = true
        }
    }

    /**
     * A null card is allowed: every extra derived from it is then null.
     */
    private fun selectCard(card: LoyaltyCard?) {


        val intent: Intent = Intent(context, ConversionRateActivity::class.java)
        val id = card?.id
        val image = card?.longLogo
        val bgColor = card?.backgroundColor
        val bgLogo = card?.bgLogoUrl

        intent.putExtra("id", id)
        intent.putExtra("img_url", image)
        intent.putExtra("bg_color", bgColor)
        intent.putExtra("bg_logo", bgLogo)
        intent.putExtra("unit", card?.masterUnit?.unit)
        intent.putExtra("name", card?.name)
        intent.putExtra("sign_up_url", card?.signUpLink)

        // When true, a new ConversionRateActivity is started with all the extras; otherwise the
        // hosting activity, which must be a ConversionRateActivity, receives the card through its
        // LiveData.
        if (arguments?.getBoolean("isIntent") as Boolean) {
            startActivity(intent)
        } else {
            // A missing id becomes -1. Only the id, long logo, background colour and background
            // logo are carried; the unit, name and sign-up link are not.
            val loyaltyCard = LoyaltyCard(id ?: -1, longLogo = image, backgroundColor = bgColor, bgLogoUrl = bgLogo)
            (activity as ConversionRateActivity).loyaltyCardLiveData.postValue(loyaltyCard)

        }



        // Runs after either branch, so the sheet always closes after a selection.
        dismiss()
    }
}
