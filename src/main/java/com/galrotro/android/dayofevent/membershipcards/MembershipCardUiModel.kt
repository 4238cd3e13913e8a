/*
 * Pairs a card's header model with its list of additional note items.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.domain.common.model.content.GenericContent

public data class MembershipCardUiModel(
    val headerUiModel: MembershipCardHeaderUiModel,
    val additionalNotes: List<GenericContent.Item>,
)
