/*
 * Stand-in for the com.meetme.android:multistateview library (no registry serves it): a
 * FrameLayout that shows one state at a time. State 0 is the layout's own children (content),
 * 1 loading, 2 network error, 3 unknown error; other states come from registered providers.
 * Only the members this app calls; the built-in views are plain platform widgets.
 */
package com.meetme.android.multistateview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultiStateView extends FrameLayout {

    public static final int CONTENT = 0;
    public static final int LOADING = 1;
    public static final int ERROR_NETWORK = 2;
    public static final int ERROR_UNKNOWN = 3;

    /** Builds the view of a custom state and prepares it each time before it is shown. */
    public interface StateViewProvider<T extends View> {
        T onCreateStateView(Context context, ViewGroup parent, int state);

        void onBeforeViewShown(int state, T view);
    }

    private final SparseArray<StateViewProvider> providers = new SparseArray<>();
    private final SparseArray<View> stateViews = new SparseArray<>();
    private OnClickListener tapToRetryListener;
    private int state = CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML attributes are ignored here, so the view always starts in the content state and uses
     * plain built-in views, whereas the library reads its state and state-layout attributes from
     * the layout.
     */
    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void registerStateViewProvider(int state, StateViewProvider provider) {
        providers.put(state, provider);
        View old = stateViews.get(state);
        if (old != null) {
            removeView(old);
            stateViews.remove(state);
        }
    }

    public void setOnTapToRetryClickListener(OnClickListener listener) {
        tapToRetryListener = listener;
    }

    public int getContentState() {
        return state;
    }

    @SuppressWarnings("unchecked")
    public void setContentState(int newState) {
        state = newState;
        View shown = null;
        if (newState != CONTENT) {
            shown = stateViews.get(newState);
            StateViewProvider provider = providers.get(newState);
            if (shown == null) {
                shown = provider != null ? provider.onCreateStateView(getContext(), this, newState) : builtInView(newState);
                stateViews.put(newState, shown);
                addView(shown);
            }
            if (provider != null) {
                provider.onBeforeViewShown(newState, shown);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = stateViews.indexOfValue(child) >= 0;
            child.setVisibility((shown == null ? !isStateView : child == shown) ? VISIBLE : GONE);
        }
    }

    private View builtInView(int state) {
        if (state == LOADING) {
            ProgressBar progress = new ProgressBar(getContext());
            progress.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return progress;
        }
        LinearLayout error = new LinearLayout(getContext());
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        TextView title = new TextView(getContext());
        title.setText(state == ERROR_NETWORK ? "No network connection" : "Something went wrong");
        Button retry = new Button(getContext());
        retry.setText("Tap to retry");
        retry.setOnClickListener(v -> {
            if (tapToRetryListener != null) {
                tapToRetryListener.onClick(v);
            }
        });
        error.addView(title);
        error.addView(retry);
        error.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return error;
    }
}
