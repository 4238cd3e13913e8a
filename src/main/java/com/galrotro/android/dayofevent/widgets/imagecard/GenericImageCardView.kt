/*
 * Renders a generic image card with a header image, an optional logo, a headline, a description
 * and up to two action buttons. Callers set the public properties and then call onChanged, which
 * pushes them into the inflated layout's child views. The header image loads through picasso with
 * a callback that resizes the constraint layout once the bitmap arrives, and falls back to
 * wrap-content on failure. Buttons are bound through the bindTo extension, which reports taps to
 * the shared Listener.
 */
package com.galrotro.android.dayofevent.widgets.imagecard

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericImageCard
import com.galrotro.android.dayofevent.widgets.R
import com.galrotro.android.dayofevent.widgets.initializeCustomView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.view.AlignedCropImageView
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemImage
import com.galrotro.domain.view.extensions.toColorIntOrNull
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

class GenericImageCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : WidgetView(context, attrs, defStyleAttr) {
  @Inject
  lateinit var picasso: PicassoCompat

  override val shouldSetPadding: Boolean = false

  /**
   * Receives the tapped button's action value, which is null when the action carries no value.
   */
  interface Listener {
    fun onClick(action: ItemAction.Action?)
  }

  override lateinit var widgetData: WidgetData
  override var shouldSetBottomMargin: Boolean = false

  lateinit var background: GenericImageCard.Data.Background
  var headerText: String? = null
  /**
   * The first entry feeds button1 and the second feeds button2; a null entry hides that button.
   */
  lateinit var buttons: Pair<ItemAction?, ItemAction?>
  var descriptionText: String? = null
  lateinit var listener: Listener
  var logo: ItemImage? = null

  init {
    initializeCustomView(R.layout.sge_widgets_generic_image_card_view).apply {
      inject(this@GenericImageCardView)
    }
  }

  /**
   * background, buttons and listener are lateinit, so they must all be set before this runs or
   * property access throws.
   */
  fun onChanged() {
    findViewById<AlignedCropImageView>(R.id.header).loadBlankSafe(
      picasso,
      background.image,
      callback = callback,
    )

    // A color string that does not parse leaves the current background color unchanged.
    background.color.toColorIntOrNull()?.let(::setBackgroundColor)

    findViewById<ImageView>(R.id.icon)
      .loadBlankSafe(picasso, logo?.value?.url)

    findViewById<TextView>(R.id.headline).text = headerText

    findViewById<TextView>(R.id.description).text = descriptionText

    val (button1, button2) = buttons

    findViewById<GalroTroButton>(R.id.button1).bindTo(button1, listener)
    findViewById<GalroTroButton>(R.id.button2).bindTo(button2, listener)
  }

  private val callback = object : CallbackCompat {
    override fun onSuccess() {
      val constraintLayout = findViewById<ConstraintLayout>(R.id.layout_constraint)
      // Integer division applies here: a bitmap 901 pixels tall gives 300, which dpToPx then
      // converts. A drawable that is not a BitmapDrawable falls back to WRAP_CONTENT.
      val layoutParams = constraintLayout.layoutParams

      // Card height follows a third of the loaded header bitmap's height
      layoutParams.height = findViewById<AlignedCropImageView>(R.id.header)
        .drawable
        .let { it as? BitmapDrawable }
        ?.bitmap
        ?.height
        ?.let { height -> (height / 3).dpToPx(context) }
        ?: ViewGroup.LayoutParams.WRAP_CONTENT

      // Assigning the params back to the view is what applies the new height.
      constraintLayout.layoutParams = layoutParams
    }

    override fun onError() {
      val constraintLayout = findViewById<ConstraintLayout>(R.id.layout_constraint)
      val layoutParams = constraintLayout.layoutParams
      // This resets any height set by an earlier successful load, so the card sizes to its
      // content.
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      constraintLayout.layoutParams = layoutParams
    }
  }
}
