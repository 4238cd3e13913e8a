package com.galrotro.android.rx;

import android.database.Cursor;

/**
 * Maps the cursor's current row to one item.
 */
public interface QueryMapper<T> {
	/**
	 * Called once for each row a caller wants mapped.
	 */
	T map(Cursor cursor);
}
