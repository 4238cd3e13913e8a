/*
 * Activity extension properties that delegate status and title bar height lookups to WindowUtils.
 */
@file:JvmName("WindowUtilsKt")

package com.galrotro.android.ui.utilities

import android.app.Activity

val Activity.statusBarHeight get() = WindowUtils.getStatusBarHeight(window)

val Activity.titleBarHeight get() = WindowUtils.getTitleBarHeight(window)
