package com.belravel.nba.mobile.accounts

import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.AuthenticationType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.accounts.data.AccountCredentials
import com.belravel.nba.mobile.util.config.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowLooper
import stubs.belravel.AccountStandIn

/**
 * J4/J5 account side against the account stand-in: a GalroTro sign-in token is linked to the
 * Belravel account, signs in on its own afterwards, and unlinking clears it.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class BelravelAccountManagerTest {

    private lateinit var standIn: AccountStandIn

    @Before
    fun startStandIn() {
        standIn = AccountStandIn.create(0)
        Config.BASE_URL = standIn.baseUrl()
        BelravelAccountManager.YC_AUTH_BASE_URL = standIn.baseUrl() + "account"
    }

    @After
    fun stopStandIn() {
        standIn.stop()
    }

    /** Runs a request and waits for its answer on the main looper; returns the failure, if any. */
    private fun await(request: (BelravelAccountManager.AccountRequestListener) -> Unit): SSOErrorResponse? {
        var done = false
        var failure: SSOErrorResponse? = null
        request(object : BelravelAccountManager.AccountRequestListener {
            override fun onSuccess(requestType: AccountRequestType, result: Any?) {
                done = true
            }

            override fun onFailure(requestType: AccountRequestType, errorCode: Int, failureResponse: SSOErrorResponse) {
                failure = failureResponse
                done = true
            }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(done)
        return failure
    }

    @Test
    fun linksSignsInWithAndUnlinksGalroTro() {
        val galroTro = AccountCredentials(AuthenticationType.GALROTRO, "galrotro-token-1")
        assertEquals(SSOErrorResponse.APIErrorCode.NO_YC_ACCOUNT,
            await { BelravelAccountManager.authenticateUser(AuthenticationType.GALROTRO, it, galroTro) }?.errorCode)

        assertEquals(null, await { BelravelAccountManager.registerUser(it, "fan@example.com", "secret") })
        assertTrue(BelravelAccountManager.isUserAuthenticated())
        assertEquals(null, await { BelravelAccountManager.linkAccount(it, galroTro) })
        assertTrue(BelravelAccountManager.isAccountLinked(AuthenticationType.GALROTRO))
        assertEquals(setOf("GALROTRO"), standIn.linkedAccounts("fan@example.com"))

        // The linked GalroTro token now signs in to the same account.
        assertEquals(null, await { BelravelAccountManager.authenticateUser(AuthenticationType.GALROTRO, it, galroTro) })
        assertEquals("fan@example.com", BelravelAccountManager.getYinzId())

        assertEquals("Unlink GalroTro", BelravelAccountManager.getAuthAccountConfig(AuthenticationType.GALROTRO).unlinkDialogTitle)
        assertEquals(null, await { BelravelAccountManager.unlinkAccount(it, AuthenticationType.GALROTRO) })
        assertFalse(BelravelAccountManager.isAccountLinked(AuthenticationType.GALROTRO))
        assertTrue(standIn.linkedAccounts("fan@example.com").isEmpty())
    }
}
