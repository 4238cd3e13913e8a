package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

/**
 * The viewer's TV market of the legacy home feed ({@code <NFLDMA Id="">}).
 */
public class DMANode {
    public String id;

    public DMANode(Node node) {
        // No other attribute of the node is read.
        id = node.getAttributeWithName("Id");
    }
}
