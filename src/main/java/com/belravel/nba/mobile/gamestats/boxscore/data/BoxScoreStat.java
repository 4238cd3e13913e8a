/*
 * Holds one comparison row between two teams from a Stat node, keeping the raw attribute strings
 * and converting values and maxima to floats on demand. The float getters all use the same lenient
 * parse, so missing or malformed numbers read as zero.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import android.text.TextUtils;
import android.util.Log;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class BoxScoreStat implements Serializable {

	private static final long serialVersionUID = 3482264756002192364L;
	
	public static final String TAG = BoxScoreStat.class.getSimpleName();
	
	/**
	 * Groups the known Type attribute strings as constants; type itself is not checked against
	 * them.
	 */
	public static @interface Type {
		String FULL_VS_CIRCLE = "FullVSCircle";
		String PERCENT_CIRCLE = "PercentCircle";
		String FULL_BAR = "FullBar";
		String BAR = "Bar";
		String VS_CIRCLE = "VSCircle";
		String STAT_HEADER = "StatHeader";
		String TEXT_HEADER = "TextHeader";
		String TEXT_PAIR = "TextPair";
		String TEXT = "Text";
	}
	
	public String type;
	public String name;
	public String home;
	public String homeValue;
	public String homeMax;
	public String away;
	public String awayValue;
	public String awayMax;
	public String homeDescription;
	public String awayDescription;
	public boolean reverse;
	public float max;

	public BoxScoreStat(Node stat_node) {
		type = stat_node.getAttributeWithName("Type");
		name = stat_node.getAttributeWithName("Name");
		home = stat_node.getAttributeWithName("Home");
		homeValue = stat_node.getAttributeWithName("HomeValue");
		homeMax = stat_node.getAttributeWithName("HomeMax");
		away = stat_node.getAttributeWithName("Away");
		awayValue = stat_node.getAttributeWithName("AwayValue");
		awayMax = stat_node.getAttributeWithName("AwayMax");
		homeDescription = stat_node.getAttributeWithName("HomeDescription");
		awayDescription = stat_node.getAttributeWithName("AwayDescription");
		reverse = stat_node.getBooleanAttributeWithName("Reverse");
		// Unlike the home and away maxima, max is converted to a float when the stat is built.
		max = stat_node.getFloatAttributeWithName("Max");
	}

	public float getHomeValueAsFloat() {
		return getValueAsFloat(homeValue);
	}

	public float getAwayValueAsFloat() {
		return getValueAsFloat(awayValue);
	}

	public float getHomeMaxAsFloat() {
		return getValueAsFloat(homeMax);
	}

	public float getAwayMaxAsFloat() {
		return getValueAsFloat(awayMax);
	}

	/**
	 * Null or empty text gives 0; text that fails Float.parseFloat logs a warning and also gives
	 * 0, so "12.5" yields 12.5 but "abc" yields 0, indistinguishable from a real zero.
	 */
	private float getValueAsFloat(String stringToParse) {
		if (TextUtils.isEmpty(stringToParse)) {
			return 0;
		}
		try { return Float.parseFloat(stringToParse); }
		catch (NumberFormatException e) {
			Log.w(TAG, "Error formatting BoxScoreStat", e);
		}
		return 0;
	}
}
