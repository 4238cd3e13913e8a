package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta

/**
 * Base of responses that carry a meta block; subclasses parcel their own fields.
 */
abstract class GalroTroResponse<M : Meta> : Parcelable {
    /**
     * Not parcelled here; a subclass must write it itself for it to survive.
     */
    @JvmField
    var meta: M? = null

    override fun describeContents(): Int = 0
}
