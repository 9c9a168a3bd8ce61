/*
 * Click listener that does nothing; showCardDetail's default convert-button handler.
 */
package io.prideza.core.utils.ui

import android.view.View

internal object CardConvertNoOpListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
