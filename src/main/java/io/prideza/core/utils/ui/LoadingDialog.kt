package io.prideza.core.utils.ui

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner

import io.prideza.R

/**
 * The modal spinner shown while a request runs. Holds at most one dialog; show does nothing while
 * it is still showing.
 */
object LoadingDialog {
    private var dlg: Dialog? = null

    fun show(ctx: Context) {
        if (dlg?.isShowing == true) return

        // DimDialogTheme: no title, a transparent window over a dimmed screen.
        dlg = Dialog(ctx, R.style.DimDialogTheme).apply {
            setContentView(ProgressBar(ctx))
            // Only dismiss closes it, so back and outside taps cannot hide a running request.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            (ctx as LifecycleOwner).lifecycle.addObserver(DismissOnDestroy(this) { if (dlg === it) dlg = null })
            show()
        }
    }

    fun dismiss() {
        dlg?.dismiss()
        dlg = null
    }
}
