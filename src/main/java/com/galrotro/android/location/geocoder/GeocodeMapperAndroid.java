/*
 * Reverse-geocodes coordinates with the platform Geocoder. Each public call checks that a backend
 * is present, fetches at most one Address, reduces it to a GeocoderData and formats either a city
 * label or a country name. getCity and getCountry each do their own lookup, so asking for both
 * costs two requests. I/O failures are logged and turn into null, as does a missing backend or an
 * empty result. Calls share no state beyond the application context and the logger.
 */
package com.galrotro.android.location.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.utilities.LocationUtils;
import com.galrotro.java.util.SgTextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodeMapperAndroid implements GeocodeMapper {
    private final static String TAG = GeocodeMapperAndroid.class.getSimpleName();
    private final Context context;
    private final Logger logger;

    public GeocodeMapperAndroid(Context context, Logger logger) {
        // Keeping the application context rather than the one passed in lets the mapper live on
        // without holding a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.logger = logger;
    }

    @Override
    public String getCity(double latitude, double longitude) {
        String city = null;
        // Geocoder.isPresent() is false when the device has no geocoding backend; in that case
        // null comes back and no request is made.
        if (Geocoder.isPresent()) {
            GeocoderData data = getBestResult(latitude, longitude);
            if (data != null) {
                city = getCityNameFromMeta(data);
            }
        }
        return city;
    }

    @Override
    public String getCountry(double latitude, double longitude) {
        String country = null;
        if (Geocoder.isPresent()) {
            GeocoderData data = getBestResult(latitude, longitude);
            if (data != null) {
                country = getCountryNameFromMeta(data);
            }
        }
        return country;
    }

    /**
     * Builds the city label by joining the city name and the admin name with LOCATION_FORMAT, so
     * "Austin" and "TX" give "Austin, TX". With no admin name it returns the city alone, and it
     * returns null when the city name is null.
     */
    private String getCityNameFromMeta(GeocoderData data) {
        if (data == null) {
            return null;
        }

        String cityName = data.getCityName();
        String adminName = data.getAdminName();

        if (cityName != null && adminName != null) {
            return String.format(LOCATION_FORMAT, cityName, adminName);
        } else {
            if (cityName != null) {
                return String.format(LOCATION_FORMAT_NO_ADMIN, cityName);
            } else {
                return null;
            }
        }
    }

    private String getCountryNameFromMeta(GeocoderData data) {
        if (data == null) {
            return null;
        }

        // A non-empty long country name wins; otherwise the country code is returned, and that
        // code may itself be null.
        if (!SgTextUtils.isEmpty(data.countryLong)) {
            return data.countryLong;
        } else {
            return data.countryShort;
        }
    }

    private GeocoderData getBestResult(double latitude, double longitude) {
        // A new Geocoder is made on every call and localized to the current default locale, so
        // returned names follow the language setting at lookup time.
        android.location.Geocoder geocoder = new android.location.Geocoder(context, Locale.getDefault());
        List<Address> address;
        try {
            // Asks for at most one result. getFromLocation blocks the calling thread and can also
            // throw IllegalArgumentException for out-of-range coordinates, which is not caught
            // here.
            address = geocoder.getFromLocation(latitude, longitude, 1);
            return getBestGeocoderData(address);
        } catch (IOException e) {
            logger.e(TAG, "GeocodeMapper failure", e);
        }
        return null;
    }

    /**
     * Use this ordering to find the best parseable data:
     *   SUBLOCALITY
     *   LOCALITY
     *   ADMINISTRATIVE_AREA
     *   COUNTRY
     */
    private GeocoderData getBestGeocoderData(List<Address> addresses) {
        // A null list yields null. An empty list skips the loop and also yields null, because
        // every slot stays null.
        if (addresses == null) {
            return null;
        }

        GeocoderData bestData = null;

        GeocoderData data_SUBLOCALITY = null;
        GeocoderData data_LOCALITY = null;
        GeocoderData data_ADMINISTRATIVE_AREA = null;
        GeocoderData data_COUNTRY = null;

        String subLocality, locality, countryLong, countryShort, adminAreaLong, adminAreaShort;

        // Each Address fills only the slot of its most specific non-null field, and a later
        // Address overwrites an earlier one in the same slot. With the single result requested
        // above, at most one slot is set.
        for (Address result : addresses) {
            subLocality = result.getSubLocality();
            locality = result.getLocality();
            adminAreaLong = result.getAdminArea();
            // The short admin name from LocationUtils is stored next to the long one, so
            // getAdminName can choose between them.
            adminAreaShort = LocationUtils.getStateAbbreviation(adminAreaLong);
            countryLong = result.getCountryName();
            countryShort = result.getCountryCode();

            if (subLocality != null) {
                data_SUBLOCALITY = new GeocoderData(subLocality, null, adminAreaLong, adminAreaShort, countryLong, countryShort);
            } else if (locality != null) {
                data_LOCALITY = new GeocoderData(null, locality, adminAreaLong, adminAreaShort, countryLong, countryShort);
            } else if (adminAreaLong != null) {
                data_ADMINISTRATIVE_AREA = new GeocoderData(null, null, adminAreaLong, adminAreaShort, countryLong, countryShort);
            } else if (countryLong != null) {
                // A country-only result carries no admin data, so getCityName falls back to the
                // country name.
                data_COUNTRY = new GeocoderData(null, null, null, null, countryLong, countryShort);
            }
        }

        // Precedence takes the most specific slot that was filled; if none was, data_COUNTRY is
        // returned even when it is null.
        if (data_SUBLOCALITY != null) {
            bestData = data_SUBLOCALITY;
        } else if (data_LOCALITY != null) {
            bestData = data_LOCALITY;
        } else if (data_ADMINISTRATIVE_AREA != null) {
            bestData = data_ADMINISTRATIVE_AREA;
        } else {
            bestData = data_COUNTRY;
        }

        return bestData;
    }
}
