/*
 * Click listener that does nothing; showCardDetail's default about-button handler.
 */
package io.prideza.core.utils.ui

import android.view.View

internal object CardAboutNoOpListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
