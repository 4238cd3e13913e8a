package com.galrotro.android.dayofevent.membershipcards.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel;

/**
 * A model builder for building {@link MembershipCardHeaderViewModel_}.
 */
public interface MembershipCardHeaderViewModelBuilder {

    /**
     * Add attributes to the MembershipCardHeaderViewModel
     */
    MembershipCardHeaderViewModelBuilder uiModel(MembershipCardHeaderUiModel uiModel);

    /**
     * Register a listener callback to be invoked when this model is bound to a view.
     */
    MembershipCardHeaderViewModelBuilder onBind(OnModelBoundListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener);

    /**
     * Register a listener callback to be invoked when this model is unbound from a view.
     */
    MembershipCardHeaderViewModelBuilder onUnbind(OnModelUnboundListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener);

    /**
     * Register a listener callback to be invoked when this model is visible and bound.
     */
    MembershipCardHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener);

    /**
     * Register a listener callback to be invoked when this model is changing visibility. This can be used to detect if a view has become invisible, partially visible or fully visible.
     */
    MembershipCardHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> listener);

    /**
     * Override the span size used for this model.
     */
    MembershipCardHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Id overloads forward to EpoxyModel; models in one controller need distinct ids.
     */
    MembershipCardHeaderViewModelBuilder id(long id);

    /**
     * Both numbers feed the one id, so the same pair gives the same id on every build.
     */
    MembershipCardHeaderViewModelBuilder id(long id1, long id2);

    /**
     * The string is turned into a numeric id, so equal strings always give equal ids.
     */
    MembershipCardHeaderViewModelBuilder id(CharSequence id);

    /**
     * The string and the number together form the id; changing either gives a different id.
     */
    MembershipCardHeaderViewModelBuilder id(CharSequence id1, long id2);

    /**
     * Combines a leading string with further strings into a single id.
     */
    MembershipCardHeaderViewModelBuilder id(CharSequence id1, CharSequence... id2);

    /**
     * Combines all the numbers into a single id.
     */
    MembershipCardHeaderViewModelBuilder id(Number... ids);
}
