/*
 * Opens a URL in a Custom Tab whose toolbar colour comes from a colour resource and whose title is
 * hidden. Both public methods build a new CustomTabsIntent, set the parsed URL as the data of that
 * intent's own Intent, and start it with the intent's start animation bundle. One method starts it
 * plainly; the other starts it for a result.
 */
package com.galrotro.android.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galrotro.android.sdk.core.R;

public final class ChromeTabHelper {

  public static void openChromeTabForResult(Activity activity, String url, int requestCode) {
    CustomTabsIntent customTabsIntent = getCustomTabsIntent(activity);
    // Starting through ActivityCompat with requestCode sends the outcome back to the activity's
    // onActivityResult under that same code.
    ActivityCompat.startActivityForResult(activity, addFlagsAndData(url, customTabsIntent), requestCode,
        customTabsIntent.startAnimationBundle);
  }

  public static void openChromeTab(Context context, String url) {
    CustomTabsIntent customTabsIntent = getCustomTabsIntent(context);
    ContextCompat.startActivity(context, addFlagsAndData(url, customTabsIntent), customTabsIntent.startAnimationBundle);
  }

  private static Intent addFlagsAndData(String url, CustomTabsIntent customTabsIntent) {
    // The returned Intent is the same object as customTabsIntent.intent, changed in place. Each
    // public method builds its own CustomTabsIntent, so two launches never share this Intent.
    Intent intent = customTabsIntent.intent;
    intent.setData(Uri.parse(url));

    return intent;
  }

  private static CustomTabsIntent getCustomTabsIntent(Context context) {
    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
    // The colour is read from the given context's resources, so the toolbar follows that context's
    // resource configuration.
    builder.setToolbarColor(ContextCompat.getColor(context, R.color.sge_sg_blue));
    builder.setShowTitle(false);

    return builder.build();
  }

  private ChromeTabHelper() {
    // Throwing instead of leaving the constructor empty also blocks instantiation through
    // reflection.
    throw new AssertionError("No Instances.");
  }

}
