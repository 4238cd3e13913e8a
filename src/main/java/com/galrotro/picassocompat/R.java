package com.galrotro.picassocompat;

public final class R {
    private R() {}
}
