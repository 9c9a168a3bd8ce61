/*
 * Toggles the detail screen's shimmer placeholder from a loading flag.
 */
package io.prideza.features.promo.view

import android.os.Handler
import androidx.lifecycle.Observer

internal class LoadingObserver(private val activity: PromoDetailActivity) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean) {
        if (isLoading) {
            activity.startShimmer()
        } else {
            // Hiding waits 500 ms, so the placeholder stays briefly after loading ends.
            Handler().postDelayed({
                activity.stopShimmer()
            }, 500)
        }
    }

}
