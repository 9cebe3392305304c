package com.torreren.ride.more

import com.google.gson.JsonObject
import com.torreren.ride.AppHost
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.home.FragmentHome

/** The drawer screens' share of the test host: a rider's rides at the backend, drawer taps, the screen shown. */
object MoreHost {
    val app: String get() = SystemUtils().uId

    fun call(path: String, json: String): JsonObject = AppHost.call(path, json)

    /** The rider's payments page, as the reports screen loads it. */
    fun paymentsPage(): String = java.net.URL(AppHost.backend.url + "reports/payments?app_id=$app").readText()

    /** [AppHost.bookRide] paid (setPaid) and given its driver: the rider waits for the pickup. */
    fun liveRide(): Int = AppHost.bookRide().also { AppHost.backend.setPaid("$it"); AppHost.backend.advance(it) }

    /** Signs in [mobile] with a profile, lets [before] set up the backend, starts the app on home and taps the drawer's [item]. */
    fun openFromDrawer(mobile: String, item: Int, before: () -> Unit = {}): PostLoginActivity {
        AppHost.rider(mobile)
        before()
        val home = AppHost.startApp() as PostLoginActivity
        if (item != 0) {
            AppHost.runUntil { AppHost.screen(home) is FragmentHome && home.shareText.isNotEmpty() }
            tap(home, item)
        }
        return home
    }

    fun tap(home: PostLoginActivity, item: Int) = home.mBinding.navView.menu.performIdentifierAction(item, 0)
}
