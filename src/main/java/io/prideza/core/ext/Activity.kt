@file:JvmName("ActivityKt")

package io.prideza.core.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager

/** Starts [intent] as the only screen of a new task, so Back cannot return to what came before. */
fun Activity.finishAllPreviousActivity(intent: Intent) {
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    finishAffinity()
}

/** The two-argument form of [finishAllPreviousActivity]. */
@Suppress("unused")
fun Context.finishAllPreviousActivity(activity: Activity, intent: Intent) =
    activity.finishAllPreviousActivity(intent)

/** Brings a running copy of the screen to the front instead of stacking another one. */
fun Activity.startNoDuplicateActivity(intent: Intent) {
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP))
}

@Suppress("unused")
fun Context.startNoDuplicateActivity(activity: Activity, intent: Intent) =
    activity.startNoDuplicateActivity(intent)

fun Activity.startNoDuplicateActivityForResult(intent: Intent, requestCode: Int) {
    startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), requestCode)
}

@Suppress("unused")
fun Context.startNoDuplicateActivityForResult(activity: Activity, intent: Intent, requestCode: Int) =
    activity.startNoDuplicateActivityForResult(intent, requestCode)

/** Lays the content out under a transparent status bar. */
@Suppress("DEPRECATION")
fun Activity.setTransparentStatusBar() {
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
    }
}

@Suppress("unused")
fun Context.setTransparentStatusBar(activity: Activity) = activity.setTransparentStatusBar()
