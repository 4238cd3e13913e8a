/*
 * Runs the app's start as on a device and saves its first screen. The class hook sets the two
 * base-URL properties before Robolectric creates the manifest's application. The single method
 * then opens the launcher activity, follows it into onboarding when that was started, waits for
 * the home list to fill, and writes a PNG and the visible text under target. The two internal
 * helpers at the end are shared with the other start tests, so all of them set and clear the same
 * properties.
 */
package com.belravel.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belravel.galrotro.GalroTroIntegration
import com.belravel.nba.mobile.util.config.Config
import com.squareup.picasso.PicassoProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.belravel.BelravelContentStandIn
import stubs.galrotro.GalroTroApiStandIn
import java.io.File
import java.io.FileOutputStream
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The start command (README): starts the stand-in servers, then the manifest's application
 * (AKCApplication: config, SDK, onboarding config) and launcher activity under Robolectric with the
 * real manifest and resources, and writes a screenshot (target/start-screen.png) and the visible
 * text of the first screen (target/start-screen.txt): onboarding when it is due, else the home.
 * Not a test: run it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    companion object {
        private lateinit var content: BelravelContentStandIn

        /** Runs before the application starts, so its start reads the stand-ins' addresses. */
        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            content = startContentAndApiStandIns()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = stopContentAndApiStandIns(content)
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The launcher is read from the manifest's launch intent, so whichever activity the
        // manifest marks as launcher is the one opened.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // A device creates the manifest's providers at start, Robolectric only on first use: Picasso's gives it its context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // setup() runs create, start, resume and visible, so the window is laid out before
        // anything is read from it.
        var activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // the launcher opens onboarding first when it is due: that is the first screen then
        shadowOf(activity).nextStartedActivity?.let { next ->
            @Suppress("UNCHECKED_CAST")
            launcher = Class.forName(next.component!!.className) as Class<Activity>
            // The onboarding intent replaces both the class and the activity, so the wait,
            // screenshot and text below describe onboarding instead of the home.
            activity = Robolectric.buildActivity(launcher, next).setup().get()
        }
        // The wait lasts at most 20 seconds; if the first screen has no home list, findViewById
        // returns null and the loop is skipped.
        val deadline = System.currentTimeMillis() + 20_000
        val list = activity.findViewById<RecyclerView?>(org.akc.akcmtb.R.id.home_cards_list)
        // An adapter not yet set counts as zero items, so the loop idles until one is attached and
        // filled or the deadline passes; it never fails, and whatever is shown is captured.
        while (list != null && (list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        // A window of zero size is raised to 1 by 1 px, because createBitmap rejects zero
        // dimensions.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream(File("target/start-screen.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The first line is the activity class name, then one line per non-blank visible text in
        // depth-first view order.
        File("target/start-screen.txt").writeText(
            "${launcher.name}\n" + visibleTexts(root).joinToString("\n") + "\n"
        )
    }

    /**
     * A view that is not VISIBLE hides its whole subtree, because its children are never visited.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // A blank or whitespace-only label yields nothing rather than an empty line.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Starts the content stand-in and points the app's settings at it and at the GalroTro API stand-in. */
internal fun startContentAndApiStandIns(): BelravelContentStandIn = BelravelContentStandIn.start(0).also { content ->
    System.setProperty(Config.BASE_URL_PROPERTY, content.baseUrl())
    // The GalroTro API server comes from shared() and is never stopped by the helper below, which
    // only clears its property.
    System.setProperty(GalroTroIntegration.BASE_URL_PROPERTY, GalroTroApiStandIn.shared().baseUrl())
}

/**
 * Stops the content server and then clears both properties, so a later class that starts its own
 * servers does not read this class's addresses.
 */
internal fun stopContentAndApiStandIns(content: BelravelContentStandIn) {
    content.stop()
    System.clearProperty(Config.BASE_URL_PROPERTY)
    System.clearProperty(GalroTroIntegration.BASE_URL_PROPERTY)
}
