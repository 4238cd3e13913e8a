/*
 * Maps a list's load state to whether more items should auto-load and to a section state, passing
 * the list id to every state except NONE.
 */
@file:JvmName("ListMetadataKt")

package com.galrotro.android.ui.model

import com.galrotro.android.ui.list.ListSectionState

fun ListMetadata.shouldAutoLoadMore(): Boolean = state.shouldAutoLoadMore()

/**
 * Auto-loading is blocked only while a load is running or has failed.
 */
fun ListMetadata.State.shouldAutoLoadMore(): Boolean {
  return when (this) {
    ListMetadata.State.NONE, ListMetadata.State.LOAD_MORE -> true
    ListMetadata.State.LOADING, ListMetadata.State.ERROR -> false
  }
}

fun ListMetadata.State.toListSectionState(id: String?): ListSectionState {
  return when (this) {
    ListMetadata.State.NONE -> ListSectionState.None()
    ListMetadata.State.LOADING -> ListSectionState.Loading(id)
    ListMetadata.State.ERROR -> ListSectionState.Error(id)
    ListMetadata.State.LOAD_MORE -> ListSectionState.LoadMore(id)
  }
}
