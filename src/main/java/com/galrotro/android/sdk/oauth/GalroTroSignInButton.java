/*
 * Styled button that starts the SDK's OAuth sign-in flow when tapped. Each constructor ends in the
 * three-argument one. That constructor injects an OAuthClient from the SDK component, sets
 * padding, background, white text and logo, and finally sets the label and click handler. The
 * click handler finds the hosting Activity by unwrapping the context and passes it to
 * OAuthClient.beginOAuth.
 */
package com.galrotro.android.sdk.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;

import com.galrotro.android.sdk.api.R;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.dagger.SdkComponentManager;
import com.galrotro.android.sdk.util.SdkNotInitializedException;
import com.galrotro.android.ui.utilities.ViewUtils;

import javax.inject.Inject;

public class GalroTroSignInButton extends AppCompatButton {

    @Inject
    OAuthClient oAuthClient;

    public GalroTroSignInButton(Context context) {
        // The one- and two-argument constructors pass the style resource as defStyleAttr, so the
        // GalroTro style applies without a theme attribute.
        this(context, null, R.style.SgeGalroTroSignInButton);
    }

    public GalroTroSignInButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.SgeGalroTroSignInButton);
    }

    public GalroTroSignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Injection runs first and checks the SDK component with
        // SdkNotInitializedException.throwIfNull, so the view cannot be built before the component
        // is set up. The click handler relies on oAuthClient being set here.
        initButton();
        initStyle();
        initClick();
    }

    private void initButton() {
        SdkComponent sdkComponent = SdkComponentManager.getSdkComponent();
        SdkNotInitializedException.throwIfNull(sdkComponent);

        sdkComponent.inject(this);
    }

    private void initStyle() {
        // Padding scales from a 4dp unit: if dpToPx gives 8 px, vertical padding is 24, horizontal
        // padding is 32, and the logo gap is 24.
        final int cornerSize = (int) ViewUtils.dpToPx(getContext(), 4);
        final int vPadding = 3 * cornerSize;
        final int hPadding = 4 * cornerSize;
        setPadding(hPadding, vPadding, hPadding, vPadding);

        // Set the Sign In drawable
        setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.sge_sign_in_background));
        // Set the Text Color
        setTextColor(Color.WHITE);

        // Set the "S" Logo
        setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), R.drawable.sge_ic_sg_logo), null, null, null);
        setCompoundDrawablePadding(vPadding);
    }

    private void initClick() {
        setText(R.string.sge_sign_in_button_text);

        setOnClickListener(v -> {
            // The Activity is looked up at click time, not at construction, so a button inflated
            // with a wrapped context still works if an Activity sits somewhere beneath that
            // wrapper.
            Activity activity = unwrap(GalroTroSignInButton.this.getContext());

            if (activity == null) {
                throw new IllegalStateException(GalroTroSignInButton.class.getSimpleName() +
                        " must be added to an Activity, context was: " +
                        GalroTroSignInButton.this.getContext());
            }

            oAuthClient.beginOAuth(activity);
        });
    }

    /**
     * Walks down the ContextWrapper chain through getBaseContext and returns the first Activity
     * found. It returns null when the chain ends in a context that is neither an Activity nor a
     * wrapper.
     */
    private static Activity unwrap(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }

        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();

            if (context instanceof Activity) {
                return (Activity) context;
            }
        }

        return null;
    }
}
