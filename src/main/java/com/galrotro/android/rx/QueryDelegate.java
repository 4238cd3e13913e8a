/*
 * Supplies a database Cursor for RxUtils cursor queries to read and close.
 */
package com.galrotro.android.rx;

import android.database.Cursor;

public interface QueryDelegate {
	Cursor query();
}
