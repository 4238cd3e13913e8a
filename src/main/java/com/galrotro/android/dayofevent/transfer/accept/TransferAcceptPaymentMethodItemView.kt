/*
 * Displays one saved payment card as a list row: an optional radio selection, card icon, last four
 * digits, name with expiry, a default badge and an overflow menu. The init block inflates the
 * layout, builds the popup menu and routes every click to the listener with the bound payment
 * method. onChanged pushes the current property values onto the child views and menu items. It
 * must run after paymentMethod is set.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.PopupMenuCompat
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.PurchaseUtils
import com.galrotro.android.ui.view.GalroTroProgressBar
import com.galrotro.android.ui.widgets.CheatSheet
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.checkout.PaymentMethod
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TransferAcceptPaymentMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @AutoNotify
    @AutoNotifyIgnore
    lateinit var paymentMethod: PaymentMethod

    @AutoNotify
    var isChecked: Boolean = false

    @AutoNotify
    var isRecoupment: Boolean = false

    @AutoNotify
    var showSelection: Boolean = false

    @AutoNotify
    var showLoading: Boolean = false

    @AutoNotify
    @AutoNotifyIgnore
    var listener: Listener? = null

    /**
     * These are assigned once in init; the two menu items are kept so onChanged can show or hide
     * them without looking them up again.
     */
    var popupMenu: PopupMenu
    var menuItemEdit: MenuItem
    var menuItemMakeDefault: MenuItem

    init {
        initializeCustomView(R.layout.sg_transfer_accept_payment_method_view)

        background = DrawableUtil.getDefaultRipple(context, false)

        CheatSheet.setup(findViewById<ImageView>(R.id.image_default))

        popupMenu = PopupMenu(context, findViewById<ImageView>(R.id.image_more))
        popupMenu.menuInflater.inflate(R.menu.sg_transfer_accept_payment_method_popup, popupMenu.menu)
        // The listener returns true only for the three known items, so any other item is reported
        // as unhandled.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.sg_menu_edit -> {
                    listener?.onClickEdit(paymentMethod)
                    true
                }
                R.id.sg_menu_set_as_default -> {
                    listener?.onClickMakeDefault(paymentMethod)
                    true
                }
                R.id.sg_menu_delete -> {
                    listener?.onClickDelete(paymentMethod)
                    true
                }
                else -> false
            }
        }

        // findItem returns null if the menu resource lacks these ids, and assigning null to these
        // non-null properties fails at construction.
        menuItemEdit = popupMenu.menu.findItem(R.id.sg_menu_edit)
        menuItemMakeDefault = popupMenu.menu.findItem(R.id.sg_menu_set_as_default)

        findViewById<ImageView>(R.id.image_more).apply {
            // This lets a press on the overflow icon be dragged straight onto a menu item, in
            // addition to the plain click set up below.
            setOnTouchListener(PopupMenuCompat.getDragToOpenListener(popupMenu))
        }

        // The whole row and the radio button both report onClick. The radio's checked state is
        // rewritten from isChecked on the next onChanged, so the listener decides the real
        // selection.
        setOnClickListener { listener?.onClick(paymentMethod) }

        findViewById<RadioButton>(R.id.radio_selection).apply {
            setOnClickListener {
                listener?.onClick(paymentMethod)
            }
        }

        @Suppress("ClickableViewAccessibility")
        findViewById<ImageView>(R.id.image_more).apply {
            setOnClickListener {
                popupMenu.show()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onChanged() {
        findViewById<RadioButton>(R.id.radio_selection).apply {
            isVisible = showSelection
            // The qualifier is needed because inside apply a bare isChecked would refer to the
            // RadioButton's own property.
            isChecked = this@TransferAcceptPaymentMethodItemView.isChecked
        }

        menuItemEdit.apply {
            // Edit is offered only for recoupment rows. Make-default is offered only for a
            // non-recoupment card that is not already default. For example, a non-recoupment
            // default card shows neither item and leaves only delete.
            isEnabled = isRecoupment
            isVisible = isRecoupment
        }
        menuItemMakeDefault.apply {
            isEnabled = !isRecoupment && !paymentMethod.isDefault
            isVisible = !isRecoupment && !paymentMethod.isDefault
        }

        findViewById<ImageView>(R.id.image_icon).setImageResource(PurchaseUtils.getCardDrawableResourceSquare(paymentMethod.cardType))
        findViewById<GalroTroTextView>(R.id.text_last_four)
            .setText(resources.getString(R.string.sg_card_last_four_format, paymentMethod.lastFourDigits))

        // The day is set to 1 before the month so a current day such as 31 cannot roll over into
        // the following month. MONTH is zero-based, so an expirationMonth of 3 is stored as 2.
        // Both fields are force-unwrapped and throw if null.
        val calendar = DateHelper.getCalendarInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, paymentMethod.expirationMonth!! - 1)
        calendar.set(Calendar.YEAR, paymentMethod.expirationYear!!)
        val cardExpirationFormat = context.getString(R.string.sg_card_expiration_format)
        val formatter = SimpleDateFormat(cardExpirationFormat, Locale.US)
        val datetime = formatter.format(calendar.time)

        findViewById<GalroTroTextView>(R.id.text_name_and_expiry)
            .setText(resources.getString(R.string.sg_card_name_and_expiration_format, paymentMethod.firstName, paymentMethod.lastName, datetime))

        findViewById<ImageView>(R.id.image_default).apply {
            isVisible = paymentMethod.isDefault
        }

        findViewById<ImageView>(R.id.image_more).apply {
            // Invisible rather than gone keeps the icon's space, so the row does not shift while
            // the progress bar shows.
            isInvisible = showLoading
        }

        findViewById<GalroTroProgressBar>(R.id.progress).apply {
            isVisible = showLoading
        }
    }

    interface Listener {

        fun onClick(paymentMethod: PaymentMethod)

        fun onClickEdit(paymentMethod: PaymentMethod)

        fun onClickMakeDefault(paymentMethod: PaymentMethod)

        fun onClickDelete(paymentMethod: PaymentMethod)
    }
}
