/*
 * Checks that BasePresenter queues view actions sent while no view is bound and replays them when
 * a view binds. Schedulers.immediate makes each action run at once.
 */
package com.galrotro.android.mvp

import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.mvp.view.UIView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BasePresenterTest {

    /**
     * seen records each action run against this view, in order.
     */
    private class View(val seen: MutableList<String> = mutableListOf()) : UIView {
        override fun resolveString(stringId: Int) = ""
    }

    @Test
    fun queuedViewActionsReachTheViewOnceItBinds() {
        val presenter = object : BasePresenter<View>(Schedulers.immediate()) {}
        presenter.sendToView { it.seen += "before bind" }

        val first = View()
        presenter.bind(first)
        presenter.sendToView { it.seen += "bound" }
        assertEquals(listOf("before bind", "bound"), first.seen)

        presenter.unbind()
        presenter.sendToView { it.seen += "while unbound" }
        // After unbind, actions are held back instead of reaching the old view.
        assertEquals(2, first.seen.size)

        val second = View()
        presenter.bind(second)
        // Only the action held while unbound reaches the second view; the earlier ones were not
        // kept.
        assertEquals(listOf("while unbound"), second.seen)
    }
}
