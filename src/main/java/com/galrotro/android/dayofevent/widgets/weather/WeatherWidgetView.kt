/*
 * Fills an inflated weather layout from a Weather model: a header with icon, title and one or two
 * temperatures, a summary, up to four hourly forecast slots and an optional rain graph. The
 * weather property must be assigned before onChanged runs, because onChanged reads it at once and
 * an unset lateinit property throws. Each call rewrites the visibility or content of every view it
 * touches, so it can be repeated with new data. Slots with no matching hourly entry are hidden
 * outright, so they do not keep content from an earlier call. Integer temperatures are turned into
 * text through one string resource by the private Int extension.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.ui.utilities.setImageResourceOrGone
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.DateHelper

/**
 * The JvmOverloads constructor produces the Context, Context+AttributeSet and three-argument
 * overloads that layout inflation and code callers need, all forwarding to WidgetView.
 */
class WeatherWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WidgetView(context, attrs, defStyleAttr) {

    /**
     * Must hold a value before onChanged is called, since onChanged dereferences it with no
     * initialization check.
     */
    lateinit var weather: Weather
    override lateinit var widgetData: WidgetData
    override var shouldSetBottomMargin: Boolean = false
    override val shouldSetPadding: Boolean = false

    init {
        // The layout is attached with this view as its root, so every findViewById in onChanged
        // resolves against these inflated children.
        ConstraintLayout.inflate(context, R.layout.sg_widgets_weather_view, this)
        setTransitionGroupCompat(true)
    }

    fun onChanged() {
        val data = weather.data

        findViewById<ImageView>(R.id.image_icon).setImageResourceOrGone(
            data.main.primary?.icon?.largeIcon
        )

        // Both format arguments fall back to an empty string when the title or its postfix is
        // missing, so the format string always gets two values; the postfix timestamp is rendered
        // as a day and date by DateHelper.
        findViewById<GalroTroTextView>(R.id.text_title).setTextOrGoneIfEmpty(resources.getString(R.string.sg_weather_title_with_postfix_format, data.title?.text.orEmpty(), data.title?.datetimeLocalPostfix?.let { DateHelper.getDayDate(context, it.time, true) }.orEmpty()))

        val tempPrimary = data.main.primary?.tempPrimary
        val tempSecondary = data.main.primary?.tempSecondary

        // The unit is only applied to the last temperature shown
        val tempPrimaryFomatted = if (tempSecondary == null) tempPrimary?.getDegreeSuffixed()?.suffixing(data.tempUnit) else tempPrimary?.getDegreeSuffixed()
        val tempSecondaryFomatted = tempSecondary?.getDegreeSuffixed()?.suffixing(data.tempUnit)

        findViewById<GalroTroTextView>(R.id.text_temp_primary).setTextOrGoneIfEmpty(tempPrimaryFomatted)

        findViewById<GalroTroTextView>(R.id.text_temp_secondary).setTextOrGoneIfEmpty(tempSecondaryFomatted)

        // The divider appears only when both formatted temperatures exist and are non-empty; for
        // example, with a primary of 20 and no secondary, the secondary formatted value is null
        // and the divider is hidden.
        findViewById<WeatherTempDividerView>(R.id.view_temp_divider).isVisible = tempPrimaryFomatted?.isNotEmpty() == true && tempSecondaryFomatted?.isNotEmpty() == true

        findViewById<GalroTroTextView>(R.id.text_summary).setTextOrGoneIfEmpty(data.main.summary)

        val sections = data.hourly?.data

        // The top keyline shows as soon as there is at least one hourly entry, and is hidden for a
        // null or empty list.
        findViewById<View>(R.id.view_keyline_top).isVisible = !sections.isNullOrEmpty()

        // Hourly entries fill the four fixed slots in order, and any entries after the fourth are
        // not shown; with two entries, slots one and two are filled while slots three and four
        // take their else branches.
        if (!sections.isNullOrEmpty()) {
            sections.first().let {
                findViewById<View>(R.id.section_one).isVisible = true
                // A missing date passes null for the time text; otherwise the entry's timestamp is
                // formatted as a time of day by DateHelper.
                findViewById<GalroTroTextView>(R.id.section_one_time).setTextOrGoneIfEmpty(it.date?.let { time -> DateHelper.getTime(context, time.time, true) })
                findViewById<GalroTroTextView>(R.id.section_one_temp).setTextOrGoneIfEmpty(it.temp.getDegreeSuffixed())
                findViewById<ImageView>(R.id.section_one_icon).setImageResourceOrGone(it.icon?.smallIcon)
                findViewById<GalroTroTextView>(R.id.section_one_icon_text).setTextOrGoneIfEmpty(it.iconText)
            }
        } else {
            // Each child is hidden along with its container, and the if branch above sets every
            // child again whenever the slot is filled.
            findViewById<View>(R.id.section_one).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_one_time).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_one_temp).isVisible = false
            findViewById<ImageView>(R.id.section_one_icon).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_one_icon_text).isVisible = false
        }

        // The size check guards the index below, so a list of one entry never reaches sections[1].
        if (sections != null && sections.size >= 2) {
            sections[1].let {
                findViewById<View>(R.id.section_two).isVisible = true
                findViewById<GalroTroTextView>(R.id.section_two_time).setTextOrGoneIfEmpty(it.date?.let { time -> DateHelper.getTime(context, time.time, true) })
                findViewById<GalroTroTextView>(R.id.section_two_temp).setTextOrGoneIfEmpty(it.temp.getDegreeSuffixed())
                findViewById<ImageView>(R.id.section_two_icon).setImageResourceOrGone(it.icon?.smallIcon)
                findViewById<GalroTroTextView>(R.id.section_two_icon_text).setTextOrGoneIfEmpty(it.iconText)
            }
        } else {
            findViewById<View>(R.id.section_two).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_two_time).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_two_temp).isVisible = false
            findViewById<ImageView>(R.id.section_two_icon).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_two_icon_text).isVisible = false
        }

        // Same pattern as slot two, requiring at least three entries before sections[2] is read.
        if (sections != null && sections.size >= 3) {
            sections[2].let {
                findViewById<View>(R.id.section_three).isVisible = true
                findViewById<GalroTroTextView>(R.id.section_three_time).setTextOrGoneIfEmpty(it.date?.let { time -> DateHelper.getTime(context, time.time, true) })
                findViewById<GalroTroTextView>(R.id.section_three_temp).setTextOrGoneIfEmpty(it.temp.getDegreeSuffixed())
                findViewById<ImageView>(R.id.section_three_icon).setImageResourceOrGone(it.icon?.smallIcon)
                findViewById<GalroTroTextView>(R.id.section_three_icon_text).setTextOrGoneIfEmpty(it.iconText)
            }
        } else {
            findViewById<View>(R.id.section_three).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_three_time).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_three_temp).isVisible = false
            findViewById<ImageView>(R.id.section_three_icon).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_three_icon_text).isVisible = false
        }

        // Same pattern again, requiring at least four entries before sections[3] is read.
        if (sections != null && sections.size >= 4) {
            sections[3].let {
                findViewById<View>(R.id.section_four).isVisible = true
                findViewById<GalroTroTextView>(R.id.section_four_time).setTextOrGoneIfEmpty(it.date?.let { time -> DateHelper.getTime(context, time.time, true) })
                findViewById<GalroTroTextView>(R.id.section_four_temp).setTextOrGoneIfEmpty(it.temp.getDegreeSuffixed())
                findViewById<ImageView>(R.id.section_four_icon).setImageResourceOrGone(it.icon?.smallIcon)
                findViewById<GalroTroTextView>(R.id.section_four_icon_text).setTextOrGoneIfEmpty(it.iconText)
            }
        } else {
            findViewById<View>(R.id.section_four).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_four_time).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_four_temp).isVisible = false
            findViewById<ImageView>(R.id.section_four_icon).isVisible = false
            findViewById<GalroTroTextView>(R.id.section_four_icon_text).isVisible = false
        }

        // INVISIBLE keeps the bottom keyline's space in the layout when there is no graph. The
        // rain view below uses isVisible, so a false value makes it GONE and it takes no space.
        findViewById<View>(R.id.view_keyline_bottom).visibility = if (data.graph == null) INVISIBLE else VISIBLE

        // Visibility is set first, and then the graph, which may be null, is passed to the view in
        // every case.
        findViewById<WeatherRainGraphView>(R.id.view_rain).isVisible = data.graph != null
        findViewById<WeatherRainGraphView>(R.id.view_rain).setGraph(data.graph)
    }

    /**
     * Formats the integer through a single-argument string resource; for example, 21 is passed as
     * the only format argument.
     */
    private fun Int.getDegreeSuffixed() = resources.getString(R.string.sg_weather_temp_with_degree_format, this)

    // The unit is currently not appended to the value
    private fun String.suffixing(tempUnit: Weather.Data.TempUnit?) = this
}
