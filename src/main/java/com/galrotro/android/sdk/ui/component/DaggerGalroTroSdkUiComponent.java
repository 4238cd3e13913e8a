/*
 * Supplies the SDK's views, workers, an activity and many fragments with their dependencies,
 * taking most values from the SdkComponent given to the builder and the rest from ten module
 * objects that the builder creates. The outer component injects standalone views and workers and
 * builds a GalroTroFragmentComponentImpl for each fragment-component builder. That object creates
 * the per-screen components for event tickets, carousel, screenshot, My Tickets, transfer accept,
 * contact support and membership cards, plus the five transfer ViewModel factories. Objects cached
 * in outer fields are shared by every fragment component, while the navigator, custom-tabs
 * controller, brightness helper and location client are shared only by screens built from one
 * fragment component. Values read from SdkComponent are requested again on each use.
 * Builder.build() needs an SdkComponent, and the fragment-component builder needs a support-info
 * navigator delegate, before anything can be created.
 */
package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment;
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment_MembersInjector;
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenControllerImpl;
import com.galrotro.android.authorized_redirector.dagger.AuthenticatedRedirectorModule;
import com.galrotro.android.authorized_redirector.dagger.AuthenticatedRedirectorModule_ProvideAuthSingleUseTokenControllerFactory;
import com.galrotro.android.authorized_redirector.dagger.AuthenticatedRedirectorModule_ProvideSingleUseTokenApiServiceFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideAuthenticatedRedirectAnalyticsFactory;
import com.galrotro.android.dayofevent.rally.RallyOrderStatusView;
import com.galrotro.android.dayofevent.rally.RallyOrderStatusView_MembersInjector;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideRallyOrderStatusViewAnalyticsFactory;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarSelectNotifierFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import com.galrotro.android.transfers.details.TransferDetailsViewModel;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
import com.galrotro.venue.commerce.android.di.application.SdkDummyVenueCommerceApplicationModule;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.data.CalendarStore;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule_ProvideCalendarFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkThemeModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory;
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;
import com.galrotro.android.ui.helper.ContextThemeWrapperHelper;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferUserView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.transaction.SdkTransactionsFragmentRouter;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkPicassoModule_ProvidePicasso$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.sebchlan.picassocompat.PicassoCompat;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity_MembersInjector;
import com.galrotro.android.dayofevent.chat.LiveChatBar_MembersInjector;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.payment.view.BillingAddressView_MembersInjector;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.ui.view.MarkdownTextViewLayout_MembersInjector;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout_MembersInjector;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import java.util.Set;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView;
import com.galrotro.android.dayofevent.history.TransactionsController;
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl;
import com.galrotro.android.dayofevent.history.TransactionsFragment;
import com.galrotro.android.dayofevent.history.TransactionsFragment_MembersInjector;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferTicketView_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferUserView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView_MembersInjector;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment_MembersInjector;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment_MembersInjector;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.TransferableTicketView;
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView;
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView_MembersInjector;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferManagerViewAnalyticsFactory;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView_MembersInjector;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory;
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment;
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment_MembersInjector;
import com.galrotro.android.dayofevent.plugin.DoEFeaturePlugin;
import com.galrotro.android.dayofevent.plugin.DoEFeaturePluginModule_ProvideNavigationDelegatesFactory;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersListenerFactory;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersNavigatorFactory;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.inject.TransfersModule_ProvidePayoutMethodControllerFactory;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent;
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent;
import com.galrotro.venue.commerce.android.di.application.SdkVenueCommerceFeatureModule_ProvideDoEFeaturePluginFactory;
import java.util.Collections;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment_MembersInjector;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment_MembersInjector;
import com.galrotro.android.phoneverification.PhoneVerificationFragment_MembersInjector;
import com.galrotro.android.sdk.ui.GalroTroFragment_MembersInjector;
import com.galrotro.android.transfers.details.TransferDetailsViewModel_AssistedFactory;
import com.galrotro.android.transfers.details.inject.TransferDetailsModule;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel_AssistedFactory;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationModule;
import com.galrotro.android.transfers.manager.TransferManagerViewModel_AssistedFactory;
import com.galrotro.android.transfers.manager.inject.TransferManagerModule;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel_AssistedFactory;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientModule;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel_AssistedFactory;
import com.galrotro.android.transfers.summary.inject.TransferSummaryModule;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardViewModel;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardViewModel_AssistedFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment$ViewModel_AssistedFactory;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment_MembersInjector;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory;
import com.galrotro.venue.commerce.android.di.application.SdkDummyVenueCommerceApplicationModule_ProvidesUserSessionInitializingControllerFactory;
import com.galrotro.venue.commerce.android.di.application.SdkDummyVenueCommerceApplicationModule_ProvidesVenueNextAvailabilityResponseMapperFactory;
import io.reactivex.Scheduler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment_MembersInjector;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetInteractor;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetControllerFactory;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetInteractorFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsService;

/**
 * Each scoped binding is held in a volatile Object field. The field starts as a MemoizedSentinel
 * and is replaced by the instance on first access. One component instance therefore yields at most
 * one object per scoped binding, even under concurrent calls.
 *
 * Dagger component for the SDK UI. Scoped bindings are created lazily and memoized with
 * double-checked locking on a {@link MemoizedSentinel}.
 *
 * Implements GalroTroSdkUiComponent by pulling most dependencies from the parent SdkComponent and
 * a few from three modules held as fields. Each inject helper sets members on an instance that
 * already exists and hands the same instance back.
 *
 * Implements GalroTroSdkUiComponent. Shared dependencies come from sdkComponent, and the transfer
 * analytics bindings come from sdkDummyAnalyticsModule. The nested *Impl classes are per-screen
 * subcomponents, and they read the same sdkComponent through the outer instance.
 *
 * Dagger component for the SDK UI layer. The six volatile Object fields start as a
 * MemoizedSentinel, and each is replaced by its real instance the first time its accessor runs.
 * That makes those bindings singletons for the life of this component.
 *
 * Dagger component for the SDK UI. Objects scoped to it are built at most once per instance, on
 * first request, and shared by every fragment component created beneath it.
 *
 * Component for the SDK UI layer; everything not built by its own modules is pulled from the
 * required SdkComponent.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * Every binding supplied by the SDK (context, logger, scheduler factories, stores, auth) is read
   * through this component. Each read is wrapped in Preconditions.checkNotNullFromComponent, so a
   * null from SdkComponent fails at injection time, not later inside a fragment.
   *
   * Parent component that supplies the shared services. Every value taken from it is wrapped in
   * checkNotNullFromComponent, so a null from it fails with a NullPointerException during
   * injection, not later in the fragment.
   *
   * Source of the logger, network status, schedulers and sensor updater; calls through it are
   * wrapped in checkNotNullFromComponent, so a null from it fails at injection time.
   */
  private final SdkComponent sdkComponent;

  /**
   * Used in two ways: myTicketsFeatureDelegate() caches the delegate it returns, while
   * injectEventTicketMsv asks it for the secure-entry feature on every view it injects, so whether
   * those views share one feature object is up to the module's own provider method.
   */
  private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

  /**
   * Read only by dayOfEventFeatureSwitch(). Because that accessor caches its result, the module's
   * provider runs at most once per successful build, and GenericListRowItemView is the only
   * consumer of the switch in this component.
   */
  private final SdkFeatureSwitchModule sdkFeatureSwitchModule;

  /**
   * Source of every analytics object here. Order status, event tickets, generic content, payout,
   * ticket sale, transfer cancel, carousel, transfer accept, contact support, prompt,
   * accept/decline and My Tickets analytics are cached in fields. The Rally order-status,
   * membership card, authenticated-redirect and transfer-manager-view analytics are requested from
   * it on every use, as are the four transfer ViewModel analytics reached through
   * SwitchingProvider ids 4, 5, 7 and 9.
   */
  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  /**
   * Provides the calendar router, the calendar select notifier and the calendar preferences, all
   * cached. It also provides the compat prompt client, which dayOfEventCompatPromptClient()
   * requests again on each call with two sdkComponent values.
   */
  private final SdkCompatModule sdkCompatModule;

  /**
   * Builds the calendar store and the calendar feature delegate. Only the store needs other
   * inputs: context, scheduler factory and crash reporter from sdkComponent, together with this
   * component's cached calendar preferences and calendar router.
   */
  private final SdkCalendarModule sdkCalendarModule;

  /**
   * Gives the help-center navigator through a plain method call, and the chat feature delegate
   * through its factory class. The delegate is requested separately for LiveChatBar, for the
   * contact-support fragment and for each navigator build, so those hold one shared delegate only
   * if the module returns one.
   */
  private final SdkDummyCxModule sdkDummyCxModule;

  /**
   * Read only while the event-tickets presenter is being built, for a user-session initializing
   * controller and an availability response mapper; each presenter build asks for both once.
   */
  private final SdkDummyVenueCommerceApplicationModule sdkDummyVenueCommerceApplicationModule;

  /**
   * Only source of the WeatherAttribution that weatherAttribution() caches; the event-tickets
   * presenter is its one reader.
   */
  private final SdkWidgetModule sdkWidgetModule;

  /**
   * Builds the day-of-event, transfer, transfer-accept and ticket-sale routers that
   * dayOfEventRouterContainer() bundles, and also the My Tickets router. The first four need
   * context from sdkComponent, and the day-of-event router also needs the OAuth client.
   */
  private final SdkRoutingModule sdkRoutingModule;

  /**
   * Provides the DayOfEventTracking that dayOfEventTracking() caches, so GenericListRowItemView,
   * GenericListFragment and EventTicketsFragment all hold one tracking object per component.
   */
  private final SdkDummyTrackingModule sdkDummyTrackingModule;

  // Scoped bindings are created lazily; a MemoizedSentinel marks a value not yet created.
  // Each memoized field holds a MemoizedSentinel until the first call, then the built instance,
  // and after that it never changes. It is volatile so that the unlocked first read sees a fully
  // published instance.
  /**
   * The three volatile fields start as a MemoizedSentinel and are replaced by the real object the
   * first time it is resolved, so every later caller gets that same object. Volatile lets other
   * threads see the replacement. Don't give them a null or real starting value, because the
   * sentinel is how the first use is told apart.
   *
   * Each scoped binding starts as a MemoizedSentinel and is swapped for the real value on first
   * use; volatile makes that write visible to threads that read the field without holding the
   * lock.
   */
  private volatile Object calendarRouter = new MemoizedSentinel();

  /**
   * Backs the public defaultPicasso() and is built only from sdkComponent.context(). Most
   * image-loading views here receive it, while MembershipCardHeaderView and
   * MyTicketsBuzzfeedCardView get sdkComponent.dayOfEventPicasso() instead and
   * TicketScreenshotFragment gets screenshotPicasso().
   */
  private volatile Object picassoCompat = new MemoizedSentinel();

  /**
   * Cached feature switch; it stays the sentinel until the first GenericListRowItemView is
   * injected.
   */
  private volatile Object dayOfEventFeatureSwitch = new MemoizedSentinel();

  /**
   * Cached tracking object shared by the three injectors that ask for it, even when they run
   * through different fragment components.
   */
  private volatile Object dayOfEventTracking = new MemoizedSentinel();

  /**
   * Kept at the outer level, so every BaseOrderStatusDetailsDialogFragment gets the same analytics
   * even when it is injected through separate fragment components.
   */
  private volatile Object orderStatusAnalytics = new MemoizedSentinel();

  /**
   * Cached day-of-event router; only dayOfEventRouterContainer() reads it.
   */
  private volatile Object dayOfEventRouter = new MemoizedSentinel();

  /**
   * Cached transfer router; like the other three routers, only the container accessor reads it.
   */
  private volatile Object transferRouter = new MemoizedSentinel();

  /**
   * Cached transfer-accept router, one per outer component.
   */
  private volatile Object transferAcceptRouter = new MemoizedSentinel();

  /**
   * Cached ticket-sale router, one per outer component.
   */
  private volatile Object ticketSaleRouter = new MemoizedSentinel();

  /**
   * Cached container of the four routers. Every fragment component's navigator is built from this
   * same container.
   */
  private volatile Object dayOfEventRouterContainer = new MemoizedSentinel();

  /**
   * One notifier object, shared by CalendarPickerFragment and EventTicketsFragment whichever
   * fragment component injects them.
   */
  private volatile Object calendarSelectNotifier = new MemoizedSentinel();

  // Scoped instances, built lazily; each holds a MemoizedSentinel until first use.
  private volatile Object eventTicketsAnalytics = new MemoizedSentinel();

  /**
   * Cached generic-content analytics. Building it first builds or reads eventTicketsAnalytics,
   * which the module takes as input.
   */
  private volatile Object genericContentAnalytics = new MemoizedSentinel();

  /**
   * One payout analytics object for the bank-entry, info-entry, payout method and payout select
   * fragments.
   */
  private volatile Object payoutMethodUiAnalytics = new MemoizedSentinel();

  /**
   * Shared by TicketSaleFragment and EventTicketsFragment, so both hold one ticket-sale analytics
   * object.
   */
  private volatile Object ticketSaleAnalytics = new MemoizedSentinel();

  /**
   * Filled from the module's provideTransferDeclineAnalytics method. Its sole reader is the
   * event-tickets transfer-sell controller.
   */
  private volatile Object transferCancelAnalytics = new MemoizedSentinel();

  /**
   * Cached weather attribution for the event-tickets presenter.
   */
  private volatile Object weatherAttribution = new MemoizedSentinel();

  /**
   * One preferences object used in three places: as input to calendarStore(), by each calendar
   * integration presenter, and injected straight into EventTicketsFragment.
   */
  private volatile Object calendarPreferences = new MemoizedSentinel();

  /**
   * Cached calendar store; the calendar integration presenter is its only reader.
   */
  private volatile Object calendarStore = new MemoizedSentinel();

  /**
   * Cached feature delegate, read only by the calendar integration presenter.
   */
  private volatile Object calendarFeatureDelegate = new MemoizedSentinel();

  /**
   * Cached carousel analytics for TicketsCarouselFragment.
   */
  private volatile Object ticketsCarouselAnalytics = new MemoizedSentinel();

  // Scoped instances start as a sentinel and are replaced on first use.
  private volatile Object transferAcceptAnalytics = new MemoizedSentinel();

  /**
   * Cached analytics for ContactSupportSelectMethodFragment, built by the module's
   * provideContactSupportAnalytics.
   */
  private volatile Object supportSelectContactMethodAnalytics = new MemoizedSentinel();

  /**
   * Cached analytics fed to each My Tickets prompt controller.
   */
  private volatile Object myTicketsPromptControllerAnalytics = new MemoizedSentinel();

  /**
   * Cached analytics fed to each My Tickets transfer-accept controller.
   */
  private volatile Object transferAcceptDeclineAnalytics = new MemoizedSentinel();

  /**
   * Holds a SwitchingProvider with id 7 once transferInitiationAnalyticsProvider() first runs. The
   * provider caches nothing, so each get() asks the module again.
   */
  private volatile Provider<TransferInitiationViewModel.TransferInitiationAnalytics> provideTransferInitiationAnalyticsProvider;

  /**
   * SwitchingProvider id 3; each get() reads sdkComponent.coreGalroTroApi() again and null-checks
   * it.
   */
  private volatile Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  /**
   * SwitchingProvider id 8, which reads sdkComponent.contactsDatabase() on every get().
   */
  private volatile Provider<ContactsDatabase> contactsDatabaseProvider;

  /**
   * SwitchingProvider id 6. Unlike the other ids, its get() goes through the cached
   * transfersRepository(), so every get() returns the same repository.
   */
  private volatile Provider<TransfersRepository> transfersRepositoryProvider;

  /**
   * Cached My Tickets analytics for MyTicketsBuzzfeedFragment.
   */
  private volatile Object myTicketsAnalytics = new MemoizedSentinel();

  /**
   * Cached My Tickets router; it needs nothing from sdkComponent.
   */
  private volatile Object myTicketsRouter = new MemoizedSentinel();

  /**
   * Cached My Tickets feature delegate.
   */
  private volatile Object myTicketsFeatureDelegate = new MemoizedSentinel();

  /**
   * Cached repository behind SwitchingProvider id 6, shared by the transfer initiation and
   * transfer summary ViewModel factories.
   */
  private volatile Object transfersRepository = new MemoizedSentinel();

  /**
   * SwitchingProvider id 2, which reads sdkComponent.rxSchedulerFactory2() on each get(). The same
   * provider object goes to five ViewModel factories.
   */
  private volatile Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  /**
   * SwitchingProvider id 0 of this outer class, which means SupportInfoApi. The fragment-level
   * SwitchingProvider uses 0 for TransfersListener instead.
   */
  private volatile Provider<SupportInfoApi> supportInfoApiProvider;

  /**
   * SwitchingProvider id 4; each get() calls the module's transfer details analytics method again.
   */
  private volatile Provider<TransferDetailsViewModel.TransferDetailsAnalytics> provideTransferDetailsAnalyticsProvider;

  /**
   * SwitchingProvider id 1, which reads sdkComponent.membershipCardsRepository() on each get().
   */
  private volatile Provider<MembershipCardsRepository> membershipCardsRepositoryProvider;

  /**
   * SwitchingProvider id 9, for transfer summary analytics.
   */
  private volatile Provider<TransferSummaryViewModel.TransferSummaryAnalytics> provideTransferSummaryAnalyticsProvider;

  /**
   * SwitchingProvider id 5, for transfer manager analytics.
   */
  private volatile Provider<TransferManagerViewModel.TransferManagerAnalytics> provideTransferManagerAnalyticsProvider;

  /**
   * SwitchingProvider id 10; each get() reads and null-checks sdkComponent.logger().
   */
  private volatile Provider<Logger> loggerProvider;

  /**
   * Only stores references and builds nothing, so creating a component touches no module or
   * sdkComponent method, and a null or failing binding shows up on first use instead.
   * Builder.build() is the only caller and passes modules it has just created.
   */
  private DaggerGalroTroSdkUiComponent(SdkCalendarModule sdkCalendarModule,
      SdkCompatModule sdkCompatModule, SdkDummyAnalyticsModule sdkDummyAnalyticsModule,
      SdkDummyCxModule sdkDummyCxModule, SdkDummyTrackingModule sdkDummyTrackingModule,
      SdkDummyVenueCommerceApplicationModule sdkDummyVenueCommerceApplicationModule,
      SdkFeatureSwitchModule sdkFeatureSwitchModule,
      SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule,
      SdkRoutingModule sdkRoutingModule, SdkWidgetModule sdkWidgetModule,
      SdkComponent sdkComponent) {

    this.sdkComponent = sdkComponent;
    this.sdkCompatModule = sdkCompatModule;
    this.sdkMyTicketsFeatureDelegateModule = sdkMyTicketsFeatureDelegateModule;
    this.sdkFeatureSwitchModule = sdkFeatureSwitchModule;
    this.sdkDummyTrackingModule = sdkDummyTrackingModule;
    this.sdkDummyCxModule = sdkDummyCxModule;
    this.sdkDummyAnalyticsModule = sdkDummyAnalyticsModule;
    this.sdkRoutingModule = sdkRoutingModule;
    this.sdkDummyVenueCommerceApplicationModule = sdkDummyVenueCommerceApplicationModule;
    this.sdkWidgetModule = sdkWidgetModule;
    this.sdkCalendarModule = sdkCalendarModule;

  }

  /**
   * Each call returns a new Builder with no SdkComponent set. Calling build() on it before
   * sdkComponent(...) throws IllegalStateException from checkBuilderRequirement.
   */
  public static GalroTroSdkUiComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Returns the single CalendarRouter for this component. Worked case: threads A and B both read
   * the sentinel S. A wins the lock on S, re-reads the field, builds router R and stores it. B
   * then locks S, re-reads the field, finds R, skips the build and returns R. Later callers see R
   * on the first, unlocked read and never lock. The lock is the sentinel object itself, so
   * unrelated bindings never block each other.
   */
  private CalendarRouter calendarRouter() {
    Object local = calendarRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarRouter;
        if (local instanceof MemoizedSentinel) {
          // The module call runs inside the lock. If it throws, the field keeps the sentinel and
          // the next call tries again.
          local = SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory.provideCalendarRouter$sdk_release(sdkCompatModule);
          // reentrantCheck returns local while the field still holds the sentinel. If a recursive
          // call during construction had already stored a different object, it throws
          // IllegalStateException instead of keeping two routers.
          calendarRouter = DoubleCheck.reentrantCheck(calendarRouter, local);
        }
      }
    }
    return (CalendarRouter) local;
  }

  /**
   * Needs no sdkComponent value; GenericListRowItemView injection is the only path that reads it.
   */
  private DayOfEventFeatureSwitch dayOfEventFeatureSwitch() {
    Object local = dayOfEventFeatureSwitch;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventFeatureSwitch;
        if (local instanceof MemoizedSentinel) {
          local = SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory.provideDayOfEventFeatureSwitch$sdk_release(sdkFeatureSwitchModule);
          dayOfEventFeatureSwitch = DoubleCheck.reentrantCheck(dayOfEventFeatureSwitch, local);
        }
      }
    }
    return (DayOfEventFeatureSwitch) local;
  }

  /**
   * The tracking object needs nothing from sdkComponent; three injectors share the one instance
   * built here.
   */
  private DayOfEventTracking dayOfEventTracking() {
    Object local = dayOfEventTracking;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventTracking;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory.provideDummyDayOfEventTracking(sdkDummyTrackingModule);
          dayOfEventTracking = DoubleCheck.reentrantCheck(dayOfEventTracking, local);
        }
      }
    }
    return (DayOfEventTracking) local;
  }

  /**
   * Built lazily on the first BaseOrderStatusDetailsDialogFragment injection, with no sdkComponent
   * input.
   */
  private OrderStatusAnalytics orderStatusAnalytics() {
    Object local = orderStatusAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = orderStatusAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory.provideOrderStatusAnalytics$sdk_release(sdkDummyAnalyticsModule);
          orderStatusAnalytics = DoubleCheck.reentrantCheck(orderStatusAnalytics, local);
        }
      }
    }
    return (OrderStatusAnalytics) local;
  }

  /**
   * Needs context and OAuth client, both fetched and null-checked inside the lock from left to
   * right. A null context therefore fails before the OAuth client is even requested, and the field
   * stays the sentinel.
   */
  private DayOfEventRouter dayOfEventRouter() {
    Object local = dayOfEventRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory.provideDayOfEventRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()), Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
          dayOfEventRouter = DoubleCheck.reentrantCheck(dayOfEventRouter, local);
        }
      }
    }
    return (DayOfEventRouter) local;
  }

  /**
   * Built from context alone; as with the other routers, only dayOfEventRouterContainer() calls
   * it.
   */
  private TransferRouter transferRouter() {
    Object local = transferRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory.provideTransferRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          transferRouter = DoubleCheck.reentrantCheck(transferRouter, local);
        }
      }
    }
    return (TransferRouter) local;
  }

  /**
   * Context is the only sdkComponent input, read again only if this field is still the sentinel.
   */
  private TransferAcceptRouter transferAcceptRouter() {
    Object local = transferAcceptRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferAcceptRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory.provideTransferAcceptRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          transferAcceptRouter = DoubleCheck.reentrantCheck(transferAcceptRouter, local);
        }
      }
    }
    return (TransferAcceptRouter) local;
  }

  /**
   * Same shape as the transfer routers: one context read, then the module's provider, cached on
   * success.
   */
  private TicketSaleRouter ticketSaleRouter() {
    Object local = ticketSaleRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ticketSaleRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory.provideTicketSaleRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          ticketSaleRouter = DoubleCheck.reentrantCheck(ticketSaleRouter, local);
        }
      }
    }
    return (TicketSaleRouter) local;
  }

  /**
   * Holds its own lock while calling the four router accessors, each of which locks its own
   * sentinel. First call with nothing cached: lock the container sentinel, build the day-of-event,
   * transfer, transfer-accept and ticket-sale routers in that order, then build the container. The
   * routers are cached in their own fields, so the container holds the same instances a later call
   * would return. None of the four accessors calls back into this one, so the locks nest in one
   * direction only.
   */
  private DayOfEventRouterContainer dayOfEventRouterContainer() {
    Object local = dayOfEventRouterContainer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouterContainer;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory.provideDayOfEventRouterContainer$sdk_release(sdkRoutingModule, dayOfEventRouter(), transferRouter(), transferAcceptRouter(), ticketSaleRouter());
          dayOfEventRouterContainer = DoubleCheck.reentrantCheck(dayOfEventRouterContainer, local);
        }
      }
    }
    return (DayOfEventRouterContainer) local;
  }

  /**
   * Cached notifier with no sdkComponent input; the calendar-picker and event-tickets fragments
   * both get this instance.
   */
  private CalendarSelectNotifier calendarSelectNotifier() {
    Object local = calendarSelectNotifier;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarSelectNotifier;
        if (local instanceof MemoizedSentinel) {
          local = SdkCompatModule_ProvideCalendarSelectNotifierFactory.provideCalendarSelectNotifier(sdkCompatModule);
          calendarSelectNotifier = DoubleCheck.reentrantCheck(calendarSelectNotifier, local);
        }
      }
    }
    return (CalendarSelectNotifier) local;
  }

  /**
   * Cached analytics with three readers: genericContentAnalytics(), the event-tickets presenter
   * and EventTicketsFragment, so all three share it.
   */
  private EventTicketsAnalytics eventTicketsAnalytics() {
    Object local = eventTicketsAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory.provideEventTicketAnalytics$sdk_release(sdkDummyAnalyticsModule);
          eventTicketsAnalytics = DoubleCheck.reentrantCheck(eventTicketsAnalytics, local);
        }
      }
    }
    return (EventTicketsAnalytics) local;
  }

  /**
   * Calls eventTicketsAnalytics() while holding this lock. If that call throws, neither field
   * changes and both are tried again on the next call.
   */
  private GenericContentAnalytics genericContentAnalytics() {
    Object local = genericContentAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = genericContentAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory.provideGenericContentAnalytics$sdk_release(sdkDummyAnalyticsModule, eventTicketsAnalytics());
          genericContentAnalytics = DoubleCheck.reentrantCheck(genericContentAnalytics, local);
        }
      }
    }
    return (GenericContentAnalytics) local;
  }

  /**
   * Built by the module method providePayoutMethodAnalyticsTwo and shared by the four payout
   * fragments.
   */
  private PayoutMethodUiAnalytics payoutMethodUiAnalytics() {
    Object local = payoutMethodUiAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = payoutMethodUiAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory.providePayoutMethodAnalyticsTwo$sdk_release(sdkDummyAnalyticsModule);
          payoutMethodUiAnalytics = DoubleCheck.reentrantCheck(payoutMethodUiAnalytics, local);
        }
      }
    }
    return (PayoutMethodUiAnalytics) local;
  }

  /**
   * Not cached: every call makes a new ContextThemeWrapperHelper.Impl around the theme from the
   * static SdkThemeModule.Companion.providesTheme(), so each fragment injected gets its own
   * helper. Seven injectors use it, including the nested event-tickets, My Tickets and
   * transfer-accept ones through the outer reference.
   */
  private ContextThemeWrapperHelper.Impl impl() {
    return new ContextThemeWrapperHelper.Impl(SdkThemeModule.Companion.providesTheme());
  }

  /**
   * Cached, with no sdkComponent input; TicketSaleFragment and EventTicketsFragment are its
   * readers.
   */
  private TicketSaleAnalytics ticketSaleAnalytics() {
    Object local = ticketSaleAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ticketSaleAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory.provideTicketSaleAnalytics$sdk_release(sdkDummyAnalyticsModule);
          ticketSaleAnalytics = DoubleCheck.reentrantCheck(ticketSaleAnalytics, local);
        }
      }
    }
    return (TicketSaleAnalytics) local;
  }

  /**
   * Calls the module method named provideTransferDeclineAnalytics, and the result is used as
   * TransferCancelAnalytics by the transfer-sell controller.
   */
  private TransferCancelAnalytics transferCancelAnalytics() {
    Object local = transferCancelAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferCancelAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory.provideTransferDeclineAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferCancelAnalytics = DoubleCheck.reentrantCheck(transferCancelAnalytics, local);
        }
      }
    }
    return (TransferCancelAnalytics) local;
  }

  /**
   * Cached; it is requested once per event-tickets presenter build, so all those presenters share
   * it.
   */
  private WeatherAttribution weatherAttribution() {
    Object local = weatherAttribution;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = weatherAttribution;
        if (local instanceof MemoizedSentinel) {
          local = SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory.provideWeatherAttribution$sdk_release(sdkWidgetModule);
          weatherAttribution = DoubleCheck.reentrantCheck(weatherAttribution, local);
        }
      }
    }
    return (WeatherAttribution) local;
  }

  /**
   * Cached. It is first built by whichever comes first: the calendar store, a calendar integration
   * presenter or an EventTicketsFragment injection.
   */
  private CalendarPreferences calendarPreferences() {
    Object local = calendarPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarPreferences;
        if (local instanceof MemoizedSentinel) {
          local = SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory.provideCalendarPreferences$sdk_release(sdkCompatModule);
          calendarPreferences = DoubleCheck.reentrantCheck(calendarPreferences, local);
        }
      }
    }
    return (CalendarPreferences) local;
  }

  /**
   * Arguments are evaluated left to right under this lock: context, scheduler factory,
   * calendarPreferences(), crash reporter, calendarRouter(). Example: if crashReporter() returns
   * null, the preferences are already cached and stay cached, the router is never requested, and
   * the store field stays the sentinel for a retry.
   */
  private CalendarStore calendarStore() {
    Object local = calendarStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarStore;
        if (local instanceof MemoizedSentinel) {
          local = SdkCalendarModule_ProvideCalendarStore$sdk_releaseFactory.provideCalendarStore$sdk_release(sdkCalendarModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), calendarPreferences(), Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()), calendarRouter());
          calendarStore = DoubleCheck.reentrantCheck(calendarStore, local);
        }
      }
    }
    return (CalendarStore) local;
  }

  /**
   * Cached; only the calendar integration presenter reads it.
   */
  private CalendarFeatureDelegate calendarFeatureDelegate() {
    Object local = calendarFeatureDelegate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = calendarFeatureDelegate;
        if (local instanceof MemoizedSentinel) {
          local = SdkCalendarModule_ProvideCalendarFeatureDelegateFactory.provideCalendarFeatureDelegate(sdkCalendarModule);
          calendarFeatureDelegate = DoubleCheck.reentrantCheck(calendarFeatureDelegate, local);
        }
      }
    }
    return (CalendarFeatureDelegate) local;
  }

  /**
   * Cached carousel analytics with no sdkComponent input.
   */
  private TicketsCarouselAnalytics ticketsCarouselAnalytics() {
    Object local = ticketsCarouselAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ticketsCarouselAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory.provideTicketsCarouselAnalytics$sdk_release(sdkDummyAnalyticsModule);
          ticketsCarouselAnalytics = DoubleCheck.reentrantCheck(ticketsCarouselAnalytics, local);
        }
      }
    }
    return (TicketsCarouselAnalytics) local;
  }

  /**
   * Cached; only TransferAcceptFragment reads it.
   */
  private TransferAcceptAnalytics transferAcceptAnalytics() {
    Object local = transferAcceptAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferAcceptAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory.provideTransferAcceptAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferAcceptAnalytics = DoubleCheck.reentrantCheck(transferAcceptAnalytics, local);
        }
      }
    }
    return (TransferAcceptAnalytics) local;
  }

  /**
   * Lazily creates an outer SwitchingProvider(0) without locking. Two racing threads may each
   * create one, and the last write wins. A provider holds nothing but its id, so either returns
   * the same kind of result. The raw Provider cast is what lets the typed local go into the field.
   * Its only caller is the contact-support ViewModel factory, which reaches this outer method, so
   * id 0 here means SupportInfoApi.
   */
  private Provider<SupportInfoApi> supportInfoApiProvider() {
    Provider<SupportInfoApi> local = supportInfoApiProvider;
    if (local == null) {
      local = new SwitchingProvider<>(0);
      supportInfoApiProvider = (Provider) local;
    }
    return local;
  }

  /**
   * Built by the module's provideContactSupportAnalytics and cached.
   */
  private SupportSelectContactMethodAnalytics supportSelectContactMethodAnalytics() {
    Object local = supportSelectContactMethodAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = supportSelectContactMethodAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory.provideContactSupportAnalytics$sdk_release(sdkDummyAnalyticsModule);
          supportSelectContactMethodAnalytics = DoubleCheck.reentrantCheck(supportSelectContactMethodAnalytics, local);
        }
      }
    }
    return (SupportSelectContactMethodAnalytics) local;
  }

  /**
   * Same unlocked lazy creation, with id 1; only the membership card ViewModel factory uses this
   * provider.
   */
  private Provider<MembershipCardsRepository> membershipCardsRepositoryProvider() {
    Provider<MembershipCardsRepository> local = membershipCardsRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      membershipCardsRepositoryProvider = (Provider) local;
    }
    return local;
  }

  /**
   * Id 2. One provider object is shared by the details, initiation, recipient, summary and
   * membership card factories. It caches nothing, so each get() asks sdkComponent again.
   */
  private Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider() {
    Provider<RxSchedulerFactory2> local = rxSchedulerFactory2Provider;
    if (local == null) {
      local = new SwitchingProvider<>(2);
      rxSchedulerFactory2Provider = (Provider) local;
    }
    return local;
  }

  /**
   * Cached analytics read only by myTicketsPromptController().
   */
  private MyTicketsPromptControllerAnalytics myTicketsPromptControllerAnalytics() {
    Object local = myTicketsPromptControllerAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsPromptControllerAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory.provideMyTicketsPromptControllerAnalytics$sdk_release(sdkDummyAnalyticsModule);
          myTicketsPromptControllerAnalytics = DoubleCheck.reentrantCheck(myTicketsPromptControllerAnalytics, local);
        }
      }
    }
    return (MyTicketsPromptControllerAnalytics) local;
  }

  /**
   * Not cached: a new client is requested from the module on each call, with the scheduler factory
   * and API client read again. Its only caller is myTicketsPromptController(), which is cached per
   * My Tickets component, so each such component asks once.
   */
  private DayOfEventCompatPromptClient dayOfEventCompatPromptClient() {
    return SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory.provideDayOfEventCompatPromptClient$sdk_release(sdkCompatModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()));
  }

  /**
   * Cached; only the My Tickets transfer-accept controller reads it.
   */
  private TransferAcceptDeclineAnalytics transferAcceptDeclineAnalytics() {
    Object local = transferAcceptDeclineAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferAcceptDeclineAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory.provideTransferAcceptDeclineAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferAcceptDeclineAnalytics = DoubleCheck.reentrantCheck(transferAcceptDeclineAnalytics, local);
        }
      }
    }
    return (TransferAcceptDeclineAnalytics) local;
  }

  // Scoped bindings are created once, using double-checked locking on the sentinel.
  private MyTicketsAnalytics myTicketsAnalytics() {
    // Cached analytics, read only when MyTicketsBuzzfeedFragment is injected and shared across
    // every My Tickets component.
    Object local = myTicketsAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory.provideMyTicketsAnalytics$sdk_release(sdkDummyAnalyticsModule);
          myTicketsAnalytics = DoubleCheck.reentrantCheck(myTicketsAnalytics, local);
        }
      }
    }
    return (MyTicketsAnalytics) local;
  }

  /**
   * Cached router with no sdkComponent input, read only by MyTicketsBuzzfeedFragment injection.
   */
  private MyTicketsRouter myTicketsRouter() {
    Object local = myTicketsRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory.provideMyTicketsRouter$sdk_release(sdkRoutingModule);
          myTicketsRouter = DoubleCheck.reentrantCheck(myTicketsRouter, local);
        }
      }
    }
    return (MyTicketsRouter) local;
  }

  /**
   * Cached delegate from the My Tickets feature module, shared by every MyTicketsBuzzfeedFragment
   * injected.
   */
  private MyTicketsFeatureDelegate myTicketsFeatureDelegate() {
    Object local = myTicketsFeatureDelegate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsFeatureDelegate;
        if (local instanceof MemoizedSentinel) {
          local = SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory.provideMyTicketsFeatureDelegate(sdkMyTicketsFeatureDelegateModule);
          myTicketsFeatureDelegate = DoubleCheck.reentrantCheck(myTicketsFeatureDelegate, local);
        }
      }
    }
    return (MyTicketsFeatureDelegate) local;
  }

  /**
   * Id 3. This variant keeps the local as Object and casts on the way out, but otherwise matches
   * the other lazy provider accessors. Used by the transfer details and recipient factories.
   */
  private Provider<CoreGalroTroApi> coreGalroTroApiProvider() {
    Object local = coreGalroTroApiProvider;
    if (local == null) {
      local = new SwitchingProvider<>(3);
      coreGalroTroApiProvider = (Provider<CoreGalroTroApi>) local;
    }
    return (Provider<CoreGalroTroApi>) local;
  }

  /**
   * Id 4, used only by the transfer details factory. Each get() calls the module's
   * provideTransferDetailsAnalytics again.
   */
  private Provider<TransferDetailsViewModel.TransferDetailsAnalytics> transferDetailsAnalyticsProvider() {
    Object local = provideTransferDetailsAnalyticsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(4);
      provideTransferDetailsAnalyticsProvider = (Provider<TransferDetailsViewModel.TransferDetailsAnalytics>) local;
    }
    return (Provider<TransferDetailsViewModel.TransferDetailsAnalytics>) local;
  }

  /**
   * Id 5, used only by the transfer manager factory.
   */
  private Provider<TransferManagerViewModel.TransferManagerAnalytics> transferManagerAnalyticsProvider() {
    Object local = provideTransferManagerAnalyticsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(5);
      provideTransferManagerAnalyticsProvider = (Provider<TransferManagerViewModel.TransferManagerAnalytics>) local;
    }
    return (Provider<TransferManagerViewModel.TransferManagerAnalytics>) local;
  }

  /**
   * Cached repository built from the regular API client and sdkApi. SwitchingProvider id 6 calls
   * this accessor, so initiation and summary ViewModels receive this one repository through their
   * providers.
   */
  private TransfersRepository transfersRepository() {
    Object local = transfersRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transfersRepository;
        if (local instanceof MemoizedSentinel) {
          // checkNotNullFromComponent throws if sdkComponent returns null for coreGalroTroApi() or
          // sdkApi(). The repository is then not stored, so the field stays the sentinel and a
          // later call retries.
          local = SdkTransferInitiationModule_TransfersRepositoryFactory.transfersRepository(Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.sdkApi()));
          transfersRepository = DoubleCheck.reentrantCheck(transfersRepository, local);
        }
      }
    }
    return (TransfersRepository) local;
  }

  /**
   * Id 6; it passes through the cached repository above instead of building one per get().
   */
  private Provider<TransfersRepository> transfersRepositoryProvider() {
    Object local = transfersRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(6);
      transfersRepositoryProvider = (Provider<TransfersRepository>) local;
    }
    return (Provider<TransfersRepository>) local;
  }

  /**
   * Id 7, used only by the transfer initiation factory.
   */
  private Provider<TransferInitiationViewModel.TransferInitiationAnalytics> transferInitiationAnalyticsProvider() {
    Object local = provideTransferInitiationAnalyticsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(7);
      provideTransferInitiationAnalyticsProvider = (Provider<TransferInitiationViewModel.TransferInitiationAnalytics>) local;
    }
    return (Provider<TransferInitiationViewModel.TransferInitiationAnalytics>) local;
  }

  /**
   * Id 8, used only by the transfer recipient factory.
   */
  private Provider<ContactsDatabase> contactsDatabaseProvider() {
    Object local = contactsDatabaseProvider;
    if (local == null) {
      local = new SwitchingProvider<>(8);
      contactsDatabaseProvider = (Provider<ContactsDatabase>) local;
    }
    return (Provider<ContactsDatabase>) local;
  }

  /**
   * Id 9, used only by the transfer summary factory.
   */
  private Provider<TransferSummaryViewModel.TransferSummaryAnalytics> transferSummaryAnalyticsProvider() {
    Object local = provideTransferSummaryAnalyticsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(9);
      provideTransferSummaryAnalyticsProvider = (Provider<TransferSummaryViewModel.TransferSummaryAnalytics>) local;
    }
    return (Provider<TransferSummaryViewModel.TransferSummaryAnalytics>) local;
  }

  /**
   * Id 10, used only by the transfer summary factory, whose ViewModels read the logger through it.
   */
  private Provider<Logger> loggerProvider() {
    Object local = loggerProvider;
    if (local == null) {
      local = new SwitchingProvider<>(10);
      loggerProvider = (Provider<Logger>) local;
    }
    return (Provider<Logger>) local;
  }

  /**
   * Not cached: each TransactionsFragment injection gets a new router around the OAuth client,
   * which is read and null-checked each time.
   */
  private SdkTransactionsFragmentRouter sdkTransactionsFragmentRouter() {
    return new SdkTransactionsFragmentRouter(Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
  }

  /**
   * Public entry point. It discards the returned instance, which is the same object that was
   * passed in.
   */
  @Override
  public void inject(RallyOrderStatusView view) {
    injectRallyOrderStatusView(view);
  }

  /**
   * The analytics come from the module on each injection rather than from a cached field, and no
   * sdkComponent value is read.
   */
  private RallyOrderStatusView injectRallyOrderStatusView(RallyOrderStatusView instance) {
    RallyOrderStatusView_MembersInjector.injectActionTracker(instance, SdkDummyAnalyticsModule_ProvideRallyOrderStatusViewAnalyticsFactory.provideRallyOrderStatusViewAnalytics(sdkDummyAnalyticsModule));
    return instance;
  }

  /**
   * Only the logger is set; a null logger from sdkComponent throws before the field is touched.
   */
  @Override
  public void inject(BillingAddressView instance) {
    injectBillingAddressView(instance);
  }

  /**
   * Sets the cached Picasso, which may build it on first use, then the parent's resources helper.
   */
  @Override
  public void inject(BrandToolbarHeaderView instance) {
    injectBrandToolbarHeaderView(instance);
  }

  /**
   * Delegates to the helper, which sets the first scheduler factory, the auth controller and the
   * shared calendar router.
   */
  @Override
  public void inject(CalendarCustomRoutingActivity instance) {
    injectCalendarCustomRoutingActivity(instance);
  }

  /**
   * Passes sdkComponent.dayOfEventPicasso() through after a null check. This component does not
   * cache it, unlike defaultPicasso().
   */
  @Override
  public PicassoCompat dayOfEventPicasso() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso());
  }

  /**
   * Passes the parent's second scheduler factory through, null-checked on every call.
   */
  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2());
  }

  /**
   * Returns sdkComponent.widgetImageCache() unchanged after the null check.
   */
  @Override
  public WidgetsImagePrefetcher widgetImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.widgetImageCache());
  }

  /**
   * Returns sdkComponent.headerImageCache() unchanged after the null check.
   */
  @Override
  public HeaderImagePrefetcher headerImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.headerImageCache());
  }

  /**
   * Sets the base worker logger and five worker fields through the helper below.
   */
  @Override
  public void inject(MyTicketsFetchWorker instance) {
    injectMyTicketsFetchWorker(instance);
  }

  /**
   * Sets the base worker logger and the event tickets repository.
   */
  @Override
  public void inject(EventTicketsFetchWorker instance) {
    injectEventTicketsFetchWorker(instance);
  }

  /**
   * Sets the base worker logger and the membership cards repository.
   */
  @Override
  public void inject(MembershipCardsFetchWorker instance) {
    injectMembershipCardsFetchWorker(instance);
  }

  /**
   * Public and cached in picassoCompat, so external callers and the many view injectors here share
   * one object. Example: if a BrandToolbarHeaderView is injected first, it builds the object from
   * context; a ViewHolderHistory injected later reads the non-sentinel field and returns without
   * locking. If context() is null, the NullPointerException leaves the field unset and the next
   * caller retries.
   */
  @Override
  public PicassoCompat defaultPicasso() {
    Object local = picassoCompat;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = picassoCompat;
        if (local instanceof MemoizedSentinel) {
          local = SdkPicassoModule_ProvidePicasso$sdk_releaseFactory.providePicasso$sdk_release(Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          picassoCompat = DoubleCheck.reentrantCheck(picassoCompat, local);
        }
      }
    }
    return (PicassoCompat) local;
  }

  /**
   * Sets barcode loader, secure-entry feature and crash reporter through the helper below.
   */
  @Override
  public void inject(EventTicketMsv instance) {
    injectEventTicketMsv(instance);
  }

  @Override
  public void inject(EventTicketsLargeCardBackgroundView instance) {
    injectEventTicketsLargeCardBackgroundView(instance);
  }

  @Override
  public void inject(EventTicketsLargeCardTextView instance) {
    injectEventTicketsLargeCardTextView(instance);
  }

  @Override
  public void inject(EventTicketsImageBackgroundView instance) {
    injectEventTicketsImageBackgroundView(instance);
  }

  @Override
  public void inject(EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
    injectEventTicketsImageBackgroundCustomTicketsParallaxView(instance);
  }

  @Override
  public void inject(EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
    injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(instance);
  }

  @Override
  public void inject(EventTicketsBackgroundCustomTicketsView instance) {
    injectEventTicketsBackgroundCustomTicketsView(instance);
  }

  /**
   * The banner gets only the cached Picasso.
   */
  @Override
  public void inject(GenericListBannerView instance) {
    injectGenericListBannerView(instance);
  }

  /**
   * The row item gets four fields, three of them cached here.
   */
  @Override
  public void inject(GenericListRowItemView instance) {
    injectGenericListRowItemView(instance);
  }

  /**
   * Pass-through of sdkComponent.getMarketplaceController(). TicketSaleFragment and the
   * event-tickets presenter call that same sdkComponent method directly, not this one.
   */
  @Override
  public MarketplaceController getMarketplaceController() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.getMarketplaceController());
  }

  /**
   * Pass-through, null-checked on every call.
   */
  @Override
  public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.getListOnGalroTroAnalytics());
  }

  /**
   * Sets the chat delegate and the second scheduler factory.
   */
  @Override
  public void inject(LiveChatBar instance) {
    injectLiveChatBar(instance);
  }

  @Override
  public void inject(MapWidgetLyftView instance) {
    injectMapWidgetLyftView(instance);
  }

  @Override
  public void inject(MarkdownTextViewLayout instance) {
    injectMarkdownTextViewLayout(instance);
  }

  @Override
  public void inject(MembershipCardHeaderView instance) {
    injectMembershipCardHeaderView(instance);
  }

  @Override
  public void inject(MembershipCardBottomSheetFragment instance) {
    injectMembershipCardBottomSheetFragment(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedCardView instance) {
    injectMyTicketsBuzzfeedCardView(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedEventTicketsPointerFeaturedView instance) {
    injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView instance) {
    injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
    injectMyTicketsBuzzfeedEventTicketsPointerCompactView(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedPromptNormalView instance) {
    injectMyTicketsBuzzfeedPromptNormalView(instance);
  }

  @Override
  public void inject(MyTicketsBuzzfeedTransferIncomingNormalView instance) {
    injectMyTicketsBuzzfeedTransferIncomingNormalView(instance);
  }

  /**
   * Returns a new builder each time. Each fragment component it builds has its own navigator,
   * custom-tabs controller, brightness helper, location client and transfer providers, while the
   * objects cached in this outer component are shared by all of them.
   */
  @Override
  public GalroTroFragmentComponent.Builder galroTroFragmentComponentBuilder() {
    return new GalroTroFragmentComponentBuilder();
  }

  @Override
  public void inject(GalroTroTextInputLayout instance) {
    injectGalroTroTextInputLayout(instance);
  }

  @Override
  public void inject(ViewHolderTicketGroup instance) {
    injectViewHolderTicketGroup(instance);
  }

  @Override
  public void inject(ViewHolderHistory instance) {
    injectViewHolderHistory(instance);
  }

  @Override
  public void inject(TransferRecipientItemView instance) {
    injectTransferRecipientItemView(instance);
  }

  @Override
  public void inject(TransferSuggestionViewHolder instance) {
    injectTransferSuggestionViewHolder(instance);
  }

  @Override
  public void inject(TransferTicketView instance) {
    injectTransferTicketView(instance);
  }

  @Override
  public void inject(TransferUserView instance) {
    injectTransferUserView(instance);
  }

  @Override
  public void inject(GenericImageCardView instance) {
    injectGenericImageCardView(instance);
  }

  /**
   * Returns the parent's purger set as it is after the null check; no copy is made here.
   */
  @Override
  public Set<DayOfEventCachePurger> setEventTicketCachePurger() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.setEventTicketCachePurgers());
  }

  /**
   * New stateless component per call. It caches nothing, so its presenter is built anew for each
   * fragment it injects.
   */
  @Override
  public SdkPaymentMethodsAddEditFragmentComponent provideSdkPaymentMethodsAddEditFragmentComponent(
      ) {
    return new SdkPaymentMethodsAddEditFragmentComponentImpl();
  }

  /**
   * New stateless component per call; its RxBinder is built anew for each injection.
   */
  @Override
  public SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent() {
    return new SdkPaymentMethodsListFragmentComponentImpl();
  }

  /**
   * New component per call, with the transactions controller cached per component, so two calls
   * give two controllers.
   */
  @Override
  public TransactionsFragmentComponent getTransactionsFragmentComponent() {
    return new TransactionsFragmentComponentImpl();
  }

  /**
   * One field; the logger is read again for each view.
   */
  private BillingAddressView injectBillingAddressView(BillingAddressView instance) {
    BillingAddressView_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    return instance;
  }

  /**
   * The cached Picasso is resolved first, so a null resources helper fails only after the Picasso
   * field is already set.
   */
  private BrandToolbarHeaderView injectBrandToolbarHeaderView(BrandToolbarHeaderView instance) {
    BrandToolbarHeaderView_MembersInjector.injectPicasso(instance, defaultPicasso());
    BrandToolbarHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  /**
   * Uses the first scheduler factory, not rxSchedulerFactory2(). The calendar router cached here
   * is the same one EventTicketsFragment and the calendar store get.
   */
  private CalendarCustomRoutingActivity injectCalendarCustomRoutingActivity(
      CalendarCustomRoutingActivity instance) {
    CalendarCustomRoutingActivity_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    CalendarCustomRoutingActivity_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
    CalendarCustomRoutingActivity_MembersInjector.injectRouter(instance, calendarRouter());
    return instance;
  }

  /**
   * The base worker logger is set before the five worker fields. Values are fetched and set one at
   * a time, so if the My Tickets repository comes back null, the logger, auth controller and
   * buzzfeed controller are already set while repository, preferences and crash reporter are not.
   */
  private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsBuzzfeedController()));
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsRepository()));
    MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventRepositoryPreferences()));
    MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  /**
   * Two fields: the base logger, then the repository.
   */
  private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()));
    return instance;
  }

  /**
   * Two fields: the base logger, then the membership cards repository.
   */
  private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(
      MembershipCardsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.membershipCardsRepository()));
    return instance;
  }

  /**
   * The secure-entry feature comes from the module on each injection, not from a cache; the
   * barcode loader and crash reporter come from sdkComponent.
   */
  private EventTicketMsv injectEventTicketMsv(EventTicketMsv instance) {
    EventTicketMsv_MembersInjector.injectBarcodeRequestHandler(instance, Preconditions.checkNotNullFromComponent(sdkComponent.barcodeImageLoader()));
    EventTicketMsv_MembersInjector.injectSecureEntryFeature(instance, SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory.provideSecureEntryFeature(sdkMyTicketsFeatureDelegateModule));
    EventTicketMsv_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  /**
   * Crash reporter first, then the cached Picasso.
   */
  private EventTicketsLargeCardBackgroundView injectEventTicketsLargeCardBackgroundView(
      EventTicketsLargeCardBackgroundView instance) {
    EventTicketsLargeCardBackgroundView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsLargeCardBackgroundView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the cached Picasso.
   */
  private EventTicketsLargeCardTextView injectEventTicketsLargeCardTextView(
      EventTicketsLargeCardTextView instance) {
    EventTicketsLargeCardTextView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the cached Picasso.
   */
  private EventTicketsImageBackgroundView injectEventTicketsImageBackgroundView(
      EventTicketsImageBackgroundView instance) {
    EventTicketsImageBackgroundView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Sets the three fields also set for the no-parallax view, through that view's injector and in
   * the same order, then the sensor translation updater that only this variant receives.
   */
  private EventTicketsImageBackgroundCustomTicketsParallaxView injectEventTicketsImageBackgroundCustomTicketsParallaxView(
      EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, defaultPicasso());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(sdkComponent.sensorTranslationUpdater()));
    return instance;
  }

  /**
   * Crash reporter, cached Picasso and the first scheduler factory, in that order.
   */
  private EventTicketsImageBackgroundCustomTicketsNoParallaxView injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, defaultPicasso());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    return instance;
  }

  /**
   * Only the crash reporter.
   */
  private EventTicketsBackgroundCustomTicketsView injectEventTicketsBackgroundCustomTicketsView(
      EventTicketsBackgroundCustomTicketsView instance) {
    EventTicketsBackgroundCustomTicketsView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  /**
   * Only the cached Picasso, which may be built here on first use.
   */
  private GenericListBannerView injectGenericListBannerView(GenericListBannerView instance) {
    GenericListBannerView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Four fields: cached Picasso, cached feature switch, cached tracking, and the parent's second
   * scheduler factory. The first three may be built here on first use.
   */
  private GenericListRowItemView injectGenericListRowItemView(GenericListRowItemView instance) {
    GenericListRowItemView_MembersInjector.injectPicasso(instance, defaultPicasso());
    GenericListRowItemView_MembersInjector.injectDayOfEventFeatureSwitch(instance, dayOfEventFeatureSwitch());
    GenericListRowItemView_MembersInjector.injectDayOfEventTracking(instance, dayOfEventTracking());
    GenericListRowItemView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
    return instance;
  }

  /**
   * The chat delegate is requested from the cx module on each injection, then the second scheduler
   * factory is read.
   */
  private LiveChatBar injectLiveChatBar(LiveChatBar instance) {
    LiveChatBar_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule));
    LiveChatBar_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
    return instance;
  }

  /**
   * Only the cached Picasso.
   */
  private MapWidgetLyftView injectMapWidgetLyftView(MapWidgetLyftView instance) {
    MapWidgetLyftView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the markdown processor from sdkComponent.
   */
  private MarkdownTextViewLayout injectMarkdownTextViewLayout(MarkdownTextViewLayout instance) {
    MarkdownTextViewLayout_MembersInjector.injectMarkdownTextProcessor(instance, Preconditions.checkNotNullFromComponent(sdkComponent.markdownTextProcessor()));
    return instance;
  }

  /**
   * Uses sdkComponent.dayOfEventPicasso(), not the cached defaultPicasso().
   * MembershipCardComponentImpl has its own injector with the same two fields, so a header view
   * gets the same kind of values through either path.
   */
  private MembershipCardHeaderView injectMembershipCardHeaderView(MembershipCardHeaderView instance) {
    MembershipCardHeaderView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso()));
    MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  /**
   * Analytics come from the module on each injection; the copy in MembershipCardComponentImpl does
   * the same.
   */
  private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
      MembershipCardBottomSheetFragment instance) {
    MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(sdkDummyAnalyticsModule));
    return instance;
  }

  /**
   * Like the membership header, it uses dayOfEventPicasso() from the parent rather than the cached
   * default.
   */
  private MyTicketsBuzzfeedCardView injectMyTicketsBuzzfeedCardView(
      MyTicketsBuzzfeedCardView instance) {
    MyTicketsBuzzfeedCardView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso()));
    MyTicketsBuzzfeedCardView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  /**
   * Only the crash reporter, set through the base pointer-featured injector that the
   * custom-tickets variant also uses.
   */
  private MyTicketsBuzzfeedEventTicketsPointerFeaturedView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(
      MyTicketsBuzzfeedEventTicketsPointerFeaturedView instance) {
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  /**
   * Same single field as the featured view, through the same base injector.
   */
  private MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(
      MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView instance) {
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  /**
   * Only the cached Picasso.
   */
  private MyTicketsBuzzfeedEventTicketsPointerCompactView injectMyTicketsBuzzfeedEventTicketsPointerCompactView(
      MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
    MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the cached Picasso.
   */
  private MyTicketsBuzzfeedPromptNormalView injectMyTicketsBuzzfeedPromptNormalView(
      MyTicketsBuzzfeedPromptNormalView instance) {
    MyTicketsBuzzfeedPromptNormalView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the cached Picasso.
   */
  private MyTicketsBuzzfeedTransferIncomingNormalView injectMyTicketsBuzzfeedTransferIncomingNormalView(
      MyTicketsBuzzfeedTransferIncomingNormalView instance) {
    MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the logger.
   */
  private GalroTroTextInputLayout injectGalroTroTextInputLayout(GalroTroTextInputLayout instance) {
    GalroTroTextInputLayout_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    return instance;
  }

  /**
   * Only the cached Picasso.
   */
  private ViewHolderTicketGroup injectViewHolderTicketGroup(ViewHolderTicketGroup instance) {
    ViewHolderTicketGroup_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Cached Picasso, then crash reporter.
   */
  private ViewHolderHistory injectViewHolderHistory(ViewHolderHistory instance) {
    ViewHolderHistory_MembersInjector.injectPicasso(instance, defaultPicasso());
    ViewHolderHistory_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  /**
   * Only the cached Picasso.
   */
  private TransferRecipientItemView injectTransferRecipientItemView(TransferRecipientItemView instance) {
    TransferRecipientItemView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private TransferSuggestionViewHolder injectTransferSuggestionViewHolder(TransferSuggestionViewHolder instance) {
    TransferSuggestionViewHolder_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private TransferTicketView injectTransferTicketView(TransferTicketView instance) {
    TransferTicketView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  private TransferUserView injectTransferUserView(TransferUserView instance) {
    TransferUserView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Only the cached Picasso.
   */
  private GenericImageCardView injectGenericImageCardView(GenericImageCardView instance) {
    GenericImageCardView_MembersInjector.injectPicasso(instance, defaultPicasso());
    return instance;
  }

  /**
   * Empty body: this component sets no member of the view. The same holds for each empty inject
   * overload that follows.
   */
  @Override
  public void inject(EventTicketsBarcodeRectangleGateView eventTicketsBarcodeRectangleGateView) {
  }

  @Override
  public void inject(EventTicketsBarcodeRectangleView eventTicketsBarcodeRectangleView) {
  }

  @Override
  public void inject(EventTicketsBarcodeSquareView eventTicketsBarcodeSquareView) {
  }

  @Override
  public void inject(GenericContentButtonView genericContentButtonView) {
  }

  @Override
  public void inject(GenericContentHeadlineView genericContentHeadlineView) {
  }

  @Override
  public void inject(GenericContentImageView genericContentImageView) {
  }

  @Override
  public void inject(GenericContentKeylineView genericContentKeylineView) {
  }

  @Override
  public void inject(GenericContentLabelValueView genericContentLabelValueView) {
  }

  @Override
  public void inject(GenericContentLabelView genericContentLabelView) {
  }

  @Override
  public void inject(GenericContentLineItemNormalView genericContentLineItemNormalView) {
  }

  @Override
  public void inject(GenericContentLineItemTotalView genericContentLineItemTotalView) {
  }

  @Override
  public void inject(GenericContentParagraphView genericContentParagraphView) {
  }

  @Override
  public void inject(MyTicketsBuzzfeedIngestionView myTicketsBuzzfeedIngestionView) {
  }

  @Override
  public void inject(
      MyTicketsBuzzfeedListVerticalHeaderView myTicketsBuzzfeedListVerticalHeaderView) {
  }

  @Override
  public void inject(OrderStatusHeaderCardView orderStatusHeaderCardView) {
  }

  @Override
  public void inject(OrderStatusHeaderView orderStatusHeaderView) {
  }

  @Override
  public void inject(OrderStatusMultipleParentView orderStatusMultipleParentView) {
  }

  @Override
  public void inject(TicketsCarouselItemView ticketsCarouselItemView) {
  }

  @Override
  public void inject(EventTicketsHeaderView eventTicketsHeaderView) {
  }

  @Override
  public void inject(TransferableTicketView transferableTicketView) {
  }

  /**
   * Sets the view analytics directly, without a helper; the analytics come from the module on each
   * call.
   */
  @Override
  public void inject(TransferManagerView instance) {
    TransferManagerView_MembersInjector.injectViewAnalytics(instance, SdkDummyAnalyticsModule_ProvideTransferManagerViewAnalyticsFactory.provideTransferManagerViewAnalytics(sdkDummyAnalyticsModule));
  }

  @Override
  public void inject(TransferRecipientParsedItemView transferRecipientParsedItemView) {
  }

  /**
   * Reads sdkComponent through the enclosing instance; its only state is the cached controller
   * below.
   */
  private final class TransactionsFragmentComponentImpl implements TransactionsFragmentComponent {
    /**
     * Cached per TransactionsFragmentComponentImpl, not per outer component.
     */
    private volatile Object transactionsController = new MemoizedSentinel();

    /**
     * Builds a new controller from four sdkComponent values; only transactionsController() calls
     * it, under its lock.
     */
    private TransactionsControllerImpl transactionsControllerImpl() {
      return new TransactionsControllerImpl(Preconditions.checkNotNullFromComponent(sdkComponent.authController()), Preconditions.checkNotNullFromComponent(sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()));
    }

    /**
     * Returns the controller cached for this component. A null from any of the four inputs leaves
     * the sentinel in place.
     */
    private TransactionsController transactionsController() {
      Object local = transactionsController;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = transactionsController;
          if (local instanceof MemoizedSentinel) {
            local = transactionsControllerImpl();
            transactionsController = DoubleCheck.reentrantCheck(transactionsController, local);
          }
        }
      }
      return (TransactionsController) local;
    }

    @Override
    public void inject(TransactionsFragment transactionsFragment) {
      injectTransactionsFragment(transactionsFragment);
    }

    private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
      // The BaseGalroTroFragment logger is injected before the subclass's own members, so
      // base-class fields are set first. Each sdkComponent dependency is fetched again on every
      // inject call, so only this component's own scoping decides sharing.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      TransactionsFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
      TransactionsFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authLogoutController()));
      TransactionsFragment_MembersInjector.injectMarketsController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.marketsController()));
      TransactionsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      // The controller is cached per component, whereas the router on the next line is new for
      // each injection.
      TransactionsFragment_MembersInjector.injectTransactionsController(instance, transactionsController());
      TransactionsFragment_MembersInjector.injectRouter(instance, sdkTransactionsFragmentRouter());
      TransactionsFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }
  }

  /**
   * Creates its own module in a field initializer, so each instance has one; nothing else is
   * cached.
   */
  private final class SdkPaymentMethodsAddEditFragmentComponentImpl implements SdkPaymentMethodsAddEditFragmentComponent {
    private final SdkPaymentMethodsAddEditFragmentModule sdkPaymentMethodsAddEditFragmentModule = new SdkPaymentMethodsAddEditFragmentModule();

    /**
     * Not cached: each injection builds a presenter from the module and six sdkComponent values
     * read in argument order, so a null logger fails only after the other five have been read.
     */
    private PaymentMethodsAddEditPresenter paymentMethodsAddEditPresenter() {
      return SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.providePaymentMethodsAddEditPresenter(sdkPaymentMethodsAddEditFragmentModule, Preconditions.checkNotNullFromComponent(sdkComponent.countryDeterminer()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(sdkComponent.authController()), Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    }

    @Override
    public void inject(SdkPaymentMethodsAddEditFragment sdkPaymentMethodsAddEditFragment) {
      injectSdkPaymentMethodsAddEditFragment(sdkPaymentMethodsAddEditFragment);
    }

    /**
     * Base logger, then the presenter built above, then payment method analytics.
     */
    private SdkPaymentMethodsAddEditFragment injectSdkPaymentMethodsAddEditFragment(
        SdkPaymentMethodsAddEditFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectPresenter(instance, paymentMethodsAddEditPresenter());
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(sdkComponent.paymentMethodAnalytics()));
      return instance;
    }
  }

  /**
   * Stateless; the binder chain below is rebuilt for each injection.
   */
  private final class SdkPaymentMethodsListFragmentComponentImpl implements SdkPaymentMethodsListFragmentComponent {
    /**
     * A new tracker built from the logger on each call.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    }

    /**
     * Each call builds a tracker and a binder, so every fragment injected gets its own binder.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    @Override
    public void inject(SdkPaymentMethodsListFragment sdkPaymentMethodsListFragment) {
      injectSdkPaymentMethodsListFragment(sdkPaymentMethodsListFragment);
    }

    /**
     * Six fields in order; the binder is the only value built here rather than read from
     * sdkComponent.
     */
    private SdkPaymentMethodsListFragment injectSdkPaymentMethodsListFragment(
        SdkPaymentMethodsListFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxPaymentMethodsStore()));
      SdkPaymentMethodsListFragment_MembersInjector.injectSdkAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.sdkAuthController()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      SdkPaymentMethodsListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      SdkPaymentMethodsListFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(sdkComponent.paymentMethodAnalytics()));
      return instance;
    }
  }

  /**
   * Fragment-scoped subcomponent. Its memoized fields are cached per instance, so two
   * GalroTroFragmentComponentImpl objects each build their own DayOfEventNavigator,
   * ScheduleBrightnessHelper and MapWidgetLocationClient.
   *
   * Per-fragment subcomponent. The navigator and brightness helper here are shared by every
   * carousel, screenshot and event-tickets component built from the same instance, not from
   * separate ones.
   *
   * Fragment-level subcomponent; its cached fields live as long as this instance, while the outer
   * fields are shared by every subcomponent of the same parent.
   */
  private final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    /**
     * Created fresh by GalroTroFragmentComponentBuilder.build() and read only by
     * payoutMethodController().
     */
    private final TransfersModule transfersModule;

    /**
     * Created fresh per fragment component and read only when an AuthenticatedRedirectorFragment
     * is injected.
     */
    private final AuthenticatedRedirectorModule authenticatedRedirectorModule;

    /**
     * This provider is set up lazily and is volatile so the assignment becomes visible across
     * threads. It stays null until it is first needed.
     *
     * These Provider fields stay null until first requested. They are created lazily, not in the
     * constructor, so unused providers cost nothing.
     */
    private volatile Provider<PayoutMethodController> providePayoutMethodControllerProvider;

    /**
     * Cached per fragment component; four fragment injectors read it.
     */
    private volatile Object customTabsController = new MemoizedSentinel();

    /**
     * Scoped to one GalroTroFragmentComponentImpl and shared by all fragment components created
     * from it.
     */
    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    /**
     * Cached per fragment component; the carousel presenter, the event-tickets presenter and
     * EventTicketsFragment all read it.
     */
    private volatile Object scheduleBrightnessHelper = new MemoizedSentinel();

    /**
     * Cached per fragment component and shared by the map widget controller and
     * EventTicketsFragment.
     */
    private volatile Object mapWidgetLocationClient = new MemoizedSentinel();

    /**
     * Inner SwitchingProvider id 0, which means TransfersListener for this class; used by the
     * transfer details and summary factories.
     */
    private volatile Provider<TransfersListener> transfersListenerProvider;

    /**
     * Inner SwitchingProvider id 1, used by the transfer initiation factory.
     */
    private volatile Provider<TransfersNavigator> transfersNavigatorProvider;

    /**
     * The builder requires it, so it is never null here. It is returned by
     * getDelegatingSupportInfoNavigator() and injected into ContactSupportSelectMethodFragment.
     */
    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    /**
     * Stores the two modules and the delegate and builds nothing.
     */
    private GalroTroFragmentComponentImpl(TransfersModule transfersModuleParam,
        AuthenticatedRedirectorModule authenticatedRedirectorModuleParam,
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegateParam) {

      this.supportInfoNavigatorDelegate = supportInfoNavigatorDelegateParam;
      this.transfersModule = transfersModuleParam;
      this.authenticatedRedirectorModule = authenticatedRedirectorModuleParam;

    }

    /**
     * Entry point; the helper's returned instance is discarded.
     */
    @Override
    public void inject(AuthenticatedRedirectorFragment fragment) {
      injectAuthenticatedRedirectorFragment(fragment);
    }

    /**
     * The token controller is not cached. Each injection makes a token API service from sdkApi,
     * wraps it in a new AuthSingleUseTokenControllerImpl and passes that through the module.
     */
    private AuthenticatedRedirectorFragment injectAuthenticatedRedirectorFragment(
        AuthenticatedRedirectorFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      AuthenticatedRedirectorFragment_MembersInjector.injectSetRx2SchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
      AuthenticatedRedirectorFragment_MembersInjector.injectSetAnalytics(instance, SdkDummyAnalyticsModule_ProvideAuthenticatedRedirectAnalyticsFactory.provideAuthenticatedRedirectAnalytics(sdkDummyAnalyticsModule));
      // Evaluated innermost first: sdkApi() is read and null-checked, then the service, the
      // controller impl and the module's provider. A null sdkApi therefore leaves the first three
      // fields set and this one unset.
      AuthenticatedRedirectorFragment_MembersInjector.injectSetSingleUseTokenController(instance, AuthenticatedRedirectorModule_ProvideAuthSingleUseTokenControllerFactory.provideAuthSingleUseTokenController(authenticatedRedirectorModule, new AuthSingleUseTokenControllerImpl(AuthenticatedRedirectorModule_ProvideSingleUseTokenApiServiceFactory.provideSingleUseTokenApiService(authenticatedRedirectorModule, Preconditions.checkNotNullFromComponent(sdkComponent.sdkApi())))));
      return instance;
    }

    /**
     * Cached per fragment component; the dialog, generic list, GalroTro and event-tickets
     * fragments injected through this component all hold it.
     */
    private CustomTabsController customTabsController() {
      Object local = customTabsController;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = customTabsController;
          if (local instanceof MemoizedSentinel) {
            // The controller is built from the sdkComponent context. Because of the memoization it
            // is created at most once for each GalroTroFragmentComponentImpl.
            local = DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory.provideChromeCustomTabController(Preconditions.checkNotNullFromComponent(sdkComponent.context()));
            customTabsController = DoubleCheck.reentrantCheck(customTabsController, local);
          }
        }
      }
      return (CustomTabsController) local;
    }

    /**
     * Not cached: the factory is called again on each call, with context read each time.
     */
    private SdkSupportEmailTransformer sdkSupportEmailTransformer() {
      return SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory.provideSdkSupportEmailTransformer$sdk_release(Preconditions.checkNotNullFromComponent(sdkComponent.context()));
    }

    // Double-checked lazy initialization; a MemoizedSentinel marks a value not yet created.
    private DayOfEventNavigator dayOfEventNavigator() {
      // The first call builds the outer router container while holding this lock, and that may in
      // turn build all four routers. The help-center navigator comes from a plain method on the cx
      // module, while the chat delegate goes through its factory class.
      Object local = dayOfEventNavigator;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = dayOfEventNavigator;
          if (local instanceof MemoizedSentinel) {
            // sdkSupportEmailTransformer() is called three times, once per argument, because it is
            // not cached.
            local = DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory.provideDayOfEventNavigator(dayOfEventRouterContainer(), sdkDummyCxModule.provideHelpCenterNavigator$support_sdk_release(), SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule), sdkSupportEmailTransformer(), sdkSupportEmailTransformer(), sdkSupportEmailTransformer());
            dayOfEventNavigator = DoubleCheck.reentrantCheck(dayOfEventNavigator, local);
          }
        }
      }
      return (DayOfEventNavigator) local;
    }

    /**
     * Same tracker recipe as the payment-list component, kept separately here.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    }

    /**
     * New binder on each call; the TicketSale, PhoneVerification, PayoutMethod and TransferAccept
     * fragments each get their own.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    /**
     * A one-element set holding the plugin from a static factory, built again on each call.
     */
    private Set<DoEFeaturePlugin> setOfDoEFeaturePlugin() {
      return Collections.singleton(SdkVenueCommerceFeatureModule_ProvideDoEFeaturePluginFactory.provideDoEFeaturePlugin());
    }

    /**
     * Derives navigation delegates from that plugin set, anew for each GalroTroFragment injection.
     */
    private Set<DayOfEventNavigator.NavigationDelegate> setOfNavigationDelegate() {
      return DoEFeaturePluginModule_ProvideNavigationDelegatesFactory.provideNavigationDelegates(setOfDoEFeaturePlugin());
    }

    /**
     * Cached per fragment component and built from the second scheduler factory.
     */
    private ScheduleBrightnessHelper scheduleBrightnessHelper() {
      Object local = scheduleBrightnessHelper;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = scheduleBrightnessHelper;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory.provideScheduleBrightnessHelper(Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
            scheduleBrightnessHelper = DoubleCheck.reentrantCheck(scheduleBrightnessHelper, local);
          }
        }
      }
      return (ScheduleBrightnessHelper) local;
    }

    /**
     * Cached per fragment component. The factory takes no arguments, so no null from sdkComponent
     * can stop it.
     */
    private MapWidgetLocationClient mapWidgetLocationClient() {
      Object local = mapWidgetLocationClient;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = mapWidgetLocationClient;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory.provideLocationClient();
            mapWidgetLocationClient = DoubleCheck.reentrantCheck(mapWidgetLocationClient, local);
          }
        }
      }
      return (MapWidgetLocationClient) local;
    }

    /**
     * Not cached: reads dayOfEventUpdateNotifier() and calls the factory on every get() of inner
     * id 0.
     */
    private TransfersListener transfersListener() {
      return SdkTransferInitiationUiModule_TransfersListenerFactory.transfersListener(Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventUpdateNotifier()));
    }

    /**
     * Unlocked lazy creation as in the outer class. This SwitchingProvider is the fragment-level
     * one, so id 0 resolves to transfersListener().
     */
    private Provider<TransfersListener> transfersListenerProvider() {
      Provider<TransfersListener> local = transfersListenerProvider;
      if (local == null) {
        local = new SwitchingProvider<>(0);
        this.transfersListenerProvider = local;
      }
      return local;
    }

    /**
     * Calls the factory on every get() of inner id 1, always passing this component's cached
     * navigator.
     */
    private TransfersNavigator transfersNavigator() {
      return SdkTransferInitiationUiModule_TransfersNavigatorFactory.transfersNavigator(dayOfEventNavigator());
    }

    /**
     * Id 1 of the inner provider; only the transfer initiation factory uses it.
     */
    private Provider<TransfersNavigator> transfersNavigatorProvider() {
      Provider<TransfersNavigator> local = transfersNavigatorProvider;
      if (local == null) {
        local = new SwitchingProvider<>(1);
        this.transfersNavigatorProvider = local;
      }
      return local;
    }

    /**
     * Not cached: uses this component's TransfersModule and reads the payout methods store on each
     * call.
     */
    private PayoutMethodController payoutMethodController() {
      return TransfersModule_ProvidePayoutMethodControllerFactory.providePayoutMethodController(transfersModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxPayoutMethodsStore()));
    }

    /**
     * Id 2 of the inner provider; only the transfer summary factory uses it.
     */
    private Provider<PayoutMethodController> payoutMethodControllerProvider() {
      Provider<PayoutMethodController> local = providePayoutMethodControllerProvider;
      if (local == null) {
        local = new SwitchingProvider<>(2);
        this.providePayoutMethodControllerProvider = local;
      }
      return local;
    }

    @Override
    public void inject(BaseOrderStatusDetailsDialogFragment fragment) {
      injectBaseOrderStatusDetailsDialogFragment(fragment);
    }

    @Override
    public void inject(CalendarPickerFragment fragment) {
      injectCalendarPickerFragment(fragment);
    }

    @Override
    public void inject(ContactSupportSelectTopicFragment fragment) {
      injectContactSupportSelectTopicFragment(fragment);
    }

    /**
     * New builder each call. Each build creates five new modules, so event-tickets presenters, map
     * widget parts and schedulers are cached per built component, while the navigator and
     * brightness helper stay shared from here.
     */
    @Override
    public EventTicketsFragmentComponent.Builder eventTicketsFragmentComponentBuilder() {
      return new EventTicketsFragmentComponentBuilder();
    }

    @Override
    public void inject(GenericListFragment fragment) {
      injectGenericListFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodBankEntryFragment fragment) {
      injectPayoutMethodBankEntryFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodInfoEntryFragment fragment) {
      injectPayoutMethodInfoEntryFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodSelectFragment fragment) {
      injectPayoutMethodSelectFragment(fragment);
    }

    @Override
    public void inject(PhoneVerificationFragment fragment) {
      injectPhoneVerificationFragment(fragment);
    }

    @Override
    public void inject(PayoutMethodFragment fragment) {
      injectPayoutMethodFragment(fragment);
    }

    @Override
    public void inject(TicketSaleFragment fragment) {
      injectTicketSaleFragment(fragment);
    }

    /**
     * New builder; each build gets its own cached carousel presenter.
     */
    @Override
    public TicketsCarouselFragmentComponent.Builder ticketsCarouselFragmentComponentBuilder() {
      return new TicketsCarouselFragmentComponentBuilder();
    }

    /**
     * New builder; each build gets its own cached screenshot presenter.
     */
    @Override
    public TicketScreenshotFragmentComponent.Builder ticketScreenShotFragmentComponentBuilder() {
      return new TicketScreenshotFragmentComponentBuilder();
    }

    /**
     * New builder; each build gets a new TransferAcceptFragmentModule and its own cached payment
     * methods presenter.
     */
    @Override
    public TransferAcceptFragmentComponent.Builder transferAcceptFragmentComponentBuilder() {
      return new TransferAcceptFragmentComponentBuilder();
    }

    /**
     * Returns the delegate given to the builder, unchanged.
     */
    @Override
    public DelegatingSupportInfoNavigator getDelegatingSupportInfoNavigator() {
      return supportInfoNavigatorDelegate;
    }

    @Override
    public void inject(GalroTroFragment fragment) {
      injectGalroTroFragment(fragment);
    }

    /**
     * New stateless component per call; its factory wraps the outer supportInfoApiProvider().
     */
    @Override
    public ContactSupportSelectMethodFragmentComponent newContactSupportSelectMethodFragmentComponent(
        ) {
      return new ContactSupportSelectMethodFragmentComponentImpl();
    }

    /**
     * New stateless component per call; its injectors and factory read outer values only.
     */
    @Override
    public MembershipCardComponent membershipCardComponent() {
      return new MembershipCardComponentImpl();
    }

    /**
     * New component per call, so the presenter and its three controllers are cached per returned
     * component.
     */
    @Override
    public MyTicketsBuzzfeedFragmentComponent newMyTicketsBuzzfeedFragmentComponent() {
      return new MyTicketsBuzzfeedFragmentComponentImpl();
    }

    /**
     * New stateless component; its factory wraps providers held by this fragment component and by
     * the outer one.
     */
    @Override
    public TransferDetailsComponent transferDetailsComponent() {
      return new TransferDetailsComponentImpl();
    }

    /**
     * New stateless component whose factory needs only the outer manager analytics provider.
     */
    @Override
    public TransferManagerComponent transferManagerComponent() {
      return new TransferManagerComponentImpl();
    }

    /**
     * New stateless component; its factory mixes outer and fragment-level providers.
     */
    @Override
    public TransferInitiationComponent transferInitiationComponent() {
      return new TransferInitiationComponentImpl();
    }

    /**
     * New stateless component; its factory uses outer providers only.
     */
    @Override
    public TransferRecipientComponent transferRecipientComponent() {
      return new TransferRecipientComponentImpl();
    }

    /**
     * New stateless component; its factory takes six providers from both levels.
     */
    @Override
    public TransferSummaryComponent transferSummaryComponent() {
      return new TransferSummaryComponentImpl();
    }

    /**
     * Analytics come from the outer cache, the repository from sdkComponent, and the custom-tabs
     * controller and navigator from this component's caches; the navigator is set as the
     * authenticated redirector.
     */
    private BaseOrderStatusDetailsDialogFragment injectBaseOrderStatusDetailsDialogFragment(
        BaseOrderStatusDetailsDialogFragment instance) {
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAnalytics(instance, orderStatusAnalytics());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()));
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      return instance;
    }

    /**
     * Only the outer cached notifier.
     */
    private CalendarPickerFragment injectCalendarPickerFragment(CalendarPickerFragment instance) {
      CalendarPickerFragment_MembersInjector.injectCalendarSelectNotifier(instance, calendarSelectNotifier());
      return instance;
    }

    /**
     * Only the base logger; this fragment gets nothing else here.
     */
    private ContactSupportSelectTopicFragment injectContactSupportSelectTopicFragment(
        ContactSupportSelectTopicFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      return instance;
    }

    /**
     * Mixes caches from both levels: the custom-tabs controller and navigator from this component,
     * tracking and generic content analytics from the outer one.
     */
    private GenericListFragment injectGenericListFragment(GenericListFragment instance) {
      GenericListFragment_MembersInjector.injectCustomTabController(instance, customTabsController());
      GenericListFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      GenericListFragment_MembersInjector.injectDayOfEventTracking(instance, dayOfEventTracking());
      GenericListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
      GenericListFragment_MembersInjector.injectAnalytics(instance, genericContentAnalytics());
      return instance;
    }

    /**
     * Logger, shared payout analytics, and a new theme helper from impl().
     */
    private PayoutMethodBankEntryFragment injectPayoutMethodBankEntryFragment(
        PayoutMethodBankEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      PayoutMethodBankEntryFragment_MembersInjector.injectAnalytics(instance, payoutMethodUiAnalytics());
      PayoutMethodBankEntryFragment_MembersInjector.injectContextThemeWrapperHelper(instance, impl());
      return instance;
    }

    /**
     * Uses the first scheduler factory, set through injectRxSched.
     */
    private PayoutMethodInfoEntryFragment injectPayoutMethodInfoEntryFragment(
        PayoutMethodInfoEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAnalytics(instance, payoutMethodUiAnalytics());
      PayoutMethodInfoEntryFragment_MembersInjector.injectContextThemeWrapperHelper(instance, impl());
      return instance;
    }

    /**
     * Fills the fields of an already-constructed GalroTroFragment and returns the same instance.
     * The base-class logger is injected first, then the GalroTroFragment fields.
     */
    private GalroTroFragment injectGalroTroFragment(GalroTroFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
      // The navigator and custom-tabs controller come from this fragment component's caches, while
      // the work manager and crash reporter are read from sdkComponent on each injection.
      GalroTroFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
      GalroTroFragment_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.galroTroWorkManager()));
      GalroTroFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      GalroTroFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.crashReporter()));
      GalroTroFragment_MembersInjector.injectContextThemeWrapperHelper(instance, DaggerGalroTroSdkUiComponent.this.impl());
      // The delegate set is built anew for each GalroTroFragment injection; it is not cached.
      GalroTroFragment_MembersInjector.injectNavigationDelegates(instance, setOfNavigationDelegate());
      return instance;
    }

    /**
     * Eleven fields in order. The binder and theme helper are new per injection; analytics,
     * Picasso and navigator are cached; the rest are read from sdkComponent each time.
     */
    private TicketSaleFragment injectTicketSaleFragment(TicketSaleFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
      TicketScreenFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.authLogoutController()));
      TicketSaleFragment_MembersInjector.injectMarketplaceController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.getMarketplaceController()));
      TicketSaleFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxPaymentMethodsStore()));
      TicketSaleFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      TicketSaleFragment_MembersInjector.injectAnalytics(instance, DaggerGalroTroSdkUiComponent.this.ticketSaleAnalytics());
      TicketSaleFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxSchedulerFactory()));
      TicketSaleFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
      TicketSaleFragment_MembersInjector.injectPicasso(instance, DaggerGalroTroSdkUiComponent.this.defaultPicasso());
      TicketSaleFragment_MembersInjector.injectContextThemeWrapperHelper(instance, DaggerGalroTroSdkUiComponent.this.impl());
      TicketSaleFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Seven fields; the binder is the only one built here, and it is set last.
     */
    private PhoneVerificationFragment injectPhoneVerificationFragment(
        PhoneVerificationFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
      PhoneVerificationFragment_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.accountRepository()));
      PhoneVerificationFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.authController()));
      PhoneVerificationFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.authLogoutController()));
      PhoneVerificationFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxSchedulerFactory()));
      PhoneVerificationFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.crashReporter()));
      PhoneVerificationFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      return instance;
    }

    /**
     * After the base logger: payout methods store, a new binder, auth and logout controllers, and
     * the shared payout analytics.
     */
    private PayoutMethodFragment injectPayoutMethodFragment(PayoutMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
      PayoutMethodFragment_MembersInjector.injectRxPayoutMethodStore(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxPayoutMethodsStore()));
      PayoutMethodFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      PayoutMethodFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.authController()));
      PayoutMethodFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.authLogoutController()));
      PayoutMethodFragment_MembersInjector.injectAnalytics(instance, DaggerGalroTroSdkUiComponent.this.payoutMethodUiAnalytics());
      return instance;
    }

    /**
     * Base logger, shared payout analytics, cached Picasso.
     */
    private PayoutMethodSelectFragment injectPayoutMethodSelectFragment(
        PayoutMethodSelectFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
      PayoutMethodSelectFragment_MembersInjector.injectAnalytics(instance, DaggerGalroTroSdkUiComponent.this.payoutMethodUiAnalytics());
      PayoutMethodSelectFragment_MembersInjector.injectPicasso(instance, DaggerGalroTroSdkUiComponent.this.defaultPicasso());
      return instance;
    }

    /**
     * Builder for the transfer details component; build() takes no module and returns a new
     * stateless component.
     */
    private final class TransferDetailsComponentBuilder implements TransferDetailsComponent.Builder {
      @Override
      public TransferDetailsComponentBuilder transferDetailsModule(TransferDetailsModule module) {
        // Always throws UnsupportedOperationException naming the module, because the component
        // built here takes no module of its own.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferDetailsModule.class.getCanonicalName()));
      }

      @Override
      public TransferDetailsComponent build() {
        return new TransferDetailsComponentImpl();
      }
    }

    /**
     * Same shape as the details builder: build() returns a new stateless initiation component.
     */
    private final class TransferInitiationComponentBuilder implements TransferInitiationComponent.Builder {
      @Override
      public TransferInitiationComponentBuilder transferInitiationModule(
          TransferInitiationModule module) {
        // Always throws UnsupportedOperationException naming TransferInitiationModule.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferInitiationModule.class.getCanonicalName()));
      }

      @Override
      public TransferInitiationComponent build() {
        return new TransferInitiationComponentImpl();
      }
    }

    /**
     * Builder whose build() returns a new stateless manager component.
     */
    private final class TransferManagerComponentBuilder implements TransferManagerComponent.Builder {
      @Override
      public TransferManagerComponentBuilder transferManagerModule(TransferManagerModule module) {
        // Always throws UnsupportedOperationException naming TransferManagerModule.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferManagerModule.class.getCanonicalName()));
      }

      @Override
      public TransferManagerComponent build() {
        return new TransferManagerComponentImpl();
      }
    }

    /**
     * Builder whose build() returns a new stateless recipient component.
     */
    private final class TransferRecipientComponentBuilder implements TransferRecipientComponent.Builder {
      @Override
      public TransferRecipientComponentBuilder transferRecipientModule(
          TransferRecipientModule module) {
        // Always throws UnsupportedOperationException naming TransferRecipientModule.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferRecipientModule.class.getCanonicalName()));
      }

      @Override
      public TransferRecipientComponent build() {
        return new TransferRecipientComponentImpl();
      }
    }

    /**
     * Builder whose build() returns a new stateless summary component.
     */
    private final class TransferSummaryComponentBuilder implements TransferSummaryComponent.Builder {
      @Override
      public TransferSummaryComponentBuilder transferSummaryModule(TransferSummaryModule module) {
        // Always throws UnsupportedOperationException naming TransferSummaryModule.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferSummaryModule.class.getCanonicalName()));
      }

      @Override
      public TransferSummaryComponent build() {
        return new TransferSummaryComponentImpl();
      }
    }

    /**
     * Stateless; getFactory() returns a new assisted factory on every call.
     */
    private final class TransferDetailsComponentImpl implements TransferDetailsComponent {
      @Override
      public TransferDetailsViewModel.Factory getFactory() {
        return transferDetailsViewModel_AssistedFactory();
      }

      /**
       * Passes four providers: the outer API provider (id 3), this component's listener provider
       * (inner id 0), the outer scheduler provider (id 2) and the outer details analytics (id 4).
       * The providers are made once and reused, while their values are fetched on each get().
       */
      private TransferDetailsViewModel_AssistedFactory transferDetailsViewModel_AssistedFactory() {
        return new TransferDetailsViewModel_AssistedFactory(DaggerGalroTroSdkUiComponent.this.coreGalroTroApiProvider(), GalroTroFragmentComponentImpl.this.transfersListenerProvider(), DaggerGalroTroSdkUiComponent.this.rxSchedulerFactory2Provider(), DaggerGalroTroSdkUiComponent.this.transferDetailsAnalyticsProvider());
      }
    }

    private final class TransferInitiationComponentImpl implements TransferInitiationComponent {
      @Override
      public TransferInitiationViewModel.Factory getFactory() {
        return transferInitiationViewModel_AssistedFactory();
      }

      /**
       * Repository provider (outer id 6, the cached repository), navigator provider (inner id 1),
       * scheduler provider (outer id 2) and initiation analytics (outer id 7).
       */
      private TransferInitiationViewModel_AssistedFactory transferInitiationViewModel_AssistedFactory(
          ) {
        return new TransferInitiationViewModel_AssistedFactory(DaggerGalroTroSdkUiComponent.this.transfersRepositoryProvider(), GalroTroFragmentComponentImpl.this.transfersNavigatorProvider(), DaggerGalroTroSdkUiComponent.this.rxSchedulerFactory2Provider(), DaggerGalroTroSdkUiComponent.this.transferInitiationAnalyticsProvider());
      }
    }

    private final class TransferManagerComponentImpl implements TransferManagerComponent {
      @Override
      public TransferManagerViewModel.Factory getFactory() {
        return transferManagerViewModel_AssistedFactory();
      }

      /**
       * Needs only the manager analytics provider, outer id 5.
       */
      private TransferManagerViewModel_AssistedFactory transferManagerViewModel_AssistedFactory() {
        return new TransferManagerViewModel_AssistedFactory(DaggerGalroTroSdkUiComponent.this.transferManagerAnalyticsProvider());
      }
    }

    private final class TransferRecipientComponentImpl implements TransferRecipientComponent {
      @Override
      public TransferRecipientViewModel.Factory getFactory() {
        return transferRecipientViewModel_AssistedFactory();
      }

      /**
       * API provider (id 3), contacts database (id 8) and scheduler factory (id 2), all outer.
       */
      private TransferRecipientViewModel_AssistedFactory transferRecipientViewModel_AssistedFactory(
          ) {
        return new TransferRecipientViewModel_AssistedFactory(DaggerGalroTroSdkUiComponent.this.coreGalroTroApiProvider(), DaggerGalroTroSdkUiComponent.this.contactsDatabaseProvider(), DaggerGalroTroSdkUiComponent.this.rxSchedulerFactory2Provider());
      }
    }

    private final class TransferSummaryComponentImpl implements TransferSummaryComponent {
      @Override
      public TransferSummaryViewModel.Factory getFactory() {
        return transferSummaryViewModel_AssistedFactory();
      }

      /**
       * Six providers: payout controller (inner id 2), repository (outer id 6), listener (inner id
       * 0), scheduler (outer id 2), summary analytics (outer id 9) and logger (outer id 10).
       */
      private TransferSummaryViewModel_AssistedFactory transferSummaryViewModel_AssistedFactory() {
        return new TransferSummaryViewModel_AssistedFactory(GalroTroFragmentComponentImpl.this.payoutMethodControllerProvider(), DaggerGalroTroSdkUiComponent.this.transfersRepositoryProvider(), GalroTroFragmentComponentImpl.this.transfersListenerProvider(), DaggerGalroTroSdkUiComponent.this.rxSchedulerFactory2Provider(), DaggerGalroTroSdkUiComponent.this.transferSummaryAnalyticsProvider(), DaggerGalroTroSdkUiComponent.this.loggerProvider());
      }
    }

    /**
     * Holds four cached objects and two modules made per instance; each
     * newMyTicketsBuzzfeedFragmentComponent() call creates a new one.
     */
    private final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {
      private volatile Object myTicketsIngestionsController = new MemoizedSentinel();

      private volatile Object myTicketsPromptController = new MemoizedSentinel();

      private volatile Object myTicketsTransferAcceptController = new MemoizedSentinel();

      private volatile Object myTicketsPresenter = new MemoizedSentinel();

      /**
       * Module created per component instance and passed to the presenter provider.
       */
      private final MyTicketsMvpModule myTicketsMvpModule = new MyTicketsMvpModule();

      /**
       * Module created per component instance and used by the three controller providers.
       */
      private final MyTicketsBuzzfeedFragmentModule myTicketsBuzzfeedFragmentModule = new MyTicketsBuzzfeedFragmentModule();

      /**
       * Cached per component and built from the regular API client and the crash reporter.
       */
      private MyTicketsIngestionsController myTicketsIngestionsController() {
        Object local = myTicketsIngestionsController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsIngestionsController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory.provideIngestionsController(myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.crashReporter()));
              myTicketsIngestionsController = DoubleCheck.reentrantCheck(myTicketsIngestionsController, local);
            }
          }
        }
        return (MyTicketsIngestionsController) local;
      }

      /**
       * Cached per component. The first call also builds the outer prompt analytics if needed and
       * asks the module for a new compat prompt client.
       */
      private MyTicketsPromptController myTicketsPromptController() {
        Object local = myTicketsPromptController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsPromptController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory.providePromptsController(myTicketsBuzzfeedFragmentModule, DaggerGalroTroSdkUiComponent.this.myTicketsPromptControllerAnalytics(), DaggerGalroTroSdkUiComponent.this.dayOfEventCompatPromptClient());
              myTicketsPromptController = DoubleCheck.reentrantCheck(myTicketsPromptController, local);
            }
          }
        }
        return (MyTicketsPromptController) local;
      }

      /**
       * Cached per component. It uses the regular coreGalroTroApi(), unlike
       * TransferAcceptFragment's long-timeout client. Argument order: API, scheduler factory,
       * logger, cached accept/decline analytics, logout controller.
       */
      private MyTicketsTransferAcceptController myTicketsTransferAcceptController() {
        Object local = myTicketsTransferAcceptController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsTransferAcceptController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory.provideMyTicketsTransferAcceptController(myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.logger()), transferAcceptDeclineAnalytics(), Preconditions.checkNotNullFromComponent(sdkComponent.authLogoutController()));
              myTicketsTransferAcceptController = DoubleCheck.reentrantCheck(myTicketsTransferAcceptController, local);
            }
          }
        }
        return (MyTicketsTransferAcceptController) local;
      }

      /**
       * Eleven inputs are evaluated left to right under this lock, including the fragment-level
       * navigator and the three controllers above, each of which takes its own lock. Example: a
       * null network status service fails after the navigator is cached but before any controller
       * is built, so the controllers stay sentinels.
       */
      private MyTicketsPresenter myTicketsPresenter() {
        Object local = myTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsMvpModule_ProvidePresenterFactory.providePresenter(myTicketsMvpModule, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsRepository()), Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsBuzzfeedController()), dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(sdkComponent.networkStatusService()), myTicketsIngestionsController(), myTicketsPromptController(), myTicketsTransferAcceptController(), Preconditions.checkNotNullFromComponent(sdkComponent.authController()), Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventUpdateNotifier()), Preconditions.checkNotNullFromComponent(sdkComponent.transitions()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
              myTicketsPresenter = DoubleCheck.reentrantCheck(myTicketsPresenter, local);
            }
          }
        }
        return (MyTicketsPresenter) local;
      }

      @Override
      public void inject(MyTicketsBuzzfeedFragment myTicketsBuzzfeedFragment) {
        injectMyTicketsBuzzfeedFragment(myTicketsBuzzfeedFragment);
      }

      /**
       * Base logger first, then nine My Tickets fields. Presenter, analytics, router, feature
       * delegate and navigator are cached, and the theme helper is new.
       */
      private MyTicketsBuzzfeedFragment injectMyTicketsBuzzfeedFragment(
          MyTicketsBuzzfeedFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectPresenter(instance, myTicketsPresenter());
        MyTicketsBuzzfeedFragment_MembersInjector.injectAnalytics(instance, myTicketsAnalytics());
        MyTicketsBuzzfeedFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectRouter(instance, myTicketsRouter());
        MyTicketsBuzzfeedFragment_MembersInjector.injectFeatureDelegate(instance, myTicketsFeatureDelegate());
        MyTicketsBuzzfeedFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
        MyTicketsBuzzfeedFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authLogoutController()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectContextThemeWrapperHelper(instance, impl());
        MyTicketsBuzzfeedFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        return instance;
      }
    }

    /**
     * Fragment-level provider whose ids 0 to 2 call this component's uncached methods. Inside
     * GalroTroFragmentComponentImpl it hides the outer SwitchingProvider, so a bare new
     * SwitchingProvider here means this class.
     */
    private final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      SwitchingProvider(int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each get() calls the method again, so the provider caches nothing. Example: id 1 calls
        // transfersNavigator(), which wraps the cached navigator.
        switch (id) {
          case 0: // TransfersListener
          return (T) GalroTroFragmentComponentImpl.this.transfersListener();

          case 1: // TransfersNavigator
          return (T) GalroTroFragmentComponentImpl.this.transfersNavigator();

          case 2: // PayoutMethodController
          return (T) GalroTroFragmentComponentImpl.this.payoutMethodController();

          // The accessors above create only ids 0 to 2; any other id raises AssertionError
          // carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Stateless; its factory and fragment injector read outer caches and this fragment component's
     * delegate.
     */
    private final class ContactSupportSelectMethodFragmentComponentImpl implements ContactSupportSelectMethodFragmentComponent {
      /**
       * Wraps the outer supportInfoApiProvider() (outer id 0), so every factory made here shares
       * that provider object.
       */
      private ContactSupportSelectMethodFragment$ViewModel_AssistedFactory contactSupportSelectMethodFragment$ViewModel_AssistedFactory(
          ) {
        return new ContactSupportSelectMethodFragment$ViewModel_AssistedFactory(supportInfoApiProvider());
      }

      @Override
      public ContactSupportSelectMethodFragment.ViewModel.Factory getFactory() {
        return contactSupportSelectMethodFragment$ViewModel_AssistedFactory();
      }

      /**
       * Reads sdkComponent.supportInfoApi() directly, null-checked, instead of going through the
       * provider.
       */
      @Override
      public SupportInfoApi supportInfoApi() {
        return Preconditions.checkNotNullFromComponent(sdkComponent.supportInfoApi());
      }

      @Override
      public void inject(ContactSupportSelectMethodFragment contactSupportSelectMethodFragment) {
        injectContactSupportSelectMethodFragment(contactSupportSelectMethodFragment);
      }

      /**
       * The delegate from the fragment component, then crash reporter, cached analytics, a chat
       * delegate requested from the cx module, and the second scheduler factory.
       */
      private ContactSupportSelectMethodFragment injectContactSupportSelectMethodFragment(
          ContactSupportSelectMethodFragment instance) {
        ContactSupportSelectMethodFragment_MembersInjector.injectSupportInfoNavigator(instance, supportInfoNavigatorDelegate);
        ContactSupportSelectMethodFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
        ContactSupportSelectMethodFragment_MembersInjector.injectAnalytics(instance, supportSelectContactMethodAnalytics());
        ContactSupportSelectMethodFragment_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule));
        ContactSupportSelectMethodFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
        return instance;
      }
    }

    /**
     * Each build() makes a new TransferAcceptFragmentModule and a new component.
     */
    private final class TransferAcceptFragmentComponentBuilder implements TransferAcceptFragmentComponent.Builder {
      @Override
      public TransferAcceptFragmentComponent build() {
        return new TransferAcceptFragmentComponentImpl(new TransferAcceptFragmentModule());
      }
    }

    /**
     * Holds its module and one cached presenter.
     */
    private final class TransferAcceptFragmentComponentImpl implements TransferAcceptFragmentComponent {
      private final TransferAcceptFragmentModule transferAcceptFragmentModule;

      private volatile Object transferAcceptPaymentMethodsPresenter = new MemoizedSentinel();

      private TransferAcceptFragmentComponentImpl(
          TransferAcceptFragmentModule transferAcceptFragmentModule) {
        this.transferAcceptFragmentModule = transferAcceptFragmentModule;
      }

      /**
       * Cached per component; four sdkComponent values are read in the order scheduler factory,
       * auth controller, payment methods store, logger.
       */
      private TransferAcceptPaymentMethodsPresenter transferAcceptPaymentMethodsPresenter() {
        Object local = transferAcceptPaymentMethodsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = transferAcceptPaymentMethodsPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory.provideTransferAcceptPaymentMethodsPresenter(transferAcceptFragmentModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.authController()), Preconditions.checkNotNullFromComponent(sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
              transferAcceptPaymentMethodsPresenter = DoubleCheck.reentrantCheck(transferAcceptPaymentMethodsPresenter, local);
            }
          }
        }
        return (TransferAcceptPaymentMethodsPresenter) local;
      }

      @Override
      public void inject(TransferAcceptFragment transferAcceptFragment) {
        injectTransferAcceptFragment(transferAcceptFragment);
      }

      /**
       * Base logger, then eleven fragment fields. The theme helper and binder are new per
       * injection, while the presenter, navigator and analytics are cached.
       */
      private TransferAcceptFragment injectTransferAcceptFragment(
          TransferAcceptFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        TransferAcceptFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
        TransferAcceptFragment_MembersInjector.injectContextThemeWrapperHelper(instance, impl());
        TransferAcceptFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authLogoutController()));
        TransferAcceptFragment_MembersInjector.injectRxBinder(instance, rxBinder());
        // This fragment gets the long-timeout API client, while the transfer-accept controller in
        // MyTickets uses the regular coreGalroTroApi().
        TransferAcceptFragment_MembersInjector.injectCoreGalroTroApi(instance, Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApiLongTimeout()));
        TransferAcceptFragment_MembersInjector.injectDayOfEventUpdateNotifier(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventUpdateNotifier()));
        TransferAcceptFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
        TransferAcceptFragment_MembersInjector.injectCardVault(instance, Preconditions.checkNotNullFromComponent(sdkComponent.paymentCardVault()));
        TransferAcceptFragment_MembersInjector.injectPaymentMethodsPresenter(instance, transferAcceptPaymentMethodsPresenter());
        TransferAcceptFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
        TransferAcceptFragment_MembersInjector.injectAnalytics(instance, transferAcceptAnalytics());
        return instance;
      }
    }

    /**
     * Stateless; its inject overloads set the same fields as the outer injectors of the same name.
     */
    private final class MembershipCardComponentImpl implements MembershipCardComponent {
      /**
       * New factory per getFactory() call, around two outer providers, ids 1 and 2.
       */
      private MembershipCardViewModel_AssistedFactory membershipCardViewModel_AssistedFactory() {
        return new MembershipCardViewModel_AssistedFactory(membershipCardsRepositoryProvider(), rxSchedulerFactory2Provider());
      }

      @Override
      public void inject(MembershipCardHeaderView membershipCardHeaderView) {
        injectMembershipCardHeaderView(membershipCardHeaderView);
      }

      @Override
      public void inject(MembershipCardBottomSheetFragment membershipCardBottomSheetFragment) {
        injectMembershipCardBottomSheetFragment(membershipCardBottomSheetFragment);
      }

      @Override
      public MembershipCardViewModel.Factory getFactory() {
        return membershipCardViewModel_AssistedFactory();
      }

      /**
       * Same two fields as the outer injector: dayOfEventPicasso() and the resources helper.
       */
      private MembershipCardHeaderView injectMembershipCardHeaderView(
          MembershipCardHeaderView instance) {
        MembershipCardHeaderView_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventPicasso()));
        MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
        return instance;
      }

      /**
       * Module-provided analytics, requested on each injection.
       */
      private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
          MembershipCardBottomSheetFragment instance) {
        MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(sdkDummyAnalyticsModule));
        return instance;
      }
    }

    /**
     * Holds the module given by its builder and one cached presenter.
     */
    private final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {
      private volatile Object ticketScreenshotPresenter = new MemoizedSentinel();
      private final TicketScreenshotMvpModule ticketScreenshotMvpModule;

      private TicketScreenshotFragmentComponentImpl(TicketScreenshotMvpModule ticketScreenshotMvpModule) {

        this.ticketScreenshotMvpModule = ticketScreenshotMvpModule;
      }

      /**
       * Cached per component and built from the fragment-level navigator, the event tickets image
       * cache and both scheduler factories.
       */
      private TicketScreenshotPresenter ticketScreenshotPresenter() {
        Object local = ticketScreenshotPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = ticketScreenshotPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TicketScreenshotMvpModule_ProvidePresenterFactory.providePresenter(ticketScreenshotMvpModule, dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsImageCache()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
              ticketScreenshotPresenter = DoubleCheck.reentrantCheck(ticketScreenshotPresenter, local);
            }
          }
        }
        return (TicketScreenshotPresenter) local;
      }

      @Override
      public void inject(TicketScreenshotFragment ticketScreenshotFragment) {
        injectTicketScreenshotFragment(ticketScreenshotFragment);
      }

      /**
       * Uses sdkComponent.screenshotPicasso(), not the cached default Picasso.
       */
      private TicketScreenshotFragment injectTicketScreenshotFragment(
          TicketScreenshotFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        TicketScreenshotFragment_MembersInjector.injectPresenter(instance, ticketScreenshotPresenter());
        TicketScreenshotFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(sdkComponent.screenshotPicasso()));
        TicketScreenshotFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
        return instance;
      }
    }

    /**
     * Each build() makes a new module and a new component.
     */
    private final class TicketsCarouselFragmentComponentBuilder implements TicketsCarouselFragmentComponent.Builder {
      @Override
      public TicketsCarouselFragmentComponent build() {
        return new TicketsCarouselFragmentComponentImpl(new TicketsCarouselMvpModule());
      }
    }

    /**
     * Holds its module and one cached presenter.
     */
    private final class TicketsCarouselFragmentComponentImpl implements TicketsCarouselFragmentComponent {
      private final TicketsCarouselMvpModule ticketsCarouselMvpModule;

      private volatile Object ticketsCarouselPresenter = new MemoizedSentinel();

      private TicketsCarouselFragmentComponentImpl(TicketsCarouselMvpModule ticketsCarouselMvpModule) {

        this.ticketsCarouselMvpModule = ticketsCarouselMvpModule;
      }

      /**
       * Cached per component. It also builds or reads the fragment-level navigator and brightness
       * helper, both shared with other screens of this fragment component.
       */
      private TicketsCarouselPresenter ticketsCarouselPresenter() {
        Object local = ticketsCarouselPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = ticketsCarouselPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TicketsCarouselMvpModule_ProvidePresenterFactory.providePresenter(ticketsCarouselMvpModule, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()), Preconditions.checkNotNullFromComponent(sdkComponent.pdfRepository()), dayOfEventNavigator(), scheduleBrightnessHelper(), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
              ticketsCarouselPresenter = DoubleCheck.reentrantCheck(ticketsCarouselPresenter, local);
            }
          }
        }
        return (TicketsCarouselPresenter) local;
      }

      @Override
      public void inject(TicketsCarouselFragment ticketsCarouselFragment) {
        injectTicketsCarouselFragment(ticketsCarouselFragment);
      }

      /**
       * Base logger, cached presenter, resources helper, and the outer cached carousel analytics.
       */
      private TicketsCarouselFragment injectTicketsCarouselFragment(
          TicketsCarouselFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
        TicketsCarouselFragment_MembersInjector.injectPresenter(instance, ticketsCarouselPresenter());
        TicketsCarouselFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
        TicketsCarouselFragment_MembersInjector.injectAnalytics(instance, ticketsCarouselAnalytics());
        return instance;
      }
    }

    /**
     * Each build() makes a new module and a new component.
     */
    private final class TicketScreenshotFragmentComponentBuilder implements TicketScreenshotFragmentComponent.Builder {
      @Override
      public TicketScreenshotFragmentComponent build() {
        return new TicketScreenshotFragmentComponentImpl(new TicketScreenshotMvpModule());
      }
    }

    /**
     * Holds the five modules supplied at creation. The transfer-sell controller, scheduler,
     * presenters, directions API, map widget parts and epoxy scheduler are each memoized once per
     * component instance.
     *
     * Scoped values here are created at most once per subcomponent instance and reused across
     * every inject() call on it.
     */
    private final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {
      /**
       * The five module fields are set once by the constructor, from modules created in
       * EventTicketsFragmentComponentBuilder.build().
       */
      private final CalendarAddMvpModule calendarAddMvpModule;

      private final MapWidgetModule mapWidgetModule;

      private final GoogleMapsDirectionsModule googleMapsDirectionsModule;

      private final EventTicketsMvpModule eventTicketsMvpModule;

      private final EventTicketsFragmentModule eventTicketsFragmentModule;

      /**
       * Cached transfer-sell controller; it is the only reader of transferCancelAnalytics().
       */
      private volatile Object eventTicketsTransferSellControllerImpl = new MemoizedSentinel();

      /**
       * Scheduler cached per component and given to the event-tickets presenter.
       */
      private volatile Object presenterViewModelScheduler = new MemoizedSentinel();

      /**
       * Cached presenter for EventTicketsFragment.
       */
      private volatile Object eventTicketsPresenter = new MemoizedSentinel();

      /**
       * Cached calendar integration presenter.
       */
      private volatile Object calendarIntegrationPresenter = new MemoizedSentinel();

      /**
       * Cached directions API. The client, Retrofit and service beneath it are built only when
       * this field is first filled.
       */
      private volatile Object googleMapsDirectionsApi = new MemoizedSentinel();

      /**
       * Cached interactor built on the directions API.
       */
      private volatile Object mapWidgetInteractor = new MemoizedSentinel();

      /**
       * Cached controller built on the interactor and the location client.
       */
      private volatile Object mapWidgetController = new MemoizedSentinel();

      /**
       * Cached scheduler, separate from presenterViewModelScheduler and supplied by a different
       * module.
       */
      private volatile Object epoxyTransformerScheduler = new MemoizedSentinel();

      /**
       * Parameter order matches the builder's arguments; the constructor only stores the modules.
       */
      private EventTicketsFragmentComponentImpl(EventTicketsMvpModule eventTicketsMvpModule,
          EventTicketsFragmentModule eventTicketsFragmentModule,
          CalendarAddMvpModule calendarAddMvpModule, MapWidgetModule mapWidgetModule,
          GoogleMapsDirectionsModule googleMapsDirectionsModule) {

        this.calendarAddMvpModule = calendarAddMvpModule;
        this.mapWidgetModule = mapWidgetModule;
        this.googleMapsDirectionsModule = googleMapsDirectionsModule;
        this.eventTicketsMvpModule = eventTicketsMvpModule;
        this.eventTicketsFragmentModule = eventTicketsFragmentModule;
      }

      /**
       * Cached per component. Arguments in order: API, scheduler factory, logger, logout
       * controller, and the outer transfer cancel analytics.
       */
      private EventTicketsTransferSellControllerImpl eventTicketsTransferSellControllerImpl() {
        Object local = eventTicketsTransferSellControllerImpl;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = eventTicketsTransferSellControllerImpl;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory.provideEventTicketsTransferSellController(eventTicketsFragmentModule, Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.logger()), Preconditions.checkNotNullFromComponent(sdkComponent.authLogoutController()), transferCancelAnalytics());
              eventTicketsTransferSellControllerImpl = DoubleCheck.reentrantCheck(eventTicketsTransferSellControllerImpl, local);
            }
          }
        }
        return (EventTicketsTransferSellControllerImpl) local;
      }

      /**
       * Cached; it takes no sdkComponent input, only the MVP module.
       */
      private Scheduler presenterViewModelScheduler() {
        Object local = presenterViewModelScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = presenterViewModelScheduler;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsMvpModule_ProvidePresenterSchedulerFactory.providePresenterScheduler(eventTicketsMvpModule);
              presenterViewModelScheduler = DoubleCheck.reentrantCheck(presenterViewModelScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }

      /**
       * Eighteen inputs after the module are evaluated left to right under this lock, mixing
       * sdkComponent values, outer caches, fragment-level caches, venue commerce module values,
       * and this component's transfer-sell controller and scheduler. A null crash reporter, for
       * example, fails after the event-tickets analytics, navigator, transfer-sell controller,
       * weather attribution and brightness helper are cached; those stay cached while the
       * presenter is retried later.
       */
      private EventTicketsPresenter eventTicketsPresenter() {
        Object local = eventTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = eventTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsMvpModule_ProvidePresenterFactory.providePresenter(eventTicketsMvpModule, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()), eventTicketsAnalytics(), Preconditions.checkNotNullFromComponent(sdkComponent.pdfRepository()), Preconditions.checkNotNullFromComponent(sdkComponent.widgetsRepository()), dayOfEventNavigator(), eventTicketsTransferSellControllerImpl(), Preconditions.checkNotNullFromComponent(sdkComponent.getMarketplaceController()), Preconditions.checkNotNullFromComponent(sdkComponent.googlePayPassesRepository()), Preconditions.checkNotNullFromComponent(sdkComponent.locationController()), SdkDummyVenueCommerceApplicationModule_ProvidesUserSessionInitializingControllerFactory.providesUserSessionInitializingController(sdkDummyVenueCommerceApplicationModule), Preconditions.checkNotNullFromComponent(sdkComponent.networkStatusService()), weatherAttribution(), scheduleBrightnessHelper(), SdkDummyVenueCommerceApplicationModule_ProvidesVenueNextAvailabilityResponseMapperFactory.providesVenueNextAvailabilityResponseMapper(sdkDummyVenueCommerceApplicationModule), Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()), Preconditions.checkNotNullFromComponent(sdkComponent.logger()), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()), presenterViewModelScheduler());
              eventTicketsPresenter = DoubleCheck.reentrantCheck(eventTicketsPresenter, local);
            }
          }
        }
        return (EventTicketsPresenter) local;
      }

      /**
       * Cached. It reads the outer calendar store, preferences and feature delegate, so every
       * event-tickets component shares those while having its own presenter.
       */
      private CalendarIntegrationPresenter calendarIntegrationPresenter() {
        Object local = calendarIntegrationPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = calendarIntegrationPresenter;
            if (local instanceof MemoizedSentinel) {
              local = CalendarAddMvpModule_ProvidePresenterFactory.providePresenter(calendarAddMvpModule, calendarStore(), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), calendarPreferences(), calendarFeatureDelegate());
              calendarIntegrationPresenter = DoubleCheck.reentrantCheck(calendarIntegrationPresenter, local);
            }
          }
        }
        return (CalendarIntegrationPresenter) local;
      }

      /**
       * Not cached. It is reached only through directionsRetrofit() and
       * googleMapsDirectionsService() while googleMapsDirectionsApi() is being filled, so a
       * component that fills that field successfully builds one client.
       */
      private OkHttpClient directionsOkHttpClient() {
        return GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory.provideDirectionsOkHttpClient(googleMapsDirectionsModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
      }

      /**
       * Not cached; built from the client above and the second scheduler factory.
       */
      private Retrofit directionsRetrofit() {
        return GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory.provideDirectionsRetrofit(googleMapsDirectionsModule, directionsOkHttpClient(), Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
      }

      /**
       * Not cached; called only from googleMapsDirectionsApi().
       */
      private GoogleMapsDirectionsService googleMapsDirectionsService() {
        return GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory.provideDirectionsService(googleMapsDirectionsModule, directionsRetrofit());
      }

      /**
       * The first call runs the whole chain under this lock: OkHttpClient, Retrofit, service, then
       * the API.
       */
      private GoogleMapsDirectionsApi googleMapsDirectionsApi() {
        Object local = googleMapsDirectionsApi;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = googleMapsDirectionsApi;
            if (local instanceof MemoizedSentinel) {
              local = GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory.provideGoogleMapsDirectionsApi(googleMapsDirectionsModule, googleMapsDirectionsService());
              googleMapsDirectionsApi = DoubleCheck.reentrantCheck(googleMapsDirectionsApi, local);
            }
          }
        }
        return (GoogleMapsDirectionsApi) local;
      }

      /**
       * Cached; built from the directions API, which it may build first.
       */
      private MapWidgetInteractor mapWidgetInteractor() {
        Object local = mapWidgetInteractor;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = mapWidgetInteractor;
            if (local instanceof MemoizedSentinel) {
              local = MapWidgetModule_ProvideMapWidgetInteractorFactory.provideMapWidgetInteractor(mapWidgetModule, googleMapsDirectionsApi());
              mapWidgetInteractor = DoubleCheck.reentrantCheck(mapWidgetInteractor, local);
            }
          }
        }
        return (MapWidgetInteractor) local;
      }

      /**
       * Cached. It pulls in the interactor, the fragment-level location client, network status and
       * the second scheduler factory.
       */
      private MapWidgetController mapWidgetController() {
        Object local = mapWidgetController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = mapWidgetController;
            if (local instanceof MemoizedSentinel) {
              local = MapWidgetModule_ProvideMapWidgetControllerFactory.provideMapWidgetController(mapWidgetModule, mapWidgetInteractor(), mapWidgetLocationClient(), Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxSchedulerFactory2()));
              mapWidgetController = DoubleCheck.reentrantCheck(mapWidgetController, local);
            }
          }
        }
        return (MapWidgetController) local;
      }

      /**
       * Cached; supplied by the fragment module.
       */
      private Scheduler epoxyTransformerScheduler() {
        Object local = epoxyTransformerScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = epoxyTransformerScheduler;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory.provideEpoxyTransformerScheduler(eventTicketsFragmentModule);
              epoxyTransformerScheduler = DoubleCheck.reentrantCheck(epoxyTransformerScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }

      @Override
      public void inject(EventTicketsFragment view) {
        injectEventTicketsFragment(view);
      }

      /**
       * Base logger, then seventeen fragment fields. They mix this component's caches, the
       * fragment-level navigator, custom-tabs controller, location client and brightness helper,
       * and outer caches. Only the theme helper is new per injection; the sensor updater and
       * scheduler factory come from sdkComponent.
       */
      private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.logger()));
        EventTicketsFragment_MembersInjector.injectPresenter(instance, eventTicketsPresenter());
        EventTicketsFragment_MembersInjector.injectAnalytics(instance, DaggerGalroTroSdkUiComponent.this.eventTicketsAnalytics());
        EventTicketsFragment_MembersInjector.injectTicketSaleAnalytics(instance, DaggerGalroTroSdkUiComponent.this.ticketSaleAnalytics());
        EventTicketsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.rxSchedulerFactory2()));
        EventTicketsFragment_MembersInjector.injectCalendarPresenter(instance, calendarIntegrationPresenter());
        EventTicketsFragment_MembersInjector.injectCalendarPreferences(instance, DaggerGalroTroSdkUiComponent.this.calendarPreferences());
        EventTicketsFragment_MembersInjector.injectCalendarRouter(instance, DaggerGalroTroSdkUiComponent.this.calendarRouter());
        EventTicketsFragment_MembersInjector.injectCalendarSelectNotifier(instance, DaggerGalroTroSdkUiComponent.this.calendarSelectNotifier());
        EventTicketsFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
        EventTicketsFragment_MembersInjector.injectMapWidgetController(instance, mapWidgetController());
        EventTicketsFragment_MembersInjector.injectLocationClient(instance, mapWidgetLocationClient());
        EventTicketsFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
        EventTicketsFragment_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(DaggerGalroTroSdkUiComponent.this.sdkComponent.sensorTranslationUpdater()));
        EventTicketsFragment_MembersInjector.injectDayOfEventTracking(instance, DaggerGalroTroSdkUiComponent.this.dayOfEventTracking());
        EventTicketsFragment_MembersInjector.injectScheduleBrightnessHelper(instance, scheduleBrightnessHelper());
        EventTicketsFragment_MembersInjector.injectContextThemeWrapperHelper(instance, DaggerGalroTroSdkUiComponent.this.impl());
        EventTicketsFragment_MembersInjector.injectEpoxyTransformerScheduler(instance, epoxyTransformerScheduler());
        return instance;
      }

    }

    /**
     * Each build() makes five new modules, in the constructor's parameter order.
     */
    private final class EventTicketsFragmentComponentBuilder implements EventTicketsFragmentComponent.Builder {
      @Override
      public EventTicketsFragmentComponent build() {
        return new EventTicketsFragmentComponentImpl(new EventTicketsMvpModule(), new EventTicketsFragmentModule(), new CalendarAddMvpModule(), new MapWidgetModule(), new GoogleMapsDirectionsModule());
      }
    }
  }

  /**
   * Outer provider whose ids 0 to 10 map to sdkComponent reads, module calls or the cached
   * transfers repository; it holds only the id.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int idParam) {
      this.id = idParam;
    }

    @Override
    public T get() {
      // Example: transfersRepositoryProvider() makes id 6, so get() returns the cached repository,
      // while id 3 reads coreGalroTroApi() afresh on each get().
      switch (id) {
        case 0:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.supportInfoApi());

        case 1:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.membershipCardsRepository());

        case 2:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2());

        case 3:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi());

        case 4:
        return (T) SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory.provideTransferDetailsAnalytics(sdkDummyAnalyticsModule);

        case 5:
        return (T) SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory.provideTransferManagerAnalytics(sdkDummyAnalyticsModule);

        case 6:
        return (T) transfersRepository();

        case 7:
        return (T) SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory.provideTransferInitiationAnalytics(sdkDummyAnalyticsModule);

        case 8:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.contactsDatabase());

        case 9:
        return (T) SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory.provideTransferSummaryAnalytics(sdkDummyAnalyticsModule);

        case 10:
        return (T) Preconditions.checkNotNullFromComponent(sdkComponent.logger());

        // The accessors above never create an id outside 0 to 10; reaching this branch throws
        // AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Callers supply only the parent component; build() creates the ten modules with no-arg
   * constructors.
   */
  private static final class Builder implements GalroTroSdkUiComponent.Builder {
    private SdkComponent sdkComponent;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      // A null argument throws NullPointerException at once, before build().
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public GalroTroSdkUiComponent build() {
      // Throws IllegalStateException if sdkComponent(...) was never called.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // Every build() makes new modules and an independent component, so two builds share no
      // cached objects.
      return new DaggerGalroTroSdkUiComponent(new SdkCalendarModule(), new SdkCompatModule(), new SdkDummyAnalyticsModule(), new SdkDummyCxModule(), new SdkDummyTrackingModule(), new SdkDummyVenueCommerceApplicationModule(), new SdkFeatureSwitchModule(), new SdkMyTicketsFeatureDelegateModule(), new SdkRoutingModule(), new SdkWidgetModule(), sdkComponent);
    }
  }

  /**
   * Collects the required delegate; the two modules are made in build().
   */
  private final class GalroTroFragmentComponentBuilder implements GalroTroFragmentComponent.Builder {
    private DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    @Override
    public GalroTroFragmentComponentBuilder supportInfoNavigatorDelegate(
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegate) {
      // A null delegate throws NullPointerException here.
      this.supportInfoNavigatorDelegate = Preconditions.checkNotNull(supportInfoNavigatorDelegate);
      return this;
    }

    @Override
    public GalroTroFragmentComponent build() {
      // Throws IllegalStateException when no delegate was set.
      Preconditions.checkBuilderRequirement(supportInfoNavigatorDelegate, DelegatingSupportInfoNavigator.class);
      // Creates a new TransfersModule and AuthenticatedRedirectorModule per build, so payout
      // controllers and token controllers come from modules owned by that fragment component.
      return new GalroTroFragmentComponentImpl(new TransfersModule(), new AuthenticatedRedirectorModule(), supportInfoNavigatorDelegate);
    }
  }
}
