/*
 * Implements the address, body and subject transformers in one object. The address and subject
 * pass through unchanged. The body gets a separator line and an application-info suffix built from
 * the context and the latest advertising id.
 */
package com.galrotro.android.sdk.ui.support

import android.content.Context
import com.galrotro.android.contract.LatestAdvertisingInfoProvider
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.api.model.EmailAddress

public class SdkSupportEmailTransformer(
    private val context: Context,
    private val advertisingInfoProvider: LatestAdvertisingInfoProvider
) : SupportEmailAddressTransformer, SupportEmailBodyTransformer, SupportEmailSubjectTransformer {

    override fun transformEmail(emailAddress: EmailAddress): EmailAddress = emailAddress

    override fun transformBody(body: String?): String {
        // Falls back to N/A when the provider returns no info, when the id is null, or when the id
        // is only whitespace.
        val advertisingId = (
            advertisingInfoProvider.provideLatestAdvertisingInfo()?.id
                ?.takeIf { it.isNotBlank() }
                ?: "N/A"
            )
        val emailBodySuffix = ContactSupportUtils.getApplicationInfoEmailSuffix(context, advertisingId)
        // A null body becomes empty, so the result then starts directly with the separator line.
        return (body ?: "") + "\n-------------\n" + emailBodySuffix
    }

    override fun transformSubject(subject: String?): String? = subject
}
