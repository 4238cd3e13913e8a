package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * The off-season key dates of the legacy home feed ({@code <Date>} children).
 */
public class OffseasonData {
    public final List<String> dates = new ArrayList<>();

    public OffseasonData(Node node) {
        // Texts in document order; no Date children leaves the list empty.
        for (Node date : node.getChildrenWithName("Date")) dates.add(date.text);
    }

    public int size() {
        return dates.size();
    }
}
