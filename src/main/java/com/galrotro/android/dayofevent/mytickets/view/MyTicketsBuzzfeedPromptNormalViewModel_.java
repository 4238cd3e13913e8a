/*
 * Describes one full-width row that builds a MyTicketsBuzzfeedPromptNormalView in code and feeds
 * it a prompt data object plus a click listener. Setters call onMutation, store the value and
 * return this, so calls can be chained. bind pushes both values onto the view, and handlePostBind
 * then fires the bound callback and view.onChanged. When a previous model of this class is given,
 * the view is touched only for what changed. equals and hashCode compare the data by value but the
 * listeners only by whether they are null, so swapping one non-null listener for another does not
 * count as a change.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt;

import java.util.BitSet;

public class MyTicketsBuzzfeedPromptNormalViewModel_ extends com.airbnb.epoxy.EpoxyModel<MyTicketsBuzzfeedPromptNormalView>
    implements GeneratedModel<MyTicketsBuzzfeedPromptNormalView>, MyTicketsBuzzfeedPromptNormalViewModelBuilder {
  /**
   * Optional lifecycle and visibility callbacks, each set through its matching chained method and
   * cleared by reset.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds two bits, but only bit 1 is ever set, by data(); reset clears the whole set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Passed straight to the view on bind; null until listener() is called or after reset.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;

  private MyTicketsBuzzfeedContentPrompt data_MyTicketsBuzzfeedContentPrompt;

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final MyTicketsBuzzfeedPromptNormalView view, final int position) {
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalView buildView(ViewGroup parent) {
    // The view is created from the parent's context, so no layout resource is inflated; this is
    // why getDefaultLayout and layout() throw.
    MyTicketsBuzzfeedPromptNormalView view = new MyTicketsBuzzfeedPromptNormalView(parent.getContext());
    // Fills the parent's width and wraps its own height; margin-aware params leave room for
    // margins to be set later.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(MyTicketsBuzzfeedPromptNormalView view) {
    super.bind(view);
    view.setData(data_MyTicketsBuzzfeedContentPrompt);
    view.setListener(listener_Listener);
  }

  /**
   * Diffing bind. If the previous model is another type, or null (instanceof is false for null),
   * it falls back to a full bind. Otherwise only changed fields are pushed to the view.
   */
  @Override
  public void bind(MyTicketsBuzzfeedPromptNormalView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof MyTicketsBuzzfeedPromptNormalViewModel_)) {
      bind(view);
      return;
    }
    MyTicketsBuzzfeedPromptNormalViewModel_ that = (MyTicketsBuzzfeedPromptNormalViewModel_) previousModel;
    super.bind(view);
    // Null-safe inequality. Both null means no call; old "A" and new null means setData(null); old
    // and new equal means no call.
    if (data_MyTicketsBuzzfeedContentPrompt != null ? !data_MyTicketsBuzzfeedContentPrompt.equals(that.data_MyTicketsBuzzfeedContentPrompt) : that.data_MyTicketsBuzzfeedContentPrompt != null) {
      view.setData(data_MyTicketsBuzzfeedContentPrompt);
    }
    // Only a change in whether a listener is present is pushed, so a new non-null listener
    // replacing an old non-null one leaves the old one on the view.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.setListener(listener_Listener);
    }
  }

  /**
   * Runs after bind: the user callback sees the view with data and listener already set, and
   * view.onChanged runs last.
   */
  @Override
  public void handlePostBind(final MyTicketsBuzzfeedPromptNormalView view, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    view.onChanged();
  }

  /**
   * onMutation runs before the field is written, so the base class can check the model before it
   * is changed.
   */
  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  /**
   * The base unbind runs before the user callback is notified.
   */
  @Override
  public void unbind(MyTicketsBuzzfeedPromptNormalView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * The user callback is notified before the base handling, the reverse of unbind's order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MyTicketsBuzzfeedPromptNormalView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * Forwards the raw visibility numbers unchanged to the optional callback, then to the base
   * class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyTicketsBuzzfeedPromptNormalView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ listener(
      MyTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  /**
   * Plain getter with no mutation check; returns null when no listener was set.
   */
  public MyTicketsEpoxyTransformer.Listener listener() {
    return  listener_Listener;
  }

  /**
   * Marks bit 1 in the attribute set before the mutation check and the store; null is accepted and
   * stored as is.
   */
  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ data(
      MyTicketsBuzzfeedContentPrompt data) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data_MyTicketsBuzzfeedContentPrompt = data;
    return this;
  }

  public MyTicketsBuzzfeedContentPrompt data() {
    return  data_MyTicketsBuzzfeedContentPrompt;
  }

  /**
   * No layout resource exists for this model because buildView creates the view directly, so
   * asking for one fails at once.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback override) {
    super.spanSizeOverride(override);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ id(CharSequence key1,
      CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ id(CharSequence key1,
      long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Fails at once for the same reason as getDefaultLayout, instead of storing a layout id that
   * would never be used.
   */
  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always takes every span, so in a grid of totalSpanCount 3 this row is 3 spans wide whatever
   * the position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears every callback, both attribute fields and the bit set, then lets the base class reset
   * its own state, so the model can be reused from scratch.
   */
  @Override
  public MyTicketsBuzzfeedPromptNormalViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    listener_Listener = null;
    data_MyTicketsBuzzfeedContentPrompt = null;
    super.reset();
    return this;
  }

  /**
   * Base fields are checked first. After that, the four callbacks and the listener count as equal
   * when both are null or both are non-null, and only the data is compared with equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MyTicketsBuzzfeedPromptNormalViewModel_)) return false;
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedPromptNormalViewModel_ that = (MyTicketsBuzzfeedPromptNormalViewModel_) o;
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
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (data_MyTicketsBuzzfeedContentPrompt != null ? !data_MyTicketsBuzzfeedContentPrompt.equals(that.data_MyTicketsBuzzfeedContentPrompt) : that.data_MyTicketsBuzzfeedContentPrompt != null) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: each callback and the listener add only 1 or 0, and the data adds its own
   * hashCode. So two models that differ only in which non-null listener they hold have the same
   * hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentPrompt != null ? data_MyTicketsBuzzfeedContentPrompt.hashCode() : 0);
    return result;
  }

  /**
   * The callbacks are left out; only the listener and the data are printed before the base class's
   * text.
   */
  @Override
  public String toString() {
    return "MyTicketsBuzzfeedPromptNormalViewModel_{" +
        "listener_Listener=" + listener_Listener +
        ", data_MyTicketsBuzzfeedContentPrompt=" + data_MyTicketsBuzzfeedContentPrompt +
        "}" + super.toString();
  }

  /**
   * Returns a fixed 0 rather than a value taken from a layout, since this model has no layout
   * resource.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
