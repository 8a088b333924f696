package com.fennolor.photoclicking

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user does, under Robolectric with the backend stand-in: the manifest's
 * launcher activity, then each screen it hands on to, until one stays. Prints what that first
 * screen shows and draws it to target/start-screen.png. Run by the README's start command; not
 * part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun run() {
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity
        while (true) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(type, intent).setup().get()
            // A condition that always holds runs the main looper exactly once.
            waitUntil("the screen to settle") { true }
            // A screen that finishes has handed on to the next one, so the loop follows its
            // started intent.
            if (!screen.isFinishing) break
            intent = shadowOf(screen).nextStartedActivity
        }
        println("First screen: ${screen.javaClass.simpleName}")
        show(screen.window.decorView)

        val root = screen.window.decorView
        // createBitmap throws on a zero width or height, so each side is at least 1 pixel.
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Real pixels come only from the native graphics mode set on the class.
        root.draw(Canvas(picture))
        val file = File("target/start-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Drawn to ${file.absolutePath}")
    }

    private fun show(view: View) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown) return
        when (view) {
            is EditText -> println("  [field] ${view.text.ifEmpty { view.hint }}")
            is TextView -> if (view.text.isNotBlank()) println("  ${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
