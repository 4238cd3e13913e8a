/*
 * Checks that GeocodeMapperGalroTro asks the HTTP geocoder when its first mapper returns null. It
 * also checks that the HTTP geocoder uses the base URL from the
 * OkHttpGeocoder.GEOCODER_URL_SETTING system property. A local HttpServer records each request URI
 * and answers every path with one locality result holding city, state and country.
 */
package com.galrotro.android.location

import com.galrotro.android.contract.Logger
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.geocoder.GeocodeMapperGalroTro
import com.galrotro.android.location.geocoder.GeocodeMapperGooglePlay
import com.galrotro.android.location.geocoder.OkHttpGeocoder
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.net.InetSocketAddress

/** Reverse geocoding over HTTP goes to the host that the setting names, here a stand-in. */
class GeocodingTest {

    private val requests = mutableListOf<String>()

    /**
     * Port 0 lets the OS pick a free port; the real one is read from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.add(exchange.requestURI.toString())
            val body = """{"status":"OK","results":[{"types":["locality"],"address_components":[
                {"long_name":"Austin","short_name":"Austin","types":["locality","political"]},
                {"long_name":"Texas","short_name":"TX","types":["administrative_area_level_1","political"]},
                {"long_name":"United States","short_name":"US","types":["country","political"]}]}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * Every Logger call is answered with null, so logging does nothing.
     */
    private val logger = Proxy.newProxyInstance(Logger::class.java.classLoader, arrayOf(Logger::class.java)) { _, _, _ -> null } as Logger

    /** The platform geocoder has no answer, so the HTTP one is asked. */
    private val noAnswer = object : GeocodeMapper {
        override fun getCity(latitude: Double, longitude: Double): String? = null
        override fun getCountry(latitude: Double, longitude: Double): String? = null
    }

    @After
    fun tearDown() {
        // Clearing the property keeps the setting from reaching other tests in the same JVM.
        System.clearProperty(OkHttpGeocoder.GEOCODER_URL_SETTING)
        server.stop(0)
    }

    @Test
    fun cityAndCountryComeFromTheConfiguredGeocodingHost() {
        System.setProperty(OkHttpGeocoder.GEOCODER_URL_SETTING, "http://127.0.0.1:${server.address.port}/")
        val mapper = GeocodeMapperGalroTro(noAnswer, GeocodeMapperGooglePlay(logger))

        // The city joins the locality's long name with the state's short name, while the country
        // uses its long name.
        assertEquals("Austin, TX", mapper.getCity(30.27, -97.74))
        assertEquals("United States", mapper.getCountry(30.27, -97.74))
        // Each call makes its own request, so getCity's answer is not reused for getCountry.
        assertEquals(2, requests.size)
        assertTrue(requests[0], requests[0].startsWith("/maps/api/geocode/json?") && "latlng=30.270000" in requests[0])
    }
}
