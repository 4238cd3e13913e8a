/*
 * Renders one saved payment card in a list, in one of three modes that choose the layout, icon
 * style, badge rule and options menu. setData fills the card icon, last four digits, name and
 * expiration, sets the radio without reporting it, and builds a fresh popup menu for the card.
 * Menu choices and user radio toggles are passed to a PaymentMethodViewListener, which must be set
 * before the user interacts with the view.
 */
package com.galrotro.android.sdk.ui.view.payment;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupMenuCompat;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.utilities.PurchaseUtils;
import com.galrotro.android.ui.widgets.CheatSheet;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SdkPaymentMethodView extends RelativeLayout implements AdapterItemView<SdkPaymentMethodViewModel> {

    /**
     * Fixed at construction; it picks the layout in init and the icon, badge and menu in setData.
     */
    private final ViewType viewType;
    private PopupMenu popupMenu;

    ImageView cardIcon;
    TextView cardLastFourDigits;
    TextView cardNameAndExpiration;
    View optionsMenu;
    View deleteProgress;
    View defaultIndicator;
    CompoundButton radio;

    private SdkPaymentMethodViewModel paymentMethod;
    /**
     * True only while setSelfChecked is changing the radio.
     */
    private boolean isSelfSettingChecked;
    private PaymentMethodViewListener paymentMethodViewListener;
    public SdkPaymentMethodView(Context context, ViewType viewType) {
        super(context);
        this.viewType = viewType;
        init();
    }
    private void init() {
        int layoutRes;
        // Only SELECTION has its own layout; MANAGEMENT and RECOUPMENT both use the management
        // layout.
        switch (viewType){
            case SELECTION:
                layoutRes = R.layout.sge_view_payment_method_selection;
                break;
            case MANAGEMENT:
            default:
                layoutRes = R.layout.sge_view_payment_method_management;
                break;
        }

        inflate(getContext(), layoutRes, this);
        cardIcon = findViewById(R.id.card_icon);
        cardLastFourDigits = findViewById(R.id.card_last_four_digits);
        cardNameAndExpiration = findViewById(R.id.card_name_and_expiration);
        optionsMenu = findViewById(R.id.item_options);
        optionsMenu.setOnClickListener(this::onItemOptionsClicked);
        deleteProgress = findViewById(R.id.delete_progress);
        defaultIndicator = findViewById(R.id.is_default);
        radio = findViewById(R.id.radio);
        // The radio exists only in some layouts, so it is null-checked here and in setSelfChecked.
        if(radio != null) {
            radio.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged());
        }
    }

    @Override
    public void setData(SdkPaymentMethodViewModel data) {
        // The model is stored first because inflateMenu, run at the end of setData, reads its
        // default flag.
        this.paymentMethod = data;
        setSelfChecked(data);

        PaymentMethod paymentMethod = data.paymentMethod;
        cardIcon.setImageResource(getCardDrawableResource(paymentMethod.cardType));
        cardLastFourDigits.setText(getResources().getString(R.string.sge_card_last_four_fmt, paymentMethod.getLastFourDigits()));

        Calendar calendar = DateHelper.getCalendarInstance();
        // Avoid rolling into the next month when today's day doesn't exist in the expiration month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are zero-based, so an expiration month of 2 becomes Calendar.FEBRUARY,
        // which is 1.
        calendar.set(Calendar.MONTH, paymentMethod.expirationMonth - 1);
        calendar.set(Calendar.YEAR, paymentMethod.expirationYear);
        // Formatting with Locale.US keeps month names and digits independent of the device
        // language.
        String expiration = new SimpleDateFormat(getContext().getString(R.string.sge_card_expiration_format), Locale.US).format(calendar.getTime());
        cardNameAndExpiration.setText(getResources().getString(R.string.sge_card_name_and_expiration_fmt, paymentMethod.firstName, paymentMethod.lastName, expiration));

        // A new popup is built on every setData, so a recycled view never keeps menu items from
        // its previous card.
        popupMenu = new PopupMenu(getContext(), optionsMenu);
        optionsMenu.setOnTouchListener(PopupMenuCompat.getDragToOpenListener(popupMenu));

        // The badge marks recoupment-eligible cards in recoupment mode and the default card in management mode
        boolean showIndicator = viewType == ViewType.RECOUPMENT && paymentMethod.eligibleForRecoupment;
        // For example, a RECOUPMENT card that is default but not eligible shows no badge, and
        // SELECTION rows never show it.
        showIndicator |= viewType == ViewType.MANAGEMENT && paymentMethod.isDefault;
        defaultIndicator.setVisibility(showIndicator ? VISIBLE : GONE);
        CheatSheet.setup(defaultIndicator);
        // Must run after popupMenu is created and the model is stored, since it inflates into that
        // popup and reads the default flag.
        inflateMenu();
    }

    private void setSelfChecked(SdkPaymentMethodViewModel data) {
        if(radio != null) {
            // setChecked calls the change listener synchronously, so the flag makes
            // onCheckedChanged ignore this data-driven update.
            isSelfSettingChecked = true;
            radio.setChecked(data.isSelected);
            isSelfSettingChecked = false;
        }
    }
    public void onCheckedChanged() {
        if(isSelfSettingChecked){
            return;
        }
        // Reached only for changes made by the user; forwards the radio's new state along with
        // this view.
        paymentMethodViewListener.onCheckedChanged(this, radio.isChecked());
    }

    @Override
    public SdkPaymentMethodViewModel getData() {
        return paymentMethod;
    }

    private int getCardDrawableResource(PaymentMethodCardType cardType) {
        // SELECTION rows use the small card artwork; MANAGEMENT and RECOUPMENT use the square
        // artwork.
        switch (viewType) {
            case SELECTION:
                return PurchaseUtils.getCardDrawableResourceSmall(cardType);
            case MANAGEMENT:
            default:
                return PurchaseUtils.getCardDrawableResourceSquare(cardType);
        }
    }

    public void onItemOptionsClicked(View view) {
        popupMenu.show();
    }

    private void inflateMenu() {
        int res;
        // RECOUPMENT has its own menu; SELECTION and MANAGEMENT share the checkout settings menu.
        switch (viewType) {
            case RECOUPMENT:
                res = R.menu.sge_popup_menu_recoupment_item_settings;
                break;
            case MANAGEMENT:
            default:
                res = R.menu.sge_popup_menu_checkout_item_settings;
                break;
        }
        popupMenu.getMenuInflater().inflate(res, popupMenu.getMenu());

        // A card that is already default hides "set as default"; findItem returns null when the
        // inflated menu has no such item, hence the check.
        if (paymentMethod.paymentMethod.isDefault) {
            MenuItem menuItemSetAsDefault = popupMenu.getMenu().findItem(R.id.menu_set_as_default);
            if (menuItemSetAsDefault != null)
                menuItemSetAsDefault.setVisible(false);
        }

        // Returns true for the three known items to mark the click as handled; any other id
        // returns false.
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.menu_set_as_default) {
                paymentMethodViewListener.onSetAsDefaultClicked(this);
                return true;
            } else if (itemId == R.id.menu_edit) {
                paymentMethodViewListener.onEditClicked(this);
                return true;
            } else if (itemId == R.id.menu_delete) {
                paymentMethodViewListener.onDeleteClicked(this);
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Swaps the options button for a spinner while a delete runs, so the menu can't be opened
     * during it.
     */
    public void setShowDeleteProgress(boolean show) {
        optionsMenu.setVisibility(show ? GONE : VISIBLE);
        deleteProgress.setVisibility(show ? VISIBLE : GONE);
    }

    public void setPaymentMethodViewListener(PaymentMethodViewListener paymentMethodViewListener) {
        this.paymentMethodViewListener = paymentMethodViewListener;
    }

    public interface PaymentMethodViewListener {

        void onSetAsDefaultClicked(SdkPaymentMethodView sdkPaymentMethodView);

        void onEditClicked(SdkPaymentMethodView sdkPaymentMethodView);

        void onDeleteClicked(SdkPaymentMethodView sdkPaymentMethodView);

        void onCheckedChanged(SdkPaymentMethodView sdkPaymentMethodView, boolean checked);
    }

    /**
     * Requires setData to have run first; returns the wrapped card rather than the view model.
     */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod.paymentMethod;
    }

    public enum ViewType {
        SELECTION,
        MANAGEMENT,
        RECOUPMENT
    }
}
