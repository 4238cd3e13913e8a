/*
 * Shows one onboarding page whose body is HTML in a web view, with up to three configurable
 * buttons below it. The page travels as a Parcelable in the fragment arguments, is read back in
 * onCreate, and its Style is looked up from ModernOnboardingManager. onCreate also starts any
 * page-level actions through the host listener. onCreateView binds page and style and then styles
 * the HTML and the buttons. Button clicks send a target page id and actions to the listener and
 * record an analytics click, and onResume records a view.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.onboarding.modern.Button as OnboardingButton
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager
import com.belravel.common.android.onboarding.modern.Orientation
import com.belravel.common.android.onboarding.modern.Page
import com.belravel.common.android.onboarding.modern.Style
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingHtmlPageBinding

import org.akc.akcmtb.R

class OnboardingHTMLPageFragment: androidx.fragment.app.Fragment() {

    /**
     * Set in onAttach and cleared in onDetach; every click handler calls it with ?. so a click
     * arriving after detach does nothing.
     */
    private var listener: OnboardingPageInteractionListener? = null
    private var page: Page? = null
    private var pageNumber: Int = 0
    private var style: Style? = null

    companion object {
        private const val ARG_PAGE = "onboarding page fragment onboarding page argument"

        /**
         * Passing the page through arguments rather than a field lets onCreate read it again when
         * the system recreates the fragment.
         */
        fun newInstance(page: Page): OnboardingHTMLPageFragment {
            val args = Bundle()
            args.putParcelable(ARG_PAGE, page)

            val fragment = OnboardingHTMLPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at once here instead of losing clicks
        // silently later.
        if (context is OnboardingPageInteractionListener) {
            this.listener = context
        } else {
            throw IllegalStateException("Parent Activity must implement OnboardingPageInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = arguments?.getParcelable(ARG_PAGE)
        style = ModernOnboardingManager.getInstance().getStyleForPage(page)

        // page!! throws if the arguments held no page. Page actions fire each time onCreate runs,
        // which is separate from view creation.
        if (page!!.actions != null) {
            listener?.onLaunchActions(page!!.nextPageId, page!!.actions)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding: FragmentOnboardingHtmlPageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_html_page, container, false)

        // If the page or its style is null, the inflated layout is returned unbound and neither
        // content nor buttons are styled.
        page?.let { curPage ->
            style?.let { curStyle ->
                binding.page = curPage
                binding.style = curStyle
                styleContent(binding)
                setupButtons(binding)
            }
        }

        return binding.root
    }

    private fun setupButtons(binding: FragmentOnboardingHtmlPageBinding) {
        // No button list means all three default buttons are hidden and nothing else is set up.
        page!!.buttons ?: run {
            // Hide all buttons if there is no configured state
            binding.buttonOne.visibility = View.GONE
            binding.buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        lateinit var buttonOne: TextView
        lateinit var buttonTwo: TextView
        // Orientation only picks which pair of views serves as buttons one and two; the third
        // button is always binding.buttonThree.
        when (page?.buttonOrientation) {
            Orientation.VERTICAL -> {
                buttonOne = binding.buttonOne
                buttonTwo = binding.buttonTwo
            }
            Orientation.HORIZONTAL -> {
                buttonOne = binding.buttonOneHorizontal
                buttonTwo = binding.buttonTwoHorizontal
            }
            else -> {
                // no orientation: the vertical buttons are used
                buttonOne = binding.buttonOne
                buttonTwo = binding.buttonTwo
            }
        }

        if (page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        val buttonCount = page!!.buttons?.count()!!
        // The count checks run in sequence, and each block hides the later buttons before the next
        // block may show them again. With two buttons, block one hides two and three, then block
        // two shows two and leaves three hidden. With three buttons, all three end up visible.
        if (buttonCount > 0) {
            buttonOne.text = page!!.buttons?.get(0)?.text
            // The lambda re-reads page and buttons at click time rather than capturing the values
            // present now.
            buttonOne.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(0)?.targetPageId, page?.buttons?.get(0)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(0)?.id, "ONBOARDING", page?.id)
            }

            val buttonStyle = mutableButtonDrawablePair(buttonOne, page!!.buttons?.get(0))

            // Without an unselected style the button keeps its layout background and colors, and
            // the fetched drawable goes unused.
            buttonStyle.second?.let {
                styleButton(buttonOne, buttonStyle.first, buttonStyle.second!!)
            }

            buttonOne.visibility = View.VISIBLE
            buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
        }

        if (buttonCount > 1) {
            buttonTwo.visibility = View.VISIBLE
            buttonTwo.text = page!!.buttons?.get(1)?.text

            val buttonStyle = mutableButtonDrawablePair(buttonTwo, page!!.buttons?.get(1))

            buttonStyle.second?.let {
                styleButton(buttonTwo, buttonStyle.first, buttonStyle.second!!)
            }

            buttonTwo.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(1)?.targetPageId, page?.buttons?.get(1)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(1)?.id, "ONBOARDING", page?.id)

            }

            binding.buttonThree.visibility = View.GONE
        }

        if (buttonCount > 2) {
            binding.buttonThree.visibility = View.VISIBLE

            binding.buttonThree.text = page!!.buttons?.get(2)?.text

            val buttonStyle = mutableButtonDrawablePair(binding.buttonThree, page!!.buttons?.get(2))
            buttonStyle.second?.let {
                styleButton(binding.buttonThree, buttonStyle.first, buttonStyle.second!!)
            }

            binding.buttonThree.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(2)?.targetPageId, page?.buttons?.get(2)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(2)?.id, "ONBOARDING", page?.id)
            }
        }
    }

    /**
     * Loads the rectangle drawable for "BAR" buttons and the default one otherwise. mutate() gives
     * this button its own drawable state, so later color and stroke changes do not reach other
     * users of the same resource. The cast throws if the drawable is null or not a
     * GradientDrawable.
     */
    private fun mutableButtonDrawablePair(button: TextView, onboardingButton: OnboardingButton?): Pair<GradientDrawable, Style?> {
        val style = ModernOnboardingManager.getInstance().getUnselectedStyleForButton(onboardingButton)

        val backgroundResId = if (style?.buttonType == "BAR") {
            R.drawable.onboarding_button_background_rectangle
        } else {
            R.drawable.onboarding_button_background
        }

        val buttonBackground = ContextCompat.getDrawable(button.context,  backgroundResId)
        return Pair(buttonBackground?.mutate() as GradientDrawable, style)
    }

    private fun styleButton(view: TextView, buttonBackground: GradientDrawable, style: Style) {
        // Non-BAR buttons get 8-pixel margins on every side; the view must sit in a LinearLayout
        // or the cast throws.
        if (style.buttonType != "BAR") {
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(8, 8, 8, 8)
            view.layoutParams = layoutParams
        }

        // Each color sits in its own try, so a missing or unparseable value leaves only that
        // attribute unchanged while the others still apply.
        try {
            buttonBackground.setColor(Color.parseColor(style.backgroundColor))
        }
        catch (e: Exception) { }

        try {
            val borderColor = Color.parseColor(style.borderColor)
            // The border width is 3 dp converted to pixels, so it keeps the same physical size
            // across screen densities.
            buttonBackground.setStroke(UiUtils.dpToPixels(3), borderColor)
        }
        catch (e: Exception) { }

        try {
            view.setTextColor(Color.parseColor(style.textColor))
        }
        catch (e: Exception) { }

        // The mutated drawable is assigned even when every color failed to parse, so the button
        // still gets the chosen shape.
        view.background = buttonBackground
        view.invalidate()
    }

    private fun styleContent(binding: FragmentOnboardingHtmlPageBinding) {
        val descriptionHtml = page!!.descriptionHtml
        if (!descriptionHtml.isNullOrEmpty()) {
            // The text color is placed raw into the CSS rule. For example, "#FFFFFF" gives
            // body{color: #FFFFFF; ...}, while a null value becomes the literal text "null".
            val injectedStyleSnippet =
                    "<html><head><style type=\"text/css\">" +
                            "body{color: ${style!!.textColor}; font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}" +
                            "</style></head>"
            val styledHtml = injectedStyleSnippet + page!!.descriptionHtml + "</html>"
            // The page HTML goes after the injected head and is closed with </html>; the base URL
            // is null and the data is treated as UTF-8.
            binding.contentViewHtml.loadDataWithBaseURL(null, styledHtml, "text/html", "utf-8", null)
        }
        // The web view is made transparent on every page, even one without HTML, so the layout
        // behind it shows through.
        binding.contentViewHtml.setBackgroundColor(Color.TRANSPARENT);
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the same page logs another view for its id.
        AnalyticsManager.registerAction("ONBOARDING_VIEW", page?.id, null, null)

    }
}
