package io.prideza.core.utils.ui.bottomdlg

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.prideza.R

/**
 * Set an 3 restrictions on dialog show
 * 1. The dialog is visible with expanded state
 * 2. the collapsed state is skipped
 * 3. can hide the dialog
 */
object ExpandHideableOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // design_bottom_sheet is the sheet container inside BottomSheetDialog's own layout; the !!
        // throws if it is absent.
        val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheet!!).run {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        BottomSheetBehavior.from(bottomSheet).run {
            // With collapsed skipped and hiding allowed, a drag down goes straight from expanded
            // to hidden.
            skipCollapsed = true
        }
        BottomSheetBehavior.from(bottomSheet).run {
            isHideable = true
        }
    }
}
