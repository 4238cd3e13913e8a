package com.galrotro.android.mvp.presenter

/**
 * Whether a presenter has a view bound (STARTED) or not (STOPPED).
 */
enum class PresenterLifecycle {
    STARTED,
    STOPPED
}
