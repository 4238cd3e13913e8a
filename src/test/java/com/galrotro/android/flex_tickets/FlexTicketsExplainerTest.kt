/*
 * Shows FlexTicketsExplainerFragment on the child fragment manager of a signed-in
 * GalroTroFragment, and idles the main looper so the transaction commits. It then binds the
 * sheet's view with its view binding to read the title and body.
 */
package com.galrotro.android.flex_tickets

import android.os.Looper
import com.galrotro.android.authorized_redirector.signedInGalroTroFragment
import com.galrotro.android.flex_tickets.databinding.FragmentFlexTicketsExplainerBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Nothing in the code opens the flex tickets explainer; shown over the wallet, the sheet shows its config's title and markdown body. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlexTicketsExplainerTest {

    @Test
    fun explainerShowsItsTitleAndBody() {
        val wallet = signedInGalroTroFragment()
        // Config takes the title first and the markdown body second.
        FlexTicketsExplainerFragment.show(wallet.childFragmentManager, FlexTicketsExplainerFragment.Config("Flex tickets", "Seats are assigned **on the day**."))
        shadowOf(Looper.getMainLooper()).idle()

        // single() requires exactly one explainer among the wallet's child fragments.
        val sheet = FragmentFlexTicketsExplainerBinding.bind(wallet.childFragmentManager.fragments.filterIsInstance<FlexTicketsExplainerFragment>().single().requireView())
        assertEquals("Flex tickets", sheet.title.text.toString())
        // The ** markers are consumed by the markdown rendering. Only plain text is compared, so
        // the bold styling itself is not checked.
        assertEquals("Seats are assigned on the day.", sheet.body.getText().toString())
    }
}
