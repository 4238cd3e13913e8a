package com.galrotro.android.sdk.ui.component

import com.galrotro.android.dayofevent.calendar.CalendarViewInjector
import com.galrotro.android.dayofevent.chat.LiveChatBarViewInjector
import com.galrotro.android.dayofevent.eventtickets.EventTicketsViewInjector
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponentProvider
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector
import com.galrotro.android.dayofevent.membershipcards.MembershipCardInjector
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector
import com.galrotro.android.dayofevent.orderstatus.OrderStatusViewInjector
import com.galrotro.android.dayofevent.rally.RallyOrderStatusView
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.dagger.ListOnGalroTroInjector
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselViewInjector
import com.galrotro.android.dayofevent.transfer.TransferViewInjector
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptViewInjector
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.dayofevent.widgets.WidgetViewInjector
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector
import com.galrotro.android.payment.BillingAddressViewInjector
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Injector
import com.galrotro.android.sdk.dagger.SdkComponent
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.transaction.SdkTransactionsRoutingModule
import com.galrotro.android.sdk.ui.GalroTroFragmentComponentProvider
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule
import com.galrotro.android.sdk.ui.component.dagger.SdkPicassoModule
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule
import com.galrotro.android.sdk.ui.component.dagger.SdkThemeModule
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import com.galrotro.android.support.sdk.SdkDummyCxModule
import com.galrotro.android.transfers.TransferableTicketView
import com.galrotro.android.transfers.recipient.TransferRecipientItemView
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.android.ui.widgets.BrandToolbarHeaderViewInjector
import com.galrotro.android.ui.widgets.GalroTroTextInputLayoutInjector
import com.galrotro.venue.commerce.android.di.application.SdkDummyVenueCommerceApplicationModule
import dagger.Component
import javax.inject.Singleton

/**
 * Bindings marked SdkUiScope are created once per component instance. The companion builds only
 * one instance, so those bindings live as long as the process.
 */
@SdkUiScope
@Component(
    dependencies = [
        SdkComponent::class,
    ],
    modules = [
        SdkCalendarModule::class,
        SdkCompatModule::class,
        SdkDummyAnalyticsModule::class,
        SdkDummyCxModule::class,
        SdkDummyTrackingModule::class,
        SdkDummyVenueCommerceApplicationModule::class,
        SdkFeatureSwitchModule::class,
        SdkMyTicketsFeatureDelegateModule::class,
        SdkPicassoModule::class,
        SdkRoutingModule::class,
        SdkSupportModule::class,
        SdkThemeModule::class,
        SdkTransactionsRoutingModule::class,
        SdkTransferInitiationModule::class,
        SdkWidgetModule::class,
    ],
)
/**
 * Dagger implements every method inherited from these interfaces against this graph, so each view
 * or fragment type listed can be injected from the same component.
 */
interface GalroTroSdkUiComponent :
    BillingAddressViewInjector,
    BrandToolbarHeaderViewInjector,
    CalendarViewInjector,
    DayOfEventPicassoInjector,
    DayOfEventRepositoryInjector,
    DayOfEventUiViewInjector,
    EventTicketsViewInjector,
    GenericContentViewInjector,
    GenericListWidgetViewInjector,
    ListOnGalroTroInjector,
    LiveChatBarViewInjector,
    MapWidgetViewInjector,
    MarkdownTextViewLayout.Injector,
    MembershipCardInjector,
    MyTicketsViewInjector,
    OrderStatusViewInjector,
    RallyOrderStatusView.Injector,
    RxSchedulerFactory2Injector,
    SdkPaymentMethodsAddEditFragment.SdkPaymentMethodsAddEditFragmentComponentProvider,
    SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentComponentProvider,
    GalroTroFragmentComponentProvider,
    GalroTroTextInputLayoutInjector,
    TicketsCarouselViewInjector,
    TransactionsFragmentComponentProvider,
    TransactionsInjector,
    TransferableTicketView.Injector,
    TransferManagerView.Injector,
    TransferAcceptViewInjector,
    TransferRecipientItemView.Injector,
    TransferRecipientParsedItemView.Injector,
    TransferViewInjector,
    WidgetViewInjector {

    // Returns the Set<DayOfEventCachePurger> the graph binds, so callers reach every purger it
    // holds through one lookup.
    @Singleton
    fun setEventTicketCachePurger(): Set<DayOfEventCachePurger>

    // The builder declares no module setters, so Dagger must be able to create each listed module
    // itself; only the parent component is passed in.
    @Component.Builder
    interface Builder {
        // Required: the parent graph whose exposed bindings this component can inject. Dagger's
        // build throws if this is not set.
        fun sdkComponent(component: SdkComponent): Builder
        fun build(): GalroTroSdkUiComponent
    }

    // Holds the process-wide instance that injection sites reach through
    // GalroTroSdkUiComponent.component.
    companion object {
        /**
         * Built on first access and reused afterwards. Kotlin's default lazy is synchronized, so
         * concurrent first calls still yield one instance. SdkComponentManager.sdkComponent is
         * read at that moment, so it must be ready before anything touches component.
         */
        val component by lazy {
            DaggerGalroTroSdkUiComponent.builder()
                .sdkComponent(SdkComponentManager.sdkComponent)
                .build()
        }
    }
}
