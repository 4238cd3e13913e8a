/*
 * Shows a transfer user's name and avatar. Init inflates the layout and injects picasso, which
 * newUser passes to the avatar view.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.transfer.UserViewModel
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.PicassoCompat
import com.galrotro.domain.common.model.user.UserAvatar

import javax.inject.Inject

class TransferUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var picasso: PicassoCompat

    init {
        initializeCustomView(R.layout.sg_layout_transfer_user_view).inject(this)
    }

    /**
     * The argument must also implement UserAvatar, or the cast throws ClassCastException.
     */
    fun newUser(user: UserViewModel) {
        findViewById<GalroTroTextView>(R.id.text_user).text = user.displayName()
        findViewById<UserAvatarView>(R.id.view_user).setUser(picasso, user as UserAvatar)
    }

    /**
     * Updates only the name and leaves any avatar set by newUser in place.
     */
    fun newName(user: UserViewModel) {
        findViewById<GalroTroTextView>(R.id.text_user).text = user.displayName()
    }

    /**
     * Resets both the name and the avatar that newUser set.
     */
    fun clear() {
        findViewById<GalroTroTextView>(R.id.text_user).text = null
        findViewById<UserAvatarView>(R.id.view_user).clearUser()
    }
}
