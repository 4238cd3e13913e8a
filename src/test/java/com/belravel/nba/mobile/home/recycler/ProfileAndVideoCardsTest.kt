/*
 * Robolectric tests that start a local content server on port 8182 once for the class and point
 * the app's base URL property at it before any test runs. One test drives the inline IMA player at
 * chosen plays-since-ad counts and checks which ad tags were requested. Two build the form card's
 * drop-down and focus listeners by hand and read the error view they leave. The rest launch the
 * home screen and work the profile image and profile form cards end to end, checking what the
 * server received. The server and static player state such as PLAYS_SINCE_AD are shared by all
 * tests.
 */
package com.belravel.nba.mobile.home.recycler

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.xml.NodeFactory
import com.belravel.nba.mobile.application.NBAMobileApplication
import com.belravel.nba.mobile.home.cardShowing
import com.belravel.nba.mobile.home.idleUntil
import com.belravel.nba.mobile.home.launchHome
import com.belravel.nba.mobile.home.texts
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.ImaInlineVideoPlayer
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.utils.Address1FocusChangeListener
import com.belravel.nba.mobile.home.recycler.utils.CardSSOFormH16LayoutInflater
import com.belravel.nba.mobile.home.recycler.utils.DropDownSelectionListener
import com.belravel.nba.mobile.home.recycler.utils.ZipFocusChangeListener
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.video.ima.ImaVideoPlayerActivity
import com.belravel.nba.mobile.video.ima.ImaVideoView
import com.google.ads.interactivemedia.v3.api.AdsLoader
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.akc.akcmtb.R
import java.io.File
import stubs.belravel.BelravelContentStandIn
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The inline video's preroll decision and the profile image and profile form cards on the home
 * screen, against the content stand-in (on port 8182, where the app's country and state list
 * settings point).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = NBAMobileApplication::class)
class ProfileAndVideoCardsTest {

    companion object {
        /**
         * Set by startServer and read by every test and helper.
         */
        private lateinit var server: BelravelContentStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // another test run on this machine may hold the port for a moment
            val deadline = System.currentTimeMillis() + 60_000
            // Retries a failed bind every half second; once sixty seconds have passed, the last
            // BindException is rethrown and the class fails to start.
            while (true) {
                try {
                    server = BelravelContentStandIn.start(8182)
                    break
                } catch (e: java.net.BindException) {
                    if (System.currentTimeMillis() > deadline) throw e
                    Thread.sleep(500)
                }
            }
            // Set only after the server is listening, so its actual base URL can be used.
            System.setProperty(Config.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared so later test classes do not inherit this server's URL.
            System.clearProperty(Config.BASE_URL_PROPERTY)
        }
    }

    /**
     * A getter, so it returns the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Plays a video of the channel after the given plays since the last ad; its video view. */
    private fun playInline(channel: String, playsSinceAd: Int): ImaVideoView {
        // The item id joins channel and count, e.g. vshows3, so each call builds a distinct item;
        // the content is served by the test server and the ad tag differs per channel.
        val item = MediaItem(NodeFactory.nodeFromBytes(("<Item Id='v$channel$playsSinceAd' Type='VIDEO'><Title>Clip</Title>" +
                "<Url>${server.baseUrl()}video/clip.mp4</Url><AdChannel>$channel</AdChannel>" +
                "<AdTagUrl>https://ads.example/$channel</AdTagUrl></Item>").toByteArray()))
        // The static play count is set before the player is built for this item.
        ImaVideoPlayerActivity.PLAYS_SINCE_AD = playsSinceAd
        val view = ImaVideoView(app)
        // The UI hooks are no-ops, since only the chosen video path is observed.
        ImaInlineVideoPlayer.init(item, app).setVideoView(view).setVideoViewContainer(FrameLayout(app))
            .setOnPauseBehavior {}.setShowSpinnerBehavior {}.setHideSpinnerBehavior {}
            .setShowFullScreenToggleBehavior {}.setHideFullScreenToggleBehavior {}
            .initImaController().loadPrerollConfigAndPlay()
        val deadline = System.currentTimeMillis() + 10_000
        // Runs main-looper tasks until the view has a video path or ten seconds pass; on timeout
        // the view is still returned, and the caller's assertion on the path fails.
        while (shadowOf(view).videoPath == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return view
    }

    @Test
    fun prerollFollowsTheChannelIntervalAndDefault() {
        // The recorded tag list is static and shared, so it is emptied before counting this test's
        // requests.
        AdsLoader.requestedAdTagUrls.clear()
        // channel "shows" has an ad every 2nd play, others every 3rd
        assertEquals(server.baseUrl() + "video/clip.mp4", shadowOf(playInline("shows", 3)).videoPath)
        assertTrue(AdsLoader.requestedAdTagUrls.isEmpty())
        // an ad is asked for; the stand-in has none, so the content plays after it
        assertEquals(server.baseUrl() + "video/clip.mp4", shadowOf(playInline("shows", 4)).videoPath)
        assertEquals(listOf("https://ads.example/shows"), AdsLoader.requestedAdTagUrls)
        // With every third play for news, 4 plays since an ad asks for no ad and 6 asks for one,
        // so exactly one news tag follows the shows tag.
        playInline("news", 4)
        playInline("news", 6)
        assertEquals(listOf("https://ads.example/shows", "https://ads.example/news"), AdsLoader.requestedAdTagUrls)
        // Releases the player's static resources so later tests start without a playing video.
        ImaInlineVideoPlayer.stopVideoPlayBackAndReleaseResources(false)
    }

    @Test
    fun formDropDownRecordsTheChosenOptionsValue() {
        var updated: Map<String, String>? = null
        // Only the update callback is observed; it stores the map it is handed.
        val inflater = CardSSOFormH16LayoutInflater(null, GlobalScope, CardSSOFormH16LayoutInflater.ProfileUpdateListener { updated = it })
        val field = InfoGateFieldData().apply {
            key = "size"; mandatory = true
            validation = InfoGateFieldData.Validation().apply { errorMessage = "Pick a size" }
            options = listOf("Medium" to "M", "Large" to "L").map { (n, v) -> InfoGateFieldData.Option().apply { name = n; value = v } }
        }
        val error = TextView(app)
        // The previous value "M" is the value behind the option named Medium.
        val old = Ref.ObjectRef<String?>().apply { element = "M" }
        val pick = DropDownSelectionListener(TextView(app), old, error, inflater, FrameLayout(app),
            Style(NodeFactory.nodeFromBytes("<Style/>".toByteArray())), field)
        // the old value again: a mandatory field shows its error, nothing is recorded
        pick.onSelection("Medium")
        assertEquals("Pick a size", error.text.toString())
        assertEquals(null, updated)
        // Large maps to "L", which differs from the old "M", so the key is recorded and the error
        // hidden.
        pick.onSelection("Large")
        assertEquals(mapOf("size" to "L"), updated)
        assertEquals(android.view.View.GONE, error.visibility)
    }

    @Test
    fun formAddressLeftWithItsSavedValuesShowsNoRequiredError() {
        val inflater = CardSSOFormH16LayoutInflater(null, GlobalScope, CardSSOFormH16LayoutInflater.ProfileUpdateListener {})
        val field = InfoGateFieldData().apply {
            mandatory = true; keys = InfoGateFieldData.Keys().apply { street1 = "street1"; zip = "zip" }
            validation = InfoGateFieldData.Validation().apply { errorMessage = "Enter your address" }
        }
        val style = Style(NodeFactory.nodeFromBytes("<Style/>".toByteArray()))
        // A continuation that ignores its result, for the listeners that take one.
        val done = Continuation<Unit>(EmptyCoroutineContext) {}
        /** The error's visibility after the field, saved as [saved], loses focus holding [text]. */
        fun leave(saved: String, text: String, listener: (EditText, Ref.ObjectRef<String>, TextView) -> View.OnFocusChangeListener): Int {
            val input = EditText(app).apply { setText(text) }
            val error = TextView(app).apply { visibility = View.GONE }
            // false as the focus flag stands for the field losing focus, which is when these
            // listeners validate.
            listener(input, Ref.ObjectRef<String>().apply { element = saved }, error).onFocusChange(input, false)
            return error.visibility
        }
        val zip = { input: EditText, old: Ref.ObjectRef<String>, error: TextView -> ZipFocusChangeListener(input, old, error, inflater, FrameLayout(app), field, style, done) }
        val street = { input: EditText, old: Ref.ObjectRef<String>, error: TextView -> Address1FocusChangeListener(input, old, error, inflater, FrameLayout(app), field, style, done) }
        // Saved and current text are equal, so the mandatory field counts as filled.
        assertEquals(View.GONE, leave("15213", "15213", zip))
        assertEquals(View.GONE, leave("1 Main St", "1 Main St", street))
        // emptied, the mandatory field still shows its error
        assertEquals(View.VISIBLE, leave("15213", "", zip))
        assertEquals(View.VISIBLE, leave("1 Main St", "", street))
    }

    @Test
    fun profileCardUploadsAndShowsThePickedPhoto() {
        val (activity, list) = launchHome()
        val image = cardShowing(list, "Your Profile").findViewById<ImageView>(R.id.card_h15_profile_image)
        // Tapping the image opens a chooser dialog; its positive button starts the photo pick.
        image.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The pick intent the card started for a result, needed to answer it.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        val photo = File(app.cacheDir, "picked.jpg")
        // Writes a 40 by 30 JPEG into the cache so the result's Uri points at a real file.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Waits until the server holds an upload under avatar before checking that the card shows
        // an image.
        idleUntil { server.uploadedImages["avatar"] != null }
        assertNotNull(image.drawable)
    }

    @Test
    fun profileCardCaptureAsksForStorageAndCameraInOneRequest() {
        val (activity, list) = launchHome()
        cardShowing(list, "Your Profile").findViewById<ImageView>(R.id.card_h15_profile_image).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // Runs the posted permission request; storage and camera are expected together in that one
        // request.
        shadowOf(Looper.getMainLooper()).idle()
        // a second request while the first is pending would be refused
        assertEquals(setOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toSet())
    }

    @Test
    fun formCardShowsSavesAndChecksTheUsersProfile() {
        // Seeds the contact segment with a first name and a city, which the form card must show on
        // load.
        server.profileSegments["contact"] = """{"fields": {"firstName": {"value": "Ann"}, "city": {"value": "Erie"}}}"""
        val (_, list) = launchHome()
        // the form card as the list shows it now (the list may have moved the card into another holder)
        fun form(): View? {
            // Scrolls to the last item so the form card is laid out before its view is searched
            // for.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idle()
            // Only attached children are searched, so null means the card is not on screen yet.
            return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains("About You") }
        }
        idleUntil { form() != null }
        // These helpers look the views up again on each call, since the list may rebind the card
        // to new views.
        fun fields() = form()!!.findViewById<ViewGroup>(R.id.card_h16_fields)
        fun input(row: Int) = fields().getChildAt(row)?.findViewById<EditText>(R.id.card_h16_field_input)
        // a tap's focus request is posted; tapped again while the field has not taken it
        fun focus(row: Int) = idleUntil { input(row)!!.hasFocus() || false.also { input(row)!!.performClick() } }
        // Waits for the saved profile to fill row 0.
        idleUntil { input(0)?.text.toString() == "Ann" }
        assertEquals("Erie", input(3)!!.text.toString())
        // the saved first name left as it is: no required error
        focus(0)
        focus(3)
        assertEquals(View.GONE, fields().getChildAt(0).findViewById<TextView>(R.id.card_h16_field_error).visibility)

        focus(0)
        input(0)!!.setText("Bo")
        // Keeps this row's view so it can be told apart from the rows rebuilt after saving.
        val edited = input(0)
        form()!!.findViewById<View>(R.id.card_h16_save).performClick()
        // the saved form is shown again in new rows
        idleUntil { server.profileSegments["contact"]!!.contains("Bo") && input(0).let { it !== edited && it?.text.toString() == "Bo" } }
        // The city, which was not edited, is still in the saved segment.
        assertTrue(server.profileSegments["contact"]!!.contains("Erie"))

        // the required first name left empty
        focus(0)
        // Cleared in the new row, then left by focusing row 3, so the mandatory check sees an
        // empty value.
        input(0)!!.setText("")
        focus(3)
        assertEquals("Enter your first name", fields().getChildAt(0).findViewById<TextView>(R.id.card_h16_field_error).text.toString())
    }
}
