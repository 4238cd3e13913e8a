package com.galrotro.android.mvp.view

/**
 * Marks a view that a presenter drives.
 */
interface UIView
