/*
 * Extension functions return resource delegates for View, Fragment, Activity and RxFragment
 * receivers, each bound to one resource id. The View, Fragment and Activity versions pass a lambda
 * that yields a Context only when the delegate calls it, while the RxFragment versions hand the
 * fragment itself to fragment-specific delegate types.
 */
package com.galrotro.android.ui.utilities

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.galrotro.android.ui.RxFragment

// region View
fun View.stringRes(@StringRes res: Int): StringResDelegate {
	// The lambda reads the view's context each time it is invoked instead of capturing it now.
	return StringResDelegate({ context }, res)
}

fun View.colorRes(@ColorRes res: Int): ColorResDelegate {
	return ColorResDelegate({ context }, res)
}

fun View.dimenRes(@DimenRes res: Int): DimenResDelegate  {
	return DimenResDelegate({ context }, res)
}

fun View.drawableRes(@DrawableRes res: Int): DrawableResDelegate {
	return DrawableResDelegate({ context }, res)
}

fun View.integerRes(@IntegerRes res: Int): IntegerResDelegate {
	return IntegerResDelegate({ context }, res)
}
// endregion View

// region Fragment
fun Fragment.stringRes(@StringRes res: Int): StringResDelegate {
	// requireContext() throws if the fragment is not attached when the lambda runs, so the
	// delegate must only be read after attachment.
	return StringResDelegate({ requireContext() }, res)
}
// endregion Fragment

// region Activity
fun Activity.stringRes(@StringRes res: Int): StringResDelegate {
	// The activity is itself a Context, so the lambda returns it directly.
	return StringResDelegate({ this }, res)
}

fun Activity.colorRes(@ColorRes res: Int): ColorResDelegate {
	return ColorResDelegate({ this }, res)
}
// endregion Activity

// region RxFragment
fun RxFragment.stringRes(@StringRes res: Int): FragmentStringResDelegate {
	// Passes the fragment instead of a context lambda.
	return FragmentStringResDelegate(this, res)
}

fun RxFragment.colorRes(@ColorRes res: Int): FragmentColorResDelegate {
	return FragmentColorResDelegate(this, res)
}

fun RxFragment.dimenRes(@DimenRes res: Int): FragmentDimenResDelegate {
	return FragmentDimenResDelegate(this, res)
}
// endregion RxFragment
