/*
 * Drives a two-step pick of loyalty cards from a list, first a source and then a destination. Each
 * click stores the card as source or destination according to step, logs an Amplitude event,
 * redraws the list and calls onNextStep. Binding reads step to hide or show each row's info
 * container. The click handler leaves step unchanged, so the caller must move it on; reset puts it
 * back to 0 and shows the full list again.
 */
package io.prideza.features.convert.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.amplitude.api.Amplitude

import io.prideza.core.utils.AmplitudeEvent
import io.prideza.databinding.SelectableWalletCardBinding
import io.prideza.features.membercard.model.MemberLoyaltyCardV4

class CardSelectAdapter(val onNextStep: () -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by a click while step is 0, and kept across reset so that its id can be selected again.
     */
    var source: MemberLoyaltyCardV4? = null
    /**
     * Set by a click at any step other than 0.
     */
    var destination: MemberLoyaltyCardV4? = null
    // 0 while the source card is picked, otherwise the destination card
    var step = 0
    /**
     * Id of the last picked card, or -1 when nothing is picked or the card has no id.
     */
    var selectedId = -1
    /**
     * Rows currently shown; allItems is the full list that reset restores.
     */
    var visibleItems: List<MemberLoyaltyCardV4> = emptyList()
    var allItems: List<MemberLoyaltyCardV4> = emptyList()


    /**
     * Goes back to source picking by selecting the stored source again, or -1 if none was picked,
     * and then redraws every row.
     */
    fun reset() {
        step = 0
        selectedId = source?.id ?: -1
        visibleItems = allItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as CardViewHolder
        val card = visibleItems[position]
        h.binding.apply {
            setCard(card)
            executePendingBindings()
        }
        // Only the values 0 and 1 set visibility, so any other step leaves whatever visibility the
        // recycled view last had.
        when (step) {
            0 -> {
                h.containerInfo.visibility = View.GONE
            }
            1 -> {
                h.containerInfo.visibility = View.VISIBLE
            }
        }
        h.itemView.setOnClickListener(CardClickListener(card))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SelectableWalletCardBinding.inflate(inflater, parent)
        return CardViewHolder(binding)
    }


    class CardViewHolder(val binding: SelectableWalletCardBinding) : RecyclerView.ViewHolder(binding.root) {

        val containerInfo: LinearLayout = binding.infoContainer

    }

    private inner class CardClickListener(
        private val card: MemberLoyaltyCardV4
    ) : View.OnClickListener {
        override fun onClick(v: View) {

            selectedId = card.id?: - 1

            // Any step other than 0 counts as the destination pick.
            when (step) {
                0 -> {
                    Amplitude.getInstance().logEvent("Select Source",
                        AmplitudeEvent.getAuthProperties(mapOf(Pair("Loyalty ID", card.loyaltyId),
                            Pair("Loyalty Name", card.name))))
                    source = card
                }
                else -> {
                    Amplitude.getInstance().logEvent("Select Destination",
                        AmplitudeEvent.getAuthProperties(mapOf(Pair("Loyalty ID", card.loyaltyId),
                            Pair("Loyalty Name", card.name))))
                    destination = card
                }
            }

            // Both fields are updated before onNextStep runs, so the callback sees the new pick.
            this@CardSelectAdapter.notifyDataSetChanged()
            onNextStep.invoke()
        }
    }
}
