/*
 * Lets callers register and unregister autofill event callbacks on any API level. getInstance
 * picks a real implementation backed by the system AutofillManager on API 26 and up, and a stub
 * that ignores both calls below that. Each AutofillCallback builds its platform-side object once,
 * at construction, and keeps it in callbackObj. The API 26 implementation hands that object to the
 * system manager, which sends events back through it to the subclass's overrides.
 */
package com.galrotro.android.view.autofill

import android.content.Context
import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import androidx.annotation.RequiresApi

internal abstract class AutofillManagerCompat {

  /**
   * See [AutofillManager.registerCallback]
   */
  abstract fun registerCallback(callback: AutofillCallback?)

  /**
   * See [AutofillManager.unregisterCallback]
   */
  abstract fun unregisterCallback(callback: AutofillCallback?)

  /**
   * Both overloads have empty default bodies, so a subclass overrides only the event forms it
   * cares about.
   */
  private interface AutofillCallbackApi {

    fun onAutofillEvent(view: View, event: Int) {}

    fun onAutofillEvent(view: View, virtualId: Int, event: Int) {}
  }

  abstract class AutofillCallback : AutofillCallbackApi {

    /**
     * Chosen from the SDK level when the callback is constructed. On O and later it wraps this
     * instance, so system events reach the subclass; otherwise it holds the shared stub object.
     */
    val callbackObj: Any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AutofillManagerCompatApi26.AutofillCallback(this)
    } else {
      AutofillManagerCompatStub.AutofillCallback
    }

    companion object {
      /**
       * The autofill Ui is now shown
       *
       * See [AutofillManager.EVENT_INPUT_SHOWN]
       */
      const val EVENT_INPUT_SHOWN = 1

      /**
       * The autofill Ui is now hidden
       *
       * See [AutofillManager.EVENT_INPUT_HIDDEN]
       */
      const val EVENT_INPUT_HIDDEN = 2

      /**
       * The autofill Ui is unavailable
       *
       * See [AutofillManager.EVENT_INPUT_UNAVAILABLE]
       */
      const val EVENT_INPUT_UNAVAILABLE = 3
    }
  }

  companion object {

    /**
     * Returns the implementation appropriate to this platform version
     */
    fun getInstance(context: Context): AutofillManagerCompat {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        return AutofillManagerCompatApi26(context.getSystemService(AutofillManager::class.java))
      }
      return AutofillManagerCompatStub()
    }
  }

  private class AutofillManagerCompatStub : AutofillManagerCompat() {

    override fun registerCallback(callback: AutofillManagerCompat.AutofillCallback?) {
      // no-op
    }

    override fun unregisterCallback(callback: AutofillManagerCompat.AutofillCallback?) {
      // no-op
    }

    object AutofillCallback : AutofillCallbackApi
  }

  @RequiresApi(Build.VERSION_CODES.O)
  private class AutofillManagerCompatApi26(
    private val autofillManager: AutofillManager,
  ) : AutofillManagerCompat() {

    override fun registerCallback(callback: AutofillManagerCompat.AutofillCallback?) {
      // On O and later, callbackObj holds the API 26 wrapper, which is the type this cast expects.
      autofillManager.registerCallback(callback?.callbackObj as AutofillManager.AutofillCallback)
    }

    override fun unregisterCallback(callback: AutofillManagerCompat.AutofillCallback?) {
      autofillManager.unregisterCallback(callback?.callbackObj as AutofillManager.AutofillCallback)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    class AutofillCallback(
      private val callback: AutofillCallbackApi,
    ) : AutofillManager.AutofillCallback(), AutofillCallbackApi {
      /**
       * Each platform event is passed unchanged to the wrapped callback's matching overload.
       */
      override fun onAutofillEvent(view: View, event: Int) {
        callback.onAutofillEvent(view, event)
      }

      override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
        callback.onAutofillEvent(view, virtualId, event)
      }
    }
  }
}
