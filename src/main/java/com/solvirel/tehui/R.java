package com.solvirel.tehui;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black=0x7f050021;

    public static int purple_200=0x7f0502f4;

    public static int purple_500=0x7f0502f5;

    public static int purple_700=0x7f0502f6;

    public static int teal_200=0x7f050303;

    public static int teal_700=0x7f050304;

    public static int white=0x7f050307;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin=0x7f060051;

    public static int activity_vertical_margin=0x7f060052;

    public static int fab_margin=0x7f060092;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_dashboard_black_24dp=0x7f07008a;

    public static int ic_home_black_24dp=0x7f07008b;

    public static int ic_launcher_background=0x7f07008d;

    public static int ic_notifications_black_24dp=0x7f070095;
  }

  public static final class id {
    private id() {}

    public static int FirstFragment=0x7f080005;

    public static int SecondFragment=0x7f08000d;

    public static int action_FirstFragment_to_SecondFragment=0x7f080035;

    public static int action_SecondFragment_to_FirstFragment=0x7f080036;

    public static int button_first=0x7f080068;

    public static int container=0x7f080082;

    public static int dc_rv=0x7f080091;

    public static int fab=0x7f0800bd;

    public static int mobile_navigation=0x7f080118;

    public static int nav_graph2=0x7f080139;

    public static int nav_host_fragment_activity_main=0x7f08013a;

    public static int nav_host_fragment_content_address=0x7f08013c;

    public static int nav_view=0x7f08013d;

    public static int navigation_dashboard=0x7f080144;

    public static int navigation_home=0x7f080146;

    public static int navigation_notifications=0x7f080147;

    public static int platformTextView=0x7f080175;

    public static int priceTextView=0x7f08017c;

    public static int rv=0x7f08018c;

    public static int rvImageView=0x7f08018d;

    public static int rvTextView=0x7f08018e;

    public static int text_notifications=0x7f0801eb;

    public static int textview_first=0x7f0801f2;

    public static int toolbar=0x7f0801f8;

    public static int webview=0x7f080212;
  }

  public static final class layout {
    private layout() {}

    public static int activity_address=0x7f0b001c;

    public static int activity_main=0x7f0b001d;

    public static int content_address=0x7f0b001e;

    public static int dc_rv_item=0x7f0b0020;

    public static int fragment_dashboard=0x7f0b0031;

    public static int fragment_first=0x7f0b0032;

    public static int fragment_home=0x7f0b0033;

    public static int fragment_notifications=0x7f0b0034;

    public static int my_webview_layout=0x7f0b0069;

    public static int rv_item=0x7f0b0080;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu=0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0e0000;

    public static int ic_launcher_foreground=0x7f0e0001;

    public static int ic_launcher_round=0x7f0e0002;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation=0x7f0f0000;

    public static int nav_graph2=0x7f0f0001;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f11001c;

    public static int first_fragment_label=0x7f110030;

    public static int lorem_ipsum=0x7f110034;

    public static int next=0x7f11009b;

    public static int previous=0x7f1100a3;

    public static int second_fragment_label=0x7f1100a8;

    public static int title_activity_address=0x7f1100ad;

    public static int title_activity_my_webview=0x7f1100ae;

    public static int title_dashboard=0x7f1100af;

    public static int title_home=0x7f1100b0;

    public static int title_notifications=0x7f1100b1;
  }

  public static final class style {
    private style() {}

    public static int Theme_MyApplication=0x7f120291;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f140000;

    public static int data_extraction_rules=0x7f140001;

    public static int preference_layout=0x7f140002;
  }
}
