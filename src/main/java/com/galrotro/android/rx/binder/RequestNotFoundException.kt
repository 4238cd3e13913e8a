package com.galrotro.android.rx.binder

/**
 * No request is bound, or cached, under the given id.
 */
class RequestNotFoundException(id: Int) : RuntimeException("No request found for id: $id")
