/*
 * Attaches an SgMvRxFragment to a real activity and checks that the fragment receives the UI model
 * its view model builds from the initial state.
 */
package com.galrotro.android.mvrx

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SgMvRxFragmentTest {

    data class CountState(val count: Int = 0) : MvRxState

    /**
     * Starts at count 2 and always builds Success, so the first model the fragment gets is known.
     */
    class CountViewModel : SgMvRxViewModel<CountState, String>(CountState(count = 2), debugMode = false) {
        override fun buildUiModel(state: CountState): Async<String> = Success("${state.count} tickets")
    }

    class CountFragment : SgMvRxFragment<CountState, String, CountViewModel>(recyclerViewId = null) {
        override val viewModel = CountViewModel()
        val shown = mutableListOf<String>()
        override fun onNewUiModel(uiModel: Async<String>) {
            // uiModel() yields the value for Success; any model that yields null adds nothing to
            // shown.
            uiModel()?.let { shown += it }
        }
    }

    @Test
    fun screenIsBuiltFromTheViewModelsState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container gets id 1, which is where the fragment is added below.
        activity.setContentView(FrameLayout(activity).apply { id = 1 })
        val fragment = CountFragment()
        activity.supportFragmentManager.beginTransaction().add(1, fragment).commitNow()
        // The UI model's state store updates off the main thread, then posts back to it.
        repeat(200) { if (fragment.shown.isEmpty()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        // The wait loop allows about 2 seconds (200 × 10 ms) and idles the main looper each time;
        // last() fails if no model arrived.
        assertEquals("2 tickets", fragment.shown.last())
    }
}
