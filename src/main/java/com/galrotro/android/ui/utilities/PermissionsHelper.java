/*
 * Shows a snackbar explaining a denied permission, with a Settings action that opens the system
 * settings so the user can grant it, and offers permission checks and URI grants. The Fragment and
 * Activity variants behave alike, and the resource-id overloads only resolve the text before
 * delegating. Settings screens are launched with startActivityForResult, so the caller receives
 * successRequestCode when the user comes back.
 */
package com.galrotro.android.ui.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.galrotro.android.ui.R;

import java.util.List;

public final class PermissionsHelper {

  private PermissionsHelper() {
    throw new AssertionError("No new instances");
  }

  public static Snackbar showPermissionDeniedSnackbar(final Fragment fragment, final String deniedText, int duration, final int successRequestCode) {
    Snackbar snackbar = Snackbar.make(fragment.getView(), deniedText, duration)
        .setAction(R.string.sg_settings, view -> {
          // Ignores the tap unless the fragment is resumed, so no activity is launched for a
          // fragment that is paused or gone.
          if (!fragment.isResumed()) {
            return;
          }
          // Tries the most specific screen first, this app's details page, then the list of
          // applications, then the main settings screen; each fallback is tried only when the
          // previous intent has no activity to handle it.
          try {
            // Open the Settings app
            //- Specific Details of our Application
            fragment.startActivityForResult(new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + fragment.getContext().getPackageName())),
                successRequestCode);
          } catch (ActivityNotFoundException outerE) {
            try {
              //- Application List
              fragment.startActivityForResult(
                  new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS),
                  successRequestCode);
            } catch (ActivityNotFoundException innerE) {
              //- Root Settings
              fragment.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), successRequestCode);
            }
          }
        });
    // The text view's line limit is lifted after show so a long denial message is not cut off.
    snackbar.show();
    ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(Integer.MAX_VALUE);

    return snackbar;
  }

  public static Snackbar showPermissionDeniedSnackbar(Fragment fragment, int deniedTextResId, int duration, int successRequestCode) {
    return showPermissionDeniedSnackbar(fragment, fragment.getResources().getString(deniedTextResId), duration, successRequestCode);
  }

  public static Snackbar showPermissionDeniedSnackbar(
      final Activity activity,
      View baseView,
      String deniedText,
      int duration,
      final int successRequestCode) {
    // Unlike the Fragment variant, this action checks no lifecycle state before launching.
    Snackbar snackbar = Snackbar.make(baseView, deniedText, duration)
        .setAction(R.string.sg_settings, view -> {
          try {
            // Open the Settings app
            //- Specific Details of our Application
            activity.startActivityForResult(new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())),
                successRequestCode);
          } catch (ActivityNotFoundException outerE) {
            try {
              //- Application List
              activity.startActivityForResult(
                  new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS),
                  successRequestCode);
            } catch (ActivityNotFoundException innerE) {
              //- Root Settings
              activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), successRequestCode);
            }
          }
        });
    snackbar.show();
    ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(Integer.MAX_VALUE);

    return snackbar;
  }

  public static Snackbar showPermissionDeniedSnackbar(
      Activity activity,
      View baseView,
      int deniedTextResId,
      int duration,
      int successRequestCode) {
    return showPermissionDeniedSnackbar(activity, baseView,
        activity.getResources().getString(deniedTextResId), duration, successRequestCode);
  }

  /**
   * Grants read and write access to every URI for the package of every resolved activity. A
   * SecurityException stops the loop and returns false, but grants made before it stay in place;
   * an empty list returns true without granting anything.
   */
  public static boolean grantReadWritePermissions(Context context, List<ResolveInfo> resInfos, Uri... uris) {
    try {
      for (ResolveInfo resInfo : resInfos) {
        String packageName = resInfo.activityInfo.packageName;
        for (Uri uri : uris) {
          context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
      }

      return true;
    } catch (SecurityException exception) {
      return false;
    }
  }

  /**
   * True only if every listed permission is granted; with no permissions given it returns true.
   */
  public static boolean hasAllPermissions(Context context, String... permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }
}
