/*
 * Renders one onboarding page from a parcelable Page passed through the fragment arguments, and
 * reports what the user does to the host Activity and to AnalyticsManager. newInstance puts the
 * Page in the Bundle, onAttach requires the host to implement the interaction listener, and
 * onCreate reads the Page back, looks up its Style from the ModernOnboardingManager singleton and
 * forwards any page actions at once. onCreateView then binds both, paints a gradient, loads the
 * HTML description and wires up to three buttons plus skip. Each button click sends its target
 * page id and actions to the listener, which is cleared on detach.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager
import com.belravel.common.android.onboarding.modern.Orientation
import com.belravel.common.android.onboarding.modern.Page
import com.belravel.common.android.onboarding.modern.Style
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingPageBinding
import org.akc.akcmtb.R

class OnboardingPageFragment : Fragment() {

    /**
     * Null until onCreate; most later methods dereference it with !!, so they rely on onCreate
     * having found the page argument.
     */
    private var page: Page? = null

    private var style: Style? = null

    private var listener: OnboardingPageInteractionListener? = null

    private var pageNumber = 0

    companion object {

        /**
         * The same key is used to store the Page in newInstance and to read it in onCreate, so the
         * two must stay in step.
         */
        private const val ARG_PAGE = "onboarding page fragment onboarding page argument"

        /**
         * Passing the Page through arguments rather than a constructor lets the framework restore
         * it when it recreates the fragment.
         */
        fun newInstance(page: Page) = OnboardingPageFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PAGE, page)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The attaching context is the host Activity, so only hosts that implement the listener
        // can show this fragment; any other host fails fast here.
        listener = if (context is OnboardingPageInteractionListener)
            context
        else {
            throw IllegalStateException("Parent Activity must implement OnboardingPageInteractionListener")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onAttach has already run, so the listener is set by the time the page actions below are
        // forwarded.
        page = arguments?.getParcelable(ARG_PAGE)
        style = ModernOnboardingManager.getInstance().getStyleForPage(page)

        // This runs on every onCreate, including recreation, so a page with actions forwards them
        // again each time.
        if (page!!.actions != null) {
            listener?.onLaunchActions(page!!.nextPageId, page!!.actions)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: FragmentOnboardingPageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_page, container, false)

        // If the page or its style is missing, the inflated layout is returned with no data bound
        // and no click handlers.
        if (page != null && style != null) {

            binding.page = page
            binding.style = style

            styleGradient(
                    binding.view,
                    style!!.gradientColor
            )

            styleContent(binding)

            setupButtons(binding)

            // Skip moves to the page's own nextPageId rather than to any button's target.
            binding.skipButton.setOnClickListener {

                listener?.onSkipClick(page?.nextPageId)

                AnalyticsManager.registerAction("ONBOARDING_SKIP", page?.id, null, null)
            }

        }

        return binding.root
    }

    private fun setupButtons(binding: FragmentOnboardingPageBinding) {

        if (page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            binding.buttonTwo.visibility = View.GONE
            binding.buttonTwo.visibility = View.GONE
            return
        }

        // Any orientation other than HORIZONTAL, including a null one, uses the vertical button
        // layout.
        lateinit var button1: TextView
        lateinit var button2: TextView

        if (page?.buttonOrientation != Orientation.HORIZONTAL) {
            button1 = binding.buttonOne
            button2 = binding.buttonTwo
        } else if (page?.buttonOrientation == Orientation.HORIZONTAL) {
            button1 = binding.buttonOne
            button2 = binding.buttonTwoHorizontal
        }

        if (page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            button2.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        var drawable: GradientDrawable

        // The three size checks are cumulative: each shows its button and hides the later ones,
        // and a later check shows its button again. With two buttons, this block hides button2 and
        // buttonThree, the next block shows button2, and the third is skipped.
        if (page!!.buttons!!.size > 0) {

            val buttonOne = page!!.buttons!![0]
            button1.text = buttonOne.text
            button1.setOnClickListener {
                // The handler rereads page at click time instead of capturing buttonOne.
                listener?.onButtonClick(page?.buttons?.get(0)?.targetPageId, page?.buttons?.get(0)?.actions)

                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(0)?.id, "ONBOARDING", page?.id)
            }

            val buttonStyle = ModernOnboardingManager.getInstance().getUnselectedStyleForButton(page!!.buttons!![0])
            // mutate() gives this button its own drawable state, so setting color and stroke does
            // not change other views using the same resource; the cast requires that resource to
            // be a GradientDrawable.
            drawable = ContextCompat.getDrawable(button1.context, R.drawable.onboarding_button_background)?.mutate() as GradientDrawable

            // With no style for the button, the mutated drawable is never assigned and the view
            // keeps its layout background.
            if (buttonStyle != null) styleButton(button1, drawable, buttonStyle)

            button1.visibility = View.VISIBLE
            button2.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
        }

        if (page!!.buttons!!.size > 1) {

            button2.visibility = View.VISIBLE

            val buttonTwo = page!!.buttons!![1]
            button2.text = buttonTwo.text

            val buttonStyle = ModernOnboardingManager.getInstance().getUnselectedStyleForButton(page!!.buttons!![1])
            drawable = ContextCompat.getDrawable(button2.context, R.drawable.onboarding_button_background)?.mutate() as GradientDrawable

            if (buttonStyle != null) styleButton(button2, drawable, buttonStyle)

            button2.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(1)?.targetPageId, page?.buttons?.get(1)?.actions)

                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(1)?.id, "ONBOARDING", page?.id)
            }

            binding.buttonThree.visibility = View.GONE
        }

        if (page!!.buttons!!.size > 2) {
            binding.buttonThree.visibility = View.VISIBLE

            val buttonThree = page!!.buttons!![2]

            binding.buttonThree.text = buttonThree.text

            val buttonStyle = ModernOnboardingManager.getInstance().getUnselectedStyleForButton(page!!.buttons!![2])
            drawable = ContextCompat.getDrawable(binding.buttonThree.context, R.drawable.onboarding_button_background)?.mutate() as GradientDrawable

            if (buttonStyle != null) styleButton(binding.buttonThree, drawable, buttonStyle)

            binding.buttonThree.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(2)?.targetPageId, page?.buttons?.get(2)?.actions)

                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(2)?.id, "ONBOARDING", page?.id)
            }
        }

    }

    /**
     * Each color is parsed in its own try block, so a bad or missing string skips only that
     * property. For example, an invalid border color leaves the button without a 3 dp stroke but
     * still filled and tinted.
     */
    private fun styleButton(view: TextView, background: GradientDrawable, style: Style) {

        try {
            background.setColor(Color.parseColor(style.backgroundColor))
        } catch (ignored: Exception) { }

        try {
            val parsedColor = Color.parseColor(style.borderColor)
            background.setStroke(UiUtils.dpToPixels(3), parsedColor)
        } catch (ignored: Exception) { }

        try {
            view.setTextColor(Color.parseColor(style.textColor))
        } catch (ignored: Exception) { }

        // The drawable is assigned even when every parse failed.
        view.background = background
        view.invalidate()
    }

    private fun styleContent(binding: FragmentOnboardingPageBinding) {
        // style!! relies on onCreateView having checked style for null before calling this.
        if (!page!!.descriptionHtml.isNullOrEmpty()) {
            // The page HTML is wrapped in a document whose body text color comes from the style.
            val encodedContent = ("<html><head><style type=\"text/css\">body{color: "
                    + style!!.textColor
                    + "; font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}</style></head>"
                    + page!!.descriptionHtml
                    + "</html>").toByteArray(Charsets.UTF_8).let {
                // The document is base64 encoded, matching the "base64" encoding passed to
                // loadData.
                Base64.encodeToString(it, Base64.DEFAULT)
            }
            binding.contentViewHtml.loadData(encodedContent, "text/html; charset=UTF-8", "base64")
        }
        // Set even when there is no description, so the gradient behind the view shows through.
        binding.contentViewHtml.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The parsed color sits at the bottom and fades to transparent at the top; an unparsable color
     * leaves the existing background in place.
     */
    private fun styleGradient(view: View, color: String) {
        try {
            val parsedTint = Color.parseColor(color)

            view.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(parsedTint, Color.TRANSPARENT))

        } catch(ignored: Exception) { }
    }


    override fun onDetach() {
        super.onDetach()
        // After detach, every listener?. call in the click handlers does nothing.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning to a page records another view.
        AnalyticsManager.registerAction("ONBOARDING_VIEW", page?.id, null, null)
    }
}
