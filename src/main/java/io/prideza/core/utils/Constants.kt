package io.prideza.core.utils

import android.util.Log
import io.prideza.BuildConfig

object Constants {
    /** Debug log of the app's calls and answers. */
    fun log(message: String) {
        if (BuildConfig.DEBUG) Log.d("Prideza", message)
    }
}
