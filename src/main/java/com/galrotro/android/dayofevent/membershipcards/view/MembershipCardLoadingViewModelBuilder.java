package com.galrotro.android.dayofevent.membershipcards.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A model builder for building {@link MembershipCardLoadingViewModel_}.
 */
public interface MembershipCardLoadingViewModelBuilder {

    /**
     * Applied to the view on every full bind, replacing the params set in buildView.
     */
    MembershipCardLoadingViewModelBuilder layoutParams(ConstraintLayout.LayoutParams layoutParams);

    /**
     * Register a listener callback to be invoked when this model is bound to a view.
     */
    MembershipCardLoadingViewModelBuilder onBind(OnModelBoundListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener);

    /**
     * Register a listener callback to be invoked when this model is unbound from a view.
     */
    MembershipCardLoadingViewModelBuilder onUnbind(OnModelUnboundListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener);

    /**
     * Register a listener callback to be invoked when this model is visible and bound.
     */
    MembershipCardLoadingViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener);

    /**
     * Register a listener callback to be invoked when this model is changing visibility. This can be used to detect if a view has become invisible, partially visible or fully visible.
     */
    MembershipCardLoadingViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> listener);

    /**
     * Override the span size used for this model.
     */
    MembershipCardLoadingViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Id overloads forward to EpoxyModel; models in one controller need distinct ids.
     */
    MembershipCardLoadingViewModelBuilder id(long id);

    /**
     * Both numbers go into the one id, so the same pair always yields the same id.
     */
    MembershipCardLoadingViewModelBuilder id(long id1, long id2);

    /**
     * A string id is turned into a number, so equal strings give equal ids across builds.
     */
    MembershipCardLoadingViewModelBuilder id(CharSequence id);

    /**
     * The string and the number together make the id; a change in either one gives a different id.
     */
    MembershipCardLoadingViewModelBuilder id(CharSequence id1, long id2);

    /**
     * Combines a leading string with further strings into a single id.
     */
    MembershipCardLoadingViewModelBuilder id(CharSequence id1, CharSequence... id2);

    /**
     * Combines all the numbers into a single id.
     */
    MembershipCardLoadingViewModelBuilder id(Number... ids);
}
