/*
 * Holds one reverse-geocoding result reduced to place names and derives the two parts of a city
 * label from them. getCityName returns the most specific non-null name, working down from
 * sublocality to country. getAdminName picks the qualifier shown after that name, and its choice
 * depends on the country code.
 */
package com.galrotro.android.location.geocoder;

public class GeocoderData {
    private final String subLocality;
    private final String locality;

    private final String adminAreaLong;
    private final String adminAreaShort;

    /**
     * The country names are public so the mappers can read them for the country lookup; the other
     * fields are reached only through the two getters.
     */
    public final String countryLong;
    public final String countryShort;

    public GeocoderData(String subLocality, String locality, String adminAreaLong, String adminAreaShort, String countryLong, String countryShort) {
        this.subLocality = subLocality;
        this.locality = locality;
        this.adminAreaLong = adminAreaLong;
        this.adminAreaShort = adminAreaShort;
        this.countryLong = countryLong;
        this.countryShort = countryShort;
    }

    public String getCityName() {
        if (subLocality != null) {
            return subLocality;
        } else if (locality != null) {
            return locality;
        } else if (adminAreaLong != null) {
            return adminAreaLong;
        } else if (countryLong != null) {
            return countryLong;
        } else {
            return null;
        }
    }

    /**
     * For US or CA in any case, a place with only an admin area yields the country code, so
     * "Texas" alone gives "Texas, US". With a city it yields the short admin name, or the long one
     * when the short name is null. With no admin area it yields null. Any other country gets the
     * country code, which may be null.
     */
    public String getAdminName() {
        if ("US".equalsIgnoreCase(countryShort) || "CA".equalsIgnoreCase(countryShort)) {
            if (adminAreaLong != null && subLocality == null && locality == null) {
                return countryShort;
            } else if (adminAreaLong != null) {
                return adminAreaShort != null ? adminAreaShort : adminAreaLong;
            }
        } else {
            return countryShort;
        }

        return null;
    }
}
