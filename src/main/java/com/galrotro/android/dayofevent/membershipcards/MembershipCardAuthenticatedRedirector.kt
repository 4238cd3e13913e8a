/*
 * Opens an authenticated URI by adding an AuthenticatedRedirectorFragment to sg_fragment_container
 * under a named back-stack entry. When the fragment resumes after its launch, it pops that entry,
 * removing itself.
 */
package com.galrotro.android.dayofevent.membershipcards

import android.net.Uri

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics

class MembershipCardAuthenticatedRedirector(
    val fragmentManager: FragmentManager
) : AuthenticatedRedirector {


    override fun loadAuthenticatedUri(uri: Uri, analyticsTarget: String) {
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        // The analytics origin is fixed to EVENT_TICKETS, and the caller's target string is passed
        // through as an API-provided target.
        transaction
            .add(R.id.sg_fragment_container, AuthenticatedRedirectorFragment.newInstance(
                AuthenticatedRedirectorFragment.Config(
                    AuthenticatedRedirectAnalytics.Origin.EVENT_TICKETS,
                    AuthenticatedRedirectAnalytics.Target.ApiProvidedTarget(analyticsTarget),
                    uri
                )
            ).apply {
                // This pops by the same name given to addToBackStack, and POP_BACK_STACK_INCLUSIVE
                // removes that entry as well as any above it, so the two names must stay equal.
                onResumeAfterLaunch = {
                    this@MembershipCardAuthenticatedRedirector.fragmentManager.popBackStack("AuthenticatedUrlRedirect", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            })
            .addToBackStack("AuthenticatedUrlRedirect")
            .commit()
    }
}
