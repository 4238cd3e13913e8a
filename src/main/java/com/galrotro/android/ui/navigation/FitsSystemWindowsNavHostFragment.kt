package com.galrotro.android.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment

open class FitsSystemWindowsNavHostFragment : NavHostFragment() {

    // Uses a CoordinatorLayout that fits system windows as the host view,
    // keeping this fragment's id
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment id is read before apply, because inside apply the name id would resolve to
        // the CoordinatorLayout's own id.
        val id = id
        return CoordinatorLayout(inflater.context).apply {
            fitsSystemWindows = true
            // The host view keeps the fragment's id, so navigation can keep finding its container.
            setId(id)
        }
    }
}
