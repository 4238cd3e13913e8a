/*
 * Binds the bullet image and its text from the bulleted item layout; inflate adds the layout into
 * a parent and binds that parent, and bind throws a NullPointerException naming the first of the
 * two ids it cannot find.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentBulletedItemBinding implements ViewBinding {
  /**
   * getRoot returns this; after inflate it is the parent passed in, not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bullet;

  @NonNull
  public final GalroTroTextView bulletedText;

  private SgGenericContentBulletedItemBinding(@NonNull View rootView, @NonNull ImageView bullet,
      @NonNull GalroTroTextView bulletedText) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.bulletedText = bulletedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentBulletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is caught here before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_bulleted_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentBulletedItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // Checked before bulleted_text, so if both are absent the message names bullet.
      id = R.id.bullet;
      ImageView bullet = rootView.findViewById(id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.bulleted_text;
      GalroTroTextView bulletedText = rootView.findViewById(id);
      if (bulletedText == null) {
        break missingId;
      }

      return new SgGenericContentBulletedItemBinding(rootView, bullet, bulletedText);
    }
    // getResourceName gives the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
