/*
 * Builds one game's box score from an XML node in a single constructor pass, filling public fields
 * that screens read directly. Small nested types (Resource with its Button, HeadlineButton, Event,
 * BoxState) parse their own sub-nodes, while child nodes for stats, scoring periods, leaders,
 * players and schedule games are handed to their own classes to parse. Which XML team feeds
 * homeTeam and which feeds awayTeam depends on the app build through Config. Teams must be parsed
 * before boxData, because their names and tricodes are passed into it. Display strings for date
 * and time are derived from the Timestamp text, and the TBA flag can replace the time.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.LeaderGraphStatValue;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsData;
import com.belravel.nba.mobile.gamestats.plays.data.SoccerPlay;
import com.belravel.nba.mobile.injury.InjuryPlayer;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.util.config.Config;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds boxscore data which is parsed from an XML.
 */
public class BoxScoreData extends GameStatsData
{
    private static final long serialVersionUID = -4721337836768728667L;

    /**
     * Child element name tried first when locating the resources block; it is a mutable static, so
     * changing it affects every later parse.
     */
    public static String ResourcesTag = "Resources";

    /**
     * One Resource per Resource child, keyed by that child's Major attribute.
     */
    public HashMap<String,BoxScoreData.Resource> resources;

    /**
     * As a non-static inner class, each Resource holds a reference to its enclosing BoxScoreData,
     * which Java serialization writes along with it.
     */
    public class Resource implements java.io.Serializable{
        private static final long serialVersionUID = 9132124456259547395L;
        public String Major = null;
        public class Button implements java.io.Serializable{
            private static final long serialVersionUID = 3360825948108853252L;
            public String Title = null;
            public String URL = null;
            public boolean Selected;
            public String Type;

            /**
             * Copies the Title, URL, Selected and Type attributes of a single Button node;
             * Selected is read as a boolean.
             */
            public Button(Node node) {
                Title = node.getAttributeWithName("Title");
                URL = node.getAttributeWithName("URL");
                Selected = node.getBooleanAttributeWithName("Selected");

                Type = node.getAttributeWithName("Type");
            }
        }
        public ArrayList<Button> buttons = null;
        public Resource(Node inNode) {
            Major = inNode.getAttributeWithName("Major");
            // Presized to the number of Button children, then filled in document order.
            buttons = new ArrayList<BoxScoreData.Resource.Button>(inNode.countChildrenWithName("Button"));
            for(Node button: inNode.getChildrenWithName("Button")) {
                buttons.add(new BoxScoreData.Resource.Button(button));
            }
        }
    }

    //XML node names
    private static final String NODE_HOME = "HomeTeam";
    private static final String NODE_AWAY = "AwayTeam";
    private static final String NODE_ARENA = "Arena";
    private static final String NODE_CLOCK = "Clock";
    private static final String NODE_DETAIL = "GameDetail";
    private static final String NODE_WEEK = "Week";
    private static final String NODE_STATE = "State";
    private static final String NODE_TV = "TV";
    private static final String NODE_RADIO = "Radio";
    private static final String NODE_SCORE = "Score";
    private static final String NODE_STATS = "Stats";
    private static final String NODE_STAT = "Stat";
    private static final String NODE_SCORES = "Scoring";
    private static final String NODE_SCORE_PER = "ScoringPeriod";
    private static final String NODE_PENALTIES = "Penalties";
    private static final String NODE_PENALTY_PER = "PenaltyPeriod";
    private static final String NODE_EVENTS = "Events";
    private static final String NODE_PREVIEW = "Preview";


    /**
     * The left and right URLs are chosen per app build in the constructor and do not always match
     * the home and away ones.
     */
    public String home_logo_url, away_logo_url, left_logo_url, right_logo_url; //urls to the logos
    public String arena; //name of the arena
    public String clock; //status, like '3rd Quarter - 5:04'
    public String period;
    public String sport, sport_label;
    public String detail;
    public String detail_label, detail_value;
    public String quarter, scoreboardQuarter, quarterShortHand;
    public String venue;
    public String venueShort;
    public String game_state;
    public String week; //only present sometimes
    public String deepLinkUrl;
    public String result;
    public Preview preview;
    public String tv, radio;
    public BoxScoreBoxData boxData;
    /**
     * This initial list is replaced by a fresh one in the constructor.
     */
    public List<BoxScoreStatList> statsSections = new ArrayList<BoxScoreStatList>();
    public List<RecentGame> recentGames = new ArrayList<RecentGame>();
    public ArrayList<BoxScoreScoringPeriod> scoringPeriods;
    public ArrayList<BoxScoreScoringPeriod> penaltyPeriods;
    public String leadersTitle;
    public ArrayList<LeaderGraphStatValue> leaders;
    public String timestamp;
    public String time_formatted, date_formatted, date_formatted_aus, date_formatted_dow, date_time_formatted_dow;
    public String down;
    public String downDistance;
    public String yardLine;
    public String yardLineNumeric;
    public ArrayList<BoxScoreData.HeadlineButton> headlineButtons;
    public boolean hasXmlButtonSupport;
    public MediaButton watchButton, listenButton;
    public ArrayList<Event> events;
    public boolean showPregameCountdown = false;
    public ArrayList<Event> homeGoals;
    public ArrayList<Event> awayGoals;
    public boolean hasTickets;
    public String ticketUrl;
    public String ticketLabel;
    public boolean isTBA = false;
    public String tBAText = "";
    public boolean hideStats;
    public ScheduleGame previousGame;
    public ScheduleGame upcomingGame;
    public String startersHeader;
    public ArrayList<StatisticsPlayer> homeTeamStarters;
    public ArrayList<StatisticsPlayer> awayTeamStarters;
    public ArrayList<InjuryPlayer> injuries;
    public MediaItem featuredMediaItem;
    public LeaderGraphStatValue topScorers;
    public String scheduleHeader;
    public BoxState box_state;
    public boolean disableAutoRefresh;
    public BoxScoreTeam homeTeam, awayTeam;
    /**
     * Stays null when the Timestamp text cannot be parsed.
     */
    public Date mGameDateTime;
    public boolean isHome;

    /**
     * Parse from XML NODE inNode
     */
    public BoxScoreData(Node inNode) {
        // Uses the text of the Id child as the event ID.
        this(inNode, inNode.getTextForChild("Id"));
    }

    /**
     * Parse from XML NODE inNode, and use the specified eventID
     */
    public BoxScoreData(Node inNode, String eventID) {
        super(eventID);

        Node resourceNode;
        // Falls back to the literal Resources name when no child matches ResourcesTag.
        if (inNode.hasChildWithName(ResourcesTag)) {
            resourceNode = inNode.getChildWithName(ResourcesTag);
        }
        else {
            resourceNode = inNode.getChildWithName("Resources");
        }
        resources = new HashMap<String,BoxScoreData.Resource>(resourceNode.countChildrenWithName("Resource"));
        for(Node resource: resourceNode.getChildrenWithName("Resource")) {
            // Two Resource nodes with the same Major leave only the later one in the map.
            resources.put(resource.getAttributeWithName("Major"), new BoxScoreData.Resource(resource));
        }

        // Boolean flags below are read from child element text, not from attributes.
        disableAutoRefresh = inNode.getBooleanChildWithName("DisableAutoRefresh");
        isTBA = inNode.getBooleanChildWithName("IsTBA");
        // TBA text is only read when the flag is set; an empty TBAText becomes "TBA", and that
        // text later replaces time_formatted.
        if (isTBA) {
        	tBAText = inNode.getTextForChild("TBAText");
        	if (tBAText.equalsIgnoreCase("")) {
        		tBAText = "TBA";
        	}
        }
        // In NRL and NBL builds the HomeTeam node feeds awayTeam and the AwayTeam node feeds
        // homeTeam; other builds map them directly.
        if (Config.isNRLApp() || Config.isNBLApp()) {
	        awayTeam = new BoxScoreTeam(inNode.getChildWithName(NODE_HOME));
	        homeTeam = new BoxScoreTeam(inNode.getChildWithName(NODE_AWAY));
        }
        else {
            homeTeam = new BoxScoreTeam(inNode.getChildWithName(NODE_HOME));
            awayTeam = new BoxScoreTeam(inNode.getChildWithName(NODE_AWAY));
        }
        // Unlike homeTeam and awayTeam, these two logo URLs always come from the node of the same
        // name, whatever the build.
        home_logo_url = inNode.getChildWithName(NODE_HOME).getAttributeWithName("LogoUrl");
        away_logo_url = inNode.getChildWithName(NODE_AWAY).getAttributeWithName("LogoUrl");
        isHome = inNode.getBooleanChildWithName("IsHome");
        
        // NRL and NBL builds put the HomeTeam logo on the left; other builds put the AwayTeam logo
        // on the left and the HomeTeam logo on the right.
        if (Config.isNRLApp() || Config.isNBLApp()) {
	        left_logo_url = inNode.getChildWithName(NODE_HOME).getAttributeWithName("LogoUrl");
	        right_logo_url = inNode.getChildWithName(NODE_AWAY).getAttributeWithName("LogoUrl");
        }
        else {
            left_logo_url = inNode.getChildWithName(NODE_AWAY).getAttributeWithName("LogoUrl");
            right_logo_url = inNode.getChildWithName(NODE_HOME).getAttributeWithName("LogoUrl");        	
        }
    	
        arena = inNode.getTextForChild(NODE_ARENA);
        // NBL builds take the arena from the Venue text instead of Arena.
        if (Config.isNBLApp()) {
        	arena = inNode.getTextForChild("Venue");
        }
        
        clock = inNode.getTextForChild(NODE_CLOCK);
        period = inNode.getTextForChild("Period");
        // Both fields get the same Sport text.
        sport_label = sport = inNode.getTextForChild("Sport");
        detail = inNode.getTextForChild(NODE_DETAIL);
        // The GameDetail node supplies both its text and its Label and Value attributes.
        detail_label = inNode.getChildWithName(NODE_DETAIL).getAttributeWithName("Label");
        detail_value = inNode.getChildWithName(NODE_DETAIL).getAttributeWithName("Value");
        quarter = inNode.getTextForChild("Quarter");
        scoreboardQuarter = inNode.getTextForChild("ScoreboardQuarter");
        quarterShortHand = inNode.getTextForChild("QuarterShortHand");
        venue = inNode.getTextForChild("Venue");
        venueShort = inNode.getTextForChild("VenueShort");
        // week stays null when there is no Week child.
        if (inNode.hasChildWithName(NODE_WEEK)) {
            week = inNode.getTextForChild(NODE_WEEK);
        }

        deepLinkUrl = inNode.getTextForChild("DeepLinkURL");


        // Maps the State text through BoxState.fromString, so any code other than P or F is
        // treated as CURRENT.
        box_state = BoxState.fromString(inNode.getTextForChild(NODE_STATE));
        game_state = inNode.getTextForChild("GameState");
        result = inNode.getTextForChild("Result");

        preview = new Preview(inNode.getChildWithName(NODE_PREVIEW));
        
        tv = inNode.getTextForChild(NODE_TV);
        radio = inNode.getTextForChild(NODE_RADIO);
        down = inNode.getTextForChild("Down");
        downDistance = inNode.getTextForChild("DownDistance");
        yardLine = inNode.getTextForChild("Yardline");
        yardLineNumeric = inNode.getTextForChild("YardlineNumeric");
        // Receives names and tricodes from homeTeam and awayTeam after the build-dependent swap,
        // plus the state parsed above.
        boxData = new BoxScoreBoxData(inNode.getChildWithName(NODE_SCORE), homeTeam.name, awayTeam.name, box_state, homeTeam.triCode, awayTeam.triCode);
        
        // Each Stats child becomes one section, kept in document order.
        statsSections = new ArrayList<BoxScoreStatList>();
        List<Node> stats = inNode.getChildrenWithName(NODE_STATS);
        for (Node n : stats) {
        	statsSections.add(new BoxScoreStatList(n));
        }
        
        // Each ScoringPeriod under Scoring and each PenaltyPeriod under Penalties becomes one
        // BoxScoreScoringPeriod.
        Node scores_node = inNode.getChildWithName(NODE_SCORES);
        scoringPeriods = new ArrayList<BoxScoreScoringPeriod>();
        for (Node n : scores_node.getChildrenWithName(NODE_SCORE_PER)){
            scoringPeriods.add(new BoxScoreScoringPeriod(n));
        }

        Node penalties_node = inNode.getChildWithName(NODE_PENALTIES);
        penaltyPeriods = new ArrayList<BoxScoreScoringPeriod>();
        for (Node n : penalties_node.getChildrenWithName(NODE_PENALTY_PER)){
            penaltyPeriods.add(new BoxScoreScoringPeriod(n));
        }

        Node leader_node = inNode.getChildWithName("Leaders");
        leadersTitle = leader_node.getAttributeWithName("Title");
        Node awayNode, homeNode, shootOutNode, overtimeNode;
        // Category0 to Category3 are optional; a missing one is held as null and skipped below.
        awayNode = leader_node.hasChildWithName("Category0") ? leader_node.getChildWithName("Category0") : null;
        homeNode = leader_node.hasChildWithName("Category1") ? leader_node.getChildWithName("Category1") : null;
        shootOutNode = leader_node.hasChildWithName("Category2") ? leader_node.getChildWithName("Category2") : null;
        overtimeNode = leader_node.hasChildWithName("Category3") ? leader_node.getChildWithName("Category3") : null;
        // Watch and listen buttons stay null unless their element is present.
        if (inNode.hasChildWithName("WatchButton")) {
			watchButton = new MediaButton(inNode.getChildWithName("WatchButton"));
		}
		
		if (inNode.hasChildWithName("ListenButton")) {
			listenButton = new MediaButton(inNode.getChildWithName("ListenButton"));
		}
        
        // Present categories are appended in fixed order, so gaps close up; with only Category0
        // and Category2 present, leaders has two entries and Category2 sits at index 1.
        leaders = new ArrayList<LeaderGraphStatValue>();
        if (awayNode != null) {
            leaders.add(new LeaderGraphStatValue(awayNode));
        }
        if (homeNode != null) {
            leaders.add(new LeaderGraphStatValue(homeNode));
        }
        if (shootOutNode != null) {
            leaders.add(new LeaderGraphStatValue(shootOutNode));
        }
        if (overtimeNode != null) {
            leaders.add(new LeaderGraphStatValue(overtimeNode));
        }

        timestamp = inNode.getTextForChild("Timestamp");
        DLog.v("NBATablet", "Timestamp: " + timestamp);
        try{
            // Parsing comes first, so if it throws, mGameDateTime and every formatted field not
            // reset in the catch stay null.
            mGameDateTime = DateFormatter.parseIso8601(timestamp);
            time_formatted = DateFormatter.formatTime(mGameDateTime, Config.SHOW_TIMEZONE);
            date_formatted = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_MONTH_SHORT_NO_YEAR);
            date_formatted_aus = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_MONTH_SHORT_NO_YEAR_AUS);
            // AFL builds use the Australian day-of-week formats and rewrite the period markers, so
            // "7:40 p.m." becomes "7:40 PM".
            if (Config.isAFLApp()) {
            	date_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_SHORT_NO_YEAR_AUS);
            	date_time_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR_AUS);
            	date_time_formatted_dow = date_time_formatted_dow.replace("a.m.", "AM");
            	date_time_formatted_dow = date_time_formatted_dow.replace("p.m.", "PM");
            }
            else {            	          
	            date_time_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR);
	            date_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_SHORT_NO_YEAR);
            }
        }catch (ParseException pe){
            time_formatted = "";
            date_formatted = "";
        }
        // Runs after the date block, so for TBA games the TBA text wins over any parsed time.
        if (isTBA) {
            time_formatted = tBAText;
        }

        this.headlineButtons = new ArrayList<HeadlineButton>();
        // The flag only records whether the element exists; the loop below reads buttons either
        // way.
        hasXmlButtonSupport = inNode.hasChildWithName("HeadlineButtons");
        DLog.v("Radio", "Box scores have headline button xml: " + hasXmlButtonSupport);
        Node buttons = inNode.getChildWithName("HeadlineButtons");
        for (Node n : buttons.getChildrenWithName("Button")) {
            this.headlineButtons.add(new HeadlineButton(n));
        }

        // events stays null when there is no Events child, unlike the list fields that are always
        // created.
        if (inNode.hasChildWithName(NODE_EVENTS)) {
            Node events_node = inNode.getChildWithName(NODE_EVENTS);
            events = new ArrayList<Event>(events_node.countChildrenWithName("Event"));
            for (Node n : events_node.getChildrenWithName("Event")) {
                events.add(new Event(n));
            }
        }
        // Appends to the list created at field initialization, one RecentGame per RecentGame
        // child.
        for (Node n: inNode.getChildWithName("RecentGames").getChildrenWithName("RecentGame")) {
            recentGames.add(new RecentGame(n));
        }
        showPregameCountdown = inNode.getBooleanChildWithName("ShowPregameCountdown");
        
        // Without a Tickets child, hasTickets stays false and the label and URL stay null.
        if (inNode.hasChildWithName("Tickets")) {
            Node ticketNode = inNode.getChildWithName("Tickets");
            // HasLink is an attribute, while the URL comes from the YCUrl child's text.
            hasTickets = ticketNode.getBooleanAttributeWithName("HasLink");
            ticketLabel = ticketNode.getAttributeWithName("Label"); 
            ticketUrl = ticketNode.getTextForChild("YCUrl");
        }

        hideStats = inNode.getBooleanChildWithName("HideStats");

        // Both schedule games are always constructed from their child nodes, present or not.
        previousGame = new ScheduleGame(inNode.getChildWithName("PreviousMatchupGame"));
        upcomingGame = new ScheduleGame(inNode.getChildWithName("UpcomingGame"));

        Node startersNode = inNode.getChildWithName("Starters");
        startersHeader = startersNode.getAttributeWithName("Title");

        // Starters are read from the HomeTeam and AwayTeam nodes nested under Starters, not from
        // the top-level team nodes, so the NRL and NBL swap does not apply here.
        homeTeamStarters = new ArrayList<StatisticsPlayer>();
        for (Node n: startersNode.getChildWithName("HomeTeam").getChildWithName("Players").getChildrenWithName("Player")) {
            homeTeamStarters.add(new StatisticsPlayer(n));
        }

        awayTeamStarters = new ArrayList<StatisticsPlayer>();
        for (Node n: startersNode.getChildWithName("AwayTeam").getChildWithName("Players").getChildrenWithName("Player")) {
            awayTeamStarters.add(new StatisticsPlayer(n));
        }

        // One InjuryPlayer per Injury child of Injuries.
        injuries = new ArrayList<InjuryPlayer>();
        for (Node n: inNode.getChildWithName("Injuries").getChildrenWithName("Injury")) {
            injuries.add(new InjuryPlayer(n));
        }


        featuredMediaItem = new MediaItem(inNode.getChildWithName("FeaturedMediaItem"));

        topScorers = new LeaderGraphStatValue(inNode.getChildWithName("TopScorers"));

        scheduleHeader = inNode.getTextForChild("ScheduleHeader");
    }

    public enum BoxState implements Serializable {
        
        PREVIEW, CURRENT, FINAL;
        
        /**
         * Case-sensitive: "P" gives PREVIEW and "F" gives FINAL; anything else, including
         * lowercase letters or null, gives CURRENT.
         */
        public static BoxState fromString(String str) {
        	if ("P".equals(str)) {
        		return PREVIEW;
        	}
        	else if ("F".equals(str)) {
        		return FINAL;
        	}
        	else {
        		return CURRENT;
        	}
        }
        
    }

    public static class HeadlineButton implements Serializable{
        private static final long serialVersionUID = -48789401940601039L;

        public enum Type {
            DEFAULT, RADIO, IMAGE;
            /**
             * Matches the constant names ignoring case, so "radio" gives RADIO; any unmatched text
             * gives DEFAULT.
             */
            public static Type fromString(String str) {
                Type t = Type.DEFAULT;
                if (str.equalsIgnoreCase(DEFAULT.name())) {
                    t = DEFAULT;
                }
                else if (str.equalsIgnoreCase(RADIO.name())) {
                    t = RADIO;
                }
                else if (str.equalsIgnoreCase(IMAGE.name())) {
                    t = IMAGE;
                }
                return t;
            }
        }
        public Type type;
        public String title;
        public YCUrl ycUrl;
        public String ImageURL;

        public HeadlineButton(Node cn) {
            this.type = Type.fromString(cn.getTextForChild("Type"));
            this.title = cn.getTextForChild("Title");
            // Prefers a URL child and falls back to Url; with neither, ycUrl stays null.
            if(cn.hasChildWithName("URL")) {
                ycUrl = new YCUrl(cn.getTextForChild("URL"));
            }
            else if (cn.hasChildWithName("Url")) {
                ycUrl = new YCUrl(cn.getTextForChild("Url"));
            }
            this.ImageURL = cn.getTextForChild("ImageURL");
        }
    }

    public static class Event implements Serializable {
        private static final long serialVersionUID = -8804416898818302127L;

        String time;
        String typeDescription;
        String description;
        SoccerPlay.PlayType type;

        /**
         * Reads four attributes of one Event node; the fields are package-private.
         */
        public Event(Node cn) {
            this.time = cn.getAttributeWithName("Time");
            this.typeDescription = cn.getAttributeWithName("TypeDescription");
            this.description = cn.getAttributeWithName("Description");
            // valueOf needs the exact constant name and throws IllegalArgumentException for any
            // other text.
            this.type = SoccerPlay.PlayType.valueOf(cn.getAttributeWithName("Type"));
        }
    }
}
