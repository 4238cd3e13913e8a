package com.belravel.common.android.analytics;

/**
 * One analytics action of a session: its type, resource major and minor, type minor and team.
 */
public class AnalyticsAction {

    /**
     * Constant names are recorded as the event's action text, so renaming one changes the recorded
     * events.
     */
    public enum ActionType {
        VOD_BEGIN,
        VOD_25,
        VOD_50,
        VOD_75,
        AD_PREROLL_ABORT
    }

    /**
     * All fields are final: an action is fixed once made.
     */
    public final ActionType type;
    public final String major;
    public final String minor;
    public final String typeMinor;
    public final String teamId;

    public AnalyticsAction(ActionType type, String major, String minor, String typeMinor, String teamId) {
        this.type = type;
        this.major = major;
        this.minor = minor;
        this.typeMinor = typeMinor;
        this.teamId = teamId;
    }
}
