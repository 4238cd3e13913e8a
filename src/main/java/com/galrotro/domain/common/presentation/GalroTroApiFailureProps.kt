package com.galrotro.domain.common.presentation

import com.galrotro.domain.common.error.GalroTroApiFailure
import com.galrotro.domain.common.model.error.ApiError

interface GalroTroApiFailureProps {
    sealed class Props {
        object Timeout : Props()
        object Generic : Props()
        data class ApiDriven(val apiError: ApiError) : Props()
    }

    val failureProps: Props

    companion object {
        /**
         * Converts the failure of the network action into a properties model that the UI can use to present the network failure.
         * @param toImplementation Constructs the failure properties implementation for the Presentation model.
         */
        fun <NetworkFailure : GalroTroApiFailureProps> GalroTroApiFailure.mapToProps(
            toImplementation: (Props) -> NetworkFailure
        ): NetworkFailure {
            // The when has no else branch, so adding a failure subtype stops compilation until it
            // is mapped here.
            val props = when (val failure = failure) {
                // Timeouts get their own props so the UI can present them apart from generic
                // failures.
                GalroTroApiFailure.Failure.NetworkTimeout -> Props.Timeout
                is GalroTroApiFailure.Failure.ApiDrivenErrorMessage -> Props.ApiDriven(failure.error)
                is GalroTroApiFailure.Failure.HttpErrorCode,
                is GalroTroApiFailure.Failure.Unknown -> Props.Generic
            }

            // The caller builds the concrete type, letting each presentation model carry its own
            // failure implementation.
            return toImplementation(props)
        }
    }
}
