package com.weldaza.fma.feature.location

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.weldaza.suryayogaacademy.databinding.ItemQuickPickerBinding
import com.weldaza.fma.feature.common.view.setClickListener
import com.weldaza.fma.util.DrawableFactory
import com.weldaza.suryayogaacademy.R
import model.LocationListItem

/**
 * Adapter for the quick picker items.
 */
class QuickPickerItemArrayAdapter(
    private val itemListener: ItemListener?
) : RecyclerView.Adapter<QuickPickerItemArrayAdapter.QuickPickerItemViewHolder>() {

    /**
     * Set while a view holder is being bound, so that check changes made
     * by the binding itself are not reported to the listener.
     */
    private var bindingInProgress = false

    // List of items to display
    private val items: MutableList<LocationListItem> = mutableListOf()

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getItem(position: Int): LocationListItem {
        return items[position]
    }

    override fun onBindViewHolder(holder: QuickPickerItemViewHolder, position: Int) {
        // The flag must wrap the whole bind, because setting the checkbox state inside bind
        // triggers the check-change callback synchronously.
        bindingInProgress = true
        holder.bind(getItem(position))
        bindingInProgress = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickPickerItemViewHolder {
        val binding: ItemQuickPickerBinding = ItemQuickPickerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuickPickerItemViewHolder(binding)
    }

    inner class QuickPickerItemViewHolder(private val binding: ItemQuickPickerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onCheckedChanged(
            adapter: QuickPickerItemArrayAdapter,
            holder: QuickPickerItemViewHolder,
            button: CompoundButton,
            isChecked: Boolean
        ) {
            // Ignore the on checked changed callback while a bind is in progress.
            if (!adapter.bindingInProgress) {
                // layoutPosition is the position as of the last layout pass, which can lag behind
                // the adapter's items while updates are pending.
                adapter.itemListener?.onItemCheckedChanged(
                    adapter,
                    holder.layoutPosition,
                    isChecked
                )
            }
        }

        fun bind(item: LocationListItem) {
            binding.title.text = item.title
            binding.subtitle.text = item.subtitle
            // A recycled holder still carries the listener from its previous bind, so this
            // assignment can fire it; bindingInProgress keeps that from being reported as a user
            // change.
            binding.checkBox.isChecked = item.isChecked
            binding.checkBox.background =
                DrawableFactory.createDrawable(
                    ContextThemeWrapper(
                        itemView.context,
                        R.style.QuickPickerCheckboxStarsSelected
                    )
                )
            // Replaced on every bind so that callbacks report this holder's current position
            // rather than a stale one.
            binding.checkBox.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
                onCheckedChanged(
                    this@QuickPickerItemArrayAdapter,
                    this@QuickPickerItemViewHolder,
                    button,
                    isChecked
                )
            }
            // Captures the item from this bind; rebinding replaces the listener, so a click always
            // reports the item currently shown.
            itemView.setClickListener { itemListener?.onItemSelected(item) }
        }
    }

    /**
     * The provided items replace any previous items in the adapter.
     */
    fun setItems(items: List<LocationListItem>) {
        this.items.clear()
        // The items are copied, so later changes to the caller's list do not reach the adapter
        // until setItems is called again.
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Listener to retrieve quick picker item selections.
     */
    interface ItemListener {
        /**
         * Propagates a [selectedItem] selection.
         */
        fun onItemSelected(selectedItem: LocationListItem)

        /**
         * Propagates an item check changed callback with the layout position and the
         * [isChecked] state of the clicked item.
         */
        fun onItemCheckedChanged(adapter: QuickPickerItemArrayAdapter, position: Int, isChecked: Boolean)
    }
}
