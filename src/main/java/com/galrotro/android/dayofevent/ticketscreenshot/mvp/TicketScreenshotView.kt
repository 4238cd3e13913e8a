package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.mvp.view.UIView

/**
 * The screenshot viewer as its presenter drives it.
 */
interface TicketScreenshotView : UIView {
    /**
     * Only Content carries data. The loading and error states take none.
     */
    fun showScreenshots(viewModel: TicketScreenshotViewModel.Content)

    fun showErrorState()

    fun showLoadingState()

    fun showNavigationViews()

    fun hideNavigationViews()
}
