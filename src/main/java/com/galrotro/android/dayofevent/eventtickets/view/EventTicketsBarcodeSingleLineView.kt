/*
 * Renders one line of ticket text in a single TextView, choosing its text, font, color and size
 * from the ticket meta. Callers set data, multiData, colors and maxFontSizeOverride, then call
 * onChanged. onChanged picks one FontData and applies it to the view. colors is lateinit and is
 * read only on the GATE branch, so it must be assigned before onChanged runs for a GATE entry, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.domain.view.extensions.toColorIntOrNull
import kotlin.math.min

public class EventTicketsBarcodeSingleLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    public var data: TicketMeta? = null
    public lateinit var colors: Colors
    public var multiData: List<TicketMeta>? = null
    /**
     * Caps the chosen size and can only shrink it. For example, an override of 18f with a GATE
     * size of 15f gives 15, while 12f gives 12.
     */
    public var maxFontSizeOverride: Float? = null

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_square_ticket_single_line_view)
    }

    public fun onChanged() {
        // The branch order decides the style. A GATE or LEVEL type wins even when multiData is
        // set. multiData is used only when data is neither of those types. The last branch covers
        // every other case, including a null data, which yields null text.
        val fontData =
            if (data?.type == TicketMeta.Type.GATE) {
                FontData(
                    text = data?.displayValue(),
                    fontRes = R.font.sg_family_roboto_medium,
                    color = colors.primaryText.toColorIntOrNull() ?: context.getColorCompat(R.color.sg_brand_main_primary),
                    fontSize = 15f,
                )
            } else if (data?.type == TicketMeta.Type.LEVEL) {
                FontData(
                    text = data?.displayValue(),
                    fontRes = R.font.sg_family_roboto_medium,
                    color = context.getColorCompat(R.color.sg_brand_text_primary),
                    fontSize = 15f,
                )
            } else if (multiData != null) {
                FontData(
                    text = multiData?.toDisplayText(context.resources),
                    fontRes = R.font.sg_family_roboto_regular,
                    color = context.getColorCompat(R.color.sg_brand_text_secondary),
                    fontSize = 14f,
                )
            } else {
                FontData(
                    text = data?.displayValue(),
                    fontRes = R.font.sg_family_roboto_black,
                    color = context.getColorCompat(R.color.sg_black_two),
                    fontSize = 24f,
                )
            }

        findViewById<TextView>(R.id.text).apply {
            text = fontData.text
            typeface = ResourcesCompat.getFont(context, fontData.fontRes)
            setTextColor(fontData.color)
            // The TextView's float textSize setter takes scaled pixels (sp), so the 14f, 15f and
            // 24f sizes are sp values.
            textSize = maxFontSizeOverride?.let { overrideValue ->
                min(overrideValue, fontData.fontSize)
            } ?: fontData.fontSize
            // Checks the text read back from the view rather than fontData.text. TextView stores a
            // null text as empty, so both null and empty text hide the line.
            isVisible = this.text.isNotEmpty()
        }
    }

    /**
     * Holds the styling picked by one onChanged branch. fontRes is a font resource ID, and color
     * is an already resolved ARGB int.
     */
    public data class FontData(
        val text: String?,
        @FontRes val fontRes: Int,
        @ColorInt val color: Int,
        val fontSize: Float
    )
}
