/*
 * Epoxy model that creates a GenericImageCardView in code and holds the card's attributes until
 * binding. Callers set attributes through the chainable setters, each of which calls onMutation
 * before storing its value; Epoxy then calls buildView for a new view, and bind either pushes
 * every attribute or, given the model bound before, only those that differ. After binding,
 * handlePostBind runs the bound hook and then onChanged on the view, while unbind and the
 * visibility callbacks forward to their hooks. equals and hashCode drive Epoxy's diffing, and
 * listeners count there only by whether they are set.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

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
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

import kotlin.Pair;

/**
 * Epoxy model for a {@link GenericImageCardView} built programmatically.
 */
public class GenericImageCardViewModel_ extends EpoxyModel<GenericImageCardView> implements GeneratedModel<GenericImageCardView>, GenericImageCardViewModelBuilder {
  /**
   * Optional hook run in handlePostBind; equals and hashCode only see whether it is null, not
   * which instance it is.
   */
  private OnModelBoundListener<GenericImageCardViewModel_, GenericImageCardView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericImageCardViewModel_, GenericImageCardView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericImageCardViewModel_, GenericImageCardView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericImageCardViewModel_, GenericImageCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private WidgetsResponse.Widget.GenericImageCard.Data.Background background_Background;

  /**
   * One bit per attribute: background sets bit 0, buttons bit 4, listener bit 5 and widgetData bit
   * 6, while the other four setters leave their bits alone; reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  private String headerText_String;

  private String descriptionText_String;

  private GenericContent.Item.ItemImage logo_ItemImage;

  private Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> buttons_Pair;

  private GenericImageCardView.Listener listener_Listener;

  private WidgetView.Companion.WidgetData widgetData_WidgetData;

  /**
   * Defaults to false, which reset restores.
   */
  private boolean shouldSetBottomMargin_Boolean;

  /**
   * Creates the view directly instead of inflating a layout; the params fill the parent's width
   * and wrap the content's height, and being margin params they can hold margins set on the view
   * later.
   */
  @Override
  public GenericImageCardView buildView(ViewGroup parent) {
    GenericImageCardView v = new GenericImageCardView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind for a view with no comparable previous model: every setter receives this model's
   * value, even when it is null.
   */
  @Override
  public void bind(final GenericImageCardView object) {
    super.bind(object);

    object.setLogo(logo_ItemImage);
    object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    object.setListener(listener_Listener);
    object.setDescriptionText(descriptionText_String);
    object.setBackground(background_Background);
    object.setButtons(buttons_Pair);
    object.setWidgetData(widgetData_WidgetData);
    object.setHeaderText(headerText_String);
  }

  /**
   * Diff bind: each attribute is compared with the model bound before and its setter runs only
   * when it changed. For example, if only headerText goes from "A" to "B", setHeaderText is the
   * single setter called.
   */
  @Override
  public void bind(final GenericImageCardView object, EpoxyModel boundModel) {
    // A previous model of another class has nothing to compare against, so the full bind runs
    // instead.
    if (!(boundModel instanceof GenericImageCardViewModel_)) {
      bind(object);
      return;
    }
    GenericImageCardViewModel_ that = (GenericImageCardViewModel_)boundModel;
    super.bind(object);

    // Null-safe inequality: a null field counts as changed only when the old one was non-null.
    if (logo_ItemImage != null ? !logo_ItemImage.equals(that.logo_ItemImage) : that.logo_ItemImage != null) {
      object.setLogo(logo_ItemImage);
    }
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    }
    // Listeners are compared only by null-ness, so replacing one non-null listener with another
    // does not call setListener and the view keeps the one it already has.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if (descriptionText_String != null ? !descriptionText_String.equals(that.descriptionText_String) : that.descriptionText_String != null) {
      object.setDescriptionText(descriptionText_String);
    }
    if (background_Background != null ? !background_Background.equals(that.background_Background) : that.background_Background != null) {
      object.setBackground(background_Background);
    }
    if (buttons_Pair != null ? !buttons_Pair.equals(that.buttons_Pair) : that.buttons_Pair != null) {
      object.setButtons(buttons_Pair);
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      object.setWidgetData(widgetData_WidgetData);
    }
    if (headerText_String != null ? !headerText_String.equals(that.headerText_String) : that.headerText_String != null) {
      object.setHeaderText(headerText_String);
    }
  }

  /**
   * Nothing needs preparing before bind for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericImageCardView object, int position) {
  }

  /**
   * Runs after bind: the bound hook gets the adapter position first, then onChanged is called on
   * the view once every setter has run.
   */
  @Override
  public void handlePostBind(final GenericImageCardView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  /**
   * Each setter calls onMutation before writing, which lets Epoxy flag a change made after the
   * model was added to a controller.
   */
  @Override
  public GenericImageCardViewModel_ onBind(
      OnModelBoundListener<GenericImageCardViewModel_, GenericImageCardView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, then the optional hook with this model and view.
   */
  @Override
  public void unbind(final GenericImageCardView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericImageCardViewModel_ onUnbind(
      OnModelUnboundListener<GenericImageCardViewModel_, GenericImageCardView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The hook hears the new state before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final GenericImageCardView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericImageCardViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericImageCardViewModel_, GenericImageCardView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes the visible percentages and pixel sizes to the hook first, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericImageCardView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericImageCardViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericImageCardViewModel_, GenericImageCardView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Marks bit 0 before storing; passing null still marks it.
   */
  @Override
  public GenericImageCardViewModel_ background(
      WidgetsResponse.Widget.GenericImageCard.Data.Background background) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.background_Background = background;
    return this;
  }

  public WidgetsResponse.Widget.GenericImageCard.Data.Background background() {
    return background_Background;
  }

  @Override
  public GenericImageCardViewModel_ headerText(String headerText) {
    onMutation();
    this.headerText_String = headerText;
    return this;
  }

  public String headerText() {
    return headerText_String;
  }

  @Override
  public GenericImageCardViewModel_ descriptionText(String descriptionText) {
    onMutation();
    this.descriptionText_String = descriptionText;
    return this;
  }

  public String descriptionText() {
    return descriptionText_String;
  }

  @Override
  public GenericImageCardViewModel_ logo(GenericContent.Item.ItemImage logo) {
    onMutation();
    this.logo_ItemImage = logo;
    return this;
  }

  public GenericContent.Item.ItemImage logo() {
    return logo_ItemImage;
  }

  /**
   * Buttons are stored as one Pair, so equals and the diff bind compare both actions together;
   * marks bit 4.
   */
  @Override
  public GenericImageCardViewModel_ buttons(
      Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> buttons) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.buttons_Pair = buttons;
    return this;
  }

  public Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> buttons() {
    return buttons_Pair;
  }

  /**
   * Marks bit 5; only whether this value is null affects equals and hashCode.
   */
  @Override
  public GenericImageCardViewModel_ listener(
      GenericImageCardView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public GenericImageCardView.Listener listener() {
    return listener_Listener;
  }

  /**
   * Marks bit 6.
   */
  @Override
  public GenericImageCardViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.widgetData_WidgetData = widgetData;
    return this;
  }

  public WidgetView.Companion.WidgetData widgetData() {
    return widgetData_WidgetData;
  }

  @Override
  public GenericImageCardViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    onMutation();
    this.shouldSetBottomMargin_Boolean = shouldSetBottomMargin;
    return this;
  }

  public boolean shouldSetBottomMargin() {
    return shouldSetBottomMargin_Boolean;
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this model so the chain keeps its concrete
   * type.
   */
  @Override
  public GenericImageCardViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * The view is built in buildView, so a layout resource cannot be chosen; setting one always
   * throws.
   */
  @Override
  public GenericImageCardViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericImageCardViewModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericImageCardViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericImageCardViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Same rule for the default layout: any call throws.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its starting state: hooks and attributes null, the flag false, the
   * assigned bits cleared, and base state reset last.
   */
  @Override
  public GenericImageCardViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    background_Background = null;

    headerText_String = null;
    descriptionText_String = null;
    logo_ItemImage = null;
    buttons_Pair = null;
    listener_Listener = null;
    widgetData_WidgetData = null;
    shouldSetBottomMargin_Boolean = false;

    super.reset();
    return this;
  }

  /**
   * Epoxy compares models with this to decide whether a row changed: base state first, then hooks
   * and listener by null-ness, other attributes by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GenericImageCardViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    GenericImageCardViewModel_ that = (GenericImageCardViewModel_) o;
    // Hooks only matter by presence, so adding or removing one changes equality but swapping one
    // instance for another does not.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))  {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))  {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))  {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))  {
      return false;
    }
    if (background_Background != null ? !background_Background.equals(that.background_Background) : that.background_Background != null) {
      return false;
    }
    if (headerText_String != null ? !headerText_String.equals(that.headerText_String) : that.headerText_String != null) {
      return false;
    }
    if (descriptionText_String != null ? !descriptionText_String.equals(that.descriptionText_String) : that.descriptionText_String != null) {
      return false;
    }
    if (logo_ItemImage != null ? !logo_ItemImage.equals(that.logo_ItemImage) : that.logo_ItemImage != null) {
      return false;
    }
    if (buttons_Pair != null ? !buttons_Pair.equals(that.buttons_Pair) : that.buttons_Pair != null) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null))  {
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

  /**
   * Mirrors equals: hooks and listener add 1 or 0, other attributes their own hash, and a false
   * flag adds 0. Each of the twelve steps multiplies by 31, so with every field null or false and
   * a base hash h the result is h times 31 to the twelfth power, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (background_Background != null ? background_Background.hashCode() : 0);
    result = 31 * result + (headerText_String != null ? headerText_String.hashCode() : 0);
    result = 31 * result + (descriptionText_String != null ? descriptionText_String.hashCode() : 0);
    result = 31 * result + (logo_ItemImage != null ? logo_ItemImage.hashCode() : 0);
    result = 31 * result + (buttons_Pair != null ? buttons_Pair.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin_Boolean ? 1 : 0);
    return result;
  }

  /**
   * Lists the eight attributes, then the base description; the four hooks are left out.
   */
  @Override
  public String toString() {
    return "GenericImageCardViewModel_{" +
        "background_Background=" + background_Background +
        ", headerText_String=" + headerText_String +
        ", descriptionText_String=" + descriptionText_String +
        ", logo_ItemImage=" + logo_ItemImage +
        ", buttons_Pair=" + buttons_Pair +
        ", listener_Listener=" + listener_Listener +
        ", widgetData_WidgetData=" + widgetData_WidgetData +
        ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean +
        "}" + super.toString();
  }

  /**
   * Takes every span the grid offers, so the card fills a whole row; with a span count of 3 it
   * returns 3.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * Returns a fixed view type of 0 rather than one derived from a layout resource, which this
   * model does not have.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
