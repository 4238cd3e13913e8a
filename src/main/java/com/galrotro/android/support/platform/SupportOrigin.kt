/*
 * Lists the places a support flow can start from.
 */
package com.galrotro.android.support.platform

enum class SupportOrigin {
    SETTINGS,
    EVENT_TICKETS,
}
