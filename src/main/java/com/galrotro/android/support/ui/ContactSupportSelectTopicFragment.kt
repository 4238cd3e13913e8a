/*
 * Shows a vertical list of support topics taken from the Parcelable Configuration in the
 * arguments. Tapping a topic replaces this screen in the parent container with a
 * ContactSupportSelectMethodFragment for that topic and pushes the change onto the back stack.
 * onViewCreated builds one Epoxy model per topic, using the list index both as the model id and as
 * the index the click listener later uses to find that topic's contact methods. After the first
 * layout, a pre-draw check caps the container height and stores the cap in fragmentState, so a
 * later onViewCreated applies it at once.
 */
package com.galrotro.android.support.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.Topic
import com.galrotro.android.support.ui.databinding.SgContactSupportSelectOptionFragmentBinding
import com.galrotro.android.support.ui.view.ContactSupportTopicItemView
import com.galrotro.android.support.ui.view.ContactSupportTopicItemViewModel_
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.dimenRes
import com.galrotro.android.utilities.requireParcelable
import kotlinx.android.parcel.Parcelize

class ContactSupportSelectTopicFragment :
    BaseGalroTroFragment<ContactSupportSelectTopicFragment.Companion.State, ContactSupportSelectTopicFragment.Injector>() {

    /**
     * Assigned in onCreateCustomView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SgContactSupportSelectOptionFragmentBinding
    /**
     * Copied into each method fragment when a topic is tapped, so replacing it later does not
     * reach fragments already created. The default does nothing.
     */
    var actionClickListener: () -> Unit = {}

    interface Injector {
        fun inject(fragment: ContactSupportSelectTopicFragment)
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun createInitialState(): Companion.State {
        return Companion.State()
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SgContactSupportSelectOptionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A cap stored by an earlier pre-draw check is applied before the list is measured.
        fragmentState.height?.let {
            binding.layoutContactSupportSelectOptionFragmentContainer.setMaxHeight(it)
        }

        // The click listener reads configuration.topics[view.index], so each model's id, index and
        // list position must stay aligned.
        val buttons = configuration.topics.mapIndexed { index, topic ->
            ContactSupportTopicItemViewModel_()
                .id(index)
                .index(index)
                .title(topic.title)
                .subtitle(topic.subtitle)
                .listener(listener)
        }

        // With no topics the list is hidden, and no adapter or height check is set up.
        binding.recyclerOptions.visibility = if (buttons.isNotEmpty()) View.VISIBLE else View.GONE

        if (buttons.isNotEmpty()) {
            val controller = NoDuplicateSimpleEpoxyController()
            controller.setModels(buttons)

            binding.recyclerOptions.apply {
                layoutManager = LinearLayoutManager(
                    this@ContactSupportSelectTopicFragment.context,
                    RecyclerView.VERTICAL,
                    false
                )
                adapter = controller.adapter
            }

            // Caps the container height once the list is laid out taller than allowed
            OneShotPreDrawListener.add(binding.recyclerOptions) {
                // The container holds the list plus its margins, so the cap adds them. For
                // example, a 300px max with 8px top and bottom margins turns a 420px list into a
                // 316px container cap. A 250px list leaves the container uncapped.
                if (binding.recyclerOptions.height > maxOptionsListHeight) {
                    val layoutParams =
                        binding.recyclerOptions.layoutParams as ViewGroup.MarginLayoutParams
                    val containerHeight =
                        maxOptionsListHeight + layoutParams.topMargin + layoutParams.bottomMargin
                    // Stored so that the next onViewCreated can apply the cap without waiting for
                    // another layout.
                    fragmentState.height = containerHeight
                    binding.layoutContactSupportSelectOptionFragmentContainer.setMaxHeight(
                        containerHeight
                    )
                }
            }
        }
    }

    override fun trackScreenView() {
    }

    /**
     *   ___ ___  _ __  ___| |_ __ _ _ __ | |_ ___
     *  / __/ _ \| '_ \/ __| __/ _` | '_ \| __/ __|
     * | (_| (_) | | | \__ \ || (_| | | | | |_\__ \
     *  \___\___/|_| |_|___/\__\__,_|_| |_|\__|___/
     *
     */

    internal val maxOptionsListHeight: Int by dimenRes(
        R.dimen.sg_contact_support_recyclerview_height
    )

    /**
     *  _   _ _   _ _
     * | | | | |_(_) |___
     * | |_| | __| | / __|
     * |  _  | |_| | \__ \
     * |_| |_|\__|_|_|___/
     *
     */

    private val configuration by lazy {
        // Read from the arguments written by newInstance on first access, which happens in
        // onViewCreated or in a click.
        requireArguments().requireParcelable<Configuration>(ARG_CONFIGURATION)
    }

    /**
     * Parcelized so it can travel in the arguments Bundle. The order of topics defines the index
     * that clicks rely on.
     */
    @Parcelize
    data class Configuration(
        val supportOrigin: SupportOrigin,
        val topics: List<Topic>,
        val supportsChat: Boolean
    ) : Parcelable

    private val listener: ContactSupportTopicItemView.Listener =
        object : ContactSupportTopicItemView.Listener {
            override fun onClick(view: ContactSupportTopicItemView) {
                // The tapped view supplies the title, subtitle and index. The contact methods come
                // from the topic at that index, and the origin and chat flag pass through
                // unchanged.
                val frag = ContactSupportSelectMethodFragment.newInstance(
                    ContactSupportSelectMethodFragment.Configuration.WithTopic(
                        supportOrigin = configuration.supportOrigin,
                        supportsChat = configuration.supportsChat,
                        contactTopicTitle = view.title,
                        contactTopicSubtitle = view.subtitle,
                        contactTopicIndex = view.index,
                        contactMethods = configuration.topics[view.index].contactMethods
                    )
                )

                frag.contactMethodClickListener = actionClickListener

                val fragmentTransaction = parentFragmentManager.beginTransaction()

                // On API 21 and above the new fragment gets framework transitions, and the tapped
                // row is shared under "option" plus its index, e.g. "option2" for the third topic.
                // The move only pairs with a view carrying that same transition name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val inflater = TransitionInflater.from(context)
                    frag.run {
                        sharedElementEnterTransition = inflater.inflateTransition(android.R.transition.move)
                        sharedElementReturnTransition = inflater.inflateTransition(android.R.transition.fade)
                        enterTransition = inflater.inflateTransition(android.R.transition.slide_bottom)
                        returnTransition = inflater.inflateTransition(android.R.transition.no_transition)
                    }

                    fragmentTransaction.addSharedElement(view, "option${view.index}")
                } else {
                    // Below API 21, only a fade in on enter and a fade out on pop are used.
                    fragmentTransaction.setCustomAnimations(
                        R.anim.sg_fade_in, // enter
                        R.anim.sg_nothing, // exit
                        R.anim.sg_nothing, // popEnter
                        R.anim.sg_fade_out // popExit
                    )
                }

                // Added to the back stack so that Back returns to this topic list.
                fragmentTransaction.replace(R.id.layout_contact_support_fragment_container, frag)
                    .addToBackStack(null)
                    .commit()
            }
        }


    companion object {
        /**
         * Prefixed with the class's canonical name to keep it distinct from other argument keys.
         */
        private val ARG_CONFIGURATION = ContactSupportSelectTopicFragment::class.java.canonicalName + ".topics"

        fun newInstance(configuration: Configuration): ContactSupportSelectTopicFragment {
            return ContactSupportSelectTopicFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIGURATION, configuration)
                }
            }
        }

        /**
         * height stays null until the pre-draw check finds the list taller than
         * maxOptionsListHeight.
         */
        @Parcelize
        data class State(var height: Int? = null) : Parcelable
    }
}
