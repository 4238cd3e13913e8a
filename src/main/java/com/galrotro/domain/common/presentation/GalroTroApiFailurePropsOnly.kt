/*
 * Minimal GalroTroApiFailureProps that only holds its props, so ::GalroTroApiFailurePropsOnly can
 * serve as the mapToProps constructor.
 */
package com.galrotro.domain.common.presentation

data class GalroTroApiFailurePropsOnly(override val failureProps: GalroTroApiFailureProps.Props) :
    GalroTroApiFailureProps
