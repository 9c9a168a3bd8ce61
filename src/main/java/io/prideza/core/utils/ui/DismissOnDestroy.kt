package io.prideza.core.utils.ui

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Dismisses [dialog] when the activity it shows on is destroyed (finished or recreated), then hands
 * it to [release] so its holder can let go of it. A dialog left on a destroyed screen then neither
 * keeps that screen nor blocks the holder's next show call.
 */
class DismissOnDestroy(private val dialog: Dialog, private val release: (Dialog) -> Unit) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        dialog.dismiss()
        release(dialog)
    }
}
