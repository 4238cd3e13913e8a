/*
 * Declares the widgets endpoint as a day-of-event API whose responses are WidgetsResponse values.
 */
package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse

@Suppress("UndocumentedPublicClass")
interface WidgetsApi : DayOfEventApi<WidgetsResponse>
