/*
 * Builder interface for an Epoxy model that shows one payout method in a PayoutMethodView. Every
 * setter returns the builder so calls chain. The id and key overloads set the model's identity,
 * and the data setters carry the payout method, its funding type, image, text and flags. The
 * listener setters attach click and edit callbacks plus Epoxy bind, unbind and visibility hooks
 * typed to PayoutMethodViewModel_ and PayoutMethodView.
 */
package com.galrotro.android.payoutmethods;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodFundingType;
import com.sebchlan.picassocompat.PicassoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface PayoutMethodViewModelBuilder {

    /**
     * The id overloads build an identity from numbers, strings or a key plus values; Epoxy hashes
     * non-numeric parts into the model id.
     */
    PayoutMethodViewModelBuilder id(long id);

    PayoutMethodViewModelBuilder id(long id, long idSuffix);

    PayoutMethodViewModelBuilder id(CharSequence id);

    PayoutMethodViewModelBuilder id(CharSequence key, long id);

    PayoutMethodViewModelBuilder id(CharSequence key, CharSequence... ids);

    PayoutMethodViewModelBuilder id(Number... ids);

    PayoutMethodViewModelBuilder key(String key);

    PayoutMethodViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    PayoutMethodViewModelBuilder picasso(PicassoCompat picasso);

    PayoutMethodViewModelBuilder payoutMethod(PayoutMethod payoutMethod);

    PayoutMethodViewModelBuilder payoutMethodFundingType(PayoutMethodFundingType payoutMethodFundingType);

    PayoutMethodViewModelBuilder imageUrl(String imageUrl);

    PayoutMethodViewModelBuilder title(String title);

    PayoutMethodViewModelBuilder body(String body);

    PayoutMethodViewModelBuilder editable(boolean editable);

    PayoutMethodViewModelBuilder selectedPayout(boolean selectedPayout);

    PayoutMethodViewModelBuilder selectionEnabled(boolean selectionEnabled);

    /**
     * Edit and click callbacks receive the funding type, a string and the payout method, and
     * return Unit since they are Kotlin functions.
     */
    PayoutMethodViewModelBuilder editListener(Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener);

    PayoutMethodViewModelBuilder clickListener(Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener);

    PayoutMethodViewModelBuilder onBind(OnModelBoundListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder onUnbind(OnModelUnboundListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PayoutMethodViewModel_, PayoutMethodView> listener);

    PayoutMethodViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PayoutMethodViewModel_, PayoutMethodView> listener);
}
