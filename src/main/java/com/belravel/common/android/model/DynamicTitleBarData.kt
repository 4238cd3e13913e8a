/*
 * Reads title bar settings from a style XML Node into a serializable model. For each of the left,
 * middle and right positions it stores a view type, an image URL and a click URL, all read once at
 * construction. The type texts are turned into the nested enum through getType, while URLs stay as
 * raw strings.
 */
package com.belravel.common.android.model

import com.belravel.common.android.xml.Node
import java.io.Serializable

class DynamicTitleBarData(style: Node) : Serializable {
    val leftViewType = Type.getType(style.getTextForChild("TitleBarLeftLocationType"))
    val middleViewType = Type.getType(style.getTextForChild("TitleBarMidLocationType"))
    val rightViewType = Type.getType(style.getTextForChild("TitleBarRightLocationType"))

    val leftImageUrl: String = style.getTextForChild("TitleBarLeftLocationImage")
    val middleImageUrl: String = style.getTextForChild("TitleBarMidLocationImage")
    val rightImageUrl: String = style.getTextForChild("TitleBarRightLocationImage")

    val leftImageClickUrl: String = style.getTextForChild("TitleBarLeftLocationURL")
    val middleImageClickUrl: String = style.getTextForChild("TitleBarMidLocationURL")
    val rightImageClickUrl: String = style.getTextForChild("TitleBarRightLocationURL")

    enum class Type {
        GENERIC, WORDMARK, UNKNOWN;

        companion object {
            /**
             * Matching is exact and case-sensitive, so a text such as "wordmark" in lower case
             * maps to UNKNOWN rather than throwing.
             */
            fun getType(type: String): Type {
                return when (type) {
                    "GENERIC" -> GENERIC
                    "WORDMARK" -> WORDMARK
                    else -> UNKNOWN
                }
            }
        }
    }
}
