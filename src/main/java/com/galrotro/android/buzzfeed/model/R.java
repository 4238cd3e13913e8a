package com.galrotro.android.buzzfeed.model;

public final class R {
  private R() {
  }
}
