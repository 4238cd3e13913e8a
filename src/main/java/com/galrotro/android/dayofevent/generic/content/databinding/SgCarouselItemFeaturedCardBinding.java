/*
 * Binds the nine child views of the featured carousel card layout to final fields so callers reach
 * them without repeated lookups. inflate adds the layout's views into a given parent and then
 * passes that parent to bind; bind can also be called directly on a view that already holds the
 * layout. bind resolves every id in a fixed order and calls the private constructor only when all
 * nine are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.generic.content.R;
import com.galrotro.android.ui.view.RoundedFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgCarouselItemFeaturedCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate it is the caller's parent rather than a newly created view.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is non-null once an instance exists, because bind throws before
   * construction if any lookup comes back null.
   */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RoundedFrameLayout featuredCardPriceContainer;

  @NonNull
  public final GalroTroTextView featuredCardPriceDescription;

  @NonNull
  public final GalroTroTextView featuredCardPriceTitle;

  @NonNull
  public final GalroTroTextView featuredCardPrimaryTitle;

  @NonNull
  public final GalroTroTextView featuredCardPromotionalTitle;

  @NonNull
  public final GalroTroTextView featuredCardSecondaryTitle;

  private SgCarouselItemFeaturedCardBinding(@NonNull View rootView, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout contentLayout,
      @NonNull RoundedFrameLayout featuredCardPriceContainer,
      @NonNull GalroTroTextView featuredCardPriceDescription,
      @NonNull GalroTroTextView featuredCardPriceTitle,
      @NonNull GalroTroTextView featuredCardPrimaryTitle,
      @NonNull GalroTroTextView featuredCardPromotionalTitle,
      @NonNull GalroTroTextView featuredCardSecondaryTitle) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.featuredCardPriceContainer = featuredCardPriceContainer;
    this.featuredCardPriceDescription = featuredCardPriceDescription;
    this.featuredCardPriceTitle = featuredCardPriceTitle;
    this.featuredCardPrimaryTitle = featuredCardPrimaryTitle;
    this.featuredCardPromotionalTitle = featuredCardPromotionalTitle;
    this.featuredCardSecondaryTitle = featuredCardSecondaryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgCarouselItemFeaturedCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here,
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes LayoutInflater add the views to parent; if parent
    // already holds a view with one of these ids, bind may pick up that earlier view instead.
    inflater.inflate(R.layout.sg_carousel_item_featured_card, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose subtree holds all nine ids, since findViewById searches the view and
   * its descendants.
   */
  @NonNull
  public static SgCarouselItemFeaturedCardBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // Ids are checked in field order: if banner_image is found but content_container is not, id
      // still holds R.id.content_container when the block is left, so the message names it even if
      // later views are also absent.
      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.featured_card_price_container;
      RoundedFrameLayout featuredCardPriceContainer = rootView.findViewById(id);
      if (featuredCardPriceContainer == null) {
        break missingId;
      }

      id = R.id.featured_card_price_description;
      GalroTroTextView featuredCardPriceDescription = rootView.findViewById(id);
      if (featuredCardPriceDescription == null) {
        break missingId;
      }

      id = R.id.featured_card_price_title;
      GalroTroTextView featuredCardPriceTitle = rootView.findViewById(id);
      if (featuredCardPriceTitle == null) {
        break missingId;
      }

      id = R.id.featured_card_primary_title;
      GalroTroTextView featuredCardPrimaryTitle = rootView.findViewById(id);
      if (featuredCardPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.featured_card_promotional_title;
      GalroTroTextView featuredCardPromotionalTitle = rootView.findViewById(id);
      if (featuredCardPromotionalTitle == null) {
        break missingId;
      }

      id = R.id.featured_card_secondary_title;
      GalroTroTextView featuredCardSecondaryTitle = rootView.findViewById(id);
      if (featuredCardSecondaryTitle == null) {
        break missingId;
      }

      return new SgCarouselItemFeaturedCardBinding(rootView, bannerImage, contentContainer,
          contentLayout, featuredCardPriceContainer, featuredCardPriceDescription,
          featuredCardPriceTitle, featuredCardPrimaryTitle, featuredCardPromotionalTitle,
          featuredCardSecondaryTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
