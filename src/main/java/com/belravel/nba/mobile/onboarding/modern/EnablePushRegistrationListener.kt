/*
 * Finishes the onboarding push step. After registration succeeds it builds an enabled state for
 * each tag and saves them. Every outcome continues the same way: a failed registration, a saved
 * setting or a failed save. That continuation requests the page's pending permissions, or
 * otherwise moves to the next page when the activity allows it, and then clears the push manager's
 * state.
 */
package com.belravel.nba.mobile.onboarding.modern

import androidx.core.app.ActivityCompat
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.ticketmaster.TicketmasterManager

class EnablePushRegistrationListener(private val action: EnablePushAction): BetterC2DMManager.RegistrationListener {
    override fun onRegistrationSuccess(code: BetterC2DMManager.C2DMCode?) {
        DLog.v("Onboarding Notification registration success.")
        val tag_data = BetterC2DMManager.getTagData()
        // tags and status are parallel arrays, so index i of each describes tag_data[i].
        val tags = arrayOfNulls<String>(tag_data.size)
        val status = BooleanArray(tag_data.size)

        for (i in tag_data.indices) {
            val tag = tag_data[i]
            tags[i] = tag.tag_id

            // Only STH gets this check; every other tag keeps its enabled_by_default value as is.
            if (tag.tag_id.equals("STH", ignoreCase = true)) {
                // STH is only enabled by default when the user is authorized with Ticketmaster
                status[i] = tag.enabled_by_default && TicketmasterManager.isAuthorized()
            } else {
                status[i] = tag.enabled_by_default
            }

            DLog.v(tags[i] + ":" + status[i])
        }

        // This listener is passed on, so the settings result also comes back here.
        BetterC2DMManager.updateSetting(tags, status, this)
    }

    /**
     * If registration fails, onboarding goes on as it would after success: permissions are
     * requested, or the flow moves to the next page.
     */
    override fun onRegistrationError(code: BetterC2DMManager.C2DMCode?) {
        // Requesting permissions takes priority over moving on. With no pending permissions and
        // goToNextPage false, the page stays.
        if (action.permissionStringList.size > 0) {
            ActivityCompat.requestPermissions(
                action.activity,
                action.permissionStringList.toTypedArray<String>(),
                action.requestCode
            )
        } else if(action.activity.goToNextPage){
            action.activity.onClick(action.type)
        }
        // clearState runs last, after the follow-up step has been started.
        BetterC2DMManager.clearState()
    }

    /**
     * Permissions taken from the same page's actions are requested only after the push settings
     * are saved.
     */
    override fun onSettingsUpdateSuccess() {
        if (action.permissionStringList.size > 0) {
            ActivityCompat.requestPermissions(
                action.activity,
                action.permissionStringList.toTypedArray<String>(),
                action.requestCode
            )
        } else if(action.activity.goToNextPage){
            action.activity.onClick(action.type)
        }
        BetterC2DMManager.clearState()
    }

    /**
     * This follows the same path as success, so a failed save does not hold up onboarding.
     */
    override fun onSettingsUpdateError() {
        if (action.permissionStringList.size > 0) {
            ActivityCompat.requestPermissions(
                action.activity,
                action.permissionStringList.toTypedArray<String>(),
                action.requestCode
            )
        } else if(action.activity.goToNextPage){
            action.activity.onClick(action.type)
        }
        BetterC2DMManager.clearState()
    }

}
