/*
 * The error line is one TextView created hidden. It is added as the last child when inflation
 * finishes, or on the first showErrorString if it has not been added yet. Every show path ends in
 * showErrorString, which sets the text, visibility and click action together, and resetError
 * undoes all three.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError

/**
 * A vertical layout that shows an error line below its content; tapping the line runs the action
 * given with the error, for example scrolling the field into view.
 */
open class ErrorTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ApiErrorReceiver {

    private val errorText = TextView(context).apply { visibility = GONE }

    init {
        orientation = VERTICAL
    }

    /**
     * It is added after inflation so that the error line sits below the children inflated from
     * XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(errorText)
    }

    fun showError(@StringRes textRes: Int, action: (() -> Unit)? = null) {
        showErrorString(context.getString(textRes), action)
    }

    fun showError(error: ApiError?, action: (() -> Unit)?) {
        showErrorString(error?.message, action)
    }

    override fun showError(error: ApiError?) {
        showError(error, null)
    }

    fun showErrorString(message: String?, action: (() -> Unit)? = null) {
        // This covers layouts built in code, where onFinishInflate never runs. The parent check
        // keeps the line from being added twice.
        if (errorText.parent == null) addView(errorText)
        errorText.text = message
        // A null or empty message hides the line; for example, an ApiError with a null message
        // hides it.
        errorText.visibility = if (message.isNullOrEmpty()) GONE else VISIBLE
        // A null action removes any click listener set by an earlier call.
        errorText.setOnClickListener(if (action == null) null else OnClickListener { action() })
    }

    override fun resetError() {
        errorText.text = null
        errorText.visibility = GONE
        errorText.setOnClickListener(null)
    }
}
