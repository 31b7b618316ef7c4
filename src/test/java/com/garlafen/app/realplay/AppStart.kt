package com.garlafen.app.realplay

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (README: `mvn test -Pstart`; its name keeps it out of `mvn test`): the app under
 * Robolectric, its host, against the stub server. Robolectric creates the application from the
 * manifest; this starts the MAIN/LAUNCHER activity, then each activity the app asks for in turn,
 * and writes each screen to target/screens/: a PNG and the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var previous: ActivityController<out Activity>? = null
        var count = 0
        while (intent != null && count < 20) {
            val target = intent.component?.className
            if (target == null) {
                println("Leaves the app: $intent")
            } else {
                previous?.run { pause().stop(); if (get().isFinishing) destroy() }
                val type = Class.forName(target).asSubclass(Activity::class.java)
                previous = Robolectric.buildActivity(type, intent).setup()
                settle()
                write(File(screens, "%02d-%s".format(++count, type.simpleName)), previous.get())
            }
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /** Lets background calls answer and the main thread handle what they post, for 3 s. */
    private fun settle() = repeat(30) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Draws the activity's windows (its dialogs and popups over it) and lists their texts. */
    private fun write(file: File, activity: Activity) {
        // Its own window and those it owns: dialogs (its token) and popups (its window's token).
        val tokens = setOf(activity.window.attributes.token, activity.window.decorView.windowToken)
        val roots = TestSupport.windows()
            .filter { (it.layoutParams as WindowManager.LayoutParams).token in tokens }
            .sortedBy { it != activity.window.decorView }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val texts = mutableListOf<String>()
        roots.forEach { root ->
            val params = root.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // Placed by its gravity, as the window manager would.
            val at = Rect().also { Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, decor.width, decor.height), it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            root.draw(canvas)
            canvas.restore()
            collectTexts(root, texts)
        }
        File("${file.path}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File("${file.path}.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("${file.name}: ${texts.joinToString(" | ")}")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) (view.text.ifBlank { view.hint ?: "" }).toString().trim().takeIf { it.isNotEmpty() }?.let { texts += it }
        if (view is ViewGroup) (0 until view.childCount).forEach { collectTexts(view.getChildAt(it), texts) }
    }
}
