/*
 * Implements a single-row payment card entry widget: a full card number field, a collapsed view of
 * the last four digits, expiration month and year, a verification code and an optional postal
 * code. Listeners installed by initListeners reformat each field as it is typed, detect the card
 * type from the digits, swap the brand icon with an animation, move focus forward when a field is
 * complete, and move focus back when backspace is pressed at the start of a field. All entered
 * values and settings live in the ViewState holder, which is also the object saved and restored as
 * instance state. getPaymentCard validates the fields in a fixed order and either returns a
 * PaymentCard or throws for the first missing or invalid entry. The listeners exist only after
 * setEnabled has been called, and the text watchers are added on that first call only.
 */
package com.galrotro.android.view.paymentcard.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.galrotro.android.common.NoopTextWatcher;
import com.galrotro.android.ui.utilities.GalroTroInputFilter;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.android.view.paymentcard.R;
import com.galrotro.android.view.paymentcard.model.PaymentCard;
import com.galrotro.android.view.paymentcard.model.PaymentCardPartial;
import com.galrotro.android.view.paymentcard.model.PaymentCardType;
import com.galrotro.android.view.paymentcard.ui.internal.Luhn;
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException;
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException;
import com.galrotro.android.view.paymentcard.util.OnImeNextListener;
import com.galrotro.android.view.paymentcard.util.PaymentEntryField;
import com.galrotro.android.view.paymentcard.util.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.util.Calendar;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class PaymentCardView extends LinearLayout {

    // Verification length used while no card type is known; it sets both the length filter and the
    // auto-advance threshold in the verification watcher.
    private static final int DEFAULT_VERIFICATION_LENGTH = 4;
    // Distance in dp that the incoming icon starts below its resting place, and that the outgoing
    // icon travels upward; getIconStartTranslationY converts it to pixels once.
    private static final float ICON_START_TRANSLATION_Y_DP = 100F;
    private static final String TAG = PaymentCardView.class.getSimpleName();

    // Sentinel meaning no text appearance resource; the code that applies the normal appearance
    // skips styling when it sees this value.
    public static final int NO_RESOURCE = -1;

    // Values accepted by setPostalCodeType and checked by the PostalCodeType annotation; ANY
    // chooses US or CA formatting from the first character typed.
    public static final int POSTAL_CODE_TYPE_US = 0;
    public static final int POSTAL_CODE_TYPE_CA = 1;
    public static final int POSTAL_CODE_TYPE_ANY = 2;

    // Pads an expiration number to at least two digits, so month 7 is shown as 07.
    public static final DecimalFormat EXPIRATION_FORMAT = new DecimalFormat("00");

    // Float.MIN_VALUE marks the pixel distance as not yet computed; getIconStartTranslationY
    // replaces it on first use.
    private float iconStartTranslationY = Float.MIN_VALUE;

    // Parcelable holder whose inner state carries the digits-only card number, the
    // PaymentCardPartial, the appearance resources and the postal settings; onSaveInstanceState
    // returns this object itself, and onRestoreInstanceState replaces it.
    @NonNull
    ViewState<PaymentCardViewState> state;

    EditText viewCardNumber;

    EditText viewCardExpirationMonth;

    EditText viewCardExpirationYear;

    ImageView viewCardIcon;

    // Second icon slot, used only during the swap animation so the new brand icon can fade in
    // while the old one fades out.
    ImageView viewCardIconAnimatingIn;

    // Shows just the last four digits once a complete number has been accepted or set; what a tap
    // on it does depends on the value passed to setEnabled.
    TextView viewCardNumberPart;

    EditText viewCardPostalCode;

    EditText viewCardVerification;

    // Child 0 holds the full card number field and child 1 the last-four text; showCardFullField
    // and showCardPartialField switch between them.
    ViewSwitcher viewItemSwitcher;

    // Brand icons chosen by applyCardIcon; each one falls back to a bundled drawable when its
    // attribute is not set.
    Drawable noCardDrawable;
    Drawable amexCardDrawable;
    Drawable visaCardDrawable;
    Drawable discoverCardDrawable;
    Drawable mastercardCardDrawable;

    private OnImeNextListener imeNextListener;
    // Optional callbacks; every call site checks for null first, so setting null silences them.
    private PaymentCardTextChangedListener textChangedListener;
    private PaymentCardTextFocusChangedListener textFocusChangedListener;
    // Set after the first setEnabled call so later calls do not add a second copy of each text
    // watcher; the key, touch and focus listeners are replaced by their setters instead.
    private boolean textWatchersAdded;

    public PaymentCardView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public PaymentCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public PaymentCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    // The state holder is created before inflating because inflation adds children through the
    // overridden addView, which reads state.state. The child lookups must follow inflation, and
    // parseAttrs must follow the lookups because its setters touch the postal code field.
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        state = new ViewState<>();
        state.state = new PaymentCardViewState();

        inflate(context, R.layout.pcv__view_payment_card, this);

        setFocusable(true);
        setFocusableInTouchMode(true);
        setAddStatesFromChildren(true);
        setWillNotDraw(false);

        viewItemSwitcher = findViewById(R.id.pcv__view_switcher);
        viewCardNumber = findViewById(R.id.pcv__card_number);
        viewCardExpirationMonth = findViewById(R.id.pcv__card_expiration_month);
        viewCardExpirationYear = findViewById(R.id.pcv__card_expiration_year);
        viewCardIcon = findViewById(R.id.pcv__card_icon);
        viewCardIconAnimatingIn = findViewById(R.id.pcv__card_icon_animating_in);
        viewCardNumberPart = findViewById(R.id.pcv__card_part);
        viewCardPostalCode = findViewById(R.id.pcv__card_postal_code);
        viewCardVerification = findViewById(R.id.pcv__card_verification);

        parseAttrs(context, attrs, defStyleAttr, defStyleRes);
    }

    // Routes each styleable attribute through its setter, so defaults apply when an attribute is
    // absent: the postal code is shown, the postal type is ANY, and the bundled icons are used.
    // The TypedArray is recycled at the end and must not be used after that.
    private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PaymentCardView, defStyleAttr, defStyleRes);
        setShowingPostalCodeInput(array.getBoolean(R.styleable.PaymentCardView_pcv_showPostalCodeInput, true));
        setNoCardDrawable(Utils.getDrawableCompat(array, R.styleable.PaymentCardView_pcv_noCardDrawable, context));
        setAmexCardDrawable(Utils.getDrawableCompat(array, R.styleable.PaymentCardView_pcv_amexCardDrawable, context));
        setVisaCardDrawable(Utils.getDrawableCompat(array, R.styleable.PaymentCardView_pcv_visaCardDrawable, context));
        setDiscoverCardDrawable(Utils.getDrawableCompat(array, R.styleable.PaymentCardView_pcv_discoverCardDrawable, context));
        setMastercardCardDrawable(Utils.getDrawableCompat(array, R.styleable.PaymentCardView_pcv_mastercardCardDrawable, context));
        setEditTextErrorTextAppearance(array.getResourceId(R.styleable.PaymentCardView_pcv_editTextErrorTextAppearance, R.style.PcvTextAppearance_Error));
        setEditTextTextAppearance(array.getResourceId(R.styleable.PaymentCardView_pcv_editTextTextAppearance, R.style.PcvTextAppearance_Normal));
        setPostalCodeType(array.getInt(R.styleable.PaymentCardView_pcv_postalCodeType, POSTAL_CODE_TYPE_ANY));
        array.recycle();
    }

    // Wraps the superclass state in a BaseSavedState stored on the holder, so the whole holder
    // becomes the saved Parcelable.
    @Override
    protected Parcelable onSaveInstanceState() {
        state.superState = new BaseSavedState(super.onSaveInstanceState());
        return state;
    }

    // Expects the ViewState produced by onSaveInstanceState; any other Parcelable fails the cast.
    // If the saved digits have the maximum length for the saved card type, the collapsed last-four
    // view is shown again, and the brand icon is reapplied without animation.
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        ViewState<PaymentCardViewState> savedState = (ViewState<PaymentCardViewState>) state;
        // superState holds the BaseSavedState wrapper, so the superclass gets back the state
        // wrapped inside it.
        super.onRestoreInstanceState(savedState.superState.getSuperState());
        this.state = savedState;
        PaymentCardType type = getLastCardType();
        if (type != null &&
                savedState.state.lastCardNumber.length() == type.maxAcceptableLength) {
            viewCardNumberPart.setText(savedState.state.partial.lastFourDigits);
            showCardPartialField();
        }
        applyCardIcon(savedState.state.partial.cardType, false);
    }

    public void setTextChangedListener(PaymentCardTextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    public void setTextFocusChangedListener(PaymentCardTextFocusChangedListener textFocusChangedListener) {
        this.textFocusChangedListener = textFocusChangedListener;
    }

    private void setEditTextTextAppearance(int res) {
        state.state.editTextNormalTextAppearance = res;
    }

    private void setEditTextErrorTextAppearance(int res) {
        state.state.editTextErrorTextAppearance = res;
    }

    // Applies the normal text appearance to each TextView child as it is attached, including
    // children added during inflation; NO_RESOURCE leaves their styling alone.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (state.state.editTextNormalTextAppearance != NO_RESOURCE &&
                child instanceof TextView) {
            ((TextView) child).setTextAppearance(getContext(), state.state.editTextNormalTextAppearance);
        }
        super.addView(child, index, params);
    }

    // Besides toggling the child fields, this is the only place the listeners get installed.
    // Because the flag is set after initListeners, text watchers are added on the first call only,
    // while the touch, key and focus listeners are reinstalled for the new enabled value. When
    // disabled, the verification field is made invisible rather than disabled.
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        viewCardNumber.setEnabled(enabled);
        viewCardExpirationMonth.setEnabled(enabled);
        viewCardExpirationYear.setEnabled(enabled);
        viewCardPostalCode.setEnabled(enabled);
        viewCardVerification.setVisibility(enabled ? VISIBLE : INVISIBLE);
        viewCardIcon.setEnabled(enabled);
        viewCardIconAnimatingIn.setEnabled(enabled);
        initListeners(enabled);
        textWatchersAdded = true;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // if we have a full card number field it should get focus first, otherwise let super handle
        return viewCardNumber.getVisibility() == VISIBLE
                ? viewCardNumber.requestFocus()
                : super.requestFocus(direction, previouslyFocusedRect);
    }

    private void setNoCardDrawable(Drawable noCardDrawable) {
        this.noCardDrawable = drawableOrDefault(noCardDrawable, R.drawable.pcv__ic_card_unknown_small);
    }

    private void setAmexCardDrawable(Drawable amexCardDrawable) {
        this.amexCardDrawable = drawableOrDefault(amexCardDrawable, R.drawable.pcv__ic_card_american_express_small);
    }

    private void setVisaCardDrawable(Drawable visaCardDrawable) {
        this.visaCardDrawable = drawableOrDefault(visaCardDrawable, R.drawable.pcv__ic_card_visa_small);
    }

    private void setDiscoverCardDrawable(Drawable discoverCardDrawable) {
        this.discoverCardDrawable = drawableOrDefault(discoverCardDrawable, R.drawable.pcv__ic_card_discover_small);
    }

    private void setMastercardCardDrawable(Drawable mastercardCardDrawable) {
        this.mastercardCardDrawable = drawableOrDefault(mastercardCardDrawable, R.drawable.pcv__ic_card_mastercard_small);
    }

    // Returns the given drawable, or loads the fallback resource through AppCompatResources when
    // none was supplied.
    private Drawable drawableOrDefault(Drawable drawable, @DrawableRes int res) {
        return drawable == null ? AppCompatResources.getDrawable(getContext(), res) : drawable;
    }

    // Visibility also decides two other things: whether getPaymentCard checks the postal code,
    // since that check runs only while the field is visible, and where focus goes after the
    // verification code is complete.
    public void setShowingPostalCodeInput(boolean isShowingPostalCodeInput) {
        state.state.isShowingPostalCodeInput = isShowingPostalCodeInput;
        viewCardPostalCode.setVisibility(isShowingPostalCodeInput ? VISIBLE : GONE);
    }

    // Stores the type that the postal code watcher uses for reformatting and updates the hint; US
    // and ANY share the same hint.
    public void setPostalCodeType(@PostalCodeType int postalCodeType) {
        state.state.postalCodeInputType = postalCodeType;
        viewCardPostalCode.setHint(getPostalCodeHintResource(postalCodeType));
    }

    @StringRes
    private int getPostalCodeHintResource(@PostalCodeType int postalCodeType) {
        switch (postalCodeType) {
            case POSTAL_CODE_TYPE_US:
                return R.string.pcv__hint_postal;
            case POSTAL_CODE_TYPE_CA:
                return R.string.pcv__hint_postal_ca_variant;
            case POSTAL_CODE_TYPE_ANY:
            default:
                return R.string.pcv__hint_postal;
        }
    }

    // Inserts a space at each of the type's ordered space indices that falls inside the number,
    // but never after the last character. With indices 4 and 8, 123456 becomes 1234 56 and
    // 12345678 becomes 1234 5678. The loop stops at the first index past the end. A null type
    // throws NullPointerException explicitly.
    public static String getCardNumberWithReplacedSpaces(String cardNumber, PaymentCardType type) throws NullPointerException {
        if (type == null) {
            throw new NullPointerException("Card type must not be null");
        }
        StringBuilder newString = new StringBuilder();
        int startPosition = 0;
        for (int index : type.orderedSpaceIndices) {
            if (cardNumber.length() < index) {
                break;
            }
            newString.append(cardNumber, startPosition, index);
            if (cardNumber.length() > index) {
                newString.append(' ');
            }
            startPosition = index;
        }
        return newString.append(cardNumber.substring(startPosition)).toString();
    }

    // canEditCardNumber only changes how the last-four view reacts to a tap. The text watcher
    // blocks are guarded by textWatchersAdded because addTextChangedListener adds a watcher rather
    // than replacing one.
    private void initListeners(final Boolean canEditCardNumber) {
        if (!textWatchersAdded) viewCardPostalCode.addTextChangedListener(new NoopTextWatcher() {
            // Setting the reformatted text fires onTextChanged again; this flag makes that nested
            // call skip reformatting so the watcher does not recurse forever.
            boolean skipNext;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (PaymentCardView.this.textChangedListener != null) {
                    PaymentCardView.this.textChangedListener.beforeCardPostalCodeChanged(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on both the user's change and the nested reformat call, so the stored value
                // ends up as the reformatted text.
                state.state.partial.postalCode = s.toString();
                if (skipNext) {
                    skipNext = false;
                } else {
                    skipNext = true;
                    updateEditTextAndSetSelection(
                            getReformattedPostalCodeInput(s.toString(), state.state.postalCodeInputType),
                            viewCardPostalCode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyTextChanged();
                if (PaymentCardView.this.textChangedListener != null) {
                    PaymentCardView.this.textChangedListener.afterCardPostalCodeChanged(s.toString());
                }
            }
        });
        if (!textWatchersAdded) viewCardVerification.addTextChangedListener(new NoopTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (PaymentCardView.this.textChangedListener != null) {
                    PaymentCardView.this.textChangedListener.beforeCardVerificationChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the code reaches the length for the current type, or 4 when no type is
                // known, focus moves on to the postal code if that field is shown.
                int maxLength = getVerificationMaxLength(state.state.partial.cardType);
                if (s.length() == maxLength) {
                    if (state.state.isShowingPostalCodeInput) {
                        viewCardPostalCode.requestFocus();
                    } else {
                        viewCardVerification.requestFocus(FOCUS_DOWN);
                    }
                }
                notifyTextChanged();
                if (PaymentCardView.this.textChangedListener != null) {
                    PaymentCardView.this.textChangedListener.afterCardVerificationChanged(s.toString());
                }
            }
        });
        viewCardVerification.setFilters(new InputFilter[] {
                new GalroTroInputFilter() {
                    @Override
                    public boolean isAllowed(char character) {
                        return Character.isDigit(character);
                    }
                }
        });
        // A backspace released with the caret at the start jumps back to the expiration year. Tab
        // or enter is handled only when an IME-next listener is set: it goes to the postal code
        // when that field is shown, and otherwise hands this view to the listener.
        viewCardVerification.setOnKeyListener((v, keyCode, event) -> {
            if (viewCardVerification.hasFocus()) {
                if (viewCardVerification.getSelectionEnd() == 0
                        && keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    viewCardExpirationYear.requestFocus();
                    return true;
                } else if ((keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_ENTER) &&
                        event.getAction() == KeyEvent.ACTION_UP &&
                        imeNextListener != null) {
                    if (state.state.isShowingPostalCodeInput) {
                        viewCardPostalCode.requestFocus();
                        return true;
                    } else {
                        return imeNextListener.onImeNext(this);
                    }
                }
            }
            return false;
        });

        // When editing is allowed, a tap on the last-four text expands back to the full number
        // field and focuses it; otherwise the text is greyed and a tap shows a popup. ACTION_DOWN
        // is consumed so that the matching ACTION_UP is delivered.
        if (canEditCardNumber) {
            viewCardNumberPart.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        showCardFullField();
                        viewCardNumber.requestFocus();
                        return true;
                }
                return false;
            });
        } else {
            viewCardNumberPart.setTextColor(ContextCompat.getColor(getContext(), R.color.sg_medium_gray_two));
            viewCardNumberPart.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        showToolTip();
                        return true;
                }

                return false;
            });
        }

        // A backspace released in an empty month field leaves the expiration row and returns to
        // the full card number field.
        viewCardExpirationMonth.setOnKeyListener((v, keyCode, event) -> {
            if (TextUtils.isEmpty(viewCardExpirationMonth.getText())
                    && viewCardExpirationMonth.hasFocus()
                    && viewCardExpirationMonth.getSelectionEnd() == 0
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_UP) {
                showCardFullField();
                viewCardNumber.requestFocus();
                return true;
            }
            return false;
        });

        // A backspace released with the caret at the start of the year moves back to the month,
        // even if the year still holds text.
        viewCardExpirationYear.setOnKeyListener((v, keyCode, event) -> {
            if (viewCardExpirationYear.hasFocus()
                    && viewCardExpirationYear.getSelectionEnd() == 0
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_UP) {
                viewCardExpirationMonth.requestFocus();
                return true;
            }
            return false;
        });

        viewCardNumber.setOnFocusChangeListener((v1, hasFocus) -> {
            if (hasFocus) {
                if (TextUtils.isEmpty(viewCardNumber.getText())) {
                    applyCardIcon(null, true);
                }
            }
        });

        if (!textWatchersAdded) viewCardNumber.addTextChangedListener(new NoopTextWatcher() {
            // isChangingSelf marks the setText this watcher makes itself, so the nested callback
            // returns at once. lastFormattedString keeps the previous formatted output and is used
            // to detect a deletion.
            boolean isChangingSelf;
            String lastFormattedString;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (PaymentCardView.this.textChangedListener != null) {
                    PaymentCardView.this.textChangedListener.beforeCardNumberTextChanged(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isChangingSelf) {
                    isChangingSelf = false;
                    return;
                }
                // Only reformats while the field has focus, so text set programmatically into an
                // unfocused field is left as it is and does not update the stored number.
                if (!viewCardNumber.isFocused()) {
                    return;
                }

                // Strips the formatting spaces and any other non-digit characters before the type
                // is detected.
                String clean = s.toString().replaceAll("[^0-9]", "");
                PaymentCardType type = PaymentCardType.getBasicCardType(clean);

                onCardTypeChanged(type);
                // With no recognised type, four or more digits are shown in the error appearance
                // and cut back to four, so the user cannot type past an unknown prefix.
                if (type == null) {
                    if (clean.length() >= 4) {
                        applyCardNumberErrorTextAppearance();
                        clean = clean.substring(0, 4);
                    }
                } else {
                    // Digits beyond the type's maximum are dropped. At exactly the maximum, a
                    // number that passes Luhn.check stores its last four digits, collapses to the
                    // last-four view and sends focus to the month. A number that fails stays
                    // expanded in the error appearance.
                    if (clean.length() > type.maxAcceptableLength) {
                        clean = clean.substring(0, type.maxAcceptableLength);
                    }
                    if (clean.length() == type.maxAcceptableLength) {
                        if (Luhn.check(clean)) {
                            state.state.partial.lastFourDigits = clean.substring(type.maxAcceptableLength - 4);
                            showCardPartialField();
                            viewCardNumberPart.setText(clean.substring(clean.length() - 4));
                            viewCardExpirationMonth.requestFocus();
                            applyCardNumberNormalTextAppearance();
                        } else {
                            applyCardNumberErrorTextAppearance();
                        }
                    } else {
                        applyCardNumberNormalTextAppearance();
                    }
                }
                // This digits-only number, after any truncation, is what getPaymentCard and
                // peekLastCardNumber read later.
                state.state.lastCardNumber = clean;

                // Must be set before the setText below, whose nested onTextChanged consumes and
                // clears it.
                isChangingSelf = true;

                // The caret position is read before the text is replaced. If the caret was at the
                // end, it is put at the new end, so typed digits follow any inserted space.
                int cursor = viewCardNumber.getSelectionEnd();
                int cursorMax = viewCardNumber.getText().length();
                boolean atEndOfString = cursor == cursorMax;
                String newString = getReformattedCardNumber(clean, type, false, start);

                // An unchanged formatted length means the edit removed only a space, which the
                // digit cleanup would put straight back. If the character at the edit start is a
                // space, the number is rebuilt with the digit before that space removed and the
                // caret moved back one, so backspace over a space deletes a digit instead.
                boolean deleting = lastFormattedString != null && lastFormattedString.length() == newString.length();

                if (deleting && newString.length() > 0 && start < newString.length()) {
                    char char_at_cursor = newString.charAt(start);
                    if (char_at_cursor == ' ') {
                        newString = getReformattedCardNumber(clean, type, true, start);
                        cursor--;
                    }
                }

                lastFormattedString = newString;
                viewCardNumber.setText(lastFormattedString);
                if (atEndOfString) {
                    viewCardNumber.setSelection(lastFormattedString.length());
                } else {
                    viewCardNumber.setSelection(cursor);
                }
                notifyTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PaymentCardView.this.textChangedListener != null) {
                    PaymentCardView.this.textChangedListener.afterCardNumberTextChanged(s.toString());
                }
            }
        });

        viewCardNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (viewCardNumber.hasFocus() && actionId == EditorInfo.IME_ACTION_NEXT) {
                // A complete, valid number has already moved focus on to the month, so here the
                // number is partial or invalid and the month row is hidden in the switcher: keep
                // focus and the digits as they are.
                return true;
            }
            return false;
        });

        // Two characters in the month send focus to the year. The before and after callbacks
        // report the month and year joined together, so month 07 and year 31 give 0731.
        if (!textWatchersAdded) viewCardExpirationMonth.addTextChangedListener(new NoopTextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (PaymentCardView.this.textChangedListener != null) {
                    PaymentCardView.this.textChangedListener.beforeCardExpirationChanged(mergedExpiration(s));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    viewCardExpirationYear.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyTextChanged();
                if (PaymentCardView.this.textChangedListener != null) {
                    PaymentCardView.this.textChangedListener.afterCardExpirationChanged(mergedExpiration(s));
                }
            }

            private String mergedExpiration(CharSequence seq) {
                return seq.toString() + viewCardExpirationYear.getText().toString();
            }
        });

        if (!textWatchersAdded) viewCardExpirationYear.addTextChangedListener(new NoopTextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (PaymentCardView.this.textChangedListener != null) {
                    PaymentCardView.this.textChangedListener.beforeCardExpirationChanged(mergedExpiration(s));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus moves to verification only once month and year together form an unexpired
                // date; the stored year is the full four-digit value.
                Integer year = getExpirationYear();
                if (year != null) {
                    state.state.partial.expirationYear = year;
                    viewCardVerification.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyTextChanged();
                if (PaymentCardView.this.textChangedListener != null) {
                    PaymentCardView.this.textChangedListener.afterCardExpirationChanged(mergedExpiration(s));
                }
            }

            private String mergedExpiration(CharSequence seq) {
                return viewCardExpirationMonth.getText().toString() + seq.toString();
            }
        });

        // Focus listeners only forward each field's focus change to the optional focus listener;
        // month and year share one callback.
        viewCardNumber.setOnFocusChangeListener((v12, hasFocus) -> {
            if (PaymentCardView.this.textFocusChangedListener != null) {
                PaymentCardView.this.textFocusChangedListener.onCardNumberTextFocusChanged(hasFocus);
            }
        });

        viewCardExpirationMonth.setOnFocusChangeListener((v14, hasFocus) -> {
            if (PaymentCardView.this.textFocusChangedListener != null) {
                PaymentCardView.this.textFocusChangedListener.onCardExpirationFocusChanged(hasFocus);
            }
        });

        viewCardExpirationYear.setOnFocusChangeListener((v13, hasFocus) -> {
            if (PaymentCardView.this.textFocusChangedListener != null) {
                PaymentCardView.this.textFocusChangedListener.onCardExpirationFocusChanged(hasFocus);
            }
        });

        viewCardVerification.setOnFocusChangeListener((v15, hasFocus) -> {
            if (PaymentCardView.this.textFocusChangedListener != null) {
                PaymentCardView.this.textFocusChangedListener.onCardVerificationFocusChanged(hasFocus);
            }
        });

        viewCardPostalCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (PaymentCardView.this.textFocusChangedListener != null) {
                PaymentCardView.this.textFocusChangedListener.onCardPostalCodeFocusChanged(hasFocus);
            }
        });
    }

    // Builds a new popup on each tap, 250 dp wide and anchored below the last-four text. The
    // transparent background together with outside-touchable lets a touch outside dismiss it, and
    // focusable lets it take the back key.
    private void showToolTip() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View popupView = inflater.inflate(R.layout.pcv_view_pop_up_text, null);
        TextView textView = popupView.findViewById(R.id.text_description);
        textView.setText(getContext().getString(R.string.pcv_cannot_edit_payment_method));
        PopupWindow popup = new PopupWindow(popupView, (int) ViewUtils.dpToPx(popupView, 250f), ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAsDropDown(viewCardNumberPart);
    }

    private void showCardFullField() {
        viewItemSwitcher.setDisplayedChild(0);
    }

    private void showCardPartialField() {
        viewItemSwitcher.setDisplayedChild(1);
    }

    // Convenience overload that passes no postal code.
    public void setPaymentCardInfo(
            PaymentCardType paymentCardType, String lastFourDigits, int expirationMonth, int expirationYear) {
        setPaymentCardInfo(paymentCardType, lastFourDigits, expirationMonth, expirationYear, null);
    }

    // Fills the view from a stored card without its full number. The last four digits go into the
    // collapsed view, month and year are padded to at least two digits, and the card type drives
    // the icon and the verification settings before the collapsed view is shown. The digits-only
    // number kept in state is not changed here.
    public void setPaymentCardInfo(
            PaymentCardType paymentCardType, String lastFourDigits, int expirationMonth, int expirationYear, String postalCode) {
        state.state.partial = new PaymentCardPartial(lastFourDigits, null, expirationMonth, expirationYear, postalCode);
        viewCardNumberPart.setText(lastFourDigits);
        viewCardExpirationMonth.setText(EXPIRATION_FORMAT.format(expirationMonth));
        viewCardExpirationYear.setText(EXPIRATION_FORMAT.format(expirationYear));
        viewCardPostalCode.setText(postalCode);
        onCardTypeChanged(paymentCardType);
        showCardPartialField();
    }

    private void applyCardNumberNormalTextAppearance() {
        if (state.state.editTextNormalTextAppearance != NO_RESOURCE) {
            viewCardNumber.setTextAppearance(getContext(), state.state.editTextNormalTextAppearance);
        }
    }

    // In ANY mode, a first character that is not a digit selects Canadian formatting; otherwise US
    // formatting is used. Canadian input is uppercased, reduced to letters and digits, split after
    // the third character and capped at six, so abcdefgh gives ABC DEF. US input keeps digits
    // only, at most five, so 123456 gives 12345.
    private String getReformattedPostalCodeInput(String original, @PostalCodeType int type) {
        if (type == POSTAL_CODE_TYPE_ANY) {
            type = !TextUtils.isEmpty(original) && !Character.isDigit(original.charAt(0))
                    ? POSTAL_CODE_TYPE_CA
                    : POSTAL_CODE_TYPE_US;
        }

        String clean;
        if (type == POSTAL_CODE_TYPE_CA) {
            clean = original.toUpperCase().replaceAll("[^A-Z0-9]", "");
            if (clean.length() >= 3) {
                clean = clean.substring(0, 3) + ((clean.length() >= 4) ? " " + clean.substring(3, Math.min(clean.length(), 6)) : "");
            }
        } else {
            clean = original.replaceAll("[^0-9]", "");
            if (clean.length() > 5) {
                clean = clean.substring(0, 5);
            }
        }
        return clean;
    }

    // Inserts a space at each ordered index up to and including the length, with offset counting
    // the spaces already added. With indices 4 and 8, 123456789 becomes 1234 5678 9, and exactly 8
    // digits give a trailing space. With removeSpaceAtCursor, a space at the cursor is deleted
    // together with the digit before it, and a space is reinserted unless it was last: 1234 5 with
    // cursor 4 becomes 1235 followed by a space.
    private String getReformattedCardNumber(String str, PaymentCardType type, boolean removeSpaceAtCursor, int cursor) {
        if (str != null && type != null) {
            StringBuilder newString = new StringBuilder(str);
            int offset = 0;
            for (int index : type.orderedSpaceIndices) {
                if (index <= str.length()) {
                    newString.insert(index + offset++, ' ');
                }
            }
            if (removeSpaceAtCursor) {
                boolean deleted_space_char_is_not_last_char = cursor < newString.length() - 1;
                if (newString.charAt(cursor) == ' ') {
                    newString.delete(cursor - 1, cursor + 1);
                    if (deleted_space_char_is_not_last_char) {
                        newString.insert(cursor, ' ');
                    }
                }
            }
            str = newString.toString();
        }
        return str;
    }

    private int getVerificationMaxLength(PaymentCardType type) {
        return type != null ? type.verificationLength : DEFAULT_VERIFICATION_LENGTH;
    }

    // Returns early when the type is unchanged, so the icon is not re-animated on every keystroke.
    // Otherwise it records the type and updates the icon, the verification hint (CVV when the type
    // is unknown) and the verification length filter.
    private void onCardTypeChanged(PaymentCardType type) {
        if (state.state.partial.cardType == type) {
            return;
        }
        state.state.partial.cardType = type;
        @StringRes int verificationName = type == null ? R.string.pcv__verification_name_cvv : type.verificationNameResource;
        applyCardIcon(type, true);
        setVerificationHint(verificationName);
        setVerificationCodeLength(getVerificationMaxLength(type));
    }

    private void setVerificationHint(int resource) {
        viewCardVerification.setHint(resource);
    }

    private void setVerificationCodeLength(int length) {
        viewCardVerification.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(length)
        });
    }

    private void applyCardNumberErrorTextAppearance() {
        viewCardNumber.setTextAppearance(getContext(), state.state.editTextErrorTextAppearance);
    }

    // Picks the brand drawable, falling back to the unknown-card one. When animated, the new icon
    // fades in on the second view from iconStartTranslationY below, while the current icon fades
    // out moving up by the same distance. When the outgoing animation ends, the new drawable is
    // copied into the main icon, its offset and alpha are reset, and the second view is hidden.
    private void applyCardIcon(PaymentCardType type, boolean animate) {
        Drawable drawableToUse;

        if (type == null) {
            drawableToUse = noCardDrawable;
        } else {
            switch (type) {
                case VISA:
                    drawableToUse = visaCardDrawable;
                    break;
                case MASTERCARD:
                    drawableToUse = mastercardCardDrawable;
                    break;
                case AMERICAN_EXPRESS:
                    drawableToUse = amexCardDrawable;
                    break;
                case DISCOVER:
                    drawableToUse = discoverCardDrawable;
                    break;
                // Any other card type is shown with the unknown-card icon.
                default:
                    drawableToUse = noCardDrawable;
            }
        }

        if (animate) {
            viewCardIcon.setTop(0);
            viewCardIconAnimatingIn.setAlpha(0F);
            viewCardIconAnimatingIn.setVisibility(VISIBLE);
            viewCardIconAnimatingIn.setImageDrawable(drawableToUse);
            viewCardIconAnimatingIn.setTranslationY(getIconStartTranslationY());
            viewCardIconAnimatingIn.animate()
                    .alpha(1F)
                    .translationY(0F);
            Drawable finalDrawableToUse = drawableToUse;
            viewCardIcon.animate()
                    .alpha(0F)
                    .translationY(0F - getIconStartTranslationY())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            viewCardIconAnimatingIn.setVisibility(GONE);
                            viewCardIcon.setVisibility(GONE);
                            viewCardIcon.setImageDrawable(finalDrawableToUse);
                            viewCardIcon.setTranslationY(0F);
                            viewCardIcon.setAlpha(1F);
                            viewCardIcon.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
        } else {
            viewCardIcon.setImageDrawable(drawableToUse);
        }
    }

    // Converts the dp offset to pixels on first use and caches the result; at density 2 it is 200
    // px.
    private float getIconStartTranslationY() {
        if (iconStartTranslationY == Float.MIN_VALUE) {
            iconStartTranslationY = getContext().getResources().getDisplayMetrics().density * ICON_START_TRANSLATION_Y_DP;
        }
        return iconStartTranslationY;
    }

    // Puts the caret at the end of the new text; setText here re-enters any text watcher on the
    // field.
    private static void updateEditTextAndSetSelection(String value, EditText editText) {
        editText.setText(value);
        editText.setSelection(value.length());
    }

    // Checks the number, expiration, verification and postal code in that order, and throws for
    // the first one that is missing or invalid, so only one field is reported at a time. The
    // number comes from the digits-only value kept in state, not from the formatted field text.
    public PaymentCard getPaymentCard() throws InvalidPaymentEntryException, MissingPaymentEntryException {
        PaymentCard card = new PaymentCard();
        // The type is whatever the number watcher or setPaymentCardInfo detected last; a null type
        // makes the number check fail.
        card.cardType = getLastCardType();

        // Card number
        String cardNumber = state.state.lastCardNumber;
        if (TextUtils.isEmpty(cardNumber)) {
            throw new MissingPaymentEntryException(PaymentEntryField.CARD_NUMBER);
        }
        if (!isCardNumberValid(card.cardType, cardNumber)) {
            throw new InvalidPaymentEntryException(PaymentEntryField.CARD_NUMBER);
        }
        card.cardNumber = cardNumber;

        // Expiration date
        Integer expirationMonth = getRawExpirationMonth();
        Integer expirationYear = getRawExpirationYear();
        // Raw values are used, so an expired or out-of-range date is reported as invalid rather
        // than missing; only input that is unparsable or not two characters counts as missing.
        if (expirationMonth == null || expirationYear == null) {
            throw new MissingPaymentEntryException(PaymentEntryField.EXPIRATION_DATE);
        }
        if (!isExpirationValid(expirationMonth, expirationYear)) {
            throw new InvalidPaymentEntryException(PaymentEntryField.EXPIRATION_DATE);
        }
        card.expirationMonth = expirationMonth;
        card.expirationYear = expirationYear;

        // Verification code (CVV etc.)
        String verification = viewCardVerification.getText().toString();
        if (TextUtils.isEmpty(verification)) {
            throw new MissingPaymentEntryException(PaymentEntryField.VERIFICATION_CODE);
        }
        if (!isVerificationValid(card.cardType, verification)) {
            throw new InvalidPaymentEntryException(PaymentEntryField.VERIFICATION_CODE);
        }
        card.verification = verification;

        // Postal code
        if (viewCardPostalCode.getVisibility() == View.VISIBLE) {
            // Checked only while the field is visible, as set by setShowingPostalCodeInput.
            String postalCode = viewCardPostalCode.getText().toString();
            if (TextUtils.isEmpty(postalCode)) {
                throw new MissingPaymentEntryException(PaymentEntryField.POSTAL_CODE);
            }
            if (!isPostalCodeValid(postalCode)) {
                throw new InvalidPaymentEntryException(PaymentEntryField.POSTAL_CODE);
            }
            card.postalCode = postalCode;
        }

        return card;
    }

    private boolean isPostalCodeValid(String postalCode) {
        // Only requires the value to be non-null and non-empty
        return !TextUtils.isEmpty(postalCode);
    }

    // Requires a known type, digits only, and a length exactly equal to the type's verification
    // length, so a 3-digit code fails where the type expects 4.
    private boolean isVerificationValid(PaymentCardType type, String verification) {
        return type != null &&
                !TextUtils.isEmpty(verification) &&
                TextUtils.isDigitsOnly(verification) &&
                verification.length() == type.verificationLength;
    }

    // The number must be all digits and have one of the type's acceptable lengths, and only then
    // is Luhn.check consulted; any other length returns false.
    private static boolean isCardNumberValid(PaymentCardType type, String cardNumber) {
        if (type == null || TextUtils.isEmpty(cardNumber)) {
            return false;
        } else if (!TextUtils.isDigitsOnly(cardNumber)) {
            return false;
        } else {
            for (int length : type.acceptableLengths) {
                if (length == cardNumber.length()) {
                    return Luhn.check(cardNumber);
                }
            }
        }
        return false;
    }

    private PaymentCardType getLastCardType() {
        return state.state.partial.cardType;
    }

    // Parses only a two-character month, so 7 alone gives null; a non-numeric pair is caught and
    // also gives null. No range check is made here.
    private Integer getRawExpirationMonth() {
        String expirationMonthString = viewCardExpirationMonth.getText().toString();
        try {
            return expirationMonthString.length() == 2 ? Integer.valueOf(expirationMonthString) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Treats the two characters as a year after 2000, so 31 becomes 2031; any other length, or
    // non-numeric input, gives null.
    private Integer getRawExpirationYear() {
        String expirationYearString = viewCardExpirationYear.getText().toString();
        try {
            return expirationYearString.length() == 2 ? 2000 + Integer.valueOf(expirationYearString) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Integer getExpirationMonth() {
        Integer month = getRawExpirationMonth();
        Integer year = getRawExpirationYear();
        return isExpirationValid(month, year) ? month : null;
    }

    // Returns the full year only when month and year together form an unexpired date, and null
    // otherwise.
    private Integer getExpirationYear() {
        Integer month = getRawExpirationMonth();
        Integer year = getRawExpirationYear();
        return isExpirationValid(month, year) ? year : null;
    }

    // A card stays valid through the whole of its expiration month. The day is set to 1 before the
    // year and month are set, so a lenient Calendar does not roll into the next month when today's
    // day is past the target month's length, such as the 31st against a 30-day month. Month 2 of a
    // leap year then gets day 29.
    private boolean isExpirationValid(Integer month, Integer year) {
        if (month == null || year == null || month > 12 || month < 1) {
            return false;
        }

        // Using the last second of the last day of the expiration month
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 0);

        // Roll over to the start of the following day
        cal.add(Calendar.SECOND, 1);

        return cal.after(Calendar.getInstance());
    }

    // Returns the digits-only number last recorded by the number watcher, which may be incomplete
    // and has not been validated; setPaymentCardInfo does not change it.
    public String peekLastCardNumber() {
        return state.state.lastCardNumber;
    }

    // Used when tab or enter is released in the verification field while the postal code is
    // hidden; with no listener set, those keys are not consumed there.
    public void setOnImeNextListener(OnImeNextListener imeNextListener) {
        this.imeNextListener = imeNextListener;
    }

    private void notifyTextChanged() {

    }

    // Source-only annotation that limits postal code type arguments to the three constants.
    @IntDef({POSTAL_CODE_TYPE_US, POSTAL_CODE_TYPE_CA, POSTAL_CODE_TYPE_ANY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostalCodeType {}

    // Each text callback receives the field's text as a string: the card number in its formatted
    // form with spaces, and the expiration as the month text followed by the year text.
    public interface PaymentCardTextChangedListener {

        void beforeCardNumberTextChanged(String fullCardNumber);
        void afterCardNumberTextChanged(String fullCardNumber);

        void beforeCardExpirationChanged(String expiration);
        void afterCardExpirationChanged(String expiration);

        void beforeCardVerificationChanged(String verification);
        void afterCardVerificationChanged(String verification);

        void beforeCardPostalCodeChanged(String postalCode);
        void afterCardPostalCodeChanged(String postalCode);
    }

    // Month and year both report through onCardExpirationFocusChanged.
    public interface PaymentCardTextFocusChangedListener {
        void onCardNumberTextFocusChanged(boolean hasFocus);
        void onCardExpirationFocusChanged(boolean hasFocus);
        void onCardVerificationFocusChanged(boolean hasFocus);
        void onCardPostalCodeFocusChanged(boolean hasFocus);
    }

    // Combines both listener interfaces for a caller that implements text and focus callbacks
    // together.
    public interface PaymentCardTextUpdateListener extends PaymentCardTextChangedListener,
            PaymentCardTextFocusChangedListener { }
}
