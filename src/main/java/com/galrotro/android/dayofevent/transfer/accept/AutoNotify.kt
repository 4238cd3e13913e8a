package com.galrotro.android.dayofevent.transfer.accept

/**
 * Marks a view property whose change should be followed by a refresh of the view.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class AutoNotify

/**
 * Excludes an [AutoNotify] property from the refresh.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class AutoNotifyIgnore
