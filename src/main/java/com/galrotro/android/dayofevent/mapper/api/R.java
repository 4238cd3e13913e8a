package com.galrotro.android.dayofevent.mapper.api;

public final class R {

  private R() {
  }

}
