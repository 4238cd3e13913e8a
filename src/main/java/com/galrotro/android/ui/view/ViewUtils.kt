/*
 * Extension helpers that set a view's background from a theme attribute and read styled attributes
 * through a callback. The three apply helpers call setBackgroundFromThemeAttribute, which resolves
 * the attribute with getThemeAttributeValue.
 */
@file:JvmName("ViewUtils")

package com.galrotro.android.ui.view

import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes

fun View.getThemeAttributeValue(@AttrRes resource: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(resource, value, true)
    // If the attribute does not resolve, resourceId stays 0, and setBackgroundResource(0) then
    // removes the background.
    return value.resourceId
}

fun View.applyStandardBackground() {
    setBackgroundFromThemeAttribute(android.R.attr.background)
}

fun View.applySelectableBackground() {
    setBackgroundFromThemeAttribute(android.R.attr.selectableItemBackground)
}

fun View.applySelectableBackgroundBorderless() {
    setBackgroundFromThemeAttribute(android.R.attr.selectableItemBackgroundBorderless)
}

fun View.setBackgroundFromThemeAttribute(@AttrRes attr: Int) {
    setBackgroundResource(getThemeAttributeValue(attr))
}

fun View.getStyledAttributes(
    set: AttributeSet? = null,
    attrs: IntArray,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    block: (TypedArray, attr: Int, index: Int) -> Unit
) {
    // obtainStyledAttributes expects ascending ids, so the index passed to block is the position
    // in this sorted copy, not in the caller's attrs.
    val sortedAttrs = attrs.sortedArray()
    var index = 0
    val typedArray = context.obtainStyledAttributes(set, sortedAttrs, defStyleAttr, defStyleRes)
    sortedAttrs.forEach { attr ->
        block.invoke(typedArray, attr, index)
        index++
    }
    // Recycled after the last callback, so block must not keep the TypedArray.
    typedArray.recycle()
}
