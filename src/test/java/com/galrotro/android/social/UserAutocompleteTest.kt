/*
 * Checks that the merged user autocomplete built by SocialModule emits the past recipients that
 * match a query. The test first posts three transfers to the API over plain HTTP, so their
 * recipients count as past ones for this user. It then wires the autocomplete with schedulers that
 * run work on the calling thread. It subscribes, sends the connectivity broadcast the network
 * service waits for, and drains the main looper. Only then does it read the single list the
 * subscriber received.
 */
package com.galrotro.android.social

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.galrotro.android.authorized_redirector.standInSdkApi
import com.galrotro.android.authorized_redirector.standInToken
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory2
import com.galrotro.android.rx.broadcast.BroadcastObservable
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.social.contacts.ContactsModule
import com.galrotro.android.social.contacts.ContactsModule_ProvideContactsDatabaseFactory
import com.galrotro.android.transfer.UserViewModel
import com.galrotro.android.utilities.AndroidPermissionChecker
import android.content.IntentFilter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rx.observers.TestSubscriber
import stubs.galrotro.GalroTroApiStandIn

/** Transfer recipients: suggestions (the user's past recipients) come from the API once the network is up; contacts need their permission. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserAutocompleteTest {

    @Test
    fun suggestionsListThePastRecipientsMatchingTheQuery() {
        val context: Context = RuntimeEnvironment.getApplication()
        val standIn = GalroTroApiStandIn.create(0)
        // The same token signs both the raw POSTs below and the SDK API the autocomplete queries,
        // so the seeded transfers belong to the user whose suggestions are read.
        val token = standInToken(standIn)
        // Each POST carries no tickets and only a recipient, which is enough for that recipient to
        // be suggested later; the response is closed unread to release the connection.
        listOf("sam@example.com", "omar@example.com", "sally@example.com").forEach { to ->
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(standIn.baseUrl() + "transfers").header("Authorization", "token $token")
                .post("""{"ticket_ids":[],"recipient_email":"$to"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        // Schedulers.immediate() runs RxJava 1 work on the subscribing thread, and rx2 wraps an
        // executor that runs each task inline, so nothing is left on another thread when the
        // looper goes idle.
        val rx1 = SingleSchedulerRxSchedulerFactory.create(rx.schedulers.Schedulers.immediate())
        val rx2 = SingleSchedulerRxSchedulerFactory2(io.reactivex.schedulers.Schedulers.from { it.run() })
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network service watches CONNECTIVITY_ACTION broadcasts, and the API suggestions wait
        // for it, so nothing is emitted before the broadcast sent below.
        val network = NetworkStatusServiceImpl(
            connectivity, rx2, BroadcastObservable.create(context, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        )
        val module = SocialModule()
        // Contacts need READ_CONTACTS, which this test never grants, so the expected list holds
        // only what the API source returns.
        val autocomplete = module.provideMergedUserAutocomplete(
            module.provideGalroTroAutocomplete(standInSdkApi(standIn, token), network, rx1),
            module.provideContactsAutocomplete(AndroidPermissionChecker(context), ContactsModule_ProvideContactsDatabaseFactory.provideContactsDatabase(ContactsModule(), context), rx1)
        )

        val results = TestSubscriber<List<UserViewModel>>()
        // The subscription comes before the broadcast so the lookup is already waiting when
        // connectivity arrives.
        autocomplete.lookup("sa").subscribe(results)
        // sendBroadcast only queues delivery on the main looper; idle() delivers it, and with the
        // inline schedulers the query and its emission finish inside that call.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        standIn.stop()

        results.assertNoErrors()
        // single() fails unless exactly one list was emitted; the recipient that does not match is
        // dropped, and the two that match are expected in the order their transfers were posted.
        assertEquals(listOf("sam@example.com", "sally@example.com"), results.onNextEvents.single().map { it.displayName() })
    }
}
