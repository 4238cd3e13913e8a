/*
 * Dagger module whose bindings all come from the included assisted module.
 */
package com.galrotro.android.dayofevent.membershipcards

import dagger.Module

@Module(includes = [MembershipCardAssistedModule::class])
public class MembershipCardModule
