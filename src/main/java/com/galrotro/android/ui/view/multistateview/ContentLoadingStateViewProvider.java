/*
 * Supplies the content-loading view for a MultiStateView and restarts its progress bar each time
 * that state is about to be shown. onCreateStateView inflates the layout, keeps the bar in a field
 * and applies the configured delay and minimum show time. onBeforeViewShown uses that stored bar,
 * so it depends on onCreateStateView having run first.
 */
package com.galrotro.android.ui.view.multistateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;

public class ContentLoadingStateViewProvider implements MultiStateView.StateViewProvider {

  /**
   * Both default to 500 unless the two-argument constructor replaces them; they are copied onto
   * the bar only in onCreateStateView, so the values at inflation time are what the bar keeps.
   */
  private int minDelayMs = 500;
  private int minShowtime = 500;
  GalroTroContentLoadingProgressBar progressLoading;

  public ContentLoadingStateViewProvider() {
  }

  public ContentLoadingStateViewProvider(int minDelayMs, int minShowtime) {
    this.minDelayMs = minDelayMs;
    this.minShowtime = minShowtime;
  }

  @Override
  public View onCreateStateView(Context context, ViewGroup parent, int viewState) {
    View view = LayoutInflater.from(context).inflate(R.layout.sg_msv_content_state_content_loading, parent, false);
    progressLoading = view.findViewById(R.id.progress_loading);
    progressLoading.setMinDelayMs(minDelayMs);
    progressLoading.setMinShowTime(minShowtime);

    return view;
  }

  @Override
  public void onBeforeViewShown(int viewState, View viewToShow) {
    // The bar is hidden at once and then shown again, so each entry into this state starts from a
    // hidden bar rather than carrying on from an earlier show.
    progressLoading.hideImmediately();
    progressLoading.show();
  }
}
