package ru.ralvitor.rtcore;

public final class R {

    private R() {
    }

    public static final class attr {

        public static int alpha = 0x7f040030;

        public static int font = 0x7f0401f8;

        public static int fontProviderAuthority = 0x7f0401fa;

        public static int fontProviderCerts = 0x7f0401fb;

        public static int fontProviderFetchStrategy = 0x7f0401fd;

        public static int fontProviderFetchTimeout = 0x7f0401fe;

        public static int fontProviderPackage = 0x7f0401ff;

        public static int fontProviderQuery = 0x7f040200;

        public static int fontProviderSystemFontFamily = 0x7f040201;

        public static int fontStyle = 0x7f040202;

        public static int fontVariationSettings = 0x7f040203;

        public static int fontWeight = 0x7f040204;

        public static int lStar = 0x7f040260;

        public static int nestedScrollViewStyle = 0x7f040340;

        public static int queryPatterns = 0x7f040385;

        public static int shortcutMatchRequired = 0x7f0403c5;

        public static int ttcIndex = 0x7f0404b7;

        private attr() {
        }
    }

    public static final class color {

        public static int androidx_core_ripple_material_light = 0x7f06001c;

        public static int androidx_core_secondary_text_default_material_light = 0x7f06001d;

        public static int notification_action_color_filter = 0x7f060309;

        public static int notification_icon_bg_color = 0x7f06030a;

        private color() {
        }
    }

    public static final class dimen {

        public static int compat_button_inset_horizontal_material = 0x7f070059;

        public static int compat_button_inset_vertical_material = 0x7f07005a;

        public static int compat_button_padding_horizontal_material = 0x7f07005b;

        public static int compat_button_padding_vertical_material = 0x7f07005c;

        public static int compat_control_corner_material = 0x7f07005d;

        public static int compat_notification_large_icon_max_height = 0x7f07005e;

        public static int compat_notification_large_icon_max_width = 0x7f07005f;

        public static int notification_action_icon_size = 0x7f070310;

        public static int notification_action_text_size = 0x7f070311;

        public static int notification_big_circle_margin = 0x7f070312;

        public static int notification_content_margin_start = 0x7f070313;

        public static int notification_large_icon_height = 0x7f070314;

        public static int notification_large_icon_width = 0x7f070315;

        public static int notification_main_column_padding_top = 0x7f070316;

        public static int notification_media_narrow_margin = 0x7f070317;

        public static int notification_right_icon_size = 0x7f070318;

        public static int notification_right_side_padding_top = 0x7f070319;

        public static int notification_small_icon_background_padding = 0x7f07031a;

        public static int notification_small_icon_size_as_large = 0x7f07031b;

        public static int notification_subtext_size = 0x7f07031c;

        public static int notification_top_pad = 0x7f07031d;

        public static int notification_top_pad_large_text = 0x7f07031e;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int notification_action_background = 0x7f08010f;

        public static int notification_bg = 0x7f080110;

        public static int notification_bg_low = 0x7f080111;

        public static int notification_bg_low_normal = 0x7f080112;

        public static int notification_bg_low_pressed = 0x7f080113;

        public static int notification_bg_normal = 0x7f080114;

        public static int notification_bg_normal_pressed = 0x7f080115;

        public static int notification_icon_background = 0x7f080116;

        public static int notification_template_icon_bg = 0x7f080118;

        public static int notification_template_icon_low_bg = 0x7f080119;

        public static int notification_tile_bg = 0x7f08011a;

        public static int notify_panel_notification_icon_bg = 0x7f08011b;

        private drawable() {
        }
    }

    public static final class id {

        public static int accessibility_action_clickable_span = 0x7f0a000f;

        public static int accessibility_custom_action_0 = 0x7f0a0013;

        public static int accessibility_custom_action_1 = 0x7f0a0014;

        public static int accessibility_custom_action_10 = 0x7f0a0015;

        public static int accessibility_custom_action_11 = 0x7f0a0016;

        public static int accessibility_custom_action_12 = 0x7f0a0017;

        public static int accessibility_custom_action_13 = 0x7f0a0018;

        public static int accessibility_custom_action_14 = 0x7f0a0019;

        public static int accessibility_custom_action_15 = 0x7f0a001a;

        public static int accessibility_custom_action_16 = 0x7f0a001b;

        public static int accessibility_custom_action_17 = 0x7f0a001c;

        public static int accessibility_custom_action_18 = 0x7f0a001d;

        public static int accessibility_custom_action_19 = 0x7f0a001e;

        public static int accessibility_custom_action_2 = 0x7f0a001f;

        public static int accessibility_custom_action_20 = 0x7f0a0020;

        public static int accessibility_custom_action_21 = 0x7f0a0021;

        public static int accessibility_custom_action_22 = 0x7f0a0022;

        public static int accessibility_custom_action_23 = 0x7f0a0023;

        public static int accessibility_custom_action_24 = 0x7f0a0024;

        public static int accessibility_custom_action_25 = 0x7f0a0025;

        public static int accessibility_custom_action_26 = 0x7f0a0026;

        public static int accessibility_custom_action_27 = 0x7f0a0027;

        public static int accessibility_custom_action_28 = 0x7f0a0028;

        public static int accessibility_custom_action_29 = 0x7f0a0029;

        public static int accessibility_custom_action_3 = 0x7f0a002a;

        public static int accessibility_custom_action_30 = 0x7f0a002b;

        public static int accessibility_custom_action_31 = 0x7f0a002c;

        public static int accessibility_custom_action_4 = 0x7f0a002d;

        public static int accessibility_custom_action_5 = 0x7f0a002e;

        public static int accessibility_custom_action_6 = 0x7f0a002f;

        public static int accessibility_custom_action_7 = 0x7f0a0030;

        public static int accessibility_custom_action_8 = 0x7f0a0031;

        public static int accessibility_custom_action_9 = 0x7f0a0032;

        public static int action_container = 0x7f0a0044;

        public static int action_divider = 0x7f0a0046;

        public static int action_image = 0x7f0a0047;

        public static int action_text = 0x7f0a004d;

        public static int actions = 0x7f0a004e;

        public static int async = 0x7f0a005d;

        public static int blocking = 0x7f0a006a;

        public static int chronometer = 0x7f0a0081;

        public static int dialog_button = 0x7f0a00a6;

        public static int forever = 0x7f0a00dc;

        public static int icon = 0x7f0a00ef;

        public static int icon_group = 0x7f0a00f0;

        public static int info = 0x7f0a00f7;

        public static int italic = 0x7f0a00fd;

        public static int line1 = 0x7f0a0108;

        public static int line3 = 0x7f0a0109;

        public static int normal = 0x7f0a0155;

        public static int notification_background = 0x7f0a0156;

        public static int notification_main_column = 0x7f0a0157;

        public static int notification_main_column_container = 0x7f0a0158;

        public static int right_icon = 0x7f0a0188;

        public static int right_side = 0x7f0a0189;

        public static int tag_accessibility_actions = 0x7f0a01d0;

        public static int tag_accessibility_clickable_spans = 0x7f0a01d1;

        public static int tag_accessibility_heading = 0x7f0a01d2;

        public static int tag_accessibility_pane_title = 0x7f0a01d3;

        public static int tag_on_apply_window_listener = 0x7f0a01d5;

        public static int tag_on_receive_content_listener = 0x7f0a01d6;

        public static int tag_on_receive_content_mime_types = 0x7f0a01d7;

        public static int tag_screen_reader_focusable = 0x7f0a01d8;

        public static int tag_state_description = 0x7f0a01d9;

        public static int tag_transition_group = 0x7f0a01db;

        public static int tag_unhandled_key_event_manager = 0x7f0a01dc;

        public static int tag_unhandled_key_listeners = 0x7f0a01dd;

        public static int tag_window_insets_animation_callback = 0x7f0a01de;

        public static int text = 0x7f0a01df;

        public static int text2 = 0x7f0a01e0;

        public static int time = 0x7f0a01ef;

        public static int title = 0x7f0a01f0;

        public static int view_tree_lifecycle_owner = 0x7f0a020f;

        private id() {
        }
    }

    public static final class integer {

        public static int status_bar_notification_info_maxnum = 0x7f0b0046;

        private integer() {
        }
    }

    public static final class layout {

        public static int custom_dialog = 0x7f0d0020;

        public static int notification_action = 0x7f0d0068;

        public static int notification_action_tombstone = 0x7f0d0069;

        public static int notification_template_custom_big = 0x7f0d0070;

        public static int notification_template_icon_group = 0x7f0d0071;

        public static int notification_template_part_chronometer = 0x7f0d0075;

        public static int notification_template_part_time = 0x7f0d0076;

        private layout() {
        }
    }

    public static final class string {

        public static int androidx_startup = 0x7f12001c;

        public static int status_bar_notification_info_overflow = 0x7f12012e;

        private string() {
        }
    }

    public static final class style {

        public static int TextAppearance_Compat_Notification = 0x7f1301da;

        public static int TextAppearance_Compat_Notification_Info = 0x7f1301db;

        public static int TextAppearance_Compat_Notification_Line2 = 0x7f1301dd;

        public static int TextAppearance_Compat_Notification_Time = 0x7f1301e0;

        public static int TextAppearance_Compat_Notification_Title = 0x7f1301e2;

        public static int Widget_Compat_NotificationActionContainer = 0x7f130363;

        public static int Widget_Compat_NotificationActionText = 0x7f130364;

        private style() {
        }
    }

    public static final class styleable {

        public static int[] Capability;

        public static int Capability_queryPatterns;

        public static int Capability_shortcutMatchRequired = 0x00000001;

        public static int[] ColorStateListItem;

        public static int ColorStateListItem_alpha = 0x00000003;

        public static int ColorStateListItem_android_alpha = 0x00000001;

        public static int ColorStateListItem_android_color;

        public static int ColorStateListItem_android_lStar = 0x00000002;

        public static int ColorStateListItem_lStar = 0x00000004;

        public static int[] FontFamily;

        public static int[] FontFamilyFont;

        public static int FontFamilyFont_android_font;

        public static int FontFamilyFont_android_fontStyle = 0x00000002;

        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;

        public static int FontFamilyFont_android_fontWeight = 0x00000001;

        public static int FontFamilyFont_android_ttcIndex = 0x00000003;

        public static int FontFamilyFont_font = 0x00000005;

        public static int FontFamilyFont_fontStyle = 0x00000006;

        public static int FontFamilyFont_fontVariationSettings = 0x00000007;

        public static int FontFamilyFont_fontWeight = 0x00000008;

        public static int FontFamilyFont_ttcIndex = 0x00000009;

        public static int FontFamily_fontProviderAuthority;

        public static int FontFamily_fontProviderCerts = 0x00000001;

        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;

        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;

        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;

        public static int FontFamily_fontProviderPackage = 0x00000005;

        public static int FontFamily_fontProviderQuery = 0x00000006;

        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;

        public static int[] GradientColor;

        public static int[] GradientColorItem;

        public static int GradientColorItem_android_color;

        public static int GradientColorItem_android_offset = 0x00000001;

        public static int GradientColor_android_centerColor = 0x00000007;

        public static int GradientColor_android_centerX = 0x00000003;

        public static int GradientColor_android_centerY = 0x00000004;

        public static int GradientColor_android_endColor = 0x00000001;

        public static int GradientColor_android_endX = 0x0000000a;

        public static int GradientColor_android_endY = 0x0000000b;

        public static int GradientColor_android_gradientRadius = 0x00000005;

        public static int GradientColor_android_startColor = 0x00000000;

        public static int GradientColor_android_startX = 0x00000008;

        public static int GradientColor_android_startY = 0x00000009;

        public static int GradientColor_android_tileMode = 0x00000006;

        public static int GradientColor_android_type = 0x00000002;

        static {
            int[] attrs = {2130969477, 2130969541};
            Capability = attrs;
            Capability_queryPatterns = 0;
            ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969184};
            ColorStateListItem_android_color = 0;
            FontFamily = new int[]{2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089};
            attrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969080, 2130969090, 2130969091, 2130969092, 2130969783};
            FontFamilyFont = attrs;
            attrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColor = attrs;
            attrs = new int[]{16843173, 16844052};
            GradientColorItem = attrs;
        }

        private styleable() {
        }
    }

}
