/*
 * Shows one transfer recipient row with an avatar, full name and handle, filled from the recipient
 * property each time setData is called. The recipient must be assigned before setData, since it is
 * lateinit and read there without a check. Dagger injection in init supplies picasso, which only
 * the User branch uses to load the avatar. The row's click handler passes the current recipient to
 * clickListener, which can be replaced at any time because it is read when the click happens.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.view.UserAvatarView
import com.sebchlan.picassocompat.PicassoCompat
import com.squareup.phrase.Phrase
import javax.inject.Inject

public class TransferRecipientItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    public lateinit var picasso: PicassoCompat

    private val userAvatarView by findViewLazy<UserAvatarView>(R.id.user_avatar_view)
    private val fullNameTextView by findViewLazy<TextView>(R.id.full_name_text_view)
    private val handleTextView by findViewLazy<TextView>(R.id.handle_text_view)

    public lateinit var recipient: Recipient
    public var clickListener: (Recipient) -> Unit = {}

    init {
        inflate(context, R.layout.sg_transfer_recipient_item, this)

        // In the layout editor preview injection is skipped, so picasso stays unset there.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context) as Injector)
                .inject(this)
        }
    }

    public fun setData() {
        // A Local recipient shows its own name and handle with no avatar; a User shows its avatar
        // and formats its username through the template string; any other subtype clears all three
        // views.
        when (val currentRecipient = recipient) {
            is Recipient.Local -> {
                userAvatarView.clearUser()
                fullNameTextView.text = currentRecipient.name
                handleTextView.text = currentRecipient.handle
            }

            is Recipient.User -> {
                userAvatarView.setUser(picasso, currentRecipient.user)
                fullNameTextView.text = currentRecipient.user.fullName
                handleTextView.text = Phrase.from(context, R.string.sg_user_name_template)
                    .put("user_name", currentRecipient.user.username)
                    .format()
            }

            else -> {
                userAvatarView.clearUser()
                fullNameTextView.text = null
                handleTextView.text = null
            }
        }

        // Each setData call replaces the previous listener, and the lambda reads recipient at
        // click time, so a later reassignment is what gets passed.
        setOnClickListener {
            clickListener(recipient)
        }
    }

    public interface Injector {
        public fun inject(view: TransferRecipientItemView)
    }
}
