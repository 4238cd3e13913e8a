package com.galrotro.android.dayofevent.mytickets

/**
 * A host's module that provides the My Tickets feature switches (the SDK's is
 * SdkMyTicketsFeatureDelegateModule).
 */
interface MyTicketsFeatureDelegateModule {
    /**
     * Returns the delegate whose answers switch parts of the My Tickets feature on or off for this
     * host.
     */
    fun provideMyTicketsFeatureDelegate(): MyTicketsFeatureDelegate
}
