/*
 * Drives a multi-page onboarding flow whose pages, styles and page order come from the shared
 * ModernOnboardingManager. Each page is shown as a fragment that replaces the container and is
 * pushed onto the back stack. Page fragments call back through the listener interfaces.
 * handleActions turns a page's action maps into URL resolution, a push prompt and runtime
 * permission requests. onRequestPermissionsResult then continues to the page id saved in
 * pageOnReturn. A progress bar or dot row, styled from the primary style, follows the shared
 * pageNumber, and a fragment commit that fails while state is saved is retried in onPostResume.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.belravel.common.android.activity.YinzActivity
import com.belravel.common.android.location.events.LocationPermissionAskedEvent
import com.belravel.common.android.location.events.LocationPermissionGrantedEvent
import com.belravel.common.android.onboarding.OnboardingPage.PageActionType
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager
import com.belravel.common.android.onboarding.modern.Page
import com.belravel.common.android.onboarding.modern.ProgressViewStyle
import com.belravel.common.android.onboarding.modern.Style
import com.belravel.common.android.util.Popup
import com.belravel.common.android.util.RxBus
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.geofence.GeofenceManager
import com.belravel.nba.mobile.onboarding.EmbeddableFragmentListener
import com.belravel.nba.mobile.onboarding.EmbeddedFragmentColorChangeListener
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener
import com.belravel.nba.mobile.settings.application.CustomSettingsManager
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.databinding.ActivityOnboardingBinding
import org.akc.akcmtb.R

class ModernOnboardingActivity : YinzActivity(), OnboardingPageInteractionListener, EmbeddedFragmentColorChangeListener, EmbeddableFragmentListener{
    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var onboardingManager: ModernOnboardingManager
    private var progressStyle: ProgressViewStyle? = null
    private var currentPage: Page? = null
    /**
     * Set by goToPage when the fragment commit threw IllegalStateException; onPostResume clears it
     * and shows currentPage again.
     */
    private var shouldGoToCurrentPage = false
    companion object {
        /**
         * Lives in the companion object, so it is shared by all instances and keeps its value
         * across activity instances in one process. onClick sets it from the manager and uses it
         * for both the bar percentage and the dot position.
         */
        var pageNumber: Int = 0
        const val ONBOARDING_ACKED = "modern onboarding has acknowledged"
        private const val STATE_CURRENT_PAGE_ID = "modern onboarding current page id"
        /**
         * Request code used unless a beacon or gimbal action is present; both codes are handled in
         * onRequestPermissionsResult, and only 1002 leads to the location opt-in dialog.
         */
        const val permissionRequestCode = 1001
        const val proximityPermissionRequestCode = 1002
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ModernOnboardingActivity::class.java)
        }
    }
    /**
     * Page id given to onClick once a permission result or the push popup lets the flow move on.
     */
    private var pageOnReturn:String? = null
    /**
     * Set by an END_ONBOARDING action and read only in onRequestPermissionsResult, so it takes
     * effect only after a permission request has returned.
     */
    private var endOnReturn = false
    /**
     * Passed as the cancelable flag of the push popup; nothing in this class assigns it.
     */
    private var cancelable = false
    /**
     * Decides whether the flow advances to pageOnReturn after actions are handled. handleActions
     * overwrites it on every call, and a NEXT_PAGE action forces it true.
     */
    var goToNextPage = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the lateinit manager is already set before any code
        // run from super.onCreate reaches it.
        onboardingManager = ModernOnboardingManager.getInstance()
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        binding.onboardingProgressBar.progress = 0
        styleProgressIndicator()

        // Only a fresh start shows the first page; on restore, a second commit would stack a
        // duplicate fragment over the restored one.
        if (savedInstanceState == null) {
            val firstPage = onboardingManager.firstPage
            goToPage(firstPage)
        } else {
            // The fragment manager restores the shown page; only the page it belongs to is read
            // back, so an embedded page's next page is still found.
            currentPage = savedInstanceState.getString(STATE_CURRENT_PAGE_ID)?.let { onboardingManager.getPage(it) }
        }
    }

    /**
     * Records the view with the manager before showing the page. commit() throws
     * IllegalStateException after onSaveInstanceState, and that case is deferred to onPostResume
     * instead of crashing.
     */
    private fun goToPage(page: Page) {
        onboardingManager.viewedPage(this, page.id)
        currentPage = page
        shouldGoToCurrentPage = try {
            showFragmentUI()
            false
        } catch (e: IllegalStateException) {
            true
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if(shouldGoToCurrentPage) {
            shouldGoToCurrentPage = false
            showFragmentUI()
        }
    }

    /**
     * Needs currentPage and its pageType to be non-null. An EMBEDDED page resolves the "ycUrl" of
     * its first action map into a fragment; any other type gets an OnboardingPageFragment. A null
     * fragment means nothing is committed. addToBackStack lets embeddedReturnToPreviousPage and
     * the back key return to the previous page.
     */
    fun showFragmentUI() {
        val currentPage = currentPage!!
        val fragment = if(currentPage.pageType!!.equals("EMBEDDED")) {
            val ycUrl = currentPage.actions?.get(0)
            YCUrlResolver.get().resolveUrlFragment(YCUrl(ycUrl?.get("ycUrl")), this)
        } else {
            OnboardingPageFragment.newInstance(currentPage)
        }

        fragment?.let { embeddedFragment ->
            supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.onboarding_container, embeddedFragment)
                .commit()
        }
    }

    /**
     * Picks the indicator from the primary style. A missing style or progressViewStyle hides both
     * indicators, BAR colours the bar, and DOT shows the dots.
     */
    private fun styleProgressIndicator() {
        val primaryStyle = onboardingManager.getPrimaryStyle()
        val progressViewStyle = primaryStyle?.progressViewStyle
        if(progressViewStyle == null) {
            removeProgressView()
        } else {
            when(progressViewStyle) {
                ProgressViewStyle.BAR -> {
                    progressStyle = ProgressViewStyle.BAR
                    styleProgressBar(primaryStyle!!)
                }
                ProgressViewStyle.DOT -> {
                    progressStyle = ProgressViewStyle.DOT
                    styleDotIndicator()
                }
            }
        }
        // backgroundColor is parsed even when no progress style is set; a missing one is skipped,
        // and parseColor throws on a malformed string.
        primaryStyle?.backgroundColor?.let { colorString ->
            val backgroundColor = Color.parseColor(colorString)
            binding.root.background = ColorDrawable(backgroundColor)
        }
    }


    private fun styleDotIndicator() {
        binding.onboardingProgressDot.visibility = View.VISIBLE
        // One dot per page, with the first dot active, since onCreate always starts at the first
        // page.
        binding.onboardingProgressDot.setTotalDots(onboardingManager.getTotalPages())
        binding.onboardingProgressDot.setActivedPosition(0)
    }

    private fun removeProgressView() {
        binding.onboardingProgressBar.visibility = View.GONE
        binding.onboardingProgressDot.visibility = View.GONE
    }

    /**
     * parseColor throws on a colour string it cannot read. The starting value marks one page of
     * the total, e.g. 4 pages gives 1.0 / 4 * 100 = 25. The 1.0 keeps the division from being
     * integer division, which would give 0.
     */
    private fun styleProgressBar(primaryStyle: Style) {
        val progressViewBackgroundColor = Color.parseColor(primaryStyle.progressViewBackgroundColor)
        binding.onboardingProgressBar.indeterminateDrawable.setColorFilter(
            progressViewBackgroundColor,
            PorterDuff.Mode.SRC_IN
        )

        val progressColor = Color.parseColor(primaryStyle.progressColor)
        binding.onboardingProgressBar.progressDrawable.setColorFilter(
            progressColor,
            PorterDuff.Mode.SRC_IN
        )
        // The animated setProgress(int, boolean) overload only exists from API 24 (N); older
        // versions set progress without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.onboardingProgressBar.setProgress(
                (1.0 / onboardingManager.getTotalPages() * 100).toInt(),
                true
            )
        } else {
            binding.onboardingProgressBar.progress = (1.0 / onboardingManager.getTotalPages() * 100).toInt()
        }
    }

    /**
     * type is the id of the next page; null or empty ends onboarding. An id the manager does not
     * know changes no page, but the indicators are still redrawn with the old pageNumber. Posted
     * with runOnUiThread, so the fragment transaction and view updates run on the main thread
     * whatever thread calls this.
     */
    fun onClick(type: String?) {
        runOnUiThread {
            if(!type.isNullOrEmpty()) {
                val nextPage = onboardingManager.getPage(type)
                nextPage?.let {
                    pageNumber = onboardingManager.getPageNumberForPage(it)
                    goToPage(nextPage)
                }
            } else {
                endOnboarding()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.onboardingProgressBar.setProgress(
                    (pageNumber.toDouble() / onboardingManager.getTotalPages() * 100).toInt(),
                    true
                )
            } else {
                binding.onboardingProgressBar.progress = (pageNumber.toDouble() / onboardingManager.getTotalPages() * 100).toInt()
            }
            binding.onboardingProgressDot.setActivedPosition(pageNumber)
        }
    }

    /**
     * Marks this onboarding version as seen in the manager before closing the activity.
     */
    private fun endOnboarding() {
        onboardingManager.viewedVersion(this)
        finish()
    }

    /**
     * A non-empty action list goes through handleActions, which decides itself whether to advance;
     * otherwise the button just navigates to type.
     */
    override fun onButtonClick(type: String?, actions: MutableList<HashMap<String, String>>?) {
        if(actions != null && actions.size > 0) {
            handleActions(type, actions)
        } else {
            onClick(type)
        }
    }

    override fun onSkipClick(type: String?) {
        onClick(type)
    }

    /**
     * Each action map is read by key. A "ycUrl" entry is resolved without being launched. An
     * "action" entry is mapped to a PageActionType that adds permissions, flags a push prompt,
     * sets endOnReturn or forces advancing. The same permission can be listed twice, e.g. LOCATION
     * together with BEACON.
     */
    private fun handleActions(type: String?, actions: MutableList<HashMap<String, String>>?, goToNextPage:Boolean = true) {
        pageOnReturn = type
        this.goToNextPage= goToNextPage
        val permissionStringList = arrayListOf<String>()
        var requestCode = permissionRequestCode
        var hasPush = false
        actions?.forEach {
            if(it.containsKey("ycUrl")) {
                val ycUrlStr = it["ycUrl"]
                YCUrlResolver.get().resolveUrl(YCUrl(ycUrlStr),this, URLResolver.LaunchType.DO_NOT_LAUNCH)
            } else if(it.containsKey("action")) {
                val actionTypeStr = it["action"]
                val actionType = PageActionType.fromString(actionTypeStr)
                when(actionType) {
                    PageActionType.LOCATION -> {
                        permissionStringList.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                    PageActionType.MICROPHONE -> {
                        permissionStringList.add(Manifest.permission.RECORD_AUDIO)
                    }
                    PageActionType.PUSH -> {
                        hasPush = true
                    }
                    PageActionType.BEACON, PageActionType.GIMBAL -> {
                        permissionStringList.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        permissionStringList.add(Manifest.permission.BLUETOOTH)
                        // Once any beacon or gimbal action is seen, the proximity code is kept for
                        // the whole request.
                        requestCode = proximityPermissionRequestCode
                    }
                    PageActionType.END_ONBOARDING -> {
                        endOnReturn = true
                    }
                    PageActionType.NEXT_PAGE -> {
                        this.goToNextPage =true
                    }
                    else -> {}
                }
            }
        }

        // A push action shows the popup first, and the permissions wait until then. The runnable
        // passed with the "Cancel" label marks HAS_ACKED. It then requests the collected
        // permissions, or moves on when there are none and goToNextPage is set. The collected
        // list, code and type also go to EnablePushAction.
        if(hasPush) {
            Popup.actionPopupNoCancel(this,
                "Push Notifications",
                resources.getString(R.string.push_app_name) + " would like to send you push notifications.  Would you like to enable now?",
                EnablePushAction(this, permissionStringList, requestCode, type), "Enable", Runnable {
                    BetterC2DMManager.HAS_ACKED = true
                    if (permissionStringList.size > 0) {
                        ActivityCompat.requestPermissions(
                            this@ModernOnboardingActivity,
                            permissionStringList.toTypedArray<String>(),
                            requestCode
                        )
                    } else if(this@ModernOnboardingActivity.goToNextPage){
                        onClick(type)
                    }
                }, "Cancel", cancelable)
        } else if(permissionStringList.size > 0) {
            // The result arrives in onRequestPermissionsResult, which does the advancing.
            // LocationPermissionAskedEvent is posted here only when fine location is among the
            // requested permissions.
            ActivityCompat.requestPermissions(this, permissionStringList.toTypedArray<String>(), requestCode)
            if(permissionStringList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                RxBus.getInstance().post(LocationPermissionAskedEvent());
            }
        } else if(this.goToNextPage){
            onClick(type)
        }
    }

    /**
     * Mirrors styleProgressIndicator, but only the DOT case uses the passed colours. The BAR case
     * restyles from the primary style, which also resets the bar to its one-page starting value.
     */
    override fun changeColorTo(backgroundColor: Int, indicatorColor: Int) {
        val primaryStyle = onboardingManager.getPrimaryStyle()
        val progressViewStyle = primaryStyle?.progressViewStyle
        if(progressViewStyle == null) {
            removeProgressView()
        } else {
            when(progressViewStyle) {
                ProgressViewStyle.BAR -> {
                    progressStyle = ProgressViewStyle.BAR
                    styleProgressBar(primaryStyle!!)
                }
                ProgressViewStyle.DOT -> {
                    progressStyle = ProgressViewStyle.DOT
                    changeDotIndicator(backgroundColor, indicatorColor)
                }
            }
        }

    }

    /**
     * Both normal and active dots get the same indicatorColor. The drawables are set back on the
     * view and the view is invalidated so the tint is drawn, and then the root background takes
     * backgroundColor.
     */
    private fun changeDotIndicator(backgroundColor: Int, indicatorColor: Int) {
        val dot = binding.onboardingProgressDot.normalDotDrawable

        dot?.let {
            DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(it, indicatorColor)
            binding.onboardingProgressDot.setNormalDotDrawable(it)
        }

        val activedDot = binding.onboardingProgressDot.activedDotDrawable
        activedDot?.let {
            DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(it, indicatorColor)
            binding.onboardingProgressDot.setActivedDotDrawable(it)
        }
        binding.onboardingProgressDot.invalidate()

        binding.root.background = ColorDrawable(backgroundColor)
    }

    /**
     * Follows currentPage's nextPageId, which is available after a restore because onCreate
     * reloads currentPage from its saved id. No next id ends onboarding. Unlike onClick, this path
     * leaves pageNumber and the indicators unchanged.
     */
    override fun embeddedSendToNextPage() {
        val nextPageId = currentPage?.nextPageId
        if(nextPageId != null) {
            val nextPage = onboardingManager.getPage(nextPageId)
            goToPage(nextPage)
        } else {
            endOnboarding()
        }
    }

    override fun embeddedReturnToPreviousPage() {
        // Only the fragment back stack is popped; currentPage stays on the page that was left.
        supportFragmentManager.popBackStack()
    }

    /**
     * Actions launched from a page do not advance unless their list holds a NEXT_PAGE action.
     */
    override fun onLaunchActions(type: String?, actions: MutableList<HashMap<String, String>>?) {
        handleActions(type, actions, goToNextPage = false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Acts only on this class's two request codes. Location is judged by the current
        // permission state, not by grantResults.
        if(requestCode == proximityPermissionRequestCode || requestCode == permissionRequestCode) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                RxBus.getInstance().post(LocationPermissionAskedEvent())
                RxBus.getInstance().post(LocationPermissionGrantedEvent(true))
                // Granted fine location posts both location events and starts the geofence manager
                // before the flow continues.
                GeofenceManager.init(application, true)
            }
            // A pending END_ONBOARDING action takes priority over any navigation.
            if(endOnReturn) {
                endOnboarding()
            } else if (requestCode == proximityPermissionRequestCode) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // With location granted under the proximity code, the user opts in or out of
                    // the "LOCATION" custom setting. Both buttons store the choice and then
                    // continue the same way.
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.gimbal_opt_in_title))
                        .setMessage(getString(R.string.gimbal_opt_in_description))
                        .setPositiveButton(android.R.string.ok) { di, i ->
                            CustomSettingsManager.enable("LOCATION")
                            di.dismiss()
                            if (goToNextPage) {
                                onClick(pageOnReturn)
                            }
                        }
                        .setNegativeButton(android.R.string.cancel) { di, i ->
                            CustomSettingsManager.disable("LOCATION")
                            di.dismiss()
                            if (goToNextPage) {
                                onClick(pageOnReturn)
                            }
                        }
                        .show()
                } else {
                    if (goToNextPage) {
                        onClick(pageOnReturn)
                    }
                }
            } else {
                if (goToNextPage) {
                    onClick(pageOnReturn)
                }
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the page id is saved; the shown fragment comes back through the fragment manager,
        // and onCreate looks the page up again by this id.
        outState.putString(STATE_CURRENT_PAGE_ID, currentPage?.id)
    }


    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the activity only goes to the background.
        BetterC2DMManager.clearState()
    }
}
