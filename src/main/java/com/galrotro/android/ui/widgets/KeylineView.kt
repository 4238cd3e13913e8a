/*
 * Draws a full-width divider row for an Epoxy list, tinting the divider by the faded prop and
 * tagging the view with idName once props are applied. The nested Factory builds these models with
 * sequential string ids.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgKeylineViewBinding
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

@ModelView
class KeylineView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private val binding = SgKeylineViewBinding.inflate(layoutInflater(), this)

  @ModelProp
  var faded: Boolean = false

  @ModelProp
  var idName: String? = null

  /**
   * Epoxy calls this after setting every prop, so the color and tag always match the current faded
   * and idName pair.
   */
  @AfterPropsSet
  fun onChanged() {
    val color = if (faded) R.color.sg_brand_keyline_faded else R.color.sg_brand_keyline

    binding.sortDivider.setBackgroundColor(context.getColorCompat(color))
    tag = idName
  }

  init {
    // Fills the parent's width with a 16dp margin on each side, while height follows the inflated
    // content.
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
      marginStart = 16.dpToPx(context)
      marginEnd = 16.dpToPx(context)
    }
    setTransitionGroupCompat(true)
    setBackgroundColor(context.getColorCompat(android.R.color.transparent))
  }

  class Factory constructor(private val idPrefix: String = "auto-identified-keyline-view") {
    /**
     * Each Factory keeps its own counter, so two factories with the same prefix hand out the same
     * ids.
     */
    private var id = 0

    private fun getNewId(): Int {
      return id++
    }

    private fun getNewIdString(): String {
      // With the default prefix, the first call yields auto-identified-keyline-view-0 and the next
      // yields auto-identified-keyline-view-1.
      return "$idPrefix-${getNewId()}"
    }

    fun newKeyline(): KeylineViewModel_ {
      return KeylineViewModel_().id(getNewIdString())
    }

    fun newFadedKeyline(): KeylineViewModel_ {
      return KeylineViewModel_().id(getNewIdString()).faded(true)
    }
  }
}
