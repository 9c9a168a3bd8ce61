package io.prideza.core.utils.ui.bottomdlg

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.prideza.R

/**
 * Set an restrictions on dialog show
 * 1. The dialog is visible with expanded state
 * 2. the collapsed state is skipped
 */
object ExpandOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The !! throws if BottomSheetDialog's sheet container is not found.
        val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheet!!).run {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Hideable is left as the dialog sets it, so only the collapsed step is removed.
        BottomSheetBehavior.from(bottomSheet).run {
            skipCollapsed = true
        }
    }
}
