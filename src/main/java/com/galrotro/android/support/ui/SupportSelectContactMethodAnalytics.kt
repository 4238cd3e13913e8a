/*
 * Receives the chosen contact method together with the full list offered and the support origin,
 * to report which option was picked.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin

interface SupportSelectContactMethodAnalytics {
    fun onSupportClickContactMethod(
        supportOrigin: SupportOrigin,
        contactMethods: List<ContactMethod>,
        contactMethod: ContactMethod
    )
}
