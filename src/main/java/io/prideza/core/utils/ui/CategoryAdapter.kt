package io.prideza.core.utils.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.prideza.core.platform.BaseAdapter
import io.prideza.databinding.CategoryItemBinding

/**
 * The category chips above a card list. "All" (id -1) clears every other chip; any other chip
 * toggles, and "All" is checked again once none is. [onClick] gets the tapped id and its new
 * checked state.
 */
class CategoryAdapter(private val onClick: (Int, Boolean) -> Unit) :
    BaseAdapter<CategoryAdapter.ViewHolder, Category>() {

    class ViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = models[position]
        holder.binding.setCategory(item)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { toggle(item) }
    }

    private fun toggle(item: Category) {
        if (item.id == -1) {
            models.forEach { it.isChecked = it.id == -1 }
        } else {
            item.isChecked = !item.isChecked
            models.firstOrNull { it.id == -1 }?.isChecked = models.none { it.id != -1 && it.isChecked }
        }
        notifyDataSetChanged()
        onClick(item.id, item.isChecked)
    }
}
