/*
 * Handles the positive rate-us button. It closes the sheet, then asks the hosting HomeActivity to
 * process the rate-us update flag.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.content.Context
import android.view.View
import io.prideza.features.home.view.HomeActivity

/**
 * Listener for RateUs positive button click event
 */
class RateUsUpdateClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View?) {
        CustomBottomDialog.dismiss()
        (context as HomeActivity).processUpdateFlagRateUs()
    }
}
