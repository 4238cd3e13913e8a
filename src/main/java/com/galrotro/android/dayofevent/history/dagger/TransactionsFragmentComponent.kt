/*
 * Dagger subcomponent for the transactions fragment whose scoped bindings live per component.
 */
package com.galrotro.android.dayofevent.history.dagger

import dagger.Subcomponent

@TransactionsFragmentScope
@Subcomponent(modules = [TransactionsUiModule::class])
interface TransactionsFragmentComponent : TransactionsFragmentInjector
