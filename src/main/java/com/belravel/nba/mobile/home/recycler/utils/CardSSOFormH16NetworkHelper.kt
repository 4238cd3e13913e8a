/*
 * Fetches and saves user profile segments through a profile request class, and downloads country
 * and state lists for a form. Each suspending call does its blocking work on the IO dispatcher.
 * getProfile walks a map from segment name to allowed keys, requests each segment, and copies the
 * values of form fields whose keys that segment lists into one flat map. saveProfile sends
 * key-value pairs for one segment, while the two list methods fetch JSON from URLs held in string
 * resources and parse it with Gson. The class keeps no mutable state of its own, so the calls need
 * no particular order.
 */
package com.belravel.nba.mobile.home.recycler.utils

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belravel.common.android.network.OkConnectionFactory
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.accounts.api.ProfileSegmentMethod
import com.belravel.nba.mobile.accounts.data.ProfileData
import com.belravel.nba.mobile.infogate.data.CountryData
import com.belravel.nba.mobile.infogate.data.InfoGateFieldData
import com.belravel.nba.mobile.infogate.data.StateData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

import org.akc.akcmtb.R

class CardSSOFormH16NetworkHelper(val coroutineScope: CoroutineScope) {

    /**
     * Builds one map from profile key to stored value across every segment in readSegmentMap. A
     * value is copied only when its key is in the list mapped to the segment being read. A listed
     * key that the profile lacks maps to "". If two segments list the same key, the later
     * segment's value wins. Example: {"address": ["country", "zip"]} with a field whose keys are
     * country, zip and city gives entries for country and zip only.
     */
    suspend fun getProfile(
        fields: List<InfoGateFieldData>?,
        readSegmentMap: Map<String, List<String>>
    ): Map<String, String> {
        return withContext(Dispatchers.IO) {
            // Shared by all segments in the loop, so results from every successful segment end up
            // in one map.
            var responseMap = mutableMapOf<String, String>()
            Log.d(TAG, "Fetching user profile data for segment")
            for ((key, value) in readSegmentMap) {
                // Segments are requested one at a time, each blocking within the IO context, so
                // the total time grows with the number of segments.
                val profileResourceResult = ProfileSegmentMethod(key).execute()
                // A non-200 segment is only logged and skipped, and the remaining segments are
                // still read, so the returned map can be partial without any error reaching the
                // caller.
                if (profileResourceResult.ssoResponse.httpResponseCode == 200) {
                    val profileData = profileResourceResult.resource as ProfileData

                    // With null or empty fields, each segment is still requested but nothing is
                    // copied, and an empty map comes back.
                    if (!fields.isNullOrEmpty()) {
                        for (field in fields) {
                            // The grouped keys are checked when the single key is null or empty,
                            // and also when it is set but not listed for this segment.
                            if (!field.key.isNullOrEmpty() && value.contains(field.key)) {
                                responseMap[field.key!!] =
                                    profileData.get(field.key!!)?.value ?: ""
                            } else if (field.keys != null) {
                                // Each part of the grouped keys below follows the same rule on its
                                // own: it must be non-empty and listed under this segment. So one
                                // field can contribute several entries.
                                if (!field.keys.country.isNullOrEmpty()) {
                                    if (value.contains(field.keys.country)) {
                                        responseMap[field.keys.country!!] =
                                            profileData.get(field.keys.country!!)?.value ?: ""
                                    }
                                }

                                if (!field.keys.state.isNullOrEmpty()) {
                                    if (value.contains(field.keys.state)) {
                                        responseMap[field.keys.state!!] =
                                            profileData.get(field.keys.state!!)?.value ?: ""
                                    }
                                }

                                if (!field.keys.city.isNullOrEmpty()) {
                                    if (value.contains(field.keys.city)) {
                                        responseMap[field.keys.city!!] =
                                            profileData.get(field.keys.city!!)?.value ?: ""
                                    }
                                }

                                if (!field.keys.zip.isNullOrEmpty()) {
                                    if (value.contains(field.keys.zip)) {
                                        responseMap[field.keys.zip!!] =
                                            profileData.get(field.keys.zip!!)?.value ?: ""
                                    }
                                }

                                if (!field.keys.street1.isNullOrEmpty()) {
                                    if (value.contains(field.keys.street1)) {
                                        responseMap[field.keys.street1!!] =
                                            profileData.get(field.keys.street1!!)?.value ?: ""
                                    }
                                }

                                if (!field.keys.street2.isNullOrEmpty()) {
                                    if (value.contains(field.keys.street2)) {
                                        responseMap[field.keys.street2!!] =
                                            profileData.get(field.keys.street2!!)?.value ?: ""
                                    }
                                }

                                // Section, row and seat parts follow the same pattern as the
                                // address parts above.
                                if (!field.keys.section.isNullOrEmpty()) {
                                    if (value.contains(field.keys.section)) {
                                        responseMap[field.keys.section!!] =
                                            profileData.get(field.keys.section!!)?.value ?: ""
                                    }
                                }

                                if (!field.keys.row.isNullOrEmpty()) {
                                    if (value.contains(field.keys.row)) {
                                        responseMap[field.keys.row!!] =
                                            profileData.get(field.keys.row!!)?.value ?: ""
                                    }
                                }

                                if (!field.keys.seat.isNullOrEmpty()) {
                                    if (value.contains(field.keys.seat)) {
                                        responseMap[field.keys.seat!!] =
                                            profileData.get(field.keys.seat!!)?.value ?: ""
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A failed segment leaves no marker in the map, so this log line is the only
                    // trace of it.
                    Log.d(
                        TAG, "User Profile data fetch failed with response code : " +
                                "${profileResourceResult.ssoResponse.httpResponseCode}"
                    )
                }
            }
            return@withContext responseMap
        }
    }

    /**
     * Returns the SSO response object only on HTTP 200. A non-200 code or any exception gives
     * null, so callers can only tell success from failure by checking for null.
     */
    suspend fun saveProfile(segment: String, fields: ArrayList<KeyValuePair<*>>): Any? {
        return withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "Saving user profile data for segment : $segment")
                // Passing fields selects the save form of the request, where getProfile passes
                // only the segment.
                val resourceResult = ProfileSegmentMethod(segment, fields).execute()
                if (resourceResult.ssoResponse.httpResponseCode == 200) {
                    return@withContext resourceResult.ssoResponse
                } else {
                    Log.d(
                        TAG, "Saving User Profile data failed with response code : " +
                                "${resourceResult.ssoResponse.httpResponseCode}"
                    )
                    return@withContext null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                android.util.Log.w(TAG, e)
            }

            return@withContext null
        }
    }

    /**
     * Fetches the country list from the URL stored whole in the country_path resource, using the
     * shared cached OkHttp client. It returns null on a failed response, on a parse result of null
     * or on any exception.
     */
    suspend fun getCountryList(context: Context): CountryData? {
        return withContext(Dispatchers.IO) {
            try {
                val countryURL = context.resources.getString(R.string.country_path)
                Log.d(TAG, "Get country list")
                val client = OkConnectionFactory.getCachedClient()

                val response = client.newCall(
                    Request.Builder()
                        .url(countryURL)
                        .build()
                ).execute()

                if (response.isSuccessful && response.body != null) {
                    val type = object : TypeToken<CountryData>() {}.type
                    // The body stream can be consumed only once, so its text is kept in this local
                    // for both the log and the parse.
                    val body: String? = response.body!!.string()
                    DLog.v("SSOFormNetworkHelper", "Country list response $body")
                    // Gson gives null for an empty body, and that case falls through to the final
                    // null return rather than the early one.
                    val countries: CountryData? = Gson().fromJson(
                        body,
                        type
                    )
                    if (countries != null) {
                        return@withContext countries
                    }
                } else {
                    Log.w(TAG, "Failed to fetch country data from: $countryURL")
                    return@withContext null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                android.util.Log.w(TAG, e)
            }
            return@withContext null
        }
    }

    /**
     * The URL is the state_path resource with countryId and ".json" appended. For example,
     * countryId "US" gives state_path followed by "US.json". The status checks, parsing and null
     * results match getCountryList.
     */
    suspend fun getStateList(countryId: String, context: Context): StateData? {
        return withContext(Dispatchers.IO) {
            try {
                val stateURL =
                    context.resources.getString(R.string.state_path) + "$countryId.json"
                Log.d(TAG, "Get state list")
                val client = OkConnectionFactory.getCachedClient()
                val response = client.newCall(
                    Request.Builder()
                        .url(stateURL)
                        .build()
                ).execute()
                if (response.isSuccessful && response.body != null) {
                    val type = object : TypeToken<StateData>() {}.type
                    val body: String? = response.body!!.string()
                    DLog.v("SSOFormNetworkHelper", "State list response $body")
                    val states: StateData? = Gson().fromJson(
                        body,
                        type
                    )
                    // A null parse result skips this return and reaches the null return at the
                    // end.
                    if (states != null) {
                        return@withContext states
                    }
                } else {
                    Log.w(TAG, "Failed to fetch state data from: $stateURL")
                    return@withContext null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                android.util.Log.w(TAG, e)
            }
            return@withContext null
        }
    }

    /**
     * TAG labels the Log calls, and the DLog calls use the same literal text.
     */
    companion object {
        private const val TAG = "SSOFormNetworkHelper"
    }
}
