package com.galrotro.android.ui.utilities

import androidx.fragment.app.Fragment
import com.galrotro.android.ui.ComponentProvider

object ComponentProviderUtils {

    /**
     * Returns the component of type [T] for the [fragment argument], or throws if none is found.
     *
     * The algorithm for finding the component is:
     * 1) Walk up from [fragment argument] through its parent fragments and return the first
     * [ComponentProvider.getComponent] of type [T].
     * 2) If the fragment's [Fragment.getHost] is a [ComponentProvider], return its [ComponentProvider.getComponent].
     * 3) If the fragment's [Fragment.getActivity] is a [ComponentProvider], return its [ComponentProvider.getComponent].
     */
    inline fun <reified T : Any> requireParentComponent(fragment: Fragment): T {
        return requireNotNull(findParentComponent<T>(fragment)) {
            "Some containing object (Fragment parent(s) or Activity of $fragment must implement ${T::class.simpleName}"
        }
    }

    inline fun <reified T> findParentComponent(fragment: Fragment): T? {
        // try to find the parent component fragment
        var parent: Fragment? = fragment
        // Returns from run with the first provider component of type T; providers with other
        // component types are skipped, not treated as a match.
        var component: Any? = run {
            while (parent != null) {
                val current = parent
                if (current !is ComponentProvider<*>) {
                    parent = current?.parentFragment
                    continue
                }

                current.component.also { if (it is T) return@run it }

                parent = current.parentFragment
            }

            null
        }

        // try to use the fragment's host
        if (component == null) {
            // The host and activity fallbacks skip the type check; a mismatched component becomes
            // a ClassCastException at the cast below.
            component = (fragment.host as? ComponentProvider<*>)
                ?.component
        }

        // try to use the fragment's activity
        if (component == null) {
            component = (fragment.activity as? ComponentProvider<*>)
                ?.component
        }

        // The reified T makes this cast checked at the call site, not erased.
        @Suppress("UNCHECKED_CAST")
        return component as T?
    }

    /**
     * Unlike findParentComponent, this never looks at the host or activity and accepts a null
     * starting fragment.
     */
    inline fun <reified T> findParentFragmentComponent(fragment: Fragment?): T? {
        // try to find the parent component fragment
        var parent: Fragment? = fragment
        while (parent != null) {
            val component = (parent as? ComponentProvider<*>)?.component

            if (component is T) {
                return component
            }

            parent = parent.parentFragment
        }

        return null
    }

    /**
     * T is erased here, so the cast is unchecked and a wrong type surfaces only where the result
     * is used.
     */
    fun <T> componentOf(obj: Any?): T? {
        return (obj as? ComponentProvider<*>)?.component as? T
    }
}
