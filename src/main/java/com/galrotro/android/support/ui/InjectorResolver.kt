/*
 * Finds the Injector for a view model context by asking InstanceProvider hosts. For a fragment
 * context it walks from the fragment up through parentFragment links and stops at the first one
 * that yields an Injector, then falls back to the activity; other contexts ask only the activity.
 * If nothing is found it throws IllegalArgumentException naming where it looked.
 */
package com.galrotro.android.support.ui

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.contract.InstanceProvider

/**
 * Looks up the injector from the fragment, its parent fragments or its activity
 */
object InjectorResolver : (ViewModelContext) -> ContactSupportSelectMethodFragment.Injector {
    override fun invoke(viewModelContext: ViewModelContext): ContactSupportSelectMethodFragment.Injector =
        when (viewModelContext) {
            is FragmentViewModelContext -> {
                // Records each fragment class checked, so the error message can list the whole
                // chain with the innermost fragment first.
                val visited = mutableListOf<Class<*>>()
                var fragment: Fragment? = viewModelContext.fragment
                var injector: ContactSupportSelectMethodFragment.Injector? = null
                while (fragment != null) {
                    visited.add(fragment.javaClass)
                    injector = (fragment as? InstanceProvider)?.provideInstance(ContactSupportSelectMethodFragment.Injector::class.java)
                    if (injector != null) break
                    fragment = fragment.parentFragment
                }

                if (injector == null) {
                    // Only reached when no fragment in the chain provided one; the activity comes
                    // from the original fragment, not from the last one walked.
                    injector = (viewModelContext.fragment.activity as? InstanceProvider)
                        ?.provideInstance(ContactSupportSelectMethodFragment.Injector::class.java)
                }

                requireNotNull(injector) { "Required instance was not found; visited ${visited.joinToString(", ") { it.name }}" }

                injector
            }

            else -> {
                val activity = viewModelContext.activity
                (activity as? InstanceProvider)
                    ?.provideInstance(ContactSupportSelectMethodFragment.Injector::class.java)
                    ?: throw IllegalArgumentException("Required instance was not found in ${activity.javaClass}")
            }
        }
}
