/*
 * Parses a styles node into the card tabs and the colors and title-bar settings of a tabbed cards
 * header. Tabs come from Tab children whose Action URI path names a known list type, and each
 * tab's paths and league are taken from that URI's query string. Colors are kept as raw hex
 * strings and turned into color ints only when a getter receives a Context. The title bar is
 * dynamic when location-type children exist, and plain otherwise.
 */
package com.belravel.nba.mobile.home.data;

import android.content.Context;
import android.net.Uri;

import com.belravel.common.android.model.DynamicTitleBarData;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

import org.akc.akcmtb.R;

public class WaistbandData {

    public boolean hideTabs;
    public ArrayList<FilterBarTab> cardTabs;

    private boolean showTitlebar = true;
    private String tabBGColor;
    private String selectedTabTextColor;
    private String unselectedTabTextColor;
    private String tabIndicatorColor;

    private String titlebarTextColor;
    private String titlebarBGColor;
    private DynamicTitleBarData dynamicTitleBarData;
    private YCUrl additionalCardsListYcurl;

    public WaistbandData(Node stylesNode) {

        // hideTabs stays false unless the attribute is present.
        if (stylesNode.hasAttributeWithName("HideTabs")) {
            hideTabs = stylesNode.getBooleanAttributeWithName("HideTabs");
        }
        cardTabs = new ArrayList<>();
        additionalCardsListYcurl = new YCUrl(stylesNode.getTextForChild("HeaderList"));

        List<Node> tabNodes = stylesNode.getChildrenWithName("Tab");
        for(Node tabNode : tabNodes) {
            // A Tab is skipped if it has no Action child, if its Action URI has no path, or if
            // that path is not a known list type.
            if(tabNode.hasChildWithName("Action")) {
                Uri action = Uri.parse(tabNode.getChildWithName("Action").text.trim());
                if(action.getPath() != null) {
                    // Drops the leading slash, so an Action path of /SCORES gives SCORES. The
                    // query parameters read below are null when absent.
                    String path = action.getPath().substring(1);
                    HomeData.ListType type = HomeData.ListType.fromString(path);
                    if (type != null) {
                        // The id comes from the type, so it is the enum name. Unlike the
                        // node-based FilterBarTab constructor, accessibility text here does not
                        // fall back to the title.
                        FilterBarTab tab = new FilterBarTab(type);
                        tab.title = tabNode.getAttributeWithName("Title");
                        tab.isDefault = tabNode.getBooleanAttributeWithName("Default");
                        tab.path = action.getQueryParameter("Path");
                        tab.league = action.getQueryParameter("League");
                        tab.mediaPath = action.getQueryParameter("MediaPath");
                        tab.card_path = action.getQueryParameter("CardPath");
                        tab.setAction(new YCUrl(tabNode.getTextForChild("Action")));
                        Node style = tabNode.getChildWithName("Style");
                        tab.accessibilityText = style.getTextForChild("AccessibilityText");
                        cardTabs.add(tab);
                    }
                }
            }
        }

        Node titlebarStyle = stylesNode.getChildWithName("Style");
        // dynamicTitleBarData is created only when at least one of the three location-type
        // children exists, and stays null otherwise.
        if(titlebarStyle.hasChildWithName("TitleBarLeftLocationType") ||
                titlebarStyle.hasChildWithName("TitleBarMidLocationType") ||
                titlebarStyle.hasChildWithName("TitleBarRightLocationType") ) {
            // Dynamic title bar
            dynamicTitleBarData = new DynamicTitleBarData(titlebarStyle);
        }
        tabBGColor = titlebarStyle.getTextForChild("BackgroundColor");
        selectedTabTextColor = titlebarStyle.getTextForChild("SelectedTextColor");
        unselectedTabTextColor = titlebarStyle.getTextForChild("UnselectedTextColor");
        tabIndicatorColor = titlebarStyle.getTextForChild("TabIndicatorColor");


        // Plain title bar settings
        if (titlebarStyle.hasChildWithName("TitleBarVisible")) {
            showTitlebar = titlebarStyle.getBooleanChildWithName("TitleBarVisible");
        }
        titlebarTextColor = titlebarStyle.getTextForChild("TitleBarTextColor");
        titlebarBGColor = titlebarStyle.getTextForChild("TitleBarBackgroundColor");
    }

    /**
     * Each color getter converts the stored hex string with UiUtils.colorFromHex and passes a
     * color resource as the default argument, here the platform's white.
     */
    public int getTabBGColor(Context context) {
        return UiUtils.colorFromHex(context, tabBGColor, android.R.color.white);
    }

    public int getSelectedTabTextColor(Context context) {
        return UiUtils.colorFromHex(context, selectedTabTextColor, R.color.cards_tint_primary_color);
    }

    public int getUnselectedTabTextColor(Context context) {
        return UiUtils.colorFromHex(context, unselectedTabTextColor, R.color.cards_secondary_text_color);
    }

    public int getTabIndicatorColor(Context context) {
        return UiUtils.colorFromHex(context, tabIndicatorColor, R.color.cards_tint_primary_color);
    }

    public int getTitlebarTextColor(Context context) {
        return UiUtils.colorFromHex(context, titlebarTextColor, R.color.primary_text);
    }

    public int getTitlebarBackgroundColor(Context context) {
        return UiUtils.colorFromHex(context, titlebarBGColor, R.color.team_primary);
    }

    public DynamicTitleBarData getDynamicTitleBarData() {
        return dynamicTitleBarData;
    }

    public boolean showTitlebar() {
        return showTitlebar;
    }

    public YCUrl getAdditionalCardsListYcurl() {
        return additionalCardsListYcurl;
    }
}
