@file:JvmName("CardUtils")

package com.galrotro.android.ui.utilities

import android.os.Build
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.galrotro.android.ui.R

/**
 * Applies our theme's ambient and spot shadow colors to Cards. Only has an effect on API 28 and up.
 */
fun CardView.applyGalroTroShadowColors() {
    // Shadow color properties exist only from API 28, so older devices keep the default shadows.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = ResourcesCompat.getColor(resources, R.color.sg_card_ambient_shadow, context.theme)
        outlineSpotShadowColor = ResourcesCompat.getColor(resources, R.color.sg_card_spot_shadow, context.theme)
    }
}
