package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

/**
 * A link of the legacy home headlines ({@code <HeadlineLink Id="">url</HeadlineLink>}).
 */
public class HeadlineLink {
    public String id;
    public String url;

    public HeadlineLink(Node node) {
        id = node.getAttributeWithName("Id");
        // The URL is the element's text, not an attribute.
        url = node.text;
    }
}
