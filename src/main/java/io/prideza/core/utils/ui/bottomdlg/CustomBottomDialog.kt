/*
 * Builds and shows one Material bottom sheet at a time, for rate-us, sorting, filter, account or
 * country choice. Each show method returns early while a sheet is visible. Otherwise it inflates a
 * binding, wires the adapter and listeners, hands the root view to createDialog, which stores the
 * dialog in dlg, and then shows it. Every listener closes the sheet through dismiss(), so it acts
 * on whatever dlg holds. The context must be an Activity that is also a LifecycleOwner, because
 * both casts are unchecked.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.prideza.R
import io.prideza.core.utils.ui.DismissOnDestroy
import io.prideza.databinding.BottomCountryPickerBinding
import io.prideza.databinding.BottomFilterBinding
import io.prideza.databinding.BottomSelectAccountBinding
import io.prideza.databinding.BottomSortingBinding
import io.prideza.databinding.RateUsButtonBinding
import io.prideza.features.newcard.model.Options

/**
 * Bottom Dialog differente qualities
 */
object CustomBottomDialog {
    /**
     * This is the only dialog handle. It is replaced on each show, and the lifecycle callback
     * clears it only while it still holds that callback's dialog.
     */
    private var dlg: BottomSheetDialog? = null

    /**
     * Inflates layoutId with no parent and uses the show listener that also makes the sheet
     * hideable.
     */
    private fun createDialog(context: Context, layoutId: Int) {
        val view: View = (context as Activity).layoutInflater.inflate(layoutId, null)

        dlg = BottomSheetDialog(context, R.style.BottomDialogStyle).apply {
            setContentView(view)
            // Outside taps are ignored, so the buttons wired by the show methods close the sheet
            // through dismiss().
            setCanceledOnTouchOutside(false)
            setOnShowListener(ExpandHideableOnShowListener)
            (context as LifecycleOwner).lifecycle.addObserver(DismissOnDestroy(this) { if (dlg === it) dlg = null })
        }
    }

    /**
     * Every show method uses this overload, so each sheet opens expanded with the collapsed state
     * skipped.
     */
    private fun createDialog(context: Context, view: View) {
        dlg = BottomSheetDialog(context, R.style.BottomDialogStyle).apply {
            setContentView(view)
            setCanceledOnTouchOutside(false)
            setOnShowListener(ExpandOnShowListener)
            (context as LifecycleOwner).lifecycle.addObserver(DismissOnDestroy(this) { if (dlg === it) dlg = null })
        }
    }

    /**
     * Does nothing if no dialog was ever created. dlg is not cleared here, so the isShowing guards
     * let the next show replace it.
     */
    fun dismiss() = dlg?.dismiss()

    fun showRateUsBottomDialog(ctx: Context) {
        // A call made while a sheet is visible is dropped along with its callbacks.
        if (dlg?.isShowing == true) return

        RateUsButtonBinding.inflate((ctx as Activity).layoutInflater).run {
            // These buttons are nullable binding properties, so a layout without them leaves them
            // unwired.
            negativeButton?.setOnClickListener(RateUsDismissListener)
            // The positive listener later casts ctx to HomeActivity, so this sheet must be opened
            // from that activity.
            positiveButton?.setOnClickListener(RateUsUpdateClickListener(ctx))

            createDialog(ctx, this.root)
        }

        dlg?.show()
    }

    /**
     * For showing sorting list dialog
     * @param ctx context
     * @param list data list
     * @param adapter adapter for listview class SortListCheckAdapter
     * @param applyBtnListener call back in case of apply button click
     */
    fun showSorting(
        ctx: Context,
        list: List<Any>,
        adapter: SortListCheckAdapter = SortListCheckAdapter(),
        applyBtnListener: (SortCheckItem) -> Unit
    ) {
        if (dlg?.isShowing == true) return

        BottomSortingBinding.inflate((ctx as Activity).layoutInflater).run {
            listView.adapter = adapter
            closeButton.setOnClickListener(SortingDismissListener)
            // The apply listener reads the adapter's data when the button is clicked, not at setup
            // time.
            applyButton.setOnClickListener(
                SortingApplyClickListener(
                    adapter,
                    applyBtnListener
                )
            )

            adapter.loadData(list)
            createDialog(ctx, this.root)
        }

        dlg?.show()
    }

    /**
     * For showing filter list dialog
     * @param ctx context
     * @param list data list
     * @param adapter adapter for listview, class FilterListCheckAdapter
     * @param applyBtnListener call back in case of apply button click
     */
    fun showFilter(
        ctx: Context,
        list: List<Any>,
        adapter: FilterListCheckAdapter = FilterListCheckAdapter(),
        applyBtnListener: (List<FilterCheckItem>) -> Unit
    ) {
        if (dlg?.isShowing == true) return

        BottomFilterBinding.inflate((ctx as Activity).layoutInflater).run {
            listView.adapter = adapter
            closeButton.setOnClickListener(FilterDismissListener)
            // On click, apply passes adapter.getData() to the callback after the sheet is
            // dismissed.
            applyButton.setOnClickListener(
                FilterApplyClickListener(
                    adapter,
                    applyBtnListener
                )
            )

            adapter.loadData(list)
            createDialog(ctx, this.root)
        }

        dlg?.show()
    }

    /**
     * For showing account list dialog.
     */
    fun showAccount(
        ctx: Context,
        list: List<Any>,
        title: String,
        adapter: AccountAdapter = AccountAdapter(),
        applyBtnListener: (Options) -> Unit
    ) {
        if (dlg?.isShowing == true) return

        // Here the data is loaded before the adapter is attached, unlike in showSorting and
        // showFilter.
        adapter.loadData(list)
        BottomSelectAccountBinding.inflate((ctx as Activity).layoutInflater).run {
            listView.adapter = adapter
            closeButton.setOnClickListener(AccountDismissListener)
            // A single row tap both closes the sheet and returns the choice, so no separate apply
            // step is wired.
            listView.setOnItemClickListener(AccountItemClickListener(adapter, applyBtnListener, title))
            // this.title is the binding's view, because the bare title inside run refers to the
            // String parameter.
            this.title.text = title

            createDialog(ctx, this.root)
        }

        dlg?.show()
    }

    fun showCountryPicker(ctx: Context, listener: (String) -> Unit) {
        if (dlg?.isShowing == true) return

        // A new adapter is created on each call and shared by the row-click and search listeners,
        // so filtering and row lookup use the same instance.
        val adapter = CountryPickerAdapter()
        BottomCountryPickerBinding.inflate((ctx as Activity).layoutInflater).run {
            listView.adapter = adapter
            closeButton.setOnClickListener(CountryPickerDismissListener)
            listView.setOnItemClickListener(
                CountryPickerItemClickListener(
                    adapter,
                    listener
                )
            )
            searchView.setOnQueryTextListener(CountryPickerQueryListener(adapter, listener))

            createDialog(ctx, this.root)
        }

        dlg?.show()
    }
}
