package com.galrotro.android.dayofevent

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.ContactSupportUtils
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

internal class DayOfEventNavigatorDelegate (
    private val dayOfEventRouterContainer: DayOfEventRouterContainer,
    private val helpCenterNavigator: HelpCenterNavigator?,
    private val isChatSupported: Boolean,
    private val isChatAlwaysEnabled: Boolean,
    private val supportEmailAddressTransformer: SupportEmailAddressTransformer,
    private val supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
    private val supportEmailBodyTransformer: SupportEmailBodyTransformer
) : DayOfEventNavigator {

    /**
     * Re-evaluated on every read, so the result of isChatAllowed is never cached.
     */
    override val isChatEnabled: Boolean
        get() = isChatSupported && ContactSupportUtils()
            .isChatAllowed(isChatAlwaysEnabled, helpCenterNavigator, "transaction")

    override fun launchHelpCenterWithUrl(url: String) {
        // Does nothing when no help center navigator is provided.
        helpCenterNavigator?.launchWebHelpCenterForUrl(url)
    }

    override fun openChatWithMetadata(metadata: String?, tags: Set<String?>?) {
        helpCenterNavigator?.openChatWithMetadata(metadata, tags)
    }

    /**
     * Delegates to [actionsToContactMethods] with the injected transformers.
     */
    override fun contactMethods(actions: List<EventTicketsResponse.Action.Meta.ContactSupportTopic.Action>): Set<ContactMethod> {
        return actionsToContactMethods(
            actions,
            supportEmailAddressTransformer,
            supportEmailSubjectTransformer,
            supportEmailBodyTransformer
        )
    }

    override fun list(): NavBackStack<NavKey> =
        dayOfEventRouterContainer.list
}

/**
 * Maps the support actions that have a type to contact methods; actions without a type are skipped.
 */
fun actionsToContactMethods(
    actions: List<EventTicketsResponse.Action.Meta.ContactSupportTopic.Action>,
    emailAddressTransformer: SupportEmailAddressTransformer,
    emailSubjectTransformer: SupportEmailSubjectTransformer,
    emailBodyTransformer: SupportEmailBodyTransformer
): Set<ContactMethod> {
    // Returns a Set, so duplicate actions that build equal contact methods collapse into one.
    return actions
        .filter { action -> action.type != null }
        .map { action ->
            val text: String = action.text!!
            when (action.type!!) {
                // CALL needs meta and its phone number; a missing one throws NullPointerException.
                EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CALL -> {
                    ContactMethod.CallContactMethod(
                        text = text,
                        phoneNumber = PhoneNumber(
                            phoneNumberString = action.meta!!.phoneNumber!!
                        )
                    )
                }
                // EMAIL needs meta and an email; subject and body may be null and are passed
                // through the transformers as is.
                EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.EMAIL -> {
                    ContactMethod.EmailContactMethod(
                        text = text,
                        emailAddress = emailAddressTransformer.transformEmail(
                            emailAddress = EmailAddress(
                                emailString = action.meta!!.email!!
                            )
                        ),
                        emailSubject = emailSubjectTransformer.transformSubject(
                            emailSubject = action.meta!!.emailSubject
                        ),
                        emailBody = emailBodyTransformer.transformBody(
                            emailBody = action.meta!!.emailBody
                        )
                    )
                }
                // CHAT needs meta, but notes and tags may be null.
                EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CHAT -> {
                    ContactMethod.ChatContactMethod(
                        text = text,
                        zendeskNotes = action.meta!!.zendeskNotes,
                        zendeskTags = action.meta!!.zendeskChatTags
                    )
                }
            }
        }
        .toSet()
}
