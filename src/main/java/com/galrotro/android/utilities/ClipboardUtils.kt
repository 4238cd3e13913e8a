package com.galrotro.android.utilities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    /**
     * Puts [text] on the clipboard under [label]; does nothing without a context or text.
     */
    fun copyText(context: Context?, label: String?, text: String?) {
        // A null label is allowed and passed on.
        if (context == null || text == null) return
        // The as? cast makes a missing or unexpected service return quietly instead of throwing.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
