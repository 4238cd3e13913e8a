package com.galrotro.android.rx.binder

import com.galrotro.android.contract.Logger

import java.util.HashMap

/**
 * Logs when the state callback of a binding is lost, together with the stack where the binding started
 */
@Deprecated("Use a Presenter/ViewModel that is not tied to application lifecycle")
class LoggingBinderTracker(private val logger: Logger) : RxBinder.BinderTracker, RxBinder2.BinderTracker {

    /**
     * Keyed by binding id; each entry is replaced on rebind and removed on unbind or after one
     * lost-callback log.
     */
    val stacks = HashMap<Int, Throwable>()

    override fun onBind(id: Int) {
        // Created only to record the caller's stack trace for the later log; it is never thrown.
        stacks[id] = Exception("Binding started from here")
    }

    override fun onUnbind(id: Int) {
        stacks.remove(id)
    }

    override fun onStateCallbackLost(id: Int) {
        // Ids already unbound or already reported are ignored, so each lost callback logs at most
        // once.
        if (stacks.containsKey(id)) {
            logger.e("BinderTracker", "Lost StateCallback for id: $id", stacks[id])
            stacks.remove(id)
        }
    }

}
