package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galrotro.android.utilities.RateLimiter
import com.galrotro.android.utilities.rateLimit
import rx.functions.Action0

/**
 * This UI component is an extension of a [SwipeRefreshLayout] layout that provides two utilities
 *  1) debouncing of swipe events, so that users can't spawn multiple subsequent fetches by quickly swiping
 *  2) a workaround for the refreshing animation not being cancelled - it is stopped after a fixed delay
 *
 * ## Rate limiting
 * We provide the debouncing functionality by exposing [setListener] method which registers an action that is executed
 *  through a [RateLimiter].
 */
class RateLimitedSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
  private val fakeRefreshDelay = 2000L
  private val cancelRunnable = Runnable {
    isRefreshing = false
  }

  private var rateLimiter: RateLimiter? = null

  init {
    // Calls super because the override below throws; this is the only listener the layout ever
    // holds.
    super.setOnRefreshListener {
      // Before setListener is called rateLimiter is null, so a swipe neither runs an action nor
      // schedules the stop.
      rateLimiter?.execute({
        // Removing the pending stop first means repeated refreshes restart the 2000ms window
        // instead of stacking stops.
        removeCallbacks(cancelRunnable)
        postDelayed(cancelRunnable, fakeRefreshDelay)
      })
    }
  }

  /**
   * Registers [onValidRefresh] to be called whenever the layout has invoked refresh animation (subject to rate limiting)
   */
  fun setListener(onValidRefresh: Action0) {
    setListener {
      onValidRefresh.call()
    }
  }

  fun setListener(onValidRefresh: () -> Unit) {
    rateLimiter = onValidRefresh.rateLimit()
  }

  /**
   * Blocks callers from replacing the internal listener, which would bypass rate limiting and the
   * timed stop.
   */
  override fun setOnRefreshListener(listener: OnRefreshListener?) {
    throw IllegalAccessError("Use RateLimitedSwipeRefreshLayout.setListener() instead")
  }
}
