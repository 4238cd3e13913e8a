/*
 * Requests a single-use token, appends it to a configured Uri as a "jwt" query parameter, and
 * opens the result in a custom tab or through an ACTION_VIEW intent. newInstance stores a Config
 * in the fragment arguments, and createInitialState copies it into a parcelable State. onStart
 * shows a loading view and begins the fetch, or pops the fragment once a page has been launched.
 * Fetch or launch failures switch the view to an error layout whose retry button repeats the
 * fetch. Analytics record each submit, success and error against the configured origin and target.
 */
package com.galrotro.android.authorized_redirector

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.authorized_redirector.databinding.SgFragmentAuthenticatedRedirectorBinding
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

/**
 * A fragment that fetches a single use token and redirects the user to the given url to provide them an authenticated
 * experience in the browser.
 */
class AuthenticatedRedirectorFragment :
    BaseGalroTroFragment<AuthenticatedRedirectorFragment.State, AuthenticatedRedirectorFragment.Injector>() {

    /**
     * Invoked from onResume only after a launch has set pageLaunched; while null, returning to the
     * fragment does nothing extra.
     */
    var onResumeAfterLaunch: (() -> Unit)? = null

    @set:Inject
    lateinit var rx2SchedulerFactory: RxSchedulerFactory2

    @set:Inject
    lateinit var analytics: AuthenticatedRedirectAnalytics

    @set:Inject
    lateinit var singleUseTokenController: AuthSingleUseTokenController

    private lateinit var binding: SgFragmentAuthenticatedRedirectorBinding

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun trackScreenView() = Unit

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SgFragmentAuthenticatedRedirectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A false pageLaunched means no page has opened yet, so the loading view is shown and a
        // fetch starts; once launched, coming back to this screen removes it from the back stack.
        if (!state.pageLaunched) {
            // The retry button runs the same fetch path as the first attempt, so each retry logs
            // another submit event.
            binding.retryButton.setOnClickListener {
                fetchSingleUseToken()
            }
            binding.errorImageView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.errorTitleTextView.visibility = View.GONE
            binding.errorBodyTextView.visibility = View.GONE
            binding.retryButton.visibility = View.GONE
            fetchSingleUseToken()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun createInitialState(): State {
        // Throws if the fragment has no arguments or lacks the Config parcelable, so instances
        // must come from newInstance.
        val config = requireNotNull(requireArguments().getParcelable<Config>(ARG_CONFIG))
        return State(
            pageLaunched = false,
            redirectTo = config.redirectTo,
            uiOrigin = config.uiOrigin,
            target = config.analyticsTarget,
            useCustomTab = config.useCustomTab,
            enterAnimation = config.enterAnimation,
            exitAnimation = config.exitAnimation
        )
    }

    private fun fetchSingleUseToken() {
        analytics.onAuthenticatedRedirectSubmit(state.uiOrigin, state.target)

        // The token is fetched on the io scheduler and handled on main because both outcomes touch
        // views; autoDispose disposes the subscription when the lifecycle reaches the matching end
        // event, so a fetch started in onStart is dropped at onStop.
        singleUseTokenController
            .singleUseToken()
            .subscribeOn(rx2SchedulerFactory.io())
            .observeOn(rx2SchedulerFactory.main())
            .doOnSuccess {
                analytics.onAuthenticatedRedirectSuccess(origin = state.uiOrigin, target = state.target)
            }
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe(launchUrlWithToken(state.redirectTo), displayError())
    }

    /**
     * Returns a closure so it can serve as the success consumer. Existing query parameters on
     * redirectTo are kept, and the encoded token is appended after them as jwt.
     */
    private fun launchUrlWithToken(redirectTo: Uri): (String) -> Unit {
        return { jwt ->
            val updatedUri = redirectTo
                .buildUpon()
                .appendQueryParameter("jwt", jwt)
                .build()

            if (state.useCustomTab) {
                // A false return means no custom tab could be opened, which sends the flow to the
                // error view with a locally created exception.
                val launched = ChromeUtils.launchCustomTabsIntent(
                    requireContext(),
                    updatedUri,
                    null,
                    R.anim.sg_fade_in,
                    R.anim.sg_fade_out
                )
                if (launched) {
                    // Setting the flag makes the next onStart pop this fragment and lets onResume
                    // call onResumeAfterLaunch.
                    fragmentState = state.copy(pageLaunched = true)
                } else {
                    displayError().invoke(RuntimeException("Launch failed"))
                }
            } else {
                // startActivity throws when no activity handles the Uri; catching it shows the
                // error view instead of crashing.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, updatedUri))
                    fragmentState = state.copy(pageLaunched = true)
                } catch (throwable: Throwable) {
                    displayError().invoke(throwable)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (fragmentState.pageLaunched) {
            // The user came back after the authenticated url was launched.
            onResumeAfterLaunch?.invoke()
        }
    }

    /**
     * The throwable is ignored, so every failure shows the same error layout and logs one error
     * event.
     */
    private fun displayError(): (Throwable) -> Unit {
        return {
            analytics.onAuthenticatedRedirectError(origin = state.uiOrigin, target = state.target)
            binding.errorImageView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.errorTitleTextView.visibility = View.VISIBLE
            binding.errorBodyTextView.visibility = View.VISIBLE
            binding.retryButton.visibility = View.VISIBLE
        }
    }

    interface Injector {
        fun inject(fragment: AuthenticatedRedirectorFragment)
    }

    interface AuthenticatedRedirectAnalytics {
        fun onAuthenticatedRedirectSubmit(origin: Origin, target: Target)
        fun onAuthenticatedRedirectSuccess(origin: Origin, target: Target)
        fun onAuthenticatedRedirectError(origin: Origin, target: Target)

        enum class Origin {
            ACCOUNT_SETTINGS,
            EVENT_TICKETS,
            LOGIN,
            FACEBOOK_ACCOUNT_UPGRADE
        }

        /**
         * Two fixed targets carry constant analytics strings, while ApiProvidedTarget passes a
         * caller-supplied string through unchanged.
         */
        sealed class Target(
            val analyticsTargetString: String
        ) : Parcelable {
            @Parcelize
            object AccountManager : Target("account_manager")

            @Parcelize
            object FacebookAccountUpgrade : Target("facebook_account_upgrade")

            @Parcelize
            data class ApiProvidedTarget(private val apiProvidedString: String) : Target(apiProvidedString)
        }
    }

    /**
     * Holds the launch flag alongside the values copied from Config, and is parcelable so it can
     * be saved with the fragment.
     */
    @Parcelize
    data class State(
        val pageLaunched: Boolean,
        val redirectTo: Uri,
        val uiOrigin: AuthenticatedRedirectAnalytics.Origin,
        val target: AuthenticatedRedirectAnalytics.Target,
        val useCustomTab: Boolean = true,
        val enterAnimation: Int?,
        val exitAnimation: Int?,
    ) : Parcelable

    /**
     * By default, a custom tab is used and no animation resources are set.
     */
    @Parcelize
    data class Config(
        val uiOrigin: AuthenticatedRedirectAnalytics.Origin,
        val analyticsTarget: AuthenticatedRedirectAnalytics.Target,
        val redirectTo: Uri,
        val useCustomTab: Boolean = true,
        val enterAnimation: Int? = null,
        val exitAnimation: Int? = null,
    ) : Parcelable

    companion object {
        val TAG = AuthenticatedRedirectorFragment::class.simpleName

        private const val ARG_CONFIG = "ARG_CONFIG"

        /**
         * This is the only shown way to attach a Config, which createInitialState requires under
         * ARG_CONFIG.
         */
        fun newInstance(config: Config) = AuthenticatedRedirectorFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CONFIG, config)
            }
        }
    }
}
