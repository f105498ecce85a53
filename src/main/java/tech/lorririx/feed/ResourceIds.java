/*
 * Maps names to fixed int ids, grouped into four static nested classes: DrawableIds, LayoutIds,
 * StringIds and ViewIds. There is no behaviour and no mutable state, and callers read the static
 * final fields by qualified name, such as ResourceIds.StringIds.retry. Most fields are set inline
 * from hex literals, which makes them compile-time constants. The other 35 are blank finals
 * assigned in a static initializer at the end of their own nested class, so they are read at
 * runtime once that class has initialised. Within each nested class every value shares one upper
 * 16-bit prefix, and the values rise down the listing.
 */
package tech.lorririx.feed;

/**
 * Only a namespace for the four nested holders. Each holder has its own upper 16-bit prefix:
 * 0x7f08 for DrawableIds, 0x7f0b for LayoutIds, 0x7f10 for StringIds and 0x7f09 for ViewIds.
 * Because the prefixes differ and the values inside each holder rise strictly, no int value
 * appears twice anywhere in the file. A value's upper half, for example 0x7f100043 >>> 16 ==
 * 0x7f10, therefore tells which holder it came from.
 */
public final class ResourceIds {

    /**
     * Holds 279 constants in two unbroken runs. The first runs from 0x7f080007 to 0x7f0800b2,
     * which is 172 values. The second runs from 0x7f0801ab to 0x7f080215, which is 107 values.
     * Every value is positive: the largest here, 0x7f080215, is 2131231253 in decimal, which is
     * well under Integer.MAX_VALUE. Two fields in this class are blank finals set in the static
     * block at its end; every other field is a compile-time constant.
     */
    public static final class DrawableIds {
        /**
         * The abc_ run takes 83 consecutive values, from 0x7f080007 to 0x7f080059, in the order
         * listed. Its lowest value is 0x7f080007, which is 2131230727 in decimal, so the first run
         * does not start at a low half of zero. Code should not assume that the first id of a
         * holder ends in 0000.
         */
        public final static int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
        public final static int abc_action_bar_item_background_material = 0x7f080008;
        public final static int abc_btn_borderless_material = 0x7f080009;
        public final static int abc_btn_check_material = 0x7f08000a;
        /**
         * The paired _000 and _015 names sit on adjacent values, 0x7f08000b and 0x7f08000c.
         * Adjacency is only a product of listing order. If code steps from one id to the next with
         * +1, it ties itself to that order, and any entry placed between them would silently shift
         * the result.
         */
        public final static int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
        public final static int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
        public final static int abc_btn_colored_material = 0x7f08000d;
        public final static int abc_btn_default_mtrl_shape = 0x7f08000e;
        public final static int abc_btn_radio_material = 0x7f08000f;
        /**
         * The same adjacency holds for the radio pair, 0x7f080010 and 0x7f080011. Reference each
         * field by name rather than computing it as an offset from its partner.
         */
        public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
        public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
        /**
         * The two switch entries end in 00001 and 00012. Those suffixes are part of the names
         * only; the ids are 0x7f080012 and 0x7f080013 and differ by exactly one. Nothing in the
         * value reflects the number in the name.
         */
        public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
        public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
        public final static int abc_cab_background_internal_bg = 0x7f080014;
        public final static int abc_cab_background_top_material = 0x7f080015;
        public final static int abc_cab_background_top_mtrl_alpha = 0x7f080016;
        public final static int abc_control_background_material = 0x7f080017;
        public final static int abc_dialog_material_background = 0x7f080018;
        public final static int abc_edit_text_material = 0x7f080019;
        /**
         * These ic_ entries inside the abc_ run are distinct from the later plain ic_ run, which
         * starts at 0x7f0801b7. Sharing the ic fragment does not put them in the same numeric
         * range.
         */
        public final static int abc_ic_ab_back_material = 0x7f08001a;
        public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
        public final static int abc_ic_clear_material = 0x7f08001c;
        public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
        public final static int abc_ic_go_search_api_material = 0x7f08001e;
        public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
        public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
        public final static int abc_ic_menu_overflow_material = 0x7f080021;
        public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
        public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
        public final static int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
        public final static int abc_ic_search_api_material = 0x7f080025;
        /**
         * The three star sizes take 0x7f080026, 0x7f080027 and 0x7f080028, and the half-star sizes
         * follow at 0x7f080029 to 0x7f08002b. If code picks a size by index, it needs its own
         * lookup table; adding the index to the first id would break as soon as the run changes.
         */
        public final static int abc_ic_star_black_16dp = 0x7f080026;
        public final static int abc_ic_star_black_36dp = 0x7f080027;
        public final static int abc_ic_star_black_48dp = 0x7f080028;
        public final static int abc_ic_star_half_black_16dp = 0x7f080029;
        public final static int abc_ic_star_half_black_36dp = 0x7f08002a;
        public final static int abc_ic_star_half_black_48dp = 0x7f08002b;
        public final static int abc_ic_voice_search_api_material = 0x7f08002c;
        /**
         * The dark and light variants here, and in the list_selector entries below, are listed
         * with dark first. Each light id is one above its dark partner, for example 0x7f08002d and
         * 0x7f08002e. This holds only because the names sort that way. It is no contract.
         */
        public final static int abc_item_background_holo_dark = 0x7f08002d;
        public final static int abc_item_background_holo_light = 0x7f08002e;
        public final static int abc_list_divider_mtrl_alpha = 0x7f08002f;
        public final static int abc_list_focused_holo = 0x7f080030;
        public final static int abc_list_longpressed_holo = 0x7f080031;
        public final static int abc_list_pressed_holo_dark = 0x7f080032;
        public final static int abc_list_pressed_holo_light = 0x7f080033;
        /**
         * These two names are among the longest in the class and differ only in their final word.
         * Swapping them by mistake compiles without error, because both are plain ints: 0x7f080034
         * versus 0x7f080035.
         */
        public final static int abc_list_selector_background_transition_holo_dark = 0x7f080034;
        public final static int abc_list_selector_background_transition_holo_light = 0x7f080035;
        public final static int abc_list_selector_disabled_holo_dark = 0x7f080036;
        public final static int abc_list_selector_disabled_holo_light = 0x7f080037;
        public final static int abc_list_selector_holo_dark = 0x7f080038;
        public final static int abc_list_selector_holo_light = 0x7f080039;
        /**
         * The mult suffix on this entry and the next is part of the name only. Both are ordinary
         * int constants, 0x7f08003a and 0x7f08003b, with no special treatment in this file.
         */
        public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
        public final static int abc_popup_background_mtrl_mult = 0x7f08003b;
        public final static int abc_ratingbar_indicator_material = 0x7f08003c;
        public final static int abc_ratingbar_material = 0x7f08003d;
        public final static int abc_ratingbar_small_material = 0x7f08003e;
        /**
         * The scrubber entries run from 0x7f08003f to 0x7f080043. The two control frames, _000 and
         * _005, are adjacent at 0x7f080040 and 0x7f080041 despite the gap in their numeric
         * suffixes.
         */
        public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
        public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
        public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
        public final static int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
        public final static int abc_scrubber_track_mtrl_alpha = 0x7f080043;
        /**
         * The seekbar thumb, tick mark and track ids are consecutive at 0x7f080044 to 0x7f080046.
         * A later pair of seekbar_ entries near the end of the class, at 0x7f080200 and
         * 0x7f080201, is unrelated numerically.
         */
        public final static int abc_seekbar_thumb_material = 0x7f080044;
        public final static int abc_seekbar_tick_mark_material = 0x7f080045;
        public final static int abc_seekbar_track_material = 0x7f080046;
        public final static int abc_spinner_mtrl_am_alpha = 0x7f080047;
        public final static int abc_spinner_textfield_background_material = 0x7f080048;
        public final static int abc_switch_thumb_material = 0x7f080049;
        public final static int abc_switch_track_mtrl_alpha = 0x7f08004a;
        public final static int abc_tab_indicator_material = 0x7f08004b;
        public final static int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
        public final static int abc_text_cursor_material = 0x7f08004d;
        /**
         * The six text-select-handle ids cover left, middle and right, each in dark then light,
         * from 0x7f08004e to 0x7f080053. Choosing one by side and theme should go through named
         * fields. For example, middle light is 0x7f080051, not any offset that code should derive.
         */
        public final static int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
        public final static int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
        public final static int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
        public final static int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
        public final static int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
        public final static int abc_text_select_handle_right_mtrl_light = 0x7f080053;
        /**
         * The textfield entries take 0x7f080054 to 0x7f080058. Since the names are close, a slip
         * between the activated and default variants is not caught by the compiler.
         */
        public final static int abc_textfield_activated_mtrl_alpha = 0x7f080054;
        public final static int abc_textfield_default_mtrl_alpha = 0x7f080055;
        public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
        public final static int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
        public final static int abc_textfield_search_material = 0x7f080058;
        /**
         * This is the last entry of the abc_ run, at 0x7f080059. The next field, add_image,
         * continues directly at 0x7f08005a, so there is no gap between the two name groups.
         */
        public final static int abc_vector_test = 0x7f080059;
        /**
         * The plain, disabled and selector forms sit at 0x7f08005a, 0x7f08005b and 0x7f08005c.
         * They are three independent ints, and nothing here links the selector id to the other
         * two.
         */
        public final static int add_image = 0x7f08005a;
        public final static int add_image_disabled = 0x7f08005b;
        public final static int add_image_selector = 0x7f08005c;
        /**
         * The five attachment_ ids, default, excel, pdf, ppt and word, run from 0x7f08005d to
         * 0x7f080061. A similar set of ic_ file-type ids exists later, from ic_excel to ic_word,
         * with unrelated values, so a mapping from file type to icon must name which set it uses.
         */
        public final static int attachment_default = 0x7f08005d;
        public final static int attachment_excel = 0x7f08005e;
        public final static int attachment_pdf = 0x7f08005f;
        public final static int attachment_ppt = 0x7f080060;
        public final static int attachment_word = 0x7f080061;
        /**
         * The hide and show variants are adjacent, at 0x7f080062 and 0x7f080063, with hide listed
         * first because of name order.
         */
        public final static int avd_hide_password = 0x7f080062;
        public final static int avd_show_password = 0x7f080063;
        public final static int buy_credit_background_selector = 0x7f080064;
        public final static int category_borders = 0x7f080065;
        /**
         * The four checkout_circle_ states, active, default, disabled and success, take 0x7f080066
         * to 0x7f080069. Mapping a state to its id needs an explicit table; the states are in
         * alphabetical order, not in any flow order.
         */
        public final static int checkout_circle_active = 0x7f080066;
        public final static int checkout_circle_default = 0x7f080067;
        public final static int checkout_circle_disabled = 0x7f080068;
        public final static int checkout_circle_success = 0x7f080069;
        /**
         * The closed and open entries are adjacent at 0x7f08006a and 0x7f08006b. Separate
         * enrollment_period_ indicators for closed and open appear later at 0x7f0800b1 and
         * 0x7f0800b2, so two distinct pairs carry similar meanings in their names.
         */
        public final static int circle_closed = 0x7f08006a;
        public final static int circle_open = 0x7f08006b;

        /**
         * This prefixed group spans 41 consecutive values, from 0x7f08006c to 0x7f080094. Several
         * of its names also exist in StringIds with different values, so an unqualified reference
         * is ambiguous to a reader, though not to the compiler.
         */
        public final static int com_mixpanel_android_arrowleft = 0x7f08006c;
        public final static int com_mixpanel_android_arrowleft_faded = 0x7f08006d;
        public final static int com_mixpanel_android_arrowleft_insets = 0x7f08006e;
        public final static int com_mixpanel_android_arrowleft_states = 0x7f08006f;
        public final static int com_mixpanel_android_arrowright = 0x7f080070;
        public final static int com_mixpanel_android_arrowright_faded = 0x7f080071;
        public final static int com_mixpanel_android_arrowright_insets = 0x7f080072;
        public final static int com_mixpanel_android_arrowright_states = 0x7f080073;
        public final static int com_mixpanel_android_checkmark = 0x7f080074;
        public final static int com_mixpanel_android_checkmark_states = 0x7f080075;
        public final static int com_mixpanel_android_choice_first_states = 0x7f080076;
        public final static int com_mixpanel_android_choice_last_states = 0x7f080077;
        public final static int com_mixpanel_android_choice_middle_states = 0x7f080078;
        /**
         * This close entry shares its simple name with a field in StringIds. Here it is
         * 0x7f080079; the StringIds one is 0x7f10008d. Passing one where the other is expected
         * still compiles, because both are int.
         */
        public final static int com_mixpanel_android_close = 0x7f080079;
        public final static int com_mixpanel_android_close_new = 0x7f08007a;
        public final static int com_mixpanel_android_ic_bell = 0x7f08007b;
        public final static int com_mixpanel_android_ic_clipboard_checkmark = 0x7f08007c;
        public final static int com_mixpanel_android_ic_coin = 0x7f08007d;
        public final static int com_mixpanel_android_ic_flag = 0x7f08007e;
        public final static int com_mixpanel_android_ic_gear = 0x7f08007f;
        public final static int com_mixpanel_android_ic_inbox = 0x7f080080;
        public final static int com_mixpanel_android_ic_megaphone = 0x7f080081;
        public final static int com_mixpanel_android_ic_phone = 0x7f080082;
        public final static int com_mixpanel_android_ic_rocket = 0x7f080083;
        public final static int com_mixpanel_android_ic_sale_tag = 0x7f080084;
        public final static int com_mixpanel_android_ic_sync = 0x7f080085;
        public final static int com_mixpanel_android_ic_trophy = 0x7f080086;
        public final static int com_mixpanel_android_ic_vip = 0x7f080087;
        public final static int com_mixpanel_android_ic_warning = 0x7f080088;
        /**
         * The logo name in this group is also reused in StringIds: 0x7f080089 here versus
         * 0x7f100090 there. The upper halves, 0x7f08 and 0x7f10, are the only quick way to tell
         * the two apart at runtime.
         */
        public final static int com_mixpanel_android_logo = 0x7f080089;
        public final static int com_mixpanel_android_mini_inapp_rounded = 0x7f08008a;
        public final static int com_mixpanel_android_nocolor_list = 0x7f08008b;
        public final static int com_mixpanel_android_rounded_bottom = 0x7f08008c;
        public final static int com_mixpanel_android_rounded_bottom_selected = 0x7f08008d;
        public final static int com_mixpanel_android_rounded_top = 0x7f08008e;
        public final static int com_mixpanel_android_rounded_top_selected = 0x7f08008f;
        public final static int com_mixpanel_android_square = 0x7f080090;
        public final static int com_mixpanel_android_square_dropshadow = 0x7f080091;
        public final static int com_mixpanel_android_square_nodropshadow = 0x7f080092;
        public final static int com_mixpanel_android_square_selected = 0x7f080093;
        public final static int com_mixpanel_android_text_answer_border = 0x7f080094;

        /**
         * The common_ run holds 19 consecutive values, from 0x7f080095 to 0x7f0800a7. Its sign-in
         * entries come in icon and text forms, each with dark, light and disabled variants plus
         * focused, normal and normal_background sub-variants.
         */
        public final static int common_full_open_on_phone = 0x7f080095;
        /**
         * Each variant group repeats the same suffix pattern. Because of that, the icon dark
         * normal id 0x7f080098 and the text dark normal id 0x7f0800a1 sit nine apart. The distance
         * comes from how many names sort between them.
         */
        public final static int common_google_signin_btn_icon_dark = 0x7f080096;
        public final static int common_google_signin_btn_icon_dark_focused = 0x7f080097;
        public final static int common_google_signin_btn_icon_dark_normal = 0x7f080098;
        public final static int common_google_signin_btn_icon_dark_normal_background = 0x7f080099;
        public final static int common_google_signin_btn_icon_disabled = 0x7f08009a;
        public final static int common_google_signin_btn_icon_light = 0x7f08009b;
        public final static int common_google_signin_btn_icon_light_focused = 0x7f08009c;
        public final static int common_google_signin_btn_icon_light_normal = 0x7f08009d;
        public final static int common_google_signin_btn_icon_light_normal_background = 0x7f08009e;
        public final static int common_google_signin_btn_text_dark = 0x7f08009f;
        public final static int common_google_signin_btn_text_dark_focused = 0x7f0800a0;
        public final static int common_google_signin_btn_text_dark_normal = 0x7f0800a1;
        public final static int common_google_signin_btn_text_dark_normal_background = 0x7f0800a2;
        public final static int common_google_signin_btn_text_disabled = 0x7f0800a3;
        public final static int common_google_signin_btn_text_light = 0x7f0800a4;
        public final static int common_google_signin_btn_text_light_focused = 0x7f0800a5;
        public final static int common_google_signin_btn_text_light_normal = 0x7f0800a6;
        public final static int common_google_signin_btn_text_light_normal_background = 0x7f0800a7;

        /**
         * The design_ run takes 0x7f0800a8 to 0x7f0800ad. One name from a different holder,
         * design_menu_item_action_area, also exists in both LayoutIds and ViewIds. None of these
         * drawable names coincide with it.
         */
        public final static int design_bottom_navigation_item_background = 0x7f0800a8;
        public final static int design_fab_background = 0x7f0800a9;
        public final static int design_ic_visibility = 0x7f0800aa;
        public final static int design_ic_visibility_off = 0x7f0800ab;
        public final static int design_password_eye = 0x7f0800ac;
        public final static int design_snackbar_background = 0x7f0800ad;
        /**
         * The default, selected and selector ids for the dot indicator are consecutive at
         * 0x7f0800ae to 0x7f0800b0, with selector last only because of alphabetical order.
         */
        public final static int dot_indicator_default = 0x7f0800ae;
        public final static int dot_indicator_selected = 0x7f0800af;
        public final static int dot_selector = 0x7f0800b0;
        /**
         * This is the final entry of the first unbroken run, at 0x7f0800b2, together with the
         * field after it.
         */
        public final static int enrollment_period_closed_indicator = 0x7f0800b1;
        public final static int enrollment_period_open_indicator = 0x7f0800b2;
        /**
         * Values jump here from 0x7f0800b2 to 0x7f0801ab, a step of 249, which starts the second
         * unbroken run. Code that assumes consecutive fields have consecutive values, or that
         * scans a numeric range to list every drawable id, would be wrong across this boundary.
         */
        public final static int gallery_album_overlay = 0x7f0801ab;
        /**
         * The disabled and standard variants are adjacent, at 0x7f0801ac and 0x7f0801ad. The 18 in
         * each name is part of the name only.
         */
        public final static int googleg_disabled_color_18 = 0x7f0801ac;
        public final static int googleg_standard_color_18 = 0x7f0801ad;
        public final static int gray_borders = 0x7f0801ae;
        public final static int gray_dot = 0x7f0801af;
        /**
         * The grid_ entries continue without a gap from 0x7f0801b0 through 0x7f0801b6, even though
         * a blank line in the source separates them into two visual groups.
         */
        public final static int grid_awards_catalog = 0x7f0801b0;

        public final static int grid_badge = 0x7f0801b1;
        public final static int grid_benefits = 0x7f0801b2;
        public final static int grid_enrollment = 0x7f0801b3;
        public final static int grid_leaderboard = 0x7f0801b4;
        public final static int grid_profiles = 0x7f0801b5;
        public final static int grid_reimbursement = 0x7f0801b6;

        /**
         * The plain ic_ run starts at 0x7f0801b7 and continues, with interleaved modifiers, up to
         * 0x7f0801e4. Many of its names pair a base with a variant, such as add and
         * add_dependent_small, and each is its own constant.
         */
        public final static int ic_add = 0x7f0801b7;
        public final static int ic_add_benefit = 0x7f0801b8;
        /**
         * The regular and _small dependent ids are adjacent at 0x7f0801b9 and 0x7f0801ba.
         * Elsewhere, ic_remove_dependent at 0x7f0801dc has no _small counterpart in this class.
         */
        public final static int ic_add_dependent = 0x7f0801b9;
        public final static int ic_add_dependent_small = 0x7f0801ba;
        public final static int ic_attachment = 0x7f0801bb;
        public final static int ic_blue_check = 0x7f0801bc;
        public final static int ic_camera = 0x7f0801bd;
        public final static int ic_cart = 0x7f0801be;
        public final static int ic_check = 0x7f0801bf;
        /**
         * The modifiers read public static final here, while most neighbours read public final
         * static. Java treats both orders the same, so these four fields are ordinary compile-time
         * constants like the rest.
         */
        public static final int ic_check_white_24px = 0x7f0801c0;
        public static final int ic_chevron = 0x7f0801c1;
        public static final int ic_chevron_right_black_24px = 0x7f0801c2;
        public static final int ic_chevron_store = 0x7f0801c3;

        /**
         * The add and deduct benefit ids, 0x7f0801b8 and 0x7f0801c4, are not adjacent: other ic_
         * names sort between them.
         */
        public final static int ic_deduct_benefit = 0x7f0801c4;
        public final static int ic_deselect_all = 0x7f0801c5;
        public final static int ic_excel = 0x7f0801c6;
        /**
         * The ic_*_normal_state ids are scattered across the run: feed at 0x7f0801c7, grid at
         * 0x7f0801c9, notifications at 0x7f0801d3, profile at 0x7f0801d8 and store at 0x7f0801e0.
         * Code that cycles through these must list them by name.
         */
        public final static int ic_feed_normal_state = 0x7f0801c7;
        public final static int ic_file = 0x7f0801c8;
        public final static int ic_grid_normal_state = 0x7f0801c9;
        public final static int ic_group_4_copy = 0x7f0801ca;
        public final static int ic_image_file = 0x7f0801cb;
        public final static int ic_imageplaceholder = 0x7f0801cc;
        public final static int ic_info_black_24px = 0x7f0801cd;
        /**
         * The background and foreground entries are adjacent at 0x7f0801ce and 0x7f0801cf, with
         * background first because of name order.
         */
        public final static int ic_launcher_background = 0x7f0801ce;
        public final static int ic_launcher_foreground = 0x7f0801cf;
        public final static int ic_logo = 0x7f0801d0;
        public final static int ic_more = 0x7f0801d1;
        /**
         * The base and disabled forms sit side by side at 0x7f0801d1 and 0x7f0801d2. The same
         * base-then-disabled pattern holds for ic_reduce and ic_reduce_disable just below, at
         * 0x7f0801d9 and 0x7f0801da.
         */
        public final static int ic_more_disabled = 0x7f0801d2;
        public final static int ic_notifications_normal_state = 0x7f0801d3;
        public final static int ic_pdf = 0x7f0801d4;
        public final static int ic_play_icon = 0x7f0801d5;
        public final static int ic_ppt = 0x7f0801d6;
        public final static int ic_priority_high_black_24px = 0x7f0801d7;
        public final static int ic_profile_normal_state = 0x7f0801d8;
        /**
         * The second name of this pair ends in _disable, not _disabled. Code must use the spelling
         * as it stands when referencing it.
         */
        public final static int ic_reduce = 0x7f0801d9;
        public final static int ic_reduce_disable = 0x7f0801da;

        /**
         * This entry continues the ic_ run at 0x7f0801db, even though a blank line in the source
         * precedes it. Blank lines in these holders carry no numeric meaning.
         */
        public final static int ic_reimbursement_remove = 0x7f0801db;
        public final static int ic_remove_dependent = 0x7f0801dc;
        public final static int ic_search = 0x7f0801dd;
        public final static int ic_select_all = 0x7f0801de;
        public final static int ic_spinner_circle = 0x7f0801df;
        public final static int ic_store_normal_state = 0x7f0801e0;
        /**
         * A blank final with no initializer here. Its value, 0x7f0801e1, is assigned in the static
         * block at the end of this class. Because it is not a compile-time constant, it cannot
         * appear in a switch case label or an annotation value. Other classes read it at runtime
         * instead of inlining it.
         */
        public static final int ic_storm_logo_toolbar;
        /**
         * This value, 0x7f0801e2, follows directly on the one assigned in the static block for the
         * field above, 0x7f0801e1. The blank final therefore still fits the rising sequence of
         * this class.
         */
        public final static int ic_triangle_arrow_down = 0x7f0801e2;

        /**
         * The ic_txt and ic_word ids close the ic_ run at 0x7f0801e3 and 0x7f0801e4. Together with
         * ic_excel, ic_pdf, ic_ppt and ic_file above, they form a file-type icon set whose values
         * are not contiguous.
         */
        public final static int ic_txt = 0x7f0801e3;
        public final static int ic_word = 0x7f0801e4;
        /**
         * The image_ entries take 0x7f0801e5 to 0x7f0801e8. The last of these is the blank final
         * below.
         */
        public final static int image_gradient = 0x7f0801e5;
        public final static int image_placeholder = 0x7f0801e6;
        public final static int image_placeholder_background = 0x7f0801e7;
        /**
         * Another blank final, assigned 0x7f0801e8 in the static initializer at the end of this
         * class. It is read from the initialized class rather than inlined, so changing its value
         * takes effect without recompiling the classes that read it. The opposite holds for the
         * literal-initialized fields around it.
         */
        public static final int image_placeholder_storm;
        /**
         * This logo entry continues at 0x7f0801e9, straight after the statically assigned value
         * above. A separate ic_logo exists at 0x7f0801d0.
         */
        public final static int logo = 0x7f0801e9;
        public final static int more_quantity_selector = 0x7f0801ea;
        public final static int navigation_empty_icon = 0x7f0801eb;
        /**
         * The simple name next is also declared in StringIds, as 0x7f1001a5. This drawable is
         * 0x7f0801ec. With static imports of both holders, a bare next would be ambiguous and fail
         * to compile, so qualified references are needed.
         */
        public final static int next = 0x7f0801ec;
        /**
         * The notification_ ids occupy 0x7f0801ed to 0x7f0801f7, with
         * notify_panel_notification_icon_bg following at 0x7f0801f8. The bg, bg_low and bg_normal
         * groups each have their own pressed or normal variants, and every one of them is a
         * separate constant.
         */
        public final static int notification_action_background = 0x7f0801ed;
        public final static int notification_bg = 0x7f0801ee;
        public final static int notification_bg_low = 0x7f0801ef;
        public final static int notification_bg_low_normal = 0x7f0801f0;
        public final static int notification_bg_low_pressed = 0x7f0801f1;
        public final static int notification_bg_normal = 0x7f0801f2;
        public final static int notification_bg_normal_pressed = 0x7f0801f3;
        public final static int notification_icon_background = 0x7f0801f4;
        public final static int notification_template_icon_bg = 0x7f0801f5;
        public final static int notification_template_icon_low_bg = 0x7f0801f6;
        public final static int notification_tile_bg = 0x7f0801f7;
        public final static int notify_panel_notification_icon_bg = 0x7f0801f8;
        /**
         * The plain and pressed play icons are adjacent at 0x7f0801f9 and 0x7f0801fa. They are
         * separate from ic_play_icon at 0x7f0801d5.
         */
        public final static int play_icon = 0x7f0801f9;
        public final static int play_icon_pressed = 0x7f0801fa;
        public final static int progress_spinner = 0x7f0801fb;
        /**
         * The rectangle text view and its disabled form are adjacent at 0x7f0801fc and 0x7f0801fd.
         * Here the disabled form uses the full _disabled spelling.
         */
        public final static int rectangle_text_view = 0x7f0801fc;
        public final static int rectangle_text_view_disabled = 0x7f0801fd;
        public final static int reduce_quantity_selector = 0x7f0801fe;
        /**
         * The simple name search also exists in ViewIds, as 0x7f0901d2. The two are distinct ints
         * with different upper halves, so they can be told apart at runtime by the prefix, but
         * nothing stops the wrong one from being passed.
         */
        public final static int search = 0x7f0801ff;
        public final static int seekbar_progress_flex = 0x7f080200;
        public final static int seekbar_thumb_flex = 0x7f080201;
        /**
         * The selector_ run spans 0x7f080202 to 0x7f08020e, which is 13 consecutive values in name
         * order. Button background and button text variants are interleaved by that ordering, not
         * grouped by purpose.
         */
        public final static int selector_action_menu_text = 0x7f080202;
        public final static int selector_bg_white_clickable = 0x7f080203;
        public final static int selector_button_bg_blue_green = 0x7f080204;
        public final static int selector_button_bg_dark_gray = 0x7f080205;
        public final static int selector_button_bg_gray = 0x7f080206;
        public final static int selector_button_play_video = 0x7f080207;
        public final static int selector_button_text_gray = 0x7f080208;
        public final static int selector_button_text_white = 0x7f080209;
        public final static int selector_edittext_bg_blue_green = 0x7f08020a;
        public final static int selector_gray_view_more = 0x7f08020b;
        public final static int selector_nav_buttons = 0x7f08020c;
        public final static int selector_text_read_more = 0x7f08020d;
        public final static int selector_textview_clickable = 0x7f08020e;
        /**
         * This shape sits at 0x7f08020f, between the selector_ run and the splash entry, purely
         * through alphabetical placement.
         */
        public final static int shape_rounded_rectangle = 0x7f08020f;
        public final static int splash = 0x7f080210;
        public final static int store_home_image = 0x7f080211;
        /**
         * The gray and white tab ids are adjacent at 0x7f080212 and 0x7f080213.
         */
        public final static int tab_gray = 0x7f080212;
        public final static int tab_white = 0x7f080213;
        public final static int tooltip_frame_dark = 0x7f080214;
        /**
         * This is the highest value in DrawableIds, 0x7f080215, which ends the second unbroken run
         * that began at 0x7f0801ab.
         */
        public final static int tooltip_frame_light = 0x7f080215;

        static {
            // A static block runs once, when DrawableIds is first initialised, and assigns the two
            // blank finals declared above. Java requires each blank static final to be assigned
            // exactly once here. Deleting a line is a compile error, and so is duplicating one.
            // Readers outside the class always see the assigned value, because any access triggers
            // class initialization first.
            ic_storm_logo_toolbar = 0x7f0801e1;
            // This value slots between image_placeholder_background, 0x7f0801e7, and logo,
            // 0x7f0801e9, which keeps the ordering of the class unbroken.
            image_placeholder_storm = 0x7f0801e8;
        }
    }

    /**
     * Values from 0x7f0b0000 up to 0x7f0b00ed, all sharing the upper half 0x7f0b. Unlike
     * DrawableIds, this range is not contiguous: it jumps in many places, for example from
     * 0x7f0b001a to 0x7f0b0023. Seven fields are blank finals set in the static block at the end
     * of the class.
     */
    public static final class LayoutIds {
        /**
         * The abc_ layout run holds 27 consecutive values, from 0x7f0b0000 to 0x7f0b001a. This
         * holder does start at a low half of zero, unlike DrawableIds, whose first value was
         * 0x7f080007.
         */
        public final static int abc_action_bar_title_item = 0x7f0b0000;
        public final static int abc_action_bar_up_container = 0x7f0b0001;
        public final static int abc_action_bar_view_list_nav_layout = 0x7f0b0002;
        public final static int abc_action_menu_item_layout = 0x7f0b0003;
        public final static int abc_action_menu_layout = 0x7f0b0004;
        public final static int abc_action_mode_bar = 0x7f0b0005;
        public final static int abc_action_mode_close_item_material = 0x7f0b0006;
        public final static int abc_activity_chooser_view = 0x7f0b0007;
        public final static int abc_activity_chooser_view_list_item = 0x7f0b0008;
        public final static int abc_alert_dialog_button_bar_material = 0x7f0b0009;
        public final static int abc_alert_dialog_material = 0x7f0b000a;
        public final static int abc_alert_dialog_title_material = 0x7f0b000b;
        public final static int abc_dialog_title_material = 0x7f0b000c;
        public final static int abc_expanded_menu_layout = 0x7f0b000d;
        /**
         * The four list_menu_item entries, checkbox, icon, layout and radio, are consecutive at
         * 0x7f0b000e to 0x7f0b0011. Picking one by item kind should still go through a named
         * mapping.
         */
        public final static int abc_list_menu_item_checkbox = 0x7f0b000e;
        public final static int abc_list_menu_item_icon = 0x7f0b000f;
        public final static int abc_list_menu_item_layout = 0x7f0b0010;
        public final static int abc_list_menu_item_radio = 0x7f0b0011;
        public final static int abc_popup_menu_header_item_layout = 0x7f0b0012;
        public final static int abc_popup_menu_item_layout = 0x7f0b0013;
        /**
         * The screen entries take 0x7f0b0014 to 0x7f0b0017. The simple and
         * simple_overlay_action_mode forms are adjacent, at 0x7f0b0015 and 0x7f0b0016.
         */
        public final static int abc_screen_content_include = 0x7f0b0014;
        public final static int abc_screen_simple = 0x7f0b0015;
        public final static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
        public final static int abc_screen_toolbar = 0x7f0b0017;
        public final static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
        public final static int abc_search_view = 0x7f0b0019;
        public final static int abc_select_dialog_material = 0x7f0b001a;
        /**
         * The values jump from 0x7f0b001a to 0x7f0b0023 here. Any scan of this holder by
         * incrementing ids would meet values that match no field.
         */
        public final static int activity_create_password = 0x7f0b0023;
        /**
         * A blank final whose value, 0x7f0b0024, comes from the static block below. It falls
         * exactly between the neighbours 0x7f0b0023 and 0x7f0b0025. It is not a constant
         * expression, so a switch over layout ids cannot use it as a case label.
         */
        public final static int activity_feed_detail;
        public final static int activity_file_picker = 0x7f0b0025;
        /**
         * The group and media picker activities jump to 0x7f0b0034 and 0x7f0b0037, well past the
         * file picker at 0x7f0b0025.
         */
        public final static int activity_group_picker = 0x7f0b0034;
        public final static int activity_media_details = 0x7f0b0037;

        /**
         * The value 0x7f0b004c differs from design_bottom_sheet_dialog at 0x7f0b0050, so the two
         * similarly named entries are separate constants.
         */
        public final static int bottom_sheet_dialog = 0x7f0b004c;

        /**
         * The full and mini forms are adjacent at 0x7f0b004d and 0x7f0b004e. Their prefix matches
         * the 41-entry group in DrawableIds, but the values share nothing.
         */
        public final static int com_mixpanel_android_activity_notification_full = 0x7f0b004d;
        public final static int com_mixpanel_android_activity_notification_mini = 0x7f0b004e;

        /**
         * The design_ layout run spans 0x7f0b004f to 0x7f0b005c, which is 14 consecutive values.
         * One of its names, design_menu_item_action_area, reappears in ViewIds with the value
         * 0x7f0900a8.
         */
        public final static int design_bottom_navigation_item = 0x7f0b004f;
        public final static int design_bottom_sheet_dialog = 0x7f0b0050;
        public final static int design_layout_snackbar = 0x7f0b0051;
        public final static int design_layout_snackbar_include = 0x7f0b0052;
        public final static int design_layout_tab_icon = 0x7f0b0053;
        public final static int design_layout_tab_text = 0x7f0b0054;
        /**
         * The name matches ViewIds.design_menu_item_action_area. Here it is 0x7f0b0055, there
         * 0x7f0900a8. Only the holder qualifier separates them in source.
         */
        public final static int design_menu_item_action_area = 0x7f0b0055;
        /**
         * The navigation entries run from 0x7f0b0056 to 0x7f0b005b. The item, header, separator
         * and subheader forms are consecutive because of name order.
         */
        public final static int design_navigation_item = 0x7f0b0056;
        public final static int design_navigation_item_header = 0x7f0b0057;
        public final static int design_navigation_item_separator = 0x7f0b0058;
        public final static int design_navigation_item_subheader = 0x7f0b0059;
        public final static int design_navigation_menu = 0x7f0b005a;
        public final static int design_navigation_menu_item = 0x7f0b005b;
        public final static int design_text_input_password_icon = 0x7f0b005c;

        /**
         * This value is 0x7f0b005d. The next field, fragment_doc_picker, jumps to 0x7f0b0060.
         */
        public final static int divider_light = 0x7f0b005d;

        public final static int fragment_doc_picker = 0x7f0b0060;
        /**
         * A blank final set to 0x7f0b0061 in the static block, which places it directly after
         * fragment_doc_picker. The fragment entries that follow jump to 0x7f0b006b.
         */
        public final static int fragment_feed;
        public final static int fragment_media_folder_picker = 0x7f0b006b;
        public final static int fragment_media_picker = 0x7f0b006c;
        /**
         * The photo picker fragment is at 0x7f0b0070, four above the media picker at 0x7f0b006c.
         */
        public final static int fragment_photo_picker = 0x7f0b0070;

        /**
         * The doc, folder and photo item layouts are consecutive at 0x7f0b0078 to 0x7f0b007a.
         */
        public final static int item_doc_layout = 0x7f0b0078;
        public final static int item_folder_layout = 0x7f0b0079;
        public final static int item_photo_layout = 0x7f0b007a;

        /**
         * The search and edit-text layouts are adjacent at 0x7f0b007d and 0x7f0b007e. The
         * edit-text name embeds a word also used in a drawable name; that is purely a naming
         * match.
         */
        public final static int layout_search = 0x7f0b007d;
        public final static int layout_storm_edit_text = 0x7f0b007e;
        /**
         * The list_empty_ entries are not contiguous: 0x7f0b007f, 0x7f0b0080, 0x7f0b0085,
         * 0x7f0b0086, 0x7f0b0089 and 0x7f0b008a. Code that maps a list type to its empty layout
         * needs an explicit table.
         */
        public final static int list_empty = 0x7f0b007f;
        public final static int list_empty_benefits = 0x7f0b0080;
        public final static int list_empty_feed = 0x7f0b0085;
        public final static int list_empty_item = 0x7f0b0086;

        public final static int list_empty_square = 0x7f0b0089;
        public final static int list_empty_unpacked = 0x7f0b008a;
        /**
         * The end footer and the two error layouts are consecutive at 0x7f0b008b to 0x7f0b008d.
         * The error and error_unpacked forms follow the same base-and-unpacked naming as
         * list_empty above.
         */
        public final static int list_end_footer = 0x7f0b008b;
        public final static int list_error = 0x7f0b008c;
        public final static int list_error_unpacked = 0x7f0b008d;
        /**
         * A blank final given 0x7f0b0094 by the static block. Its neighbours are 0x7f0b008d and
         * 0x7f0b009c.
         */
        public final static int list_header_feed;
        /**
         * The bottom sheet list items are adjacent at 0x7f0b009c and 0x7f0b009d.
         */
        public final static int list_item_bottom_sheet = 0x7f0b009c;
        public final static int list_item_bottom_sheet_plan_option = 0x7f0b009d;
        /**
         * This and the next two fields are blank finals, set to 0x7f0b00a3, 0x7f0b00a4 and
         * 0x7f0b00a5 by the static block. All three are read at runtime, so they are unusable in
         * constant contexts such as switch labels.
         */
        public final static int list_item_feed;
        public final static int list_item_feed_attachment;
        public final static int list_item_feed_end_marker;

        /**
         * The values resume at 0x7f0b00c3 after the three statically assigned entries, and
         * list_item_user_group follows at 0x7f0b00c6.
         */
        public final static int list_item_source_wallet = 0x7f0b00c3;
        public final static int list_item_user_group = 0x7f0b00c6;

        /**
         * The five list_loading entries are consecutive at 0x7f0b00c9 to 0x7f0b00cd. Their base,
         * footer, footer_category, square and unpacked forms partly mirror the list_empty and
         * list_error naming, but the values are unrelated.
         */
        public final static int list_loading = 0x7f0b00c9;
        public final static int list_loading_footer = 0x7f0b00ca;
        public final static int list_loading_footer_category = 0x7f0b00cb;
        public final static int list_loading_square = 0x7f0b00cc;
        public final static int list_loading_unpacked = 0x7f0b00cd;
        /**
         * The cart menu layout at 0x7f0b00ce is followed directly by the notification_ run.
         */
        public final static int menu_cart_layout = 0x7f0b00ce;
        /**
         * The notification_ layouts take 15 consecutive values, from 0x7f0b00cf to 0x7f0b00dd. The
         * big_media, media and custom variants each get their own id, and none is derived from
         * another.
         */
        public final static int notification_action = 0x7f0b00cf;
        public final static int notification_action_tombstone = 0x7f0b00d0;
        public final static int notification_media_action = 0x7f0b00d1;
        public final static int notification_media_cancel_action = 0x7f0b00d2;
        public final static int notification_template_big_media = 0x7f0b00d3;
        public final static int notification_template_big_media_custom = 0x7f0b00d4;
        public final static int notification_template_big_media_narrow = 0x7f0b00d5;
        public final static int notification_template_big_media_narrow_custom = 0x7f0b00d6;
        public final static int notification_template_custom_big = 0x7f0b00d7;
        public final static int notification_template_icon_group = 0x7f0b00d8;
        public final static int notification_template_lines_media = 0x7f0b00d9;
        public final static int notification_template_media = 0x7f0b00da;
        public final static int notification_template_media_custom = 0x7f0b00db;
        public final static int notification_template_part_chronometer = 0x7f0b00dc;
        public final static int notification_template_part_time = 0x7f0b00dd;
        /**
         * The progress dialog and the three select dialog layouts are consecutive at 0x7f0b00de to
         * 0x7f0b00e1.
         */
        public final static int progress_dialog = 0x7f0b00de;
        public final static int select_dialog_item_material = 0x7f0b00df;
        public final static int select_dialog_multichoice_material = 0x7f0b00e0;
        public final static int select_dialog_singlechoice_material = 0x7f0b00e1;
        public final static int support_simple_spinner_dropdown_item = 0x7f0b00e2;

        /**
         * The dark and feed toolbars are adjacent at 0x7f0b00e4 and 0x7f0b00e5. The logo and white
         * forms then jump to 0x7f0b00e7 and 0x7f0b00ea.
         */
        public final static int toolbar_dark = 0x7f0b00e4;
        public final static int toolbar_feed = 0x7f0b00e5;

        public final static int toolbar_logo = 0x7f0b00e7;
        public final static int toolbar_white = 0x7f0b00ea;

        /**
         * Written with public static final, which is equivalent to the public final static used
         * nearby. This is a plain constant at 0x7f0b00eb.
         */
        public static final int tooltip = 0x7f0b00eb;
        /**
         * A blank final assigned 0x7f0b00ec in the static block, between tooltip at 0x7f0b00eb and
         * viewpager_media_slider at 0x7f0b00ed.
         */
        public final static int viewpager_item_media;
        /**
         * This is the highest value in LayoutIds, 0x7f0b00ed.
         */
        public final static int viewpager_media_slider = 0x7f0b00ed;

        static {
            // Runs once, when LayoutIds initialises, and gives each of the seven blank finals its
            // single permitted assignment. Each assigned value fills the numeric slot between its
            // declared neighbours. For example, list_item_feed_attachment at 0x7f0b00a4 sits
            // between list_item_feed at 0x7f0b00a3 and list_item_feed_end_marker at 0x7f0b00a5.
            activity_feed_detail = 0x7f0b0024;
            fragment_feed = 0x7f0b0061;
            list_header_feed = 0x7f0b0094;
            list_item_feed = 0x7f0b00a3;
            list_item_feed_attachment = 0x7f0b00a4;
            list_item_feed_end_marker = 0x7f0b00a5;
            viewpager_item_media = 0x7f0b00ec;
        }
    }

    /**
     * Values from 0x7f100000 to 0x7f1002ab under the upper half 0x7f10, with several jumps along
     * the way. Three fields are blank finals assigned in the static block at the end. The largest
     * value, 0x7f1002ab, is 2131755691 in decimal, still positive as an int.
     */
    public static final class StringIds {
        /**
         * The abc_ string run holds 31 consecutive values, from 0x7f100000 to 0x7f10001e. accept
         * then follows directly at 0x7f10001f.
         */
        public final static int abc_action_bar_home_description = 0x7f100000;
        public final static int abc_action_bar_home_description_format = 0x7f100001;
        public final static int abc_action_bar_home_subtitle_description_format = 0x7f100002;
        public final static int abc_action_bar_up_description = 0x7f100003;
        public final static int abc_action_menu_overflow_description = 0x7f100004;
        public final static int abc_action_mode_done = 0x7f100005;
        public final static int abc_activity_chooser_view_see_all = 0x7f100006;
        public final static int abc_activitychooserview_choose_application = 0x7f100007;
        /**
         * The capital off and on entries are adjacent at 0x7f100008 and 0x7f100009, with off first
         * because of name order, not because of any meaning.
         */
        public final static int abc_capital_off = 0x7f100008;
        public final static int abc_capital_on = 0x7f100009;
        /**
         * The font family entries span 0x7f10000a to 0x7f100015 in alphabetical order of their
         * style names, not in any size order. Choosing one by style requires the named field.
         */
        public final static int abc_font_family_body_1_material = 0x7f10000a;
        public final static int abc_font_family_body_2_material = 0x7f10000b;
        public final static int abc_font_family_button_material = 0x7f10000c;
        public final static int abc_font_family_caption_material = 0x7f10000d;
        public final static int abc_font_family_display_1_material = 0x7f10000e;
        public final static int abc_font_family_display_2_material = 0x7f10000f;
        public final static int abc_font_family_display_3_material = 0x7f100010;
        public final static int abc_font_family_display_4_material = 0x7f100011;
        public final static int abc_font_family_headline_material = 0x7f100012;
        public final static int abc_font_family_menu_material = 0x7f100013;
        public final static int abc_font_family_subhead_material = 0x7f100014;
        public final static int abc_font_family_title_material = 0x7f100015;
        public final static int abc_search_hint = 0x7f100016;
        /**
         * The five searchview description ids are consecutive at 0x7f100017 to 0x7f10001b,
         * covering clear, query, search, submit and voice.
         */
        public final static int abc_searchview_description_clear = 0x7f100017;
        public final static int abc_searchview_description_query = 0x7f100018;
        public final static int abc_searchview_description_search = 0x7f100019;
        public final static int abc_searchview_description_submit = 0x7f10001a;
        public final static int abc_searchview_description_voice = 0x7f10001b;
        public final static int abc_shareactionprovider_share_with = 0x7f10001c;
        public final static int abc_shareactionprovider_share_with_application = 0x7f10001d;
        public final static int abc_toolbar_collapse_description = 0x7f10001e;
        public final static int accept = 0x7f10001f;
        /**
         * The account_ entries jump from 0x7f100023 to 0x7f10002a, and then from 0x7f10002b to
         * action_settings at 0x7f100032. Ranges of this holder cannot be walked by increment.
         */
        public final static int accept_agreement_progress_message = 0x7f100020;
        public final static int account_disabled_message = 0x7f100021;
        public final static int account_help_text = 0x7f100022;
        public final static int account_help_title = 0x7f100023;
        public final static int account_name_title = 0x7f10002a;
        public final static int account_number_title = 0x7f10002b;
        public final static int action_settings = 0x7f100032;
        public final static int add_address_label = 0x7f100033;
        public final static int add_address_menu_label = 0x7f100034;
        public final static int add_address_progress_message = 0x7f100035;
        public final static int add_dependent_instruction = 0x7f100036;
        public final static int add_dependents_description = 0x7f100037;
        public final static int add_dependents_label = 0x7f100038;
        public final static int add_item = 0x7f100039;
        public final static int add_to_cart_error_message = 0x7f10003a;
        public final static int add_to_cart_label = 0x7f10003b;
        public final static int add_to_cart_progress_message = 0x7f10003c;
        public final static int add_to_cart_success_message = 0x7f10003d;
        public final static int all_files = 0x7f10003e;
        public final static int all_images = 0x7f10003f;
        public final static int all_photos = 0x7f100040;
        public final static int all_videos = 0x7f100041;
        public final static int already_activated_account_message = 0x7f100042;
        /**
         * The app_name id is 0x7f100043. Like every field in this holder, it is a plain int, and
         * this file provides no text for it.
         */
        public final static int app_name = 0x7f100043;
        public final static int appbar_scrolling_view_behavior = 0x7f100044;
        public final static int apply_promo_code_success = 0x7f100045;
        public final static int apply_promo_code_title = 0x7f100046;
        public final static int attach_receipt = 0x7f100047;
        public final static int attachments = 0x7f100048;
        /**
         * The attachments, attachments_num and attachments_title_text ids are consecutive at
         * 0x7f100048 to 0x7f10004a. They are three separate constants.
         */
        public final static int attachments_num = 0x7f100049;
        public final static int attachments_title_text = 0x7f10004a;
        public final static int auto_enroll_message = 0x7f10004b;
        public final static int auto_logout_message = 0x7f10004c;
        public final static int auxiliary_name_hint = 0x7f10004d;
        public final static int auxiliary_name_label = 0x7f10004e;
        public final static int bank_deposit_details = 0x7f10004f;
        /**
         * The bank deposit step entries are ordered one, three, two, at 0x7f100051 to 0x7f100053,
         * because of alphabetical order. Code that shows steps in sequence must map step numbers
         * to fields by name.
         */
        public final static int bank_deposit_payment_method_description = 0x7f100050;
        public final static int bank_deposit_payment_method_description_step_one = 0x7f100051;
        public final static int bank_deposit_payment_method_description_step_three = 0x7f100052;
        public final static int bank_deposit_payment_method_description_step_two = 0x7f100053;
        public final static int bank_title = 0x7f100054;
        public final static int barangay_subdivision_label = 0x7f100055;
        public final static int basic_monthly_salary_hint = 0x7f100056;
        public final static int basic_monthly_salary_label = 0x7f100057;
        public final static int benefit_crediting_dates_description = 0x7f100058;
        public final static int benefit_wallets_description = 0x7f100059;
        public final static int birthday_hint = 0x7f10005a;
        public final static int birthday_label = 0x7f10005b;
        public final static int bottom_sheet_behavior = 0x7f10005c;
        public final static int bottom_sheet_reimbursement_category_title = 0x7f10005d;
        public final static int bottom_sheet_wallet_type_title = 0x7f10005e;
        public final static int branch_hint = 0x7f10005f;
        public final static int branch_label = 0x7f100060;
        public final static int branch_pickup_label = 0x7f100061;
        public final static int branch_search_hint = 0x7f100062;
        public final static int branch_title = 0x7f100063;
        public final static int btn_save_label = 0x7f100064;
        /**
         * The buy_credit_ run spans 0x7f100065 to 0x7f10006a. Its two empty_error entries are not
         * adjacent to each other.
         */
        public final static int buy_credit_amount_empty_error = 0x7f100065;
        public final static int buy_credit_amount_title = 0x7f100066;
        public final static int buy_credit_enter_amount_hint = 0x7f100067;
        public final static int buy_credit_payment_method_title = 0x7f100068;
        public final static int buy_credit_payment_option_empty_error = 0x7f100069;
        public final static int buy_credit_select_hint = 0x7f10006a;
        public final static int cancel = 0x7f10006b;
        public final static int carry_over_label = 0x7f10006c;
        public final static int cart_checkout_label = 0x7f10006d;
        public final static int cart_empty_error_message = 0x7f10006e;
        public final static int cart_empty_error_title = 0x7f10006f;
        public final static int cart_label = 0x7f100070;
        public final static int cart_no_items_message = 0x7f100071;
        public final static int cart_title = 0x7f100072;
        public final static int cart_total_title = 0x7f100073;
        public final static int cash_on_delivery_instructions = 0x7f100074;
        public final static int cash_on_delivery_payment_method_description = 0x7f100075;
        /**
         * The step entries of this group sort as five, four, one, three, two, at 0x7f100076 to
         * 0x7f10007a. Numeric step order therefore runs backwards and forwards across the values,
         * so an index-based lookup is needed.
         */
        public final static int cash_on_delivery_payment_method_description_step_five = 0x7f100076;
        public final static int cash_on_delivery_payment_method_description_step_four = 0x7f100077;
        public final static int cash_on_delivery_payment_method_description_step_one = 0x7f100078;
        public final static int cash_on_delivery_payment_method_description_step_three = 0x7f100079;
        public final static int cash_on_delivery_payment_method_description_step_two = 0x7f10007a;
        public final static int categories_label = 0x7f10007b;
        public final static int change_password = 0x7f10007c;
        public final static int change_password_header = 0x7f10007d;
        public final static int change_password_progress_message = 0x7f10007e;
        public final static int change_password_success_dialog_message = 0x7f10007f;
        public final static int character_counter_pattern = 0x7f100080;
        public final static int charge_to_points_title = 0x7f100081;
        public final static int check_user_agreement_progress_message = 0x7f100082;
        public final static int checking_company_code_progress_message = 0x7f100083;
        public final static int checkout_items_title = 0x7f100084;
        public final static int checkout_title = 0x7f100085;
        public final static int city_municipality_label = 0x7f100086;
        public final static int civil_status_hint = 0x7f100087;
        public final static int civil_status_label = 0x7f100088;
        public final static int civil_status_title = 0x7f100089;
        public final static int client_code_hint = 0x7f10008a;
        public final static int client_registration_code_label = 0x7f10008b;
        /**
         * A jump from 0x7f10008b to 0x7f10008d opens this prefixed group of five. Its close and
         * logo names match drawable fields whose values are different.
         */
        public final static int com_mixpanel_android_close = 0x7f10008d;
        public final static int com_mixpanel_android_done = 0x7f10008e;
        public final static int com_mixpanel_android_exit = 0x7f10008f;
        public final static int com_mixpanel_android_logo = 0x7f100090;
        public final static int com_mixpanel_android_notification_image = 0x7f100091;
        public final static int combine_label = 0x7f100092;
        /**
         * The common_ string run spans 0x7f100093 to 0x7f1000a4, grouped by enable, install,
         * update and so on, each with button, text and title forms in alphabetical order.
         */
        public final static int common_google_play_services_enable_button = 0x7f100093;
        public final static int common_google_play_services_enable_text = 0x7f100094;
        public final static int common_google_play_services_enable_title = 0x7f100095;
        public final static int common_google_play_services_install_button = 0x7f100096;
        public final static int common_google_play_services_install_text = 0x7f100097;
        public final static int common_google_play_services_install_title = 0x7f100098;
        public final static int common_google_play_services_notification_channel_name = 0x7f100099;
        public final static int common_google_play_services_notification_ticker = 0x7f10009a;
        public final static int common_google_play_services_unknown_issue = 0x7f10009b;
        public final static int common_google_play_services_unsupported_text = 0x7f10009c;
        public final static int common_google_play_services_update_button = 0x7f10009d;
        public final static int common_google_play_services_update_text = 0x7f10009e;
        public final static int common_google_play_services_update_title = 0x7f10009f;
        public final static int common_google_play_services_updating_text = 0x7f1000a0;
        public final static int common_google_play_services_wear_update_text = 0x7f1000a1;
        public final static int common_open_on_phone = 0x7f1000a2;
        public final static int common_signin_button_text = 0x7f1000a3;
        public final static int common_signin_button_text_long = 0x7f1000a4;
        /**
         * The confirm_ entries take 0x7f1000a5 to 0x7f1000a9, with confirmation at 0x7f1000aa.
         * They are independent ints despite the shared stem.
         */
        public final static int confirm = 0x7f1000a5;
        public final static int confirm_enrollment_dialog_message = 0x7f1000a6;
        public final static int confirm_enrollment_dialog_title = 0x7f1000a7;
        public final static int confirm_file_reimbursement_message = 0x7f1000a8;
        public final static int confirm_file_reimbursement_title = 0x7f1000a9;
        public final static int confirmation = 0x7f1000aa;
        public final static int continue_label = 0x7f1000ab;
        public final static int cost_center_hint = 0x7f1000ac;
        public final static int cost_center_label = 0x7f1000ad;
        public final static int coupon_code_error_message = 0x7f1000ae;
        public final static int coupon_code_success_message = 0x7f1000af;
        public final static int create_account = 0x7f1000b0;
        public final static int create_account_instruction = 0x7f1000b1;
        public final static int create_account_progress_message = 0x7f1000b2;
        public final static int create_password = 0x7f1000b3;
        public final static int create_password_instruction = 0x7f1000b4;
        public final static int creating_account_progress_message = 0x7f1000b5;
        public final static int credit_purchase_empty_message = 0x7f1000b6;
        public final static int credit_purchase_upload_error = 0x7f1000b7;
        public final static int credit_purchase_upload_success = 0x7f1000b8;
        public final static int crediting_date_label = 0x7f1000b9;
        public final static int current_points_title = 0x7f1000ba;
        public final static int custom_search_hint = 0x7f1000bb;
        public final static int custom_title = 0x7f1000bc;
        public final static int daily_rate_hint = 0x7f1000bd;
        public final static int daily_rate_label = 0x7f1000be;
        public final static int date_hired = 0x7f1000bf;
        public final static int date_hired_hint = 0x7f1000c0;
        public final static int date_hired_label = 0x7f1000c1;
        public final static int date_requested = 0x7f1000c2;
        public final static int date_title = 0x7f1000c3;
        public final static int decline = 0x7f1000c4;

        /**
         * This sits at 0x7f1000c5, directly after decline at 0x7f1000c4. The next field jumps to
         * 0x7f1000c7.
         */
        public final static int default_country_code = 0x7f1000c5;

        public final static int delete_dependent_message = 0x7f1000c7;
        public final static int delete_dependent_title = 0x7f1000c8;
        public final static int delete_label = 0x7f1000c9;
        public final static int delivery_fee_title = 0x7f1000ca;
        public final static int department_hint = 0x7f1000cb;
        public final static int department_label = 0x7f1000cc;
        public final static int department_search_hint = 0x7f1000cd;
        public final static int department_title = 0x7f1000ce;
        public final static int dependents_label = 0x7f1000cf;
        public final static int digital_product_hint = 0x7f1000d0;
        public final static int digital_product_label = 0x7f1000d1;
        /**
         * Civil status and gender choices come in label and value pairs, such as 0x7f1000d2 and
         * 0x7f1000d3 here. Each value id is one above its label id, only because _label sorts
         * before _value.
         */
        public final static int divorced_civil_status_choice_label = 0x7f1000d2;
        public final static int divorced_civil_status_choice_value = 0x7f1000d3;
        public final static int done = 0x7f1000d4;
        public final static int dummy_string = 0x7f1000d5;
        public final static int ecpay_payment_method_description = 0x7f1000d6;
        public final static int email_hint = 0x7f1000d7;
        public final static int email_label = 0x7f1000d8;
        public final static int email_password_empty_error_message = 0x7f1000d9;
        public final static int employee_id_label = 0x7f1000da;
        public final static int employee_number_error = 0x7f1000db;
        public final static int employee_number_hint = 0x7f1000dc;
        public final static int employee_number_label = 0x7f1000dd;
        public final static int empty_email_error = 0x7f1000de;
        /**
         * The empty_string entry is at 0x7f1000df, beside empty_email_error at 0x7f1000de. The id
         * says nothing about the content.
         */
        public final static int empty_string = 0x7f1000df;
        public final static int enroll_benefits_label = 0x7f1000e0;
        public final static int enroll_label = 0x7f1000e1;
        public final static int enroll_progress_message = 0x7f1000e2;
        public final static int enrollment_not_activated_message = 0x7f1000e3;
        public final static int enrollment_period_empty_message = 0x7f1000e4;
        public final static int enrollment_success_message = 0x7f1000e5;
        public final static int error = 0x7f1000e6;
        public final static int error_dialog_title = 0x7f1000e7;
        public final static int error_duplicate_product_name = 0x7f1000e8;
        public final static int error_file_reimbursement_form = 0x7f1000e9;
        public final static int error_paypal_message = 0x7f1000ea;
        public final static int excel_title = 0x7f1000eb;
        public final static int exclamation_point_badge = 0x7f1000ec;
        public final static int faqs = 0x7f1000ed;
        /**
         * A blank final set to 0x7f1000ee in the static block, between faqs at 0x7f1000ed and
         * feed_list_item_read_more at 0x7f1000ef. It cannot be used where Java needs a constant
         * expression.
         */
        public final static int feed_empty_message;
        public final static int feed_list_item_read_more = 0x7f1000ef;
        /**
         * The feed try-again id, 0x7f1000f0, is separate from try_again_label and
         * try_again_underlined_label further down, at 0x7f100276 and 0x7f100277.
         */
        public final static int feed_try_again = 0x7f1000f0;
        public final static int female_gender_choice_label = 0x7f1000f1;
        public final static int female_gender_choice_value = 0x7f1000f2;
        public final static int fetch_cart_progress_message = 0x7f1000f3;
        /**
         * The file_reimbursement_ strings form a long consecutive run, from 0x7f1000f4 to
         * 0x7f10011c. It is then followed by a jump to first_name_hint at 0x7f10011e.
         */
        public final static int file_reimbursement_attach_description = 0x7f1000f4;
        public final static int file_reimbursement_category_description = 0x7f1000f5;
        public final static int file_reimbursement_category_empty_error = 0x7f1000f6;
        public final static int file_reimbursement_category_hint = 0x7f1000f7;
        public final static int file_reimbursement_category_label = 0x7f1000f8;
        public final static int file_reimbursement_for_empty_error = 0x7f1000f9;
        public final static int file_reimbursement_for_hint = 0x7f1000fa;
        public final static int file_reimbursement_for_label = 0x7f1000fb;
        public final static int file_reimbursement_form_error = 0x7f1000fc;
        public final static int file_reimbursement_form_error_message = 0x7f1000fd;
        public final static int file_reimbursement_form_error_title = 0x7f1000fe;
        public final static int file_reimbursement_insufficient_funds_error_message = 0x7f1000ff;
        public final static int file_reimbursement_limit_error_message = 0x7f100100;
        public final static int file_reimbursement_limit_reached_message = 0x7f100101;
        public final static int file_reimbursement_limit_title = 0x7f100102;
        public final static int file_reimbursement_merchant_empty_error = 0x7f100103;
        public final static int file_reimbursement_merchant_hint = 0x7f100104;
        public final static int file_reimbursement_merchant_label = 0x7f100105;
        public final static int file_reimbursement_product_hint = 0x7f100106;
        public final static int file_reimbursement_product_label = 0x7f100107;
        public final static int file_reimbursement_receipt_date_empty_error = 0x7f100108;
        public final static int file_reimbursement_receipt_hint = 0x7f100109;
        public final static int file_reimbursement_receipt_label = 0x7f10010a;
        public final static int file_reimbursement_receipt_number_empty_error = 0x7f10010b;
        public final static int file_reimbursement_receipt_number_hint = 0x7f10010c;
        public final static int file_reimbursement_receipt_number_label = 0x7f10010d;
        public final static int file_reimbursement_receipt_total_empty_error = 0x7f10010e;
        public final static int file_reimbursement_receipt_total_hint = 0x7f10010f;
        public final static int file_reimbursement_receipt_total_label = 0x7f100110;
        public final static int file_reimbursement_remaining_points_title = 0x7f100111;
        public final static int file_reimbursement_remarks_hint_label = 0x7f100112;
        public final static int file_reimbursement_remarks_title_label = 0x7f100113;
        public final static int file_reimbursement_result_success_message = 0x7f100114;
        public final static int file_reimbursement_sub_category_empty_error = 0x7f100115;
        public final static int file_reimbursement_sub_category_hint = 0x7f100116;
        public final static int file_reimbursement_sub_category_label = 0x7f100117;
        public final static int file_reimbursement_summary_title = 0x7f100118;
        public final static int file_reimbursement_tin_hint = 0x7f100119;
        public final static int file_reimbursement_tin_label = 0x7f10011a;
        public final static int file_reimbursement_title = 0x7f10011b;
        public final static int file_reimbursement_zero_amount_error_message = 0x7f10011c;

        public final static int first_name_hint = 0x7f10011e;
        public final static int first_name_label = 0x7f10011f;
        /**
         * The flex_choice_key_ ids are consecutive at 0x7f100120 to 0x7f100122. The first name
         * ends in an uppercase ID, and Java names are case-sensitive, so it must be referenced
         * exactly as written.
         */
        public final static int flex_choice_key_ID = 0x7f100120;
        public final static int flex_choice_key_name = 0x7f100121;
        public final static int flex_choice_key_points = 0x7f100122;
        /**
         * The flex_enrollment_ strings run from 0x7f100123 to 0x7f100155 in name order. Detail,
         * benefits, choice, full_tax, summary and tax_simulation groups sit one after another
         * within that span.
         */
        public final static int flex_enrollment_benefit_detail_convert_leaves = 0x7f100123;
        public final static int flex_enrollment_benefit_detail_crediting_date = 0x7f100124;
        public final static int flex_enrollment_benefit_detail_help = 0x7f100125;
        public final static int flex_enrollment_benefit_detail_input_hint_choose_one = 0x7f100126;
        public final static int flex_enrollment_benefit_detail_maximum_label = 0x7f100127;
        public final static int flex_enrollment_benefit_detail_menu_item_save = 0x7f100128;
        public final static int flex_enrollment_benefit_detail_minimum_label = 0x7f100129;
        public final static int flex_enrollment_benefit_detail_need_help = 0x7f10012a;
        public final static int flex_enrollment_benefit_detail_not_available = 0x7f10012b;
        public final static int flex_enrollment_benefit_detail_points_value = 0x7f10012c;
        public final static int flex_enrollment_benefit_detail_tax = 0x7f10012d;
        public final static int flex_enrollment_benefit_detail_tax_value = 0x7f10012e;
        public final static int flex_enrollment_benefit_detail_total_points = 0x7f10012f;
        public final static int flex_enrollment_benefit_detail_wallet = 0x7f100130;
        public final static int flex_enrollment_benefits_add = 0x7f100131;
        public final static int flex_enrollment_benefits_add_title = 0x7f100132;
        public final static int flex_enrollment_benefits_deduct = 0x7f100133;
        public final static int flex_enrollment_benefits_deduct_title = 0x7f100134;
        public final static int flex_enrollment_benefits_enroll_benefits = 0x7f100135;
        public final static int flex_enrollment_benefits_title = 0x7f100136;
        public final static int flex_enrollment_choice_saved_dialog_message = 0x7f100137;
        public final static int flex_enrollment_choice_saved_dialog_title = 0x7f100138;
        public final static int flex_enrollment_full_tax_computation_subtitle = 0x7f100139;
        public final static int flex_enrollment_full_tax_computation_title = 0x7f10013a;
        public final static int flex_enrollment_full_tax_non_taxable_benefits_with_limits = 0x7f10013b;
        public final static int flex_enrollment_full_tax_non_taxable_source_benefits = 0x7f10013c;
        public final static int flex_enrollment_full_tax_percent_title = 0x7f10013d;
        public final static int flex_enrollment_full_tax_taxable_balance_title = 0x7f10013e;
        public final static int flex_enrollment_full_tax_total_converted_balance_title = 0x7f10013f;
        public final static int flex_enrollment_full_tax_total_limited_benefits = 0x7f100140;
        public final static int flex_enrollment_full_tax_total_non_taxable_benefits = 0x7f100141;
        public final static int flex_enrollment_full_tax_total_non_taxable_points_title = 0x7f100142;
        public final static int flex_enrollment_full_tax_total_title = 0x7f100143;
        public final static int flex_enrollment_submit_unenrolled_benefits_dialog_error = 0x7f100144;
        public final static int flex_enrollment_summary_add_benefits = 0x7f100145;
        public final static int flex_enrollment_summary_available_for_use = 0x7f100146;
        public final static int flex_enrollment_summary_deduct_benefits = 0x7f100147;
        public final static int flex_enrollment_summary_no_enrolled_benefits = 0x7f100148;
        public final static int flex_enrollment_summary_not_available = 0x7f100149;
        public final static int flex_enrollment_summary_tax_simulation = 0x7f10014a;
        public final static int flex_enrollment_summary_title = 0x7f10014b;
        public final static int flex_enrollment_summary_total_converted_points = 0x7f10014c;
        public final static int flex_enrollment_summary_total_points_title = 0x7f10014d;
        public final static int flex_enrollment_summary_view_benefits_title = 0x7f10014e;
        public final static int flex_enrollment_summary_zero_points = 0x7f10014f;
        public final static int flex_enrollment_tax_simulation_tax_value = 0x7f100150;
        public final static int flex_enrollment_tax_simulation_taxed_benefits = 0x7f100151;
        public final static int flex_enrollment_tax_simulation_title = 0x7f100152;
        public final static int flex_enrollment_tax_simulation_total = 0x7f100153;
        public final static int flex_enrollment_tax_simulation_total_taxed_value = 0x7f100154;
        public final static int flex_enrollment_tax_simulation_total_value = 0x7f100155;
        public final static int flex_help = 0x7f100156;
        public final static int flex_negative_balance_error_message = 0x7f100157;
        /**
         * The medium and regular font family entries are adjacent at 0x7f100158 and 0x7f100159.
         */
        public final static int font_fontFamily_medium = 0x7f100158;
        public final static int font_fontFamily_regular = 0x7f100159;
        public final static int forgot_password = 0x7f10015a;
        public final static int forgot_password_instruction = 0x7f10015b;
        public final static int forgot_password_progress_message = 0x7f10015c;

        /**
         * A jump from 0x7f10015c to 0x7f10015e occurs here. The gender_ entries follow
         * consecutively up to 0x7f100161.
         */
        public final static int gcm_fallback_notification_channel_label = 0x7f10015e;
        public final static int gender_hint = 0x7f10015f;
        public final static int gender_label = 0x7f100160;
        public final static int gender_title = 0x7f100161;
        public final static int generic_empty_message = 0x7f100162;
        public final static int generic_error_message = 0x7f100163;
        public final static int get_cart_failed_message = 0x7f100164;
        public final static int get_login_settings_progress_message = 0x7f100165;
        public final static int get_store_details_progress_message = 0x7f100166;
        public final static int go_back_to_log_in = 0x7f100167;

        /**
         * Values jump to 0x7f10016a here and again to 0x7f10016d at grid.
         */
        public final static int google_button_text = 0x7f10016a;
        public final static int grid = 0x7f10016d;
        public final static int grid_empty_title = 0x7f10016e;

        /**
         * The gsis_ entries take 0x7f10016f to 0x7f100171, directly after grid_empty_title at
         * 0x7f10016e.
         */
        public final static int gsis_label = 0x7f10016f;
        public final static int gsis_number_hint = 0x7f100170;
        public final static int gsis_number_label = 0x7f100171;
        public final static int has_a_promo_code_label = 0x7f100172;
        public final static int hello_blank_fragment = 0x7f100173;
        public final static int help_label = 0x7f100174;
        public final static int hmo_hint = 0x7f100175;
        public final static int hmo_label = 0x7f100176;
        public final static int house_hint = 0x7f100177;
        public final static int house_label = 0x7f100178;
        public final static int images = 0x7f100179;

        public final static int information_label = 0x7f10017a;
        public final static int insufficient_points_message = 0x7f10017b;
        public final static int insurance_title = 0x7f10017c;
        public final static int landing_page = 0x7f10017d;
        public final static int last_name_hint = 0x7f10017e;
        public final static int last_name_label = 0x7f10017f;
        public final static int launcher_image_content_description = 0x7f100180;
        public final static int level_hint = 0x7f100181;
        public final static int level_label = 0x7f100182;
        public final static int level_search_hint = 0x7f100183;
        public final static int level_title = 0x7f100184;
        public final static int list_empty_reimbursement_message = 0x7f100185;
        /**
         * A blank final assigned 0x7f100186 in the static block, between
         * list_empty_reimbursement_message at 0x7f100185 and loading at 0x7f100187.
         */
        public final static int list_error_message;

        public final static int loading = 0x7f100187;
        public final static int logging_in_progress_message = 0x7f100188;
        public final static int login = 0x7f100189;
        public final static int logout_confirmation_message = 0x7f10018a;
        public final static int logout_dialog_title = 0x7f10018b;
        /**
         * The male gender label and value pair is 0x7f10018c and 0x7f10018d, following the same
         * label-then-value spacing as the other choice pairs.
         */
        public final static int male_gender_choice_label = 0x7f10018c;
        public final static int male_gender_choice_value = 0x7f10018d;
        public final static int married_civil_status_choice_label = 0x7f10018e;
        public final static int married_civil_status_choice_value = 0x7f10018f;
        public final static int menu_action_buy = 0x7f100190;
        public final static int menu_action_next_title = 0x7f100191;
        public final static int menu_action_save_title = 0x7f100192;
        public final static int merchant = 0x7f100193;
        public final static int middle_name_hint = 0x7f100194;
        public final static int middle_name_label = 0x7f100195;

        /**
         * The values jump from 0x7f100195 to 0x7f100198 here, and then to 0x7f10019c at
         * name_label.
         */
        public final static int mobile_number_hint = 0x7f100198;
        public final static int mobile_number_label = 0x7f100199;

        public final static int name_label = 0x7f10019c;
        /**
         * The navigation_ strings are consecutive at 0x7f10019d to 0x7f1001a1, in the order
         * account, feed, grid, notifications, store.
         */
        public final static int navigation_account = 0x7f10019d;
        public final static int navigation_feed = 0x7f10019e;
        public final static int navigation_grid = 0x7f10019f;
        public final static int navigation_notifications = 0x7f1001a0;
        public final static int navigation_store = 0x7f1001a1;
        public final static int new_password_label = 0x7f1001a2;
        public final static int new_password_length_error = 0x7f1001a3;
        public final static int new_password_match_error = 0x7f1001a4;
        /**
         * This is StringIds.next, 0x7f1001a5, distinct from DrawableIds.next at 0x7f0801ec. Both
         * fit in an int parameter, so the compiler cannot catch a mix-up.
         */
        public final static int next = 0x7f1001a5;

        /**
         * The no and no_ entries run consecutively from 0x7f1001a6 to 0x7f1001b4. Several similar
         * internet and periods messages differ only by a single word.
         */
        public final static int no = 0x7f1001a6;
        public final static int no_benefit_found = 0x7f1001a7;
        public final static int no_camera_exists = 0x7f1001a8;
        public final static int no_cart_error = 0x7f1001a9;
        public final static int no_categories_label = 0x7f1001aa;
        public final static int no_dependents_label = 0x7f1001ab;
        public final static int no_enrolled_amount_message = 0x7f1001ac;
        public final static int no_files_found = 0x7f1001ad;
        public final static int no_internet_connection_message = 0x7f1001ae;
        public final static int no_internet_error_message = 0x7f1001af;
        public final static int no_notifs_error_message = 0x7f1001b0;
        public final static int no_periods_available_label = 0x7f1001b1;
        public final static int no_periods_error_message = 0x7f1001b2;
        public final static int no_products_label = 0x7f1001b3;
        public final static int no_search_results = 0x7f1001b4;
        public final static int not_allowed_dialog_title = 0x7f1001b5;
        public final static int not_implemented_message = 0x7f1001b6;
        public final static int notifications_empty_title = 0x7f1001b7;
        public final static int office_delivery_label = 0x7f1001b8;
        public final static int ok = 0x7f1001b9;
        public final static int old_password_label = 0x7f1001ba;
        public final static int open_store_button_label = 0x7f1001bb;

        public final static int order_details = 0x7f1001bc;
        public final static int order_summary_label = 0x7f1001bd;
        public final static int order_total = 0x7f1001be;
        public final static int order_total_title = 0x7f1001bf;
        public final static int pag_ibig_hint = 0x7f1001c0;
        public final static int pag_ibig_label = 0x7f1001c1;
        public final static int pagibig_label = 0x7f1001c2;

        public final static int password_hint = 0x7f1001c3;
        public final static int password_label = 0x7f1001c4;
        public final static int password_toggle_content_description = 0x7f1001c5;
        /**
         * The four path_password_ entries are consecutive at 0x7f1001c6 to 0x7f1001c9.
         */
        public final static int path_password_eye = 0x7f1001c6;
        public final static int path_password_eye_mask_strike_through = 0x7f1001c7;
        public final static int path_password_eye_mask_visible = 0x7f1001c8;
        public final static int path_password_strike_through = 0x7f1001c9;
        public final static int payment_method = 0x7f1001ca;

        /**
         * The payment_method_ strings run from 0x7f1001cb to 0x7f1001ce, after payment_method
         * itself at 0x7f1001ca. The two not_available forms are adjacent.
         */
        public final static int payment_method_label = 0x7f1001cb;
        public final static int payment_method_not_available = 0x7f1001cc;
        public final static int payment_method_not_available_2 = 0x7f1001cd;
        public final static int payment_method_title = 0x7f1001ce;
        public final static int payment_title = 0x7f1001cf;
        public final static int paypal = 0x7f1001d0;
        public final static int paypal_cancel_message = 0x7f1001d1;
        public final static int paypal_payment_method_description = 0x7f1001d2;
        public final static int pdf_title = 0x7f1001d3;
        public final static int pending_credit_upload_image_message = 0x7f1001d4;
        public final static int pending_credit_upload_image_title = 0x7f1001d5;
        /**
         * The three permission_camera_ ids, denied, never_askagain and rationale, are consecutive
         * at 0x7f1001d6 to 0x7f1001d8.
         */
        public final static int permission_camera_denied = 0x7f1001d6;
        public final static int permission_camera_never_askagain = 0x7f1001d7;
        public final static int permission_camera_rationale = 0x7f1001d8;
        public final static int permission_contacts_rationale = 0x7f1001d9;
        public final static int permission_denied_to_open_file_picker = 0x7f1001da;
        public final static int personal_information_title = 0x7f1001db;
        public final static int personal_label = 0x7f1001dc;
        public final static int peso_sign_title = 0x7f1001dd;
        public final static int philhealth_hint = 0x7f1001de;
        public final static int philhealth_label = 0x7f1001df;
        public final static int place_order_title = 0x7f1001e0;
        public final static int plan_category_label = 0x7f1001e1;
        public final static int plan_option_hint = 0x7f1001e2;
        public final static int plan_option_label = 0x7f1001e3;
        public final static int points_charge_to_wallet = 0x7f1001e4;
        public final static int points_charge_to_wallet_title = 0x7f1001e5;
        public final static int points_title = 0x7f1001e6;
        public final static int points_value = 0x7f1001e7;
        public final static int position_hint = 0x7f1001e8;
        public final static int position_label = 0x7f1001e9;
        public final static int position_search_hint = 0x7f1001ea;
        public final static int position_title = 0x7f1001eb;
        public final static int ppt_title = 0x7f1001ec;
        public final static int price_title = 0x7f1001ed;
        public final static int privacy_policy = 0x7f1001ee;
        public final static int privacy_policy_checkbox_agreement = 0x7f1001ef;
        public final static int privacy_policy_confirmation_message = 0x7f1001f0;
        public final static int privacy_policy_failed_message = 0x7f1001f1;
        public final static int privacy_policy_title = 0x7f1001f2;
        public final static int proceed_title = 0x7f1001f3;
        public final static int program_documents = 0x7f1001f4;

        /**
         * A jump from 0x7f1001f4 to 0x7f1001f6 occurs here.
         */
        public final static int promo_code_hint = 0x7f1001f6;
        public final static int promo_code_title = 0x7f1001f7;
        public final static int quantity_title = 0x7f1001f8;
        public final static int reason_for_rejection = 0x7f1001f9;
        public final static int receipt_total_title = 0x7f1001fa;
        public final static int refund_request_empty_message = 0x7f1001fb;
        public final static int registration_go_back_confirmation_message = 0x7f1001fc;
        public final static int reimbursement_date_divider = 0x7f1001fd;
        public final static int reimbursement_detail_title = 0x7f1001fe;
        public final static int reimbursement_for_title = 0x7f1001ff;
        public final static int reimbursement_or_number = 0x7f100200;
        public final static int reimbursement_period_close_title = 0x7f100201;
        public final static int reimbursement_period_from_and_to = 0x7f100202;
        public final static int reimbursement_period_open_title = 0x7f100203;
        public final static int reimbursement_period_title = 0x7f100204;
        public final static int reimbursement_status_all = 0x7f100205;

        /**
         * The reimbursement status titles and bare status names are interleaved by name order from
         * 0x7f100205 to 0x7f10020c. Mapping a status to its text needs an explicit table.
         */
        public final static int reimbursement_status_approved_title = 0x7f100206;
        public final static int reimbursement_status_failed_title = 0x7f100207;
        public final static int reimbursement_status_filed = 0x7f100208;
        public final static int reimbursement_status_for_approval_title = 0x7f100209;
        public final static int reimbursement_status_paid = 0x7f10020a;
        public final static int reimbursement_status_pending_title = 0x7f10020b;
        public final static int reimbursement_status_rejected_title = 0x7f10020c;
        public final static int reimbursement_summary_count = 0x7f10020d;
        public final static int reimbursement_summary_date_label = 0x7f10020e;
        public final static int reimbursement_summary_total_label = 0x7f10020f;
        public final static int reimbursement_summary_total_points = 0x7f100210;
        public final static int reimbursement_summary_total_points_default = 0x7f100211;
        public final static int reimbursement_title = 0x7f100212;
        public final static int reimbursement_total = 0x7f100213;
        public final static int relationship_hint = 0x7f100214;
        public final static int relationship_label = 0x7f100215;
        public final static int remaining_points_title = 0x7f100216;
        public final static int remove_cart_confirmation_message = 0x7f100217;
        public final static int remove_cart_progress_message = 0x7f100218;
        public final static int remove_title = 0x7f100219;
        public final static int request_password = 0x7f10021a;
        public final static int request_password_progress_message = 0x7f10021b;
        public final static int required_field_error = 0x7f10021c;
        public final static int reset_password_success_dialog_title = 0x7f10021d;
        public final static int reset_password_success_message = 0x7f10021e;
        public final static int retry = 0x7f10021f;

        /**
         * The salary_deduction_ entries are consecutive at 0x7f100220 to 0x7f100224.
         */
        public final static int salary_deduction_date_label = 0x7f100220;
        public final static int salary_deduction_empty_message = 0x7f100221;
        public final static int salary_deduction_order_id_label = 0x7f100222;
        public final static int salary_deduction_payment_method_description = 0x7f100223;
        public final static int salary_deduction_status_label = 0x7f100224;
        public final static int save = 0x7f100225;
        public final static int save_label = 0x7f100226;
        public final static int scheme = 0x7f100227;
        public final static int search_menu_title = 0x7f100228;
        /**
         * A jump from 0x7f100228 to 0x7f10022a precedes the select_ run, which continues to
         * 0x7f100236.
         */
        public final static int select_address = 0x7f10022a;
        public final static int select_address_label = 0x7f10022b;
        public final static int select_address_title = 0x7f10022c;
        public final static int select_branch_label = 0x7f10022d;
        public final static int select_category_title = 0x7f10022e;
        public final static int select_choice_label = 0x7f10022f;
        public final static int select_doc_text = 0x7f100230;
        public final static int select_enrollment_period_instruction = 0x7f100231;
        public final static int select_enrollment_periods_title = 0x7f100232;
        public final static int select_payment_method_title = 0x7f100233;
        public final static int select_photo_text = 0x7f100234;
        public final static int select_plan_option_label = 0x7f100235;
        public final static int select_relationship_label = 0x7f100236;
        public final static int send = 0x7f100237;
        public final static int separated_civil_status_choice_label = 0x7f100238;
        public final static int separated_civil_status_choice_value = 0x7f100239;
        public final static int server_error_message = 0x7f10023a;
        public final static int set_personal_plan_label = 0x7f10023b;
        public final static int setup_your_plan_label = 0x7f10023c;
        public final static int share_points_label = 0x7f10023d;
        public final static int shipping_method_label = 0x7f10023e;
        /**
         * This pair is named value first and label second, unlike the other civil status pairs.
         * The ids are 0x7f10023f and 0x7f100240.
         */
        public final static int single_civil_status_choice_value = 0x7f10023f;
        public final static int single_civil_status_label = 0x7f100240;
        public final static int solo_parent_civil_status_choice_label = 0x7f100241;
        public final static int solo_parent_civil_status_choice_value = 0x7f100242;
        public final static int sort_label = 0x7f100243;
        public final static int spend_type_label = 0x7f100244;
        public final static int squares_empty_message = 0x7f100245;
        public final static int sss_label = 0x7f100246;
        public final static int sss_number_error = 0x7f100247;
        public final static int sss_number_hint = 0x7f100248;
        public final static int sss_number_label = 0x7f100249;
        public final static int state_province_label = 0x7f10024a;
        public final static int status = 0x7f10024b;
        public final static int status_bar_notification_info_overflow = 0x7f10024c;
        /**
         * The five step labels are consecutive, 0x7f10024d to 0x7f100251. This is one of the few
         * places where numeric name order and value order agree, but nothing in the file
         * guarantees it.
         */
        public final static int step_1_label = 0x7f10024d;
        public final static int step_2_label = 0x7f10024e;
        public final static int step_3_label = 0x7f10024f;
        public final static int step_4_label = 0x7f100250;
        public final static int step_5_label = 0x7f100251;
        public final static int store_home_temp_message = 0x7f100252;
        public final static int store_home_temp_visit_message = 0x7f100253;
        public final static int store_not_available = 0x7f100254;
        public final static int store_submit_order_success_button_title = 0x7f100255;
        public final static int store_submit_order_success_message = 0x7f100256;
        public final static int store_submit_order_success_title = 0x7f100257;
        public final static int store_wallet_faq = 0x7f100258;
        public final static int storm_credit_need_title = 0x7f100259;
        public final static int storm_credit_needed_description = 0x7f10025a;
        public final static int storm_credits = 0x7f10025b;
        public final static int storm_credits_needed = 0x7f10025c;
        public final static int storm_credits_needed_title = 0x7f10025d;
        public final static int storm_product_label = 0x7f10025e;
        public final static int street_label = 0x7f10025f;
        public final static int sub_total_title = 0x7f100260;
        public final static int submit = 0x7f100261;
        public final static int subtotal_label = 0x7f100262;
        public final static int success = 0x7f100263;
        public final static int success_buy_credits_message = 0x7f100264;
        public final static int success_dialog_title = 0x7f100265;
        public final static int success_file_reimbursement_message = 0x7f100266;
        public final static int tax_rate_hint = 0x7f100267;
        public final static int tax_rate_label = 0x7f100268;
        public final static int telephone_hint = 0x7f100269;
        public final static int telephone_label = 0x7f10026a;

        /**
         * The tin_ entries take 0x7f10026b to 0x7f100270, directly after telephone_label at
         * 0x7f10026a.
         */
        public final static int tin = 0x7f10026b;
        public final static int tin_field_error_min_and_max = 0x7f10026c;
        public final static int tin_label = 0x7f10026d;
        public final static int tin_number_error = 0x7f10026e;
        public final static int tin_number_hint = 0x7f10026f;
        public final static int tin_number_label = 0x7f100270;
        public final static int toolbar_image_description_storm_logo = 0x7f100271;
        public final static int total_add_points_label = 0x7f100272;
        public final static int total_deduct_points_label = 0x7f100273;
        public final static int total_label = 0x7f100274;
        public final static int total_title = 0x7f100275;
        /**
         * A blank final set to 0x7f100276 by the static block, between total_title at 0x7f100275
         * and try_again_underlined_label at 0x7f100277.
         */
        public final static int try_again_label;

        public final static int try_again_underlined_label = 0x7f100277;
        public final static int txt_title = 0x7f100278;

        /**
         * The values continue from 0x7f100279 through update_ and user_ to validate_, with no
         * jumps in this stretch.
         */
        public final static int unable_to_save_benefit_message = 0x7f100279;
        public final static int update_available_message = 0x7f10027a;
        public final static int update_available_title = 0x7f10027b;
        public final static int update_cart_progress_message = 0x7f10027c;
        public final static int update_label = 0x7f10027d;
        public final static int update_required_message = 0x7f10027e;
        public final static int update_required_title = 0x7f10027f;
        public final static int upload = 0x7f100280;
        public final static int upload_message = 0x7f100281;
        public final static int user_created_error_message = 0x7f100282;
        public final static int user_created_message = 0x7f100283;
        public final static int user_for_approval_message = 0x7f100284;
        public final static int validate_account = 0x7f100285;
        public final static int validate_account_instruction = 0x7f100286;
        public final static int validating_progress_message = 0x7f100287;
        public final static int validity_end_date_label = 0x7f100288;
        public final static int validity_start_date_label = 0x7f100289;
        public final static int verify_account_header = 0x7f10028a;
        public final static int verify_account_instruction = 0x7f10028b;
        public final static int verify_new_password_label = 0x7f10028c;
        public final static int videos = 0x7f10028d;
        /**
         * The wallet_ strings run from 0x7f10028e to 0x7f1002a5. History, information and
         * management entries each form a consecutive block.
         */
        public final static int wallet = 0x7f10028e;
        public final static int wallet_balance_after_purchase = 0x7f10028f;
        public final static int wallet_credit_purchase_payment_option_title = 0x7f100290;
        public final static int wallet_credit_purchase_select = 0x7f100291;
        public final static int wallet_credit_purchase_title = 0x7f100292;
        public final static int wallet_description_title = 0x7f100293;
        public final static int wallet_history_current = 0x7f100294;
        public final static int wallet_history_pending = 0x7f100295;
        public final static int wallet_history_points_prefix = 0x7f100296;
        public final static int wallet_history_title = 0x7f100297;
        public final static int wallet_history_txt_date_title = 0x7f100298;
        public final static int wallet_history_txt_points_title = 0x7f100299;
        public final static int wallet_history_txt_transaction_type_title = 0x7f10029a;
        public final static int wallet_history_txt_wallet_type_title = 0x7f10029b;
        public final static int wallet_information_selected_wallet_source = 0x7f10029c;
        public final static int wallet_information_title = 0x7f10029d;
        public final static int wallet_information_wallet_details_title = 0x7f10029e;
        public final static int wallet_label = 0x7f10029f;
        public final static int wallet_management_credit_purchase_title = 0x7f1002a0;
        public final static int wallet_management_refund_request_title = 0x7f1002a1;
        public final static int wallet_management_salary_deduction_title = 0x7f1002a2;
        public final static int wallet_management_title = 0x7f1002a3;
        public final static int wallet_name_label = 0x7f1002a4;
        public final static int wallet_summary_toolbar_title = 0x7f1002a5;
        public final static int widowed_civil_status_choice_label = 0x7f1002a6;
        public final static int widowed_civil_status_choice_value = 0x7f1002a7;
        public final static int word_title = 0x7f1002a8;
        public final static int yes = 0x7f1002a9;
        /**
         * This name contains a doubled underscore and must be written exactly so. Its value is
         * 0x7f1002aa, just below zip_code_label.
         */
        public final static int zip_code__hint = 0x7f1002aa;
        /**
         * This is the highest value in StringIds, 0x7f1002ab.
         */
        public final static int zip_code_label = 0x7f1002ab;

        static {
            // Runs once, when StringIds initialises, and assigns the three blank finals exactly
            // once each. Each value sits between its listed neighbours, so the class's values
            // still rise strictly. Reading any of them from outside first forces this block to
            // run.
            feed_empty_message = 0x7f1000ee;
            list_error_message = 0x7f100186;
            try_again_label = 0x7f100276;
        }
    }

    /**
     * Values from 0x7f090000 to 0x7f09035b under the upper half 0x7f09. This holder has the most
     * statically assigned fields: 23 blank finals, set in the block at its end. Field names mix
     * camelCase and snake_case, so two names differing only in letter case are distinct fields.
     */
    public static final class ViewIds {

        /**
         * The six uppercase names ALT, CTRL, FUNCTION, META, SHIFT and SYM take 0x7f090000 to
         * 0x7f090005. They come first because uppercase letters sort before lowercase ones.
         */
        public final static int ALT = 0x7f090000;
        public final static int CTRL = 0x7f090001;
        public final static int FUNCTION = 0x7f090002;

        public final static int META = 0x7f090003;

        public final static int SHIFT = 0x7f090004;
        public final static int SYM = 0x7f090005;

        /**
         * This is 0x7f090006, and it precedes action_add_address because the digit 0 sorts before
         * the underscore.
         */
        public final static int action0 = 0x7f090006;
        public final static int action_add_address = 0x7f090007;
        public final static int action_bar = 0x7f090008;
        public final static int action_bar_activity_content = 0x7f090009;
        public final static int action_bar_container = 0x7f09000a;
        public final static int action_bar_root = 0x7f09000b;

        public final static int action_bar_spinner = 0x7f09000c;
        public final static int action_bar_subtitle = 0x7f09000d;
        public final static int action_bar_title = 0x7f09000e;
        public final static int action_buy = 0x7f09000f;
        public final static int action_container = 0x7f090010;
        public final static int action_context_bar = 0x7f090011;
        public final static int action_divider = 0x7f090012;
        public final static int action_done = 0x7f090013;
        public final static int action_image = 0x7f090014;

        public final static int action_menu_divider = 0x7f090015;
        public final static int action_menu_presenter = 0x7f090016;
        public final static int action_mode_bar = 0x7f090017;
        public final static int action_mode_bar_stub = 0x7f090018;
        public final static int action_mode_close_button = 0x7f090019;
        public final static int action_next = 0x7f09001a;
        public final static int action_save = 0x7f09001b;
        public final static int action_search = 0x7f09001c;
        /**
         * The different modifier order, static final, compiles the same as final static, so this
         * remains a constant at 0x7f09001d.
         */
        public static final int action_select = 0x7f09001d;
        public final static int action_submit = 0x7f09001e;
        public final static int action_text = 0x7f09001f;
        public final static int actions = 0x7f090020;
        public final static int activity_chooser_view_content = 0x7f090021;
        public final static int add = 0x7f090022;
        public final static int adjust_height = 0x7f090023;
        public final static int adjust_width = 0x7f090024;
        public final static int alertTitle = 0x7f090025;
        public final static int all = 0x7f090026;
        public final static int always = 0x7f090027;
        /**
         * The values jump from 0x7f090027 to 0x7f090029 here, so 0x7f090028 matches no field in
         * ViewIds.
         */
        public final static int async = 0x7f090029;
        public final static int auto = 0x7f09002a;

        public final static int basic = 0x7f09002b;
        public final static int beginning = 0x7f09002c;
        public final static int blocking = 0x7f09002d;

        public final static int bottom = 0x7f09002e;

        public final static int bottomOverlay = 0x7f09002f;

        /**
         * The values jump from 0x7f09002f to 0x7f090043 between bottomOverlay and this field.
         */
        public final static int btnSend = 0x7f090043;
        /**
         * A blank final that the static block sets to 0x7f090046, between btnSend at 0x7f090043
         * and buttonPanel at 0x7f090047. A switch on view ids cannot use it as a case label.
         */
        public final static int btnVideoPlay;

        public final static int buttonPanel = 0x7f090047;
        public final static int cancel_action = 0x7f090048;

        public final static int center = 0x7f09004d;
        public final static int center_horizontal = 0x7f09004e;
        public final static int center_vertical = 0x7f09004f;
        public final static int chains = 0x7f090050;
        public final static int checkbox = 0x7f090051;
        public final static int chronometer = 0x7f090052;
        /**
         * clLoading, at 0x7f090053, sorts before clip_horizontal because uppercase L comes before
         * lowercase i. clip_horizontal then jumps to 0x7f090058.
         */
        public final static int clLoading = 0x7f090053;

        public final static int clip_horizontal = 0x7f090058;
        public final static int clip_vertical = 0x7f090059;
        public final static int collapseActionView = 0x7f09005a;
        /**
         * The nine ids of this prefixed group are consecutive at 0x7f09005b to 0x7f090063. Two of
         * its names end the same way as the string and drawable entries of that prefix, but they
         * hold different values.
         */
        public final static int com_mixpanel_android_button_exit_wrapper = 0x7f09005b;
        public final static int com_mixpanel_android_image_close = 0x7f09005c;
        public final static int com_mixpanel_android_notification_bottom_wrapper = 0x7f09005d;
        public final static int com_mixpanel_android_notification_button = 0x7f09005e;
        public final static int com_mixpanel_android_notification_gradient = 0x7f09005f;
        public final static int com_mixpanel_android_notification_image = 0x7f090060;
        public final static int com_mixpanel_android_notification_second_button = 0x7f090061;
        public final static int com_mixpanel_android_notification_subtext = 0x7f090062;
        public final static int com_mixpanel_android_notification_title = 0x7f090063;

        public final static int container = 0x7f090064;

        public final static int contentPanel = 0x7f090065;
        public final static int coordinator = 0x7f090067;
        /**
         * This and the next field are blank finals assigned 0x7f090078 and 0x7f090079. They fall
         * between coordinator at 0x7f090067 and corGroupPicker at 0x7f09007d.
         */
        public final static int corFeed;
        public final static int corFeedDetail;
        public final static int corGroupPicker = 0x7f09007d;
        /**
         * This constant, 0x7f090099, is set inline, while the similarly named cstVideo below is a
         * blank final set in the static block.
         */
        public final static int cstFeedDetail = 0x7f090099;
        /**
         * The static block assigns 0x7f09009e, one below custom at 0x7f09009f.
         */
        public final static int cstVideo;

        public final static int custom = 0x7f09009f;
        public final static int customPanel = 0x7f0900a0;
        public final static int dark = 0x7f0900a4;

        public final static int decor_content_parent = 0x7f0900a5;
        public final static int default_activity_button = 0x7f0900a6;
        public final static int design_bottom_sheet = 0x7f0900a7;
        public final static int design_menu_item_action_area = 0x7f0900a8;
        public final static int design_menu_item_action_area_stub = 0x7f0900a9;
        public final static int design_menu_item_text = 0x7f0900aa;
        public final static int design_navigation_view = 0x7f0900ab;
        public final static int disableHome = 0x7f0900ac;
        /**
         * The values jump from 0x7f0900ac to 0x7f0900c8 here, and edtInput and edtSearch follow at
         * 0x7f0900ca and 0x7f0900ce.
         */
        public final static int edit_query = 0x7f0900c8;
        public final static int edtInput = 0x7f0900ca;
        public final static int edtSearch = 0x7f0900ce;
        public final static int empty_view = 0x7f0900d0;

        public final static int end = 0x7f0900d1;
        public final static int end_padder = 0x7f0900d2;
        public final static int enterAlways = 0x7f0900d3;
        public final static int enterAlwaysCollapsed = 0x7f0900d4;
        /**
         * The two password input ids, 0x7f0900ea and 0x7f0900ff, are far apart despite their
         * similar names.
         */
        public final static int etlNewPassword = 0x7f0900ea;
        public final static int etlVerifyNewPassword = 0x7f0900ff;
        public final static int exitUntilCollapsed = 0x7f090101;
        public final static int expand_activities_button = 0x7f090102;
        public final static int expanded_menu = 0x7f090103;
        /**
         * The file_iv, file_name_tv and file_size_tv ids are consecutive at 0x7f090105 to
         * 0x7f090107. They are separate from imgFileIcon and txtFileName, which are statically
         * assigned further down.
         */
        public final static int file_iv = 0x7f090105;
        public final static int file_name_tv = 0x7f090106;
        public final static int file_size_tv = 0x7f090107;
        public final static int fill = 0x7f090108;
        public final static int fill_horizontal = 0x7f090109;
        public final static int fill_vertical = 0x7f09010a;
        public final static int fixed = 0x7f09010b;
        public final static int folder_count = 0x7f09010d;
        public final static int folder_title = 0x7f09010e;
        public final static int forever = 0x7f09010f;
        public final static int ghost_view = 0x7f090114;
        public final static int glnLeftMargin = 0x7f090115;
        public final static int glnRightMargin = 0x7f090118;
        public final static int gone = 0x7f09011b;
        public final static int home = 0x7f090121;
        public final static int homeAsUp = 0x7f090122;
        public final static int icon = 0x7f090123;
        public final static int icon_group = 0x7f090124;
        public final static int icon_only = 0x7f090125;
        public final static int ifRoom = 0x7f090126;
        /**
         * This is the first of four blank finals among the img entries; the static block sets it
         * to 0x7f090127. The inline imgCart at 0x7f090133 sits between the assigned values
         * 0x7f09012d and 0x7f090139.
         */
        public final static int image;
        /**
         * Set to 0x7f09012d by the static block, like imgCompanyLogo at 0x7f090139 and imgFileIcon
         * at 0x7f09013c.
         */
        public final static int imgAuthor;
        public final static int imgCart = 0x7f090133;
        public final static int imgCompanyLogo;
        public final static int imgFileIcon;
        public final static int info = 0x7f09014e;
        public final static int invisible = 0x7f09014f;
        public final static int italic = 0x7f090150;
        public final static int item_touch_helper_previous_elevation = 0x7f090151;
        /**
         * This snake_case id, 0x7f090153, sits among camelCase names only because it sorts there;
         * casing carries no meaning in the values.
         */
        public final static int iv_photo = 0x7f090153;
        public final static int largeLabel = 0x7f090154;

        public final static int left = 0x7f09016e;
        public final static int light = 0x7f09016f;
        public final static int line1 = 0x7f090170;
        public final static int line3 = 0x7f090171;
        /**
         * A blank final assigned 0x7f090172, immediately after line3 at 0x7f090171.
         */
        public final static int listAttachments;

        public final static int listMode = 0x7f090176;

        /**
         * The list_item id, 0x7f090179, sorts after listMode at 0x7f090176 because uppercase M
         * comes before the underscore.
         */
        public final static int list_item = 0x7f090179;
        /**
         * A blank final assigned 0x7f09017d by the static block, just before masked at 0x7f09017e.
         */
        public final static int lstFeed;

        public final static int masked = 0x7f09017e;
        public final static int media_actions = 0x7f09017f;

        public final static int menu_cart = 0x7f090180;

        public final static int message = 0x7f090181;
        public final static int middle = 0x7f090182;
        public final static int mini = 0x7f090183;

        public final static int multiply = 0x7f090184;
        public final static int navigation_header_container = 0x7f09018b;

        public final static int never = 0x7f09018c;

        public final static int none = 0x7f09018d;
        public final static int normal = 0x7f09018e;

        public final static int notification_background = 0x7f09018f;
        public final static int notification_main_column = 0x7f090190;
        public final static int notification_main_column_container = 0x7f090191;

        public final static int packed = 0x7f090192;
        public final static int parallax = 0x7f090194;
        public final static int parent = 0x7f090195;
        public final static int parentPanel = 0x7f090196;
        public final static int parent_matrix = 0x7f090197;
        public final static int percent = 0x7f090198;
        /**
         * Set to 0x7f090199 in the static block, between percent at 0x7f090198 and pin at
         * 0x7f09019a.
         */
        public final static int pgrMedia;
        public final static int pin = 0x7f09019a;
        public final static int prgSpinner = 0x7f09019e;
        public final static int progress_bar = 0x7f0901a0;
        public final static int progress_circular = 0x7f0901a1;
        public final static int progress_horizontal = 0x7f0901a2;

        public final static int radio = 0x7f0901a3;
        /**
         * The two rec ids, 0x7f0901a8 and 0x7f0901af, are then followed by recyclerview at
         * 0x7f0901c0.
         */
        public final static int recBottomSheet = 0x7f0901a8;
        public final static int recGroups = 0x7f0901af;

        public final static int recyclerview = 0x7f0901c0;
        public final static int right = 0x7f0901c1;
        public final static int right_icon = 0x7f0901c2;
        public final static int right_side = 0x7f0901c3;
        public final static int save_image_matrix = 0x7f0901c4;
        public final static int save_non_transition_alpha = 0x7f0901c5;
        public final static int save_scale_type = 0x7f0901c6;
        public final static int scrContent = 0x7f0901c9;
        public final static int screen = 0x7f0901cc;
        public final static int scroll = 0x7f0901cd;

        public final static int scrollIndicatorDown = 0x7f0901ce;
        public final static int scrollIndicatorUp = 0x7f0901cf;
        public final static int scrollView = 0x7f0901d0;

        public final static int scrollable = 0x7f0901d1;
        /**
         * ViewIds.search is 0x7f0901d2, distinct from DrawableIds.search at 0x7f0801ff. The
         * search_ run that follows is consecutive up to 0x7f0901dc.
         */
        public final static int search = 0x7f0901d2;

        public final static int search_badge = 0x7f0901d3;
        public final static int search_bar = 0x7f0901d4;
        public final static int search_button = 0x7f0901d5;
        public final static int search_close_btn = 0x7f0901d6;
        public final static int search_edit_frame = 0x7f0901d7;
        public final static int search_go_btn = 0x7f0901d8;
        public final static int search_mag_icon = 0x7f0901d9;
        public final static int search_plate = 0x7f0901da;
        public final static int search_src_text = 0x7f0901db;
        public final static int search_voice_btn = 0x7f0901dc;
        public final static int select_dialog_listview = 0x7f0901dd;

        public final static int shortcut = 0x7f0901de;
        public final static int showCustom = 0x7f0901df;
        public final static int showHome = 0x7f0901e0;
        public final static int showTitle = 0x7f0901e1;
        public final static int smallLabel = 0x7f0901e2;
        public final static int snackbar_action = 0x7f0901e3;
        public final static int snackbar_text = 0x7f0901e4;
        public final static int snap = 0x7f0901e5;
        public final static int spacer = 0x7f0901e6;
        public final static int split_action_bar = 0x7f0901e8;
        public final static int spread = 0x7f0901e9;
        public final static int spread_inside = 0x7f0901ea;
        public final static int src_atop = 0x7f0901eb;
        public final static int src_in = 0x7f0901ec;
        public final static int src_over = 0x7f0901ed;
        public final static int standard = 0x7f0901ee;
        public final static int start = 0x7f0901ef;
        public final static int status_bar_latest_event_content = 0x7f0901f0;
        public final static int submenuarrow = 0x7f0901f1;
        public final static int submit_area = 0x7f0901f2;
        /**
         * This and tabDotIndicator are blank finals, set to 0x7f0901f3 and 0x7f0901f6. They sit
         * around the inline tabMode at 0x7f0901f7.
         */
        public final static int swpLayout;
        public final static int tabDotIndicator;
        public final static int tabMode = 0x7f0901f7;
        public final static int tabs = 0x7f0901f8;

        public final static int text = 0x7f0901fa;
        public final static int text2 = 0x7f0901fb;
        public final static int textSpacerNoButtons = 0x7f0901fc;
        public final static int textSpacerNoTitle = 0x7f0901fd;
        public final static int textView = 0x7f0901fe;
        /**
         * Written with static before final, which makes no difference; this is a constant at
         * 0x7f0901ff.
         */
        public static final int text_input_password_toggle = 0x7f0901ff;
        public final static int textinput_counter = 0x7f090200;
        public final static int textinput_error = 0x7f090201;
        public final static int time = 0x7f090202;
        public final static int title = 0x7f090203;
        public final static int titleDividerNoCustom = 0x7f090204;
        public final static int title_template = 0x7f090205;
        /**
         * The tlb ids 0x7f090209 and 0x7f09020e are inline constants. The plain toolbar field
         * below is a blank final, even though the names are related.
         */
        public final static int tlbFeed = 0x7f090209;
        public final static int tlbGroupPicker = 0x7f09020e;
        /**
         * Assigned 0x7f090213 in the static block. LayoutIds has toolbar_dark, toolbar_feed and
         * others with 0x7f0b values, so the prefix tells a view id from a layout id.
         */
        public final static int toolbar;
        public final static int top = 0x7f090214;
        public final static int topPanel = 0x7f090215;
        public final static int touch_outside = 0x7f090216;
        public final static int transition_current_scene = 0x7f090217;
        public final static int transition_layout_save = 0x7f090218;
        public final static int transition_position = 0x7f090219;
        public final static int transition_scene_layoutid_cache = 0x7f09021a;
        public final static int transition_transform = 0x7f09021b;
        public final static int transparent_bg = 0x7f09021c;
        /**
         * A blank final set to 0x7f09022b, between transparent_bg at 0x7f09021c and txtBadge at
         * 0x7f09022f.
         */
        public final static int txtAuthor;
        public final static int txtBadge = 0x7f09022f;
        public final static int txtBottomSheetTitle = 0x7f09023d;
        public final static int txtCancel = 0x7f09023f;
        /**
         * Assigned 0x7f09026a in the static block. The inline txtEmpty then jumps to 0x7f09027a.
         */
        public final static int txtDatePostedEdited;
        public final static int txtEmpty = 0x7f09027a;
        public final static int txtError = 0x7f090281;
        public final static int txtErrorMessage = 0x7f090282;
        /**
         * This and the next three fields are blank finals, set consecutively to 0x7f090283 through
         * 0x7f090286. They sit right after txtErrorMessage at 0x7f090282.
         */
        public final static int txtFeedCategory;
        public final static int txtFeedContent;
        public final static int txtFeedTitle;
        public final static int txtFileName;
        public final static int txtGoBack = 0x7f09028a;
        public final static int txtGroupName = 0x7f09028c;
        public final static int txtHeader = 0x7f09028d;
        public final static int txtInstruction = 0x7f090296;
        public final static int txtName = 0x7f0902a7;
        public final static int txtNoBenefits = 0x7f0902a9;
        public final static int txtNotAvailableTitle = 0x7f0902ae;
        public final static int txtPaymentMethodName = 0x7f0902ba;
        public final static int txtPlanOption = 0x7f0902c2;
        public final static int txtProgressDialog = 0x7f0902d2;
        /**
         * Set to 0x7f0902d8 by the static block, between txtProgressDialog at 0x7f0902d2 and
         * txtTitle at 0x7f090317.
         */
        public final static int txtReadMore;
        public final static int txtTitle = 0x7f090317;
        public final static int txtTryAgain = 0x7f09031f;
        public final static int uniform = 0x7f090330;
        public final static int up = 0x7f090331;
        public final static int useLogo = 0x7f090332;
        /**
         * Assigned 0x7f090333 in the static block, between useLogo at 0x7f090332 and video_icon at
         * 0x7f090334.
         */
        public final static int vidView;
        public final static int video_icon = 0x7f090334;
        public final static int viewPager = 0x7f090351;
        public final static int view_offset_helper = 0x7f090354;
        /**
         * This viewpager and the viewPager above are different fields, because Java names are
         * case-sensitive. viewPager is the inline constant 0x7f090351; this one is a blank final
         * set to 0x7f090355. Mistyping the case picks the other id and still compiles.
         */
        public final static int viewpager;
        public final static int visible = 0x7f090356;
        public final static int wide = 0x7f090358;
        public final static int withText = 0x7f090359;
        public final static int wrap = 0x7f09035a;
        /**
         * This is the highest value in ViewIds, 0x7f09035b.
         */
        public final static int wrap_content = 0x7f09035b;

        static {
            // Runs once, when ViewIds initialises, assigning each of the 23 blank finals exactly
            // once, as Java requires. Every value lands between its declared neighbours, so the
            // ascending order holds across inline and assigned fields alike. These fields are read
            // at runtime, not inlined, so constant contexts cannot use them.
            btnVideoPlay = 0x7f090046;
            corFeed = 0x7f090078;
            corFeedDetail = 0x7f090079;
            cstVideo = 0x7f09009e;
            image = 0x7f090127;
            imgAuthor = 0x7f09012d;
            imgCompanyLogo = 0x7f090139;
            imgFileIcon = 0x7f09013c;
            listAttachments = 0x7f090172;
            lstFeed = 0x7f09017d;
            pgrMedia = 0x7f090199;
            // The swipe layout value 0x7f0901f3 directly follows submit_area at 0x7f0901f2. The
            // next assignment, 0x7f0901f6, leaves a step of three between them.
            swpLayout = 0x7f0901f3;
            tabDotIndicator = 0x7f0901f6;
            toolbar = 0x7f090213;
            txtAuthor = 0x7f09022b;
            txtDatePostedEdited = 0x7f09026a;
            txtFeedCategory = 0x7f090283;
            txtFeedContent = 0x7f090284;
            // The four consecutive assignments here and around it, 0x7f090283 to 0x7f090286, fill
            // the slots between txtErrorMessage at 0x7f090282 and txtGoBack at 0x7f09028a.
            txtFeedTitle = 0x7f090285;
            txtFileName = 0x7f090286;
            txtReadMore = 0x7f0902d8;
            vidView = 0x7f090333;
            // The last assignment is 0x7f090355, one below visible at 0x7f090356. It keeps
            // viewpager distinct from viewPager at 0x7f090351.
            viewpager = 0x7f090355;
        }
    }
}
