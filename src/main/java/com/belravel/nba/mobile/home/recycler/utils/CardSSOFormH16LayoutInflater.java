/*
 * Shared state for the profile form card's field listeners: the hosting activity, a coroutine
 * scope, a map of edited profile values and the listener to notify. The state picker is set up
 * asynchronously. A background thread fetches the country's states, and then, on the UI thread, a
 * focus listener is installed on the state field that opens a picker dialog built from those
 * states. The keyboard helpers take any view in the window and do nothing when no input method
 * service is returned.
 */
package com.belravel.nba.mobile.home.recycler.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belravel.nba.mobile.infogate.data.InfoGateFieldData;
import com.belravel.nba.mobile.infogate.data.StateData;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds what the profile form card's (H16) field listeners share: the activity, the card's
 * coroutine scope, the profile values edited so far and the listener told of each change; shows
 * and hides the keyboard and sets up the state picker of a chosen country.
 */
public class CardSSOFormH16LayoutInflater {

    public interface ProfileUpdateListener {
        void onProfileUpdated(Map<String, String> newProfileData);
    }

    public Activity activity;
    public CoroutineScope coroutineScope;
    public ProfileUpdateListener listener;
    /**
     * getNewProfileData returns this map itself, not a copy, so every listener holding this object
     * reads and writes the same values.
     */
    public HashMap<String, String> newProfileData = new HashMap<>();

    public CardSSOFormH16LayoutInflater(Activity activity, CoroutineScope coroutineScope, ProfileUpdateListener listener) {
        this.activity = activity;
        this.coroutineScope = coroutineScope;
        this.listener = listener;
    }

    public HashMap<String, String> getNewProfileData() {
        return newProfileData;
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Loads the states of the country and makes the state field pick from them.
     */
    public void setStatePicker(String countryId, TextView stateEdit, TextView error, InfoGateFieldData field,
                               List<String> allowedStates, String oldState) {
        // Without an activity no picker is set up, and the state field keeps whatever focus
        // listener it had.
        if (activity == null) return;
        CardSSOFormH16NetworkHelper helper = new CardSSOFormH16NetworkHelper(coroutineScope);
        Activity current = activity;
        // runBlocking blocks until the suspend call returns, so it runs on a separate thread named
        // "state list" to keep the UI thread free.
        new Thread(() -> {
            StateData data;
            try {
                data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> helper.getStateList(countryId, current, continuation));
            } catch (InterruptedException e) {
                return;
            }
            // A missing response or state map becomes an empty map. Otherwise the map is copied
            // into a LinkedHashMap, which keeps the iteration order of the source map.
            Map<String, String> states = data == null || data.states == null
                    ? Collections.emptyMap() : new LinkedHashMap<>(data.states);
            // The listeners are attached on the UI thread because they touch views. A null
            // allowed-state list is passed on as an empty list.
            current.runOnUiThread(() -> {
                StatePickerDialogListener pickListener = new StatePickerDialogListener(this, stateEdit, states, oldState,
                        allowedStates == null ? Collections.emptyList() : allowedStates, field, error);
                stateEdit.setOnFocusChangeListener(new StatePickerFocusChangeListener(this, stateEdit, oldState, error,
                        field, states, pickListener));
            });
        }, "state list").start();
    }
}
