/*
 * Stores pages in insertion order; a LinkedHashSet keeps only one of any pages that are equal as
 * data classes.
 */
package com.galrotro.domain.common.pagination

import java.util.LinkedHashSet

data class PaginatedSet<Entity>(
    val pages: LinkedHashSet<Page<Entity>>,
    val totalEntityCount: Long
)
