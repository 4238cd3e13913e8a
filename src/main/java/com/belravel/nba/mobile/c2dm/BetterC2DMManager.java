package com.belravel.nba.mobile.c2dm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push notification registration and the user's push tag settings. No push service is reachable
 * here, so registration records the opt-in on the device; the tag settings are stored beside it.
 */
public class BetterC2DMManager {

    /** Whether the user has answered the push opt-in. */
    public static boolean HAS_ACKED = false;

    /**
     * File that holds the registration flag and the "tag " + id switches written by updateSetting.
     */
    private static final String PREFERENCES = "push settings";
    private static final String KEY_REGISTERED = "registered";

    private static SharedPreferences preferences;
    /**
     * Always empty, so getTagData offers no tags. Every caller gets this same array.
     */
    private static final TagData[] tagData = new TagData[0];

    public enum C2DMCode {
        SUCCESS,
        FAILURE
    }

    /**
     * A push tag the user can switch on or off.
     */
    public static class TagData {
        public String tag_id;
        public boolean enabled_by_default;

        public TagData(String tag_id, boolean enabled_by_default) {
            this.tag_id = tag_id;
            this.enabled_by_default = enabled_by_default;
        }
    }

    public interface RegistrationListener {
        void onRegistrationSuccess(C2DMCode code);

        void onRegistrationError(C2DMCode code);

        void onSettingsUpdateSuccess();

        void onSettingsUpdateError();
    }

    /**
     * Records the opt-in and reports success on the calling thread. No path here reports a
     * registration error.
     */
    public static void register(Context context, RegistrationListener listener) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(KEY_REGISTERED, true).apply();
        listener.onRegistrationSuccess(C2DMCode.SUCCESS);
    }

    public static TagData[] getTagData() {
        return tagData;
    }

    /**
     * Works only after register and before clearState; otherwise it reports a settings error and
     * writes nothing. status[i] is the switch for tags[i], so status must have at least as many
     * entries as tags.
     */
    public static void updateSetting(String[] tags, boolean[] status, RegistrationListener listener) {
        if (preferences == null) {
            listener.onSettingsUpdateError();
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < tags.length; i++) {
            editor.putBoolean("tag " + tags[i], status[i]);
        }
        // apply writes in the background, so success is reported before the values reach disk.
        editor.apply();
        listener.onSettingsUpdateSuccess();
    }

    /**
     * Forgets the registration in progress.
     */
    public static void clearState() {
        // After this, updateSetting fails until register runs again. Values already stored stay in
        // the file.
        preferences = null;
    }
}
