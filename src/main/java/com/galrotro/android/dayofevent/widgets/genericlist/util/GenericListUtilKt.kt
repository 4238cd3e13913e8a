/*
 * Formats generic list titles into colored display text and maps content image masks to the shapes
 * of the masked image view. The list form concatenates the span of each title and skips any title
 * that has nothing to show.
 */
@file:JvmName("GenericListUtilKt")

package com.galrotro.android.dayofevent.widgets.genericlist.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.ui.view.MaskedImageView
import com.galrotro.domain.common.model.content.GenericContent
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

fun List<WidgetsResponse.Widget.GenericList.Title>.toDisplayString(): SpannableStringBuilder {
    var sb = SpannableStringBuilder("")
    forEach { title ->
        title.toDisplayString()?.let { sb = sb.append(it) }
    }
    return sb
}

// Converts a GenericList Title to a string representation
fun WidgetsResponse.Widget.GenericList.Title.toDisplayString(): SpannableString? {
    // Text takes priority over money, and money over date, so a title with none of the three
    // yields null.
    val string = when {
        text != null -> text
        money != null -> {
            NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance(money!!.currencyCode)
                // Amounts show whole units only, with grouping, in the default locale; for
                // example, 1234 in USD under a US locale formats as $1,234.
                maximumFractionDigits = 0
                isGroupingUsed = true
            }.format(money!!.value)
        }
        date != null -> {
            SimpleDateFormat(date!!.format, Locale.getDefault()).format(date!!.value)
        }
        else -> null
    }

    return string?.let { nonNullableString ->
        SpannableString(nonNullableString).apply {
            // When a color is set, its int value becomes the foreground color of every character
            // in the string.
            color?.toInt()?.let { color ->
                setSpan(
                    ForegroundColorSpan(color),
                    0,
                    nonNullableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }
}

// Converts a GenericContent Item.ItemImage.Image.Mask to a MaskedImageView mask
fun GenericContent.Item.ItemImage.Image.Mask?.toMaskedImageViewMask(): MaskedImageView.Companion.Mask {
    // A null mask, or any mask not listed here, falls back to NONE, and a rounded rectangle maps
    // to SQUIRCLE.
    return when (this) {
        GenericContent.Item.ItemImage.Image.Mask.ROUNDED_RECTANGLE -> MaskedImageView.Companion.Mask.SQUIRCLE
        GenericContent.Item.ItemImage.Image.Mask.CIRCLE -> MaskedImageView.Companion.Mask.CIRCLE
        else -> MaskedImageView.Companion.Mask.NONE
    }
}
