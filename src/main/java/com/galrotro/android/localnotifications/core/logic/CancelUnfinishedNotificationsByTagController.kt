/*
 * Contract for cancelling notifications by tag, with the outcome reported through an RxJava
 * Completable.
 */
package com.galrotro.android.localnotifications.core.logic

import io.reactivex.Completable

interface CancelUnfinishedNotificationsByTagController {
    fun cancelNotificationsByTag(tag: String): Completable
}
