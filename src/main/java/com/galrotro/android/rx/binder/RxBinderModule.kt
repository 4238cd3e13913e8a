/*
 * Dagger module that supplies the binder trackers for RxBinder and RxBinder2.
 */
package com.galrotro.android.rx.binder

import android.util.Log

import com.galrotro.android.contract.Logger

import dagger.Module
import dagger.Provides

@Module
class RxBinderModule {

    @Provides
    fun provideBinderTracker(logger: Logger): RxBinder.BinderTracker {
        return when {
            // A LoggingBinderTracker is supplied when the logger allows DEBUG at provision time;
            // otherwise the NOOP tracker is supplied.
            logger.isLoggable(Log.DEBUG) -> LoggingBinderTracker(
                logger
            )
            else -> RxBinder.BinderTracker.NOOP
        }
    }

    @Provides
    fun provideBinderTracker2(logger: Logger): RxBinder2.BinderTracker {
        return when {
            logger.isLoggable(Log.DEBUG) -> LoggingBinderTracker(
                logger
            )
            else -> RxBinder2.BinderTracker.NOOP
        }
    }
}
