package com.belravel.nba.mobile.widget;

import com.belravel.common.android.xml.Node;

/**
 * The web widget of the legacy home feed ({@code <Widget Url="">}).
 */
public class HomeWidgetData {
    public String url;

    public HomeWidgetData(Node node) {
        // The widget's "Url" attribute is read as the feed spells it.
        url = node.getAttributeWithName("Url");
    }
}
