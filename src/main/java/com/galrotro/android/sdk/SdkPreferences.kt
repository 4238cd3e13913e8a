/*
 * Keeps SDK state in one private SharedPreferences file through property delegates: the last
 * successful ticket fetch time, plus a city location and its source stored as strings. Every get
 * reads the file and every set writes it, with no in-memory cache. The city location is stored as
 * Gson JSON and the source as its serialized name. Writes use apply() unless commitImmediately()
 * was called on the delegate, as it is for the fetch time.
 */
package com.galrotro.android.sdk

import android.content.Context
import android.content.SharedPreferences
import arrow.core.Option
import arrow.core.toOption
import com.google.gson.Gson
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.domain.common.model.CityLocation
import kotlin.reflect.KProperty

class SdkPreferences(
    context: Context,
) : PreferencesLocation, DayOfEventRepositoryPreferences {
    private val gson = Gson()

    /**
     * Opened on first property access rather than at construction, so building the object does not
     * touch storage.
     */
    private val sharedPreferences by lazy { createSharedPreferences(context) }

    /**
     * Committed synchronously, so the timestamp is written before the setter returns.
     */
    override var successfulLastFetchTimeInSystemMillis by LongPref(MY_TICKETS_FETCH_LAST_SUCCESSFUL_TIME).commitImmediately()

    /**
     * A null location serializes to null, and putString with null removes the key, so a later read
     * gives null again.
     */
    var cityLocation: CityLocation? by ObjectPref(
        key = CITY_LOCATION,
        serialize = { location -> location?.let { gson.toJson(it) } },
        deserialize = { string -> string?.let { gson.fromJson(it, CityLocation::class.java) } }
    )

    var locationSource: LocationSource? by ObjectPref(
        key = LOCATION_SOURCE,
        serialize = { it?.serializedName },
        deserialize = { it?.let { LocationSource.fromSerializedName(it) } }
    )

    /**
     * An empty Option clears the stored location. The location and its source are written as two
     * separate edits.
     */
    override fun setCityLocation(cityLocation: Option<CityLocation>, source: LocationSource) {
        this.cityLocation = cityLocation.orNull()
        locationSource = source
    }

    /**
     * A source that was never stored is reported as UNKNOWN.
     */
    override fun getCityLocation(): Pair<Option<CityLocation>, LocationSource> =
        Pair(cityLocation.toOption(), locationSource ?: LocationSource.UNKNOWN)

    open inner class Pref<T> {
        private var commitImmediately = false

        // The block gets a fresh editor and must return it, so the chained put call's result is
        // what gets saved.
        protected fun edit(preferences: SharedPreferences, block: (SharedPreferences.Editor) -> SharedPreferences.Editor) {
            val editor = block(preferences.edit())

            if (commitImmediately) {
                editor.commit()
            } else {
                editor.apply()
            }
        }

        /** Makes writes of this preference use commit() instead of apply(). */
        @Suppress("UNCHECKED_CAST")
        fun commitImmediately(): T {
            commitImmediately = true
            // T is the subclass's own type, for example LongPref, so the delegate can be used
            // straight after the call.
            return this as T
        }
    }

    inner class LongPref(
        val key: String,
        private val defaultValue: Long = 0L
    ) : Pref<LongPref>() {
        operator fun getValue(thisRef: Any, property: KProperty<*>): Long {
            // Returns defaultValue, 0 unless given, when the key is absent.
            return sharedPreferences.getLong(key, defaultValue)
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            edit(sharedPreferences) { it.putLong(key, value) }
        }
    }

    inner class StringPref(
        val key: String,
        private val defaultValue: String? = null
    ) : Pref<StringPref>() {
        operator fun getValue(thisRef: Any, property: KProperty<*>): String? {
            return sharedPreferences.getString(key, defaultValue)
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            edit(sharedPreferences) { it.putString(key, value) }
        }
    }

    inner class BooleanPref(
        val key: String,
        private val defaultValue: Boolean = false
    ) : Pref<BooleanPref>() {
        operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            return sharedPreferences.getBoolean(key, defaultValue)
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            edit(sharedPreferences) { it.putBoolean(key, value) }
        }
    }

    /**
     * defaultValue is a raw stored string, so it is passed through deserialize like any saved
     * value.
     */
    inner class ObjectPref<T>(
        val key: String,
        private val defaultValue: String? = null,
        private val serialize: (T) -> String?,
        private val deserialize: (String?) -> T,
    ) : Pref<ObjectPref<T>>() {
        operator fun getValue(thisRef: Any, property: KProperty<*>): T {
            return deserialize(sharedPreferences.getString(key, defaultValue))
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val string = serialize(value)
            edit(sharedPreferences) { it.putString(key, string) }
        }
    }

    companion object {
        private const val PREFERENCES_NAME = "sge_android_sdk_prefs"

        fun createSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        /**
         * These strings are the keys on disk, so renaming one leaves values saved under the old
         * key unread.
         */
        private const val MY_TICKETS_FETCH_LAST_SUCCESSFUL_TIME = "myTicketsFetchLastSuccessfulTime"
        private const val CITY_LOCATION = "geoLocation"
        private const val LOCATION_SOURCE = "geoLocationSource"
    }
}
