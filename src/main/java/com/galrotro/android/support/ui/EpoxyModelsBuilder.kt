package com.galrotro.android.support.ui

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment.UiModel
import com.galrotro.android.support.ui.view.ContactSupportTopicItemViewModel_
import com.galrotro.android.support.ui.view.SupportContactMethodItemViewModel_
import com.galrotro.android.support.ui.view.SupportLoadingViewModel_

/**
 * Builds the epoxy models for the current ui model state
 */
class EpoxyModelsBuilder(
    private val fragment: ContactSupportSelectMethodFragment
) : (EpoxyController, Async<UiModel>) -> List<EpoxyModel<*>> {

    /**
     * Uninitialized and Loading both show one loading row; Fail shows nothing.
     */
    override fun invoke(controller: EpoxyController, uiModel: Async<UiModel>): List<EpoxyModel<*>> = when (uiModel) {
        is Uninitialized,
        is Loading -> listOf(
            SupportLoadingViewModel_().id("loading")
        )

        is Fail -> {
            // A failed load renders an empty list, with no error row.
            emptyList()
        }

        is Success -> uiModel().run {
            buildList {
                // The topic row is added only when a topic exists, and always before the contact
                // methods.
                topic
                    ?.run {
                        // The topic row id is its index under a topic prefix, so it stays apart
                        // from contact method ids such as 0.
                        add(
                            ContactSupportTopicItemViewModel_()
                                .id("topic_${topic.index}")
                                .index(topic.index)
                                .title(topic.title)
                                .subtitle(topic.subtitle)
                                .background(R.drawable.sg_rounded_brand_border)
                        )
                    }
                // Contact method ids are their list positions, e.g. three methods get ids 0, 1 and
                // 2, so reordering reuses ids for different methods.
                addAll(
                    // map each domain specific ContactMethod model into an epoxy contact method element
                    // + indexing by position in the list
                    contactMethods.asSequence()
                        .mapIndexed { index, contactMethod ->
                            SupportContactMethodItemViewModel_()
                                .id(index)
                                .contactMethod(contactMethod)
                                .listener(fragment.listener)
                        }.toList()
                )
            }
        }
    }
}
