/*
 * Builds and installs every fragment transition used when a compact ticket card in the ticket list
 * opens the per-event tickets screen, and when that screen is closed again. A single call to
 * applyTo reads the tapped card's event data and child views, then assigns shared-element enter
 * and return sets, window enter and return sets to the new fragment, and exit and reenter sets to
 * the old one. Targets are matched either by live View references taken from the card or by
 * transition names built from the event id. Both fragments end with their enter transitions
 * postponed, so the screens must start them before anything plays.
 */
package com.galrotro.android.dayofevent.mytickets.transition

import android.view.View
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
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlideReturn
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsBackgroundViewReturn
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsCompactSlantEnter
import com.galrotro.android.dayofevent.ui.animation.eventtickets.compact.EventTicketsCompactSlantReturn
import com.galrotro.android.ui.animation.TransitionListener
import com.galrotro.android.ui.animation.transitions.CardRadiusChange
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.android.ui.utilities.addTargets
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.excludeTargets
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.getTransitionNameCompat
import com.galrotro.domain.view.extensions.toColorIntOrNull

/**
 * Holds no state: every call builds fresh transition objects, so calling applyTo again for another
 * card replaces all six transitions on the fragments it is given.
 */
object MyTicketsCompactToEventTicketsTransition {
    /**
     * Applied to whole TransitionSets below: TransitionSet.setDuration passes a value on to its
     * children only when it is zero or more, so with this value each child keeps its own duration,
     * such as the 100 ms radius change in the shared enter set.
     */
    private const val DURATION = -1L

    /**
     * Must run before the fragment transaction that swaps oldFragment for newFragment commits,
     * because the transition properties and postponement it sets are read when that transaction
     * runs.
     */
    fun applyTo(
        view: MyTicketsBuzzfeedEventTicketsPointerCompactView,
        oldFragment: Fragment,
        newFragment: Fragment
    ) {
        // newFragment must implement TransitionListener; otherwise this cast throws
        // ClassCastException before any transition is assigned.
        val transitionListener = newFragment as TransitionListener

        // Every name-based target below is built from this id, so names on the new screen must
        // carry the same event id for the views to pair up.
        val eventId = view.data.data.eventId

        // animation target collectors
        val imageLogoSecondary =
            view.findViewById<View>(R.id.image_logo_secondary)

        // Live references into the tapped card, used as targets by the old fragment's exit and
        // reenter sets.
        val backgroundView = view.findViewById<View>(R.id.view_background)

        // These three views are kept out of the exit Fade and handled by their own SlideAndFade
        // entries instead; the reenter set addresses the same views by their transition names.
        val textTitlePrimaryExit = view.findViewById<View>(R.id.text_title_primary)
        val textTitleSecondaryExit = view.findViewById<View>(R.id.text_title_secondary)
        val textDatetimeExit = view.findViewById<View>(R.id.text_datetime)

        // Example: a TWO_LOGO layout whose headerBackground parses yields that colour; any other
        // layout, a null displayInfo or colours, or a string toColorIntOrNull rejects all fall
        // back to sg_black.
        val headerBackgroundColor = view.data.data.displayInfo
            ?.takeIf { it.layout == EventTicketDisplayInfoLayout.TWO_LOGO }
            ?.colors?.headerBackground
            ?.toColorIntOrNull()
            ?: view.context.getColorCompat(R.color.sg_black)

        /**
         * Transitions (shared element)
         * ================================================================================================================================================
         */
        // Enter (MyTickets -> EventTickets)
        val sharedEnter = TransitionSet().apply {
            // Bounds change for the shared elements, with the background image, the four title
            // text children and the title text view kept out so that none of them is resized by
            // it.
            addTransition(
                EventTicketsChangeBounds(newFragment, false).excludeTargets(
                    MyTicketsToEventTicketsTransition.backgroundChildView(
                        eventId,
                        R.id.image
                    ),
                    MyTicketsToEventTicketsTransition.titleTextChildView(
                        eventId,
                        R.id.text_datetime
                    ),
                    MyTicketsToEventTicketsTransition.titleTextChildView(
                        eventId,
                        R.id.text_title_primary
                    ),
                    MyTicketsToEventTicketsTransition.titleTextChildView(
                        eventId,
                        R.id.text_title_secondary
                    ),
                    MyTicketsToEventTicketsTransition.titleTextChildView(
                        eventId,
                        R.id.text_info
                    ),
                    MyTicketsToEventTicketsTransition.titleTextView(eventId)
                )
            )

            // Matches the shared element pairs through the set's default targeting, since no
            // targets are added to it.
            addTransition(ChangeImageTransform())

            // The header is also a valid target of the bounds change above, because the enter set,
            // unlike the return set, does not exclude it there.
            addTransition(
                EventTicketsBackgroundViewEnter(
                    fragment = newFragment
                ).forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.header(eventId))
            )

            // Card corners go from 8 dp to 0 dp on the card's own transition name; its 100 ms
            // duration survives because the set's negative duration is not pushed down, though the
            // set's interpolator still replaces this transition's.
            addTransition(
                CardRadiusChange(
                    startRadius = 8f.dpToPx(view.context),
                    endRadius = 0f.dpToPx(view.context)
                ).forSupport()
                    .addTarget(view.transitionName)
                    .apply { duration = 100L }
            )

            // Also targets the card itself, over the 0 to 0.8 fraction range.
            addTransition(
                SlideAndFade(
                    startFraction = 0f,
                    endFraction = 0.8f
                ).forSupport()
                    .addTarget(view.transitionName)
            )
        }
        // setInterpolator on a TransitionSet is passed on to every child already added, so all
        // five transitions above run with FastOutSlowIn.
        newFragment.sharedElementEnterTransition = sharedEnter
            .setDuration(DURATION)
            .setInterpolator(FastOutSlowInInterpolator())

        // Return (EventTickets -> MyTickets)
        val sharedReturn = TransitionSet().apply {
            // Same exclusions as on enter plus the header, which is left to
            // EventTicketsBackgroundViewReturn below.
            addTransition(
                EventTicketsChangeBounds()
                    .excludeTarget(MyTicketsToEventTicketsTransition.header(eventId), true)
                    .excludeTargets(
                        MyTicketsToEventTicketsTransition.backgroundChildView(
                            eventId,
                            R.id.image
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_datetime
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_title_primary
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_title_secondary
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_info
                        ),
                        MyTicketsToEventTicketsTransition.titleTextView(eventId)
                    )
            )

            addTransition(ChangeImageTransform())

            // The return counterpart of the background enter; it takes no fragment argument.
            addTransition(
                EventTicketsBackgroundViewReturn().forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.header(eventId))
            )

            // Corners reverse from 0 dp back to 8 dp; with no explicit duration here, it keeps
            // whatever duration this transition has of its own.
            addTransition(
                CardRadiusChange(
                    startRadius = 0f.dpToPx(view.context),
                    endRadius = 8f.dpToPx(view.context)
                ).forSupport()
                    .addTarget(view.transitionName)
            )
        }
        // As on enter, the set's interpolator replaces each child's, here with
        // AccelerateDecelerate.
        newFragment.sharedElementReturnTransition = sharedReturn
            .setDuration(DURATION)
            .setInterpolator(AccelerateDecelerateInterpolator())

        /**
         * Transitions (entering window)
         * ================================================================================================================================================
         */
        val enter = TransitionSet().apply {
            // Every view of the entering screen except the recycler, the title texts and the
            // primary logo, each of which is either animated by the entries after this one or left
            // out of this set.
            addTransition(
                SlideAndFade(
                    startTop = 1.0f,
                    endTop = 0.0f,

                    startAlpha = 0.0f,
                    endAlpha = 1.0f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST
                ).forSupport()
                    .excludeTargets(
                        MyTicketsToEventTicketsTransition.recyclerEventTickets,

                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_datetime
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_title_primary
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_title_secondary
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_info
                        ),
                        MyTicketsToEventTicketsTransition.titleTextView(eventId),

                        MyTicketsToEventTicketsTransition.imageLogoPrimary(eventId)
                    )
            )

            // The primary logo gets its own slide, fade and scale, excluded from the general entry
            // above so the two cannot both claim it.
            addTransition(
                SlideAndFade(
                    startTop = 0.25f,
                    endTop = 0f,
                    startFraction = 0.8f,
                    startAlpha = 0f,
                    endAlpha = 1f,
                    startScale = 0.8f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST
                ).forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.imageLogoPrimary(eventId))
            )

            // The recycler of event tickets is animated by the slant enter, which is handed the
            // same header colour resolved earlier.
            addTransition(
                EventTicketsCompactSlantEnter(
                    newFragment = newFragment,
                    headerBackground = headerBackgroundColor
                ).forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.recyclerEventTickets)
            )
        }
        // The listener is added before duration and interpolator, but all three act on the same
        // set object, so the order among them has no effect on what is assigned.
        newFragment.enterTransition = enter
            .addListener(
                object : Transition.TransitionListener {
                    // Each Transition callback is translated into onTransitionStart or
                    // onTransitionEnd on the new fragment, so the fragment sees only two states.
                    override fun onTransitionEnd(transition: Transition) {
                        transitionListener.onTransitionEnd()
                    }

                    // A resumed transition is reported as started again.
                    override fun onTransitionResume(transition: Transition) {
                        transitionListener.onTransitionStart()
                    }

                    // A pause is reported as an end, so the fragment is told the animation is no
                    // longer running until a resume arrives.
                    override fun onTransitionPause(transition: Transition) {
                        transitionListener.onTransitionEnd()
                    }

                    // A cancel is also reported as an end, so the fragment still gets the end
                    // signal when the transition does not finish normally.
                    override fun onTransitionCancel(transition: Transition) {
                        transitionListener.onTransitionEnd()
                    }

                    override fun onTransitionStart(transition: Transition) {
                        transitionListener.onTransitionStart()
                    }
                }
            )
            .setDuration(DURATION)
            .setInterpolator(FastOutSlowInInterpolator())

        /**
         * Transitions (returning and exiting windows)
         * ================================================================================================================================================
         */
        newFragment.returnTransition = TransitionSet().apply {
            // The return slant on the recycler receives the same header colour as the slant enter,
            // so both directions use one colour.
            addTransition(
                EventTicketsCompactSlantReturn(
                    fragment = newFragment,
                    headerBackground = headerBackgroundColor
                ).forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.recyclerEventTickets)
            )

            // The four title text children get a fading slide with the FRAMEWORK_VISIBILITY
            // overlay mode, unlike the GHOST mode used for them on the old fragment.
            addTransition(
                SlideAndFade(
                    startTop = 0.0f,
                    endTop = 1.0f,

                    startAlpha = 1.0f,
                    endAlpha = 0.0f,
                    startScale = 0.0f,
                    endScale = 0.3f,
                    overlayMode = GhostViewOverlay.OverlayMode.FRAMEWORK_VISIBILITY
                ).forSupport()
                    .addTargets(
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_datetime
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_title_primary
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_title_secondary
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_info
                        )
                    )
            )

            // Every other view of the returning screen slides out, except the map hover view and
            // each view that has its own entry in this set or a matching shared-element one.
            addTransition(
                EventTicketsSlideReturn().forSupport()
                    .excludeTargets(
                        EventTicketsSlideReturn.mapHoverViewName,

                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_datetime
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_title_primary
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_title_secondary
                        ),
                        MyTicketsToEventTicketsTransition.titleTextChildView(
                            eventId,
                            R.id.text_info
                        ),

                        MyTicketsToEventTicketsTransition.recyclerEventTickets,
                        MyTicketsToEventTicketsTransition.imageLogoSecondary(eventId),
                        MyTicketsToEventTicketsTransition.imageBackgroundView(eventId),
                        MyTicketsToEventTicketsTransition.header(eventId)
                    )
            )
        }.setDuration(DURATION).setInterpolator(AccelerateDecelerateInterpolator())

        // Runs on the list screen as it leaves; the Fade below covers everything not given its own
        // entry.
        oldFragment.exitTransition = TransitionSet().apply {
            addTransition(
                Fade()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .excludeTarget(backgroundView, true)
                    .excludeTarget(AppBarLayout::class.java, true)
                    .excludeTarget(textTitlePrimaryExit, true)
                    .excludeTarget(textTitleSecondaryExit, true)
                    .excludeTarget(textDatetimeExit, true)
            )

            // The card background and secondary logo fade out after a 16 ms start delay; both
            // scale values are the same tiny number.
            addTransition(
                SlideAndFade(
                    startAlpha = 1f,
                    endAlpha = 0f,
                    startScale = 0.0001f,
                    endScale = 0.0001f
                ).forSupport()
                    .setStartDelay(16L)
                    .addTarget(backgroundView)
                    .addTarget(imageLogoSecondary)
            )

            // Start and end elevation are the same value, e.g. a cardElevation of 4 gives -4 at
            // both ends.
            addTransition(
                SlideAndFade(
                    startFraction = 0.0001f,
                    endFraction = 1f,
                    startElevation = -view.cardElevation,
                    endElevation = -view.cardElevation
                ).forSupport()
                    .addTarget(view)
            )

            // The three title texts excluded from the Fade are handled here, with scaleFromCenter
            // set to false.
            addTransition(
                SlideAndFade(
                    startTop = 0f,
                    endTop = -0.5f,

                    startAlpha = 1f,
                    endAlpha = 0f,

                    startScale = 0f,
                    endScale = 0.15f,
                    scaleFromCenter = false,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST
                ).forSupport()
                    .addTarget(textTitlePrimaryExit)
                    .addTarget(textTitleSecondaryExit)
                    .addTarget(textDatetimeExit)
            )

            // Class-based target, so every AppBarLayout among the exiting views gets this slide
            // and not the Fade.
            addTransition(
                SlideAndFade(
                    startTop = 0f,
                    endTop = -0.25f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST
                ).forSupport()
                    .addTarget(AppBarLayout::class.java)
            )

            // The bottom navigation is matched by name and moves the opposite way from the app
            // bar: endTop is 0.25 here and -0.25 there.
            addTransition(
                SlideAndFade(
                    startTop = 0f,
                    endTop = 0.25f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST
                ).forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.viewBottomNavigation)
            )
        }.setDuration(DURATION)

        // No interpolator is set on this set, so each child keeps the interpolator it was given,
        // or its own default.
        oldFragment.reenterTransition = TransitionSet().apply {
            // shouldRun returns false for any view whose transition name equals the card's, so the
            // card never gets this generic slide.
            val sharedSlide = object : SlideAndFade(startAlpha = 0f, endAlpha = 1f, startScale = 0.5f) {
                override fun shouldRun(checkView: View): Boolean {
                    val checkViewTransitionName = checkView.getTransitionNameCompat()
                    val viewTransitionName = view.getTransitionNameCompat()
                    // Compares names, not View instances, so any view sharing the card's
                    // transition name is skipped too.
                    return checkViewTransitionName != viewTransitionName
                }
            }.forSupport()
                .setInterpolator(FastOutSlowInInterpolator())
                .excludeTarget(AppBarLayout::class.java, true)

            // The card's name is excluded here as well, in addition to the shouldRun check above.
            addTransition(
                sharedSlide
                    .excludeTargets(view.transitionName)
            )

            // Same alpha and scale at both ends over the 0.99 to 1 range, ending at elevation 0
            // for the card background and secondary logo.
            addTransition(
                SlideAndFade(
                    startFraction = 0.99f,
                    endFraction = 1f,

                    startAlpha = 1f,
                    endAlpha = 1f,
                    startScale = 0f,
                    endScale = 0f,
                    endElevation = 0f
                ).forSupport()
                    .addTarget(backgroundView)
                    .addTarget(imageLogoSecondary)
            )

            // This entry and the next split the card's elevation at fraction 0.2: with
            // cardElevation 4 it goes 0 to 8, then 8 back to 0.
            addTransition(
                SlideAndFade(
                    startFraction = 0f,
                    endFraction = 0.2f,

                    startAlpha = 1f,
                    endAlpha = 1f,
                    startScale = 0f,
                    endScale = 0f,

                    startElevation = 0f,
                    endElevation = view.cardElevation * 2f
                ).forSupport()
                    .addTarget(view.transitionName)
            )

            // Its start values match the previous entry's end values at 0.2, so the two chained
            // ranges join on the same elevation.
            addTransition(
                SlideAndFade(
                    startFraction = 0.2f,
                    endFraction = 1.0f,

                    startElevation = view.cardElevation * 2f,
                    endElevation = 0.0f
                ).forSupport()
                    .addTarget(view.transitionName)
            )

            // Targets by transition name, unlike the exit set, which used the same three views as
            // objects.
            addTransition(
                SlideAndFade(
                    startFraction = 0.99f,
                    endFraction = 1.0f,
                    startAlpha = 0.0f,
                    endAlpha = 1.0f,
                    startScale = 0.25f,
                    endScale = 1.0f,
                    endElevation = 0.0f,
                    scaleFromCenter = false
                )
                    .forSupport()
                    .addTarget(textTitlePrimaryExit.transitionName)
                    .addTarget(textTitleSecondaryExit.transitionName)
                    .addTarget(textDatetimeExit.transitionName)
            )

            // Reverses the exit slide of the app bar, from -0.25 back to 0.
            addTransition(
                SlideAndFade(
                    startTop = -0.25f,
                    endTop = 0f
                ).forSupport()
                    .addTarget(AppBarLayout::class.java)
                    .setInterpolator(FastOutSlowInInterpolator())
            )

            // Reverses the exit slide of the bottom navigation, from 0.25 back to 0, with the
            // GHOST overlay mode used on exit.
            addTransition(
                SlideAndFade(
                    startTop = 0.25f,
                    endTop = 0.0f,
                    overlayMode = GhostViewOverlay.OverlayMode.GHOST
                ).forSupport()
                    .addTarget(MyTicketsToEventTicketsTransition.viewBottomNavigation)
                    .setInterpolator(FastOutSlowInInterpolator())
            )
        }
            .setDuration(DURATION)

        // Both fragments hold their enter transitions until each calls
        // startPostponedEnterTransition; if either never does, its transition does not play.
        oldFragment.postponeEnterTransition()
        newFragment.postponeEnterTransition()
    }
}
