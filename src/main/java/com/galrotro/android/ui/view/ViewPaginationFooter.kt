/*
 * Shows the bottom row of a paged list in one of four states taken from ListMetadata: empty,
 * loading spinner, error with icon, message and buttons, or a single load-more button. onBindData
 * stores the metadata, toggles child visibility for the state and, for ERROR, fills the error
 * views from listErrorMetadata. The two click handlers read the stored metadata at click time, so
 * they run the actions of the most recent bind. In LOAD_MORE, button one reports to the listener
 * instead until an ERROR bind restores it.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.galrotro.android.ui.R
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

@Deprecated(
  "Prefer [ListSectionFooterView]",
  ReplaceWith("ListSectionFooterView", "com.galrotro.android.ui.list.ListSectionFooterView")
)
open class ViewPaginationFooter @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
  /**
   * Holds the last bound metadata. It is null until the first onBindData call, and until then both
   * button clicks do nothing.
   */
  private var listMetadata: ListMetadata? = null

  init {
      inflate(context, R.layout.sg_view_pagination_footer, this)
      // These handlers look up their actions when clicked, so new data needs no new listeners. The
      // one exception is button one after LOAD_MORE has replaced its listener.
      findViewById<GalroTroButton>(R.id.button_one).setOnClickListener { onClickButtonOne() }
      findViewById<GalroTroButton>(R.id.button_two).setOnClickListener { onClickButtonTwo() }
  }

  var listener: Listener? = null

  fun onBindData(listMetadata: ListMetadata) {
    this.listMetadata = listMetadata.copy()

    when (listMetadata.state) {
      // NONE hides both the icon container and the text-and-buttons container.
      ListMetadata.State.NONE -> {
        findViewById<FrameLayout>(R.id.layout_icon).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_text_and_buttons).visibility = View.GONE
      }

      ListMetadata.State.LOADING -> {
        findViewById<FrameLayout>(R.id.layout_icon).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.image_error).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_text_and_buttons).visibility = View.GONE
        findViewById<GalroTroContentLoadingProgressBar>(R.id.progress_loading).show()
      }

      // ERROR shows every container and hides the spinner, then the block below refines the icon,
      // message and buttons. If listErrorMetadata is null, the texts and the button visibility
      // keep what the previous bind left. Re-setting button one's listener undoes a load-more
      // listener left by LOAD_MORE.
      ListMetadata.State.ERROR -> {
        findViewById<FrameLayout>(R.id.layout_icon).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.image_error).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layout_text_and_buttons).visibility = View.VISIBLE
        findViewById<GalroTroContentLoadingProgressBar>(R.id.progress_loading).hide()
        findViewById<GalroTroButton>(R.id.button_one).setOnClickListener { onClickButtonOne() }
      }

      ListMetadata.State.LOAD_MORE -> {
        findViewById<FrameLayout>(R.id.layout_icon).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_text_and_buttons).visibility = View.VISIBLE
        findViewById<GalroTroTextView>(R.id.text_error).visibility = View.GONE
        findViewById<GalroTroButton>(R.id.button_one).visibility = View.VISIBLE
        findViewById<GalroTroButton>(R.id.button_two).visibility = View.GONE
        findViewById<GalroTroButton>(R.id.button_one).setText(R.string.sg_load_more)
        // This replaces the click listener set in init, so button one reports load-more
        // instead of running errorActionOne until an ERROR bind restores it.
        findViewById<GalroTroButton>(R.id.button_one).setOnClickListener {
          // The listener gets the metadata passed to this bind, not the stored copy. With no
          // listener set, the tap does nothing.
          listener?.onClickLoadMore(listMetadata)
        }
      }

      else -> {
        // do nothing
      }
    }

    // Error details are applied only in the ERROR state. In other states the error views keep
    // their last contents.
    listMetadata
        .listErrorMetadata
        ?.let { errorMetadata ->
          if (listMetadata.state == ListMetadata.State.ERROR) {
            with(errorMetadata) {
              // A null icon clears the drawable and hides the image, even though the ERROR branch
              // just showed it.
              if (errorIconResource == null) {
                findViewById<ImageView>(R.id.image_error).setImageDrawable(null)
                findViewById<ImageView>(R.id.image_error).visibility = View.GONE
              } else {
                findViewById<ImageView>(R.id.image_error).setImageResource(errorIconResource)
                findViewById<ImageView>(R.id.image_error).visibility = View.VISIBLE
              }

              // A null color removes a filter left by an earlier bind. Otherwise SRC_IN paints the
              // icon in that solid color while keeping its shape.
              if (colorFilterColor == null) {
                findViewById<ImageView>(R.id.image_error).clearColorFilter()
              } else {
                findViewById<ImageView>(R.id.image_error).setColorFilter(
                    PorterDuffColorFilter(colorFilterColor, PorterDuff.Mode.SRC_IN)
                )
              }

              findViewById<GalroTroTextView>(R.id.text_error).text = errorMessage
              findViewById<GalroTroTextView>(R.id.text_error).visibility = if (TextUtils.isEmpty(errorMessage)) View.GONE else View.VISIBLE
              findViewById<GalroTroButton>(R.id.button_one).text = errorButtonTextOne
              findViewById<GalroTroButton>(R.id.button_two).text = errorButtonTextTwo
              // Each button is shown only when its label is non-empty. For example, a null or
              // empty errorButtonTextTwo leaves only button one visible.
              findViewById<GalroTroButton>(R.id.button_one).visibility = if (TextUtils.isEmpty(errorButtonTextOne)) View.GONE else View.VISIBLE
              findViewById<GalroTroButton>(R.id.button_two).visibility = if (TextUtils.isEmpty(errorButtonTextTwo)) View.GONE else View.VISIBLE
            }
          }
        }
  }

  /**
   * Runs the first error action of the last bound metadata. If any link in the chain is null,
   * nothing happens.
   */
  fun onClickButtonOne() {
    this.listMetadata
        ?.listErrorMetadata
        ?.errorActionOne
        ?.call()
  }

  fun onClickButtonTwo() {
    this.listMetadata
        ?.listErrorMetadata
        ?.errorActionTwo
        ?.call()
  }

  /**
   * Implemented by the host to handle load-more taps. Only the LOAD_MORE state calls it.
   */
  interface Listener {
    fun onClickLoadMore(listMetadata: ListMetadata)
  }
}
