package com.galrotro.android.phoneverification

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.crashing.NoopCrashReporter
import com.galrotro.android.payment.signInAtStandIn
import com.galrotro.android.rx.RequestHelper
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.users.AccountRepositoryImpl
import com.galrotro.api.model.AuthUser
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn

/**
 * Phone verification's error path through PhoneVerificationFragment against the GalroTro API stand-in: a new number is saved
 * to the account and sent a code; a wrong code shows the stand-in's error (the right code is entered from the
 * sale screen in TransferScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneVerificationTest {

    /**
     * The host activity supplies the fragment's injector through ComponentProvider and receives
     * its results through Bridge.
     */
    class Host : AppCompatActivity(), ComponentProvider<PhoneVerificationFragment.Injector>, PhoneVerificationFragment.Bridge {
        /**
         * Must be assigned before the fragment is added, since `getComponent` returns it.
         */
        lateinit var injector: PhoneVerificationFragment.Injector
        /**
         * Holds the user passed to `onPhoneVerified`. It stays null unless verification succeeds.
         */
        var verified: AuthUser? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before `super.onCreate`, because AppCompatActivity needs an
            // AppCompat theme when the activity is created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun getComponent() = injector
        override fun onPhoneVerified(authUser: AuthUser) { verified = authUser }
        override fun onClosePhoneVerification() = Unit
    }

    /**
     * An instance for this test class only, stopped after each test.
     */
    private val api = GalroTroApiStandIn.create(0)

    @After
    fun stop() = api.stop()

    /**
     * Collects the texts of leaf TextViews in depth-first order. A ViewGroup's children are
     * searched, but the group itself is not.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The Enter key as it reaches the code input's key listener (the view takes keys only while focused). */
    private fun pressEnter(view: View) {
        // Reads View's listener holder and its key listener by reflection. The listener is then
        // called directly with an Enter ACTION_UP event, so focus plays no part.
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        val listener = info.javaClass.getDeclaredField("mOnKeyListener").apply { isAccessible = true }.get(info) as View.OnKeyListener
        listener.onKey(view, KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** Opens the screen, submits a new number and returns the screen with the code the stand-in sent. */
    private fun openAndSendCode(): Pair<Host, String> {
        val auth = SdkAuthControllerImpl_Factory.newInstance(SdkAuthCredentialsStoreImpl_Factory.newInstance(RuntimeEnvironment.getApplication()))
        signInAtStandIn(api, auth)
        // RxJava 1 work runs immediately on the calling thread, so each step finishes before the
        // following line.
        val sched = SingleSchedulerRxSchedulerFactory.create(rx.schedulers.Schedulers.immediate())
        // RxJava 2 calls use the trampoline scheduler, so they also run on the calling thread.
        val sdkApi = SdkApiImpl("client", "test", UUID.randomUUID(), api.baseUrl().toHttpUrl(), null, null, auth, Schedulers.trampoline(), AndroidLogger(), 10)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Sets every member of the fragment directly. It runs when the fragment asks the host for
        // its injector.
        host.injector = object : PhoneVerificationFragment.Injector {
            override fun inject(fragment: PhoneVerificationFragment) {
                BaseGalroTroFragment_MembersInjector.injectLogger(fragment, AndroidLogger())
                PhoneVerificationFragment_MembersInjector.injectAccountRepository(fragment, AccountRepositoryImpl(sdkApi, auth, sched))
                PhoneVerificationFragment_MembersInjector.injectAuthController(fragment, auth)
                PhoneVerificationFragment_MembersInjector.injectLogoutController(fragment, auth)
                PhoneVerificationFragment_MembersInjector.injectRxSched(fragment, sched)
                PhoneVerificationFragment_MembersInjector.injectCrashReporter(fragment, NoopCrashReporter())
                PhoneVerificationFragment_MembersInjector.injectRxBinder(fragment, RxBinder(sched.main(), sched.main(), RxBinder.BinderTracker.NOOP))
            }
        }
        // `commitNow` attaches the fragment and creates its views at once, so the following
        // `findViewById` calls find them.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PhoneVerificationFragment.newInstance()).commitNow()

        host.findViewById<EditText>(R.id.phone_number_edit).setText("2125550123")
        host.findViewById<View>(R.id.phone_number_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The submitted number is now on the signed-in account.
        assertEquals("2125550123", auth.authUser().blockingGet().orNull()!!.phoneNumber)
        return host to api.phoneCode("2125550123")
    }

    private fun enterCode(host: Host, code: String) {
        host.findViewById<SgVerificationCodeInputView>(R.id.input_display).let {
            it.setInputDigits(code)
            pressEnter(it)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun wrongCodeShowsTheError() {
        val (host, code) = openAndSendCode()
        // Always enters a code different from the one sent: "000000", unless that was sent, in
        // which case "111111".
        enterCode(host, if (code == "000000") "111111" else "000000")
        assertNull(host.verified)
        assertTrue(texts(host.window.decorView).contains("The verification code does not match"))
    }

    @Test
    fun aRequestRunAgainReturnsTheNewRunsOutcome() {
        // As a resend after a sent code: the same request, whose second run fails.
        var runs = 0
        val immediate = rx.schedulers.Schedulers.immediate()
        // `defer` runs its lambda on every subscription, so `runs` counts the runs. The first run
        // gives "sent"; every later run fails.
        val request = RequestImpl(rx.Single.defer { if (++runs == 1) rx.Single.just("sent") else rx.Single.error<String>(IllegalStateException("refused")) }, immediate, immediate)
        assertEquals("sent", RequestHelper.toObservable(request).toBlocking().single())
        val second = rx.observers.TestSubscriber<String>()
        // The second subscription runs the source again instead of replaying "sent", so it
        // receives the error.
        RequestHelper.toObservable(request).subscribe(second)
        second.assertError(IllegalStateException::class.java)
    }
}
