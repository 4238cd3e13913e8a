package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

/**
 * An item of the legacy home headline pager ({@code <Item Type="" Default="">}).
 */
public class HeadlineItem implements Headline {
    public HeadlineItemType type;
    private final boolean isDefault;

    public HeadlineItem(Node node) {
        // Any Type but KEYDATES, in any case, and a missing Type become STORY.
        type = HeadlineItemType.fromString(node.getAttributeWithName("Type"));
        isDefault = node.getBooleanAttributeWithName("Default");
    }

    @Override
    public boolean isDefault() {
        return isDefault;
    }
}
