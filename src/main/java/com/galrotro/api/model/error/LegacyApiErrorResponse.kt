package com.galrotro.api.model.error

/**
 * Base of the legacy error bodies; subclasses add the error fields they carry.
 */
open class LegacyApiErrorResponse
