/*
 * Binds one optional card action to a button, hiding the button when the action is absent and
 * forwarding clicks to the card listener.
 */
package com.galrotro.android.dayofevent.widgets.imagecard

import android.view.View

import androidx.core.content.ContextCompat

import com.galrotro.android.dayofevent.widgets.R
import com.galrotro.android.ui.utilities.withTint
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction
import com.galrotro.domain.view.extensions.toColorIntOrNull

fun GalroTroButton.bindTo(button: ItemAction?, listener: GenericImageCardView.Listener) {
  visibility = if (button != null) {
    View.VISIBLE
  } else {
    View.GONE
  }

  if (button != null) {
    val buttonData = button.value
    text = buttonData?.text

    // The existing background is tinted only when a meta color parses; otherwise the drawable
    // stays as it is.
    buttonData?.meta?.color?.toColorIntOrNull()?.let {
      background = background.withTint(it)
    }

    // Always use white
    setTextColor(ContextCompat.getColor(context, R.color.sg_white))

    // Passes the action's value to the listener, and that value may be null.
    setOnClickListener { listener.onClick(buttonData) }
  }
}
