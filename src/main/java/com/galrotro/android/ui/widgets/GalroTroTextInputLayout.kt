/*
 * Extends TextInputLayout so that error changes animate the height of the error text's grandparent
 * container. Construction injects a Logger through GalroTroTextInputLayoutInjector, except in the
 * layout editor's preview mode. setError skips repeated values, lets the superclass set the error,
 * then either expands the container or collapses it. Any failure in the view lookup or the
 * animation is logged and swallowed.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.animation.AnimationUtils
import javax.inject.Inject

/**
 * GalroTro styled [TextInputLayout].
 *
 * Animates the collapsing and showing of error messages.
 */
class GalroTroTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextInputLayout(context, attrs, defStyle) {

    private var lastError: CharSequence? = null

    @Inject
    lateinit var logger: Logger

    init {
        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<GalroTroTextInputLayoutInjector>(
                context, GalroTroTextInputLayoutInjector.COMPONENT_NAME
            ).inject(this)
        }
    }

    override fun setError(errorText: CharSequence?) {
        // Repeated values are ignored, so a first call with null returns at once, because
        // lastError starts as null.
        if (errorText == lastError) {
            return
        }
        super.setError(errorText)
        try {
            val errorView = findViewById<View>(R.id.textinput_error)
            if (errorView !is AppCompatTextView) {
                throw IllegalArgumentException("R.id.textinput_error must be a AppCompatTextView, found ${errorView?.javaClass?.canonicalName}")
            }
            // The grandparent is the view that gets animated, so its type is checked before the
            // casts below.
            if (errorView.parent?.parent !is LinearLayout) {
                throw IllegalArgumentException("R.id.textinput_error's parent's parent must be a LinearLayout and not null, found ${errorView.parent?.parent?.javaClass?.canonicalName}")
            }
            if (errorText.isNullOrEmpty()) {
                AnimationUtils.animateCollapseHeight(
                    errorView.parent.parent as View,
                    object : AnimationUtils.HeightCallback() {
                        override fun onComplete() {
                            errorView.visibility = View.GONE
                            // The error is hidden and disabled only after the collapse finishes,
                            // so the view stays visible while its container shrinks.
                            isErrorEnabled = false
                        }
                    }
                )
            } else {
                // The expansion is measured against this layout's current width and has no
                // completion callback.
                AnimationUtils.animateExpandHeight(
                    errorView.parent.parent as View,
                    width,
                    null
                )
            }
        } catch (e: Exception) {
            logger.e(TAG, "Error animating error views", e)
        }

        // The value is recorded even when the animation failed, because the catch block does not
        // return.
        lastError = errorText

    }

    companion object {
        private val TAG = GalroTroTextInputLayout::class.java.simpleName
    }
}
