/*
 * Image prefetcher contract fixed to widgets responses, with no members of its own.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher

interface WidgetsImagePrefetcher : DayOfEventImagePrefetcher<WidgetsResponse>
