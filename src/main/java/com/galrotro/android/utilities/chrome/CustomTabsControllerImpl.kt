/*
 * Keeps at most one Custom Tabs service connection, binding it on the observed ON_START and
 * releasing it on ON_STOP. warmUp binds the service, and the connection callback stores a client
 * and a session only while the owner is started or resumed. safeOpen uses that session when it
 * exists; otherwise, or when the tab can't launch, it falls back to a plain VIEW intent. stop()
 * clears client, session and connection together.
 */
package com.galrotro.android.utilities.chrome

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import javax.inject.Named

/**
 * This class assumes it is scoped to the `Application`
 */
public class CustomTabsControllerImpl(
    public var lifecycleOwner: LifecycleOwner? = null,
    @Named("application_context") private val applicationContext: Context,
    private var shouldWarmUpAtStart: Boolean = true,
) : CustomTabsController, LifecycleObserver {

    private var customTabsClient: CustomTabsClient? = null

    private var customTabsSession: CustomTabsSession? = null

    private var serviceConnection: CustomTabsServiceConnection? = null

    /**
     * Registering here means an owner given to the constructor receives events without a separate
     * bind call.
     */
    init {
        lifecycleOwner?.let {
            bind(it)
        }
    }

    override fun bind(lifecycleOwner: LifecycleOwner) {
        // The first owner is kept for the state check in the connection callback, but every owner
        // passed in gets this observer added.
        if (this.lifecycleOwner == null) {
            this.lifecycleOwner = lifecycleOwner
        }
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun unbind(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
        // Clears the held owner even if another owner was passed. Later connections then see no
        // state and call stop().
        this.lifecycleOwner = null
    }

    override fun safeOpen(activity: Activity, uri: Uri, onError: () -> Unit) {
        // Resolves the VIEW intent first, so startActivity is reached only when some activity can
        // handle it; otherwise onError runs.
        val openTab = {
            val intent = Intent(Intent.ACTION_VIEW, uri)

            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
                onError()
            }
            Unit
        }

        // A session exists only after a successful warmUp
        val packageName = ChromeUtils.getPackageNameToUse(activity.applicationContext)
        // A package alone isn't enough: without a session, warm-up hasn't connected, so the plain
        // intent is used.
        if (!TextUtils.isEmpty(packageName) && customTabsSession != null) {
            // This lambda is the onError callback, run only when no activity handles the custom
            // tab intent.
            ChromeUtils.launchCustomTabsIntent(activity, uri, customTabsSession) {
                openTab.invoke()
            }
        } else {
            openTab.invoke()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public fun start() {
        if (shouldWarmUpAtStart) warmUp()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun stop() {
        // Unbind the service connection if one is bound
        try {
            serviceConnection?.let {
                applicationContext.unbindService(it)
            }
        } catch (e: RuntimeException) {
            // Suppress runtime exception:
            // android.content.ServiceConnection@16a9aa: not registered
        }

        // Cleared even when unbinding threw, so the next warmUp starts from empty state.
        serviceConnection = null
        customTabsSession = null
        customTabsClient = null
    }

    override fun warmUp() {
        // Makes later ON_START events warm up again, even if the instance was built with false.
        shouldWarmUpAtStart = true

        // Release a connection that is already bound before binding a new one.
        if (serviceConnection != null) stop()

        serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                val currentLifecycle = lifecycleOwner?.lifecycle?.currentState
                // The connection can arrive after the owner has stopped. In that case the binding
                // is released instead of keeping a session.
                if (currentLifecycle == Lifecycle.State.STARTED || currentLifecycle == Lifecycle.State.RESUMED) {
                    // Pre-warming
                    client.warmup(0L)

                    customTabsClient = client
                    customTabsSession = client.newSession(null)
                } else {
                    stop()
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                stop()
            }
        }

        // When no package is found or binding is refused, state is cleared so safeOpen takes the
        // plain intent path.
        if (!ChromeUtils.bindCustomTabsService(applicationContext, serviceConnection as CustomTabsServiceConnection)) {
            stop()
        }
    }

    override fun warmUp(uri: Uri) {
        // Does nothing until a session exists, which requires a connection made while the owner
        // was started.
        customTabsSession?.mayLaunchUrl(uri, null, null)
    }
}
