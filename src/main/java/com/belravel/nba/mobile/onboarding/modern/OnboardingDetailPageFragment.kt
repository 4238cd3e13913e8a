/*
 * Shows one onboarding page: the host supplies a Page through newInstance, and the fragment fills
 * a data-bound layout with that page's HTML description and up to three styled buttons. onCreate
 * reads the page from the arguments and looks up its Style from ModernOnboardingManager.
 * onCreateView then binds both and runs styleContent and setupButtons, so both fields must be set
 * before the view is built. The host activity gets page-load actions and button clicks through
 * OnboardingPageInteractionListener, and each view and click is also logged to AnalyticsManager.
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
import androidx.fragment.app.Fragment

import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager
import com.belravel.common.android.onboarding.modern.Orientation
import com.belravel.common.android.onboarding.modern.Page
import com.belravel.common.android.onboarding.modern.Style
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener
import com.belravel.nba.mobileapp.databinding.FragmentOnboardingDetailPageBinding

import org.akc.akcmtb.R

class OnboardingDetailPageFragment : Fragment() {
    // region Fields
    private var listener: OnboardingPageInteractionListener? = null
    /**
     * Set in onCreate from the fragment arguments and read again inside click listeners, so a
     * click always uses the page currently held.
     */
    private var page: Page? = null
    /**
     * Looked up per page from ModernOnboardingManager; if it is null, onCreateView leaves the
     * layout unbound and wires no buttons.
     */
    private var style: Style? = null
    private var pageNumber: Int = 0
    // endregion

    // region Override Methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails here, at attach time, rather than
        // later on a click; onDetach clears the reference so no callback reaches a detached host.
        listener = context as? OnboardingPageInteractionListener
            ?: throw IllegalStateException("Parent Activity must implement OnboardingPageInteractionListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the one newInstance writes; a fragment built without newInstance has no
        // page, and the page!! below then throws.
        page = arguments?.getParcelable(ARG_PAGE)
        style = ModernOnboardingManager.getInstance().getStyleForPage(page)
        // Page actions go to the host each time onCreate runs, including when the fragment is
        // recreated.
        page!!.let {
            it.actions?.let { actions ->
                listener?.onLaunchActions(it.nextPageId, actions)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentOnboardingDetailPageBinding>(inflater, R.layout.fragment_onboarding_detail_page, container, false)
        if (page != null && style != null) {
            binding.page = page
            binding.style = style

            styleContent(binding)
            setupButtons(binding)
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the same page counts as another view.
        AnalyticsManager.registerAction("ONBOARDING_VIEW", page?.id, null, null)
    }
    // endregion

    // region Private Methods
    private fun setupButtons(binding: FragmentOnboardingDetailPageBinding) {
        // A page with no button list hides all three buttons and skips the wiring below.
        if (page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            binding.buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        // Set from the page's button orientation
        lateinit var buttonOne: TextView
        lateinit var buttonTwo: TextView
        // A missing or unknown orientation falls back to the vertical buttons.
        if (page?.buttonOrientation == Orientation.VERTICAL) {
            buttonOne = binding.buttonOne
            buttonTwo = binding.buttonTwo
        } else if (page?.buttonOrientation == Orientation.HORIZONTAL) {
            buttonOne = binding.buttonOneHorizontal
            buttonTwo = binding.buttonTwoHorizontal
        } else {
            buttonOne = binding.buttonOne
            buttonTwo = binding.buttonTwo
        }

        if (page!!.buttons == null) {
            binding.buttonOne.visibility = View.GONE
            buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
            return
        }

        // Each block hides the buttons after it, and the next block makes its own button visible
        // again. With two buttons, the first block hides buttons two and three, the second shows
        // button two, and button three stays hidden. With an empty list, none of these blocks
        // runs.
        if (page!!.buttons!!.size > 0) {
            buttonOne.text = page!!.buttons!![0].text
            // The click handler reads the page again when it is clicked and passes the button's
            // target page and actions to the host.
            buttonOne.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(0)?.targetPageId, page?.buttons?.get(0)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(0)?.id, "ONBOARDING", page?.id)
            }
            val style = ModernOnboardingManager.getInstance().getUnselectedStyleForButton(page!!.buttons!![0])
            // "BAR" buttons use the rectangle background and every other type uses the default
            // one; the same choice is repeated for each button.
            val resId = if (style?.buttonType == "BAR") R.drawable.onboarding_button_background_rectangle else R.drawable.onboarding_button_background
            // mutate gives this button its own drawable state, so setColor and setStroke do not
            // change other views that load the same resource; the cast throws if the drawable is
            // missing or is not a GradientDrawable.
            val backGround = ContextCompat.getDrawable(buttonOne.context, resId)?.mutate() as GradientDrawable

            if (style != null) {
                styleButton(buttonOne, backGround, style)
            }
            buttonOne.visibility = View.VISIBLE
            buttonTwo.visibility = View.GONE
            binding.buttonThree.visibility = View.GONE
        }
        if (page!!.buttons!!.size > 1) {
            buttonTwo.visibility = View.VISIBLE
            buttonTwo.text = page!!.buttons!![1].text
            val style = ModernOnboardingManager.getInstance().getUnselectedStyleForButton(page!!.buttons!![1])
            val resId = if (style?.buttonType == "BAR") R.drawable.onboarding_button_background_rectangle else R.drawable.onboarding_button_background
            val backGround = ContextCompat.getDrawable(buttonTwo.context, resId)?.mutate() as GradientDrawable

            if (style != null) {
                styleButton(buttonTwo, backGround, style)
            }
            buttonTwo.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(1)?.targetPageId, page?.buttons?.get(1)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(1)?.id, "ONBOARDING", page?.id)
            }
            binding.buttonThree.visibility = View.GONE
        }
        // The third button is always binding.buttonThree whatever the orientation, and any buttons
        // after the third are never shown.
        if (page!!.buttons!!.size > 2) {
            binding.buttonThree.visibility = View.VISIBLE
            binding.buttonThree.text = page!!.buttons!![2].text
            val style = ModernOnboardingManager.getInstance().getUnselectedStyleForButton(page!!.buttons!![2])
            val resId = if (style?.buttonType == "BAR") R.drawable.onboarding_button_background_rectangle else R.drawable.onboarding_button_background
            val backGround = ContextCompat.getDrawable(binding.buttonThree.context, resId)?.mutate() as GradientDrawable

            if (style != null) {
                styleButton(binding.buttonThree, backGround, style)
            }
            binding.buttonThree.setOnClickListener {
                listener?.onButtonClick(page?.buttons?.get(2)?.targetPageId, page?.buttons?.get(2)?.actions)
                AnalyticsManager.registerAction("ONBOARDING_CLICK", page?.buttons?.get(2)?.id, "ONBOARDING", page?.id)
            }
        }
    }

    private fun styleButton(view: TextView, background: GradientDrawable, style: Style) {
        // Only non-BAR buttons get 8-pixel margins on each side; the cast assumes the button sits
        // in a LinearLayout.
        if (style.buttonType != "BAR") {
            val lp = view.layoutParams as LinearLayout.LayoutParams
            lp.setMargins(8, 8, 8, 8)
            view.layoutParams = lp
        }

        // Each color is parsed on its own. A value that parseColor rejects leaves only that
        // attribute unchanged: a bad borderColor gives no stroke, but the fill and text color are
        // still applied.
        try {
            background.setColor(Color.parseColor(style.backgroundColor))
        } catch (ignored: Exception) {
        }
        try {
            val color = Color.parseColor(style.borderColor)
            // The border is 3 dp wide, converted to pixels for the current screen.
            background.setStroke(UiUtils.dpToPixels(3), color)
        } catch (ignored: Exception) {
        }
        try {
            view.setTextColor(Color.parseColor(style.textColor))
        } catch (ignored: Exception) {
        }

        view.background = background
        view.invalidate()
    }

    private fun styleContent(binding: FragmentOnboardingDetailPageBinding) {
        // The description is only loaded when it is non-null and non-empty; the wrapper puts the
        // style's textColor into the body CSS so the HTML text matches the page style.
        if (page!!.descriptionHtml != null && page!!.descriptionHtml!!.isNotEmpty()) {
            val html = "<html><head>" +
                    "<style type=\"text/css\">body{color: " + style!!.textColor + "; " +
                    "font-family: 'San Francisco', 'Open Sans', 'Helvetica Neue', arial, sans-serif;}" +
                    "</style></head>" +
                    page!!.descriptionHtml +
                    "</html>"
            // With no base URL, the HTML has nothing to resolve relative links against.
            binding.contentViewHtml.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
        // Runs even when no HTML was loaded, so whatever is behind the web view shows through.
        binding.contentViewHtml.setBackgroundColor(Color.TRANSPARENT)
    }
    // endregion

    // region Public Methods
    companion object {
        /**
         * The one key shared by newInstance and onCreate for storing the page.
         */
        private const val ARG_PAGE = "onboarding page fragment onboarding page argument"

        /**
         * The only route shown that supplies the page argument that onCreate needs.
         */
        fun newInstance(
            page: Page): OnboardingDetailPageFragment {
            val args = Bundle()
            args.putParcelable(ARG_PAGE, page)
            val fragment = OnboardingDetailPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
    // endregion
}
