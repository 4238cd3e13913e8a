/*
 * Wraps a single Failure as a standalone GalroTroApiFailure value.
 */
package com.galrotro.domain.common.error

data class GalroTroApiFailureOnly(override val failure: GalroTroApiFailure.Failure) : GalroTroApiFailure
