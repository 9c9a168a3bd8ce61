/*
 * A list row that shows a loyalty card category title and a chevron image. Callers set the title
 * with setCategory and call expand or collapse to turn the chevron half a turn over 300 ms. Expand
 * turns it from 360 to 180 degrees and collapse turns it back from 180 to 360, so each one starts
 * where the other ends.
 */
package io.prideza.features.newcard.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.prideza.R

class LoyaltyCardCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById<View>(R.id.titleCategory) as TextView
    private val arrow: ImageView = itemView.findViewById<View>(R.id.chevronImage) as ImageView


    fun collapse() {
        animateCollapse()
    }

    fun expand() {
        animateExpand()
    }

    private fun animateExpand() {
        // The pivot is at half the view's own width and height, so the chevron turns about its
        // centre.
        val rotate = RotateAnimation(360f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 300
        // fillAfter keeps the final angle after the animation ends, so the arrow does not snap
        // back to upright.
        rotate.fillAfter = true
        arrow.animation = rotate
        arrow.startAnimation(rotate)
    }

    private fun animateCollapse() {
        // This starts at 180, the angle expand leaves. It ends at 360, which looks the same as the
        // unrotated arrow.
        val rotate = RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 300
        rotate.fillAfter = true
        arrow.startAnimation(rotate)
    }

    fun setCategory(category: String) {
        title.text = category
    }
}
