/*
 * Maps a payment card brand to its icon resource, either in a small size or in a square card
 * style.
 */
package com.galrotro.android.ui.utilities;

import androidx.annotation.Nullable;

import com.galrotro.android.ui.R;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

public final class PurchaseUtils {

  private PurchaseUtils() {
    throw new AssertionError("No Instances.");
  }

  /**
   * Visa, American Express, Mastercard and Discover get their own icons; null or any other brand
   * gets the small unknown-card icon.
   */
  public static int getCardDrawableResourceSmall(@Nullable PaymentMethodCardType cardType) {
    if (cardType != null) {
      switch (cardType) {
        case VISA:
          return R.drawable.sg_ic_visa_small;
        case AMERICAN_EXPRESS:
          return R.drawable.sg_ic_american_express_small;
        case MASTERCARD:
          return R.drawable.sg_ic_mastercard_small;
        case DISCOVER:
          return R.drawable.sg_ic_discover_small;
        default:
      }
    }

    return R.drawable.sg_ic_card_unknown_small;
  }

  /**
   * Covers the same brands as the small variant; anything else, including null, gets the large
   * unknown-card icon.
   */
  public static int getCardDrawableResourceSquare(@Nullable PaymentMethodCardType cardType) {
    if (cardType != null) {
      switch (cardType) {
        case VISA:
          return R.drawable.sg_ic_sg_card_visa;
        case AMERICAN_EXPRESS:
          return R.drawable.sg_ic_sg_card_amex;
        case MASTERCARD:
          return R.drawable.sg_ic_sg_card_mastercard;
        case DISCOVER:
          return R.drawable.sg_ic_sg_card_discover;
        default:
      }
    }

    return R.drawable.sg_ic_card_unknown_large;
  }
}
