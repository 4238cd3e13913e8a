/*
 * Lists the transit types and adds extensions that read and update TransitTimes by type.
 */
package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Option
import arrow.core.Some

enum class TransitType {
    CAR,
    PUBLIC_TRANS,
    WALKING
}

fun TransitTimes.dataForType(transitType: TransitType): Option<TransitTimes.Data> {
    return when (transitType) {
        TransitType.CAR -> car
        TransitType.PUBLIC_TRANS -> publicTrans
        TransitType.WALKING -> walking
    }
}

/**
 * Returns a copy with only the slot for data.transitType replaced, so adding a CAR Content over an
 * earlier CAR Error keeps just the Content.
 */
operator fun TransitTimes.plus(data: TransitTimes.Data): TransitTimes {
    return when (data.transitType) {
        TransitType.CAR -> copy(car = Option.just(data))
        TransitType.PUBLIC_TRANS -> copy(publicTrans = Option.just(data))
        TransitType.WALKING -> copy(walking = Option.just(data))
    }
}

/**
 * True only when both slots are set and both hold Error; public transit is not checked.
 */
fun TransitTimes.bothCarAndWalkingHaveErrored(): Boolean {
    return car is Some && car.t is TransitTimes.Data.Error
            && walking is Some && walking.t is TransitTimes.Data.Error
}
