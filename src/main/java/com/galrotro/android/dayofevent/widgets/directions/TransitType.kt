package com.galrotro.android.dayofevent.widgets.directions

/**
 * Only CAR and WALKING can be routed through Mapbox; PUBLIC_TRANS is rejected there.
 */
enum class TransitType {
    CAR,
    PUBLIC_TRANS,
    WALKING
}
