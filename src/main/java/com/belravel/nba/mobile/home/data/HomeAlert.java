package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

/**
 * An alert of the legacy home feed ({@code <Alert Id="">text</Alert>}).
 */
public class HomeAlert {
    public String id;
    public String text;

    public HomeAlert(Node node) {
        id = node.getAttributeWithName("Id");
        // The alert text is the element's body, not an attribute.
        text = node.text;
    }
}
