/*
 * Groups integer resource identifiers by kind, each kind in its own nested holder class of static
 * final int constants, so other code can name them instead of writing the numbers. The styleable
 * class ties the kinds together. Each of its int arrays lists attribute identifiers, several of
 * them copies of fields in attr, and each index constant after an array gives the position of one
 * identifier in it. The int fields are compile-time constants, so Java copies them into the code
 * that reads them, and that code sees a change only after it is compiled again. The arrays are not
 * constants and are read through their fields.
 */
package app.res9;

/**
 * Only holds the nested classes. No class here declares a method, so callers just read fields such
 * as AppResources.attr.alpha.
 */
public final class AppResources {

    /**
     * The attribute identifiers are not a dense range. For example, fontWeight at 2130969242 is
     * followed by lStar at 2130969375, so fields must be looked up by name, not by stepping from
     * one value to the next.
     */
    public static final class attr {

        /**
         * alpha (2130968634) and lStar (2130969375) reappear as entries 3 and 4 of
         * styleable.ColorStateListItem as literal copies, so a change here has to be repeated
         * there.
         */
        public static final int alpha = 2130968634;
        /**
         * font (2130969231), fontStyle, fontVariationSettings and fontWeight (2130969240 to
         * 2130969242), and ttcIndex (2130970127) are repeated as entries 5 to 9 of
         * styleable.FontFamilyFont.
         */
        public static final int font = 2130969231;
        /**
         * fontProviderAuthority through fontProviderSystemFontFamily run from 2130969233 to
         * 2130969239 with no gap. styleable.FontFamily lists those seven numbers in the same order
         * at indexes 0 to 6.
         */
        public static final int fontProviderAuthority = 2130969233;
        public static final int fontProviderCerts = 2130969234;
        public static final int fontProviderFetchStrategy = 2130969235;
        public static final int fontProviderFetchTimeout = 2130969236;
        public static final int fontProviderPackage = 2130969237;
        public static final int fontProviderQuery = 2130969238;
        public static final int fontProviderSystemFontFamily = 2130969239;
        public static final int fontStyle = 2130969240;
        public static final int fontVariationSettings = 2130969241;
        public static final int fontWeight = 2130969242;
        public static final int lStar = 2130969375;
        /**
         * maydayAppearance has no entry in styleable.Mayday, which holds only maydayLayout
         * (2130969782) and maydayVariant (2130969850).
         */
        public static final int maydayAppearance = 2130969691;
        public static final int maydayLayout = 2130969782;
        public static final int maydayVariant = 2130969850;
        public static final int ttcIndex = 2130970127;
    }

    public static final class color {

        public static final int androidx_core_ripple_material_light = 2131099675;
        public static final int androidx_core_secondary_text_default_material_light = 2131099676;
        public static final int notification_action_color_filter = 2131100502;
        public static final int notification_icon_bg_color = 2131100503;
    }

    /**
     * The compat group runs from 2131165331 to 2131165337 and the notification group from
     * 2131166120 to 2131166134, each without gaps.
     */
    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165331;
        public static final int compat_button_inset_vertical_material = 2131165332;
        public static final int compat_button_padding_horizontal_material = 2131165333;
        public static final int compat_button_padding_vertical_material = 2131165334;
        public static final int compat_control_corner_material = 2131165335;
        public static final int compat_notification_large_icon_max_height = 2131165336;
        public static final int compat_notification_large_icon_max_width = 2131165337;
        public static final int notification_action_icon_size = 2131166120;
        public static final int notification_action_text_size = 2131166121;
        public static final int notification_big_circle_margin = 2131166122;
        public static final int notification_content_margin_start = 2131166123;
        public static final int notification_large_icon_height = 2131166124;
        public static final int notification_large_icon_width = 2131166125;
        public static final int notification_main_column_padding_top = 2131166126;
        public static final int notification_media_narrow_margin = 2131166127;
        public static final int notification_right_icon_size = 2131166128;
        public static final int notification_right_side_padding_top = 2131166129;
        public static final int notification_small_icon_background_padding = 2131166130;
        public static final int notification_small_icon_size_as_large = 2131166131;
        public static final int notification_subtext_size = 2131166132;
        public static final int notification_top_pad = 2131166133;
        public static final int notification_top_pad_large_text = 2131166134;
    }

    /**
     * Drawable values skip 2131231591 between notification_action_background and notification_bg,
     * so this range is not dense either.
     */
    public static final class drawable {

        public static final int notification_action_background = 2131231590;
        public static final int notification_bg = 2131231592;
        public static final int notification_bg_low = 2131231593;
        public static final int notification_bg_low_normal = 2131231594;
        public static final int notification_bg_low_pressed = 2131231595;
        public static final int notification_bg_normal = 2131231596;
        public static final int notification_bg_normal_pressed = 2131231597;
        public static final int notification_icon_background = 2131231598;
        public static final int notification_template_icon_bg = 2131231599;
        public static final int notification_template_icon_low_bg = 2131231600;
        public static final int notification_tile_bg = 2131231601;
        public static final int notify_panel_notification_icon_bg = 2131231602;
    }

    /**
     * Values rise in the string order of the names, not by the numeric suffix.
     * accessibility_custom_action_0 is 2131427390, _1 is 2131427391 and _10 is 2131427392, while
     * _2 only comes at 2131427402, after _19. A custom action number therefore cannot be turned
     * into an id by adding it to a base.
     */
    public static final class id {

        public static final int accessibility_action_clickable_span = 2131427389;
        public static final int accessibility_custom_action_0 = 2131427390;
        public static final int accessibility_custom_action_1 = 2131427391;
        public static final int accessibility_custom_action_10 = 2131427392;
        public static final int accessibility_custom_action_11 = 2131427393;
        public static final int accessibility_custom_action_12 = 2131427394;
        public static final int accessibility_custom_action_13 = 2131427395;
        public static final int accessibility_custom_action_14 = 2131427396;
        public static final int accessibility_custom_action_15 = 2131427397;
        public static final int accessibility_custom_action_16 = 2131427398;
        public static final int accessibility_custom_action_17 = 2131427399;
        public static final int accessibility_custom_action_18 = 2131427400;
        public static final int accessibility_custom_action_19 = 2131427401;
        public static final int accessibility_custom_action_2 = 2131427402;
        public static final int accessibility_custom_action_20 = 2131427403;
        public static final int accessibility_custom_action_21 = 2131427404;
        public static final int accessibility_custom_action_22 = 2131427405;
        public static final int accessibility_custom_action_23 = 2131427406;
        public static final int accessibility_custom_action_24 = 2131427407;
        public static final int accessibility_custom_action_25 = 2131427408;
        public static final int accessibility_custom_action_26 = 2131427409;
        public static final int accessibility_custom_action_27 = 2131427410;
        public static final int accessibility_custom_action_28 = 2131427411;
        public static final int accessibility_custom_action_29 = 2131427412;
        public static final int accessibility_custom_action_3 = 2131427413;
        public static final int accessibility_custom_action_30 = 2131427414;
        public static final int accessibility_custom_action_31 = 2131427415;
        public static final int accessibility_custom_action_4 = 2131427416;
        public static final int accessibility_custom_action_5 = 2131427417;
        public static final int accessibility_custom_action_6 = 2131427418;
        public static final int accessibility_custom_action_7 = 2131427419;
        public static final int accessibility_custom_action_8 = 2131427420;
        public static final int accessibility_custom_action_9 = 2131427421;
        public static final int action_container = 2131427435;
        public static final int action_divider = 2131427437;
        public static final int action_image = 2131427439;
        public static final int action_text = 2131427447;
        public static final int actions = 2131427449;
        public static final int async = 2131427559;
        public static final int blocking = 2131427675;
        public static final int chronometer = 2131427843;
        public static final int dialog_button = 2131428074;
        public static final int forever = 2131428411;
        public static final int icon = 2131428572;
        public static final int icon_group = 2131428582;
        public static final int info = 2131428689;
        public static final int italic = 2131428760;
        public static final int line1 = 2131428838;
        public static final int line3 = 2131428839;
        public static final int normal = 2131429195;
        public static final int notification_background = 2131429203;
        public static final int notification_main_column = 2131429204;
        public static final int notification_main_column_container = 2131429205;
        public static final int right_icon = 2131429771;
        public static final int right_side = 2131429772;
        public static final int tag_accessibility_actions = 2131430196;
        public static final int tag_accessibility_clickable_spans = 2131430197;
        public static final int tag_accessibility_heading = 2131430198;
        public static final int tag_accessibility_pane_title = 2131430199;
        public static final int tag_on_apply_window_listener = 2131430200;
        public static final int tag_on_receive_content_listener = 2131430201;
        public static final int tag_on_receive_content_mime_types = 2131430202;
        public static final int tag_screen_reader_focusable = 2131430203;
        public static final int tag_state_description = 2131430204;
        public static final int tag_transition_group = 2131430205;
        public static final int tag_unhandled_key_event_manager = 2131430206;
        public static final int tag_unhandled_key_listeners = 2131430207;
        public static final int tag_window_insets_animation_callback = 2131430208;
        public static final int text = 2131430217;
        public static final int text2 = 2131430218;
        public static final int time = 2131430263;
        public static final int title = 2131430274;
    }

    public static final class integer {

        public static final int status_bar_notification_info_maxnum = 2131492949;
    }

    /**
     * custom_dialog stands apart at 2131624094. The notification layouts sit between 2131624578
     * and 2131624594 with unnamed gaps, for example 2131624580 to 2131624587.
     */
    public static final class layout {

        public static final int custom_dialog = 2131624094;
        public static final int notification_action = 2131624578;
        public static final int notification_action_tombstone = 2131624579;
        public static final int notification_template_custom_big = 2131624588;
        public static final int notification_template_icon_group = 2131624589;
        public static final int notification_template_part_chronometer = 2131624593;
        public static final int notification_template_part_time = 2131624594;
    }

    public static final class string {

        public static final int status_bar_notification_info_overflow = 2132021336;
    }

    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2132083267;
        public static final int TextAppearance_Compat_Notification_Info = 2132083268;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083270;
        public static final int TextAppearance_Compat_Notification_Time = 2132083273;
        public static final int TextAppearance_Compat_Notification_Title = 2132083275;
        public static final int Widget_Compat_NotificationActionContainer = 2132083872;
        public static final int Widget_Compat_NotificationActionText = 2132083873;
    }

    /**
     * For an array X, each field X_name holds the position of one identifier inside X, so
     * X[X_name] gives that identifier. For example, Mayday[Mayday_maydayVariant] is Mayday[1],
     * which is 2130969850, the same number as attr.maydayVariant. Every array here is in ascending
     * numeric order and its index constants count 0, 1, 2 along that order. Inserting an
     * identifier therefore shifts the index of every later entry.
     */
    public static final class styleable {

        public static final int[] Mayday = {2130969782, 2130969850};
        public static final int Mayday_maydayLayout = 0;
        public static final int Mayday_maydayVariant = 1;
        /**
         * The first three entries have no matching field in attr; the last two are attr.alpha and
         * attr.lStar. That is why ColorStateListItem_alpha is 3 while
         * ColorStateListItem_android_alpha is 1.
         */
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968634, 2130969375};
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_lStar = 4;
        public static final int[] FontFamily = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
                2130969238, 2130969239};
        /**
         * Indexes follow the array, so FontFamily[FontFamily_fontProviderQuery] is FontFamily[5],
         * which is 2130969238, the same as attr.fontProviderQuery.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        /**
         * The android_ indexes follow numeric order, not the order of the unprefixed names.
         * android_fontWeight is 1 and android_fontStyle is 2, but fontStyle is 6 and fontWeight is
         * 8. Adding 5 to android_fontWeight gives 6, which is fontStyle, so the two groups cannot
         * be matched by a fixed offset.
         */
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231,
                2130969240, 2130969241, 2130969242, 2130970127};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * None of the twelve entries has a field in attr. Their indexes again follow the values,
         * so android_centerColor at 16843275 gets index 7, after tileMode at 6, rather than
         * sitting beside startColor and endColor.
         */
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_type = 2;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        /**
         * The first entry, 16843173, is the same number as ColorStateListItem[0], and both arrays
         * give it index 0 under the name android_color.
         */
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
    }
}
