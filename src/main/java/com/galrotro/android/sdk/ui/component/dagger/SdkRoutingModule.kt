/*
 * Supplies the navigation objects that the shared day-of-event screens use to leave their own flow
 * inside the SDK. Each router is an anonymous implementation built over the application context.
 * It either builds an Intent through SdkIntentFactory, OAuthClient or MapWidgetIntentFactory, or
 * returns null where the SDK offers no such destination. The DayOfEventRouter, TransferRouter,
 * TransferAcceptRouter and TicketSaleRouter are then gathered into one DayOfEventRouterContainer.
 * Callers of any nullable router method must handle null as "no screen to open".
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.dayofevent.DayOfEventRouter
import com.galrotro.android.dayofevent.DayOfEventRouterContainer
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.android.dayofevent.transfer.TransferRouter
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetIntentFactory
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.ui.component.SdkUiScope
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.domain.common.model.error.ApiError
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class SdkRoutingModule {

    /**
     * All four routers are SdkUiScope providers of this module, so within one scoped component the
     * container holds the same router instances that are injected on their own.
     */
    @SdkUiScope
    @Provides
    @JvmName("provideDayOfEventRouterContainer\$sdk_release")
    internal fun provideDayOfEventRouterContainer(
        dayOfEventRouter: DayOfEventRouter,
        transferRouter: TransferRouter,
        transferAcceptRouter: TransferAcceptRouter,
        ticketSaleRouter: TicketSaleRouter,
    ): DayOfEventRouterContainer {
        return DayOfEventRouterContainer(
            dayOfEventRouter = dayOfEventRouter,
            transferRouter = transferRouter,
            transferAcceptRouter = transferAcceptRouter,
            saleRouter = ticketSaleRouter,
        )
    }

    @SdkUiScope
    @Provides
    @JvmName("provideDayOfEventRouter\$sdk_release")
    internal fun provideDayOfEventRouter(
        @Named("application_context") context: Context,
        oAuthClient: OAuthClient,
    ): DayOfEventRouter {
        // Every intent is built with the application context, so callers starting them from a
        // non-activity context may need to add task flags themselves.
        return object : DayOfEventRouter {
            override fun transactions(): Intent? {
                return SdkIntentFactory.getTransactionsIntent(context)
            }

            override fun auth(): Intent {
                return oAuthClient.getOAuthIntent(context)
            }

            /**
             * Returns the same OAuth intent as the no-argument overload; none of the four
             * arguments change the intent that is built.
             */
            override fun auth(
                deferConnect: Boolean,
                emailAddress: String?,
                loginOnly: Boolean,
                message: String?,
            ): Intent {
                return oAuthClient.getOAuthIntent(context)
            }

            override fun locationDirections(location: Venue?): Intent? {
                // A missing venue returns null before the map factory is called.
                if (location == null) return null
                // The factory result may be null and is then unwrapped with orNull, so this yields
                // null when no map intent can be built.
                return MapWidgetIntentFactory.getMapIntent(
                    context,
                    location,
                )?.orNull()
            }

            /**
             * This and the following destinations (adding tickets, barcode ingestion, document
             * choosing, root discovery and PDF upload) always return null in the SDK.
             */
            override fun addTickets(): Intent? {
                // no ops
                return null
            }

            override fun barcodeIngestion(): Intent? {
                // no ops
                return null
            }

            override fun documentChooser() = null

            override fun rootDiscovery() = null

            override fun uploadPdf(
                data: Uri,
                fileName: String,
            ) = null
        }
    }

    @SdkUiScope
    @Provides
    @JvmName("provideTransferRouter\$sdk_release")
    internal fun provideTransferRouter(@Named("application_context") context: Context): TransferRouter {
        // Overrides nothing, so every call falls through to the interface's own default members.
        return object : TransferRouter {}
    }

    @SdkUiScope
    @Provides
    @JvmName("provideTransferAcceptRouter\$sdk_release")
    internal fun provideTransferAcceptRouter(@Named("application_context") context: Context): TransferAcceptRouter {
        return object : TransferAcceptRouter {
            /**
             * The passed API errors are not used; the intent always opens the payment methods list
             * in MANAGEMENT mode.
             */
            override fun paymentMethodsAddIntent(apiErrors: List<ApiError>): Intent? {
                return SdkIntentFactory.getPaymentMethodsIntent(
                    context,
                    SdkPaymentMethodsListFragment.SelectionMode.MANAGEMENT,
                )
            }

            override fun verifyCard(
                cardType: PaymentMethodCardType,
                lastFour: String?,
                message: String?,
            ): Intent? {
                // Card type, last four digits and message are passed through unchanged, so null
                // lastFour or message reach the factory as null.
                return SdkIntentFactory.getVerifyCardIntent(
                    context,
                    cardType,
                    lastFour,
                    message,
                )
            }
        }
    }

    @SdkUiScope
    @Provides
    @JvmName("provideTicketSaleRouter\$sdk_release")
    internal fun provideTicketSaleRouter(@Named("application_context") context: Context): TicketSaleRouter {
        return object :
            TicketSaleRouter {
            /**
             * Unlike the nullable router methods, this always returns an intent: the payment
             * methods list in RECOUPMENT mode.
             */
            override fun paymentMethods(): Intent {
                return SdkIntentFactory.getPaymentMethodsIntent(
                    context,
                    SdkPaymentMethodsListFragment.SelectionMode.RECOUPMENT,
                )
            }
        }
    }

    @SdkUiScope
    @Provides
    @JvmName("provideMyTicketsRouter\$sdk_release")
    internal fun provideMyTicketsRouter(): MyTicketsRouter {
        // This router uses the context passed in by the caller rather than the application
        // context, though neither method uses it.
        return object : MyTicketsRouter {
            /**
             * Calling intents are ignored in the SDK.
             */
            override fun emailVerificationIntent(context: Context) = null
            /**
             * Phone verification, like email verification, always yields null.
             */
            override fun phoneVerificationIntent(context: Context) = null
        }
    }
}
