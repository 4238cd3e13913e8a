/*
 * Supplies intents for phone and email verification; either may be null.
 */
package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import android.content.Intent

interface MyTicketsRouter {

  fun phoneVerificationIntent(context: Context): Intent?

  fun emailVerificationIntent(context: Context): Intent?
}
