/*
 * Bottom-sheet dialog that explains flexible tickets using a title and a markdown body passed in a
 * parcelable Config. show stores the Config in the fragment arguments, and the lazy config reads
 * it back when the view is built. Tapped links open through an ACTION_VIEW intent, and the OK
 * button dismisses the sheet.
 */
package com.galrotro.android.flex_tickets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.galrotro.android.flex_tickets.databinding.FragmentFlexTicketsExplainerBinding
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialogFragment

class FlexTicketsExplainerFragment : RoundedCornerBottomSheetDialogFragment() {
    /**
     * Fields are written title then body and must be read back in that same order.
     */
    data class Config(val title: String, val body: String) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(body)
        }

        override fun describeContents(): Int = 0

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android's parcel unmarshalling
             * looks up.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
                override fun createFromParcel(source: Parcel): Config {
                    // The !! throws if either string was written as null.
                    return Config(
                        title = source.readString()!!,
                        body = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Evaluated on first use in onCreateView; throws if arguments are missing or lack the Config.
     */
    private val config: Config by lazy {
        requireArguments().getParcelable<Config>(ARG_CONFIG)
            ?: throw IllegalArgumentException("Config must be present")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToParent is false, so the returned root is not added to container here.
        val binding = FragmentFlexTicketsExplainerBinding.inflate(inflater, container, false).apply {
            okGotIt.setOnClickListener {
                dismiss()
            }
        }

        binding.title.text = config.title
        binding.body.setMarkdown(config.body)
        binding.body.setLinkLauncher {
            @Suppress("TooGenericExceptionCaught") // idk what kind of exception this can throw so √
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(it)
                    )
                )
            } catch (e: Exception) {
                // this is fine no linkie
            }
        }

        return binding.root
    }

    companion object {
        private const val ARG_CONFIG = "ARG_CONFIG"

        private val TAG = FlexTicketsExplainerFragment::class.java.simpleName

        @JvmStatic
        fun show(supportFragmentManager: FragmentManager, config: Config) {
            // An existing instance under TAG is reused with its original arguments, so in that
            // case the config passed here is not applied.
            val fragment = supportFragmentManager.findFragmentByTag(TAG) as? FlexTicketsExplainerFragment
                ?: FlexTicketsExplainerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_CONFIG, config)
                    }
                }

            // Skips show when already added, so repeated calls do not stack duplicate sheets.
            if (!fragment.isAdded) {
                fragment.show(supportFragmentManager, TAG)
            }
        }
    }
}
