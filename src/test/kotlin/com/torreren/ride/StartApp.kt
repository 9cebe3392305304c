/*
 * Runs the app without a display, starting from the launcher, and records each distinct screen. A
 * loop pumps the main looper in short slices and names the current activity and navigation
 * fragment. It saves a PNG whenever that name changes and follows any activity the current one has
 * started. The run stops after five seconds with no new screen and no new activity.
 */
package com.torreren.ride

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.torreren.ride.view.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not a test; surefire's default includes leave it out): the launcher under
 * Robolectric with native graphics and the backend stand-in in-process. The program goes on by itself;
 * each screen it reaches is saved as a PNG into -Dstart.dir.
 *   bash tools/start.sh DIR
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val dir = File(System.getProperty("start.dir") ?: "target/screens").apply { mkdirs() }
        println("backend stand-in at ${AppHost.backend.url}")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var last = ""
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 5_000) {
            // The condition never holds, so each call pumps the looper for the full 300 ms slice.
            AppHost.runUntil(300) { false }
            val screen = screenOf(activity)
            if (screen != last) {
                last = screen
                quietSince = System.currentTimeMillis()
                // Files are numbered by how many entries the folder already holds. The first
                // screen in an empty folder becomes 01-SplashActivity.png, and existing files push
                // the numbers up.
                save(activity, File(dir, "%02d-%s.png".format(dir.list()!!.size + 1, screen)))
            }
            AppHost.follow(activity)?.let { activity = it; quietSince = System.currentTimeMillis() }
        }
        println("ended on $last; screens in $dir")
    }

    private fun screenOf(activity: Activity): String {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.firstOrNull { it is NavHostFragment } as NavHostFragment?
        val fragment = host?.childFragmentManager?.primaryNavigationFragment
        // Without a navigation host or a primary fragment, the name is the activity's class alone;
        // otherwise a dash and the fragment's class follow it.
        return activity.javaClass.simpleName + (fragment?.let { "-" + it.javaClass.simpleName } ?: "")
    }

    private fun save(activity: Activity, file: File) {
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // A view that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions, hence the minimum of 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.name}")
    }
}
