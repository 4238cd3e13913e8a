/*
 * Builds every fragment transition for opening the event tickets screen from a featured ticket
 * tile, and for closing it again. applyTo reads the tile's event id and display info, then sets
 * the shared-element enter and return, enter and return transitions on the new fragment, and the
 * exit and reenter transitions on the old one. The tile's transition name ties the shared-card
 * animations to the tile. One header color is shared by the slant enter and the slant return. Both
 * fragments' enter transitions are postponed at the end, so they wait until
 * startPostponedEnterTransition is called on each.
 */
package com.galrotro.android.dayofevent.mytickets.transition

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeImageTransform
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.google.android.material.appbar.AppBarLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedView
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlideReturn
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.featured.EventTicketsFeaturedSlantEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.featured.EventTicketsFeaturedSlantReturn
import com.galrotro.android.ui.animation.TransitionListener
import com.galrotro.android.ui.animation.transitions.CardRadiusChange
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.excludeTargets
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getTransitionNameCompat
import com.galrotro.domain.view.extensions.toColorIntOrNull

internal object MyTicketsFeaturedToEventTicketsTransition {
    /**
     * Assigned to all six transition sets built below, so changing it retimes them together;
     * durations set on a single child, such as the 100 ms radius change, are set on that child
     * alone.
     */
    private const val DURATION = -1L

    /**
     * view must be the featured tile being opened: its transitionName is the shared-element target
     * and an exclusion key throughout, so it has to be set before this runs.
     */
    fun applyTo(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, oldFragment: Fragment, newFragment: Fragment) {
        // newFragment must implement TransitionListener; otherwise this cast throws
        // ClassCastException before any transition is assigned.
        val transitionListener = (newFragment as TransitionListener)
        val eventId = view.data.data.eventId

        val tileBackgroundView = view.findViewById<ViewGroup>(R.id.large_card_background_view)
        val tileTextView = view.findViewById<ViewGroup>(R.id.large_card_text_view)

        val displayInfo = view.data.data.displayInfo
        // takeIf yields null unless the layout is TWO_LOGO, so a display info with any other
        // layout behaves exactly like a missing one.
        val twoLogoDisplayInfo = displayInfo.takeIf { info -> info?.layout == EventTicketDisplayInfoLayout.TWO_LOGO }

        // Falls back to R.color.sg_black when the layout is not TWO_LOGO, when colors or
        // headerBackground is null, or when toColorIntOrNull cannot parse the value.
        val headerBackgroundColor = twoLogoDisplayInfo
            ?.colors?.headerBackground?.toColorIntOrNull()
            ?: view.context.getColorCompat(R.color.sg_black)

        run {
            newFragment.sharedElementEnterTransition = TransitionSet().apply {
                addTransition(EventTicketsChangeBounds(newFragment))
                addTransition(ChangeImageTransform())

                // Targets only the header transition name built from this event id, so the
                // background enter touches just that event's header.
                addTransition(EventTicketsBackgroundViewEnter(newFragment, false).forSupport().apply {
                    addTarget(MyTicketsToEventTicketsTransition.header(eventId))
                })

                // Flattens the card's corners from 8 dp to 0 over 100 ms, so the corners are
                // square well before the bounds change finishes.
                addTransition(
                    CardRadiusChange(
                        startRadius = 8f.dpToPx(view.context),
                        endRadius = 0f.dpToPx(view.context)
                    ).forSupport().apply {
                        addTarget(view.transitionName)
                        duration = 100L
                    }
                )
            }.apply {
                duration = DURATION
                interpolator = FastOutSlowInInterpolator()
            }

            // Mirrors the shared enter: bounds and image transform run back, and the radius goes
            // from 0 to 8 dp. The radius change sets no duration of its own here.
            newFragment.sharedElementReturnTransition = TransitionSet().apply {
                addTransition(EventTicketsChangeBounds())
                addTransition(
                    CardRadiusChange(
                        startRadius = 0f.dpToPx(view.context),
                        endRadius = 8f.dpToPx(view.context)
                    ).forSupport().addTarget(view.transitionName)
                )
                addTransition(ChangeImageTransform())
            }.apply {
                duration = DURATION
                interpolator = AccelerateDecelerateInterpolator()
            }

            newFragment.enterTransition = TransitionSet().apply {
                addTransition(
                    SlideAndFade(
                        startTop = 1f,
                        endTop = 0f,
                        startAlpha = 0f,
                        endAlpha = 1f,
                        overlayMode = GhostViewOverlay.OverlayMode.GHOST,
                    ).forSupport().apply {
                        // The recycler is left out because it gets the slant enter below; without
                        // this exclusion, both transitions would drive it.
                        excludeTarget(MyTicketsToEventTicketsTransition.recyclerEventTickets, true)
                    }
                )

                // Tints the slant enter with the same header color that the slant return uses.
                addTransition(
                    EventTicketsFeaturedSlantEnter(newFragment, headerBackgroundColor).forSupport().apply {
                        addTarget(MyTicketsToEventTicketsTransition.recyclerEventTickets)
                    }
                )
            }.apply {
                duration = DURATION
                interpolator = FastOutSlowInInterpolator()

                // Pause, cancel and end all report onTransitionEnd, while start and resume report
                // onTransitionStart. The listener therefore treats a paused transition as ended
                // and a resumed one as started again.
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        transitionListener.onTransitionEnd()
                    }

                    override fun onTransitionResume(transition: Transition) {
                        transitionListener.onTransitionStart()
                    }

                    override fun onTransitionPause(transition: Transition) {
                        transitionListener.onTransitionEnd()
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        transitionListener.onTransitionEnd()
                    }

                    override fun onTransitionStart(transition: Transition) {
                        transitionListener.onTransitionStart()
                    }
                })
            }

            newFragment.returnTransition = TransitionSet().apply {
                addTransition(
                    EventTicketsFeaturedSlantReturn(newFragment, headerBackgroundColor).forSupport().apply {
                        addTarget(MyTicketsToEventTicketsTransition.recyclerEventTickets)
                    }
                )

                // Slides everything back except the map hover view and the recycler; the recycler
                // is animated only by the slant return above.
                addTransition(EventTicketsSlideReturn().forSupport().excludeTargets(
                    EventTicketsSlideReturn.mapHoverViewName,
                    MyTicketsToEventTicketsTransition.recyclerEventTickets,
                ))
            }.apply {
                duration = DURATION
                interpolator = AccelerateDecelerateInterpolator()
            }

            oldFragment.exitTransition = TransitionSet().apply {

                addTransition(
                    Fade().apply {
                        interpolator = FastOutSlowInInterpolator()
                        // The featured tile is excluded here because it fades on its own, after a
                        // delay, in the next transition. The app bar is excluded because it slides
                        // out further down.
                        excludeTarget(view.transitionName, true)
                        excludeTarget(AppBarLayout::class.java, true)
                    }
                )

                // Elevation is held at 0.01 at both ends while the tile fades from 1 to 0,
                // starting 75 ms after the rest of the exit.
                addTransition(SlideAndFade(
                    startAlpha = 1f,
                    endAlpha = 0f,
                    startElevation = 0.01f,
                    endElevation = 0.01f,
                ).forSupport().apply {
                    addTarget(view)
                    startDelay = 75
                })

                // The rest of the stuff

                addTransition(SlideAndFade(
                    startTop = 0f,
                    endTop = -0.25f,
                    startAlpha = 1f,
                    endAlpha = 0f,
                ).forSupport().apply {
                    addTarget(AppBarLayout::class.java)
                    interpolator = FastOutSlowInInterpolator()
                })

                addTransition(SlideAndFade(
                    startTop = 0f,
                    endTop = 0.25f,
                ).forSupport().apply {
                    addTarget(MyTicketsToEventTicketsTransition.viewBottomNavigation)
                    interpolator = FastOutSlowInInterpolator()
                })

            }.apply {
                duration = DURATION
            }

            // Reverses the exit: the other tiles fade in, the featured tile settles from a slight
            // scale-down, and the app bar and bottom navigation return to endTop 0.
            oldFragment.reenterTransition = TransitionSet().apply {
                addTransition(object : SlideAndFade(
                    startAlpha = 0f,
                    endAlpha = 1f,
                ) {
                    // Only the other tiles fade back in, not the featured one
                    override fun shouldRun(checkView: View): Boolean {
                        // For example, another MyTicketsBuzzfeedView with a different transition
                        // name returns true and fades in; the featured tile itself, or any view
                        // that is not a tile, returns false.
                        return checkView is MyTicketsBuzzfeedView<*> && checkView.getTransitionNameCompat() != view.getTransitionNameCompat()
                    }
                }.forSupport().apply {
                    // The exclusions repeat that filter by name: the coordinator, the tile's
                    // background and text groups, the tile itself and the app bar are kept out of
                    // the fade.
                    excludeTarget(R.id.layout_coordinator, true)
                    excludeTarget(tileBackgroundView.transitionName, true)
                    excludeTarget(tileTextView.transitionName, true)
                    excludeTarget(view.transitionName, true)
                    excludeTarget(AppBarLayout::class.java, true)

                    interpolator = FastOutSlowInInterpolator()

                    (0 until tileBackgroundView.childCount).map { tileBackgroundView.getChildAt(it) }.forEach {
                        excludeTarget(it.transitionName, true)
                    }

                    (0 until tileTextView.childCount).map { tileTextView.getChildAt(it) }.forEach {
                        excludeTarget(it.transitionName, true)
                    }
                })

                // Alpha and elevation stay fixed, so the featured tile is never faded; only its
                // scale goes from 0.99 to 1 and its radius from 10 to 0.
                addTransition(SlideAndFade(
                    startScale = 0.99f,
                    endScale = 1f,
                    startAlpha = 1f,
                    endAlpha = 1f,
                    startElevation = 0f,
                    endElevation = 0f,
                    startRadius = 10f,
                    endRadius = 0f,
                ).forSupport().apply {
                    addTarget(view.transitionName)
                })

                // The rest of the stuff

                addTransition(
                    SlideAndFade(
                        startTop = -0.25f,
                        endTop = 0f,
                    ).forSupport().apply {
                        addTarget(AppBarLayout::class.java)
                        interpolator = FastOutSlowInInterpolator()
                    }
                )

                addTransition(
                    SlideAndFade(
                        startTop = 0.25f,
                        endTop = 0f,
                        overlayMode = GhostViewOverlay.OverlayMode.NONE,
                    ).forSupport().apply {
                        addTarget(MyTicketsToEventTicketsTransition.viewBottomNavigation)
                        interpolator = FastOutSlowInInterpolator()
                    }
                )

            }.apply {
                duration = DURATION
            }
        }

        // Postpones both fragments so that none of these enter transitions runs before
        // startPostponedEnterTransition is called on each fragment.
        oldFragment.postponeEnterTransition()
        newFragment.postponeEnterTransition()
    }
}
