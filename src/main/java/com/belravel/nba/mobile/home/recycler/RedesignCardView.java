/*
 * Holds the analytics identity of one card on screen and forwards its impression, off-screen and
 * click events to the shared analytics reporter. Holders set major, minor, type minor, team id and
 * the carousel flag. Each report method reads the values current at the time of the call, so a
 * setter called after a report affects only later reports.
 */
package com.belravel.nba.mobile.home.recycler;

import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsManager;
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsReporter;

/**
 * The analytics side of a card on screen: its resource major/minor, type minor and whether it is
 * a redesign carousel card; reports its impressions, clicks and leaving the screen.
 */
public class RedesignCardView
{
	/**
	 * These defaults stay until a holder calls setMajor or setMinor, and all three report methods
	 * send them as they stand.
	 */
	private String major = "HOME";
	private String minor = "CARDS";
	private String typeMinor;
	private String teamId;
	private boolean redesignCarouselCard;
	private Runnable cardImpCustomAction;
	/**
	 * Taken from the shared INSTANCE, so every card view reports through the same reporter object.
	 */
	private final RedesignAnalyticsReporter redesignAnalyticsReporter = RedesignAnalyticsManager.INSTANCE;

	public RedesignAnalyticsReporter getRedesignAnalyticsReporter()
	{
		return redesignAnalyticsReporter;
	}

	public String getMajor()
	{
		return major;
	}

	public void setMajor(String major)
	{
		this.major = major;
	}

	public String getMinor()
	{
		return minor;
	}

	public void setMinor(String minor)
	{
		this.minor = minor;
	}

	public String getTypeMinor()
	{
		return typeMinor;
	}

	public void setTypeMinor(String typeMinor)
	{
		this.typeMinor = typeMinor;
	}

	public void setTeamId(String teamId)
	{
		this.teamId = teamId;
	}

	public boolean isRedesignCarouselCard()
	{
		return redesignCarouselCard;
	}

	public void setRedesignCarouselCard(boolean redesignCarouselCard)
	{
		this.redesignCarouselCard = redesignCarouselCard;
	}

	public Runnable getCardImpCustomAction()
	{
		return cardImpCustomAction;
	}

	public void setCardImpCustomAction(Runnable cardImpCustomAction)
	{
		this.cardImpCustomAction = cardImpCustomAction;
	}

	public void reportOnScreen()
	{
		// Only the impression report carries cardImpCustomAction, which is still null if no setter
		// call gave it a value. The click report also leaves out the carousel flag.
		redesignAnalyticsReporter.reportCardImpressionEvent(redesignCarouselCard, major, minor, typeMinor, teamId, cardImpCustomAction);
	}

	public void reportOffScreen()
	{
		redesignAnalyticsReporter.reportCardOffScreenEvent(redesignCarouselCard, major, minor, typeMinor, teamId);
	}

	public void reportClick()
	{
		redesignAnalyticsReporter.reportCardClickEvent(major, minor, typeMinor, teamId);
	}
}
