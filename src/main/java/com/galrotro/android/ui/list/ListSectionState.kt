/*
 * Models a list section's load state as five cases, each a data class carrying an optional id that
 * defaults to null.
 */
package com.galrotro.android.ui.list

/**
 * shouldAutoLoadMore returns false only for Loading and Error, and true for the other three cases.
 */
public sealed class ListSectionState {
    public abstract val id: String?
    public fun shouldAutoLoadMore(): Boolean =
        when (this) {
            is None -> true
            is Loading -> false
            is LoadMore -> true
            is Complete -> true
            is Error -> false
        }

    public data class None(override val id: String? = null) : ListSectionState()
    public data class Loading(override val id: String? = null) : ListSectionState()
    public data class LoadMore(override val id: String? = null) : ListSectionState()
    public data class Complete(override val id: String? = null) : ListSectionState()
    public data class Error(override val id: String? = null) : ListSectionState()
}
