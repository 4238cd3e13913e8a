/*
 * Every public method ends in the private show, which builds and shows an AppCompat AlertDialog
 * with a title, a message, a positive button and an optional negative button. Only
 * actionPopupNoCancel lets the caller pass cancelable; the others pass true. The Handler overload
 * posts the whole call, so the dialog is built and shown on that handler's thread.
 */
package com.belravel.common.android.util;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

/**
 * Message and confirm dialogs. The Handler forms post the dialog to that handler's thread.
 */
public class Popup {

    public static void popup(Activity activity, String title, String message) {
        // popup passes no actions, so its OK button only closes the dialog.
        actionPopup(activity, title, message, null, "OK", null, null);
    }

    public static void actionPopup(Activity activity, Handler handler, String title, String message,
                                   Runnable okAction, String okLabel) {
        handler.post(() -> actionPopup(activity, title, message, okAction, okLabel, null, null));
    }

    public static void actionPopup(Activity activity, String title, String message, Runnable okAction,
                                   String okLabel, Runnable cancelAction, String cancelLabel) {
        show(activity, title, message, okAction, okLabel, cancelAction, cancelLabel, true);
    }

    /**
     * A dialog that only its buttons close when cancelable is false.
     */
    public static void actionPopupNoCancel(Activity activity, String title, String message, Runnable okAction,
                                           String okLabel, Runnable cancelAction, String cancelLabel,
                                           boolean cancelable) {
        show(activity, title, message, okAction, okLabel, cancelAction, cancelLabel, cancelable);
    }

    private static void show(Activity activity, String title, String message, Runnable okAction, String okLabel,
                             Runnable cancelAction, String cancelLabel, boolean cancelable) {
        // A null or finishing activity means nothing is shown, and the request is dropped without
        // any error.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okLabel, (dialog, which) -> {
                    if (okAction != null) okAction.run();
                });
        // The negative button exists only when a cancel label is given, so a cancelAction passed
        // without a label is never run.
        if (cancelLabel != null) {
            builder.setNegativeButton(cancelLabel, (dialog, which) -> {
                if (cancelAction != null) cancelAction.run();
            });
        }
        builder.show();
    }
}
