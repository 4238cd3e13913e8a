/*
 * A fragment that shows a bottom sheet with a title and one child fragment. The child is chosen
 * from a parcelled Configuration. newInstance stores that configuration in the arguments, onCreate
 * reads it back, onCreateView creates the binding and onViewCreated builds the sheet. Four paths
 * call exitScreen, which only forwards to listener.onDismiss: a tap on the coordinator, the sheet
 * reaching its hidden state, or the action and contact-method click callbacks of the children.
 * onCreateAnimator fades the background in or out and expands or hides the sheet. It relies on the
 * binding and the behavior already being set.
 */
package com.galrotro.android.support.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.ui.databinding.SgContactSupportFragmentBinding
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.requireParcelable

internal class ContactSupportFragment : Fragment() {
    companion object {
        val BACKSTACK_TAG = ContactSupportFragment::class.java.canonicalName + ".backstack_tag"
        private val ARG_CONFIGURATION = ContactSupportFragment::class.java.canonicalName + ".configuration"

        /**
         * A MultipleTopics configuration with an empty topic list fails the require check with
         * IllegalArgumentException before any fragment is created.
         */
        fun newInstance(configuration: Configuration): ContactSupportFragment {
            if (configuration is Configuration.MultipleTopics) {
                require(configuration.topics.isNotEmpty()) { "Must not have a TopicsAndTopicMethods configuration without topics" }
            }

            return ContactSupportFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIGURATION, configuration)
                }
            }
        }
    }

    /**
     * This is assigned in onCreateView and read in onViewCreated and in the animator callbacks.
     */
    private lateinit var binding: SgContactSupportFragmentBinding
    /**
     * This is assigned in onViewCreated, and the enter and exit animator listeners depend on it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var configuration: Configuration

    /**
     * This is not kept in the arguments. When it is null, every dismissal path does nothing.
     */
    var listener: Listener? = null
    var helpCenterNavigator: HelpCenterNavigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The configuration is read here, before any view exists, so onViewCreated can rely on it.
        configuration = requireArguments().requireParcelable(ARG_CONFIGURATION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return SgContactSupportFragmentBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.supportTitle.setTextOrGoneIfEmpty(configuration.title)

        // After recreation, the fragment manager may already hold a child in the container, and
        // that child is reused. Only when none is found is a new child built from the
        // configuration and committed. For example, OnlyOrigin leads to a method-selection child
        // that carries the failure fallback.
        val childContactSupportFragment = childFragmentManager.findFragmentById(R.id.layout_contact_support_fragment_container)
            ?: when (val config = configuration) {
                is Configuration.MultipleTopics -> ContactSupportSelectTopicFragment.newInstance(
                    ContactSupportSelectTopicFragment.Configuration(config.supportOrigin, config.topics, config.supportsChat)
                )

                is Configuration.OnlyMethods -> ContactSupportSelectMethodFragment.newInstance(
                    ContactSupportSelectMethodFragment.Configuration.WithoutTopic(
                        config.supportOrigin,
                        config.supportsChat,
                        config.forceChat,
                        config.contactMethods
                    ),
                )

                is Configuration.OnlyOrigin -> ContactSupportSelectMethodFragment.newInstance(
                    ContactSupportSelectMethodFragment.Configuration.OnlyOrigin(
                        config.supportOrigin,
                        config.supportsChat,
                        config.forceChat,
                        config.failureFallback
                    )
                )
            }.also {
                childFragmentManager.beginTransaction()
                    .replace(R.id.layout_contact_support_fragment_container, it)
                    .commit()
            }

        // The click callbacks are set on every view creation, including for a reused child,
        // because lambdas are not restored with fragment state.
        when (childContactSupportFragment) {
            is ContactSupportSelectTopicFragment -> childContactSupportFragment.actionClickListener = {
                exitScreen()
            }

            is ContactSupportSelectMethodFragment -> childContactSupportFragment.contactMethodClickListener = {
                exitScreen()
            }
        }

        // A tap on the coordinator area, outside the sheet, dismisses the screen.
        binding.layoutCoordinator.setOnClickListener { exitScreen() }

        // Because the sheet is hideable and skips the collapsed state, a swipe down moves it
        // straight to hidden. That fires the callback below.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet).apply {
            isHideable = true
            skipCollapsed = true
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED

            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) = when (newState) {
                    // Hidden is the only state that matters here, and it leads to the same
                    // dismissal as a tap outside.
                    BottomSheetBehavior.STATE_HIDDEN -> exitScreen()
                    else -> Unit
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    /**
     * transit and nextAnim are ignored. A 0 to 1 animator drives the background alpha in both
     * directions, and only the enter flag picks the listeners.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            if (enter) {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The sheet is expanded 100 ms after the enter animation starts, posted on
                        // the sheet view.
                        binding.layoutBottomSheet.postDelayed({ bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }, 100)
                    }

                    override fun onAnimationEnd(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                })

                addUpdateListener { animation ->
                    binding.viewBackground.alpha = animation.animatedFraction
                }
            } else {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // On exit, the sheet is hidden at the start of the animation, so it slides
                        // away while the background fades.
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }

                    override fun onAnimationEnd(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                })

                addUpdateListener { animation ->
                    binding.viewBackground.alpha = 1 - animation.animatedFraction
                }
            }
        }
    }

    /**
     * This only notifies the listener. Removing the fragment is left to whoever implements
     * Listener.
     */
    private fun exitScreen() {
        listener?.onDismiss()
    }

    interface Listener {
        fun onDismiss()
    }
}
