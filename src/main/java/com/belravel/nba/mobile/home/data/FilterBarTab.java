/*
 * Describes one selectable tab of a filter bar: its list type, id, title, paths, icon, link and an
 * action YCUrl. A tab is either built bare from a ListType and then filled in through its public
 * fields, as HomeData and WaistbandData do, or parsed from an XML node, where the constructor
 * chooses between attribute and child-element sources.
 */
package com.belravel.nba.mobile.home.data;

import android.text.TextUtils;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;

/**
 * Represents a tab inside the filter bar
 */
public class FilterBarTab {
    public String title;
    public String path;
    public String url;
    public String id;
    public String league;
    public boolean isDefault;
    public String mediaPath;
    public String card_path;

    public HomeData.ListType list_type;
    public String list_type_string;
    public String accessibilityText;
    public String icon_url;
    private YCUrl action;

    /**
     * Id becomes the type's enum name, or an empty string when list is null. Text fields start as
     * empty strings, while league, the paths, accessibility text and action stay null.
     */
    public FilterBarTab(HomeData.ListType list) {
        this.list_type = list;
        id = HomeData.ListType.getId(list);
        title = "";
        icon_url = "";
        url = "";
        path = "";
    }
    /**
     * Same as the list-only constructor, but keeps the caller's id instead of deriving it from the
     * type.
     */
    public FilterBarTab(HomeData.ListType list, String id) {
        list_type = list;
        this.id = id;
        title = "";
        icon_url = "";
        url = "";
        path = "";
    }

    /**
     * The Type attribute wins over node text, so Type="G" gives SCHEDULE whatever the text says.
     * An unknown type leaves list_type null and, without an Id attribute, an empty id.
     */
    public FilterBarTab(Node node) {
        // Type
        if(node.hasAttributeWithName("Type")) {
            list_type_string = node.getAttributeWithName("Type");
        }
        else {
            list_type_string = node.text;
        }
        list_type = HomeData.ListType.fromString(list_type_string);

        // Id
        if(node.hasAttributeWithName("Id")) {
            id = node.getAttributeWithName("Id");
        }
        else {
            id = HomeData.ListType.getId(list_type);
        }

        // Title
        title = node.hasAttributeWithName("Title") ? node.getAttributeWithName("Title") : node.getTextForChild("Title");
        icon_url = node.getTextForChild("IconUrl");
        url = node.getTextForChild("Url");
        path = node.getAttributeWithName("Path");
        card_path = node.getAttributeWithName("CardPath");
        mediaPath = node.getAttributeWithName("MediaPath");

        // Accessibility text, falling back to the title
        accessibilityText = node.getChildWithName("Style").getTextForChild("AccessibilityText");
        if(TextUtils.isEmpty(accessibilityText)) {
            accessibilityText = title;
        }

        action = new YCUrl(node.getTextForChild("Action"));
    }

    public YCUrl getAction() {
        return action;
    }

    public void setAction(YCUrl action) {
        this.action = action;
    }
}
