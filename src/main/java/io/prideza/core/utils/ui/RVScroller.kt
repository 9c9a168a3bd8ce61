package io.prideza.core.utils.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listeners for lists with a back-to-top button.
 */
object RVScroller {

    /**
     * Shows [button] while the list scrolls, hides it [withDelay] ms after the last scroll, and
     * scrolls the list back to its first item when tapped. At the top of the list the button
     * stays hidden unless [showAtTop].
     */
    class Custom(private val button: View, private val showAtTop: Boolean) {
        private var delay = 0L

        fun withDelay(delay: Long) = apply { this.delay = delay }

        fun build(): RecyclerView.OnScrollListener = Listener(button, showAtTop, delay)
    }

    private class Listener(
        private val button: View,
        private val showAtTop: Boolean,
        private val delay: Long
    ) : RecyclerView.OnScrollListener(), Runnable {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            button.removeCallbacks(this)
            val atTop = !recyclerView.canScrollVertically(-1)
            button.visibility = if (atTop && !showAtTop) View.GONE else View.VISIBLE
            button.setOnClickListener { recyclerView.smoothScrollToPosition(0) }
            if (delay > 0) button.postDelayed(this, delay)
        }

        override fun run() {
            button.visibility = View.GONE
        }
    }
}
