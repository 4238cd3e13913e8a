/*
 * Builds a title bar view from dynamic_titlebar_layout and fills it from DynamicTitleBarData. The
 * left and right slots show images loaded by Picasso only when their type is GENERIC. The middle
 * slot shows either the logo resource, a URL image, or the plain title text. Each image slot gets
 * a click handler that opens its URL through ACTION_VIEW, but only when that URL is not blank. An
 * optional radio view is added to its own holder. Any exception during building is logged and
 * turns the result into null.
 */
package com.belravel.common.android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.picasso.Picasso
import com.belravel.common.android.R
import com.belravel.common.android.model.DynamicTitleBarData
import com.belravel.common.android.util.DLog

class DynamicTitlebarInflater(
    val activity: Activity,
    val data: DynamicTitleBarData
) {

    private val inflater: LayoutInflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    fun constructTitlebar(
        parent: ViewGroup, titleText: String, textColor: Int, backgroundColor: Int,
        titlebarDefaultLogoResourceId: Int, radioView: View?
    ): View? {
        try {
            // With attachToRoot false, parent only supplies layout parameters, so the caller must
            // add the returned view itself.
            val view: View = inflater.inflate(R.layout.dynamic_titlebar_layout, parent, false)
            // Each of these ids must exist in the layout. A null result assigned to these non-null
            // types throws, which the catch turns into a null return.
            val titleTextView: AppCompatTextView = view.findViewById(R.id.title_view)
            val leftImageView: ImageView = view.findViewById(R.id.title_bar_left_image)
            val middleImageView: ImageView = view.findViewById(R.id.title_bar_middle_image)
            val rightImageView: ImageView = view.findViewById(R.id.title_bar_right_image)

            val radioViewHolder: ViewGroup = view.findViewById(R.id.radio_button)

            radioView?.let {
                Log.d("DynamicTitlebar", "constructTitlebar() called with enable radio ")
                radioViewHolder.show()
                // If radioView already has a parent, addView throws IllegalStateException, and the
                // whole method then returns null.
                radioViewHolder.addView(radioView)
            }

            view.setBackgroundColor(backgroundColor)

            // The left and right slots are each handled on their own. For any type other than
            // GENERIC, the slot is left as the layout defines it.
            if (data.leftViewType == DynamicTitleBarData.Type.GENERIC) {
                Picasso.get().load(data.leftImageUrl).into(leftImageView)
                leftImageView.show()
                if (!data.leftImageClickUrl.isBlank()) {
                    leftImageView.setOnClickListener {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.leftImageClickUrl)))
                    }
                }
            }

            if (data.rightViewType == DynamicTitleBarData.Type.GENERIC) {
                Picasso.get().load(data.rightImageUrl).into(rightImageView)
                rightImageView.show()
                if (!data.rightImageClickUrl.isBlank()) {
                    rightImageView.setOnClickListener {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.rightImageClickUrl)))
                    }
                }
            }

            if (data.middleViewType == DynamicTitleBarData.Type.WORDMARK) {
                // For WORDMARK, the logo comes from the resource id passed in, not from
                // data.middleImageUrl, while the click URL is still taken from data.
                Picasso.get().load(titlebarDefaultLogoResourceId).into(middleImageView)
                middleImageView.show()
                if (!data.middleImageClickUrl.isBlank()) {
                    middleImageView.setOnClickListener {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.middleImageClickUrl)))
                    }
                }
            } else if (data.middleViewType == DynamicTitleBarData.Type.GENERIC) {
                Picasso.get().load(data.middleImageUrl).into(middleImageView)
                middleImageView.show()
                if (!data.middleImageClickUrl.isBlank()) {
                    middleImageView.setOnClickListener {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.middleImageClickUrl)))
                    }
                }
            } else {
                titleTextView.text = titleText
                titleTextView.show()
                titleTextView.setTextColor(textColor)
            }

            return view
        } catch (e: Exception) {
            // Failures are only logged here. Execution then falls through to the null return
            // below.
            DLog.e("Error Inflating dynamic titlebar based of Style node", e)
        }
        return null
    }
}
