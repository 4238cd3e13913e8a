/*
 * Dagger subcomponent in MvpHostScope, built from TransferAcceptFragmentModule, that injects a
 * TransferAcceptFragment; its builder takes no inputs before build.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.MvpHostScope
import dagger.Subcomponent

@MvpHostScope
@Subcomponent(modules = [TransferAcceptFragmentModule::class])
interface TransferAcceptFragmentComponent {

    fun inject(fragment: TransferAcceptFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TransferAcceptFragmentComponent
    }
}
