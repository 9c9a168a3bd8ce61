package io.prideza.core.utils.ui.bottomdlg

import android.view.View

/**
 * Listener for RateUs negative button click event
 */
object RateUsDismissListener : View.OnClickListener {
    /**
     * Closes without calling HomeActivity, unlike the positive button.
     */
    override fun onClick(view: View?) {
        CustomBottomDialog.dismiss()
    }
}
