/*
 * Holds a list's id, load state, header flag and error details; every field is mutable and has a
 * default.
 */
package com.galrotro.android.ui.model

data class ListMetadata(
  var listId: String? = null,
  var state: State = State.NONE,
  var showingHeader: Boolean = false,
  var listErrorMetadata: ListErrorMetadata? = ListErrorMetadata()
) {
  enum class State {
    NONE,
    LOADING,
    ERROR,
    LOAD_MORE
  }
}
