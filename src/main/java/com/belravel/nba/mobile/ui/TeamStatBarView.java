/*
 * Builds in code a vertical stack of a title above a row. In the row, a bar frame takes all width
 * not used by the standing text, and the value text sits over the bar. The bar is two views
 * weighted against a shared weight sum, so callers set the fill and empty weights and then call
 * populate.
 */
package com.belravel.nba.mobile.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One team statistic as a bar: its title, its value on a bar filled to the team's rank, and its
 * standing beside it.
 */
public class TeamStatBarView extends LinearLayout
{
	private final TextView title;
	private final TextView value;
	private final TextView standing;
	private final View fill;
	private final View empty;
	private final LinearLayout bar;

	public TeamStatBarView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		title = new TextView(context);
		addView(title);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(HORIZONTAL);
		FrameLayout barFrame = new FrameLayout(context);
		bar = new LinearLayout(context);
		bar.setOrientation(HORIZONTAL);
		fill = new View(context);
		empty = new View(context);
		// Fill starts at weight 0 and empty at weight 1, so before the setters run the bar shows
		// as wholly empty.
		bar.addView(fill, new LayoutParams(0, LayoutParams.MATCH_PARENT, 0f));
		bar.addView(empty, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		barFrame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		value = new TextView(context);
		barFrame.addView(value);
		// Width 0 with weight 1 gives the bar frame all of the row's width left after the standing
		// text.
		row.addView(barFrame, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		standing = new TextView(context);
		row.addView(standing);
		addView(row);
	}

	public void setTeamStatTitle(String text, int color)
	{
		title.setText(text);
		title.setTextColor(color);
	}

	public void setTeamStatValue(String text, int color)
	{
		value.setText(text);
		value.setTextColor(color);
	}

	public void setTeamStatStandingValue(String text, int color)
	{
		standing.setText(text);
		standing.setTextColor(color);
	}

	/**
	 * The fill's share of the bar is weight over weightSum; for example, weight 30 with weightSum
	 * 100 fills 30% of the bar. Both setters write the same bar weightSum, so they should pass one
	 * value, and any weight they leave unused shows as a gap.
	 */
	public void setFillContainerWeight(float weight, float weightSum, int color)
	{
		bar.setWeightSum(weightSum);
		fill.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, weight));
		fill.setBackgroundColor(color);
	}

	public void setEmptyContainerWeight(float weight, float weightSum, int color)
	{
		bar.setWeightSum(weightSum);
		empty.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, weight));
		empty.setBackgroundColor(color);
	}

	/** Lays the bar out again after its parts were set. */
	public void populate()
	{
		requestLayout();
	}
}
