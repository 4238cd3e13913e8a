/*
 * Disk cache contract specialised to widgets responses, adding no members to the shared per-event
 * cache.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache

interface WidgetsDiskCache : DayOfEventDiskCache<WidgetsResponse>
