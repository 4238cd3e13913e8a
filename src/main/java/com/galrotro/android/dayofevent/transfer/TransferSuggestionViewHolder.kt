/*
 * Inflates one recipient suggestion row and binds a UserViewModel to it: the name, a detail line
 * chosen from the user's transfer targets, and an avatar loaded with the injected Picasso.
 * Clicking the row passes the bound model to the UserClickDelegate given at construction.
 */
package com.galrotro.android.dayofevent.transfer

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.transfer.UserViewModel
import com.galrotro.android.ui.utilities.setCompoundDrawablesRelativeCompat
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.user.UserAvatar
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class TransferSuggestionViewHolder(
    parent: ViewGroup,
    userClickDelegate: UserClickDelegate
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sg_transfer_suggestion_view, parent, false)) {
    @Inject
    lateinit var picasso: PicassoCompat
    protected lateinit var userViewModel: UserViewModel
    protected var userClickDelegate: UserClickDelegate
    protected var colorFilterUser: ColorFilter
    protected var paddingIcon: Int

    init {
        this.userClickDelegate = userClickDelegate
        // Injection has to run here, before bindData, because the avatar load reads picasso.
        parent.context.getViewInjector().inject(this)
        colorFilterUser = PorterDuffColorFilter(ContextCompat.getColor(itemView.context, R.color.sg_brand_main_primary), PorterDuff.Mode.SRC_IN)
        paddingIcon = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, itemView.resources.displayMetrics).toInt()
        // Reads the lateinit userViewModel, so a click that arrives before the first bindData
        // throws UninitializedPropertyAccessException.
        itemView.setOnClickListener { v: View? -> this.userClickDelegate.onClickUser(this.userViewModel) }
    }

    fun bindData(userViewModel: UserViewModel) {
        this.userViewModel = userViewModel
        val targets = userViewModel.transferTargets()
        itemView.findViewById<GalroTroTextView>(R.id.text_name).setText(userViewModel.displayName())
        // The recipient icon is shown only when targets has at least one user; otherwise all
        // compound drawables are cleared.
        if (targets == null || targets.users.isEmpty()) {
            itemView.findViewById<GalroTroTextView>(R.id.text_detail).setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = AppCompatResources.getDrawable(
                itemView.context,
                R.drawable.sg_ic_transfer_recipient
            )
            itemView.findViewById<GalroTroTextView>(R.id.text_detail).setCompoundDrawablesRelativeCompat(
                drawable
            )
        }
        // Detail text follows this priority: the first user's description, then a
        // multiple-contacts label when emails and phones together number more than one, then the
        // single email, then the single phone. For example, no users with one email and one phone
        // gives 1 + 1 = 2, so the label is shown. With null targets, or with all three lists
        // empty, the text is not set and keeps whatever it showed before.
        if (targets != null) {
            if (!targets.users.isEmpty()) {
                itemView.findViewById<GalroTroTextView>(R.id.text_detail).setText(targets.users[0].userDescription)
            } else if (targets.emails.size + targets.phones.size > 1) {
                itemView.findViewById<GalroTroTextView>(R.id.text_detail).setText(R.string.sg_transfer_multiple_contacts)
            } else if (!targets.emails.isEmpty()) {
                itemView.findViewById<GalroTroTextView>(R.id.text_detail).text = targets.emails[0]
            } else if (!targets.phones.isEmpty()) {
                itemView.findViewById<GalroTroTextView>(R.id.text_detail).text = targets.phones[0]
            }
        }
        // The cast throws ClassCastException if the bound model is not also a UserAvatar.
        itemView.findViewById<UserAvatarView>(R.id.view_user).setUser(picasso, userViewModel as UserAvatar)
    }

    interface UserClickDelegate {
        fun onClickUser(userViewModel: UserViewModel?)
    }
}
