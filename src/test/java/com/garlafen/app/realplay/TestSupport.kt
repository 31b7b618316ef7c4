package com.garlafen.app.realplay

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.push.PushEventCenter
import com.garlafen.module.account.data.AccountApi
import com.garlafen.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.time.Duration

/** What the app's tests share: the stub server in-process, a seeded user signed in, waiting for answers. */
object TestSupport {

    /**
     * Starts the stub server on a free port and points the app at it (API_ENV, H5_ENV); for @BeforeClass.
     * App-wide state starts as in a new process: the event bus empty, so pages of earlier test classes
     * hear nothing, and no expired-login dialog up, which would keep the next one from showing.
     * java.net.URL speaks HTTP through Android's own handler, as on a phone: Robolectric keeps the JVM's,
     * whose header map is case-sensitive. A JVM takes it once.
     */
    fun startServer(): StubServer = StubServer.start(0).also {
        runCatching { URL.setURLStreamHandlerFactory { if (it == "http") com.android.okhttp.HttpHandler() else null } }
        System.setProperty("API_ENV", it.baseUrl())
        System.setProperty("H5_ENV", it.baseUrl())
        ReflectionHelpers.getField<HashMap<*, *>>(PushEventCenter, "channels").clear()
        ReflectionHelpers.setStaticField(Class.forName("com.app.base.app.AppErrorHandlerKt"), "expiredDialog", null)
    }

    /**
     * ARouter starts once in the JVM and keeps the first application it was given, while Robolectric
     * makes an application for each test: routes opened without a context start from this test's one.
     */
    fun routeFromThisApplication() {
        ReflectionHelpers.setStaticField(
            Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication()
        )
    }

    /** Signs a seeded account in as the email log-in does: the user the server answers is saved as the app's. */
    fun signIn(email: String = "lena@example.com", password: String = "secret1"): User {
        routeFromThisApplication()
        val api = AppContext.serviceFactory().create(AccountApi::class.java)
        val user = runBlocking { api.accountLogin(email, password) }.data!!
        AppContext.appDataSource().saveUser(user)
        AppContext.storageManager().userStorage().putString("user_number", email)
        AppContext.storageManager().userStorage().putBoolean("user_number_type", false)
        return user
    }

    /** The shown windows: the activity's, its dialogs' and popups', in the order they were added. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().let { global ->
        global.viewRootNames.map { global.getRootView(it) }.filter { it.isShown }
    }

    /** Every shown view of the root, parents first. */
    fun shownViews(root: View): List<View> = if (!root.isShown) emptyList()
        else listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shownViews(root.getChildAt(it)) } else emptyList()

    /** Every shown view of every window, window by window. */
    fun shownViews(): List<View> = windows().flatMap { shownViews(it) }

    /** Taps the view as a touch reaches it: the nearest clickable view that holds it. */
    fun tapHolder(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
    }

    /** Runs the main looper while background calls answer, until the condition holds (20 s at most). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
