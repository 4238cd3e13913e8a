/*
 * Turns marketplace listing and payout statuses, and split options, into the text and default
 * choice the UI shows.
 */
package com.galrotro.android.ui.utilities;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galrotro.android.ui.R;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.sales.MarketplaceListingStatus;
import com.galrotro.api.model.sales.Payout;
import com.galrotro.api.model.sales.PayoutStatus;
import com.galrotro.api.model.sales.SplitOption;
import com.galrotro.java.util.Lists;

import java.util.List;

public class MarketplaceUtils {

  private MarketplaceUtils(){
    throw new AssertionError("No new instances");
  }

  /**
   * Maps OPEN and CLOSED to their labels; a null status or any other value falls back to the
   * unknown-status string. The listing itself must not be null, unlike payout in the overload
   * below, where a null payout also gives the unknown string.
   */
  public static String getDisplayStatus(Resources res, MarketplaceListing listing) {
    MarketplaceListingStatus status = listing.getStatus();
    if (status != null) {
      switch (status) {
        case OPEN:
          return res.getString(R.string.sg_marketplace_listing_status_open);
        case CLOSED:
          return res.getString(R.string.sg_marketplace_listing_status_closed);
        default:
      }
    }

    return res.getString(R.string.sg_status_unknown);
  }

  public static String getDisplayStatus(Resources res, Payout payout) {
    PayoutStatus payoutStatus = payout == null ? null : payout.getStatus();
    if (payoutStatus != null) {
      switch (payoutStatus) {
        case PENDING:
          return res.getString(R.string.sg_payout_status_pending);
        case ISSUED:
          return res.getString(R.string.sg_payout_status_issued);
        default:
      }
    }

    return res.getString(R.string.sg_status_unknown);
  }

  /**
   * Returns the first option flagged isDefault, or the first option when none is flagged; null or
   * empty input gives null.
   */
  public static SplitOption getDefaultSplit(@Nullable List<SplitOption> splits) {
    if (Lists.isNullOrEmpty(splits)) {
      return null;
    }

    SplitOption defaultSplit = splits.get(0);

    for (SplitOption split : splits) {
      if (split.isDefault) {
        defaultSplit = split;
        break;
      }
    }

    return defaultSplit;
  }

  /**
   * Prefers shortDescription, falling back to description when shortDescription is null or empty.
   */
  public static String getDisplayDescription(SplitOption splitOption) {
    if (!TextUtils.isEmpty(splitOption.shortDescription)) {
      return splitOption.shortDescription;
    }

    return splitOption.description;
  }
}
