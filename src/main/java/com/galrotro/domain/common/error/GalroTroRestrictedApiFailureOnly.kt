/*
 * Wraps a single restricted Failure as a standalone GalroTroRestrictedApiFailure.
 */
package com.galrotro.domain.common.error

data class GalroTroRestrictedApiFailureOnly(override val failure: GalroTroRestrictedApiFailure.Failure) : GalroTroRestrictedApiFailure
