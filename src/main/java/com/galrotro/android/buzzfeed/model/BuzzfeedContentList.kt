package com.galrotro.android.buzzfeed.model

interface BuzzfeedContentList<out DataType : BuzzfeedDataTypeEnum, out StyleType : BuzzfeedStyleTypeEnum> {
    val type: String?
    val dataType: DataType
    val styleType: StyleType
    val id: String
    val data: BuzzfeedList
    val isVerticalList: Boolean
    var localMetadata: BuzzfeedContent.LocalMetadata?
    fun assignTypes()

    fun shouldAutoPaginate(): Boolean

    fun assignContentTypes() {
        // A child that already has metadata keeps it, including its existing parentList and rank;
        // only missing metadata is created, ranked by the child's position in this list.
        for (index in data.content.withIndex()) {
            var metadata = index.value.localMetadata
            if (metadata == null) {
                metadata = BuzzfeedContent.LocalMetadata().apply {
                    this.parentList = this@BuzzfeedContentList
                    this.rankWithinParent = index.index
                    this.totalParentSize = data.content.size
                }
            }
            index.value.localMetadata = metadata
            // Nested lists are walked depth first before the child's own assignTypes runs.
            if (index.value is BuzzfeedContentList<*,*>) {
                (index.value as BuzzfeedContentList<*,*>).assignContentTypes()
            }
            index.value.assignTypes()
        }
    }
}
