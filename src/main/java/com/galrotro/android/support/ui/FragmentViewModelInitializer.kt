/*
 * Resolves the State-typed MvRx ViewModel for a fragment and wires it to redraw that fragment.
 * invoke asks MvRxViewModelProvider for the instance keyed by the second class's name, building
 * the context from the fragment's activity and arguments. It then subscribes with the fragment as
 * lifecycle owner, so each emitted state triggers postInvalidate.
 */
package com.galrotro.android.support.ui

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

/**
 * Creates the fragment's view model and invalidates the fragment on each state change
 */
@Suppress("UNCHECKED_CAST")
class FragmentViewModelInitializer(
    private val thisFragmentViewModel: Fragment,
    private val viewModelClass: KClass<*>,
    private val viewModelClassInlined: KClass<*>,
) : () -> BaseMvRxViewModel<*> {
    override fun invoke(): BaseMvRxViewModel<*> {

        return MvRxViewModelProvider.get(
            viewModelClass = viewModelClass.java as Class<BaseMvRxViewModel<ContactSupportSelectMethodFragment.State>>,
            stateClass = ContactSupportSelectMethodFragment.State::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = thisFragmentViewModel.requireActivity(),
                args = thisFragmentViewModel._fragmentArgsProvider(),
                fragment = thisFragmentViewModel
            ),
            key = viewModelClassInlined.java.name
        ).apply {
            /**
             * Invalidate the fragment whenever the state changes.
             */
            subscribe(thisFragmentViewModel) {
                // This cast throws ClassCastException at the first state emission if the fragment
                // does not implement MvRxView.
                val fragment = (thisFragmentViewModel as MvRxView)
                fragment.postInvalidate()
            }
        }
    }

}
