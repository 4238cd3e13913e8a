/*
 * Binds the onboarding activity layout to typed fields for its progress bar and dot indicator,
 * which are found by id once when bind runs. The binding has no variables, so executeBindings has
 * nothing to do. inflate always inflates detached, adds the root to the parent itself when asked,
 * and then binds.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobile.onboarding.modern.DotIndicatorView;

import org.akc.akcmtb.R;

/**
 * Binds activity_onboarding: the progress bar and dot indicator over the page container.
 */
public class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar onboardingProgressBar;

  @NonNull
  public final DotIndicatorView onboardingProgressDot;

  private ActivityOnboardingBinding(@NonNull View root, @NonNull ProgressBar onboardingProgressBar,
      @NonNull DotIndicatorView onboardingProgressDot) {
    // Passes no binding component and zero observed fields, since the binding has no expressions.
    super(null, root, 0);
    this.onboardingProgressBar = onboardingProgressBar;
    this.onboardingProgressDot = onboardingProgressDot;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs to search.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each view is looked up once inside rootView, and the fields keep those references for the
    // life of the binding.
    return new ActivityOnboardingBinding(rootView,
        (ProgressBar) rootView.findViewById(R.id.onboarding_progress_bar),
        (DotIndicatorView) rootView.findViewById(R.id.onboarding_progress_dot));
  }
}
