package com.galrotro.android.support

import android.content.Intent
import android.os.Build
import com.galrotro.android.authorized_redirector.standInSdkApi
import com.galrotro.android.authorized_redirector.standInToken
import com.galrotro.android.contract.LatestAdvertisingInfoProvider
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer
import com.galrotro.android.support.api.model.Action
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.toSupportSource
import com.galrotro.android.utilities.ContactSupportUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn

/** J19: the contact methods come from the stand-in's support info; the email carries the device info. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactSupportTest {

    @Test
    fun supportListsTheStandInsMethodsAndTheEmailCarriesTheDeviceInfo() {
        val standIn = GalroTroApiStandIn.create(0)
        val support = standInSdkApi(standIn, standInToken(standIn))
            .supportInfo(SupportOrigin.SETTINGS.toSupportSource()).blockingGet().support
        standIn.stop()

        assertEquals(listOf("Call us", "Email us"), support.actions.map { it.text })
        assertEquals("+18005550100", support.actions.filterIsInstance<Action.CallAction>().single().meta.phoneNumber.rawValue)

        val email = support.actions.filterIsInstance<Action.EmailAction>().single().meta
        val transformer = SdkSupportEmailTransformer(
            RuntimeEnvironment.getApplication(),
            object : LatestAdvertisingInfoProvider { override fun provideLatestAdvertisingInfo() = null }
        )
        val intent = ContactSupportUtils.emailIntent(
            transformer.transformEmail(email.emailAddress), transformer.transformSubject(email.subject), transformer.transformBody(email.body)
        )

        assertArrayEquals(arrayOf("help@example.com"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Help with my account", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = intent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.contains("Model: ${Build.MODEL}") && body.contains("Device ID: N/A"))
    }
}
