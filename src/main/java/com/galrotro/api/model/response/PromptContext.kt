/*
 * Each context pairs its constant with a lowercase query string.
 */
package com.galrotro.api.model.response

enum class PromptContext(val query: String) {
    MY_TICKETS("my_tickets"),
    SETTINGS("settings"),
    BROWSE("browse"),
    POST_PURCHASE("post_purchase");
}
