package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

/**
 * A game of the legacy home headline pager ({@code <Game Id="" Default="">}).
 */
public class HeadlineGame implements Headline {
    public String id;
    private final boolean isDefault;

    public HeadlineGame(Node node) {
        id = node.getAttributeWithName("Id");
        // Parsed once and final, unlike the public id.
        isDefault = node.getBooleanAttributeWithName("Default");
    }

    @Override
    public boolean isDefault() {
        return isDefault;
    }
}
