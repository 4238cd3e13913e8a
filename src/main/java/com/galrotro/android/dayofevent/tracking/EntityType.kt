/*
 * Names the three kinds of entity that tracking calls and errors tell apart.
 */
package com.galrotro.android.dayofevent.tracking

enum class EntityType { EVENT, PERFORMER, VENUE }
