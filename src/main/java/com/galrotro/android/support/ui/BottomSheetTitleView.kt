/*
 * A frame layout that inflates its title layout into itself and shows a title string only when
 * onChanged is called.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.android.support.ui.databinding.ViewBottomSheetTitleBinding
import com.galrotro.android.ui.utilities.layoutInflater

internal class BottomSheetTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBottomSheetTitleBinding.inflate(
        layoutInflater(),
        this@BottomSheetTitleView
    )

    /**
     * This must be assigned before onChanged runs. Otherwise reading the lateinit property throws.
     */
    lateinit var titleText: String

    // Pushes the current title text into the title view.
    fun onChanged() {
        binding.titleView.text = titleText
    }
}
