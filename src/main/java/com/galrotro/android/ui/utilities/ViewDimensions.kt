/*
 * Holds a width and height pair as plain integers.
 */
package com.galrotro.android.ui.utilities

data class ViewDimensions(val width: Int, val height: Int)
