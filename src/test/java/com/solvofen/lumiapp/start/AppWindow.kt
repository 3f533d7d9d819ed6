package com.solvofen.lumiapp.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.semanticsNodes
import stubs.backend.LumiBackend
import com.solvofen.lumiapp.EngagementServerRule
import java.io.File
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper

/**
 * The start command's window: starts the backend stand-in on loopback (and, before the application is
 * created, the engagement server stand-in that the SDK the application starts reports to), launches the app's launcher
 * activity (found through the manifest) under Robolectric, prints the texts that its screen shows and
 * writes a screenshot PNG to `target/start.png` (or the `start.png` system property).
 * The application starts Koin itself (NavActionHandler kind 5); nothing here supplies app classes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWindow {

    @Test
    fun show() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = LumiBackend.startLocal()
        System.setProperty("lumi.appUpdates", "false") // Play's update service is not on this host
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        var activity: Activity = Robolectric.buildActivity(type, Intent(launch)).setup().get()
        // Each screen the start passes: its texts, then the activity it opens, while that is in the build.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(activity).nextStartedActivity
            println("screen: ${activity.javaClass.name}" + (started?.let { " -> starts ${it.component?.className}" } ?: ""))
            texts(activity.window.decorView).forEach { println("  text: $it") }
            @Suppress("UNCHECKED_CAST")
            val next = started?.component?.className?.let { runCatching { Class.forName(it) as Class<Activity> }.getOrNull() } ?: break
            activity = Robolectric.buildActivity(next, started).setup().get()
        }
        val root = activity.window.decorView
        val file = File(System.getProperty("start.png", "target/start.png"))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        backend.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RootForTest -> semanticsNodes(view).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val engagement = EngagementServerRule()

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppWindow::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
