/*
 * Stand-in for the com.sebchlan.picassocompat library (not served by any registry): a thin
 * wrapper that hands every call on to Picasso 2.71828. Only the members this app calls.
 */
package com.sebchlan.picassocompat;

public interface CallbackCompat {
    void onSuccess();

    void onError();
}
