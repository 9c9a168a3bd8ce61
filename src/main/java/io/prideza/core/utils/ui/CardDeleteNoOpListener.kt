/*
 * Click listener that does nothing; showCardDetail's default delete-button handler.
 */
package io.prideza.core.utils.ui

import android.view.View

internal object CardDeleteNoOpListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
