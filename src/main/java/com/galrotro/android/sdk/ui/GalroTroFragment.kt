/*
 * Hosts the SDK's day-of-event screens in a themed child container and starts at My Tickets when
 * that container is empty. A Dagger subcomponent built from the view component supplies the
 * navigator, work manager, crash reporter and custom tabs controller. Injected navigation
 * delegates are tied to the navigator only between onStart and onStop. Support contact actions
 * reach this fragment through the component's delegating navigator, whose delegate is set in
 * onCreate and cleared in onDestroy; payout callbacks become navigator screens.
 */
package com.galrotro.android.sdk.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.sdk.R
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.api.model.sales.PayoutMethod
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Main host for the entire SDK.
 */
class GalroTroFragment : BaseGalroTroFragment<Parcelable, GalroTroFragmentComponent>(),
    PayoutMethodFragment.PayoutMethodFragmentBridge,
    InstanceProvider {

    @Inject
    lateinit var workManager: GalroTroWorkManager

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var navigator: DayOfEventNavigator

    /**
     * Registered with the navigator in onStart and removed in onStop, so they take part only while
     * this fragment is started.
     */
    @Inject
    lateinit var navigationDelegates: Set<@JvmSuppressWildcards DayOfEventNavigator.NavigationDelegate>

    @Inject
    lateinit var customTabsController: CustomTabsController

    @Inject
    lateinit var contextThemeWrapperHelper: ContextThemeWrapperHelper

    override fun trackScreenView() = Unit

    /**
     * Becomes the delegate of the component's delegating navigator; call and email methods build
     * intents through ContactSupportUtils and launch them from this fragment.
     */
    private val supportInfoNavigator = object : SupportInfoNavigator {
        override fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod) {
            val intent = ContactSupportUtils.phoneIntent(phoneNumber = contactMethod.phoneNumber)
            startActivity(intent)
        }
        override fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod) {
            val intent = ContactSupportUtils.emailIntent(
                address = contactMethod.emailAddress,
                subject = contactMethod.subject,
                body = contactMethod.body
            )
            startActivity(intent)
        }

        override fun openChatContactMethod(contactMethod: ContactMethod.ChatContactMethod) {
            // Chat contact is not handled here
        }
    }

    /**
     * Each call returns a new wrapper that applies SgeSdkTheme over the host context, so
     * requireContext() and anything built from it here sees the SDK theme.
     */
    override fun getContext(): Context {
        return ContextThemeWrapper(super.getContext(), R.style.SgeSdkTheme)
    }

    /**
     * A fresh DelegatingSupportInfoNavigator is bound into the component with no delegate yet;
     * onCreate attaches one.
     */
    override fun generateFragmentComponent(activityComponent: Any): GalroTroFragmentComponent {
        return GalroTroDaggerUtils.getViewComponent<GalroTroFragmentComponentProvider>(requireContext())
            .galroTroFragmentComponentBuilder()
            .supportInfoNavigatorDelegate(DelegatingSupportInfoNavigator())
            .build()
    }

    override fun injectSelf(fragmentComponent: GalroTroFragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * The fragment becomes the primary navigation fragment so that back handling and child
     * navigation go through it. The state-loss commit is queued (the parent is still executing the
     * transaction that creates this fragment), which keeps setup from failing when creation
     * happens after the host has saved its state.
     */
    override fun onCreate() {
        // AutoDispose ties the sync subscription to this fragment's lifecycle, ending it at the
        // event that matches onCreate; successful completion is ignored.
        super.onCreate()

        // Trigger a sync of the authenticated user right away; failures go to the crash reporter.
        workManager.enqueue(AuthUserSyncWorker.forResumeSync())
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe(Action {}, Consumer(crashReporter::failsafe))

        // Make this fragment the primary navigation fragment of its parent fragment manager,
        // committing even if the state is already saved.
        parentFragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(this)
            .commitAllowingStateLoss()

        // Route support contact actions of the delegating navigator to this fragment.
        component.delegatingSupportInfoNavigator.delegate = supportInfoNavigator
    }

    /**
     * The already themed context is wrapped again by contextThemeWrapperHelper, and the view is
     * not attached to container here.
     */
    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .cloneInContext(contextThemeWrapperHelper.wrap(requireContext()))
            .inflate(R.layout.sg_sdk_fragment, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The start screen is added only when the container is empty, so a child fragment restored
        // after recreation is kept; commitNow adds it before this method returns.
        if (childFragmentManager.findFragmentById(R.id.sg_fragment_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.sg_fragment_container,
                    MyTicketsBuzzfeedFragment.newInstance(),
                    DayOfEventNavigator.Tag.MyTickets.value
                )
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()

        navigator.bind(this, useChildFragmentManager = true)
        customTabsController.bind(lifecycleOwner = this)

        // Register the injected navigation delegates
        navigationDelegates.forEach { navigator.registerNavigationDelegate(it) }
    }

    /**
     * Teardown mirrors onStart in reverse: delegates are unregistered before the navigator is
     * unbound, and both before super.onStop().
     */
    override fun onStop() {
        // Unregister the injected navigation delegates
        navigationDelegates.forEach { navigator.unregisterNavigationDelegate(it) }

        navigator.unbind(this)
        customTabsController.unbind(lifecycleOwner = this)

        super.onStop()
    }

    override fun onPayoutSelected(method: PayoutMethod) {
        navigator.navigate(DayOfEventScreen.ListingPayoutReturn(method))
    }

    override fun onClosePayouts() {
        navigator.navigate(DayOfEventScreen.ListingPayoutClose)
    }

    /**
     * Only ContactSupportSelectMethodFragment.Injector is served, with a new subcomponent on each
     * call; any other class yields null cast to T.
     */
    override fun <T> provideInstance(clazz: Class<T>): T = when (clazz) {
        ContactSupportSelectMethodFragment.Injector::class.java -> {
            component.newContactSupportSelectMethodFragmentComponent()
        }
        else -> {
            null
        }
    } as T

    /**
     * Stops the component's navigator from reaching supportInfoNavigator, which calls
     * startActivity on this fragment, once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Clear the support navigator delegate
        component.delegatingSupportInfoNavigator.delegate = null
    }
}
