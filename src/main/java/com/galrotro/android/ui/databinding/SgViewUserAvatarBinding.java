/*
 * Binds the user avatar layout's two masked image views, the main image and the no-info one,
 * throwing when either is absent. Both lookups search the root's subtree; inflate first adds the
 * layout to the parent and then uses that parent as the root.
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
 * A view binding for the layout {@code sg_view_user_avatar}
 */
@SuppressWarnings("all")
public final class SgViewUserAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaskedImageView userImage;

  @NonNull
  public final MaskedImageView userImageNoInfo;

  private SgViewUserAvatarBinding(@NonNull View rootView, @NonNull MaskedImageView userImage,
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
  public static SgViewUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this guard gives a clear NPE before the inflater
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_user_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the throw after the block names only the first absent
    // view, for instance id/user_image_no_info when user_image was found.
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

      return new SgViewUserAvatarBinding((View) rootView, userImage, userImageNoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
