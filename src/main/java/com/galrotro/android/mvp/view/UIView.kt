package com.galrotro.android.mvp.view

import com.galrotro.android.contract.StringProvider

/**
 * Marks a view that a presenter drives.
 */
interface UIView : StringProvider
