package com.belravel.common.android.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad placements of a screen.
 */
public class AdsData
{
	/**
	 * Ads placed between cards: one before card {@code starting_index}, then one every
	 * {@code frequency} cards, cycling through {@code ads} (ad unit ids).
	 */
	public static class InlineAds
	{
		public int frequency;
		public int starting_index;
		public List<String> ads = new ArrayList<>();

		/**
		 * Empty means no ad units, whatever frequency and starting_index say.
		 */
		public boolean isEmpty()
		{
			return ads.isEmpty();
		}
	}
}
