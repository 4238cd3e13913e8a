package com.galrotro.android.authorized_redirector

import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenControllerImpl
import com.galrotro.android.authorized_redirector.controller.SingleUseTokenApiService
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/** The controller hands on the token that the API issues for the signed-in user. */
class AuthSingleUseTokenControllerTest {

    private val requests = mutableListOf<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI}")
            val body = """{"token":"one-time-7f3a"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun singleUseTokenComesFromTheApi() {
        val service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SingleUseTokenApiService::class.java)

        assertEquals("one-time-7f3a", AuthSingleUseTokenControllerImpl(service).singleUseToken().blockingGet())
        assertEquals(listOf("POST /oauth/single_use_token"), requests)
    }
}
