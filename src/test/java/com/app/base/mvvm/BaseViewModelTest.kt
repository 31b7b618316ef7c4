/*
 * Checks BaseViewModel.sendRequest against the stub server. A good login passes its user to the
 * success callback. A refused one reaches the error callback as ApiErrorException with the
 * server's code, and success also receives null. With no active network, the request block is
 * never run. Before and after each test, the server is started on a free port and API_ENV is
 * pointed at it, then cleared.
 */
package com.app.base.mvvm

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.android.sdk.net.core.exception.ApiErrorException
import com.app.base.AppContext
import com.app.base.data.api.HttpResult
import com.app.base.data.models.User
import com.garlafen.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET
import retrofit2.http.Query

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /**
     * A minimal Retrofit API for the login path; its suspend function is what each sendRequest
     * block calls.
     */
    interface AccountLoginApi {
        @GET("jeecg-boot/cube/android/accountLogin")
        suspend fun accountLogin(@Query("account") account: String, @Query("password") password: String): HttpResult<User>
    }

    private lateinit var server: StubServer
    private val viewModel = object : BaseViewModel() {}

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // A property named like the category overrides the selected entry, so the app's API calls
        // reach this server.
        System.setProperty("API_ENV", server.baseUrl())
    }

    @After
    fun stopServer() {
        // Cleared so that later tests don't point at a stopped server.
        System.clearProperty("API_ENV")
        server.stop()
    }

    /** A success hands its data on; a refusal reaches the error callback as the server's code, then success(null). */
    @Test
    fun successGivesTheDataAndARefusalTheServersCode() {
        val api = AppContext.serviceFactory().create(AccountLoginApi::class.java)
        val results = mutableListOf<User?>()
        var error: Throwable? = null
        viewModel.sendRequest({ api.accountLogin("lena@example.com", "secret1") }, { results.add(it) })
        viewModel.sendRequest({ api.accountLogin("lena@example.com", "wrong") }, { results.add(it) }, { error = it })
        // Both requests answer off the main thread; two success calls are awaited, and one of them
        // is the null given for the refusal.
        waitFor { results.size == 2 }

        // Only the good login carries a user, and its token is non-empty.
        assertTrue(results.filterNotNull().single().token.isNotEmpty())
        assertEquals(400, (error as ApiErrorException).code)
        assertEquals(1, results.count { it == null })
    }

    /** Offline, nothing is sent: the error callback hears why, and success never runs. */
    @Test
    fun offlineNothingIsSent() {
        val connectivity = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the device looks offline to code that asks the connectivity
        // manager.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        var error: Throwable? = null
        var succeeded = false
        // The block fails the test if it runs at all, so passing shows it was never called.
        viewModel.sendRequest<User>({ fail("sent offline"); null }, { succeeded = true }, { error = it })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AppContext.get().getString(com.app.base.R.string.base_error_no_network), error!!.message)
        assertTrue(!succeeded)
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 s, idling the main looper each round so
     * posted callbacks run; fails if the condition never holds.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("no answer")
    }
}
