package com.belravel.nba.mobile.home.recycler

import android.graphics.Bitmap
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.util.KeyValuePair
import com.belravel.common.android.xml.NodeFactory
import com.belravel.nba.mobile.application.NBAMobileApplication
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.ImaInlineVideoPlayer
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.utils.CardSSOFormH16LayoutInflater
import com.belravel.nba.mobile.home.recycler.utils.CardSSOFormH16NetworkHelper
import com.belravel.nba.mobile.home.recycler.utils.DropDownSelectionListener
import com.belravel.nba.mobile.home.recycler.utils.UserProfileImageUpdateHelper
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.video.ima.ImaVideoPlayerActivity
import com.belravel.nba.mobile.video.ima.ImaVideoView
import com.google.ads.interactivemedia.v3.api.AdsLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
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
import stubs.belravel.BelravelContentStandIn
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * J7 inline video's preroll decision and J8 profile image and profile form cards, against the
 * content stand-in (on port 8182, where the app's country and state list settings point).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = NBAMobileApplication::class)
class ProfileAndVideoCardsTest {

    companion object {
        private lateinit var server: BelravelContentStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // another test run on this machine may hold the port for a moment
            val deadline = System.currentTimeMillis() + 60_000
            while (true) {
                try {
                    server = BelravelContentStandIn.start(8182)
                    break
                } catch (e: java.net.BindException) {
                    if (System.currentTimeMillis() > deadline) throw e
                    Thread.sleep(500)
                }
            }
            System.setProperty(Config.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(Config.BASE_URL_PROPERTY)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Plays a video of the channel after the given plays since the last ad; its video view. */
    private fun playInline(channel: String, playsSinceAd: Int): ImaVideoView {
        val item = MediaItem(NodeFactory.nodeFromBytes(("<Item Id='v$channel$playsSinceAd' Type='VIDEO'><Title>Clip</Title>" +
                "<Url>${server.baseUrl()}video/clip.mp4</Url><AdChannel>$channel</AdChannel>" +
                "<AdTagUrl>https://ads.example/$channel</AdTagUrl></Item>").toByteArray()))
        ImaVideoPlayerActivity.PLAYS_SINCE_AD = playsSinceAd
        val view = ImaVideoView(app)
        ImaInlineVideoPlayer.init(item, app).setVideoView(view).setVideoViewContainer(FrameLayout(app))
            .setOnPauseBehavior {}.setShowSpinnerBehavior {}.setHideSpinnerBehavior {}
            .setShowFullScreenToggleBehavior {}.setHideFullScreenToggleBehavior {}
            .initImaController().loadPrerollConfigAndPlay()
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(view).videoPath == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return view
    }

    @Test
    fun prerollFollowsTheChannelIntervalAndDefault() {
        AdsLoader.requestedAdTagUrls.clear()
        // channel "shows" has an ad every 2nd play, others every 3rd
        assertEquals(server.baseUrl() + "video/clip.mp4", shadowOf(playInline("shows", 3)).videoPath)
        assertTrue(AdsLoader.requestedAdTagUrls.isEmpty())
        // an ad is asked for; the stand-in has none, so the content plays after it
        assertEquals(server.baseUrl() + "video/clip.mp4", shadowOf(playInline("shows", 4)).videoPath)
        assertEquals(listOf("https://ads.example/shows"), AdsLoader.requestedAdTagUrls)
        playInline("news", 4)
        playInline("news", 6)
        assertEquals(listOf("https://ads.example/shows", "https://ads.example/news"), AdsLoader.requestedAdTagUrls)
        ImaInlineVideoPlayer.stopVideoPlayBackAndReleaseResources(false)
    }

    @Test
    fun formDropDownRecordsTheChosenOptionsValue() {
        var updated: Map<String, String>? = null
        val inflater = CardSSOFormH16LayoutInflater(null, GlobalScope, CardSSOFormH16LayoutInflater.ProfileUpdateListener { updated = it })
        val field = InfoGateFieldData().apply {
            key = "size"; mandatory = true
            validation = InfoGateFieldData.Validation().apply { errorMessage = "Pick a size" }
            options = listOf("Medium" to "M", "Large" to "L").map { (n, v) -> InfoGateFieldData.Option().apply { name = n; value = v } }
        }
        val error = TextView(app)
        val old = Ref.ObjectRef<String?>().apply { element = "M" }
        val pick = DropDownSelectionListener(TextView(app), old, error, inflater, FrameLayout(app),
            Style(NodeFactory.nodeFromBytes("<Style/>".toByteArray())), field)
        // the old value again: a mandatory field shows its error, nothing is recorded
        pick.onSelection("Medium")
        assertEquals("Pick a size", error.text.toString())
        assertEquals(null, updated)
        pick.onSelection("Large")
        assertEquals(mapOf("size" to "L"), updated)
        assertEquals(android.view.View.GONE, error.visibility)
    }

    @Test
    fun profileImageIsUploaded() = runBlocking {
        val helper = UserProfileImageUpdateHelper()
        val file = helper.convertBitmapToFile(app, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        val answer = helper.uploadImage(file, "avatar") as String
        assertTrue(answer, answer.contains(server.baseUrl() + "images/avatar"))
        assertTrue(server.uploadedImages["avatar"]!!.size > file.length())
    }

    @Test
    fun profileFormReadsAndSavesSegmentsAndLoadsLists() = runBlocking {
        server.profileSegments["contact"] = """{"fields": {"firstName": {"value": "Ann"}, "city": {"value": "Erie"}}}"""
        val helper = CardSSOFormH16NetworkHelper(this)
        val name = InfoGateFieldData().apply { key = "firstName" }
        val address = InfoGateFieldData().apply { keys = InfoGateFieldData.Keys().apply { city = "city"; zip = "zip" } }
        val segments = mapOf("contact" to listOf("firstName", "city", "zip"))
        assertEquals(mapOf("firstName" to "Ann", "city" to "Erie", "zip" to ""), helper.getProfile(listOf(name, address), segments))

        assertNotNull(helper.saveProfile("contact", arrayListOf<KeyValuePair<*>>(KeyValuePair("firstName", "Bo"))))
        assertEquals("Bo", helper.getProfile(listOf(name), segments)["firstName"])

        assertEquals("Canada", helper.getCountryList(app)!!.countries["CA"])
        assertEquals("Ontario", helper.getStateList("CA", app)!!.states["ON"])
    }
}
