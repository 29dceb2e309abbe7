package com.example.jdpannel;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131099681;
    public static int white = 2131100602;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 2131230946;
    public static int ic_launcher_foreground = 2131230947;
  }

  public static final class id {
    private id() {}

    public static int btn_login = 2131361898;
    public static int btn_register = 2131361899;
    public static int et_mobile = 2131361985;
    public static int et_password = 2131361986;
    public static int tv_msg = 2131362357;
    public static int webview = 2131362376;
  }

  public static final class layout {
    private layout() {}

    public static int activity_login = 2131558428;
    public static int activity_main = 2131558429;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;
    public static int ic_launcher_foreground = 2131689473;
    public static int ic_launcher_round = 2131689474;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131820572;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_JdPannel = 2131886168;
    public static int Theme_JdPannel = 2131886737;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132017152;
    public static int data_extraction_rules = 2132017153;
  }
}
