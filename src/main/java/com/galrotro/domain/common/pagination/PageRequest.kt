/*
 * Carries a page number and a per-page size for requesting a page.
 */
package com.galrotro.domain.common.pagination

data class PageRequest(val page: Long, val perPage: Long)
