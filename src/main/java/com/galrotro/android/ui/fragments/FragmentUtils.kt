/*
 * Shows error snackbars from fragments and finds dependencies and fragments. Every showError
 * overload turns a string resource or ApiError message into text and ends in one of the two
 * CharSequence versions. Those show a snackbar for 4000 ms on the view from
 * ErrorParentViewProvider, or else on the fragment's root view. findInstance asks the fragment,
 * then each parent fragment, then the host activity, and only those implementing InstanceProvider
 * are queried.
 */
@file:JvmName("FragmentUtils")

package com.galrotro.android.ui.fragments

import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.error.ApiError

private const val DURATION_ERROR_MESSAGE_MS = 4000

/**
 * The provider's view may itself be null, and a null result goes straight to the snackbar builder.
 */
private val Fragment.errorParentView: View?
    get() {
        return if (this is ErrorParentViewProvider) {
            // The smart cast makes this the interface property, not this extension, so it does not
            // recurse.
            errorParentView
        } else {
            view
        }
    }

fun Fragment.showError(text: CharSequence?) {
    ViewUtils.makeErrorSnackbar(
        errorParentView,
        text,
        DURATION_ERROR_MESSAGE_MS
    ).show()
}

fun Fragment.showError(
    text: CharSequence?,
    action: CharSequence?,
    onClickListener: View.OnClickListener?,
) {
    ViewUtils.makeErrorSnackbar(errorParentView, text, DURATION_ERROR_MESSAGE_MS)
        .setAction(action, onClickListener)
        .show()
}

fun Fragment.showError(@StringRes text: Int) {
    showError(getString(text))
}

fun Fragment.showError(error: ApiError) {
    showError(error.verboseMessageOrMessageIfEmpty)
}

fun Fragment.showError(
    @StringRes text: Int,
    @StringRes action: Int,
    onClickListener: View.OnClickListener?,
) {
    showError(getString(text), getString(action), onClickListener)
}

fun Fragment.showError(
    error: ApiError,
    @StringRes action: Int,
    onClickListener: View.OnClickListener?,
) {
    showError(
        error.verboseMessageOrMessageIfEmpty,
        getString(action),
        onClickListener,
    )
}

inline fun <reified T> Fragment.requireInstance(): T {
    val visited = mutableListOf<Class<*>>()
    // Records each fragment class asked, so a failure names the chain that was searched.
    val instance = findInstance<T> { visited.add(it) }
    // requireNotNull throws IllegalArgumentException with that list when nothing is found.
    requireNotNull(instance) {
        "Required instance was not found; visited ${visited.joinToString(", ") { it.name }}"
    }
    return instance
}

inline fun <reified T> Fragment.findInstance(noinline visited: ((Class<*>) -> Unit)? = null): T? {
    visited?.invoke(javaClass)
    // The first non-null answer wins, so a nearer fragment shadows its ancestors and the activity.
    tryProvideInstance<T>(instanceProvider = this)?.let { return it }

    var parentFragment: Fragment? = getParentFragment()
    while (parentFragment != null) {
        visited?.invoke(parentFragment::class.java)
        tryProvideInstance<T>(instanceProvider = parentFragment)?.let { return it }
        parentFragment = parentFragment.getParentFragment()
    }

    // A detached fragment has no activity, and the search then returns null.
    return tryProvideInstance<T>(instanceProvider = activity)
}

inline fun <reified T> tryProvideInstance(
    noinline visited: ((Class<*>) -> Unit)? = null,
    instanceProvider: Any?,
): T? {
    instanceProvider?.let { visited?.invoke(it.javaClass) }
    // Objects that are not InstanceProvider fail the safe cast and give null.
    return (instanceProvider as? InstanceProvider)?.provideInstance(T::class.java)
}

inline fun <reified T : Fragment> FragmentManager.findOrCreateFragmentByTag(
    tag: String,
    create: () -> T,
): T {
    // A fragment under this tag with another type counts as absent, so create runs.
    return findFragmentByTag(tag) as? T ?: create()
}

inline fun <reified T : Fragment> FragmentManager.findOrCreateFragmentByTag(
    tag: String,
    onFound: (T) -> Unit,
    creator: (String) -> T,
): T {
    // onFound runs only for an existing fragment, and creator receives the tag to build a new one.
    return (findFragmentByTag(tag) as? T)?.also(onFound) ?: creator(tag)
}

inline fun <reified T : DialogFragment> FragmentManager.showDialogFragment(
    tag: String,
    create: () -> T,
    onAdd: (T) -> Unit = {},
): T {
    val frag = findFragmentByTag(tag) as? T ?: create()
    // A reused dialog that is already added is not shown again, and onAdd is not called for it.
    if (!frag.isAdded) {
        onAdd(frag)
        frag.show(this, tag)
    }
    return frag
}

fun Fragment.tryStartActivity(intent: Intent, onError: () -> Unit) {
    // A null activity or package manager counts as unresolved and calls onError.
    if (activity?.packageManager?.let { intent.resolveActivity(it) } != null) {
        startActivity(intent)
    } else {
        onError()
    }
}

fun <T : Fragment> T.runIfAdded(block: T.() -> Unit) {
    if (isAdded) {
        block()
    }
}
