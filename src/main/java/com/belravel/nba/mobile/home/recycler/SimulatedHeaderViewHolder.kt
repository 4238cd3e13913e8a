/*
 * Binds a Card.Header into a RecyclerView row: it loads the icon, fills the title, link and
 * subtitle, and hides each child view whose source string is empty. It then sets the row's
 * accessibility text and link click, and applies Style colors. Child views are looked up by id
 * again on every bind call.
 */
package com.belravel.nba.mobile.home.recycler

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class SimulatedHeaderViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view) {

    fun bind(header: Card.Header, style: Style) {
        val context = itemView.context

        with(header) {
            // An empty URL skips the Picasso load entirely; the image view is then hidden further
            // down instead.
            if (iconUrl.isNotEmpty()) {
                Picasso.get()
                    .load(iconUrl)
                    .into(itemView.findViewById<ImageView>(R.id.rightImage))
            }

            itemView.findViewById<TextView>(R.id.title).text = title
            itemView.findViewById<TextView>(R.id.link).text = link.label
            itemView.findViewById<TextView>(R.id.subtitle).text = description

            // The tap resolves header.link.url with the context captured at bind time; if
            // YCUrlResolver.get() returns null, the tap does nothing.
            itemView.findViewById<TextView>(R.id.link).setOnClickListener{
                YCUrlResolver.get()?.resolveUrl(header.link.url, context)
            }

            // An empty string here makes its view GONE, so it takes no layout space; for example,
            // an empty description hides the subtitle.
            itemView.findViewById<TextView>(R.id.title).adjustVisibility(title)
            itemView.findViewById<TextView>(R.id.link).adjustVisibility(link.label)
            itemView.findViewById<TextView>(R.id.subtitle).adjustVisibility(description)
            itemView.findViewById<ImageView>(R.id.rightImage).adjustVisibility(iconUrl)
        }

        // Fall back to the header's internal name when no accessibility text is set
        itemView.contentDescription = if(TextUtils.isEmpty(style.getAccessibilityText())) {
            header.internalName
        } else {
            style.getAccessibilityText()
        }

        // Colors are set on every bind, so a reused row gets this style's colors rather than
        // keeping those of the card it showed before.
        applyStyling(style)
    }

    private fun applyStyling(style: Style) {
        itemView.findViewById<TextView>(R.id.title)
            .setTextColor(style.getCardHeaderTextColor(itemView.context))

        itemView.findViewById<TextView>(R.id.link)
            .setTextColor(style.getCardThirdTextColor(itemView.context))
    }

    /**
     * Only an empty string counts as absent; a whitespace-only value still makes the view VISIBLE.
     */
    private fun View.adjustVisibility(value: String) {
        this.visibility =  when(value.isEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    }
}
