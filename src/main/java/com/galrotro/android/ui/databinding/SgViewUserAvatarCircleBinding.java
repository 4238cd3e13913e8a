/*
 * Binds the circular avatar layout's main and no-info masked image views to fields after
 * confirming both exist under the root. It looks up the same IDs as the plain avatar binding, and
 * inflate attaches the circle layout to the parent before binding against that parent, so getRoot
 * returns the parent.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.MaskedImageView;

/**
 * A view binding for the layout {@code sg_view_user_avatar_circle}
 */
@SuppressWarnings("all")
public final class SgViewUserAvatarCircleBinding implements ViewBinding {
  /**
   * For instances made by inflate, this is the parent the layout was added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaskedImageView userImage;

  @NonNull
  public final MaskedImageView userImageNoInfo;

  private SgViewUserAvatarCircleBinding(@NonNull View rootView, @NonNull MaskedImageView userImage,
      @NonNull MaskedImageView userImageNoInfo) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userImageNoInfo = userImageNoInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewUserAvatarCircleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_user_avatar_circle, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewUserAvatarCircleBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means a lookup returned null; id then holds that lookup's ID,
    // which getResourceName below turns into a name such as one ending in id/user_image.
    missingId: {
      id = R.id.user_image;
      MaskedImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_no_info;
      MaskedImageView userImageNoInfo = rootView.findViewById(id);
      if (userImageNoInfo == null) {
        break missingId;
      }

      return new SgViewUserAvatarCircleBinding((View) rootView, userImage, userImageNoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
