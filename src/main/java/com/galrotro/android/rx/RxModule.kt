package com.galrotro.android.rx

import com.galrotro.android.rx.broadcast.RxBroadcastModule
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule
import dagger.Module

/**
 * The Rx plumbing a graph installs at once: the RxJava 1 and 2 scheduler factories and their named
 * schedulers, and the broadcast streams.
 */
@Module(includes = [RxSchedulerFactoryModule::class, RxBroadcastModule::class])
abstract class RxModule
