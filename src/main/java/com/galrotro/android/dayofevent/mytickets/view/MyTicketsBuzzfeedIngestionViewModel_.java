/*
 * Describes one Epoxy list item that shows a MyTicketsBuzzfeedContentIngestion through a
 * MyTicketsBuzzfeedIngestionView built in code rather than from a layout resource. Chained setters
 * store the data, a MyTicketsEpoxyTransformer.Listener and four optional lifecycle callbacks, and
 * each setter calls onMutation before storing its value so Epoxy can refuse changes to a model it
 * already holds. When Epoxy binds a view, the stored data and listener are pushed into it, the
 * bound callback fires and the view's onChanged runs last. equals and hashCode decide whether a
 * rebuilt model counts as changed, and reset returns every field to its empty state.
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
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion;

import java.util.BitSet;

public class MyTicketsBuzzfeedIngestionViewModel_ extends EpoxyModel<MyTicketsBuzzfeedIngestionView> implements GeneratedModel<MyTicketsBuzzfeedIngestionView>, MyTicketsBuzzfeedIngestionViewModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; each is null until set and null again after reset, and only its nullness
   * takes part in equals and hashCode.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes were given a value: data() sets bit 1, listener() sets no bit, and
   * reset() clears all bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Handed to the view on every full bind, even when null; reset clears it.
   */
  private com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer.Listener listener_Listener;

  private com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion data_MyTicketsBuzzfeedContentIngestion;

  @Override
  public MyTicketsBuzzfeedIngestionView buildView(ViewGroup parent) {
    // Created with the parent's context, so the view picks up the parent's theme.
    MyTicketsBuzzfeedIngestionView view = new MyTicketsBuzzfeedIngestionView(parent.getContext());
    // Fills the parent's width and takes its content's height; margin params let the parent apply
    // margins to this view.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Full bind: pushes data and then the listener into the view whatever it held before, null
   * values included, so a recycled view keeps nothing from its last item.
   */
  @Override
  public void bind(MyTicketsBuzzfeedIngestionView object) {
    super.bind(object);
    object.setData(data_MyTicketsBuzzfeedContentIngestion);
    object.setListener(listener_Listener);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes", "StatementWithEmptyBody"})
  public void bind(MyTicketsBuzzfeedIngestionView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the view gets a full
    // bind instead.
    if (!(previousModel instanceof MyTicketsBuzzfeedIngestionViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedIngestionViewModel_ that = (MyTicketsBuzzfeedIngestionViewModel_) previousModel;
    super.bind(object);
    // Null-safe change check on data: both null skips the call, old null with new non-null calls
    // setData, and otherwise equals decides, so setData runs only when the data really changed.
    if (data_MyTicketsBuzzfeedContentIngestion != null ? !data_MyTicketsBuzzfeedContentIngestion.equals(that.data_MyTicketsBuzzfeedContentIngestion) : that.data_MyTicketsBuzzfeedContentIngestion != null) {
      object.setData(data_MyTicketsBuzzfeedContentIngestion);
    }
    // The listener is compared only by whether it is null, so swapping one non-null listener for
    // another leaves the view's listener as it was; only a change from null to non-null, or back,
    // reaches setListener.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  /**
   * No pre-bind work; all setup happens in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyTicketsBuzzfeedIngestionView object,
      int position) {
  }

  /**
   * Runs after bind: the bound callback gets this model, the view and its adapter position, then
   * the view's onChanged is called after all its setters have run, even when no callback is set.
   */
  @Override
  public void handlePostBind(MyTicketsBuzzfeedIngestionView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener) {
    // onMutation comes before the assignment, so if it throws the stored callback stays untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyTicketsBuzzfeedIngestionView object) {
    super.unbind(object);
    // The unbound callback runs after the superclass unbind, and only when one was set through
    // onUnbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MyTicketsBuzzfeedIngestionView object) {
    // The callback sees the new visibility state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyTicketsBuzzfeedIngestionView object) {
    // The visible fractions and pixel sizes go unchanged to the callback first, then to the
    // superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedIngestionViewModel_, MyTicketsBuzzfeedIngestionView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ listener(
      MyTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener_Listener;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ data(
      MyTicketsBuzzfeedContentIngestion data) {
    // Marks data as assigned even when the value is null; the bit is set before onMutation runs.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data_MyTicketsBuzzfeedContentIngestion = data;
    return this;
  }

  public MyTicketsBuzzfeedContentIngestion data() {
    return data_MyTicketsBuzzfeedContentIngestion;
  }

  /**
   * Each id overload passes its key to EpoxyModel and returns this model with its own type, so a
   * chain can go on to data() or listener().
   */
  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * The view is built in buildView, so setting a layout resource is refused and this call always
   * throws.
   */
  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returns the model to its unset state: the four callbacks, the assigned-attribute bits, the
   * listener and the data are cleared before the superclass resets its own fields.
   */
  @Override
  public MyTicketsBuzzfeedIngestionViewModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.listener_Listener = null;
    this.data_MyTicketsBuzzfeedContentIngestion = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal when the superclass agrees, each callback and the listener are set in
   * both or null in both, and data is equal; which non-null listener a model holds is ignored, so
   * models differing only in that count as equal.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes", "EqualsReplaceableByObjectsCall"})
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MyTicketsBuzzfeedIngestionViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyTicketsBuzzfeedIngestionViewModel_ that = (MyTicketsBuzzfeedIngestionViewModel_) o;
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
    if (data_MyTicketsBuzzfeedContentIngestion != null ? !data_MyTicketsBuzzfeedContentIngestion.equals(that.data_MyTicketsBuzzfeedContentIngestion) : that.data_MyTicketsBuzzfeedContentIngestion != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each callback and the listener add 1 if set or 0 if not, and data adds its own
   * hashCode. For example, a super hash of 7 with only the bound callback set gives 31*7+1 = 218
   * after the first step, and each later unset field then multiplies by 31 and adds 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentIngestion != null ? data_MyTicketsBuzzfeedContentIngestion.hashCode() : 0);
    return result;
  }

  /**
   * Lists the listener and data, then appends the superclass text.
   */
  @Override
  public String toString() {
    return "MyTicketsBuzzfeedIngestionViewModel_{"
        + "listener_Listener=" + listener_Listener
        + ", data_MyTicketsBuzzfeedContentIngestion=" + data_MyTicketsBuzzfeedContentIngestion
        + "}"
        + super.toString();
  }

  /**
   * Takes the whole row in a grid: with spanCount 3 the item spans all 3 columns, whatever its
   * position or the total item count.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int totalItemCount) {
    return spanCount;
  }
}
