package com.galrotro.android.ui.utilities

/**
 * Thrown when a view's input does not meet its requirements.
 */
class InvalidInputException(message: String) : Exception(message)
