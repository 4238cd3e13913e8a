/*
 * Receives the content model that the presenter renders for the carousel.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.mvp.view.UIView

interface TicketsCarouselView : UIView {
    fun setModel(model: TicketsCarouselViewModel.ContentViewModel)
}
