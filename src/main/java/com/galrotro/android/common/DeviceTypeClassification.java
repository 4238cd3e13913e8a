/*
 * Lists three device size classes, each with a short string key, and bySimpleName maps a key back
 * to its constant.
 */
package com.galrotro.android.common;

public enum DeviceTypeClassification {

  HANDHELD("handheld"),
  TAB_7_INCH("tab7in"),
  TAB_10_INCH("tab10in"),
  ;

  public final String simpleName;

  DeviceTypeClassification(String simpleName) {
    this.simpleName = simpleName;
  }

  public String getSimpleName() {
    return simpleName;
  }

  /**
   * Scans values() in order. For example, "tab7in" gives TAB_7_INCH, while null or "phone" gives
   * HANDHELD.
   */
  public static DeviceTypeClassification bySimpleName(String name) {
    for (DeviceTypeClassification dtc : DeviceTypeClassification.values()) {
      if (dtc.simpleName.equals(name)) return dtc;
    }
    // Default value when no simple name matches.
    return HANDHELD;
  }
}
