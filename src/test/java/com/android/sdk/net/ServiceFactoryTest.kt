package com.android.sdk.net

import com.android.sdk.net.core.exception.ApiErrorException
import com.android.sdk.net.core.service.ServiceFactory
import com.android.sdk.net.rxjava.resultExtractor
import com.app.base.data.api.HttpResult
import com.app.base.upgrade.AppUpdateRepository
import com.garlafen.stub.StubServer
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceFactoryTest {

    /** An API the factory builds reaches the server, and the stream gives the answer's data. */
    @Test
    fun apiReachesTheServer() {
        val server = StubServer.start(0)
        try {
            val upgrade = AppUpdateRepository(ServiceFactory(OkHttpClient(), server.baseUrl())).checkNewVersion().blockingFirst()
            assertEquals(1, upgrade.clientType)
            assertEquals("1.0", upgrade.versionName)
        } finally {
            server.stop()
        }
    }

    /** A failed answer ends the stream with its code and message. */
    @Test
    fun failedResultBecomesApiErrorException() {
        Flowable.just(HttpResult<String>(401, "Token expired")).resultExtractor().test()
            .assertError { it is ApiErrorException && it.code == 401 && it.message == "Token expired" }
    }
}
