/*
 * Declares a type that inherits SdkTransfersController and adds no members of its own.
 */
package com.galrotro.android.dayofevent.compat

import com.galrotro.android.transfer.SdkTransfersController

interface DayOfEventCompatTransfersController : SdkTransfersController
