/*
 * Describes one full-width list item for an Epoxy RecyclerView whose view is a GenericListView
 * built in code rather than inflated from a layout. Chained setters store a view model, banner
 * data, a view-more callback, widget data and a bottom-margin flag, and they return the same
 * instance. When the item is bound, the stored values are pushed into the view, either all at once
 * or only those that differ from the previous model. After binding, the optional bound listener
 * runs and then the view's onChanged hook runs. equals and hashCode compare the same fields, which
 * Epoxy uses to decide whether an item changed.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! */
public class GenericListViewModel_ extends EpoxyModel<GenericListView>
    implements GeneratedModel<GenericListView>, GenericListViewModelBuilder {
  /**
   * Optional lifecycle callbacks set through onBind, onUnbind and the two onVisibility methods,
   * and cleared by reset. They are compared only by whether they are null, so swapping one
   * non-null listener for another does not make two models unequal.
   */
  private OnModelBoundListener<GenericListViewModel_, GenericListView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericListViewModel_, GenericListView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GenericListViewModel_, GenericListView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GenericListViewModel_, GenericListView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Each attribute setter records its slot here: viewModel is 0, bannerData 1, viewMoreListener 2
   * and widgetData 3. shouldSetBottomMargin marks no bit, and reset clears the set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  private GenericListView.Companion.GenericListViewModel viewModel_GenericListViewModel;

  private WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData_BannerData;

  private Function0<Unit> viewMoreListener_Function0;

  private WidgetView.Companion.WidgetData widgetData_WidgetData;

  /**
   * Defaults to false, which is the value bind pushes when the setter was never called and the
   * value reset restores.
   */
  private boolean shouldSetBottomMargin_Boolean = false;

  @Override
  public GenericListView buildView(ViewGroup parent) {
    // The view is created from the parent's context, with no XML layout, so the layout-resource
    // methods below throw.
    GenericListView v = new GenericListView(parent.getContext());
    // The view fills the parent's width and wraps its content in height; MarginLayoutParams leaves
    // room for margin changes on the view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Left empty, so nothing is prepared before the base class binds.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericListView object,
      final int position) {
  }

  @Override
  public void bind(GenericListView object) {
    // Every attribute is pushed, including nulls and the false default, so a recycled view does
    // not keep values from the item it showed before.
    super.bind(object);
    object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    object.setBannerData(bannerData_BannerData);
    object.setViewMoreListener(viewMoreListener_Function0);
    object.setViewModel(viewModel_GenericListViewModel);
    object.setWidgetData(widgetData_WidgetData);
  }

  /**
   * This is the diffing bind: when the previous model is of another type it falls back to a full
   * bind, otherwise it calls only the setters whose values changed.
   */
  @Override
  public void bind(GenericListView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof GenericListViewModel_)) {
      bind(object);
      return;
    }
    GenericListViewModel_ that = (GenericListViewModel_) previousModel;
    super.bind(object);
    // For example, when both models have shouldSetBottomMargin true, setShouldSetBottomMargin is
    // skipped and the view keeps the margin state it already has.
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    }
    // This is a null-safe equals check: a change from null to a value, from a value to null, or
    // between unequal values all reset the banner, and two nulls do not.
    if (bannerData_BannerData != null ? !bannerData_BannerData.equals(that.bannerData_BannerData) : that.bannerData_BannerData != null) {
      object.setBannerData(bannerData_BannerData);
    }
    // Lambdas rarely compare equal, so only a change between null and non-null triggers a new
    // call; a different non-null callback is not pushed to the view here.
    if ((viewMoreListener_Function0 == null) != (that.viewMoreListener_Function0 == null)) {
      object.setViewMoreListener(viewMoreListener_Function0);
    }
    if (viewModel_GenericListViewModel != null ? !viewModel_GenericListViewModel.equals(that.viewModel_GenericListViewModel) : that.viewModel_GenericListViewModel != null) {
      object.setViewModel(viewModel_GenericListViewModel);
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      object.setWidgetData(widgetData_WidgetData);
    }
  }

  /**
   * This runs after either bind variant: the bound listener sees the fully bound view, and then
   * onChanged lets the view react to the new state.
   */
  @Override
  public void handlePostBind(final GenericListView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public GenericListViewModel_ onBind(
      OnModelBoundListener<GenericListViewModel_, GenericListView> listener) {
    // onMutation is called before each change so the Epoxy base class can check that the model may
    // still be modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericListView object) {
    // The base unbind runs first, and then the unbound listener is notified with the same view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericListViewModel_ onUnbind(
      OnModelUnboundListener<GenericListViewModel_, GenericListView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericListView object) {
    // The model-specific listener is told first, and then the base class gets the same visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericListViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListViewModel_, GenericListView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericListView object) {
    // Visibility fractions and pixel sizes are passed through unchanged to the listener, and then
    // to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericListViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListViewModel_, GenericListView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericListViewModel_ viewModel(GenericListView.Companion.GenericListViewModel viewModel) {
    // The attribute is marked as assigned before the mutation check and before the field is
    // stored.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewModel_GenericListViewModel = viewModel;
    return this;
  }

  public GenericListView.Companion.GenericListViewModel viewModel() {
    return viewModel_GenericListViewModel;
  }

  @Override
  public GenericListViewModel_ bannerData(
      WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.bannerData_BannerData = bannerData;
    return this;
  }

  public WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData() {
    return bannerData_BannerData;
  }

  @Override
  public GenericListViewModel_ viewMoreListener(
      Function0<Unit> viewMoreListener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.viewMoreListener_Function0 = viewMoreListener;
    return this;
  }

  public Function0<Unit> viewMoreListener() {
    return viewMoreListener_Function0;
  }

  @Override
  public GenericListViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.widgetData_WidgetData = widgetData;
    return this;
  }

  public WidgetView.Companion.WidgetData widgetData() {
    return widgetData_WidgetData;
  }

  @Override
  public GenericListViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    // Unlike the other attribute setters, this one records no bit in the assigned-attributes set.
    onMutation();
    this.shouldSetBottomMargin_Boolean = shouldSetBottomMargin;
    return this;
  }

  public boolean shouldSetBottomMargin() {
    return shouldSetBottomMargin_Boolean;
  }

  @Override
  public GenericListViewModel_ id(long id) {
    // Each id overload delegates to the base class and returns this concrete type so chained calls
    // keep access to the attribute setters.
    super.id(id);
    return this;
  }

  @Override
  public GenericListViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericListViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericListViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericListViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericListViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericListViewModel_ layout(int layoutRes) {
    // Only code-built views are supported, so any attempt to set a layout resource fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericListViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    // The callback is stored by the base class; getSpanSize below is overridden, so its use
    // depends on the base implementation.
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public GenericListViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericListViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericListViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0 is returned, so every instance of this model shares one view type.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericListViewModel_ reset() {
    // Listeners, assigned bits and attributes return to their initial state, with false for the
    // margin flag, before the base class resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewModel_GenericListViewModel = null;
    bannerData_BannerData = null;
    viewMoreListener_Function0 = null;
    widgetData_WidgetData = null;
    shouldSetBottomMargin_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality requires the same class and equal base-model state, then matching listener
    // nullness, equal attribute values and the same margin flag.
    if (this == o) return true;
    if (!(o instanceof GenericListViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericListViewModel_ that = (GenericListViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (viewModel_GenericListViewModel != null ? !viewModel_GenericListViewModel.equals(that.viewModel_GenericListViewModel) : that.viewModel_GenericListViewModel != null) {
      return false;
    }
    if (bannerData_BannerData != null ? !bannerData_BannerData.equals(that.bannerData_BannerData) : that.bannerData_BannerData != null) {
      return false;
    }
    // Like the listeners, the view-more callback counts only as present or absent.
    if ((viewMoreListener_Function0 == null) != (that.viewMoreListener_Function0 == null)) {
      return false;
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      return false;
    }
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in the same order as equals with the multiplier 31, and listeners add only
    // 1 or 0. For example, a base hash of 7 with only the bound listener set gives 31*7+1 = 218
    // after the first step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewModel_GenericListViewModel != null ? viewModel_GenericListViewModel.hashCode() : 0);
    result = 31 * result + (bannerData_BannerData != null ? bannerData_BannerData.hashCode() : 0);
    // Hashing only the callback's presence keeps hashCode consistent with equals, which checks the
    // same thing.
    result = 31 * result + (viewMoreListener_Function0 != null ? 1 : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listener fields and the view-more callback are left out; the base model's string is appended
    // after the closing brace.
    return "GenericListViewModel_{" +
        "viewModel_GenericListViewModel=" + viewModel_GenericListViewModel +
        ", bannerData_BannerData=" + bannerData_BannerData +
        ", widgetData_WidgetData=" + widgetData_WidgetData +
        ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the whole row: with a grid of 3 spans it returns 3, whatever the
    // position or item count.
    return totalSpanCount;
  }
}
