package com.galrotro.android.contract.application;

public final class R {
    private R() {

    }
}
