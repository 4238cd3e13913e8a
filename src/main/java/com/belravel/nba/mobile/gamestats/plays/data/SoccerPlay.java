package com.belravel.nba.mobile.gamestats.plays.data;

/**
 * Soccer play kinds named by the game feeds' event Type attribute.
 */
public class SoccerPlay
{
	/**
	 * Seven kinds of soccer play.
	 */
	public enum PlayType { GOAL, OWN_GOAL, PENALTY_GOAL, MISSED_PENALTY, YELLOW_CARD, RED_CARD, SUBSTITUTION }
}
