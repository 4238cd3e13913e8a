package com.galrotro.android.buzzfeed.api;

public final class R {
  private R() {
  }
}
