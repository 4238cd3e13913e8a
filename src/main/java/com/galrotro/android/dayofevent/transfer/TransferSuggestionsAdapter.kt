/*
 * Backs a dropdown of recipient suggestions. The Filter looks up users matching the typed text
 * through UserAutocomplete, and publishResults swaps them into data and refreshes the list. Each
 * row keeps its TransferSuggestionViewHolder in the row view's tag, so recycled views are rebound
 * instead of being inflated again.
 */
package com.galrotro.android.dayofevent.transfer

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.galrotro.android.social.UserAutocomplete
import com.galrotro.android.transfer.UserViewModel

class TransferSuggestionsAdapter(
    private val userClickDelegate: TransferSuggestionViewHolder.UserClickDelegate,
    private val userAutocomplete: UserAutocomplete
) : BaseAdapter(), Filterable {
    private var data: List<UserViewModel> = ArrayList()
    /**
     * Returns an empty array, so no autofill options are offered.
     */
    override fun getAutofillOptions(): Array<CharSequence>? {
        return arrayOf()
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): UserViewModel {
        return data[position]
    }

    /**
     * Ids are positions, so they change whenever data is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getViewInternal(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getViewInternal(position, convertView, parent)
    }

    private fun getViewInternal(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: TransferSuggestionViewHolder
        // A new view stores its holder as its tag. A recycled view must have come from this
        // method, because its tag is cast straight back to the holder.
        if (convertView == null) {
            viewHolder = TransferSuggestionViewHolder(parent, userClickDelegate)
            view = viewHolder.itemView
            view.setTag(viewHolder)
        } else {
            view = convertView
            viewHolder = view.tag as TransferSuggestionViewHolder
        }
        viewHolder.bindData(data[position])
        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Filter runs this on its worker thread, so blocking on the lookup does not stall
                // the UI. The lookup must emit at least one list, or first() throws.
                val users: List<UserViewModel> = userAutocomplete.lookup(constraint.toString()).toBlocking().first()
                val results = FilterResults()
                results.values = users
                results.count = users.size
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null values leave the current suggestions in place instead of clearing them.
                if (results?.values == null) {
                    return
                }
                data = results.values as List<UserViewModel>
                notifyDataSetChanged()
            }
        }
    }
}
