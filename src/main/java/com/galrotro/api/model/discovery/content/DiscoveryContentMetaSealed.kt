package com.galrotro.api.model.discovery.content

import android.os.Parcelable

import com.galrotro.api.model.response.meta.MetaExperiment

/**
 * Common base for discovery content meta types; each exposes its experiments.
 */
sealed class DiscoveryContentMetaSealed : Parcelable {
    /**
     * Every subtype must parcel this list, since the base class holds no data of its own.
     */
    abstract var experiments: List<MetaExperiment>
}
