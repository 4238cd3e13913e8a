/*
 * Binds the onboarding detail page layout. The constructor finds ten views by id, and setPage and
 * setStyle store their variable and request a rebind. executeBindings then copies the page's
 * title, description and skip label into their views and puts the style's text colour on those
 * three. If a variable is null its part is skipped and the views keep their state, and the other
 * views are only exposed as fields.
 */
package com.belravel.nba.mobileapp.databinding;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.Style;

import org.akc.akcmtb.R;

/**
 * Binds fragment_onboarding_detail_page: the page's title, description and skip label from the variable {@code page}, their
 * text colour from {@code style}.
 */
public class FragmentOnboardingDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final View view;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView contentViewHtml;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView buttonOne;

  @NonNull
  public final TextView buttonTwo;

  @NonNull
  public final TextView buttonThree;

  @NonNull
  public final TextView buttonOneHorizontal;

  @NonNull
  public final TextView buttonTwoHorizontal;

  @NonNull
  public final TextView skipButton;

  @Nullable
  private Page mPage;

  @Nullable
  private Style mStyle;

  /**
   * Passes no component and zero observed fields, and looks every view up from the root exactly
   * once.
   */
  private FragmentOnboardingDetailPageBinding(@NonNull View root) {
    super(null, root, 0);
    this.view = root.findViewById(R.id.view);
    this.title = root.findViewById(R.id.title);
    this.contentViewHtml = root.findViewById(R.id.content_view_html);
    this.description = root.findViewById(R.id.description);
    this.buttonOne = root.findViewById(R.id.button_one);
    this.buttonTwo = root.findViewById(R.id.button_two);
    this.buttonThree = root.findViewById(R.id.button_three);
    this.buttonOneHorizontal = root.findViewById(R.id.button_one_horizontal);
    this.buttonTwoHorizontal = root.findViewById(R.id.button_two_horizontal);
    this.skipButton = root.findViewById(R.id.skip_button);
  }

  @Nullable
  public Page getPage() {
    return mPage;
  }

  public void setPage(@Nullable Page page) {
    mPage = page;
    // requestRebind schedules executeBindings rather than running it at once, so setting page and
    // style together gives a single pass.
    requestRebind();
  }

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  public void setStyle(@Nullable Style style) {
    mStyle = style;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    if (mPage != null) {
      title.setText(mPage.getTitle());
      // Title and description are hidden only when their text is null, so an empty string still
      // shows its view.
      title.setVisibility(mPage.getTitle() == null ? View.GONE : View.VISIBLE);
      description.setText(mPage.getDescriptionText());
      description.setVisibility(mPage.getDescriptionText() == null ? View.GONE : View.VISIBLE);
      skipButton.setText(mPage.getSkipText());
      // getShowSkip may be null; Boolean.TRUE.equals treats null as false, which hides the skip
      // label without an unboxing exception.
      skipButton.setVisibility(Boolean.TRUE.equals(mPage.getShowSkip()) ? View.VISIBLE : View.GONE);
    }
    // Text colour changes only when a style with a colour string is set; otherwise each view keeps
    // its current colour.
    if (mStyle != null && mStyle.getTextColor() != null) {
      try {
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives opaque
        // red. An unparseable string throws IllegalArgumentException, which is caught so the three
        // views keep their colour.
        int textColor = Color.parseColor(mStyle.getTextColor());
        title.setTextColor(textColor);
        description.setTextColor(textColor);
        skipButton.setTextColor(textColor);
      } catch (IllegalArgumentException ignored) {
      }
    }
  }

  @NonNull
  public static FragmentOnboardingDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets this layout's own root, then attaches it by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingDetailPageBinding bind(@NonNull View rootView) {
    return new FragmentOnboardingDetailPageBinding(rootView);
  }
}
