package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.dataForType
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.utilities.exhaustive

class MapWidgetDestinationTimesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * A managed button entity which encapsulates a type of transit as well as handy references to the views
         */
        sealed class Button(val transitType: TransitType) {

            /**
             * Defines a CAR button alongside its related view
             */
            data class Car(override val button: GalroTroButton, override val text: TextView) : Button(TransitType.CAR)

            /**
             * Defines a TRANSIT button alongside its related view
             */
            data class Transit(override val button: GalroTroButton, override val text: TextView) : Button(TransitType.PUBLIC_TRANS)

            /**
             * Defines a WALKING button alongside its related view
             */
            data class Walking(override val button: GalroTroButton, override val text: TextView) : Button(TransitType.WALKING)

            /**
             * Use to observe button clicks.
             */
            interface Listener {
                fun onClick(button: Button)
            }

            /**
             * Delegates the button's on click as well as setting a listener
             */
            fun bind(listener: Listener): Button {
                // Passes this wrapper rather than the clicked view so the listener can read its
                // transit type.
                button.setOnClickListener { listener.onClick(this) }
                return this
            }

            abstract val button: GalroTroButton
            abstract val text: TextView
        }
    }

    var colors: Colors? = null
    /**
     * Remembers the last requested selection so the first initialization can apply it.
     */
    private var defaultType = TransitType.CAR

    private val buttonSet: MutableSet<Button> by lazy { mutableSetOf() }
    private var currentSelection: Button? = null
        set(value) {
            field = value
            buttonSet.forEach {
                if (it == field) {
                    selected(it)
                } else {
                    unselected(it)
                }
            }
        }

    init {
        inflate(context, R.layout.sg_map_widget_destination_times, this)
    }

    /**
     * Initializes the view if it hasn't been done before.
     * It can be called multiple times and only do the work once.
     */
    private fun initIfNotAlready() {
        // A non-empty set means the views were already looked up and bound, so repeated calls do
        // nothing.
        if (buttonSet.isNotEmpty()) {
            return
        }

        listOf(
            Button.Car(
                button = findViewById<GalroTroButton>(R.id.car_button),
                text = findViewById<TextView>(R.id.text_car)
            ),
            Button.Transit(
                button = findViewById<GalroTroButton>(R.id.transit_button),
                text = findViewById<TextView>(R.id.text_transit)
            ),
            Button.Walking(
                button = findViewById<GalroTroButton>(R.id.walking_button),
                text = findViewById<TextView>(R.id.text_walking)
            )
        ).map { button ->
            button.bind(listenerInternal)
        }.let {
            buttonSet.addAll(it)
        }.also {
            // Runs only on the first initialization, applying whatever type was last requested.
            selectType(defaultType)
        }
    }

    private fun selected(selectedButton: Button) {
        selectedButton.button.setBackgroundResource(R.drawable.sg_destination_times_selected)    }

    private fun unselected(unselectedButton: Button) {
        unselectedButton.button.setBackgroundResource(R.drawable.sg_brand_button_white)
    }

    fun onChanged(
        initialSelection: TransitType,
        transitTimes: TransitTimes,
    ) {
        // Must come before the updates below, which only touch buttons already in the set.
        initIfNotAlready()

        updateTransitTimes(transitTimes)
        selectType(initialSelection)

        // Stored after selecting, so a later first initialization reuses this choice.
        defaultType = initialSelection
    }

    /**
     * Takes a [TransitType] and attempts to select it in the button set.
     * This method does not have any affect if a non-displayed type is passed in,
     * and there is no need to verify that this does not happen before calling
     */
    private fun selectType(initialSelection: TransitType) {
        // Types without a button leave the current selection unchanged.
        buttonSet.firstOrNull { it.transitType == initialSelection }?.let {
            currentSelection = it
        }
    }

    private fun updateTransitTimes(transitTimes: TransitTimes) {
        // Lazy so each string is read from resources only if a button needs it.
        val transitText by lazy {
            context.getString(R.string.sg_transit_text)
        }
        val notAvailableText by lazy {
            context.getString(R.string.sg_not_available_text)
        }

        TransitType.values().forEach { transitType ->
            buttonSet.firstOrNull { it.transitType == transitType }?.let { button ->
                val data = transitTimes.dataForType(transitType)
                // With no data, car and walking labels are cleared; public transit still shows its
                // fixed label.
                val text = if (data.isEmpty()) {
                    if (transitType == TransitType.PUBLIC_TRANS) {
                        // TRANSIT shows text even when no data is available
                        transitText
                    } else null
                } else {
                    data.orNull()?.let {
                        when (it) {
                            is TransitTimes.Data.Content -> it.duration.toReadableTime() ?: button.text.text
                            is TransitTimes.Data.Error -> notAvailableText
                        }.exhaustive
                    }
                }
                // A null text clears the label.
                button.text.text = text
            }
        }
    }

    var listener: Listener? = null

    interface Listener {
        fun onClick(transitType: TransitType)
    }

    private val listenerInternal = object : Button.Listener {
        override fun onClick(button: Button) {
            // Updates the highlight before notifying the outside listener.
            currentSelection = button
            listener?.onClick(button.transitType)
        }
    }
}
