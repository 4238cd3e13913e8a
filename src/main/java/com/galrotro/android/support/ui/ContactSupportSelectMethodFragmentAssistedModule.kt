/*
 * Dagger module that only pulls in the generated assisted-inject bindings.
 */
package com.galrotro.android.support.ui

import dagger.Module

@Module(includes = [AssistedInject_ContactSupportSelectMethodFragmentAssistedModule::class])
abstract class ContactSupportSelectMethodFragmentAssistedModule
