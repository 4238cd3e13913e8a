package com.meetme.android.multistateview;

public final class R {

  private R() { }

  public static final class attr {

    private attr() { }

    public static final int msvErrorNetworkLayout = 2130969360;

    public static final int msvErrorTapToRetryStringId = 2130969361;

    public static final int msvErrorTitleNetworkStringId = 2130969362;

    public static final int msvErrorTitleUnknownStringId = 2130969363;

    public static final int msvErrorUnknownLayout = 2130969364;

    public static final int msvLoadingLayout = 2130969365;

    public static final int msvState = 2130969366;
  }

  public static final class drawable {

    private drawable() { }

    public static final int btn_retry = 2131230934;

    public static final int color_retry_button = 2131231058;

    public static final int ic_error_network = 2131231241;

    public static final int ic_error_unkown = 2131231242;
  }

  public static final class id {

    private id() { }

    public static final int content = 2131363077;

    public static final int error_network = 2131363318;

    public static final int error_title = 2131363320;

    public static final int error_unknown = 2131363322;

    public static final int loading = 2131364163;

    public static final int tap_to_retry = 2131365583;
  }

  public static final class layout {

    private layout() { }

    public static final int msv__error_network = 2131559019;

    public static final int msv__error_unknown = 2131559020;

    public static final int msv__loading = 2131559021;
  }

  public static final class string {

    private string() { }

    public static final int error_title_network = 2131886921;

    public static final int error_title_unknown = 2131886922;

    public static final int tap_to_retry = 2131887864;
  }

  public static final class style {

    private style() { }

    public static final int Button_Retry = 2131951844;
  }

  public static final class styleable {

    private styleable() { }

    public static final int[] MultiStateView = {
      2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366
    };

    public static final int MultiStateView_msvErrorNetworkLayout = 0;

    public static final int MultiStateView_msvErrorTapToRetryStringId = 1;

    public static final int MultiStateView_msvErrorTitleNetworkStringId = 2;

    public static final int MultiStateView_msvErrorTitleUnknownStringId = 3;

    public static final int MultiStateView_msvErrorUnknownLayout = 4;

    public static final int MultiStateView_msvLoadingLayout = 5;

    public static final int MultiStateView_msvState = 6;
  }
}
