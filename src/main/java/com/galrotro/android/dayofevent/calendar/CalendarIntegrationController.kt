/*
 * Marks calendar integration as a component initialized with the application.
 */
package com.galrotro.android.dayofevent.calendar

import com.galrotro.android.contract.AppInitializable

internal interface CalendarIntegrationController : AppInitializable
