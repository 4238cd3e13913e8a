/*
 * Registers the assisted-injection bindings with Dagger by including the
 * AssistedInject_MembershipCardAssistedModule module.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.squareup.inject.assisted.dagger2.AssistedModule
import dagger.Module

@AssistedModule
@Module(includes = [AssistedInject_MembershipCardAssistedModule::class])
class MembershipCardAssistedModule
