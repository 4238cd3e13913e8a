/*
 * Custom view that inflates its own layout and, outside the layout editor, injects its image
 * loader. setBannerData then fills the image and the two titles from one BannerData.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.genericlist.initializeCustomView
import com.galrotro.android.dayofevent.widgets.genericlist.util.toDisplayString
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

/**
 * The head of a generic list: its image beside the primary and secondary titles.
 */
class GenericListBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var picasso: PicassoCompat

    init {
        val injector = initializeCustomView(R.layout.sg_generic_list_banner_view)
        // Injection runs only when not in edit mode, so in a layout preview picasso stays
        // uninitialized and setBannerData cannot be used there.
        if (!isInEditMode) {
            injector.inject(this)
        }
    }

    fun setBannerData(bannerData: GenericList.Banner.BannerData) {
        val image = findViewById<ImageView>(R.id.banner_image)
        val url = bannerData.image?.url?.url
        // A null or blank url hides the image, but loadBlankSafe is still called with that url.
        image.isVisible = !url.isNullOrBlank()
        image.contentDescription = bannerData.image?.url?.accessibilityText
        image.loadBlankSafe(picasso, url)

        findViewById<TextView>(R.id.banner_primary_title).text = bannerData.primaryTitle.toDisplayString()
        findViewById<TextView>(R.id.banner_secondary_title).let {
            val secondary = bannerData.secondaryTitle?.toDisplayString()
            it.text = secondary
            // Hidden when the secondary title is absent or converts to an empty string, so a
            // banner with only a primary title leaves no blank line.
            it.isVisible = !secondary.isNullOrEmpty()
        }
    }
}
