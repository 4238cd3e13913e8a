/*
 * Copies the geofence id and the tag string, field for field, between the tag model and its
 * SQLDelight row type, in both directions.
 */
package com.galrotro.android.geofencing.repository.sqldelight.mapper

import com.galrotro.android.geofencing.data.PersistableTag
import com.galrotro.android.geofencing.data.Tag
import javax.inject.Inject

class TagModelMapper @Inject constructor() {

    fun mapToInternalModel(tag: PersistableTag): Tag = Tag(geofenceId = tag.geofenceId, tag = tag.tag)

    fun mapToSqlDelightModel(tag: Tag): PersistableTag = PersistableTag(geofenceId = tag.geofenceId, tag = tag.tag)
}
