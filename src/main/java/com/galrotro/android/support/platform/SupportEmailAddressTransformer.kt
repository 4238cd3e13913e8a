/*
 * Maps a support email address to another; implementations decide how.
 */
package com.galrotro.android.support.platform

import com.galrotro.api.model.EmailAddress

interface SupportEmailAddressTransformer {
    fun transformEmail(emailAddress: EmailAddress): EmailAddress
}
