package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgBrandToolbarBinding
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater

class BrandToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    // Read on each use: the parent constructor tints the icons of XML attributes before any
    // initializer of this class has run.
    private val colorMain: Int
        get() = ContextCompat.getColor(context, R.color.sg_brand_main_primary)

    /**
     * Inflated as a property initializer, so it is still null while the parent constructor calls
     * setTitle for an XML title; init moves that title into the bound view.
     */
    private val binding: SgBrandToolbarBinding = SgBrandToolbarBinding.inflate(layoutInflater(), this)

    init {
        binding.textToolbarTitle.text = super.getTitle()
        super.setTitle(null)
        // The built-in title is made invisible because setTitle writes the text into the bound
        // title view instead.
        setTitleTextColor(Color.TRANSPARENT)
        // Gives 72dp of start inset when a navigation icon is shown.
        contentInsetStartWithNavigation = 72.dpToPx(context)
    }

    override fun setTitle(title: CharSequence?) {
        @Suppress("SENSELESS_COMPARISON")
        if (binding == null) return super.setTitle(title)
        binding.textToolbarTitle.text = title
    }

    override fun setNavigationIcon(icon: Drawable?) {
        // Tinting is run again after the icon or menu changes, because new icons arrive untinted.
        super.setNavigationIcon(icon)
        ViewUtils.tintToolbarIcons(this, colorMain)
    }

    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)
        ViewUtils.tintToolbarIcons(this, colorMain)
    }
}
