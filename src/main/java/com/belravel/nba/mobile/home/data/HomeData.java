/*
 * Parses one home-screen XML response into public fields the screen reads: alerts, surrounding
 * game ids, home and list state, offseason, draft and widget data, filter-bar and card tabs with
 * their defaults, the game-day flag and date, headline items or games, venue events and headline
 * links. All parsing happens in the constructor, and each section reads its own child node. The
 * only ordering need is that each default tab id is chosen after its tab list is filled. Headline
 * items, when any exist, take precedence over headline games for paging and for the default index.
 * Nested enums map the server's short codes to types.
 */
package com.belravel.nba.mobile.home.data;

import android.text.TextUtils;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.events.VenueEvent;
import com.belravel.nba.mobile.draft.results.data.HomeDraftData;
import com.belravel.nba.mobile.widget.HomeWidgetData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds all data for a team's home screen
 */
public class HomeData {

	// Constants
	private static final String NODE_CURR = "Current", NODE_PREV = "Left", NODE_NEXT = "Right";
	private static final String NODE_BAR = "ScoreBar";
	private static final String NODE_LIST = "List";
	private static final String NODE_STATE = "State";
	private static final String NODE_CHECK = "Checkin";
	private static final String NODE_STATS			 = "StatBox";

	private static final String NODE_GAMES = "Games";
	private static final String NODE_ALERT = "Alert", NODE_ALERTS = "Alerts";
	private static final String NODE_OFF = "Offseason";
	private static final String ATTR_TITLE			 = "Title";

	
	// Fields
	public HomeState state;
	public ListState listState;
	
	public ArrayList<FilterBarTab> tabs;
    public FilterBarTabType tabType;
    public ArrayList<FilterBarTab> cardTabs;
    public String defaultCardTabId;
	public String defaultTabId;
	public OffseasonData offseasonData;
	public boolean hasOffseasonDates;
	public ArrayList<HomeAlert> alerts;
	public HashMap<String, VenueEvent> events;
	public String currentGameId, leftGameId, rightGameId;
	private final List<HeadlineGame> headlineGames = new ArrayList<>();
    public HomeDraftData draftData;
	public HomeWidgetData widgetData;
	public DMANode dmaNode;

	public String gameTimestamp;
	public Date gameDate;
	
	public boolean isGameday;
	public String gamedayUnavailableText;


	/**
	 * Decides which headline source getHeadlinePageCount and getHeadlines use, and so also
	 * getDefaultHeadlineIndex.
	 */
	public boolean containsHeadlineItems() {
		return !headlineItems.isEmpty();
	}

	/**
	 * Linear scan that returns true as soon as any headline item has type KEYDATES.
	 */
	public boolean containsKeyDatesHeadlineItem() {
		if(!containsHeadlineItems()) { return false; }

		for(HeadlineItem item : headlineItems) {
			if(item.type == HeadlineItemType.KEYDATES) { return true; }
		}
		return false;
	}

	public ArrayList<HeadlineItem> headlineItems;
	
	public HomeData(Node homeNode) {
		initAlerts(homeNode.getChildWithName(NODE_ALERTS));
		initGameIds(homeNode.getChildWithName(NODE_GAMES));
		state = HomeState.fromString(homeNode.getTextForChild(NODE_STATE));
		offseasonData = new OffseasonData(homeNode.getChildWithName(NODE_OFF));
		// Derived from the parsed offseason data's size, so an Offseason node that is present but
		// yields no entries gives false.
		hasOffseasonDates = offseasonData.size() > 0;
		listState = ListState.fromString(homeNode.getTextForChild(NODE_LIST));
		draftData = new HomeDraftData(homeNode.getChildWithName("Draft"));
		widgetData = new HomeWidgetData(homeNode.getChildWithName("Widget"));



		tabs = new ArrayList<FilterBarTab>();
		Node listTypes = homeNode.getChildWithName("Lists");
        Node headlineGamesNode = homeNode.getChildWithName("HeadlineGames");

        List<Node> games = headlineGamesNode.getChildrenWithName("Game");
        for(Node game : games) {
            headlineGames.add(new HeadlineGame(game));
        }

		// A List child is kept only when its text maps to a known ListType. The tab itself then
		// reads its type from the Type attribute first and falls back to the same text.
		List<Node> subnodes = listTypes.getChildrenWithName(NODE_LIST);
		for(Node child : subnodes) {
			ListType type = ListType.fromString(child.text);
			if(type != null) {
				FilterBarTab tab = new FilterBarTab(child);
				tabs.add(tab);
			}
		}
		// The Default attribute is resolved to the enum name, so Default="G" gives "SCHEDULE".
		// Without a recognisable default the first tab's id is used, and with no tabs at all the
		// id is "MEDIA". fromString must get non-null text, because a switch on a null String
		// throws NullPointerException.
		ListType defaultType = ListType.fromString(listTypes.getAttributeWithName("Default"));
		if(defaultType != null) { defaultTabId = ListType.getId(defaultType); }
		else if (!tabs.isEmpty()) { defaultTabId = tabs.get(0).id; }
		else { defaultTabId = ListType.MEDIA.name(); }

        tabType = FilterBarTabType.fromString(listTypes.getAttributeWithName("IconType"));

        cardTabs = new ArrayList<>();
		final Node cardTabsNode = homeNode.getChildWithName("CardTabs");
		List<Node> cardsListTypes = cardTabsNode.getChildrenWithName("List");
		for(Node child : cardsListTypes) {
			final ListType type = ListType.fromString(child.text);
			if(type != null) {
				// Card tabs are built from the type alone, so their id is always the enum name.
				// Title, path and league are copied from attributes, while the media and card
				// paths are set only when present and otherwise stay null.
				final FilterBarTab tab = new FilterBarTab(type);
				tab.title = child.getAttributeWithName(ATTR_TITLE);
				DLog.v("TABS", "added TAB: "+ child.getAttributeWithName(ATTR_TITLE));
				tab.path = child.getAttributeWithName("Path");
				tab.league = child.getAttributeWithName("League");
				if (child.hasAttributeWithName("MediaPath")) {
					tab.mediaPath = child.getAttributeWithName("MediaPath");
				}
				if (child.hasAttributeWithName("CardPath")) {
					tab.card_path = child.getAttributeWithName("CardPath");
				}

				cardTabs.add(tab);
			}
		}
		// Same fallback chain as defaultTabId, ending in "CARDS" when no card tab was recognised.
		ListType defaultCardsType = ListType.fromString(cardTabsNode.getAttributeWithName("Default"));
		if(defaultCardsType != null) { defaultCardTabId = ListType.getId(defaultCardsType); }
		else if (!cardTabs.isEmpty()) { defaultCardTabId = cardTabs.get(0).id; }
		else { defaultCardTabId = ListType.CARDS.name(); }

        Node gamedayNode = homeNode.getChildWithName("GameDay");
		isGameday = gamedayNode.getBooleanAttributeWithName("IsGameDay");
				
		gamedayUnavailableText = homeNode.getChildWithName("GameDay").getTextForChild("UnavailableText");
        gameTimestamp = homeNode.getTextForChild("GameTimestamp");

        // Game date
        try {
        	// gameDate stays null when the timestamp is empty or fails ISO 8601 parsing, and a
        	// parse failure is only logged.
        	if(!TextUtils.isEmpty(gameTimestamp)) {
				gameDate = DateFormatter.parseIso8601(gameTimestamp);
			}
		}
		catch(ParseException e) {
        	DLog.e("Could not parse gameTimestamp", e);
		}

		// Headline Items
        headlineItems = new ArrayList<>(
        		homeNode.getChildWithName("HeadlineItems").countChildrenWithName("Item"));
        Node itemsNode = homeNode.getChildWithName("HeadlineItems");
        for(Node itemNode : itemsNode.getChildrenWithName("Item")) {
        	headlineItems.add(new HeadlineItem(itemNode));
		}

        // Events are keyed by id, so a later event with a repeated id replaces the earlier one.
        // Events whose parsing throws ParseException are skipped.
        events = new HashMap<>(homeNode.getChildWithName("Events").countChildrenWithName("Event"));

        for (Node event : homeNode.getChildWithName("Events").getChildrenWithName("Event")) {
            try {
                VenueEvent dataEvent = new VenueEvent(event);
                events.put(dataEvent.id, dataEvent);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // headlineLinks is declared at the bottom of the class, but its initializer runs before
        // this constructor body, so the list exists here.
        Node headlineLinksNode = homeNode.getChildWithName("HeadlineLinks");
        for(Node headlineLinkNode : headlineLinksNode.getChildrenWithName("HeadlineLink")) {
        	headlineLinks.add(new HeadlineLink(headlineLinkNode));
		}

        dmaNode = new DMANode(homeNode.getChildWithName("NFLDMA"));
	}

    /**
     * Counts headline items when any exist and headline games otherwise, matching the list
     * getHeadlines returns.
     */
    public int getHeadlinePageCount() {
    	if(containsHeadlineItems()) return headlineItems.size();

        return  headlineGames.size();
    }

    private List<? extends Headline> getHeadlines() {
    	return containsHeadlineItems() ? headlineItems : headlineGames;
	}

    /**
     * Starts from the middle of the active headline list and moves to the first entry flagged
     * default. With five headlines and none flagged the result is 2; if the fourth is flagged it
     * is 3. An empty list gives 0.
     */
    public int getDefaultHeadlineIndex() {
        int index = getHeadlines().size() / 2;
        for(int i = 0; i < getHeadlines().size(); i++) {
            Headline game = getHeadlines().get(i);
			if(game.isDefault()) {
				index = i;
				break;
			}
        }

        return index;
    }

    public List<HeadlineGame> getHeadlineGames() {
        return headlineGames;
    }

	/**
	 * Initializes the internal data from a received alert node
	 * @param alertNode
	 */
	private void initAlerts(Node alertNode) {
		// Presizes the list to the number of Alert children; alerts keep document order.
		alerts = new ArrayList<HomeAlert>(alertNode.countChildrenWithName(NODE_ALERT));
		for(Node child : alertNode.getChildrenWithName(NODE_ALERT)) {
			alerts.add(new HomeAlert(child));
		}
	}
	
	/**
	 * Initializes the internal data from a received games node
	 * @param gamesNode
	 */
	private void initGameIds(Node gamesNode) {
		// The Current, Left and Right children give the current, previous and next game ids.
		currentGameId	= gamesNode.getTextForChild(NODE_CURR);
		leftGameId		= gamesNode.getTextForChild(NODE_PREV);
		rightGameId		= gamesNode.getTextForChild(NODE_NEXT);
	}

	// Inner code dealing with converting strings to data-specific enums

	public enum ListType {
		MEDIA, T, TWITTER, HIGHLIGHTS, SCHEDULE, PLAYS, SCORES, TEAM, SUBMENU, CARDS, EVENTS, LIVE, WEBSITE, DRIVES, REPLAYS, CAMS_LIVE, NEWS, AGGREGATE, STANDINGS, PLAY_BY_PLAY, ROSTER_CAROUSEL, COACHES, TEAM_STATS, DEPTH, PLAYER_CARDS, INJURY;

		/**
		 * Accepts one-letter server codes and full names, and several strings share a constant:
		 * "H" and "REPLAYS" both give HIGHLIGHTS, "CAMS_LIVE" gives LIVE and "MENU" gives SUBMENU.
		 * Unknown strings return null, which callers use to drop unsupported tabs. A null argument
		 * throws NullPointerException from the string switch.
		 */
		public static ListType fromString(String raw) {
			switch(raw) {
			case "M":
			case "MEDIA":				return MEDIA;
			case "T":
			case "TWITTER":				return TWITTER;
			case "H":					return HIGHLIGHTS;
			case "S":
			case "SCORES":				return SCORES;
			case "G":
			case "SCHEDULE":			return SCHEDULE;
			case "P":					return PLAYS;
			case "E":
			case "EVENTS":				return EVENTS;
			case "TEAM":				return TEAM;
			case "SUBMENU":
			case "MENU":				return SUBMENU;
			case "CARDS":				return CARDS;
			case "LIVE":				return LIVE;
			case "WEBSITE":             return WEBSITE;
			case "GT_DRIVE":            return DRIVES;
			case "REPLAYS":             return HIGHLIGHTS;
			case "CAMS_LIVE":           return LIVE;
			case "GT_NEWS":             return NEWS;
			case "AGGREGATE":			return AGGREGATE;
            case "STAND":				return STANDINGS;
			case "GT_PBP":				return PLAY_BY_PLAY;
			case "ROSTER_CAROUSEL" :	return ROSTER_CAROUSEL;
			case "COACHES":				return COACHES;
			case "TEAM_STATS":			return TEAM_STATS;
            case "DEPTH":				return DEPTH;
            case "PLAYER_CARDS":		return PLAYER_CARDS;
			case "INJURY":				return INJURY;
			default:					return null;
			}
		}

		/**
		 * Returns an empty string for null and the constant name otherwise; that name serves as a
		 * tab id.
		 */
		public static String getId(ListType type) {
			if(type == null) { return ""; }
			return type.name();
		}
		
		/**
		 * Maps a type back to its short code where one exists, so SCHEDULE gives "G". Types
		 * without a server string, such as NEWS or DRIVES, give an empty string.
		 */
		public static String getServerString(ListType type) {
			switch(type) {
			case MEDIA:		return "MEDIA";
			case TWITTER:   return "T";
			case HIGHLIGHTS:return "H";
			case SCHEDULE:	return "G";
			case SCORES:    return "S";
			case TEAM:		return "TEAM";
			case SUBMENU:	return "SUBMENU";
			case CARDS:		return "CARDS";
			case EVENTS:	return "E";
			case LIVE:      return "LIVE";
			case WEBSITE:   return "WEBSITE";
			default:        return "";
			}	
		}
	}


	public enum ListState {
		NORMAL, COUNTDOWN;
		
		/**
		 * Only "W" selects COUNTDOWN; any other value, including an empty string, gives NORMAL.
		 */
		public static ListState fromString(String raw) {
			if(raw.equals("W")) {return COUNTDOWN; }
			return NORMAL;
		}
	}
	
	public enum HomeState {
		PREVIEW, RECAP, CURRENT, OFFSEASON, NEWS, DRAFT;
		
		/**
		 * Any unrecognised code, including an empty one, falls back to CURRENT.
		 */
		public static HomeState fromString(String raw) {
			switch(raw) {
			case "O": return OFFSEASON;
			case "P": return PREVIEW;
			case "R": return RECAP;
			case "N": return NEWS;
			case "D": return DRAFT;
			default:  return CURRENT;
			}
		}
	}

	// Date formatters for dynamic date strings surrounded by $d{}
	
	private static final Pattern dynamicDatePattern = Pattern.compile("\\$d\\{(.*\\|)(.*)\\}");
	
	/**
	 * Returns a formatted date string from a YCMS get back format string (eg. "$d{dd/MM|dd/MM}")
	 * @param raw the unformatted raw string
	 * @return the formatted string, which replaces the original in the output
	 */
	public static String dateFormattedStringFromRaw(String raw) {
		// Each $d{...} match is split at the last pipe before the closing brace. Group 2, after
		// the pipe, is used as the SimpleDateFormat pattern. Group 1, up to and including the
		// pipe, is passed to parseIso8601.
		Matcher m = dynamicDatePattern.matcher(raw);
		StringBuffer output = new StringBuffer();
		
		while(m.find()){
			String dateString = m.group(2);
			String isoDate	= m.group(1);
		    SimpleDateFormat outFormat = new SimpleDateFormat(dateString);
		    try {
				// When parsing fails, nothing is appended for this match, so the next
				// appendReplacement or appendTail copies the original $d{...} text through
				// unchanged.
				m.appendReplacement(output, outFormat.format(DateFormatter.parseIso8601(isoDate)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		  }
		m.appendTail(output);
		return output.toString();
	}

	/**
	 * Returns the first link whose id equals the argument, or null. id must be non-null, because
	 * equals is called on it.
	 */
	public HeadlineLink getHeadlineLink(String id) {
		for(HeadlineLink link : headlineLinks) {
			if(id.equals(link.id)) { return link; }
		}
		return null;
	}

	private final List<HeadlineLink> headlineLinks = new ArrayList<>();
}
