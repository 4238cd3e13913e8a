package com.belravel.nba.mobile.gamestats;

import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;

/**
 * The game statistics screen of the leagues with tabbed game stats; its first tab is the box score.
 */
public class GameStatsTabActivity extends BoxScoreActivity
{
}
