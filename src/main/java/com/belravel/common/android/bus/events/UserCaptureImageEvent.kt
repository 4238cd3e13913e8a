/*
 * Immutable event object whose only payload is a Fragment reference.
 */
package com.belravel.common.android.bus.events

import androidx.fragment.app.Fragment

class UserCaptureImageEvent(val fragmentRef: Fragment)
