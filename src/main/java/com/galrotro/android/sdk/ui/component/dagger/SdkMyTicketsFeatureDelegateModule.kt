/*
 * Dagger module that supplies the SDK's My Tickets delegate and secure-entry provider. The
 * delegate pre-inflates two empty states into a MultiStateViewV2 through warmUp. Each method
 * returns the same layout resource id, converted to a string, that it warmed. The secure-entry
 * provider reports no support and ignores every call.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.component.SdkUiScope
import com.galrotro.android.ui.utilities.setCompoundDrawablesRelativeCompat
import com.galrotro.msv2.MultiStateViewV2
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class SdkMyTicketsFeatureDelegateModule {

    @SdkUiScope
    @Provides
    fun provideMyTicketsFeatureDelegate(): MyTicketsFeatureDelegate {
        return object : MyTicketsFeatureDelegate {
            /**
             * Always false, because the backing flag starts false and nothing in this object
             * assigns it.
             */
            override val isAppBarEnabled: Boolean
                get() = appBarEnabled

            private var appBarEnabled: Boolean = false
                set(value) {
                    field = value
                }

            override fun warmupLoggedOutState(
                multiStateViewV2: MultiStateViewV2,
                onClickToLogin: () -> Unit,
            ): String {
                multiStateViewV2
                    .warmUp(R.layout.sge_msv_content_state_sdk_tickets_not_logged_in, object : MultiStateViewV2.ViewListener<View>() {
                        // Once the logged-out layout inflates, taps on the whole content view and
                        // on the sign-in text both run onClickToLogin. The sign-in text also gets
                        // the SDK logo as its start compound drawable.
                        override fun onInflated(view: View) {
                            view.findViewById<View>(R.id.content).setOnClickListener {
                                onClickToLogin()
                            }
                            view.findViewById<TextView>(R.id.galrotro_sign_in).apply {
                                setOnClickListener {
                                    onClickToLogin()
                                }
                                setCompoundDrawablesRelativeCompat(
                                    AppCompatResources.getDrawable(
                                        context,
                                        com.galrotro.android.sdk.ui.R.drawable.sge_ic_sg_logo
                                    )
                                )
                            }
                        }
                    })
                // Decimal form of the layout resource id, matching the layout passed to warmUp
                // above.
                return R.layout.sge_msv_content_state_sdk_tickets_not_logged_in.toString()
            }

            override fun warmupNoTicketsState(
                multiStateViewV2: MultiStateViewV2,
                onClickToFindTickets: () -> Unit,
                onClickToAddTickets: () -> Unit,
            ): String {
                // Warmed without a listener, so onClickToFindTickets and onClickToAddTickets are
                // never attached to any view.
                multiStateViewV2
                    .warmUp(R.layout.sge_msv_content_state_sdk_tickets_no_tickets)
                return R.layout.sge_msv_content_state_sdk_tickets_no_tickets.toString()
            }
        }
    }

    /**
     * Unscoped, so each injection builds a new provider.
     */
    @Provides
    fun provideSecureEntryFeature(): SecureEntryFeatureProvider {
        // No secure entry in the SDK.
        return object : SecureEntryFeatureProvider {
            /**
             * The toggle stream completes without emitting, and prep, reattach and onToggleClicked
             * do nothing.
             */
            override val canHandleSecureEntry: Boolean = false
            override val layoutRes: Int = -1
            override val toggleImageChanged: Observable<SecureEntryFeatureProvider.ToggleImage> = Observable.empty()

            override fun prep(parent: EventTicketMsv, dataProvider: () -> SecureEntryFeatureProvider.Data?) = Unit
            override fun reattach(parent: EventTicketMsv) = Unit
            override fun onToggleClicked() = Unit
        }
    }
}
