/*
 * Dagger subcomponent that injects the select-method fragment using the assisted module's
 * bindings.
 */
package com.galrotro.android.support.ui

import dagger.Subcomponent

@Subcomponent(
    modules = [
        ContactSupportSelectMethodFragmentAssistedModule::class,
    ]
)
interface ContactSupportSelectMethodFragmentComponent : ContactSupportSelectMethodFragment.Injector
