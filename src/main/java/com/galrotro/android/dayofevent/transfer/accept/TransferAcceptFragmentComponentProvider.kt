/*
 * Exposes the subcomponent builder so the fragment can get its injector.
 */
package com.galrotro.android.dayofevent.transfer.accept

interface TransferAcceptFragmentComponentProvider {

    fun transferAcceptFragmentComponentBuilder(): TransferAcceptFragmentComponent.Builder
}
