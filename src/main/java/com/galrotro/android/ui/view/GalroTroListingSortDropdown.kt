/*
 * A sort-option dropdown for listings. Tapping the bar or its chevron opens a modal
 * ListPopupWindow anchored to this view, with one row per DropDownData supplied by a
 * FastListAdapter. Assigning data refreshes the adapter and rebuilds the "sort by" label from the
 * first enabled option. Choosing a row reports it to the listener, then dismisses the popup after
 * a delay tied to the view's lifetime. The chevron animates one way on open and back on dismiss,
 * and each row animates its radio toggle only when its enabled state changes.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView

import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.galrotro.android.ui.R
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.widgets.GalroTroTextView

import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDispose

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class GalroTroListingSortDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The up-down chevron animation is played on dismiss and the down-up one on show, so the two
     * alternate with the popup's state.
     */
    private val upDownDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_chevron_up_down)
    private val downUpDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_chevron_down_up)

    init {
        ConstraintLayout.inflate(context, R.layout.sg_view_galrotro_listing_dropdown, this)
        setBackgroundColor(context.getColorCompat(R.color.sg_white))
        setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))

        // The whole bar and the chevron each get the same opener, passing a 100 ms window to the
        // debounce listener.
        setupShowPopupClickListener(this)

        val chevron = findViewById<ImageView>(R.id.chevron)
        chevron.background = DrawableUtil.getDefaultRipple(chevron.context, true)
        // The chevron starts on the down-up drawable's first frame, unstarted, until the popup is
        // first shown.
        chevron.setImageDrawable(downUpDrawable)
        setupShowPopupClickListener(chevron)
    }

    private fun setupShowPopupClickListener(view: View) {
        view.setDebounceOnClickListener(100L, TimeUnit.MILLISECONDS) {
            showPopUp()
        }
    }

    var listener: Listener? = null

    /**
     * Rows receive the list size so that each row can tell whether it is the last one and needs
     * the bottom margin.
     */
    val adapter: FastListAdapter<DropDownData> = object : FastListAdapter<DropDownData>(context) {
        override fun getNewView(context: Context, parent: ViewGroup, pos: Int): View {
            return GalroTroListingDropdownRow(context)
        }

        override fun setData(view: View, item: DropDownData, pos: Int) {
            (view as GalroTroListingDropdownRow).setData(item, pos, data.size)
        }
    }

    /**
     * The adapter and the header label are both refreshed on every assignment, even when the list
     * is unchanged.
     */
    var data: List<DropDownData> = emptyList()
        set(value) {
            field = value
            adapter.items = value
            adapter.notifyDataSetChanged()

            // The label uses the first enabled item, and is set to null if none is enabled. For
            // example, [Price(false), DealScore(true)] gives the title-styled "sort by" text, a
            // space, then the deal-score label in the blue style.
            findViewById<GalroTroTextView>(R.id.sort_by_text).text = value.firstOrNull { it.enabled }?.let {
                SpannableStringBuilder()
                    .append(context.getString(R.string.sg_sort_by), TextAppearanceSpan(context, R.style.SgBrandTextAppearance_Title), SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(context.getString(R.string.sg_space))
                    .append(context.getString(it.textRes), TextAppearanceSpan(context, R.style.SgBrandTextAppearance_Title_Blue), SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

    /**
     * The popup is built lazily on first show, so its height is fixed from data.size at that
     * moment. For example, with 3 rows of 48 px and a 16 px margin, it is 3 × 48 + 2 × 16 = 176
     * px.
     */
    private val popupWindow: ListPopupWindow by lazy {
        ListPopupWindow(context).apply {
            setAdapter(adapter)
            anchorView = this@GalroTroListingSortDropdown
            isModal = true
            // The position indexes the current data list, which the adapter also holds.
            setOnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
                listener?.onItemClicked(data[position])
                // The popup stays open 250 ms after the selection is reported. autoDispose cancels
                // the timer if the view's scope ends first, so dismiss is not called after that.
                Completable
                    .timer(250L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(ViewScopeProvider.from(this@GalroTroListingSortDropdown))
                    .subscribe(
                        {
                            dismiss()
                        },
                    )
            }
            // Every dismissal, whether by selection or by tapping outside the modal popup, plays
            // the chevron back.
            setOnDismissListener {
                findViewById<ImageView>(R.id.chevron).setImageDrawable(upDownDrawable)
                upDownDrawable!!.start()
            }

            // Room for every row plus the outer top and bottom margins
            height = resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_row_height) * data.size + resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin) * 2
        }
    }

    private fun showPopUp() {
        // The popup must be built before the chevron swaps, and the first call here triggers the
        // lazy creation.
        popupWindow.show()
        val chevron = findViewById<ImageView>(R.id.chevron)
        chevron.setImageDrawable(downUpDrawable)
        downUpDrawable!!.start()
    }

    /**
     * Each subtype fixes its own label resource. makeCopy lets a caller flip enabled without
     * knowing which subtype it holds.
     */
    sealed class DropDownData(val textRes: Int, open val enabled: Boolean) {
        abstract fun makeCopy(enabled: Boolean): DropDownData

        data class Price(override val enabled: Boolean) : DropDownData(R.string.sg_listing_sort_price, enabled) {
            override fun makeCopy(enabled: Boolean): DropDownData = copy(enabled = enabled)
        }

        data class BestSeat(override val enabled: Boolean) : DropDownData(R.string.sg_listing_sort_best_seats, enabled) {
            override fun makeCopy(enabled: Boolean): DropDownData = copy(enabled = enabled)
        }

        data class DealScore(override val enabled: Boolean) : DropDownData(R.string.sg_listing_sort_deal_score, enabled) {
            override fun makeCopy(enabled: Boolean): DropDownData = copy(enabled = enabled)
        }
    }

    interface Listener {
        fun onItemClicked(item: DropDownData)
    }

    /**
     * Each row shows one option's label and a radio toggle inside an inner layout that carries the
     * edge margins.
     */
    private class GalroTroListingDropdownRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {
        init {
            ConstraintLayout.inflate(context, R.layout.sg_view_galrotro_listing_dropdown_row, this)
            setBackgroundColor(context.getColorCompat(R.color.sg_white))
            setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))
            findViewById<ForegroundConstraintLayout>(R.id.inner_constraint).setBackgroundColor(context.getColorCompat(R.color.sg_white))
        }

        /**
         * Each row owns its own pair of toggle animations, which the identity checks in setData
         * compare against.
         */
        val onOffDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_radio_button_toggle_on_off)
        val offOnDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_radio_button_toggle_off_on)

        fun setData(data: DropDownData, position: Int, totalSize: Int) {
            findViewById<GalroTroTextView>(R.id.text).text = context.getString(data.textRes)
            val layout = findViewById<ForegroundConstraintLayout>(R.id.inner_constraint)
            // The first and last rows get an extra outer margin
            layout.post {
                // Margins are only ever added here, never cleared. With totalSize 1, the single
                // row gets both the top and the bottom margin.
                if (position == 0) {
                    layout.layoutParams = (layout.layoutParams as MarginLayoutParams).apply {
                        topMargin = layout.resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin)
                    }
                }

                if (position == totalSize - 1) {
                    layout.layoutParams = (layout.layoutParams as MarginLayoutParams).apply {
                        bottomMargin = layout.resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin)
                    }
                }
            }
            // Checking the current drawable by identity means rebinding a row with an unchanged
            // state does not restart its animation. Only a real switch from off to on, or back,
            // plays the animation.
            if (data.enabled) {
                if (findViewById<ImageView>(R.id.toggle).drawable != offOnDrawable) {
                    findViewById<ImageView>(R.id.toggle).setImageDrawable(offOnDrawable)
                    offOnDrawable!!.start()
                }
            } else {
                if (findViewById<ImageView>(R.id.toggle).drawable != onOffDrawable) {
                    findViewById<ImageView>(R.id.toggle).setImageDrawable(onOffDrawable)
                    onOffDrawable!!.start()
                }
            }
        }
    }
}
