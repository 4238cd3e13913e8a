/*
 * Runs one OAuth sign-in round trip for a calling activity and reports the outcome through
 * setResult before finishing. When launched with ACTION_START_AUTH, it opens the Chrome tab auth
 * flow once. When it receives a response intent, either at creation or through onNewIntent, it
 * parses an OAuthResponse. For a response with a code, it exchanges the response for an access
 * token and user on an RxBinder-scheduled observable, then returns them or an error. State is kept
 * in two ways: the RxBinder is handed across configuration changes as the non-configuration
 * instance, and State is saved in the bundle. Together they let a recreated activity avoid
 * reopening the flow and resubscribe to an exchange that is still running.
 */
package com.galrotro.android.sdk.oauth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.binder.PauseState
import com.galrotro.android.rx.binder.PauseStateProvider
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.api.R
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.auth.OAuthClientPrivate
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import rx.Observable
import rx.Observer

/**
 * Starts the OAuth flow or handles the OAuth response, and returns the result to the caller.
 */
class GalroTroOAuthReceiverActivity : AppCompatActivity(), PauseStateProvider {
    @Inject
    lateinit var rxSched: RxSchedulerFactory

    @Inject
    lateinit var dayOfEventUpdateNotifier: DayOfEventUpdateNotifier

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var oAuthClient: OAuthClient

    @Inject
    lateinit var oAuthClientPrivate: OAuthClientPrivate

    /**
     * Main-thread handler; it is used only to delay the cancel check in onActivityResult.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Replaced by the saved copy in onCreate when one exists; intentHandled and the callback id
     * must outlive recreation.
     */
    private var state = State()

    /**
     * A BehaviorRelay replays its latest value, so a subscriber that arrives late still sees
     * whether the activity is paused or resumed; onResume and onPause feed it.
     */
    private val pauseState: BehaviorRelay<PauseState> = BehaviorRelay.create()

    /**
     * The same instance is returned from onRetainCustomNonConfigurationInstance, so cached
     * observables survive a rotation.
     */
    private var rxBinder: RxBinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)

        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The replacement handler prints the stack trace and then delegates to the earlier
        // handler; if there was none, the trace is only printed.
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            ex.printStackTrace()

            // Hand off to the previous default handler, if any
            defaultExceptionHandler?.uncaughtException(thread, ex)
        }

        // Injection must happen before rxSched is read a few lines below.
        SdkComponentManager.sdkComponent.inject(this)

        if (rxBinder == null) {
            rxBinder = getLastCustomNonConfigurationInstance() as? RxBinder
            if (rxBinder == null) {
                rxBinder = RxBinder(
                    rxSched.api(),
                    rxSched.main(),
                    RxBinder.BinderTracker.NOOP,
                )
            }
        }

        // State is restored before the intent check so that intentHandled from a previous instance
        // stops a second Chrome tab opening.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<State>(KEY_STATE)?.let {
                state = it
            }
        }

        setContentView(R.layout.sge_oauth_activity)

        // There are three cases: a start action not yet handled opens the flow; a start action
        // already handled does nothing here; any other action is treated as a response to parse.
        if (OAuthClient.ACTION_START_AUTH == intent.action && state.intentHandled.not()) {
            state.intentHandled = true
            openOAuthFlow()
        } else if (OAuthClient.ACTION_START_AUTH != intent.action) {
            val response = OAuthResponse.from(intent)
            if (response != null) {
                processAndReturn(response)
            } else {
                returnGeneralError()
            }
        }

        // This runs on every creation but only acts when a callback id was recorded.
        reconnectRequest()
    }

    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return rxBinder
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_STATE, state)
    }

    private fun reconnectRequest() {
        // An id of -1 skips resubscription; any other id reattaches a fresh observer to the cached
        // exchange under that id.
        if (state.oauthCallback.id != -1) {
            // Resubscribe existing paired requests. They should finish as normal.
            rxBinder?.getCachedObservable<Pair<AccessToken, AuthUser>>(state.oauthCallback.id)
                ?.compose(rxBinder?.rebind(state.oauthCallback.id, this, state.oauthCallback))
                ?.subscribe(oauthCallbackObserver)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        // A null intent is swapped for an empty Intent so that OAuthResponse.from always receives
        // a non-null argument.
        val oAuthResponse = OAuthResponse.from(intent ?: Intent())

        if (oAuthResponse != null) {
            logger.d(TAG, "Processing oauth from intent: $oAuthResponse")
            processAndReturn(oAuthResponse)
        } else {
            logger.w(TAG, "WARNING: unable to parse oauth data from intent: ${intent?.data}")
            returnGeneralError()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After 250 ms, a cancelled Chrome request on a start-action launch finishes the activity
        // without calling setResult, so the caller gets Android's default cancelled result.
        handler.postDelayed({
            if (OAuthClient.ACTION_START_AUTH == intent.action && requestCode == OAuthClient.REQUEST_OAUTH_CHROME && resultCode == RESULT_CANCELED) {
                finish()
            }
        }, 250)
    }

    override fun onResume() {
        super.onResume()

        // RESUMED is emitted after super.onResume, and PAUSED is emitted before super.onPause.
        pauseState.accept(PauseState.RESUMED)
    }

    override fun onPause() {
        pauseState.accept(PauseState.PAUSED)

        super.onPause()
    }

    private fun openOAuthFlow() {
        // This is null when getIntent received null scopes, and then the overload without scopes
        // is used.
        val requestedScopes = intent.getStringArrayExtra(OAuthClient.EXTRA_SCOPES)
        if (requestedScopes != null) {
            oAuthClientPrivate.openChromeTabWithAuth(this, requestedScopes.toList())
        } else {
            oAuthClientPrivate.openChromeTabWithAuth(this)
        }
    }

    /**
     * A getter, so every access builds a new observer; reconnectRequest and handleSuccess each
     * subscribe with their own instance.
     */
    private val oauthCallbackObserver: Observer<Pair<AccessToken, AuthUser>>
        get() = object : LoggerSubscriber<Pair<AccessToken, AuthUser>>(TAG, logger) {
            override fun onNext(accessTokenAuthUserPair: Pair<AccessToken, AuthUser>) {
                super.onNext(accessTokenAuthUserPair)
                returnSuccess(accessTokenAuthUserPair.first, accessTokenAuthUserPair.second)
            }

            override fun error(e: Throwable) {
                super.error(e)
                returnGeneralError()
            }
        }

    private fun processAndReturn(oAuthResponse: OAuthResponse) {
        // A null or empty code value, for example "", goes down the error path; any non-empty code
        // is exchanged.
        if (oAuthResponse.code?.value.isNullOrEmpty()) {
            returnError(oAuthResponse)
        } else {
            handleSuccess(oAuthResponse)
        }
    }

    private fun handleSuccess(oAuthResponse: OAuthResponse) {
        // The exchange waits for the first resume. oAuthClient.onOAuthResponse runs inside
        // fromCallable under rxBinder's scheduling, and bind receives state.oauthCallback, whose
        // id reconnectRequest later reads.
        RxBinderUtils.doOnFirstResume(this) {
            Observable
                .fromCallable {
                    oAuthClient.onOAuthResponse(oAuthResponse)
                }
                .compose(rxBinder?.schedule())
                .compose(rxBinder?.bind(this, state.oauthCallback))
                .subscribe(oauthCallbackObserver)
        }
    }

    private fun returnError(oAuthResponse: OAuthResponse) {
        // Both fields must be non-empty; for example, an error with a null description falls back
        // to the general error.
        if (!oAuthResponse.error.isNullOrEmpty() && !oAuthResponse.errorDescription.isNullOrEmpty()) {
            returnErrorMessage(oAuthResponse.error, oAuthResponse.errorDescription)
        } else {
            returnGeneralError()
        }
    }

    /**
     * This is reached only from the observer's onNext, with the pair's token first and the user
     * second.
     */
    private fun returnSuccess(accessToken: AccessToken, user: AuthUser) {
        val intent = Intent().apply {
            putExtra(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN, accessToken)
            putExtra(OAuthClient.EXTRA_AUTH_USER, user)
        }
        setResult(OAuthClient.RESULT_OK, intent)
        finish()
    }

    private fun returnErrorMessage(error: String?, errorDescription: String?) {
        val intent = Intent().apply {
            putExtra(OAuthClient.EXTRA_AUTH_ERROR, error)
            putExtra(OAuthClient.EXTRA_AUTH_ERROR_DESCRIPTION, errorDescription)
        }
        setResult(OAuthClient.RESULT_ERROR, intent)
        finish()
    }

    /**
     * Error and description come from string resources, so this path never depends on the contents
     * of the response.
     */
    private fun returnGeneralError() {
        val intent = Intent().apply {
            putExtra(
                OAuthClient.EXTRA_AUTH_ERROR,
                resources.getString(R.string.sge_oauth_error),
            )
            putExtra(
                OAuthClient.EXTRA_AUTH_ERROR_DESCRIPTION,
                resources.getString(R.string.sge_oauth_error_description),
            )
        }
        setResult(OAuthClient.RESULT_ERROR, intent)
        finish()
    }

    /**
     * The relay itself is exposed as the pause-state stream consumed through PauseStateProvider.
     */
    override fun pauseState(): io.reactivex.Observable<PauseState> = pauseState

    /**
     * This is parcelized into the bundle under KEY_STATE; both fields are mutable so they can be
     * updated in place after restore.
     */
    @Parcelize
    internal data class State(
        var oauthCallback: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var intentHandled: Boolean = false,
    ) : Parcelable

    companion object {
        private const val KEY_STATE = "KEY_STATE"
        private const val TAG = "GalroTroOAuth"

        /**
         * This builds the launch intent with the start action. A null scopes list stores a null
         * array extra, which makes openOAuthFlow use its no-scope call.
         */
        fun getIntent(context: Context, scopes: List<String>?): Intent {
            return Intent(context, GalroTroOAuthReceiverActivity::class.java).apply {
                action = OAuthClient.ACTION_START_AUTH
                putExtra(OAuthClient.EXTRA_SCOPES, scopes?.toTypedArray())
            }
        }
    }
}
