/*
 * Builds a branded dialog in two stages. GalroTroDialogBuilder holds plain fields until build(),
 * which passes them to GalroTroDialog.newInstance. newInstance packs them into the fragment's
 * argument Bundle under the ARG_ keys, and onCreate reads them back into the fragment's own
 * fields. onCreateDialog then inflates the base layout and fills in the header, the content area
 * and up to two buttons. Click, cancel, dismiss and creation callbacks are set directly on the
 * built GalroTroDialog; they are kept in fields rather than in the arguments.
 */
package com.galrotro.android.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galrotro.android.ui.R
import com.galrotro.android.ui.widgets.GalroTroButton

/**
 * Collects dialog settings in a fluent style and turns them into a GalroTroDialog. Every setter
 * returns this, so calls can be chained.
 */
class GalroTroDialogBuilder(
    private val context: Context,
    private val parentFragmentManager: FragmentManager,
    private val fragmentTag: String
) {
    /**
     * Zero here means no theme wrapper: onCreateDialog then inflates with the host activity as it
     * is.
     */
    private var themeRes: Int = DEFAULT_DIALOG_THEME
    private var title: CharSequence? = null
    private var titleTextStyle: Int = DEFAULT_TITLE_TEXT_STYLE
    private var contentText: CharSequence? = null
    private var contentTextStyle: Int = DEFAULT_BODY_TEXT_STYLE
    /**
     * Zero means no custom layout, and contentText is shown in a plain TextView instead; only
     * values above zero are inflated.
     */
    private var contentLayoutId: Int = 0
    private var positiveText: CharSequence? = null
    private var positiveButtonStyle: PositiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE
    private var negativeText: CharSequence? = null
    private var cancelable: Boolean = true
    private var hideTitle: Boolean = false
    /**
     * Null keeps whatever padding the layout itself defines; a Rect is applied as four padding
     * values rather than as a rectangle.
     */
    private var contentPadding: Rect? = null
    private var buttonPadding: Rect? = null

    fun setThemeRes(@StyleRes themeRes: Int): GalroTroDialogBuilder {
        this.themeRes = themeRes
        return this
    }

    /**
     * Always resets the title style to DEFAULT_TITLE_TEXT_STYLE, so calling this after a styled
     * setTitle drops the earlier style.
     */
    fun setTitle(@StringRes titleRes: Int): GalroTroDialogBuilder {
        val title = context.getString(titleRes)
        return setTitle(title, titleStyleRes = DEFAULT_TITLE_TEXT_STYLE)
    }

    fun setTitle(@StringRes titleRes: Int, @StyleRes titleStyleRes: Int): GalroTroDialogBuilder {
        val title = context.getString(titleRes)
        return setTitle(title, titleStyleRes)
    }

    @JvmOverloads
    fun setTitle(
        title: CharSequence,
        @StyleRes titleStyleRes: Int = DEFAULT_TITLE_TEXT_STYLE
    ): GalroTroDialogBuilder {
        this.title = title
        this.titleTextStyle = titleStyleRes
        return this
    }

    fun setContentLayoutId(@LayoutRes contentRes: Int): GalroTroDialogBuilder {
        contentLayoutId = contentRes
        return this
    }

    /**
     * Uses getText rather than getString, so styled spans in the string resource are kept; the
     * title and button setters use getString and get plain text.
     */
    fun setContentText(@StringRes contentTextRes: Int): GalroTroDialogBuilder {
        val content = context.getText(contentTextRes)
        // Like the title overload, this resets any content style set earlier to
        // DEFAULT_BODY_TEXT_STYLE.
        return setContentText(content, contentTextStyle = DEFAULT_BODY_TEXT_STYLE)
    }

    fun setContentText(
        @StringRes contentTextRes: Int,
        @StyleRes contentTextStyle: Int
    ): GalroTroDialogBuilder {
        val content = context.getText(contentTextRes)
        return setContentText(content, contentTextStyle)
    }

    @JvmOverloads
    fun setContentText(
        contentText: CharSequence,
        @StyleRes contentTextStyle: Int = DEFAULT_BODY_TEXT_STYLE
    ): GalroTroDialogBuilder {
        this.contentText = contentText
        this.contentTextStyle = contentTextStyle
        return this
    }

    /**
     * Resets the positive button style to DEFAULT_POSITIVE_BUTTON_STYLE, the same way the
     * text-only title and content setters reset their styles.
     */
    fun setPositiveButton(@StringRes buttonText: Int): GalroTroDialogBuilder {
        val positiveText = context.getString(buttonText)
        return setPositiveButton(
            positiveText, positiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE
        )
    }

    fun setPositiveButton(
        @StringRes buttonText: Int,
        positiveButtonStyle: PositiveButtonStyle
    ): GalroTroDialogBuilder {
        val positiveText = context.getString(buttonText)
        return setPositiveButton(positiveText, positiveButtonStyle)
    }

    @JvmOverloads
    fun setPositiveButton(
        positiveText: CharSequence,
        positiveButtonStyle: PositiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE
    ): GalroTroDialogBuilder {
        this.positiveText = positiveText
        this.positiveButtonStyle = positiveButtonStyle
        return this
    }

    fun setNegativeButton(@StringRes buttonText: Int): GalroTroDialogBuilder {
        val negativeText = context.getString(buttonText)
        return setNegativeButton(negativeText)
    }

    fun setNegativeButton(negativeText: CharSequence): GalroTroDialogBuilder {
        this.negativeText = negativeText
        return this
    }

    fun setHideTitle(hideTitle: Boolean): GalroTroDialogBuilder {
        this.hideTitle = hideTitle
        return this
    }

    fun setContentPadding(contentPadding: Rect): GalroTroDialogBuilder {
        this.contentPadding = contentPadding
        return this
    }

    fun setButtonPadding(buttonPadding: Rect): GalroTroDialogBuilder {
        this.buttonPadding = buttonPadding
        return this
    }

    fun setCancelable(cancelable: Boolean): GalroTroDialogBuilder {
        this.cancelable = cancelable
        return this
    }

    /**
     * Uses the given manager in place of the one passed to the constructor; both show paths use
     * fragmentTag, which later reaches every listener as the id argument.
     */
    fun show(fragmentManager: FragmentManager): GalroTroDialog {
        val dialog = build()
        dialog.show(fragmentManager, fragmentTag)
        return dialog
    }

    fun show(): GalroTroDialog {
        val dialog = build()
        dialog.show(parentFragmentManager, fragmentTag)
        return dialog
    }

    /**
     * Each call makes a new fragment from the current field values; the builder is not changed, so
     * it can be built again.
     */
    fun build(): GalroTroDialog {
        return GalroTroDialog.newInstance(
            themeRes, title, titleTextStyle, contentText, contentTextStyle, contentLayoutId,
            positiveText, positiveButtonStyle, negativeText, cancelable, hideTitle, contentPadding,
            buttonPadding
        )
    }

    class GalroTroDialog : DialogFragment() {

        /**
         * These fields start at the same defaults as the builder's and are overwritten from the
         * arguments in onCreate.
         */
        private var themeRes: Int = DEFAULT_DIALOG_THEME
        private var title: CharSequence? = null
        private var titleTextStyle: Int = DEFAULT_TITLE_TEXT_STYLE
        private var contentText: CharSequence? = null
        private var contentTextStyle: Int = DEFAULT_BODY_TEXT_STYLE
        private var contentLayoutId: Int = 0
        private var positiveText: CharSequence? = null
        private var positiveButtonStyle: PositiveButtonStyle = DEFAULT_POSITIVE_BUTTON_STYLE
        private var negativeText: CharSequence? = null
        private var hideTitle: Boolean = false
        private var contentPadding: Rect? = null
        private var buttonPadding: Rect? = null

        /**
         * Invoked with this fragment and its tag; the button handlers only call these listeners
         * and do not close the dialog themselves.
         */
        protected var positiveClickListener: ((DialogFragment, id: String?, view: View) -> Unit)? = null
        protected var negativeClickListener: ((DialogFragment, id: String?, view: View) -> Unit)? = null
        protected var cancelListener: ((DialogFragment, id: String?) -> Unit)? = null
        protected var dismissListener: ((DialogFragment, id: String?) -> Unit)? = null
        /**
         * Receives the inflated base view after the header, the content and the AlertDialog exist
         * but before any button is added.
         */
        private var onDialogCreatedListener: ((contentView: View) -> Unit)? = null
        /**
         * Set in onAttach and cleared in onDetach; onCreateDialog uses it as the base context for
         * inflation.
         */
        protected var hostActivity: Activity? = null

        /**
         * Stays false if the fragment has no arguments, even though a missing key in an existing
         * Bundle reads as true below.
         */
        private var setCancelable: Boolean = false

        override fun onAttach(activity: Activity) {
            super.onAttach(activity)
            hostActivity = activity
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            arguments?.let { arguments ->
                themeRes = arguments.getInt(ARG_THEME_RES)
                title = arguments.getCharSequence(ARG_TITLE)
                titleTextStyle = arguments.getInt(ARG_TITLE_TEXT_STYLE, DEFAULT_TITLE_TEXT_STYLE)
                contentText = arguments.getCharSequence(ARG_CONTENT_TEXT)
                contentTextStyle = arguments.getInt(ARG_CONTENT_TEXT_STYLE, DEFAULT_BODY_TEXT_STYLE)
                contentLayoutId = arguments.getInt(ARG_CONTENT_LAYOUT_ID)
                positiveText = arguments.getCharSequence(ARG_POSITIVE_TEXT)
                // PositiveButtonStyle goes through the Bundle as a Parcelable; a missing entry
                // falls back to the blue default.
                positiveButtonStyle = arguments.getParcelable(ARG_POSITIVE_BUTTON_STYLE)
                    ?: DEFAULT_POSITIVE_BUTTON_STYLE
                negativeText = arguments.getCharSequence(ARG_NEGATIVE_TEXT)
                setCancelable = arguments.getBoolean(ARG_CANCELABLE, true)
                hideTitle = arguments.getBoolean(ARG_HIDE_TITLE, false)
                contentPadding = arguments.getParcelable(ARG_CONTENT_PADDING)
                buttonPadding = arguments.getParcelable(ARG_BUTTON_PADDING)
            }

            // Calls DialogFragment's own setCancelable, so back-press and outside-touch cancelling
            // follow the builder's flag; running it in onCreate puts it before onCreateDialog.
            super.setCancelable(setCancelable)
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            // A nonzero themeRes wraps the activity, so every view inflated below takes its
            // attributes from that style.
            val mContext = if (themeRes != 0) {
                ContextThemeWrapper(hostActivity, themeRes)
            } else {
                hostActivity
            }

            val dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.sg_dialog_base, null)

            val headerTextView = dialogContentView.findViewById<TextView>(R.id.header_text)
            // When the title is shown but was never set, the header stays visible with empty text.
            if (hideTitle) {
                headerTextView.visibility = View.GONE
            } else {
                headerTextView.text = title
                TextViewCompat.setTextAppearance(headerTextView, titleTextStyle)
            }

            val contentHolder = dialogContentView.findViewById<ViewGroup>(R.id.content)
            // A custom layout replaces the message entirely; contentText and its style are ignored
            // in that case.
            if (contentLayoutId > 0) {
                val customContentView =
                    LayoutInflater.from(mContext).inflate(contentLayoutId, null)
                contentHolder.addView(customContentView)
            } else {
                val messageTextView = TextView(mContext)
                messageTextView.text = contentText
                TextViewCompat.setTextAppearance(messageTextView, contentTextStyle)
                contentHolder.addView(messageTextView)
            }

            contentPadding?.let { contentPadding ->
                contentHolder.setPadding(
                    contentPadding.left,
                    contentPadding.top,
                    contentPadding.right,
                    contentPadding.bottom,
                )
            }

            // The AlertDialog itself is built from requireContext(), not from mContext, so
            // themeRes affects only the inflated views and not the dialog window.
            val dialog = AlertDialog.Builder(requireContext())
                .setView(dialogContentView)
                .create()

            // Because the buttons are added after this call, a listener that looks up views in the
            // button bar finds it still without them.
            onDialogCreatedListener?.invoke(dialogContentView)

            val buttonContentHolder =
                dialogContentView.findViewById<LinearLayout>(R.id.button_bar)

            buttonPadding?.let { buttonPadding ->
                buttonContentHolder.setPadding(
                    buttonPadding.left,
                    buttonPadding.top,
                    buttonPadding.right,
                    buttonPadding.bottom,
                )
            }

            // Initialize negative button
            if (!TextUtils.isEmpty(negativeText)) {
                // Inflated with the button bar as parent but not attached, so LinearLayout layout
                // parameters apply before addView.
                val negativeButton = LayoutInflater.from(mContext)
                    .inflate(R.layout.sg_view_negative_button, buttonContentHolder, false)
                        as GalroTroButton
                negativeButton.text = negativeText
                negativeButton.setOnClickListener { view ->
                    negativeClickListener?.invoke(
                        this@GalroTroDialog,
                        tag,
                        view
                    )
                }
                // Added before the positive button, so the negative button is always the earlier
                // child in the bar.
                buttonContentHolder.addView(negativeButton)
            }

            // TextUtils.isEmpty is true for both null and "", so a dialog without positive text
            // gets no positive button.
            if (!TextUtils.isEmpty(positiveText)) {
                // Initialize positive button
                val positiveButton = LayoutInflater.from(mContext)
                    .inflate(positiveButtonStyle.layoutRes, buttonContentHolder, false)
                        as GalroTroButton
                positiveButton.text = positiveText
                positiveButton.setOnClickListener { view ->
                    positiveClickListener?.invoke(this@GalroTroDialog, tag, view)
                }
                buttonContentHolder.addView(positiveButton)
            }

            return dialog
        }

        /**
         * A cancel on the platform Dialog is followed by a dismiss, so one close by back press can
         * run both the cancel and dismiss listeners.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            dismissListener?.invoke(this@GalroTroDialog, tag)
        }

        /**
         * Runs only for a cancel, such as back press or an outside touch while cancelable, not for
         * a plain dismiss.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            cancelListener?.invoke(this@GalroTroDialog, tag)
        }

        /**
         * Dropping the reference lets the activity be released once the fragment is detached.
         */
        override fun onDetach() {
            super.onDetach()
            hostActivity = null
        }

        fun setOnDialogDismissListener(dismissListener: ((DialogFragment, id: String?) -> Unit)?) {
            this.dismissListener = dismissListener
        }

        fun setOnNegativeClickListener(negativeClickListener: ((DialogFragment, id: String?, view: View) -> Unit)?) {
            this.negativeClickListener = negativeClickListener
        }

        fun setOnPositiveClickListener(positiveClickListener: ((DialogFragment, id: String?, view: View) -> Unit)?) {
            this.positiveClickListener = positiveClickListener
        }

        fun setOnDialogCancelListener(cancelListener: ((DialogFragment, id: String?) -> Unit)?) {
            this.cancelListener = cancelListener
        }

        /**
         * Takes effect only if set before onCreateDialog runs, since it is invoked once during
         * that call.
         */
        fun setOnDialogCreatedListener(onDialogCreatedListener: ((contentView: View) -> Unit)?) {
            this.onDialogCreatedListener = onDialogCreatedListener
        }

        companion object {
            /**
             * These keys must match between newInstance and onCreate; a renamed key makes the read
             * fall back to its default or to null.
             */
            val ARG_THEME_RES = "arg_theme_res"
            val ARG_TITLE = "arg_title"
            val ARG_TITLE_TEXT_STYLE = "arg_title_text_style"
            val ARG_CONTENT_TEXT = "arg_content_text"
            val ARG_CONTENT_TEXT_STYLE = "arg_content_text_style"
            val ARG_CONTENT_LAYOUT_ID = "arg_content_layout_id"
            val ARG_POSITIVE_TEXT = "arg_positive_text"
            val ARG_POSITIVE_BUTTON_STYLE = "arg_positive_button_style"
            val ARG_NEGATIVE_TEXT = "arg_negative_text"
            val ARG_CANCELABLE = "arg_cancelable"
            val ARG_HIDE_TITLE = "arg_hide_title"
            val ARG_CONTENT_PADDING = "arg_content_padding"
            val ARG_BUTTON_PADDING = "arg_button_padding"

            /**
             * Nullable text and padding go into the Bundle as null, and the matching get calls in
             * onCreate then return null, which leaves that part at its empty or unpadded state.
             */
            fun newInstance(
                @StyleRes themeRes: Int,
                title: CharSequence?,
                @StyleRes titleTextStyle: Int,
                contentText: CharSequence?,
                @StyleRes contentTextStyle: Int,
                @LayoutRes contentLayoutId: Int,
                positiveText: CharSequence?,
                positiveButtonStyle: PositiveButtonStyle,
                negativeText: CharSequence?,
                cancelable: Boolean,
                hideTitle: Boolean,
                contentPadding: Rect?,
                buttonPadding: Rect?
            ): GalroTroDialog {
                val fragment = GalroTroDialog()
                val args = Bundle()
                args.putInt(ARG_THEME_RES, themeRes)
                args.putCharSequence(ARG_TITLE, title)
                args.putInt(ARG_TITLE_TEXT_STYLE, titleTextStyle)
                args.putCharSequence(ARG_CONTENT_TEXT, contentText)
                args.putInt(ARG_CONTENT_TEXT_STYLE, contentTextStyle)
                args.putInt(ARG_CONTENT_LAYOUT_ID, contentLayoutId)
                args.putCharSequence(ARG_POSITIVE_TEXT, positiveText)
                args.putParcelable(ARG_POSITIVE_BUTTON_STYLE, positiveButtonStyle)
                args.putCharSequence(ARG_NEGATIVE_TEXT, negativeText)
                args.putBoolean(ARG_CANCELABLE, cancelable)
                args.putBoolean(ARG_HIDE_TITLE, hideTitle)
                args.putParcelable(ARG_CONTENT_PADDING, contentPadding)
                args.putParcelable(ARG_BUTTON_PADDING, buttonPadding)
                // Arguments are set before the fragment is returned so they are in place before
                // any lifecycle call reads them.
                fragment.arguments = args

                return fragment
            }
        }
    }

    companion object {
        /**
         * Shared by the builder and the fragment as the starting values and as fallbacks when
         * reading the arguments.
         */
        val DEFAULT_TITLE_TEXT_STYLE = R.style.SgBrandTextAppearance_Display3
        val DEFAULT_BODY_TEXT_STYLE = R.style.SgBrandTextAppearance_Body1
        val DEFAULT_POSITIVE_BUTTON_STYLE: PositiveButtonStyle = PositiveButtonStyle.Blue
        val DEFAULT_DIALOG_THEME = R.style.SgDialogTheme
    }
}
