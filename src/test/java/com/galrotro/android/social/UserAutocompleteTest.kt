/*
 * Tests the two sources behind the transfer recipient autocomplete under Robolectric. The first
 * test posts three past transfers to standIn with plain OkHttp. It then wires SocialModule's
 * merged autocomplete with schedulers that run work in place and subscribes to one lookup. A
 * connectivity broadcast, drained by idling the main looper, lets the network-gated API lookup
 * emit. The second test registers DeviceContacts under the contacts authority, writes rows
 * straight into its SQLite tables and reads them back through ContactsDatabase.
 */
package com.galrotro.android.social

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import com.galrotro.android.authorized_redirector.standInSdkApi
import com.galrotro.android.authorized_redirector.standInToken
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory2
import com.galrotro.android.rx.broadcast.BroadcastObservable
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.social.contacts.ContactsDatabase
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
import org.robolectric.Robolectric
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
        val token = standInToken(standIn)
        // The three transfers go in before anything subscribes, so the lookup finds them as past
        // recipients; they carry no tickets, only a recipient email.
        listOf("sam@example.com", "omar@example.com", "sally@example.com").forEach { to ->
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(standIn.baseUrl() + "transfers").header("Authorization", "token $token")
                .post("""{"ticket_ids":[],"recipient_email":"$to"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        // The immediate scheduler runs each piece of work on the calling thread, so the lookup's
        // results are delivered while the looper idles.
        val rx1 = SingleSchedulerRxSchedulerFactory.create(rx.schedulers.Schedulers.immediate())
        // The executor runs each task at once on the submitting thread, which gives the RxJava 2
        // network status the same synchronous behaviour.
        val rx2 = SingleSchedulerRxSchedulerFactory2(io.reactivex.schedulers.Schedulers.from { it.run() })
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This network status is fed by CONNECTIVITY_ACTION broadcasts, and the API autocomplete
        // waits on it.
        val network = NetworkStatusServiceImpl(
            connectivity, rx2, BroadcastObservable.create(context, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        )
        val module = SocialModule()
        // READ_CONTACTS is never granted here, and the assertion below expects one emission
        // holding only the API's names.
        val autocomplete = module.provideMergedUserAutocomplete(
            module.provideGalroTroAutocomplete(standInSdkApi(standIn, token), network, rx1),
            module.provideContactsAutocomplete(AndroidPermissionChecker(context), ContactsModule_ProvideContactsDatabaseFactory.provideContactsDatabase(ContactsModule(), context), rx1)
        )

        val results = TestSubscriber<List<UserViewModel>>()
        // The subscription comes before the broadcast, so the lookup is already waiting when the
        // network is reported up.
        autocomplete.lookup("sa").subscribe(results)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling the main looper delivers the broadcast; with the immediate schedulers, the API
        // call and its emission finish inside this call, which is why standIn can stop right
        // after.
        shadowOf(Looper.getMainLooper()).idle()
        standIn.stop()

        results.assertNoErrors()
        // single() fails unless exactly one list was emitted. The query "sa" keeps sam and sally
        // and drops omar.
        assertEquals(listOf("sam@example.com", "sally@example.com"), results.onNextEvents.single().map { it.displayName() })
    }

    /** The device's contacts provider (Robolectric has none): contacts, and their emails and phones as views of their data rows. */
    class DeviceContacts : ContentProvider() {
        /**
         * SQLiteDatabase.create(null) opens an in-memory database. Each view joins data rows of
         * one kind to their contact, so a contact with no data row of that kind is absent from
         * that view. Sam, who has only a phone, appears in phones but not in emails.
         */
        val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name, photo_uri)")
            execSQL("CREATE TABLE data (contact_id INTEGER, kind, data1, data4)")
            for (kind in listOf("emails", "phones")) execSQL("CREATE VIEW $kind AS SELECT contact_id, display_name, photo_uri, data1, data4 " +
                "FROM data JOIN contacts ON _id = contact_id WHERE kind = '$kind'")
        }
        override fun onCreate() = true
        /** A contact's own URI (contacts/<id>) reads its row; data/emails, data/phones and contacts read their table. */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            uri.lastPathSegment!!.toLongOrNull()?.let { db.query("contacts", projection, "_id = ?", arrayOf(it.toString()), null, null, null) }
                ?: db.query(uri.lastPathSegment, projection, selection, args, null, null, sortOrder)
        /**
         * The provider's write methods do nothing, because the test writes through db directly.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun contactsFoundByNameKeepThoseWithoutAnEmailOrAPhone() {
        // Once registered under ContactsContract.AUTHORITY, contacts queries resolve to this
        // provider. For example, Contacts.CONTENT_URI with id 1 ends in "1", so query reads
        // contacts row 1 and ignores selection and sort; a URI ending in "emails" reads that view
        // instead.
        val device = Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        device.db.execSQL("INSERT INTO contacts VALUES (1, 'Sam Phoneonly', null), (2, 'Sally Mailonly', null)")
        // Contact 1 gets only a phone row, with data4 holding the number in international form,
        // and contact 2 gets only an email row.
        device.db.execSQL("INSERT INTO data VALUES (1, 'phones', '212-555-0100', '+12125550100'), (2, 'emails', 'mail@example.com', null)")
        val database = ContactsModule_ProvideContactsDatabaseFactory.provideContactsDatabase(ContactsModule(), RuntimeEnvironment.getApplication())

        // "Sa" matches both names. The result comes back with Sally first, and each contact
        // carries its email and phone lists.
        val found = database.queryForMatching("Sa", ContactsDatabase.SearchType.ALL).toBlocking().single()
        // Kotlin renders the lists in brackets, so a contact with no emails shows "[]".
        assertEquals(listOf("Sally Mailonly [mail@example.com] []", "Sam Phoneonly [] [212-555-0100]"), found.map { "${it.name} ${it.emails} ${it.phones}" })
        // A contact's URI has no email column: its name still comes back.
        assertEquals("Sam Phoneonly", database.queryByUri(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1)).toBlocking().single().name)
    }
}
