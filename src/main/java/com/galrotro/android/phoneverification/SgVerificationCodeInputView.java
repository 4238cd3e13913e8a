/*
 * Shows a six-cell numeric code entry that acts as its own text editor, taking digits from
 * hardware keys, the soft keyboard and setInputDigits. Typed digits fill the first empty cell.
 * Deletions clear the last filled cell, so the cells fill and empty from left to right. The code
 * is read by joining the cells' text. Submission goes through onImeGoPressed to the listener,
 * either when enter is pressed or, when the sgAutoSubmit attribute is set, as soon as the sixth
 * cell is filled.
 */
package com.galrotro.android.phoneverification;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrotro.android.payoutmethods.R;
import com.galrotro.android.ui.utilities.KeyboardUtils;

public final class SgVerificationCodeInputView extends LinearLayout {

    /**
     * Also the number of cells bound in init, so a change here needs matching cells in the layout.
     */
    public static final int VERIFICATION_CODE_LENGTH = 6;

    private VerificationCodeInputViewListener listener;
    /**
     * Read from the sgAutoSubmit attribute. setInputDigits turns it off while it writes and
     * restores it afterwards.
     */
    private boolean autoSubmit;
    TextView[] inputDigits = new TextView[VERIFICATION_CODE_LENGTH];

    public SgVerificationCodeInputView(final Context context) {
        super(context);
        init(context, null);
    }

    public SgVerificationCodeInputView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SgVerificationCodeInputView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SgVerificationCodeInputView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attributeSet) {

        // Runs before inflation so autoSubmit is already set when cells are first written.
        initAttrs(attributeSet);

        // Focus is needed for the view to receive key events and to be the target of the soft
        // keyboard.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        inflate(context, R.layout.sg_view_verification_code_input, this);
        inputDigits[0] = findViewById(R.id.input_digit_1);
        inputDigits[1] = findViewById(R.id.input_digit_2);
        inputDigits[2] = findViewById(R.id.input_digit_3);
        inputDigits[3] = findViewById(R.id.input_digit_4);
        inputDigits[4] = findViewById(R.id.input_digit_5);
        inputDigits[5] = findViewById(R.id.input_digit_6);

        setOnClickListener(view -> KeyboardUtils.showKeyboard(SgVerificationCodeInputView.this));
        setOnKeyListener((view, keyCode, event) -> {
            // Acts only on key release. Key-down events fall through and return false.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Scans from the right and empties only the last non-empty cell. For example,
                    // with 1,2,3 entered, one delete leaves 1,2.
                    for (int i = inputDigits.length - 1; i >= 0; i -= 1) {
                        TextView inputTextView = inputDigits[i];
                        if (!TextUtils.isEmpty(inputTextView.getText().toString())) {
                            setInputDigitValue(inputTextView, "");
                            return true;
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter is not consumed and falls through to return false, even after
                    // submitting.
                    onImeGoPressed();
                } else {
                    // getNumericValue returns -1 for a key with no numeric value and values above
                    // 9 for letters, for example 10 for 'a'. The range check keeps only single
                    // digits.
                    Integer keyNumber = Character.getNumericValue(event.getNumber());
                    if (keyNumber >= 0 && keyNumber <= 9) {
                        // Writes to the first empty cell. When all six are full the key is ignored
                        // and false is returned.
                        for (TextView inputTextView : inputDigits) {
                            if (TextUtils.isEmpty(inputTextView.getText().toString())) {
                                setInputDigitValue(inputTextView, String.valueOf(keyNumber));
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        });
    }

    private void initAttrs(final AttributeSet attributeSet) {
        if (attributeSet == null) {
            autoSubmit = false;
            return;
        }
        // obtainAttributes reads only from the given attribute set, without theme or style
        // defaults, and the TypedArray is recycled once the value is read.
        TypedArray a = getResources().obtainAttributes(attributeSet, R.styleable.SgVerificationCodeInputView);
        autoSubmit = a.getBoolean(R.styleable.SgVerificationCodeInputView_sgAutoSubmit, false);
        a.recycle();
    }

    public void setListener(VerificationCodeInputViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Makes the input method treat this view as a text editor, so the soft keyboard can attach
        // to it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(final EditorInfo editorInfo) {
        InputConnection conn = new BaseInputConnection(this, false) {
            @Override
            public boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
                // The soft keyboard's backspace arrives here. Any request of one or more
                // characters removes just one cell, so beforeLength 3 still clears only the last
                // filled cell.
                if (beforeLength >= 1) {
                    deleteInput();
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };

        editorInfo.inputType = InputType.TYPE_CLASS_NUMBER;
        editorInfo.actionLabel = null;
        // Asks for a number keyboard with a GO action and no full-screen extracted editor.
        editorInfo.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_GO;

        return conn;
    }

    /**
     * Does nothing without a listener. The length test counts filled cells, so with 4 digits the
     * listener gets onIncompleteCodeSubmitted instead of the code.
     */
    private void onImeGoPressed() {
        if (listener != null) {
            String code = getInputDigits();
            if (code.length() != VERIFICATION_CODE_LENGTH) {
                listener.onIncompleteCodeSubmitted();
            } else {
                listener.onImeGoPressed(code);
            }
        }
    }

    public void setInputDigits(String value) {
        // Null or empty input leaves the cells untouched.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // Strips every non-digit first, so "12-34 56" becomes 123456. Characters past the sixth
        // are ignored.
        char[] chars = value.replaceAll("\\D+", "").toCharArray();
        boolean submit = autoSubmit;
        autoSubmit = false;
        // Fewer than six digits overwrite only the leading cells and leave later cells as they
        // were. For example, "12" over 9,9,9,9,9,9 gives 1,2,9,9,9,9.
        for (int i = 0; i < inputDigits.length; i += 1) {
            if (i < chars.length) {
                TextView inputTextView = inputDigits[i];
                setInputDigitValue(inputTextView, String.valueOf(chars[i]));
            } else {
                break;
            }
        }
        autoSubmit = submit;
        // Submits at most once, and only if all six cells are now filled.
        if (submit && getInputDigits().length() == VERIFICATION_CODE_LENGTH) {
            onImeGoPressed();
        }
    }

    public void clear() {
        for (TextView inputTextView : inputDigits) {
            // Empty values never trigger a submit, so clearing cannot call the listener.
            setInputDigitValue(inputTextView, "");
        }
    }

    /**
     * Same right-to-left single-cell removal as the delete key handler. It does nothing when every
     * cell is empty.
     */
    private void deleteInput() {
        for (int i = inputDigits.length - 1; i >= 0; i -= 1) {
            TextView inputTextView = inputDigits[i];
            if (!TextUtils.isEmpty(inputTextView.getText().toString())) {
                setInputDigitValue(inputTextView, "");
                return;
            }
        }
    }

    /**
     * Empty shows the placeholder dot background, a digit removes it; with autoSubmit, filling the
     * sixth cell submits at once; setInputDigits submits once after all its writes.
     */
    protected void setInputDigitValue(TextView inputTextView, String value) {
        inputTextView.setText(value);
        if (TextUtils.isEmpty(value)) {
            inputTextView.setBackgroundResource(R.drawable.sg_verification_input_middot);
        } else {
            inputTextView.setBackground(null);
            if (autoSubmit) {
                String code = getInputDigits();
                if (code.length() == VERIFICATION_CODE_LENGTH) {
                    onImeGoPressed();
                }
            }
        }
    }

    public String getInputDigits() {
        // Empty cells add nothing, so the result's length equals the number of filled cells, and
        // callers use that length to tell a complete code.
        StringBuilder builder = new StringBuilder(VERIFICATION_CODE_LENGTH);
        for (TextView digitInput : inputDigits) {
            builder.append(digitInput.getText());
        }
        return builder.toString();
    }

    /**
     * Callbacks for submission: the joined six-digit code, or notice that fewer cells were filled.
     */
    public interface VerificationCodeInputViewListener {
        void onImeGoPressed(String code);

        void onIncompleteCodeSubmitted();
    }
}
