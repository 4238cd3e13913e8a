package com.galrotro.android.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.GalroTroProgressBar
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

/**
 * ListSectionFooterView UI represented by the [state] property
 */
public open class ListSectionFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Click listener for button press actions
     */
    public lateinit var listener: Listener

    /**
     * The current [State]; call [onChanged] to apply it to the UI
     */
    public var state: State? = null

    init {
        FrameLayout.inflate(context, R.layout.sg_view_list_section_footer, this)
        // Clicks are forwarded with the current state so the listener can tell which state the
        // action was taken in.
        findViewById<GalroTroButton>(R.id.button_one).setOnClickListener { onClickButtonOne() }
        findViewById<GalroTroButton>(R.id.button_two).setOnClickListener { onClickButtonTwo() }
    }

    public fun onChanged() {
        // A null state matches no branch, so the views keep whatever the last applied state set.
        when (val state = state) {
            is State.Loading -> apply(showLoading = true)
            is State.LoadMore -> apply(buttonTextOne = state.buttonText)
            is State.Error -> apply(
                showLoading = false,
                imageResource = state.iconResource,
                message = state.message,
                buttonTextOne = if (state.buttonTextOneRes > 0) {
                    // A positive string resource takes priority over the plain text; the default
                    // of 0 means no resource, so buttonTextOne is used.
                    context.getString(state.buttonTextOneRes)
                } else {
                    state.buttonTextOne
                },
                buttonTextTwo = if (state.buttonTextTwoRes > 0) {
                    // Same rule as the first button: a resource above 0 wins over buttonTextTwo.
                    context.getString(state.buttonTextTwoRes)
                } else {
                    state.buttonTextTwo
                }
            )
            else -> Unit
        }
    }

    /**
     * Every view is set on each call, so any field a state leaves at its default is hidden rather
     * than left over from the previous state; for example, moving from Error to LoadMore hides the
     * icon, the message and the second button.
     */
    private fun apply(
        showLoading: Boolean = false,
        @DrawableRes imageResource: Int? = null,
        message: String? = null,
        buttonTextOne: String? = null,
        buttonTextTwo: String? = null
    ) {
        findViewById<GalroTroProgressBar>(R.id.progress_loading).visibility =
            if (showLoading) View.VISIBLE else View.GONE

        findViewById<ImageView>(R.id.image_error).visibility =
            if (imageResource != null) View.VISIBLE else View.GONE

        findViewById<GalroTroTextView>(R.id.support_title).setTextOrGoneIfEmpty(message)

        findViewById<GalroTroButton>(R.id.button_one)
            .setTextOrGoneIfEmpty(buttonTextOne)

        findViewById<GalroTroButton>(R.id.button_two)
            .setTextOrGoneIfEmpty(buttonTextTwo)

        // The image is only set when an icon is given; for a null icon the view keeps its old
        // drawable but is already hidden by the visibility rule above.
        if (imageResource != null) {
            findViewById<ImageView>(R.id.image_error).setImageResource(imageResource)
        }
    }

    public fun onClickButtonOne() {
        // Does nothing while state is null; if a state is set but listener was never assigned,
        // this throws because listener is lateinit.
        state?.let { listener.onClickActionOne(it) }
    }

    public fun onClickButtonTwo() {
        state?.let { listener.onClickActionTwo(it) }
    }

    /**
     * Represents all possible states this class can represent
     */
    public sealed class State {
        /**
         * The optional Id of this State
         */
        public abstract val id: String?

        /**
         * Indicates the [ListSectionFooterView] is busy loading data
         */
        public data class Loading(override val id: String?) : State()

        /**
         * Inform the user that more data is available to be loaded
         */
        public data class LoadMore(override val id: String?, val buttonText: String) : State()

        /**
         * Indicate an error with some optional actions the user can take to resolve this problem
         */
        public data class Error(
            override val id: String?,
            @DrawableRes val iconResource: Int? = R.drawable.sg_ic_error_outline_white_48dp,
            @ColorRes val colorFilterColor: Int? = null,
            val message: String? = null,
            val buttonTextOne: String? = null,
            val buttonTextTwo: String? = null,
            @StringRes val buttonTextOneRes: Int = 0,
            @StringRes val buttonTextTwoRes: Int = 0
        ) : State()
    }

    /**
     * Receives the click events of both optional buttons
     */
    public interface Listener {
        /**
         * The primary action has been taken by the user
         */
        public fun onClickActionOne(state: State)

        /**
         * The secondary action has been taken by the user
         */
        public fun onClickActionTwo(state: State)
    }
}
