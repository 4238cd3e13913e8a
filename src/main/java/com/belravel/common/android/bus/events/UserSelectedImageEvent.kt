/*
 * Read-only event pairing an Intent with a Fragment reference.
 */
package com.belravel.common.android.bus.events

import android.content.Intent
import androidx.fragment.app.Fragment

class UserSelectedImageEvent(val imageData: Intent, val fragmentRef: Fragment)
