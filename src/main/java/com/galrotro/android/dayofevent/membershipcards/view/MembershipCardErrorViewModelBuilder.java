package com.galrotro.android.dayofevent.membershipcards.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A model builder for building {@link MembershipCardErrorViewModel_}.
 */
public interface MembershipCardErrorViewModelBuilder {

    /**
     * Add attributes to the MembershipCardErrorViewModel
     */
    MembershipCardErrorViewModelBuilder retryListener(MembershipCardErrorView.RetryListener retryListener);

    /**
     * Applied to the view on every full bind, replacing the params set in buildView.
     */
    MembershipCardErrorViewModelBuilder layoutParams(ConstraintLayout.LayoutParams layoutParams);

    /**
     * Register a listener callback to be invoked when this model is bound to a view.
     */
    MembershipCardErrorViewModelBuilder onBind(OnModelBoundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener);

    /**
     * Register a listener callback to be invoked when this model is unbound from a view.
     */
    MembershipCardErrorViewModelBuilder onUnbind(OnModelUnboundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener);

    /**
     * Register a listener callback to be invoked when this model is visible and bound.
     */
    MembershipCardErrorViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener);

    /**
     * Register a listener callback to be invoked when this model is changing visibility. This can be used to detect if a view has become invisible, partially visible or fully visible.
     */
    MembershipCardErrorViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener);

    /**
     * Override the span size used for this model.
     */
    MembershipCardErrorViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Id overloads forward to EpoxyModel; models in one controller need distinct ids.
     */
    MembershipCardErrorViewModelBuilder id(long id);

    MembershipCardErrorViewModelBuilder id(long id1, long id2);

    MembershipCardErrorViewModelBuilder id(CharSequence id);

    MembershipCardErrorViewModelBuilder id(CharSequence id1, long id2);

    /**
     * Combines a leading string with further strings into a single id.
     */
    MembershipCardErrorViewModelBuilder id(CharSequence id1, CharSequence... id2);

    /**
     * Combines all the numbers into a single id.
     */
    MembershipCardErrorViewModelBuilder id(Number... ids);
}
