/*
 * Base class for ticket-history rows. It holds the signed-in AuthUser, the avatar and the two text
 * views that every subclass fills, plus the injected PicassoCompat and CrashReporter. The
 * constructor finds the views and then injects fields through the TransactionsInjector from the
 * view's context, so picasso is set before any subclass bind method runs.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dagger.GalroTroDaggerUtils;
import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.api.model.AuthUser;
import com.sebchlan.picassocompat.PicassoCompat;

import javax.inject.Inject;

public abstract class ViewHolderHistory extends RecyclerView.ViewHolder {
    /**
     * Subclasses show this user in the avatar, and the transfer row also compares its id with the
     * sender's id.
     */
    protected AuthUser authUser;
    UserAvatarView userAvatarView;
    TextView textSummary;
    TextView textInfo;
    @Inject
    PicassoCompat picasso;
    @Inject
    CrashReporter crashReporter;

    public ViewHolderHistory(View view, AuthUser authUser) {
        super(view);
        this.authUser = authUser;

        // Every subclass layout must contain user, text_summary and text_history, or the later
        // setText calls fail.
        userAvatarView = view.findViewById(R.id.user);
        textSummary = view.findViewById(R.id.text_summary);
        textInfo = view.findViewById(R.id.text_history);

        // The cast throws ClassCastException if the context's view component is not a
        // TransactionsInjector.
        TransactionsInjector component = (TransactionsInjector) GalroTroDaggerUtils.getViewComponent(view.getContext());
        component.inject(this);
    }
}
