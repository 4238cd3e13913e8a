package com.galrotro.android.ui.dialogs;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Alert Dialog builder
 */
@Deprecated
public class GalroTroAlertDialogBuilder
{
    /* Default dialog elements */
    public static final int DEFAULT_TITLE_TEXT_STYLE = R.style.SgBrandTextAppearance_Display3;
    /**
     * These defaults apply whenever the matching setter is never called, or an overload without a
     * style argument is used.
     */
    public static final int DEFAULT_BODY_TEXT_STYLE = R.style.SgBrandTextAppearance_Body1;
    public static final PositiveButtonStyle DEFAULT_POSITIVE_BUTTON_STYLE = PositiveButtonStyle.Blue.INSTANCE;
    public static final int DEFAULT_DIALOG_THEME = R.style.SgDialogTheme;

    /* Listeners */
    protected OnDialogDismissListener dismissListener;
    /**
     * Listeners are read when the events fire, not when build runs. Changing them on this builder
     * after build still affects dialogs it already made.
     */
    protected OnDialogCancelListener cancelListener;
    protected OnDialogButtonClickListener negativeClickListener;
    protected OnDialogButtonClickListener positiveClickListener;

    /* View Values */
    private Context context;
    private CharSequence title;
    private int titleTextStyle = DEFAULT_TITLE_TEXT_STYLE;
    private CharSequence contentText;
    private View contentView;
    /**
     * Zero means no layout was set. Only positive values are inflated.
     */
    private int contentLayoutId;
    private int contentTextStyle = DEFAULT_BODY_TEXT_STYLE;
    private CharSequence negativeText;
    private CharSequence positiveText;
    /**
     * This stays null until a setPositiveButton overload is called. Every overload assigns it, so
     * it is only null when positiveText is also unset.
     */
    private PositiveButtonStyle positiveButtonStyle;
    /**
     * A theme of zero makes build use the raw context without a theme wrapper. No setter in this
     * class changes it.
     */
    private int themeRes = DEFAULT_DIALOG_THEME;
    private boolean cancelable = true;
    private Rect contentPadding;
    private Rect buttonPadding;

    /**
     * Callback interface to receive events when the dialog is dismissed
     */
    public interface OnDialogDismissListener
    {
        /**
         * Called when the dialog is dismissed
         *
         * @param dialog the dialog that was dismissed
         */
        void onDialogDismissed(AlertDialog dialog);
    }

    /**
     * Callback interface to receive events when the dialog is canceled
     */
    public interface OnDialogCancelListener
    {
        /**
         * Called when the dialog is canceled
         *
         * @param dialog the dialog that was canceled
         */
        void onDialogCanceled(AlertDialog dialog);
    }

    /**
     * Callback interface to receive events when the dialog buttons are pressed
     */
    public interface OnDialogButtonClickListener
    {
        /**
         * Called when the button has been clicked
         *
         * @param dialog the dialog with the button that was clicked
         * @param button the button that was clicked
         */
        void onDialogButtonClicked(AlertDialog dialog, View button);
    }

    /**
     * Constructor
     *
     * @param context {@link Context}
     */
    public GalroTroAlertDialogBuilder(@NonNull Context context)
    {this.context = context;}

    /**
     * Sets the dialog title
     *
     * @param resId string resource id
     * @return builder
     */
    public GalroTroAlertDialogBuilder setTitle(@StringRes int resId)
    {return setTitle(context.getString(resId), DEFAULT_TITLE_TEXT_STYLE);}

    /**
     * Sets the dialog title
     *
     * @param resId string resource id
     * @param textStyle text style resource id
     * @return builder
     */
    public GalroTroAlertDialogBuilder setTitle(@StringRes int resId, @StyleRes int textStyle)
    {return setTitle(context.getString(resId), textStyle);}

    /**
     * Sets the dialog title
     *
     * @param text title
     * @return builder
     */
    public GalroTroAlertDialogBuilder setTitle(CharSequence text)
    {return setTitle(text, DEFAULT_TITLE_TEXT_STYLE);}

    /**
     * Sets the dialog title
     *
     * @param text title
     * @param textStyle text style resource id
     * @return builder
     */
    public GalroTroAlertDialogBuilder setTitle(CharSequence text, @StyleRes int textStyle)
    {
        title = text;
        titleTextStyle = textStyle;
        return this;
    }

    /**
     * Sets the content layout, used when no custom content view is set
     *
     * @param layoutId view layout resource
     * @return builder
     */
    public GalroTroAlertDialogBuilder setContentLayoutId(@LayoutRes int layoutId)
    {
        contentLayoutId = layoutId;
        return this;
    }

    /**
     * Sets the custom content view, which takes precedence over layout and text content
     *
     * @param view custom view
     * @return builder
     */
    public GalroTroAlertDialogBuilder setContentView(View view)
    {
        contentView = view;
        return this;
    }

    /**
     * Sets the content text
     *
     * @param textResId string resource id
     * @return builder
     */
    public GalroTroAlertDialogBuilder setContentText(@StringRes int textResId)
    {return setContentText(context.getText(textResId), DEFAULT_BODY_TEXT_STYLE);}

    /**
     * Sets the content text
     *
     * @param textResId string resource id
     * @param textStyle text style resource id
     * @return builder
     */
    public GalroTroAlertDialogBuilder setContentText(@StringRes int textResId, @StyleRes int textStyle)
    {return setContentText(context.getText(textResId), textStyle);}

    /**
     * Sets the content text
     *
     * @param text content text
     * @return builder
     */
    public GalroTroAlertDialogBuilder setContentText(CharSequence text)
    {return setContentText(text, DEFAULT_BODY_TEXT_STYLE);}

    /**
     * Sets the content text
     *
     * @param text content text
     * @param textStyle text style resource id
     * @return builder
     */
    public GalroTroAlertDialogBuilder setContentText(CharSequence text, @StyleRes int textStyle)
    {
        contentText = text;
        contentTextStyle = textStyle;
        return this;
    }

    /**
     * Sets the positive button text
     *
     * @param resId string resource id
     * @return builder
     */
    public GalroTroAlertDialogBuilder setPositiveButton(@StringRes int resId)
    {return setPositiveButton(context.getString(resId), DEFAULT_POSITIVE_BUTTON_STYLE);}

    /**
     * Sets the positive button text
     *
     * @param resId string resource id
     * @param style button style
     * @return builder
     */
    public GalroTroAlertDialogBuilder setPositiveButton(@StringRes int resId, PositiveButtonStyle style)
    {return setPositiveButton(context.getString(resId), style);}

    /**
     * Sets the positive button text
     *
     * @param text text
     * @return builder
     */
    public GalroTroAlertDialogBuilder setPositiveButton(CharSequence text)
    {return setPositiveButton(text, DEFAULT_POSITIVE_BUTTON_STYLE);}

    /**
     * Sets the positive button text
     *
     * @param text text
     * @param style button style
     * @return builder
     */
    public GalroTroAlertDialogBuilder setPositiveButton(
        CharSequence text, PositiveButtonStyle style)
    {
        positiveText = text;
        positiveButtonStyle = style;
        return this;
    }

    /**
     * Sets the negative button text
     *
     * @param resId string resource id
     * @return builder
     */
    public GalroTroAlertDialogBuilder setNegativeButton(@StringRes int resId)
    {return setNegativeButton(context.getString(resId));}

    /**
     * Sets the negative button text
     *
     * @param text text
     * @return builder
     */
    public GalroTroAlertDialogBuilder setNegativeButton(CharSequence text)
    {
        negativeText = text;
        return this;
    }

    /**
     * Sets the dialog cancel-ability
     *
     * @param cancelable {@code true} if the dialog is cancelable, {@code false} if not
     * @return builder
     */
    public GalroTroAlertDialogBuilder setCancelable(boolean cancelable)
    {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Sets the dialog dismiss listener
     *
     * @param listener dismiss listener
     * @return builder
     */
    public GalroTroAlertDialogBuilder setOnDialogDismissListener(
        OnDialogDismissListener listener)
    {
        dismissListener = listener;
        return this;
    }

    /**
     * Sets the dialog negative button listener
     *
     * @param listener button click listener
     * @return builder
     */
    public GalroTroAlertDialogBuilder setOnNegativeClickListener(
        OnDialogButtonClickListener listener)
    {
        negativeClickListener = listener;
        return this;
    }

    /**
     * Sets the dialog positive button listener
     *
     * @param listener button click listener
     * @return builder
     */
    public GalroTroAlertDialogBuilder setOnPositiveClickListener(
        OnDialogButtonClickListener listener)
    {
        positiveClickListener = listener;
        return this;
    }

    /**
     * Sets the dialog cancel listener
     *
     * @param listener cancel listener
     * @return builder
     */
    public GalroTroAlertDialogBuilder setOnDialogCancelListener(
        OnDialogCancelListener listener)
    {
        cancelListener = listener;
        return this;
    }

    /**
     * Sets the dialog content padding
     *
     * @param padding padding rectangle
     * @return builder
     */
    public GalroTroAlertDialogBuilder setContentPadding(Rect padding)
    {
        contentPadding = padding;
        return this;
    }

    /**
     * Sets the dialog button bar padding
     *
     * @param padding padding rectangle
     * @return builder
     */
    public GalroTroAlertDialogBuilder setButtonPadding(Rect padding)
    {
        buttonPadding = padding;
        return this;
    }

    /**
     * Shows the dialog
     *
     * @return dialog
     */
    public AlertDialog show()
    {
        AlertDialog dialog = build();
        dialog.show();
        return dialog;
    }

    /**
     * Builds the dialog
     *
     * @return dialog
     */
    public AlertDialog build()
    {
        // All content and the dialog itself use the themed context, so theme attributes resolve
        // against themeRes.
        final Context themedContext =
            themeRes == 0 ? context : new ContextThemeWrapper(context, themeRes);
        // Inflated with a null parent because the AlertDialog owns the view once setView is
        // called.
        final View dialogView = LayoutInflater.from(themedContext)
            .inflate(R.layout.sg_dialog_base, null);

        // apply title elements
        final TextView headerText = dialogView.findViewById(R.id.header_text);
        headerText.setTextAppearance(themedContext, titleTextStyle);
        // Null or empty titles hide the header entirely instead of leaving an empty gap.
        if (TextUtils.isEmpty(title))
        {
            headerText.setVisibility(View.GONE);
        }
        else
        {
            headerText.setText(title);
        }

        // apply content elements
        final ViewGroup contentRoot = dialogView.findViewById(R.id.content);
        // Precedence is custom view first, then layout ID, then plain text. Adding the same
        // contentView again to a second build fails if it already has a parent.
        if (contentView != null)
        {
            contentRoot.addView(contentView);
        }
        else if (contentLayoutId > 0)
        {
            // attachToRoot is false so the layout params come from contentRoot but the view is
            // added explicitly.
            contentRoot.addView(LayoutInflater.from(themedContext)
                .inflate(contentLayoutId, contentRoot, false));
        }
        else
        {
            // If nothing was set, this still adds a TextView, showing empty text when contentText
            // is null.
            final TextView contentTextView = new TextView(themedContext);
            contentTextView.setTextAppearance(themedContext, contentTextStyle);
            contentTextView.setText(contentText);
            contentRoot.addView(contentTextView);
        }
        if (contentPadding != null)
        {
            contentRoot.setPadding(contentPadding.left, contentPadding.top, contentPadding.right,
                contentPadding.bottom);
        }

        // apply dialog elements
        final AlertDialog dialog = new AlertDialog.Builder(themedContext)
            .setView(dialogView)
            .setCancelable(cancelable)
            .create();

        // apply button styles
        final LinearLayout buttonBar = dialogView.findViewById(R.id.button_bar);
        if (buttonPadding != null)
        {
            buttonBar.setPadding(buttonPadding.left, buttonPadding.top, buttonPadding.right,
                buttonPadding.bottom);
        }

        // apply negative button style
        if (!TextUtils.isEmpty(negativeText))
        {
            // The buttons are inflated from the unthemed context, unlike the content, so they do
            // not pick up themeRes.
            final GalroTroButton button = (GalroTroButton) LayoutInflater.from(context)
                .inflate(R.layout.sg_view_negative_button, buttonBar, false);
            button.setText(negativeText);
            // Clicking does not dismiss the dialog by itself. A listener has to call dismiss if it
            // wants that.
            button.setOnClickListener(view ->
            {
                if (negativeClickListener != null)
                {
                    negativeClickListener.onDialogButtonClicked(dialog, view);
                }
            });
            // The negative button is added before the positive one, so it appears first in the
            // bar.
            buttonBar.addView(button);
        }

        // apply positive button style
        if (!TextUtils.isEmpty(positiveText))
        {
            // positiveButtonStyle is non-null here because setting positiveText always sets the
            // style too. Passing a null style explicitly would throw here.
            final GalroTroButton button = (GalroTroButton) LayoutInflater.from(context)
                .inflate(positiveButtonStyle.getLayoutRes(), buttonBar, false);
            button.setText(positiveText);
            button.setOnClickListener(view ->
            {
                if (positiveClickListener != null)
                {
                    positiveClickListener.onDialogButtonClicked(dialog, view);
                }
            });
            buttonBar.addView(button);
        }

        // apply listeners
        dialog.setOnCancelListener(dialogInterface ->
        {
            if (cancelListener != null)
            {
                cancelListener.onDialogCanceled(dialog);
            }
        });
        dialog.setOnDismissListener(dialogInterface ->
        {
            if (dismissListener != null)
            {
                dismissListener.onDialogDismissed(dialog);
            }
        });
        return dialog;
    }
}
