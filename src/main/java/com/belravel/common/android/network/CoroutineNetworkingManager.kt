/*
 * Sends one configured HTTP request per call and turns a successful response body into an XML Node
 * tree, or into a caller-supplied model class built from that Node. The nested Builder holds every
 * request setting with defaults, and build() hands itself to the private constructor, which copies
 * each value into the manager's fields. Both fetch methods read those fields, switch to
 * Dispatchers.IO, ask ConnectionFactory.getConnection for a connection and parse connection.data
 * through NodeFactory.nodeFromBytes. A non-successful response and any thrown Exception both end
 * in a logged warning and a null result, so callers cannot tell them apart from the return value.
 */
package com.belravel.common.android.network

import android.util.Log
import com.belravel.common.android.xml.Node
import com.belravel.common.android.xml.NodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A coroutine based networking manager that uses Kotlin coroutine to
 * make async network calls
 * */
class CoroutineNetworkingManager private constructor(builder: Builder) {
    /**
     * Assigned only in init from the Builder and never reassigned in this class, so later Builder
     * setter calls do not change an already built manager.
     */
    private var url: String
    private var requestMethod: ConnectionFactory.RequestMethod
    private var data: ByteArray?
    private var headers: MutableMap<String, String>? = null
    private var parameters: Map<String, String>?
    private var addDefaultParameters: Boolean
    private var addGeoParameters: Boolean
    private var download: Boolean
    private var connectTimeOut: Int
    private var readTimeOut: Int

    init {
        url = builder.url
        requestMethod = builder.requestMethod
        data = builder.data
        // Only the map reference is stored, so changes made to the caller's map after build()
        // still affect the headers passed to later fetches.
        headers = builder.headers
        parameters = builder.parameters
        // The three flags are private in the Builder, so they are read through its getter methods.
        addDefaultParameters = builder.defaultParamatersSet()
        addGeoParameters = builder.geoParamatersSet()
        download = builder.download()
        connectTimeOut = builder.connectTimeOut
        readTimeOut = builder.readTimeOut
    }

    /**
     * Only url is required. Every other setting defaults to GET, no body, no extra headers or
     * parameters, all three flags true and 30000 for both timeouts.
     */
    class Builder(val url: String) {
        var requestMethod: ConnectionFactory.RequestMethod = ConnectionFactory.RequestMethod.GET
            private set
        /**
         * Unlike the other properties this one has a public setter and no chained set method, so a
         * request body is given by assigning builder.data directly.
         */
        var data: ByteArray? = null
        var headers: MutableMap<String, String>? = null
            private set
        var parameters: Map<String, String>? = null
            private set
        private var addDefaultParameters = true
        private var addGeoParameters = true
        private var download = true
        /**
         * This value is passed unchanged to ConnectionFactory, which decides how it is
         * interpreted.
         */
        var connectTimeOut = 30000
            private set
        var readTimeOut = 30000
            private set

        fun setRequestMethod(method: ConnectionFactory.RequestMethod): Builder {
            requestMethod = method
            return this
        }

        fun setAdditionalHeaders(additionalHeaders: MutableMap<String, String>): Builder {
            headers = additionalHeaders
            return this
        }

        fun setParameters(params: Map<String, String>): Builder {
            parameters = params
            return this
        }

        fun defaultParamatersSet(): Boolean {
            return addDefaultParameters
        }

        fun setDefaultParamaters(flag: Boolean): Builder {
            addDefaultParameters = flag
            return this
        }

        fun geoParamatersSet(): Boolean {
            return addGeoParameters
        }

        fun setGeoParamaters(flag: Boolean): Builder {
            addGeoParameters = flag
            return this
        }

        fun download(): Boolean {
            return download
        }

        fun setDownload(flag: Boolean): Builder {
            download = flag
            return this
        }

        fun setConnectTimeOut(timeOut: Int): Builder {
            connectTimeOut = timeOut
            return this
        }

        fun setReadTimeOut(timeOut: Int): Builder {
            readTimeOut = timeOut
            return this
        }

        fun build(): CoroutineNetworkingManager {
            return CoroutineNetworkingManager(this)
        }
    }

    /**
     * T needs a public constructor taking exactly one Node, because getConstructor only finds
     * public ones. For example, a Weather(node: Node) class yields Weather(parsedRoot). A missing
     * constructor or a throwing one raises an exception, which the catch below turns into null.
     */
    suspend fun <T> fetchDataFromUrl(dataModel: Class<T>): T? {
        // withContext runs the blocking connection and parsing off the caller's dispatcher, and
        // each return@withContext returns from this block, not from the function.
        return withContext(Dispatchers.IO) {
            try {
                Log.d("CoroutineNetworkManager", "Loading data from:" + url)
                val connection: Connection = ConnectionFactory.getConnection(
                    url,
                    requestMethod,
                    data,
                    headers,
                    parameters,
                    addDefaultParameters,
                    addGeoParameters,
                    download,
                    connectTimeOut,
                    readTimeOut
                )

                // The model is only constructed when the response counts as successful. Otherwise
                // no parsing happens at all.
                if (connection.successfulResponse()) {
                    return@withContext dataModel.getConstructor(Node::class.java)
                        .newInstance(NodeFactory.nodeFromBytes(connection.data))
                }
                Log.w("CoroutineNetworkManager", "Failed to fetch data from: $url")
                return@withContext null
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("CoroutineNetworkManager", "Failed to fetch data from: $url")
                return@withContext null
            }
        }
    }

    /**
     * Same request flow as the generic overload, but it returns the parsed root Node itself and
     * does no reflection.
     */
    suspend fun fetchDataFromUrl(): Node? {
        return withContext(Dispatchers.IO) {
            try {
                Log.d("CoroutineNetworkManager", "Loading data from:" + url)
                val connection: Connection = ConnectionFactory.getConnection(
                    url,
                    requestMethod,
                    data,
                    headers,
                    parameters,
                    addDefaultParameters,
                    addGeoParameters,
                    download,
                    connectTimeOut,
                    readTimeOut
                )

                if (connection.successfulResponse()) {
                    return@withContext NodeFactory.nodeFromBytes(connection.data)
                }
                Log.w("CoroutineNetworkManager", "Failed to fetch data from: $url")
                return@withContext null
            } catch (e: Exception) {
                // Parse errors from nodeFromBytes land here as well, so a malformed body gives
                // null just like a network failure.
                e.printStackTrace()
                Log.w("CoroutineNetworkManager", "Failed to fetch data from: $url")
                return@withContext null
            }
        }
    }

}
