package com.belravel.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.mobile.application.NBAMobileApplication
import com.belravel.nba.mobile.util.config.Config
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.belravel.BelravelContentStandIn
import java.io.File
import java.io.FileOutputStream
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The start command (README): starts the stand-in servers, launches the manifest's launcher
 * activity under Robolectric with the real manifest and resources, and writes a screenshot
 * (target/start-screen.png) and the visible text of the first screen (target/start-screen.txt).
 * Not a test: run it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(application = NBAMobileApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        val content = BelravelContentStandIn.start(0)
        System.setProperty(Config.BASE_URL_PROPERTY, content.baseUrl())
        try {
            // the setting is read at the app's start: start it again with the stand-in's address
            val context = RuntimeEnvironment.getApplication() as NBAMobileApplication
            context.loadConfig()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            val deadline = System.currentTimeMillis() + 20_000
            val list = activity.findViewById<RecyclerView?>(org.akc.akcmtb.R.id.home_cards_list)
            while (list != null && (list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()

            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            FileOutputStream(File("target/start-screen.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File("target/start-screen.txt").writeText(
                "${launcher.name}\n" + visibleTexts(root).joinToString("\n") + "\n"
            )
        } finally {
            content.stop()
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
