package com.belravel.nba.mobile.draft.results.data;

import com.belravel.common.android.xml.Node;

/**
 * The draft of the legacy home feed ({@code <Draft Title="" Url="">}).
 */
public class HomeDraftData {
    public String title;
    public String url;

    /**
     * Both attributes are kept as given, without checks.
     */
    public HomeDraftData(Node node) {
        title = node.getAttributeWithName("Title");
        url = node.getAttributeWithName("Url");
    }
}
