package com.belravel.nba.mobile.accounts.data;

import com.belravel.nba.mobile.accounts.api.AuthenticationType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's SSO config from the account server: the accounts a user can link, the sign-in
 * workflows, and each feature's landing page.
 */
public class SSOConfigData implements Serializable {

    /**
     * The names are the keys of workflows and of the serialized types in the config.
     */
    public enum WorkflowType {
        BELRAVEL_LOGIN, BELRAVEL_REGISTER, FACEBOOK, TWITTER, GALROTRO, TICKETMASTER, ONESPORT, CLEENG,
        FF_LOGIN, FF_REGISTER, VERITIX, VERITIX2, INVISION, YC_URL, UNKNOWN;

        /**
         * The workflow's key in the config's workflows.
         */
        public static String toString(WorkflowType type) {
            return type == null ? null : type.name();
        }
    }

    public enum SSOFeatureType {
        LOYALTY, SETTINGS, EXPERIENCE, GATED_OOYALA, APPETIZE, PROMOTIONS_WEB, STH_HUB, REFRESH_TICKET,
        TOP_CATEGORY, FF_LOYALTY;

        /**
         * The feature named by the string, ignoring case; null when none matches.
         */
        public static SSOFeatureType fromString(String type) {
            for (SSOFeatureType value : values()) {
                if (value.name().equalsIgnoreCase(type)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * An account the user can link, with the texts of its entry and unlink dialog.
     */
    public static class AuthAccount implements Serializable {
        public AuthenticationType type;
        public ArrayList<String> permissions = new ArrayList<>();
        public String buttonLabel;
        public String description;
        public String unlinkDialogTitle;
        public String unlinkDialogMessage;
    }

    /**
     * A button of a landing page: the workflow it starts and its look.
     */
    public static class AuthButton implements Serializable {
        public WorkflowType type;
        public String buttonType;
        public String buttonStyle;
        public String label;
        public String buttonHeading;
        public String borderColor;
        public String textColor;
        public String backgroundColor;
        public String logoUrl;
        public String ycurl;
    }

    /**
     * A text of a landing page and its colour.
     */
    public static class PromoText implements Serializable {
        public String text;
        public String textColor;
    }

    /**
     * A feature's landing page.
     */
    public static class PromoConfig implements Serializable {
        public String title;
        /**
         * The empty-string defaults, like the empty lists and maps, hold when the server leaves a
         * key out, because Gson builds these classes through their no-arg constructors.
         */
        public String imageUrl = "";
        public String mobileBackgroundUrl = "";
        public PromoText pageTitle;
        public PromoText description;
        public ArrayList<AuthButton> buttons = new ArrayList<>();
        public HashMap<String, Object> extraData = new HashMap<>();
    }

    /**
     * A sign-in or registration workflow of a service.
     */
    public static class Workflow implements Serializable {
        /**
         * Workflows are Serializable so they can travel as intent extras to the sign-in and
         * registration screens.
         */
        public WorkflowType type;
        public String title;
        public String url;
    }

    /**
     * These stay empty when the config failed to load, so every lookup finds nothing.
     */
    public List<AuthAccount> accounts = new ArrayList<>();

    public Map<String, Workflow> workflows = new HashMap<>();

    /**
     * Keyed by feature name, plus a "default" entry used for features without their own page.
     */
    @SerializedName("features")
    public Map<String, PromoConfig> features = new HashMap<>();

    /** Features that need a signed-in user. */
    @SerializedName("ssoFeatures")
    public List<SSOFeatureType> ssoFeatures = new ArrayList<>();
}
