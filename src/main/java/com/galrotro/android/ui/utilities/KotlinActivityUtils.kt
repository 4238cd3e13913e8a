package com.galrotro.android.ui.utilities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Provides a [DisplayMetrics] object which has the width and height of the device's screen in pixels.
 */
val Activity.screenDimens: DisplayMetrics
	get() {
		val displayMetrics = DisplayMetrics()
		// The metrics are filled in place by the display, so the returned object holds a snapshot
		// taken at call time.
		windowManager.defaultDisplay.getMetrics(displayMetrics)

		return displayMetrics
	}

/**
 * Helper to determine if the device is in portrait mode.
 *
 * @param result - A callback which will provide a boolean when the
 *                 [AppCompatActivity.onCreate] lifecycle phase is completed.
 */
fun AppCompatActivity.isInPortrait(result: (Boolean) -> Unit): Unit {
	// The orientation is only checked once the activity reaches [Activity.onCreate]: a
	// [LifecycleObserver] is registered and calls the callback back in the
	// [AppCompatActivity.onCreate] lifecycle phase, then removes itself.
	object : LifecycleObserver {
		init {
			// Registering in init ties the observer to this activity's lifecycle as soon as the
			// function is called; if the activity is already past ON_CREATE, the lifecycle replays
			// the event to the new observer.
			lifecycle.addObserver(this)
		}

		@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
		fun onCreate() {
			val isPortraitMode = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
			result(isPortraitMode)
			// Removing itself after the first call means the callback fires at most once, even if
			// the observer would otherwise stay registered.
			lifecycle.removeObserver(this)
		}
	}
}

/**
 * a [Context] is not always the [Activity] directly. this will get the base [Activity].
 */
fun Context.unwrapAsActivity(): Activity? {
	var context: Context? = this

	if (context is Activity) return context

	// Each ContextWrapper is peeled one layer at a time until an Activity turns up; a chain that
	// ends in a non-wrapper context yields null.
	while (context is ContextWrapper) {
		context = context.baseContext
		if (context is Activity) {
			return context
		}
	}

	return null
}
