/*
 * Turns a tapped content item's action into an app response. handleClick switches on the action
 * subtype and does one of three things: hands the work to the caller's Navigator, copies text to
 * the clipboard, or launches an Intent from the fragment. Failed paths report through the single
 * onError callback, which is also passed along to every activity launch. The fragment's activity
 * is read once up front and shared by the custom-tab, route and share branches.
 */
package com.galrotro.android.dayofevent.generic.content

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.dayofevent.api.model.generic.content.routeAsUri
import com.galrotro.android.ui.fragments.tryStartActivity
import com.galrotro.android.utilities.ClipboardUtils
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.domain.common.model.content.GenericContent

/**
 * Handle link click
 */
object GenericContentClickHandler {

    /**
     * Handles one tap. A null action still opens the item's url when one is present, and calls
     * onError otherwise.
     */
    fun handleClick(
        fragment: Fragment,
        navigator: Navigator,
        data: GenericContent.Item.ItemAction.Action?,
        onError: () -> Unit = {},
    ) {
        // Binds onError into every launch, so a failure to start any Intent goes to the same
        // callback the other branches use.
        val launchActivityFromFragment = { target: Fragment, intent: Intent -> target.tryStartActivity(intent, onError) }
        val activity: FragmentActivity? = fragment.activity
        // A custom tab needs both a parsed uri and a host activity. If either is missing, onError
        // is called instead of navigating.
        val navigateToCustomTab: (Uri?) -> Unit = { uri ->
            if (uri == null || activity == null) {
                onError()
            } else {
                navigator.navigateToChromeCustomTab(
                    activity,
                    uri,
                )
            }
        }

        // Computed once for all branches. It is null when data or its meta is null.
        val url = data?.meta?.url

        when (data) {
            is GenericContent.Item.ItemAction.Action.WebView -> {
                // Authenticated redirects take the url as given and send it to the navigator with
                // the analytics target. Non-authenticated web views open the same url in a custom
                // tab.
                if (data.meta.useAuthenticatedRedirect) {
                    val assumedValidUrl = data.meta.url.toUri()

                    navigator.navigateToAuthenticatedUrl(
                        assumedValidUrl,
                        data.meta.targetForAnalytics,
                    )
                } else {
                    navigateToCustomTab(url?.toUri())
                }
            }

            is GenericContent.Item.ItemAction.Action.Copy -> {
                ClipboardUtils.copyText(
                    label = "",
                    context = fragment.context,
                    text = data.meta?.value,
                )
            }

            is GenericContent.Item.ItemAction.Action.Faq -> {
                navigateToCustomTab(url?.toUri())
            }

            is GenericContent.Item.ItemAction.Action.Link -> {
                when {
                    url.isNotNullOrEmpty() -> {
                        launchActivityFromFragment(fragment, Intent(Intent.ACTION_VIEW, url!!.toUri()))
                    }

                    else -> {
                        onError()
                    }
                }
            }

            is GenericContent.Item.ItemAction.Action.Route -> {
                // The geo intent is built from the route before any check, and is only launched if
                // some activity on the device resolves it.
                val geoIntent = Intent(Intent.ACTION_VIEW, data.meta?.routeAsUri())

                // first try and open in Google Maps
                val canResolveGoogleMapsIntent = activity?.packageManager != null && (geoIntent.resolveActivity(activity.packageManager) != null)
                // The browser fallback runs when nothing resolves the geo intent or there is no
                // activity. For example, with no maps app and a non-empty url, the url opens with
                // ACTION_VIEW; with an empty url, onError is called.
                if (canResolveGoogleMapsIntent) {
                    launchActivityFromFragment(fragment, geoIntent)
                } else {
                    // next try and open the link in a web browser
                    when {
                        url.isNullOrEmpty() -> {
                            onError()
                        }

                        else -> {
                            launchActivityFromFragment(fragment, Intent(Intent.ACTION_VIEW, url.toUri()))
                        }
                    }
                }
            }

            is GenericContent.Item.ItemAction.Action.Share -> {
                // Without an activity the share chooser cannot be built, so the method returns
                // without calling onError.
                if (activity == null) return

                // If the message is null, the elvis return exits handleClick before the chooser is
                // created, also without calling onError.
                launchActivityFromFragment(
                    fragment,
                    ShareCompat.IntentBuilder.from(activity)
                        .setType("text/plain")
                        .setText(data.meta?.message ?: return)
                        .setChooserTitle(data.text)
                        .createChooserIntent(),
                )
            }

            is GenericContent.Item.ItemAction.Action.Track -> {
            }

            is GenericContent.Item.ItemAction.Action.VenueNext -> {
            }

            is GenericContent.Item.ItemAction.Action.EnableNotifications -> {
            }

            null -> {
                // user tapped the item but there was no action
                if (url.isNotNullOrEmpty()) {
                    launchActivityFromFragment(fragment, Intent(Intent.ACTION_VIEW, url!!.toUri()))
                } else {
                    onError()
                }
            }
        }

    }

    /**
     * Supplied by the caller to perform the two navigations that handleClick delegates: custom
     * tabs and authenticated urls.
     */
    interface Navigator {
        fun navigateToChromeCustomTab(
            activity: Activity,
            uri: Uri,
            onError: () -> Unit = {},
        )

        fun navigateToAuthenticatedUrl(
            uri: Uri,
            apiNamedTarget: String?,
        )
    }
}
