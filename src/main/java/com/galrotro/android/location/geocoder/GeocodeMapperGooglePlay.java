/*
 * Reverse-geocodes coordinates through the Google geocoding web service, using OkHttpGeocoder as
 * transport. It produces the same city label and country name as the platform variant. Each public
 * call sends its own request, ranks the returned results into one GeocoderData and then formats
 * it. Any exception during the request or parsing is logged and yields null. The mapper holds only
 * a logger, so calls share no state.
 */
package com.galrotro.android.location.geocoder;

import com.google.code.geocoder.Geocoder;
import com.google.code.geocoder.GeocoderRequestBuilder;
import com.google.code.geocoder.model.GeocodeResponse;
import com.google.code.geocoder.model.GeocoderAddressComponent;
import com.google.code.geocoder.model.GeocoderRequest;
import com.google.code.geocoder.model.GeocoderResult;
import com.google.code.geocoder.model.GeocoderResultType;
import com.google.code.geocoder.model.LatLng;
import com.google.gson.JsonSyntaxException;
import com.galrotro.android.contract.Logger;
import com.galrotro.java.util.SgTextUtils;

import java.io.IOException;
import java.math.BigDecimal;

public class GeocodeMapperGooglePlay implements GeocodeMapper {
    private final static String TAG = GeocodeMapperGooglePlay.class.getSimpleName();
    private final Logger logger;

    public GeocodeMapperGooglePlay(Logger logger) {
        this.logger = logger;
    }

    @Override
    public String getCity(double latitude, double longitude) {
        String city = null;
        GeocoderData data = getBestResult(latitude, longitude);
        if (data != null) {
            city = getCityNameFromMeta(data);
        }
        return city;
    }

    @Override
    public String getCountry(double latitude, double longitude) {
        String country = null;
        GeocoderData data = getBestResult(latitude, longitude);
        if (data != null) {
            country = getCountryNameFromMeta(data);
        }
        return country;
    }

    private GeocoderData getBestResult(double latitude, double longitude) {
        // A fresh OkHttpGeocoder is made per call with no client id or key, and its request URLs
        // are logged at verbose level under the "OkHttpGeocoder" tag.
        Geocoder geocoder = new OkHttpGeocoder(message -> logger.v("OkHttpGeocoder",message));

        // new BigDecimal(double) keeps the exact binary expansion of the double, so the
        // coordinates given to LatLng carry many digits rather than a short decimal; 0.1, for
        // instance, becomes 0.1000000000000000055511151231257827....
        final GeocoderRequest geocoderRequest = new GeocoderRequestBuilder()
            .setLocation(new LatLng(new BigDecimal(latitude), new BigDecimal(longitude)))
            .getGeocoderRequest();

        // The catches run from specific to general: I/O failures, then malformed JSON from Gson,
        // then anything else. No exception escapes, and each one is logged under TAG before null
        // is returned.
        try {
            GeocodeResponse response = geocoder.geocode(geocoderRequest);
            return getBestGoogleGeocoderData(response);
        } catch (IOException e) {
            logger.e(TAG, "getCity google maps failure", e);
        } catch (JsonSyntaxException e) {
            logger.e(TAG, "getCity google maps api parsing failure", e);
        } catch (Exception e) {
            logger.e(TAG, "getCity google maps unknown error", e);
        }

        return null;
    }

    /**
     * Formats the label the same way as the platform variant: "city, admin" when both names exist,
     * the city alone when there is no admin name, and null otherwise.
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

    /**
     * Returns the long country name unless it is empty, and otherwise the short country code,
     * which may be null.
     */
    private String getCountryNameFromMeta(GeocoderData data) {
        if (data == null) {
            return null;
        }

        if (!SgTextUtils.isEmpty(data.countryLong)) {
            return data.countryLong;
        } else {
            return data.countryShort;
        }
    }

    /**
     * Use this ordering to find the best parseable data:
     *   SUBLOCALITY
     *   LOCALITY
     *   ADMINISTRATIVE_AREA_LEVEL_1
     *   COUNTRY
     */
    private GeocoderData getBestGoogleGeocoderData(GeocodeResponse response) {
        // A null response or a null result list yields null. An empty list runs no iterations and
        // returns data_COUNTRY, which is then null.
        if (response != null && response.getResults() != null) {
            GeocoderData bestData = null;

            GeocoderData data_SUBLOCALITY = null;
            GeocoderData data_LOCALITY = null;
            GeocoderData data_ADMINISTRATIVE_AREA = null;
            GeocoderData data_COUNTRY = null;

            GeocoderAddressComponent adminAreaComponent,
                    subLocalityComponent,
                    countryComponent,
                    localityComponent;

            for (GeocoderResult result : response.getResults()) {
                // Resetting these for each result stops components of one result from leaking into
                // the next.
                subLocalityComponent = null;
                adminAreaComponent = null;
                localityComponent = null;
                countryComponent = null;

                for (GeocoderAddressComponent component : result.getAddressComponents()) {
                    // A component can list several types, and each type string is matched on its
                    // own. One component can therefore fill more than one slot, and a later
                    // component of the same type overwrites an earlier one.
                    for (String type : component.getTypes()) {
                        if (GeocoderResultType.SUBLOCALITY.value().equalsIgnoreCase(type)) {
                            subLocalityComponent = component;
                        } else if (GeocoderResultType.LOCALITY.value().equalsIgnoreCase(type)) {
                            localityComponent = component;
                        } else if (GeocoderResultType.ADMINISTRATIVE_AREA_LEVEL_1.value().equalsIgnoreCase(type)) {
                            adminAreaComponent = component;
                        } else if (GeocoderResultType.COUNTRY.value().equalsIgnoreCase(type)) {
                            countryComponent = component;
                        }
                    }
                }

                // Sublocality and locality count only when the same result also has an admin area
                // level 1. A result with both a sublocality and an admin area ends the scan at
                // once, so it wins over every result after it.
                if (subLocalityComponent != null && adminAreaComponent != null) {
                    data_SUBLOCALITY = new GeocoderData(subLocalityComponent.getLongName(), null, adminAreaComponent.getLongName(), adminAreaComponent.getShortName(), countryComponent.getLongName(), countryComponent.getShortName());
                    break;
                } else if (localityComponent != null && adminAreaComponent != null) {
                    // For locality matches, and for admin-only matches below, only the first
                    // qualifying result is kept.
                    if (data_LOCALITY == null) {
                        data_LOCALITY = new GeocoderData(null, localityComponent.getLongName(), adminAreaComponent.getLongName(), adminAreaComponent.getShortName(), countryComponent.getLongName(), countryComponent.getShortName());
                    }
                } else if (adminAreaComponent != null) {
                    if (data_ADMINISTRATIVE_AREA == null) {
                        data_ADMINISTRATIVE_AREA = new GeocoderData(null, null, adminAreaComponent.getLongName(), adminAreaComponent.getShortName(), countryComponent.getLongName(), countryComponent.getShortName());
                    }
                } else if (countryComponent != null) {
                    // A country-only match is overwritten by each later one, so the last such
                    // result is used.
                    data_COUNTRY = new GeocoderData(null, null, null, null, countryComponent.getLongName(), countryComponent.getShortName());
                }
            }

            // Precedence takes the most specific slot that was filled. For example, results
            // [locality+admin+country, admin+country] fill both the locality and admin slots, and
            // the locality one is returned.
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

        return null;
    }
}
