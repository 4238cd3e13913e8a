package com.galrotro.android.utilities

import java.util.Date

/**
 * Date factory that abstracts out the creation of date objects as a dependency so you can
 * inject your own mock date factory to return mock dates
 */
interface DateFactory {

    /**
     * @return the current [Date]
     */
    val now: Date
}
