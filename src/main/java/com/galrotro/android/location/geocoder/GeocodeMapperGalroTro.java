package com.galrotro.android.location.geocoder;

/**
 * Asks the platform geocoder first and falls back to the HTTP geocoder when it has no answer.
 */
public class GeocodeMapperGalroTro implements GeocodeMapper {
    private final GeocodeMapper android;
    private final GeocodeMapper googlePlay;

    public GeocodeMapperGalroTro(GeocodeMapper android, GeocodeMapper googlePlay) {
        this.android = android;
        this.googlePlay = googlePlay;
    }

    @Override
    public String getCity(double latitude, double longitude) {
        String city = android.getCity(latitude, longitude);
        // Only null triggers the fallback. An empty string from the platform geocoder is returned
        // as it is.
        return city != null ? city : googlePlay.getCity(latitude, longitude);
    }

    @Override
    public String getCountry(double latitude, double longitude) {
        String country = android.getCountry(latitude, longitude);
        // Same rule as getCity: only null falls back.
        return country != null ? country : googlePlay.getCountry(latitude, longitude);
    }
}
