/*
 * Stand-in for the Lyft SDK's RideParams (the Lyft SDK is not served by any registry): pickup,
 * drop-off and promo code of the ride the button requests. Only the members this app calls.
 */
package com.lyft.lyftbutton;

public final class RideParams {
    final Double pickupLat;
    final Double pickupLon;
    final Double dropoffLat;
    final Double dropoffLon;
    final String promoCode;

    private RideParams(Builder b) {
        pickupLat = b.pickupLat;
        pickupLon = b.pickupLon;
        dropoffLat = b.dropoffLat;
        dropoffLon = b.dropoffLon;
        promoCode = b.promoCode;
    }

    public static final class Builder {
        private Double pickupLat;
        private Double pickupLon;
        private Double dropoffLat;
        private Double dropoffLon;
        private String promoCode;

        public Builder setPickupLocation(Double lat, Double lon) {
            pickupLat = lat;
            pickupLon = lon;
            return this;
        }

        public Builder setDropoffLocation(Double lat, Double lon) {
            dropoffLat = lat;
            dropoffLon = lon;
            return this;
        }

        public Builder setPromoCode(String promoCode) {
            this.promoCode = promoCode;
            return this;
        }

        public RideParams build() {
            return new RideParams(this);
        }
    }
}
