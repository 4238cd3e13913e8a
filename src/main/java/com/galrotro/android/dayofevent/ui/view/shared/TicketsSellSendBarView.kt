/*
 * A rounded, elevated card with a sell action and a send action, each shown or hidden through its
 * own Group. setData sets the card's visibility, replaces the click callbacks, and picks ripple
 * masks so the rounded corners match whichever actions are visible. It then applies text colors
 * and icon tints. It can be called again to rebind. Once attached to a window, the card gives
 * itself a 6dp bottom margin.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group

import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.utilities.applyGalroTroShadowColors
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setOrClearColorFilter
import com.galrotro.android.ui.widgets.GalroTroTextView

class TicketsSellSendBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sg_tickets_sell_send_bar_view)
        // Compat padding reserves space inside the view for the 4dp shadow, and turning off
        // corner-overlap prevention keeps content from being inset by the 8dp radius.
        radius = 8f.dpToPx(context)
        preventCornerOverlap = false
        useCompatPadding = true
        cardElevation = 4f.dpToPx(context)
        applyGalroTroShadowColors()
    }

    fun setData(
        showSell: Boolean,
        showSend: Boolean,
        textColorSell: Int,
        textColorSend: Int,
        @ColorInt imageTintSell: Int?,
        @ColorInt imageTintSend: Int?,
        onClickSell: () -> Unit,
        onClickSend: () -> Unit
    ) {
        // if both are false, hide this cardview
        if (showSell.not() && showSend.not()) {
            // With neither action shown, the method returns here. Listeners, masks and colors then
            // keep whatever an earlier call set.
            visibility = View.GONE
            findViewById<Group>(R.id.sell_group).visibility = View.GONE
            findViewById<Group>(R.id.send_group).visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        findViewById<Group>(R.id.sell_group).visibility = if (showSell) View.VISIBLE else View.GONE
        findViewById<Group>(R.id.send_group).visibility = if (showSend) View.VISIBLE else View.GONE

        // Each call replaces the previous listeners, so only the latest callbacks fire.
        findViewById<View>(R.id.view_target_sell).setOnClickListener {
            onClickSell.invoke()
        }

        findViewById<View>(R.id.view_target_send).setOnClickListener {
            onClickSend.invoke()
        }

        // show the ripples on top of the correct views (i.e. show left-rounded corners on the sell ripple if only sell is shown)
        fun applyMask(viewTarget: View, showThis: Boolean, showThat: Boolean, @DrawableRes maskRes: Int) {
            // If only this side is visible, it gets the all-corner mask and fills the card alone.
            // If both sides are visible, it gets its side mask: left corners for sell, right
            // corners for send. If this side is hidden, the mask is null and its background is
            // left unchanged. For example, showSell=true with showSend=false gives sell the
            // all-corner mask and leaves send untouched.
            val mask = when {
                showThis && showThat.not() -> R.drawable.sg_rounded_mask_all_corners
                showThis && showThat -> maskRes
                else -> null
            }

            if (mask != null) {
                viewTarget.background = DrawableUtil.getAdaptiveRippleDrawableWithColorRes(
                    context,
                    R.color.sg_ripple_highlight,
                    mask
                )
            }
        }
        applyMask(
            viewTarget = findViewById<View>(R.id.view_target_sell),
            showThis = showSell,
            showThat = showSend,
            maskRes = R.drawable.sg_top_left_bottom_left_eight_mask
        )
        applyMask(
            viewTarget = findViewById<View>(R.id.view_target_send),
            showThis = showSend,
            showThat = showSell,
            maskRes = R.drawable.sg_top_right_bottom_right_eight_mask
        )

        // set theme styles
        findViewById<GalroTroTextView>(R.id.text_sell).setTextColor(textColorSell)
        findViewById<GalroTroTextView>(R.id.text_send).setTextColor(textColorSend)

        // SRC_IN paints the tint color onto the icon's opaque pixels, keeping its shape.
        findViewById<ImageView>(R.id.image_sell).setOrClearColorFilter(
            imageTintSell,
            mode = PorterDuff.Mode.SRC_IN
        )

        findViewById<ImageView>(R.id.image_send).setOrClearColorFilter(
            imageTintSend,
            mode = PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * add the bottom margin in code instead of xml
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (this.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
            // left, top, right bottom
            params.setMargins(0, 0, 0, 6.dpToPx(context))
            // The cast assumes the parent supplies MarginLayoutParams and throws otherwise.
            // Assigning layoutParams again makes the new margin take effect.
            layoutParams = params
        }
    }
}
