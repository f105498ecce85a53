/*
 * Holds the integer constants that name the app's resources, sorted by kind into five static
 * nested classes, each holding nothing but public static final int fields. Callers read a constant
 * by its qualified name, for example AppResources.IdResources.toolbar, and nothing in the file
 * computes, validates or changes a value at run time. The five classes use value ranges that do
 * not overlap, so a bare int tells which class it came from. Inside a class the numbers are fixed
 * literals with holes between many of them, so neighbours can never be reached by adding or
 * subtracting an offset. Each field is a compile-time constant, so Java copies its number into
 * every class that reads it.
 */
package tech.lorririx.wallet;

/**
 * Final, so nothing can extend it, and every member is a static nested class, so reading a
 * constant needs no instance of AppResources or of the nested class. The order of the nested
 * classes in the source is not their value order. By value the drawables come lowest, starting at
 * 2131230727, then the view ids, the layouts, the strings and finally the styles, which end at
 * 2131821009. Changing a number here only reaches code that reads it after that code is
 * recompiled, because the compiler copied the old number into it.
 */
public final class AppResources {

    /**
     * Holds 115 constants whose values run from 2131427328 to 2131427563, a span of 236 values, so
     * more than half of that span has no constant in this class. Values rise strictly from each
     * line to the next, so line order here is also numeric order and no two layout constants share
     * a value. The range lies wholly above IdResources and below StringResources, so a layout
     * value can never collide with an id, drawable, string or style value in a switch statement
     * that mixes them.
     */
    public static final class LayoutResources {

        /**
         * Lowest value in the class. The abc_ constants from this line down to
         * abc_select_dialog_material hold 27 consecutive values, 2131427328 through 2131427354.
         * That makes this run the longest unbroken stretch at the top of the class, and the only
         * place where stepping by one from a constant would land on another constant in this
         * class.
         */
        public static final int abc_action_bar_title_item = 2131427328;

        public static final int abc_action_bar_up_container = 2131427329;

        public static final int abc_action_bar_view_list_nav_layout = 2131427330;

        public static final int abc_action_menu_item_layout = 2131427331;

        public static final int abc_action_menu_layout = 2131427332;

        public static final int abc_action_mode_bar = 2131427333;

        public static final int abc_action_mode_close_item_material = 2131427334;

        public static final int abc_activity_chooser_view = 2131427335;

        public static final int abc_activity_chooser_view_list_item = 2131427336;

        public static final int abc_alert_dialog_button_bar_material = 2131427337;

        public static final int abc_alert_dialog_material = 2131427338;

        public static final int abc_alert_dialog_title_material = 2131427339;

        public static final int abc_dialog_title_material = 2131427340;

        public static final int abc_expanded_menu_layout = 2131427341;

        public static final int abc_list_menu_item_checkbox = 2131427342;

        public static final int abc_list_menu_item_icon = 2131427343;

        public static final int abc_list_menu_item_layout = 2131427344;

        public static final int abc_list_menu_item_radio = 2131427345;

        public static final int abc_popup_menu_header_item_layout = 2131427346;

        public static final int abc_popup_menu_item_layout = 2131427347;

        public static final int abc_screen_content_include = 2131427348;

        public static final int abc_screen_simple = 2131427349;

        public static final int abc_screen_simple_overlay_action_mode = 2131427350;

        public static final int abc_screen_toolbar = 2131427351;

        public static final int abc_search_dropdown_item_icons_2line = 2131427352;

        public static final int abc_search_view = 2131427353;

        public static final int abc_select_dialog_material = 2131427354;

        /**
         * Jumps from 2131427354 on the line above to 2131427357, a difference of 3. The two values
         * in between, 2131427355 and 2131427356, belong to no constant in this class. Code that
         * walks the layout values by adding one would hit numbers with no name here, which is why
         * every use has to go through a named constant.
         */
        public static final int activity_buy_credits = 2131427357;

        /**
         * Another hole. 2131427363 minus 2131427357 is 6, so five values in between have no
         * constant in this class. The activity_ names at the head of this block are spaced
         * unevenly: 357, 363, 365, 380, 383 and 400 in the last three digits.
         */
        public static final int activity_create_password = 2131427363;

        public static final int activity_file_picker = 2131427365;

        /**
         * 2131427380 follows 2131427365 on the line above, leaving 14 values in between with no
         * constant here. The larger holes among the activity_ names grow toward the end of that
         * group, and the next jump, from 2131427383 to 2131427400, leaves 16 more values
         * unassigned.
         */
        public static final int activity_group_picker = 2131427380;

        public static final int activity_media_details = 2131427383;

        /**
         * Starts a run of 22 consecutive values, 2131427400 through 2131427421, that continues
         * without a break down to divider_light. Within that run, each constant is exactly one
         * more than the constant above it, unlike the activity_ entries just before it.
         */
        public static final int activity_wallet_history = 2131427400;

        public static final int activity_wallet_information = 2131427401;

        public static final int activity_wallet_management = 2131427402;

        public static final int activity_wallet_summary = 2131427403;

        public static final int bottom_sheet_dialog = 2131427404;

        /**
         * The two com_mixpanel_android_ layouts sit on adjacent values, 2131427405 and 2131427406,
         * inside the consecutive run that started at activity_wallet_history. Constants with the
         * same com_mixpanel_android_ prefix also appear in IdResources, DrawableResources,
         * StringResources and StyleResources, each with a value from that class's own range.
         */
        public static final int com_mixpanel_android_activity_notification_full = 2131427405;

        public static final int com_mixpanel_android_activity_notification_mini = 2131427406;

        public static final int design_bottom_navigation_item = 2131427407;

        public static final int design_bottom_sheet_dialog = 2131427408;

        public static final int design_layout_snackbar = 2131427409;

        public static final int design_layout_snackbar_include = 2131427410;

        public static final int design_layout_tab_icon = 2131427411;

        public static final int design_layout_tab_text = 2131427412;

        /**
         * The same name, design_menu_item_action_area, is also declared in IdResources with the
         * value 2131296424. The two fields are separate constants with different numbers,
         * 2131427413 here against 2131296424 there, so an unqualified name or a static import of
         * both classes would be ambiguous. Always write the nested class name in front.
         */
        public static final int design_menu_item_action_area = 2131427413;

        public static final int design_navigation_item = 2131427414;

        public static final int design_navigation_item_header = 2131427415;

        public static final int design_navigation_item_separator = 2131427416;

        public static final int design_navigation_item_subheader = 2131427417;

        public static final int design_navigation_menu = 2131427418;

        public static final int design_navigation_menu_item = 2131427419;

        public static final int design_text_input_password_icon = 2131427420;

        /**
         * Last value of the 22-value run that began at activity_wallet_history. The next constant,
         * fragment_credit_purchase, is 2131427423, so 2131427422 has no constant in this class.
         */
        public static final int divider_light = 2131427421;

        public static final int fragment_credit_purchase = 2131427423;

        public static final int fragment_doc_picker = 2131427424;

        /**
         * 2131427435 follows 2131427424 on the line above, leaving ten values with no constant
         * here. The fragment_ names that follow keep skipping values: 436, 440, 441, 443 and 447
         * in the last three digits.
         */
        public static final int fragment_media_folder_picker = 2131427435;

        public static final int fragment_media_picker = 2131427436;

        public static final int fragment_photo_picker = 2131427440;

        public static final int fragment_refund_request = 2131427441;

        public static final int fragment_salary_deduction = 2131427443;

        public static final int fragment_wallet_history = 2131427447;

        /**
         * The three item_ layouts take consecutive values 2131427448, 2131427449 and 2131427450,
         * directly after fragment_wallet_history at 2131427447. The next constant, layout_search,
         * jumps to 2131427453, leaving two values unassigned.
         */
        public static final int item_doc_layout = 2131427448;

        public static final int item_folder_layout = 2131427449;

        public static final int item_photo_layout = 2131427450;

        public static final int layout_search = 2131427453;

        public static final int layout_storm_edit_text = 2131427454;

        /**
         * The list_empty family does not sit on consecutive values. list_empty is 2131427455 and
         * list_empty_benefits 2131427456. Then list_empty_item jumps to 2131427462, leaving five
         * values with no constant here, and list_empty_square is 2131427465, leaving two more,
         * before list_empty_unpacked continues at 2131427466.
         */
        public static final int list_empty = 2131427455;

        public static final int list_empty_benefits = 2131427456;

        public static final int list_empty_item = 2131427462;

        public static final int list_empty_square = 2131427465;

        public static final int list_empty_unpacked = 2131427466;

        /**
         * From list_empty_unpacked at 2131427466, the next four values run without a break:
         * list_end_footer 2131427467, list_error 2131427468 and list_error_unpacked 2131427469.
         */
        public static final int list_end_footer = 2131427467;

        public static final int list_error = 2131427468;

        public static final int list_error_unpacked = 2131427469;

        /**
         * 2131427484 follows 2131427469, so 14 values between list_error_unpacked and this line
         * have no constant in the class. The list_item_ names below are also spread out: 484, 485,
         * 488, 516, 521, 523 and 526 in the last three digits before the run that starts at
         * list_item_wallet_history.
         */
        public static final int list_item_bottom_sheet = 2131427484;

        public static final int list_item_bottom_sheet_plan_option = 2131427485;

        public static final int list_item_credit_purchase = 2131427488;

        /**
         * The widest hole in this class sits just above this line. 2131427516 minus 2131427488 is
         * 28, so 27 values between list_item_credit_purchase and list_item_refund_request have no
         * constant here.
         */
        public static final int list_item_refund_request = 2131427516;

        public static final int list_item_salary_deduction = 2131427521;

        public static final int list_item_source_wallet = 2131427523;

        public static final int list_item_user_group = 2131427526;

        /**
         * Starts a run of 28 consecutive values, 2131427527 through 2131427554, that continues to
         * support_simple_spinner_dropdown_item. It covers the remaining list_item_ and
         * list_loading_ names, menu_cart_layout, every notification_ layout in the class,
         * progress_dialog and the three select_dialog_ layouts.
         */
        public static final int list_item_wallet_history = 2131427527;

        public static final int list_item_wallet_summary = 2131427528;

        public static final int list_loading = 2131427529;

        public static final int list_loading_footer = 2131427530;

        public static final int list_loading_footer_category = 2131427531;

        public static final int list_loading_square = 2131427532;

        public static final int list_loading_unpacked = 2131427533;

        public static final int menu_cart_layout = 2131427534;

        /**
         * The notification_ layouts run from 2131427535 to 2131427549 without a break, 15
         * constants in all. A check of the form "value between notification_action and
         * notification_template_part_time" would therefore cover exactly these names in this
         * class, and nothing else.
         */
        public static final int notification_action = 2131427535;

        public static final int notification_action_tombstone = 2131427536;

        public static final int notification_media_action = 2131427537;

        public static final int notification_media_cancel_action = 2131427538;

        public static final int notification_template_big_media = 2131427539;

        public static final int notification_template_big_media_custom = 2131427540;

        public static final int notification_template_big_media_narrow = 2131427541;

        public static final int notification_template_big_media_narrow_custom = 2131427542;

        public static final int notification_template_custom_big = 2131427543;

        public static final int notification_template_icon_group = 2131427544;

        public static final int notification_template_lines_media = 2131427545;

        public static final int notification_template_media = 2131427546;

        public static final int notification_template_media_custom = 2131427547;

        public static final int notification_template_part_chronometer = 2131427548;

        public static final int notification_template_part_time = 2131427549;

        public static final int progress_dialog = 2131427550;

        public static final int select_dialog_item_material = 2131427551;

        public static final int select_dialog_multichoice_material = 2131427552;

        public static final int select_dialog_singlechoice_material = 2131427553;

        public static final int support_simple_spinner_dropdown_item = 2131427554;

        /**
         * The toolbar_ layouts skip values. toolbar_dark is 2131427556, one past a hole at
         * 2131427555. toolbar_feed is 2131427557, and toolbar_logo is 2131427559, skipping
         * 2131427558. toolbar_white is 2131427562, skipping 2131427560 and 2131427561.
         */
        public static final int toolbar_dark = 2131427556;

        public static final int toolbar_feed = 2131427557;

        public static final int toolbar_logo = 2131427559;

        public static final int toolbar_white = 2131427562;

        /**
         * Highest layout value, 2131427563. It stays below the lowest string value, 2131755008,
         * and above the highest id value, 2131297115. That keeps the layout range wholly separate
         * from its neighbours, and a new layout constant has to stay inside that band to keep it
         * so.
         */
        public static final int tooltip = 2131427563;
    }

    /**
     * Holds 331 constants whose values run from 2131296256 to 2131297115, a span of 860 values, so
     * most of the span has no constant in this class. Values rise strictly from each line to the
     * next, so line order is numeric order here and no two ids share a value. The range sits
     * between DrawableResources and LayoutResources, and several names here, such as search and
     * com_mixpanel_android_notification_image, are also declared in other nested classes with
     * different values.
     */
    public static final class IdResources {

        /**
         * The six all-capital names, ALT through SYM, come first in both line order and value
         * order, taking 2131296256 through 2131296261. They start a run of 48 consecutive values
         * that continues unbroken down to bottomOverlay at 2131296303.
         */
        public static final int ALT = 2131296256;

        public static final int CTRL = 2131296257;

        public static final int FUNCTION = 2131296258;

        public static final int META = 2131296259;

        public static final int SHIFT = 2131296260;

        public static final int SYM = 2131296261;

        /**
         * action0 sits at 2131296262, right after SYM and before action_add_address at 2131296263.
         * The digit-suffixed name comes ahead of the underscore-suffixed names in both line order
         * and value order.
         */
        public static final int action0 = 2131296262;

        public static final int action_add_address = 2131296263;

        public static final int action_bar = 2131296264;

        public static final int action_bar_activity_content = 2131296265;

        public static final int action_bar_container = 2131296266;

        public static final int action_bar_root = 2131296267;

        public static final int action_bar_spinner = 2131296268;

        public static final int action_bar_subtitle = 2131296269;

        public static final int action_bar_title = 2131296270;

        public static final int action_buy = 2131296271;

        public static final int action_container = 2131296272;

        public static final int action_context_bar = 2131296273;

        public static final int action_divider = 2131296274;

        public static final int action_done = 2131296275;

        public static final int action_image = 2131296276;

        public static final int action_menu_divider = 2131296277;

        public static final int action_menu_presenter = 2131296278;

        public static final int action_mode_bar = 2131296279;

        public static final int action_mode_bar_stub = 2131296280;

        public static final int action_mode_close_button = 2131296281;

        public static final int action_next = 2131296282;

        public static final int action_save = 2131296283;

        public static final int action_search = 2131296284;

        public static final int action_select = 2131296285;

        public static final int action_submit = 2131296286;

        public static final int action_text = 2131296287;

        public static final int actions = 2131296288;

        public static final int activity_chooser_view_content = 2131296289;

        public static final int add = 2131296290;

        public static final int adjust_height = 2131296291;

        public static final int adjust_width = 2131296292;

        public static final int alertTitle = 2131296293;

        public static final int all = 2131296294;

        public static final int always = 2131296295;

        public static final int appBarLayout = 2131296296;

        public static final int async = 2131296297;

        public static final int auto = 2131296298;

        public static final int basic = 2131296299;

        public static final int beginning = 2131296300;

        public static final int blocking = 2131296301;

        public static final int bottom = 2131296302;

        public static final int bottomOverlay = 2131296303;

        /**
         * Breaks the opening run. bottomOverlay on the line above is 2131296303, and this is
         * 2131296309, so five values have no constant here. The next constant, btnSend, jumps
         * further to 2131296323, leaving 13 more values unassigned, and buttonPanel follows at
         * 2131296327.
         */
        public static final int btnBuyCredits = 2131296309;

        public static final int btnSend = 2131296323;

        public static final int buttonPanel = 2131296327;

        public static final int cancel_action = 2131296328;

        /**
         * cardViewRestriction 2131296330, cardViewWalletTitle 2131296331 and card_view 2131296332
         * are three separate ids that differ only in capitals and underscores. They take
         * consecutive values, so a typo between them still compiles and silently picks a
         * neighbouring id. Check the exact spelling when using any of them.
         */
        public static final int cardViewRestriction = 2131296330;

        public static final int cardViewWalletTitle = 2131296331;

        public static final int card_view = 2131296332;

        public static final int center = 2131296333;

        public static final int center_horizontal = 2131296334;

        public static final int center_vertical = 2131296335;

        public static final int chains = 2131296336;

        public static final int checkbox = 2131296337;

        public static final int chronometer = 2131296338;

        /**
         * clLoading is 2131296339, and the next constant, clip_horizontal, is 2131296344. The four
         * values in between have no constant in this class.
         */
        public static final int clLoading = 2131296339;

        public static final int clip_horizontal = 2131296344;

        public static final int clip_vertical = 2131296345;

        public static final int collapseActionView = 2131296346;

        /**
         * The nine com_mixpanel_android_ ids run without a break from 2131296347 to 2131296355.
         * One of them, com_mixpanel_android_notification_image, has a namesake in StringResources.
         */
        public static final int com_mixpanel_android_button_exit_wrapper = 2131296347;

        public static final int com_mixpanel_android_image_close = 2131296348;

        public static final int com_mixpanel_android_notification_bottom_wrapper = 2131296349;

        public static final int com_mixpanel_android_notification_button = 2131296350;

        public static final int com_mixpanel_android_notification_gradient = 2131296351;

        /**
         * A field with this exact name is also declared in StringResources, with the value
         * 2131755153. The two numbers come from disjoint ranges and are not interchangeable, so
         * the nested class name in front decides which one a caller gets.
         */
        public static final int com_mixpanel_android_notification_image = 2131296352;

        public static final int com_mixpanel_android_notification_second_button = 2131296353;

        public static final int com_mixpanel_android_notification_subtext = 2131296354;

        public static final int com_mixpanel_android_notification_title = 2131296355;

        public static final int container = 2131296356;

        public static final int contentPanel = 2131296357;

        public static final int coordinator = 2131296359;

        /**
         * The cor-prefixed ids are spread widely. corBuyCredits is 2131296366, corGroupPicker
         * 2131296381, and then corWalletHistory through corWalletSummary take 2131296401 to
         * 2131296404 consecutively. That leaves 14 values between the first two and 19 between the
         * second and third with no constant here.
         */
        public static final int corBuyCredits = 2131296366;

        public static final int corGroupPicker = 2131296381;

        public static final int corWalletHistory = 2131296401;

        public static final int corWalletInformation = 2131296402;

        public static final int corWalletManagement = 2131296403;

        public static final int corWalletSummary = 2131296404;

        public static final int custom = 2131296415;

        public static final int customPanel = 2131296416;

        /**
         * cvCurrentPoints and cvPendingPoints take adjacent values, 2131296417 and 2131296418.
         * dark then follows at 2131296420, skipping 2131296419.
         */
        public static final int cvCurrentPoints = 2131296417;

        public static final int cvPendingPoints = 2131296418;

        public static final int dark = 2131296420;

        public static final int decor_content_parent = 2131296421;

        public static final int default_activity_button = 2131296422;

        public static final int design_bottom_sheet = 2131296423;

        /**
         * A field with this exact name is also declared in LayoutResources, with the value
         * 2131427413. This id, 2131296424, is a different constant. A static import of both nested
         * classes would make the bare name ambiguous, so qualify it.
         */
        public static final int design_menu_item_action_area = 2131296424;

        public static final int design_menu_item_action_area_stub = 2131296425;

        public static final int design_menu_item_text = 2131296426;

        public static final int design_navigation_view = 2131296427;

        public static final int disableHome = 2131296428;

        /**
         * The div-prefixed ids are not consecutive: 429, 431, 440, 441, 446 and 447 in the last
         * three digits. divider then follows at 2131296449. Do not derive one div id from another
         * by arithmetic.
         */
        public static final int divCarryOver = 2131296429;

        public static final int divCombine = 2131296431;

        public static final int divSharePoints = 2131296440;

        public static final int divStormProduct = 2131296441;

        public static final int divValidityEndDate = 2131296446;

        public static final int divValidityStartDate = 2131296447;

        public static final int divider = 2131296449;

        public static final int edit_query = 2131296456;

        public static final int edtInput = 2131296458;

        public static final int edtSearch = 2131296462;

        public static final int empty_view = 2131296464;

        public static final int end = 2131296465;

        public static final int end_padder = 2131296466;

        public static final int enterAlways = 2131296467;

        public static final int enterAlwaysCollapsed = 2131296468;

        /**
         * The etl-prefixed ids sit far apart. etlAmount is 2131296470, etlNewPassword 2131296490,
         * etlPaymentMethod 2131296494 and etlVerifyNewPassword 2131296511, leaving 19, 3 and 16
         * unassigned values between them in turn.
         */
        public static final int etlAmount = 2131296470;

        public static final int etlNewPassword = 2131296490;

        public static final int etlPaymentMethod = 2131296494;

        public static final int etlVerifyNewPassword = 2131296511;

        public static final int exitUntilCollapsed = 2131296513;

        public static final int expand_activities_button = 2131296514;

        public static final int expanded_menu = 2131296515;

        public static final int file_iv = 2131296517;

        public static final int file_name_tv = 2131296518;

        public static final int file_size_tv = 2131296519;

        public static final int fill = 2131296520;

        public static final int fill_horizontal = 2131296521;

        public static final int fill_vertical = 2131296522;

        public static final int fixed = 2131296523;

        public static final int folder_count = 2131296525;

        public static final int folder_title = 2131296526;

        public static final int forever = 2131296527;

        /**
         * ghost_view at 2131296532 is followed by glnLeftMargin at 2131296533 and glnRightMargin
         * at 2131296536. Two values sit between the gln ids with no constant here, and gone
         * follows at 2131296539.
         */
        public static final int ghost_view = 2131296532;

        public static final int glnLeftMargin = 2131296533;

        public static final int glnRightMargin = 2131296536;

        public static final int gone = 2131296539;

        public static final int home = 2131296545;

        public static final int homeAsUp = 2131296546;

        public static final int icon = 2131296547;

        public static final int icon_group = 2131296548;

        public static final int icon_only = 2131296549;

        public static final int ifRoom = 2131296550;

        public static final int image = 2131296551;

        /**
         * The img-prefixed ids spread out across the range: imgAddImage 2131296554, imgCart
         * 2131296563, imgCompanyLogo 2131296569 and imgCreditPurchaseImage 2131296571. include
         * follows at 2131296588, after a further 16 values with no constant in this class.
         */
        public static final int imgAddImage = 2131296554;

        public static final int imgCart = 2131296563;

        public static final int imgCompanyLogo = 2131296569;

        public static final int imgCreditPurchaseImage = 2131296571;

        public static final int include = 2131296588;

        public static final int includeToolbar = 2131296589;

        public static final int info = 2131296590;

        public static final int invisible = 2131296591;

        public static final int italic = 2131296592;

        public static final int item_touch_helper_previous_elevation = 2131296593;

        public static final int iv_photo = 2131296595;

        /**
         * largeLabel is 2131296596, and the next id, left, jumps to 2131296622. That leaves 25
         * values in between with no constant in this class, one of the wider holes among the ids.
         */
        public static final int largeLabel = 2131296596;

        public static final int left = 2131296622;

        public static final int light = 2131296623;

        public static final int line1 = 2131296624;

        public static final int line3 = 2131296625;

        public static final int listMode = 2131296630;

        public static final int list_item = 2131296633;

        public static final int masked = 2131296638;

        public static final int media_actions = 2131296639;

        public static final int menu_cart = 2131296640;

        public static final int message = 2131296641;

        public static final int middle = 2131296642;

        public static final int mini = 2131296643;

        public static final int multiply = 2131296644;

        public static final int navigation_header_container = 2131296651;

        public static final int never = 2131296652;

        public static final int none = 2131296653;

        public static final int normal = 2131296654;

        public static final int notification_background = 2131296655;

        public static final int notification_main_column = 2131296656;

        public static final int notification_main_column_container = 2131296657;

        public static final int packed = 2131296658;

        public static final int pager = 2131296659;

        public static final int parallax = 2131296660;

        public static final int parent = 2131296661;

        public static final int parentPanel = 2131296662;

        public static final int parent_matrix = 2131296663;

        public static final int percent = 2131296664;

        public static final int pin = 2131296666;

        /**
         * The progress ids are not adjacent to prgSpinner. prgSpinner is 2131296670, progress_bar
         * 2131296672 and progress_circular and progress_horizontal follow at 2131296673 and
         * 2131296674, so 2131296671 has no constant here.
         */
        public static final int prgSpinner = 2131296670;

        public static final int progress_bar = 2131296672;

        public static final int progress_circular = 2131296673;

        public static final int progress_horizontal = 2131296674;

        public static final int radio = 2131296675;

        public static final int rcvWallet = 2131296677;

        public static final int rcvWalletHistory = 2131296678;

        /**
         * The rec-prefixed ids are spread out: recBottomSheet 2131296680, recCreditPurchase
         * 2131296685, recGroups 2131296687, recRefundRequest 2131296699 and recSalaryDeduction
         * 2131296701. recyclerview follows at 2131296704, and the rcv-prefixed rcvWallet and
         * rcvWalletHistory on the lines above hold 2131296677 and 2131296678.
         */
        public static final int recBottomSheet = 2131296680;

        public static final int recCreditPurchase = 2131296685;

        public static final int recGroups = 2131296687;

        public static final int recRefundRequest = 2131296699;

        public static final int recSalaryDeduction = 2131296701;

        public static final int recyclerview = 2131296704;

        public static final int right = 2131296705;

        public static final int right_icon = 2131296706;

        public static final int right_side = 2131296707;

        public static final int save_image_matrix = 2131296708;

        public static final int save_non_transition_alpha = 2131296709;

        public static final int save_scale_type = 2131296710;

        public static final int screen = 2131296716;

        public static final int scroll = 2131296717;

        public static final int scrollIndicatorDown = 2131296718;

        public static final int scrollIndicatorUp = 2131296719;

        public static final int scrollView = 2131296720;

        public static final int scrollable = 2131296721;

        /**
         * A field named search is also declared in DrawableResources, with the value 2131231231.
         * This id, 2131296722, lies in a different range, so code that mixes the two by dropping
         * the nested class name would hand over a number of the wrong kind.
         */
        public static final int search = 2131296722;

        public static final int search_badge = 2131296723;

        public static final int search_bar = 2131296724;

        public static final int search_button = 2131296725;

        public static final int search_close_btn = 2131296726;

        public static final int search_edit_frame = 2131296727;

        public static final int search_go_btn = 2131296728;

        public static final int search_mag_icon = 2131296729;

        public static final int search_plate = 2131296730;

        public static final int search_src_text = 2131296731;

        public static final int search_voice_btn = 2131296732;

        public static final int select_dialog_listview = 2131296733;

        public static final int shortcut = 2131296734;

        public static final int showCustom = 2131296735;

        public static final int showHome = 2131296736;

        public static final int showTitle = 2131296737;

        public static final int smallLabel = 2131296738;

        public static final int snackbar_action = 2131296739;

        public static final int snackbar_text = 2131296740;

        public static final int snap = 2131296741;

        public static final int spacer = 2131296742;

        public static final int split_action_bar = 2131296744;

        public static final int spread = 2131296745;

        public static final int spread_inside = 2131296746;

        public static final int src_atop = 2131296747;

        public static final int src_in = 2131296748;

        public static final int src_over = 2131296749;

        public static final int standard = 2131296750;

        public static final int start = 2131296751;

        public static final int status_bar_latest_event_content = 2131296752;

        public static final int submenuarrow = 2131296753;

        public static final int submit_area = 2131296754;

        public static final int tab = 2131296757;

        public static final int tabMode = 2131296759;

        public static final int tabs = 2131296760;

        /**
         * text 2131296762 and text2 2131296763 are adjacent. textView 2131296766,
         * text_input_password_toggle 2131296767 and textinput_counter 2131296768 also take
         * adjacent values while differing only in capitals and underscores, so a spelling slip
         * still compiles and gives a neighbouring id.
         */
        public static final int text = 2131296762;

        public static final int text2 = 2131296763;

        public static final int textSpacerNoButtons = 2131296764;

        public static final int textSpacerNoTitle = 2131296765;

        public static final int textView = 2131296766;

        public static final int text_input_password_toggle = 2131296767;

        public static final int textinput_counter = 2131296768;

        public static final int textinput_error = 2131296769;

        public static final int time = 2131296770;

        public static final int title = 2131296771;

        public static final int titleDividerNoCustom = 2131296772;

        public static final int title_template = 2131296773;

        /**
         * tlbGroupPicker is 2131296782 and toolbar is 2131296787, with four values between them
         * that belong to no constant here. The ids from toolbar on run without a break to
         * transparent_bg at 2131296796.
         */
        public static final int tlbGroupPicker = 2131296782;

        public static final int toolbar = 2131296787;

        public static final int top = 2131296788;

        public static final int topPanel = 2131296789;

        public static final int touch_outside = 2131296790;

        public static final int transition_current_scene = 2131296791;

        public static final int transition_layout_save = 2131296792;

        public static final int transition_position = 2131296793;

        public static final int transition_scene_layoutid_cache = 2131296794;

        public static final int transition_transform = 2131296795;

        public static final int transparent_bg = 2131296796;

        /**
         * transparent_bg on the line above is 2131296796, and this is 2131296809, so 12 values in
         * between have no constant in the class. From here to txtWalletTypeTitle the txt-prefixed
         * ids take values with frequent, uneven holes.
         */
        public static final int txtAmount = 2131296809;

        public static final int txtBadge = 2131296815;

        public static final int txtBottomSheetTitle = 2131296829;

        public static final int txtCancel = 2131296831;

        public static final int txtCarryOver = 2131296832;

        public static final int txtCarryOverTitle = 2131296833;

        public static final int txtCombine = 2131296861;

        public static final int txtCombineTitle = 2131296862;

        /**
         * txtCurrentPoints is 2131296867, but txtCurrentPointsTitle is 2131296869, so 2131296868
         * has no constant here. txtCurrentPointsTitleTop at 2131296870 and txtCurrentPointsTop at
         * 2131296871 then follow one apart. The four names differ only in suffix order, so check
         * which one a view needs.
         */
        public static final int txtCurrentPoints = 2131296867;

        public static final int txtCurrentPointsTitle = 2131296869;

        public static final int txtCurrentPointsTitleTop = 2131296870;

        public static final int txtCurrentPointsTop = 2131296871;

        public static final int txtDate = 2131296872;

        public static final int txtDateRequested = 2131296875;

        public static final int txtDateTitle = 2131296876;

        public static final int txtEmpty = 2131296890;

        public static final int txtError = 2131296897;

        public static final int txtErrorMessage = 2131296898;

        public static final int txtGoBack = 2131296906;

        public static final int txtGroupName = 2131296908;

        public static final int txtHeader = 2131296909;

        public static final int txtInstruction = 2131296918;

        public static final int txtName = 2131296935;

        public static final int txtNoBenefits = 2131296937;

        public static final int txtNotAvailableTitle = 2131296942;

        public static final int txtOrderId = 2131296944;

        public static final int txtPaymentMethod = 2131296951;

        public static final int txtPaymentMethodDescription = 2131296952;

        public static final int txtPaymentMethodName = 2131296954;

        public static final int txtPaymentMethodTitle = 2131296958;

        public static final int txtPendingPoints = 2131296959;

        public static final int txtPendingPointsTitle = 2131296960;

        public static final int txtPlanOption = 2131296962;

        public static final int txtPoints = 2131296963;

        public static final int txtPointsTitle = 2131296969;

        public static final int txtProgressDialog = 2131296978;

        /**
         * txtProgressDialog on the line above is 2131296978, and this is 2131297012, leaving 33
         * values with no constant in this class. It is the widest hole among the txt-prefixed ids.
         */
        public static final int txtSharePoints = 2131297012;

        public static final int txtSharePointsTitle = 2131297013;

        public static final int txtSpendType = 2131297018;

        public static final int txtSpendTypeTitle = 2131297019;

        public static final int txtStatus = 2131297021;

        public static final int txtStatusTitle = 2131297022;

        public static final int txtStormProduct = 2131297031;

        public static final int txtStormProductTitle = 2131297032;

        public static final int txtTitle = 2131297047;

        public static final int txtTransactionType = 2131297053;

        public static final int txtTransactionTypeTitle = 2131297054;

        public static final int txtTryAgain = 2131297055;

        public static final int txtValidityEndDate = 2131297057;

        public static final int txtValidityEndDateTitle = 2131297058;

        public static final int txtValidityStartDate = 2131297059;

        public static final int txtValidityStartDateTitle = 2131297060;

        /**
         * txtWallet 2131297062, txtWalletDetailsTitle 2131297066, txtWalletName 2131297067,
         * txtWalletTitle 2131297069, txtWalletType 2131297070 and txtWalletTypeTitle 2131297071
         * share a prefix but not a consecutive run. Holes sit at 2131297063 to 2131297065 and at
         * 2131297068.
         */
        public static final int txtWallet = 2131297062;

        public static final int txtWalletDetailsTitle = 2131297066;

        public static final int txtWalletName = 2131297067;

        public static final int txtWalletTitle = 2131297069;

        public static final int txtWalletType = 2131297070;

        public static final int txtWalletTypeTitle = 2131297071;

        public static final int uniform = 2131297072;

        public static final int up = 2131297073;

        public static final int useLogo = 2131297074;

        /**
         * useLogo is 2131297074 and video_icon 2131297076, so 2131297075 has no constant here.
         */
        public static final int video_icon = 2131297076;

        /**
         * video_icon on the line above is 2131297076, and this is 2131297105, leaving 28 values in
         * between with no constant in the class.
         */
        public static final int viewPager = 2131297105;

        public static final int view_offset_helper = 2131297108;

        public static final int visible = 2131297110;

        public static final int wide = 2131297112;

        public static final int withText = 2131297113;

        public static final int wrap = 2131297114;

        /**
         * Highest id value, 2131297115. It stays below the lowest layout value, 2131427328, and
         * above the highest drawable value, 2131231253, which keeps the id range separate from
         * both.
         */
        public static final int wrap_content = 2131297115;
    }

    /**
     * Holds 279 constants in two unbroken runs of consecutive values. The first covers 2131230727
     * through 2131230898 with 172 constants, and the second covers 2131231147 through 2131231253
     * with 107. No constant here holds any of the 248 values between the runs. Within each run, a
     * constant is exactly one more than the one above it. Four names here, next, search,
     * com_mixpanel_android_close and com_mixpanel_android_logo, are also declared in other nested
     * classes with different values.
     */
    public static final class DrawableResources {

        /**
         * Lowest value in this class and the lowest value in the whole file, 2131230727. It starts
         * the first run of 172 consecutive values, which ends at enrollment_period_open_indicator.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

        public static final int abc_action_bar_item_background_material = 2131230728;

        public static final int abc_btn_borderless_material = 2131230729;

        public static final int abc_btn_check_material = 2131230730;

        /**
         * Several names differ only in a numeric suffix, such as abc_btn_check_to_on_mtrl_000 and
         * abc_btn_check_to_on_mtrl_015. These suffixes are part of the names and say nothing about
         * the values, which simply continue by one: 2131230731 and 2131230732.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;

        public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;

        public static final int abc_btn_colored_material = 2131230733;

        public static final int abc_btn_default_mtrl_shape = 2131230734;

        public static final int abc_btn_radio_material = 2131230735;

        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;

        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;

        public static final int abc_cab_background_internal_bg = 2131230740;

        public static final int abc_cab_background_top_material = 2131230741;

        public static final int abc_cab_background_top_mtrl_alpha = 2131230742;

        public static final int abc_control_background_material = 2131230743;

        public static final int abc_dialog_material_background = 2131230744;

        public static final int abc_edit_text_material = 2131230745;

        public static final int abc_ic_ab_back_material = 2131230746;

        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;

        public static final int abc_ic_clear_material = 2131230748;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;

        public static final int abc_ic_go_search_api_material = 2131230750;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;

        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;

        public static final int abc_ic_menu_overflow_material = 2131230753;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;

        public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;

        public static final int abc_ic_search_api_material = 2131230757;

        public static final int abc_ic_star_black_16dp = 2131230758;

        public static final int abc_ic_star_black_36dp = 2131230759;

        public static final int abc_ic_star_black_48dp = 2131230760;

        public static final int abc_ic_star_half_black_16dp = 2131230761;

        public static final int abc_ic_star_half_black_36dp = 2131230762;

        public static final int abc_ic_star_half_black_48dp = 2131230763;

        public static final int abc_ic_voice_search_api_material = 2131230764;

        public static final int abc_item_background_holo_dark = 2131230765;

        public static final int abc_item_background_holo_light = 2131230766;

        public static final int abc_list_divider_mtrl_alpha = 2131230767;

        public static final int abc_list_focused_holo = 2131230768;

        public static final int abc_list_longpressed_holo = 2131230769;

        public static final int abc_list_pressed_holo_dark = 2131230770;

        public static final int abc_list_pressed_holo_light = 2131230771;

        public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

        public static final int abc_list_selector_background_transition_holo_light = 2131230773;

        public static final int abc_list_selector_disabled_holo_dark = 2131230774;

        public static final int abc_list_selector_disabled_holo_light = 2131230775;

        public static final int abc_list_selector_holo_dark = 2131230776;

        public static final int abc_list_selector_holo_light = 2131230777;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

        public static final int abc_popup_background_mtrl_mult = 2131230779;

        public static final int abc_ratingbar_indicator_material = 2131230780;

        public static final int abc_ratingbar_material = 2131230781;

        public static final int abc_ratingbar_small_material = 2131230782;

        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

        public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

        public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

        public static final int abc_seekbar_thumb_material = 2131230788;

        public static final int abc_seekbar_tick_mark_material = 2131230789;

        public static final int abc_seekbar_track_material = 2131230790;

        public static final int abc_spinner_mtrl_am_alpha = 2131230791;

        public static final int abc_spinner_textfield_background_material = 2131230792;

        public static final int abc_switch_thumb_material = 2131230793;

        public static final int abc_switch_track_mtrl_alpha = 2131230794;

        public static final int abc_tab_indicator_material = 2131230795;

        public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

        public static final int abc_text_cursor_material = 2131230797;

        public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

        public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

        public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

        public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

        public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

        public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

        public static final int abc_textfield_default_mtrl_alpha = 2131230805;

        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

        public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

        public static final int abc_textfield_search_material = 2131230808;

        public static final int abc_vector_test = 2131230809;

        /**
         * add_image, add_image_disabled and add_image_selector take 2131230810 to 2131230812,
         * following abc_vector_test at 2131230809 with no hole. The first run continues unbroken
         * past the abc_ block.
         */
        public static final int add_image = 2131230810;

        public static final int add_image_disabled = 2131230811;

        public static final int add_image_selector = 2131230812;

        /**
         * The five attachment_ drawables take 2131230813 through 2131230817. Because the run has
         * no holes, the first and last of them bound exactly these five names.
         */
        public static final int attachment_default = 2131230813;

        public static final int attachment_excel = 2131230814;

        public static final int attachment_pdf = 2131230815;

        public static final int attachment_ppt = 2131230816;

        public static final int attachment_word = 2131230817;

        public static final int avd_hide_password = 2131230818;

        public static final int avd_show_password = 2131230819;

        public static final int buy_credit_background_selector = 2131230820;

        public static final int category_borders = 2131230821;

        public static final int checkout_circle_active = 2131230822;

        public static final int checkout_circle_default = 2131230823;

        public static final int checkout_circle_disabled = 2131230824;

        public static final int checkout_circle_success = 2131230825;

        public static final int circle_closed = 2131230826;

        public static final int circle_open = 2131230827;

        /**
         * The com_mixpanel_android_ drawables run without a break from 2131230828 to 2131230868,
         * 41 constants in all. Two of them, com_mixpanel_android_close and
         * com_mixpanel_android_logo, share their names with constants in StringResources.
         */
        public static final int com_mixpanel_android_arrowleft = 2131230828;

        public static final int com_mixpanel_android_arrowleft_faded = 2131230829;

        public static final int com_mixpanel_android_arrowleft_insets = 2131230830;

        public static final int com_mixpanel_android_arrowleft_states = 2131230831;

        public static final int com_mixpanel_android_arrowright = 2131230832;

        public static final int com_mixpanel_android_arrowright_faded = 2131230833;

        public static final int com_mixpanel_android_arrowright_insets = 2131230834;

        public static final int com_mixpanel_android_arrowright_states = 2131230835;

        public static final int com_mixpanel_android_checkmark = 2131230836;

        public static final int com_mixpanel_android_checkmark_states = 2131230837;

        public static final int com_mixpanel_android_choice_first_states = 2131230838;

        public static final int com_mixpanel_android_choice_last_states = 2131230839;

        public static final int com_mixpanel_android_choice_middle_states = 2131230840;

        /**
         * A field with this exact name is also declared in StringResources, with the value
         * 2131755149. This one, 2131230841, is a different constant from a different range, so
         * always qualify the name with the nested class.
         */
        public static final int com_mixpanel_android_close = 2131230841;

        public static final int com_mixpanel_android_close_new = 2131230842;

        public static final int com_mixpanel_android_ic_bell = 2131230843;

        public static final int com_mixpanel_android_ic_clipboard_checkmark = 2131230844;

        public static final int com_mixpanel_android_ic_coin = 2131230845;

        public static final int com_mixpanel_android_ic_flag = 2131230846;

        public static final int com_mixpanel_android_ic_gear = 2131230847;

        public static final int com_mixpanel_android_ic_inbox = 2131230848;

        public static final int com_mixpanel_android_ic_megaphone = 2131230849;

        public static final int com_mixpanel_android_ic_phone = 2131230850;

        public static final int com_mixpanel_android_ic_rocket = 2131230851;

        public static final int com_mixpanel_android_ic_sale_tag = 2131230852;

        public static final int com_mixpanel_android_ic_sync = 2131230853;

        public static final int com_mixpanel_android_ic_trophy = 2131230854;

        public static final int com_mixpanel_android_ic_vip = 2131230855;

        public static final int com_mixpanel_android_ic_warning = 2131230856;

        /**
         * A field with this exact name is also declared in StringResources, with the value
         * 2131755152. This drawable value, 2131230857, is not interchangeable with it.
         */
        public static final int com_mixpanel_android_logo = 2131230857;

        public static final int com_mixpanel_android_mini_inapp_rounded = 2131230858;

        public static final int com_mixpanel_android_nocolor_list = 2131230859;

        public static final int com_mixpanel_android_rounded_bottom = 2131230860;

        public static final int com_mixpanel_android_rounded_bottom_selected = 2131230861;

        public static final int com_mixpanel_android_rounded_top = 2131230862;

        public static final int com_mixpanel_android_rounded_top_selected = 2131230863;

        public static final int com_mixpanel_android_square = 2131230864;

        public static final int com_mixpanel_android_square_dropshadow = 2131230865;

        public static final int com_mixpanel_android_square_nodropshadow = 2131230866;

        public static final int com_mixpanel_android_square_selected = 2131230867;

        public static final int com_mixpanel_android_text_answer_border = 2131230868;

        /**
         * The common_ drawables run from 2131230869 to 2131230887, 19 consecutive constants. The
         * names differ only in dark, light, focused, normal and background parts, so check the
         * exact suffix when choosing one.
         */
        public static final int common_full_open_on_phone = 2131230869;

        public static final int common_google_signin_btn_icon_dark = 2131230870;

        public static final int common_google_signin_btn_icon_dark_focused = 2131230871;

        public static final int common_google_signin_btn_icon_dark_normal = 2131230872;

        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230873;

        public static final int common_google_signin_btn_icon_disabled = 2131230874;

        public static final int common_google_signin_btn_icon_light = 2131230875;

        public static final int common_google_signin_btn_icon_light_focused = 2131230876;

        public static final int common_google_signin_btn_icon_light_normal = 2131230877;

        public static final int common_google_signin_btn_icon_light_normal_background = 2131230878;

        public static final int common_google_signin_btn_text_dark = 2131230879;

        public static final int common_google_signin_btn_text_dark_focused = 2131230880;

        public static final int common_google_signin_btn_text_dark_normal = 2131230881;

        public static final int common_google_signin_btn_text_dark_normal_background = 2131230882;

        public static final int common_google_signin_btn_text_disabled = 2131230883;

        public static final int common_google_signin_btn_text_light = 2131230884;

        public static final int common_google_signin_btn_text_light_focused = 2131230885;

        public static final int common_google_signin_btn_text_light_normal = 2131230886;

        public static final int common_google_signin_btn_text_light_normal_background = 2131230887;

        public static final int design_bottom_navigation_item_background = 2131230888;

        public static final int design_fab_background = 2131230889;

        public static final int design_ic_visibility = 2131230890;

        public static final int design_ic_visibility_off = 2131230891;

        public static final int design_password_eye = 2131230892;

        public static final int design_snackbar_background = 2131230893;

        public static final int dot_indicator_default = 2131230894;

        public static final int dot_indicator_selected = 2131230895;

        public static final int dot_selector = 2131230896;

        public static final int enrollment_period_closed_indicator = 2131230897;

        /**
         * Last constant of the first run, 2131230898. The next constant in the class,
         * gallery_album_overlay, is 2131231147.
         */
        public static final int enrollment_period_open_indicator = 2131230898;

        /**
         * Starts the second run of consecutive values, 2131231147 through 2131231253. 2131231147
         * minus 2131230898 is 249, so the 248 values in between have no constant in this class.
         * Any check that treats the drawable range as one unbroken block would count those values
         * as drawables.
         */
        public static final int gallery_album_overlay = 2131231147;

        public static final int googleg_disabled_color_18 = 2131231148;

        public static final int googleg_standard_color_18 = 2131231149;

        public static final int gray_borders = 2131231150;

        public static final int gray_dot = 2131231151;

        public static final int grid_awards_catalog = 2131231152;

        public static final int grid_badge = 2131231153;

        public static final int grid_benefits = 2131231154;

        public static final int grid_enrollment = 2131231155;

        public static final int grid_leaderboard = 2131231156;

        public static final int grid_profiles = 2131231157;

        public static final int grid_reimbursement = 2131231158;

        /**
         * The ic_ drawables run from 2131231159 to 2131231204 with no holes, part of the second
         * run.
         */
        public static final int ic_add = 2131231159;

        public static final int ic_add_benefit = 2131231160;

        public static final int ic_add_dependent = 2131231161;

        public static final int ic_add_dependent_small = 2131231162;

        public static final int ic_attachment = 2131231163;

        public static final int ic_blue_check = 2131231164;

        public static final int ic_camera = 2131231165;

        public static final int ic_cart = 2131231166;

        public static final int ic_check = 2131231167;

        public static final int ic_check_white_24px = 2131231168;

        public static final int ic_chevron = 2131231169;

        public static final int ic_chevron_right_black_24px = 2131231170;

        public static final int ic_chevron_store = 2131231171;

        public static final int ic_deduct_benefit = 2131231172;

        public static final int ic_deselect_all = 2131231173;

        public static final int ic_excel = 2131231174;

        public static final int ic_feed_normal_state = 2131231175;

        public static final int ic_file = 2131231176;

        public static final int ic_grid_normal_state = 2131231177;

        public static final int ic_group_4_copy = 2131231178;

        public static final int ic_image_file = 2131231179;

        public static final int ic_imageplaceholder = 2131231180;

        public static final int ic_info_black_24px = 2131231181;

        public static final int ic_launcher_background = 2131231182;

        public static final int ic_launcher_foreground = 2131231183;

        public static final int ic_logo = 2131231184;

        public static final int ic_more = 2131231185;

        public static final int ic_more_disabled = 2131231186;

        public static final int ic_notifications_normal_state = 2131231187;

        public static final int ic_pdf = 2131231188;

        public static final int ic_play_icon = 2131231189;

        public static final int ic_ppt = 2131231190;

        public static final int ic_priority_high_black_24px = 2131231191;

        public static final int ic_profile_normal_state = 2131231192;

        public static final int ic_reduce = 2131231193;

        public static final int ic_reduce_disable = 2131231194;

        public static final int ic_reimbursement_remove = 2131231195;

        public static final int ic_remove_dependent = 2131231196;

        public static final int ic_search = 2131231197;

        public static final int ic_select_all = 2131231198;

        public static final int ic_spinner_circle = 2131231199;

        public static final int ic_store_normal_state = 2131231200;

        public static final int ic_storm_logo_toolbar = 2131231201;

        public static final int ic_triangle_arrow_down = 2131231202;

        public static final int ic_txt = 2131231203;

        public static final int ic_word = 2131231204;

        public static final int image_gradient = 2131231205;

        public static final int image_placeholder = 2131231206;

        public static final int image_placeholder_background = 2131231207;

        public static final int image_placeholder_storm = 2131231208;

        public static final int logo = 2131231209;

        public static final int more_quantity_selector = 2131231210;

        public static final int navigation_empty_icon = 2131231211;

        /**
         * A field named next is also declared in StringResources, with the value 2131755429. This
         * drawable, 2131231212, is a different constant. The nested class name decides which one a
         * caller gets.
         */
        public static final int next = 2131231212;

        public static final int notification_action_background = 2131231213;

        public static final int notification_bg = 2131231214;

        public static final int notification_bg_low = 2131231215;

        public static final int notification_bg_low_normal = 2131231216;

        public static final int notification_bg_low_pressed = 2131231217;

        public static final int notification_bg_normal = 2131231218;

        public static final int notification_bg_normal_pressed = 2131231219;

        public static final int notification_icon_background = 2131231220;

        public static final int notification_template_icon_bg = 2131231221;

        public static final int notification_template_icon_low_bg = 2131231222;

        public static final int notification_tile_bg = 2131231223;

        public static final int notify_panel_notification_icon_bg = 2131231224;

        public static final int play_icon = 2131231225;

        public static final int play_icon_pressed = 2131231226;

        public static final int progress_spinner = 2131231227;

        public static final int rectangle_text_view = 2131231228;

        public static final int rectangle_text_view_disabled = 2131231229;

        public static final int reduce_quantity_selector = 2131231230;

        /**
         * A field named search is also declared in IdResources, with the value 2131296722. This
         * drawable, 2131231231, lies in a different range, so the two can never be swapped without
         * the compiler noticing only if the nested class names are written out.
         */
        public static final int search = 2131231231;

        public static final int seekbar_progress_flex = 2131231232;

        public static final int seekbar_thumb_flex = 2131231233;

        /**
         * The selector_ drawables take 2131231234 through 2131231246 consecutively, 13 constants.
         * The next line, shape_rounded_rectangle, continues at 2131231247.
         */
        public static final int selector_action_menu_text = 2131231234;

        public static final int selector_bg_white_clickable = 2131231235;

        public static final int selector_button_bg_blue_green = 2131231236;

        public static final int selector_button_bg_dark_gray = 2131231237;

        public static final int selector_button_bg_gray = 2131231238;

        public static final int selector_button_play_video = 2131231239;

        public static final int selector_button_text_gray = 2131231240;

        public static final int selector_button_text_white = 2131231241;

        public static final int selector_edittext_bg_blue_green = 2131231242;

        public static final int selector_gray_view_more = 2131231243;

        public static final int selector_nav_buttons = 2131231244;

        public static final int selector_text_read_more = 2131231245;

        public static final int selector_textview_clickable = 2131231246;

        public static final int shape_rounded_rectangle = 2131231247;

        public static final int splash = 2131231248;

        public static final int store_home_image = 2131231249;

        public static final int tab_gray = 2131231250;

        public static final int tab_white = 2131231251;

        public static final int tooltip_frame_dark = 2131231252;

        /**
         * Highest drawable value, 2131231253, which ends the second run. The whole drawable range
         * stays below the lowest id value, 2131296256.
         */
        public static final int tooltip_frame_light = 2131231253;
    }

    /**
     * Holds 658 constants whose values run from 2131755008 to 2131755691, a span of 684 values.
     * That leaves exactly 26 values in the span with no constant here, spread over twelve holes of
     * one, two or six values each. Values rise strictly from each line to the next, so line order
     * is numeric order. Four names here, next, com_mixpanel_android_close,
     * com_mixpanel_android_logo and com_mixpanel_android_notification_image, are also declared in
     * other nested classes.
     */
    public static final class StringResources {

        /**
         * Lowest string value, 2131755008. The abc_ strings run without a break to
         * abc_toolbar_collapse_description at 2131755038, and accept through account_help_title
         * continue the run to 2131755043.
         */
        public static final int abc_action_bar_home_description = 2131755008;

        public static final int abc_action_bar_home_description_format = 2131755009;

        public static final int abc_action_bar_home_subtitle_description_format = 2131755010;

        public static final int abc_action_bar_up_description = 2131755011;

        public static final int abc_action_menu_overflow_description = 2131755012;

        public static final int abc_action_mode_done = 2131755013;

        public static final int abc_activity_chooser_view_see_all = 2131755014;

        public static final int abc_activitychooserview_choose_application = 2131755015;

        public static final int abc_capital_off = 2131755016;

        public static final int abc_capital_on = 2131755017;

        public static final int abc_font_family_body_1_material = 2131755018;

        public static final int abc_font_family_body_2_material = 2131755019;

        public static final int abc_font_family_button_material = 2131755020;

        public static final int abc_font_family_caption_material = 2131755021;

        public static final int abc_font_family_display_1_material = 2131755022;

        public static final int abc_font_family_display_2_material = 2131755023;

        public static final int abc_font_family_display_3_material = 2131755024;

        public static final int abc_font_family_display_4_material = 2131755025;

        public static final int abc_font_family_headline_material = 2131755026;

        public static final int abc_font_family_menu_material = 2131755027;

        public static final int abc_font_family_subhead_material = 2131755028;

        public static final int abc_font_family_title_material = 2131755029;

        public static final int abc_search_hint = 2131755030;

        public static final int abc_searchview_description_clear = 2131755031;

        public static final int abc_searchview_description_query = 2131755032;

        public static final int abc_searchview_description_search = 2131755033;

        public static final int abc_searchview_description_submit = 2131755034;

        public static final int abc_searchview_description_voice = 2131755035;

        public static final int abc_shareactionprovider_share_with = 2131755036;

        public static final int abc_shareactionprovider_share_with_application = 2131755037;

        public static final int abc_toolbar_collapse_description = 2131755038;

        public static final int accept = 2131755039;

        public static final int accept_agreement_progress_message = 2131755040;

        public static final int account_disabled_message = 2131755041;

        public static final int account_help_text = 2131755042;

        public static final int account_help_title = 2131755043;

        /**
         * First hole in this class. account_help_title on the line above is 2131755043, and this
         * is 2131755050, so six values, 2131755044 through 2131755049, have no constant here.
         */
        public static final int account_name_title = 2131755050;

        public static final int account_number_title = 2131755051;

        /**
         * Second six-value hole. account_number_title on the line above is 2131755051, and this is
         * 2131755058, so 2131755052 through 2131755057 have no constant in the class.
         */
        public static final int action_settings = 2131755058;

        /**
         * Starts a long unbroken stretch, 2131755059 through 2131755147, that runs down to
         * client_registration_code_label before the next hole.
         */
        public static final int add_address_label = 2131755059;

        public static final int add_address_menu_label = 2131755060;

        public static final int add_address_progress_message = 2131755061;

        public static final int add_dependent_instruction = 2131755062;

        public static final int add_dependents_description = 2131755063;

        public static final int add_dependents_label = 2131755064;

        public static final int add_item = 2131755065;

        public static final int add_to_cart_error_message = 2131755066;

        public static final int add_to_cart_label = 2131755067;

        public static final int add_to_cart_progress_message = 2131755068;

        public static final int add_to_cart_success_message = 2131755069;

        public static final int all_files = 2131755070;

        public static final int all_images = 2131755071;

        public static final int all_photos = 2131755072;

        public static final int all_videos = 2131755073;

        public static final int already_activated_account_message = 2131755074;

        public static final int app_name = 2131755075;

        public static final int appbar_scrolling_view_behavior = 2131755076;

        public static final int apply_promo_code_success = 2131755077;

        public static final int apply_promo_code_title = 2131755078;

        public static final int attach_receipt = 2131755079;

        public static final int attachments = 2131755080;

        public static final int attachments_num = 2131755081;

        public static final int attachments_title_text = 2131755082;

        public static final int auto_enroll_message = 2131755083;

        public static final int auto_logout_message = 2131755084;

        public static final int auxiliary_name_hint = 2131755085;

        public static final int auxiliary_name_label = 2131755086;

        public static final int bank_deposit_details = 2131755087;

        public static final int bank_deposit_payment_method_description = 2131755088;

        public static final int bank_deposit_payment_method_description_step_one = 2131755089;

        public static final int bank_deposit_payment_method_description_step_three = 2131755090;

        public static final int bank_deposit_payment_method_description_step_two = 2131755091;

        public static final int bank_title = 2131755092;

        public static final int barangay_subdivision_label = 2131755093;

        public static final int basic_monthly_salary_hint = 2131755094;

        public static final int basic_monthly_salary_label = 2131755095;

        public static final int benefit_crediting_dates_description = 2131755096;

        public static final int benefit_wallets_description = 2131755097;

        public static final int birthday_hint = 2131755098;

        public static final int birthday_label = 2131755099;

        public static final int bottom_sheet_behavior = 2131755100;

        public static final int bottom_sheet_reimbursement_category_title = 2131755101;

        public static final int bottom_sheet_wallet_type_title = 2131755102;

        public static final int branch_hint = 2131755103;

        public static final int branch_label = 2131755104;

        public static final int branch_pickup_label = 2131755105;

        public static final int branch_search_hint = 2131755106;

        public static final int branch_title = 2131755107;

        public static final int btn_save_label = 2131755108;

        public static final int buy_credit_amount_empty_error = 2131755109;

        public static final int buy_credit_amount_title = 2131755110;

        public static final int buy_credit_enter_amount_hint = 2131755111;

        public static final int buy_credit_payment_method_title = 2131755112;

        public static final int buy_credit_payment_option_empty_error = 2131755113;

        public static final int buy_credit_select_hint = 2131755114;

        public static final int cancel = 2131755115;

        public static final int carry_over_label = 2131755116;

        public static final int cart_checkout_label = 2131755117;

        public static final int cart_empty_error_message = 2131755118;

        public static final int cart_empty_error_title = 2131755119;

        public static final int cart_label = 2131755120;

        public static final int cart_no_items_message = 2131755121;

        public static final int cart_title = 2131755122;

        public static final int cart_total_title = 2131755123;

        public static final int cash_on_delivery_instructions = 2131755124;

        public static final int cash_on_delivery_payment_method_description = 2131755125;

        public static final int cash_on_delivery_payment_method_description_step_five = 2131755126;

        public static final int cash_on_delivery_payment_method_description_step_four = 2131755127;

        public static final int cash_on_delivery_payment_method_description_step_one = 2131755128;

        public static final int cash_on_delivery_payment_method_description_step_three = 2131755129;

        public static final int cash_on_delivery_payment_method_description_step_two = 2131755130;

        public static final int categories_label = 2131755131;

        public static final int change_password = 2131755132;

        public static final int change_password_header = 2131755133;

        public static final int change_password_progress_message = 2131755134;

        public static final int change_password_success_dialog_message = 2131755135;

        public static final int character_counter_pattern = 2131755136;

        public static final int charge_to_points_title = 2131755137;

        public static final int check_user_agreement_progress_message = 2131755138;

        public static final int checking_company_code_progress_message = 2131755139;

        public static final int checkout_items_title = 2131755140;

        public static final int checkout_title = 2131755141;

        public static final int city_municipality_label = 2131755142;

        public static final int civil_status_hint = 2131755143;

        public static final int civil_status_label = 2131755144;

        public static final int civil_status_title = 2131755145;

        public static final int client_code_hint = 2131755146;

        public static final int client_registration_code_label = 2131755147;

        /**
         * One value, 2131755148, has no constant between client_registration_code_label and this
         * line. This name also belongs to a drawable with the value 2131230841, a different
         * constant.
         */
        public static final int com_mixpanel_android_close = 2131755149;

        public static final int com_mixpanel_android_done = 2131755150;

        public static final int com_mixpanel_android_exit = 2131755151;

        /**
         * The same name is also declared in DrawableResources, with the value 2131230857. This
         * string value, 2131755152, is a different constant.
         */
        public static final int com_mixpanel_android_logo = 2131755152;

        /**
         * The same name is also declared in IdResources, with the value 2131296352. This string
         * value, 2131755153, lies in a different range.
         */
        public static final int com_mixpanel_android_notification_image = 2131755153;

        public static final int combine_label = 2131755154;

        public static final int common_google_play_services_enable_button = 2131755155;

        public static final int common_google_play_services_enable_text = 2131755156;

        public static final int common_google_play_services_enable_title = 2131755157;

        public static final int common_google_play_services_install_button = 2131755158;

        public static final int common_google_play_services_install_text = 2131755159;

        public static final int common_google_play_services_install_title = 2131755160;

        public static final int common_google_play_services_notification_channel_name = 2131755161;

        public static final int common_google_play_services_notification_ticker = 2131755162;

        public static final int common_google_play_services_unknown_issue = 2131755163;

        public static final int common_google_play_services_unsupported_text = 2131755164;

        public static final int common_google_play_services_update_button = 2131755165;

        public static final int common_google_play_services_update_text = 2131755166;

        public static final int common_google_play_services_update_title = 2131755167;

        public static final int common_google_play_services_updating_text = 2131755168;

        public static final int common_google_play_services_wear_update_text = 2131755169;

        public static final int common_open_on_phone = 2131755170;

        public static final int common_signin_button_text = 2131755171;

        public static final int common_signin_button_text_long = 2131755172;

        public static final int confirm = 2131755173;

        public static final int confirm_enrollment_dialog_message = 2131755174;

        public static final int confirm_enrollment_dialog_title = 2131755175;

        public static final int confirm_file_reimbursement_message = 2131755176;

        public static final int confirm_file_reimbursement_title = 2131755177;

        public static final int confirmation = 2131755178;

        public static final int continue_label = 2131755179;

        public static final int cost_center_hint = 2131755180;

        public static final int cost_center_label = 2131755181;

        public static final int coupon_code_error_message = 2131755182;

        public static final int coupon_code_success_message = 2131755183;

        public static final int create_account = 2131755184;

        public static final int create_account_instruction = 2131755185;

        public static final int create_account_progress_message = 2131755186;

        public static final int create_password = 2131755187;

        public static final int create_password_instruction = 2131755188;

        public static final int creating_account_progress_message = 2131755189;

        public static final int credit_purchase_empty_message = 2131755190;

        public static final int credit_purchase_upload_error = 2131755191;

        public static final int credit_purchase_upload_success = 2131755192;

        public static final int crediting_date_label = 2131755193;

        public static final int current_points_title = 2131755194;

        public static final int custom_search_hint = 2131755195;

        public static final int custom_title = 2131755196;

        public static final int daily_rate_hint = 2131755197;

        public static final int daily_rate_label = 2131755198;

        public static final int date_hired = 2131755199;

        public static final int date_hired_hint = 2131755200;

        public static final int date_hired_label = 2131755201;

        public static final int date_requested = 2131755202;

        public static final int date_title = 2131755203;

        public static final int decline = 2131755204;

        public static final int default_country_code = 2131755205;

        /**
         * default_country_code on the line above is 2131755205, and this is 2131755207, so
         * 2131755206 has no constant in this class.
         */
        public static final int delete_dependent_message = 2131755207;

        public static final int delete_dependent_title = 2131755208;

        public static final int delete_label = 2131755209;

        public static final int delivery_fee_title = 2131755210;

        public static final int department_hint = 2131755211;

        public static final int department_label = 2131755212;

        public static final int department_search_hint = 2131755213;

        public static final int department_title = 2131755214;

        public static final int dependents_label = 2131755215;

        public static final int digital_product_hint = 2131755216;

        public static final int digital_product_label = 2131755217;

        /**
         * Several pairs such as divorced_civil_status_choice_label and
         * divorced_civil_status_choice_value take adjacent values, here 2131755218 and 2131755219.
         * The same label-then-value pairing appears for the other civil status and gender names
         * further down, each pair one apart.
         */
        public static final int divorced_civil_status_choice_label = 2131755218;

        public static final int divorced_civil_status_choice_value = 2131755219;

        public static final int done = 2131755220;

        public static final int dummy_string = 2131755221;

        public static final int ecpay_payment_method_description = 2131755222;

        public static final int email_hint = 2131755223;

        public static final int email_label = 2131755224;

        public static final int email_password_empty_error_message = 2131755225;

        public static final int employee_id_label = 2131755226;

        public static final int employee_number_error = 2131755227;

        public static final int employee_number_hint = 2131755228;

        public static final int employee_number_label = 2131755229;

        public static final int empty_email_error = 2131755230;

        public static final int empty_string = 2131755231;

        public static final int enroll_benefits_label = 2131755232;

        public static final int enroll_label = 2131755233;

        public static final int enroll_progress_message = 2131755234;

        public static final int enrollment_not_activated_message = 2131755235;

        public static final int enrollment_period_empty_message = 2131755236;

        public static final int enrollment_success_message = 2131755237;

        public static final int error = 2131755238;

        public static final int error_dialog_title = 2131755239;

        public static final int error_duplicate_product_name = 2131755240;

        public static final int error_file_reimbursement_form = 2131755241;

        public static final int error_paypal_message = 2131755242;

        public static final int excel_title = 2131755243;

        public static final int exclamation_point_badge = 2131755244;

        public static final int faqs = 2131755245;

        public static final int feed_empty_message = 2131755246;

        public static final int feed_list_item_read_more = 2131755247;

        public static final int feed_try_again = 2131755248;

        public static final int female_gender_choice_label = 2131755249;

        public static final int female_gender_choice_value = 2131755250;

        public static final int fetch_cart_progress_message = 2131755251;

        /**
         * The file_reimbursement_ strings run without a break from 2131755252 to 2131755292, 41
         * constants. Many of them differ only in a trailing hint, label or empty_error, so check
         * the suffix when choosing one.
         */
        public static final int file_reimbursement_attach_description = 2131755252;

        public static final int file_reimbursement_category_description = 2131755253;

        public static final int file_reimbursement_category_empty_error = 2131755254;

        public static final int file_reimbursement_category_hint = 2131755255;

        public static final int file_reimbursement_category_label = 2131755256;

        public static final int file_reimbursement_for_empty_error = 2131755257;

        public static final int file_reimbursement_for_hint = 2131755258;

        public static final int file_reimbursement_for_label = 2131755259;

        public static final int file_reimbursement_form_error = 2131755260;

        public static final int file_reimbursement_form_error_message = 2131755261;

        public static final int file_reimbursement_form_error_title = 2131755262;

        public static final int file_reimbursement_insufficient_funds_error_message = 2131755263;

        public static final int file_reimbursement_limit_error_message = 2131755264;

        public static final int file_reimbursement_limit_reached_message = 2131755265;

        public static final int file_reimbursement_limit_title = 2131755266;

        public static final int file_reimbursement_merchant_empty_error = 2131755267;

        public static final int file_reimbursement_merchant_hint = 2131755268;

        public static final int file_reimbursement_merchant_label = 2131755269;

        public static final int file_reimbursement_product_hint = 2131755270;

        public static final int file_reimbursement_product_label = 2131755271;

        public static final int file_reimbursement_receipt_date_empty_error = 2131755272;

        public static final int file_reimbursement_receipt_hint = 2131755273;

        public static final int file_reimbursement_receipt_label = 2131755274;

        public static final int file_reimbursement_receipt_number_empty_error = 2131755275;

        public static final int file_reimbursement_receipt_number_hint = 2131755276;

        public static final int file_reimbursement_receipt_number_label = 2131755277;

        public static final int file_reimbursement_receipt_total_empty_error = 2131755278;

        public static final int file_reimbursement_receipt_total_hint = 2131755279;

        public static final int file_reimbursement_receipt_total_label = 2131755280;

        public static final int file_reimbursement_remaining_points_title = 2131755281;

        public static final int file_reimbursement_remarks_hint_label = 2131755282;

        public static final int file_reimbursement_remarks_title_label = 2131755283;

        public static final int file_reimbursement_result_success_message = 2131755284;

        public static final int file_reimbursement_sub_category_empty_error = 2131755285;

        public static final int file_reimbursement_sub_category_hint = 2131755286;

        public static final int file_reimbursement_sub_category_label = 2131755287;

        public static final int file_reimbursement_summary_title = 2131755288;

        public static final int file_reimbursement_tin_hint = 2131755289;

        public static final int file_reimbursement_tin_label = 2131755290;

        public static final int file_reimbursement_title = 2131755291;

        public static final int file_reimbursement_zero_amount_error_message = 2131755292;

        /**
         * file_reimbursement_zero_amount_error_message on the line above is 2131755292, and this
         * is 2131755294, so 2131755293 has no constant here.
         */
        public static final int first_name_hint = 2131755294;

        public static final int first_name_label = 2131755295;

        /**
         * flex_choice_key_ID at 2131755296 comes before flex_choice_key_name at 2131755297 in both
         * line order and value order. flex_choice_key_points follows at 2131755298.
         */
        public static final int flex_choice_key_ID = 2131755296;

        public static final int flex_choice_key_name = 2131755297;

        public static final int flex_choice_key_points = 2131755298;

        /**
         * The flex_enrollment_ strings run without a break from 2131755299 to 2131755349, 51
         * constants. flex_help and flex_negative_balance_error_message continue the run.
         */
        public static final int flex_enrollment_benefit_detail_convert_leaves = 2131755299;

        public static final int flex_enrollment_benefit_detail_crediting_date = 2131755300;

        public static final int flex_enrollment_benefit_detail_help = 2131755301;

        public static final int flex_enrollment_benefit_detail_input_hint_choose_one = 2131755302;

        public static final int flex_enrollment_benefit_detail_maximum_label = 2131755303;

        public static final int flex_enrollment_benefit_detail_menu_item_save = 2131755304;

        public static final int flex_enrollment_benefit_detail_minimum_label = 2131755305;

        public static final int flex_enrollment_benefit_detail_need_help = 2131755306;

        public static final int flex_enrollment_benefit_detail_not_available = 2131755307;

        public static final int flex_enrollment_benefit_detail_points_value = 2131755308;

        public static final int flex_enrollment_benefit_detail_tax = 2131755309;

        public static final int flex_enrollment_benefit_detail_tax_value = 2131755310;

        public static final int flex_enrollment_benefit_detail_total_points = 2131755311;

        public static final int flex_enrollment_benefit_detail_wallet = 2131755312;

        public static final int flex_enrollment_benefits_add = 2131755313;

        public static final int flex_enrollment_benefits_add_title = 2131755314;

        public static final int flex_enrollment_benefits_deduct = 2131755315;

        public static final int flex_enrollment_benefits_deduct_title = 2131755316;

        public static final int flex_enrollment_benefits_enroll_benefits = 2131755317;

        public static final int flex_enrollment_benefits_title = 2131755318;

        public static final int flex_enrollment_choice_saved_dialog_message = 2131755319;

        public static final int flex_enrollment_choice_saved_dialog_title = 2131755320;

        public static final int flex_enrollment_full_tax_computation_subtitle = 2131755321;

        public static final int flex_enrollment_full_tax_computation_title = 2131755322;

        public static final int flex_enrollment_full_tax_non_taxable_benefits_with_limits = 2131755323;

        public static final int flex_enrollment_full_tax_non_taxable_source_benefits = 2131755324;

        public static final int flex_enrollment_full_tax_percent_title = 2131755325;

        public static final int flex_enrollment_full_tax_taxable_balance_title = 2131755326;

        public static final int flex_enrollment_full_tax_total_converted_balance_title = 2131755327;

        public static final int flex_enrollment_full_tax_total_limited_benefits = 2131755328;

        public static final int flex_enrollment_full_tax_total_non_taxable_benefits = 2131755329;

        public static final int flex_enrollment_full_tax_total_non_taxable_points_title = 2131755330;

        public static final int flex_enrollment_full_tax_total_title = 2131755331;

        public static final int flex_enrollment_submit_unenrolled_benefits_dialog_error = 2131755332;

        public static final int flex_enrollment_summary_add_benefits = 2131755333;

        public static final int flex_enrollment_summary_available_for_use = 2131755334;

        public static final int flex_enrollment_summary_deduct_benefits = 2131755335;

        public static final int flex_enrollment_summary_no_enrolled_benefits = 2131755336;

        public static final int flex_enrollment_summary_not_available = 2131755337;

        public static final int flex_enrollment_summary_tax_simulation = 2131755338;

        public static final int flex_enrollment_summary_title = 2131755339;

        public static final int flex_enrollment_summary_total_converted_points = 2131755340;

        public static final int flex_enrollment_summary_total_points_title = 2131755341;

        public static final int flex_enrollment_summary_view_benefits_title = 2131755342;

        public static final int flex_enrollment_summary_zero_points = 2131755343;

        public static final int flex_enrollment_tax_simulation_tax_value = 2131755344;

        public static final int flex_enrollment_tax_simulation_taxed_benefits = 2131755345;

        public static final int flex_enrollment_tax_simulation_title = 2131755346;

        public static final int flex_enrollment_tax_simulation_total = 2131755347;

        public static final int flex_enrollment_tax_simulation_total_taxed_value = 2131755348;

        public static final int flex_enrollment_tax_simulation_total_value = 2131755349;

        public static final int flex_help = 2131755350;

        public static final int flex_negative_balance_error_message = 2131755351;

        public static final int font_fontFamily_medium = 2131755352;

        public static final int font_fontFamily_regular = 2131755353;

        public static final int forgot_password = 2131755354;

        public static final int forgot_password_instruction = 2131755355;

        public static final int forgot_password_progress_message = 2131755356;

        /**
         * forgot_password_progress_message on the line above is 2131755356, and this is
         * 2131755358, so 2131755357 has no constant in this class.
         */
        public static final int gcm_fallback_notification_channel_label = 2131755358;

        public static final int gender_hint = 2131755359;

        public static final int gender_label = 2131755360;

        public static final int gender_title = 2131755361;

        public static final int generic_empty_message = 2131755362;

        public static final int generic_error_message = 2131755363;

        public static final int get_cart_failed_message = 2131755364;

        public static final int get_login_settings_progress_message = 2131755365;

        public static final int get_store_details_progress_message = 2131755366;

        public static final int go_back_to_log_in = 2131755367;

        /**
         * go_back_to_log_in on the line above is 2131755367, and this is 2131755370, so 2131755368
         * and 2131755369 have no constant here.
         */
        public static final int google_button_text = 2131755370;

        /**
         * Another two-value hole. google_button_text is 2131755370, and this is 2131755373, so
         * 2131755371 and 2131755372 have no constant in the class.
         */
        public static final int grid = 2131755373;

        public static final int grid_empty_title = 2131755374;

        public static final int gsis_label = 2131755375;

        public static final int gsis_number_hint = 2131755376;

        public static final int gsis_number_label = 2131755377;

        public static final int has_a_promo_code_label = 2131755378;

        public static final int hello_blank_fragment = 2131755379;

        public static final int help_label = 2131755380;

        public static final int hmo_hint = 2131755381;

        public static final int hmo_label = 2131755382;

        public static final int house_hint = 2131755383;

        public static final int house_label = 2131755384;

        public static final int images = 2131755385;

        public static final int information_label = 2131755386;

        public static final int insufficient_points_message = 2131755387;

        public static final int insurance_title = 2131755388;

        public static final int landing_page = 2131755389;

        public static final int last_name_hint = 2131755390;

        public static final int last_name_label = 2131755391;

        public static final int launcher_image_content_description = 2131755392;

        public static final int level_hint = 2131755393;

        public static final int level_label = 2131755394;

        public static final int level_search_hint = 2131755395;

        public static final int level_title = 2131755396;

        public static final int list_empty_reimbursement_message = 2131755397;

        public static final int list_error_message = 2131755398;

        public static final int loading = 2131755399;

        public static final int logging_in_progress_message = 2131755400;

        public static final int login = 2131755401;

        public static final int logout_confirmation_message = 2131755402;

        public static final int logout_dialog_title = 2131755403;

        public static final int male_gender_choice_label = 2131755404;

        public static final int male_gender_choice_value = 2131755405;

        public static final int married_civil_status_choice_label = 2131755406;

        public static final int married_civil_status_choice_value = 2131755407;

        public static final int menu_action_buy = 2131755408;

        public static final int menu_action_next_title = 2131755409;

        public static final int menu_action_save_title = 2131755410;

        public static final int merchant = 2131755411;

        public static final int middle_name_hint = 2131755412;

        public static final int middle_name_label = 2131755413;

        /**
         * middle_name_label on the line above is 2131755413, and this is 2131755416, so 2131755414
         * and 2131755415 have no constant here.
         */
        public static final int mobile_number_hint = 2131755416;

        public static final int mobile_number_label = 2131755417;

        /**
         * mobile_number_label on the line above is 2131755417, and this is 2131755420, so
         * 2131755418 and 2131755419 have no constant in this class.
         */
        public static final int name_label = 2131755420;

        public static final int navigation_account = 2131755421;

        public static final int navigation_feed = 2131755422;

        public static final int navigation_grid = 2131755423;

        public static final int navigation_notifications = 2131755424;

        public static final int navigation_store = 2131755425;

        public static final int new_password_label = 2131755426;

        public static final int new_password_length_error = 2131755427;

        public static final int new_password_match_error = 2131755428;

        /**
         * A field named next is also declared in DrawableResources, with the value 2131231212.
         * This string, 2131755429, is a separate constant.
         */
        public static final int next = 2131755429;

        public static final int no = 2131755430;

        public static final int no_benefit_found = 2131755431;

        public static final int no_camera_exists = 2131755432;

        public static final int no_cart_error = 2131755433;

        public static final int no_categories_label = 2131755434;

        public static final int no_dependents_label = 2131755435;

        public static final int no_enrolled_amount_message = 2131755436;

        public static final int no_files_found = 2131755437;

        public static final int no_internet_connection_message = 2131755438;

        public static final int no_internet_error_message = 2131755439;

        public static final int no_notifs_error_message = 2131755440;

        public static final int no_periods_available_label = 2131755441;

        public static final int no_periods_error_message = 2131755442;

        public static final int no_products_label = 2131755443;

        public static final int no_search_results = 2131755444;

        public static final int not_allowed_dialog_title = 2131755445;

        public static final int not_implemented_message = 2131755446;

        public static final int notifications_empty_title = 2131755447;

        public static final int office_delivery_label = 2131755448;

        public static final int ok = 2131755449;

        public static final int old_password_label = 2131755450;

        public static final int open_store_button_label = 2131755451;

        public static final int order_details = 2131755452;

        public static final int order_summary_label = 2131755453;

        public static final int order_total = 2131755454;

        public static final int order_total_title = 2131755455;

        public static final int pag_ibig_hint = 2131755456;

        public static final int pag_ibig_label = 2131755457;

        /**
         * pag_ibig_label at 2131755457 and pagibig_label at 2131755458 are two distinct constants
         * with adjacent values whose names differ only by an underscore. A slip between them
         * compiles and selects the other string.
         */
        public static final int pagibig_label = 2131755458;

        public static final int password_hint = 2131755459;

        public static final int password_label = 2131755460;

        public static final int password_toggle_content_description = 2131755461;

        public static final int path_password_eye = 2131755462;

        public static final int path_password_eye_mask_strike_through = 2131755463;

        public static final int path_password_eye_mask_visible = 2131755464;

        public static final int path_password_strike_through = 2131755465;

        public static final int payment_method = 2131755466;

        public static final int payment_method_label = 2131755467;

        public static final int payment_method_not_available = 2131755468;

        public static final int payment_method_not_available_2 = 2131755469;

        public static final int payment_method_title = 2131755470;

        public static final int payment_title = 2131755471;

        public static final int paypal = 2131755472;

        public static final int paypal_cancel_message = 2131755473;

        public static final int paypal_payment_method_description = 2131755474;

        public static final int pdf_title = 2131755475;

        public static final int pending_credit_upload_image_message = 2131755476;

        public static final int pending_credit_upload_image_title = 2131755477;

        public static final int permission_camera_denied = 2131755478;

        public static final int permission_camera_never_askagain = 2131755479;

        public static final int permission_camera_rationale = 2131755480;

        public static final int permission_contacts_rationale = 2131755481;

        public static final int permission_denied_to_open_file_picker = 2131755482;

        public static final int personal_information_title = 2131755483;

        public static final int personal_label = 2131755484;

        public static final int peso_sign_title = 2131755485;

        public static final int philhealth_hint = 2131755486;

        public static final int philhealth_label = 2131755487;

        public static final int place_order_title = 2131755488;

        public static final int plan_category_label = 2131755489;

        public static final int plan_option_hint = 2131755490;

        public static final int plan_option_label = 2131755491;

        public static final int points_charge_to_wallet = 2131755492;

        public static final int points_charge_to_wallet_title = 2131755493;

        public static final int points_title = 2131755494;

        public static final int points_value = 2131755495;

        public static final int position_hint = 2131755496;

        public static final int position_label = 2131755497;

        public static final int position_search_hint = 2131755498;

        public static final int position_title = 2131755499;

        public static final int ppt_title = 2131755500;

        public static final int price_title = 2131755501;

        public static final int privacy_policy = 2131755502;

        public static final int privacy_policy_checkbox_agreement = 2131755503;

        public static final int privacy_policy_confirmation_message = 2131755504;

        public static final int privacy_policy_failed_message = 2131755505;

        public static final int privacy_policy_title = 2131755506;

        public static final int proceed_title = 2131755507;

        public static final int program_documents = 2131755508;

        /**
         * program_documents on the line above is 2131755508, and this is 2131755510, so 2131755509
         * has no constant here.
         */
        public static final int promo_code_hint = 2131755510;

        public static final int promo_code_title = 2131755511;

        public static final int quantity_title = 2131755512;

        public static final int reason_for_rejection = 2131755513;

        public static final int receipt_total_title = 2131755514;

        public static final int refund_request_empty_message = 2131755515;

        public static final int registration_go_back_confirmation_message = 2131755516;

        public static final int reimbursement_date_divider = 2131755517;

        public static final int reimbursement_detail_title = 2131755518;

        public static final int reimbursement_for_title = 2131755519;

        public static final int reimbursement_or_number = 2131755520;

        public static final int reimbursement_period_close_title = 2131755521;

        public static final int reimbursement_period_from_and_to = 2131755522;

        public static final int reimbursement_period_open_title = 2131755523;

        public static final int reimbursement_period_title = 2131755524;

        /**
         * The reimbursement_status_ strings run consecutively from 2131755525 to 2131755532. Some
         * end in _title and some do not, so the suffix has to match exactly.
         */
        public static final int reimbursement_status_all = 2131755525;

        public static final int reimbursement_status_approved_title = 2131755526;

        public static final int reimbursement_status_failed_title = 2131755527;

        public static final int reimbursement_status_filed = 2131755528;

        public static final int reimbursement_status_for_approval_title = 2131755529;

        public static final int reimbursement_status_paid = 2131755530;

        public static final int reimbursement_status_pending_title = 2131755531;

        public static final int reimbursement_status_rejected_title = 2131755532;

        public static final int reimbursement_summary_count = 2131755533;

        public static final int reimbursement_summary_date_label = 2131755534;

        public static final int reimbursement_summary_total_label = 2131755535;

        public static final int reimbursement_summary_total_points = 2131755536;

        public static final int reimbursement_summary_total_points_default = 2131755537;

        public static final int reimbursement_title = 2131755538;

        public static final int reimbursement_total = 2131755539;

        public static final int relationship_hint = 2131755540;

        public static final int relationship_label = 2131755541;

        public static final int remaining_points_title = 2131755542;

        public static final int remove_cart_confirmation_message = 2131755543;

        public static final int remove_cart_progress_message = 2131755544;

        public static final int remove_title = 2131755545;

        public static final int request_password = 2131755546;

        public static final int request_password_progress_message = 2131755547;

        public static final int required_field_error = 2131755548;

        public static final int reset_password_success_dialog_title = 2131755549;

        public static final int reset_password_success_message = 2131755550;

        public static final int retry = 2131755551;

        public static final int salary_deduction_date_label = 2131755552;

        public static final int salary_deduction_empty_message = 2131755553;

        public static final int salary_deduction_order_id_label = 2131755554;

        public static final int salary_deduction_payment_method_description = 2131755555;

        public static final int salary_deduction_status_label = 2131755556;

        public static final int save = 2131755557;

        public static final int save_label = 2131755558;

        public static final int scheme = 2131755559;

        public static final int search_menu_title = 2131755560;

        /**
         * search_menu_title on the line above is 2131755560, and this is 2131755562, so 2131755561
         * has no constant in the class. It is the last hole; from here on the string values run
         * without a break to the end of the class.
         */
        public static final int select_address = 2131755562;

        public static final int select_address_label = 2131755563;

        public static final int select_address_title = 2131755564;

        public static final int select_branch_label = 2131755565;

        public static final int select_category_title = 2131755566;

        public static final int select_choice_label = 2131755567;

        public static final int select_doc_text = 2131755568;

        public static final int select_enrollment_period_instruction = 2131755569;

        public static final int select_enrollment_periods_title = 2131755570;

        public static final int select_payment_method_title = 2131755571;

        public static final int select_photo_text = 2131755572;

        public static final int select_plan_option_label = 2131755573;

        public static final int select_relationship_label = 2131755574;

        public static final int send = 2131755575;

        public static final int separated_civil_status_choice_label = 2131755576;

        public static final int separated_civil_status_choice_value = 2131755577;

        public static final int server_error_message = 2131755578;

        public static final int set_personal_plan_label = 2131755579;

        public static final int setup_your_plan_label = 2131755580;

        public static final int share_points_label = 2131755581;

        public static final int shipping_method_label = 2131755582;

        public static final int single_civil_status_choice_value = 2131755583;

        public static final int single_civil_status_label = 2131755584;

        public static final int solo_parent_civil_status_choice_label = 2131755585;

        public static final int solo_parent_civil_status_choice_value = 2131755586;

        public static final int sort_label = 2131755587;

        public static final int spend_type_label = 2131755588;

        public static final int squares_empty_message = 2131755589;

        public static final int sss_label = 2131755590;

        public static final int sss_number_error = 2131755591;

        public static final int sss_number_hint = 2131755592;

        public static final int sss_number_label = 2131755593;

        public static final int state_province_label = 2131755594;

        public static final int status = 2131755595;

        public static final int status_bar_notification_info_overflow = 2131755596;

        /**
         * step_1_label through step_5_label take 2131755597 to 2131755601, one apart in name
         * order. The digit in each name matches its position in that run, but the values
         * themselves start at 2131755597, not at 1.
         */
        public static final int step_1_label = 2131755597;

        public static final int step_2_label = 2131755598;

        public static final int step_3_label = 2131755599;

        public static final int step_4_label = 2131755600;

        public static final int step_5_label = 2131755601;

        public static final int store_home_temp_message = 2131755602;

        public static final int store_home_temp_visit_message = 2131755603;

        public static final int store_not_available = 2131755604;

        public static final int store_submit_order_success_button_title = 2131755605;

        public static final int store_submit_order_success_message = 2131755606;

        public static final int store_submit_order_success_title = 2131755607;

        public static final int store_wallet_faq = 2131755608;

        public static final int storm_credit_need_title = 2131755609;

        public static final int storm_credit_needed_description = 2131755610;

        public static final int storm_credits = 2131755611;

        public static final int storm_credits_needed = 2131755612;

        public static final int storm_credits_needed_title = 2131755613;

        public static final int storm_product_label = 2131755614;

        public static final int street_label = 2131755615;

        public static final int sub_total_title = 2131755616;

        public static final int submit = 2131755617;

        public static final int subtotal_label = 2131755618;

        public static final int success = 2131755619;

        public static final int success_buy_credits_message = 2131755620;

        public static final int success_dialog_title = 2131755621;

        public static final int success_file_reimbursement_message = 2131755622;

        public static final int tax_rate_hint = 2131755623;

        public static final int tax_rate_label = 2131755624;

        public static final int telephone_hint = 2131755625;

        public static final int telephone_label = 2131755626;

        public static final int tin = 2131755627;

        public static final int tin_field_error_min_and_max = 2131755628;

        public static final int tin_label = 2131755629;

        public static final int tin_number_error = 2131755630;

        public static final int tin_number_hint = 2131755631;

        public static final int tin_number_label = 2131755632;

        public static final int toolbar_image_description_storm_logo = 2131755633;

        public static final int total_add_points_label = 2131755634;

        public static final int total_deduct_points_label = 2131755635;

        public static final int total_label = 2131755636;

        public static final int total_title = 2131755637;

        public static final int try_again_label = 2131755638;

        public static final int try_again_underlined_label = 2131755639;

        public static final int txt_title = 2131755640;

        public static final int unable_to_save_benefit_message = 2131755641;

        public static final int update_available_message = 2131755642;

        public static final int update_available_title = 2131755643;

        public static final int update_cart_progress_message = 2131755644;

        public static final int update_label = 2131755645;

        public static final int update_required_message = 2131755646;

        public static final int update_required_title = 2131755647;

        public static final int upload = 2131755648;

        public static final int upload_message = 2131755649;

        public static final int user_created_error_message = 2131755650;

        public static final int user_created_message = 2131755651;

        public static final int user_for_approval_message = 2131755652;

        public static final int validate_account = 2131755653;

        public static final int validate_account_instruction = 2131755654;

        public static final int validating_progress_message = 2131755655;

        public static final int validity_end_date_label = 2131755656;

        public static final int validity_start_date_label = 2131755657;

        public static final int verify_account_header = 2131755658;

        public static final int verify_account_instruction = 2131755659;

        public static final int verify_new_password_label = 2131755660;

        public static final int videos = 2131755661;

        public static final int wallet = 2131755662;

        public static final int wallet_balance_after_purchase = 2131755663;

        public static final int wallet_credit_purchase_payment_option_title = 2131755664;

        public static final int wallet_credit_purchase_select = 2131755665;

        public static final int wallet_credit_purchase_title = 2131755666;

        public static final int wallet_description_title = 2131755667;

        /**
         * The wallet_history_ strings take 2131755668 through 2131755675 consecutively, eight
         * constants, and the wallet_information_ strings continue at 2131755676.
         */
        public static final int wallet_history_current = 2131755668;

        public static final int wallet_history_pending = 2131755669;

        public static final int wallet_history_points_prefix = 2131755670;

        public static final int wallet_history_title = 2131755671;

        public static final int wallet_history_txt_date_title = 2131755672;

        public static final int wallet_history_txt_points_title = 2131755673;

        public static final int wallet_history_txt_transaction_type_title = 2131755674;

        public static final int wallet_history_txt_wallet_type_title = 2131755675;

        public static final int wallet_information_selected_wallet_source = 2131755676;

        public static final int wallet_information_title = 2131755677;

        public static final int wallet_information_wallet_details_title = 2131755678;

        public static final int wallet_label = 2131755679;

        public static final int wallet_management_credit_purchase_title = 2131755680;

        public static final int wallet_management_refund_request_title = 2131755681;

        public static final int wallet_management_salary_deduction_title = 2131755682;

        public static final int wallet_management_title = 2131755683;

        public static final int wallet_name_label = 2131755684;

        public static final int wallet_summary_toolbar_title = 2131755685;

        public static final int widowed_civil_status_choice_label = 2131755686;

        public static final int widowed_civil_status_choice_value = 2131755687;

        public static final int word_title = 2131755688;

        public static final int yes = 2131755689;

        /**
         * zip_code__hint has a double underscore and sits at 2131755690, one below zip_code_label.
         * The spelling is part of the field name, so callers must repeat it exactly.
         */
        public static final int zip_code__hint = 2131755690;

        /**
         * Highest string value, 2131755691. It stays below the lowest style value, 2131820544, and
         * above the highest layout value, 2131427563.
         */
        public static final int zip_code_label = 2131755691;
    }

    /**
     * Holds 466 constants, and the span from 2131820544 to 2131821009 also holds 466 values.
     * Unlike the other four classes, line order here is not always value order. At several points
     * a name ending in DialogWhenLarge, ThemeOverlay or ButtonBar sits above constants with
     * smaller values. Look up the number on the line itself, never infer it from position.
     */
    public static final class StyleResources {

        /**
         * Lowest style value, 2131820544, and the start of a range that stays above every string
         * value.
         */
        public static final int AlertDialog_AppCompat = 2131820544;

        public static final int AlertDialog_AppCompat_Light = 2131820545;

        public static final int Animation_AppCompat_Dialog = 2131820546;

        public static final int Animation_AppCompat_DropDownUp = 2131820547;

        public static final int Animation_AppCompat_Tooltip = 2131820548;

        public static final int Animation_Design_BottomSheetDialog = 2131820549;

        public static final int AppTheme_PopupOverlay = 2131820550;

        public static final int Base_AlertDialog_AppCompat = 2131820551;

        public static final int Base_AlertDialog_AppCompat_Light = 2131820552;

        public static final int Base_Animation_AppCompat_Dialog = 2131820553;

        public static final int Base_Animation_AppCompat_DropDownUp = 2131820554;

        public static final int Base_Animation_AppCompat_Tooltip = 2131820555;

        public static final int Base_CardView = 2131820556;

        /**
         * The line order and value order swap here. Base_DialogWindowTitleBackground_AppCompat is
         * 2131820558 but sits above Base_DialogWindowTitle_AppCompat at 2131820557. Values
         * continue from 2131820559 on the line after.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131820558;

        public static final int Base_DialogWindowTitle_AppCompat = 2131820557;

        public static final int Base_TextAppearance_AppCompat = 2131820559;

        public static final int Base_TextAppearance_AppCompat_Body1 = 2131820560;

        public static final int Base_TextAppearance_AppCompat_Body2 = 2131820561;

        public static final int Base_TextAppearance_AppCompat_Button = 2131820562;

        public static final int Base_TextAppearance_AppCompat_Caption = 2131820563;

        public static final int Base_TextAppearance_AppCompat_Display1 = 2131820564;

        public static final int Base_TextAppearance_AppCompat_Display2 = 2131820565;

        public static final int Base_TextAppearance_AppCompat_Display3 = 2131820566;

        public static final int Base_TextAppearance_AppCompat_Display4 = 2131820567;

        public static final int Base_TextAppearance_AppCompat_Headline = 2131820568;

        public static final int Base_TextAppearance_AppCompat_Inverse = 2131820569;

        public static final int Base_TextAppearance_AppCompat_Large = 2131820570;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131820571;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131820572;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131820573;

        public static final int Base_TextAppearance_AppCompat_Medium = 2131820574;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131820575;

        public static final int Base_TextAppearance_AppCompat_Menu = 2131820576;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131820577;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131820578;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131820579;

        public static final int Base_TextAppearance_AppCompat_Small = 2131820580;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131820581;

        public static final int Base_TextAppearance_AppCompat_Subhead = 2131820582;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131820583;

        public static final int Base_TextAppearance_AppCompat_Title = 2131820584;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131820585;

        public static final int Base_TextAppearance_AppCompat_Tooltip = 2131820586;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131820587;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131820588;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131820589;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131820590;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131820591;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131820592;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131820593;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131820594;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131820595;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131820596;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131820597;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131820598;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131820599;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131820600;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131820601;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131820602;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131820603;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131820604;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131820605;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131820606;

        public static final int Base_Theme_AppCompat = 2131820607;

        public static final int Base_Theme_AppCompat_CompactMenu = 2131820608;

        public static final int Base_Theme_AppCompat_Dialog = 2131820609;

        /**
         * Base_Theme_AppCompat_DialogWhenLarge is 2131820613 but sits above
         * Base_Theme_AppCompat_Dialog_Alert at 2131820610, Dialog_FixedSize at 2131820611 and
         * Dialog_MinWidth at 2131820612. By value, Dialog at 2131820609 is followed by the three _
         * names and then this one.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131820613;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131820610;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131820611;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131820612;

        public static final int Base_Theme_AppCompat_Light = 2131820614;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131820615;

        public static final int Base_Theme_AppCompat_Light_Dialog = 2131820616;

        /**
         * Base_Theme_AppCompat_Light_DialogWhenLarge is 2131820620, listed above
         * Light_Dialog_Alert, Light_Dialog_FixedSize and Light_Dialog_MinWidth at 2131820617 to
         * 2131820619. It follows the same order swap as the non-Light names above.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131820620;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131820617;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131820618;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131820619;

        /**
         * Base_ThemeOverlay_AppCompat at 2131820621 follows 2131820620 by value even though the
         * line above it holds 2131820619. The ThemeOverlay names run consecutively to
         * Base_ThemeOverlay_AppCompat_Light at 2131820627.
         */
        public static final int Base_ThemeOverlay_AppCompat = 2131820621;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131820622;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131820623;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131820624;

        public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131820625;

        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131820626;

        public static final int Base_ThemeOverlay_AppCompat_Light = 2131820627;

        /**
         * Base_V11_ThemeOverlay_AppCompat_Dialog is 2131820630 but sits above
         * Base_V11_Theme_AppCompat_Dialog at 2131820628 and Base_V11_Theme_AppCompat_Light_Dialog
         * at 2131820629. By value, the ThemeOverlay name comes last of the three.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 2131820630;

        public static final int Base_V11_Theme_AppCompat_Dialog = 2131820628;

        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131820629;

        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131820631;

        public static final int Base_V12_Widget_AppCompat_EditText = 2131820632;

        public static final int Base_V14_Widget_Design_AppBarLayout = 2131820633;

        /**
         * Base_V21_ThemeOverlay_AppCompat_Dialog is 2131820638 but sits above the four
         * Base_V21_Theme names at 2131820634 to 2131820637. Base_V21_Widget_Design_AppBarLayout
         * then continues at 2131820639.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131820638;

        public static final int Base_V21_Theme_AppCompat = 2131820634;

        public static final int Base_V21_Theme_AppCompat_Dialog = 2131820635;

        public static final int Base_V21_Theme_AppCompat_Light = 2131820636;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131820637;

        public static final int Base_V21_Widget_Design_AppBarLayout = 2131820639;

        public static final int Base_V22_Theme_AppCompat = 2131820640;

        public static final int Base_V22_Theme_AppCompat_Light = 2131820641;

        public static final int Base_V23_Theme_AppCompat = 2131820642;

        public static final int Base_V23_Theme_AppCompat_Light = 2131820643;

        public static final int Base_V26_Theme_AppCompat = 2131820644;

        public static final int Base_V26_Theme_AppCompat_Light = 2131820645;

        public static final int Base_V26_Widget_AppCompat_Toolbar = 2131820646;

        public static final int Base_V26_Widget_Design_AppBarLayout = 2131820647;

        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog is 2131820652 but sits above the four
         * Base_V7_Theme names at 2131820648 to 2131820651. The Base_V7 group as a whole follows
         * the Base_V26 group, which ends at 2131820647, both in lines and in values.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131820652;

        public static final int Base_V7_Theme_AppCompat = 2131820648;

        public static final int Base_V7_Theme_AppCompat_Dialog = 2131820649;

        public static final int Base_V7_Theme_AppCompat_Light = 2131820650;

        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131820651;

        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131820653;

        public static final int Base_V7_Widget_AppCompat_EditText = 2131820654;

        public static final int Base_V7_Widget_AppCompat_Toolbar = 2131820655;

        public static final int Base_Widget_AppCompat_ActionBar = 2131820656;

        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131820657;

        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131820658;

        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131820659;

        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131820660;

        public static final int Base_Widget_AppCompat_ActionButton = 2131820661;

        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131820662;

        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131820663;

        public static final int Base_Widget_AppCompat_ActionMode = 2131820664;

        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131820665;

        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131820666;

        public static final int Base_Widget_AppCompat_Button = 2131820667;

        /**
         * Base_Widget_AppCompat_ButtonBar is 2131820673 and
         * Base_Widget_AppCompat_ButtonBar_AlertDialog 2131820674, yet both sit above the Button_
         * names at 2131820668 to 2131820672. By value, Base_Widget_AppCompat_Button at 2131820667
         * is followed by the five Button_ names and then the two ButtonBar names.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 2131820673;

        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131820674;

        public static final int Base_Widget_AppCompat_Button_Borderless = 2131820668;

        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131820669;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131820670;

        public static final int Base_Widget_AppCompat_Button_Colored = 2131820671;

        public static final int Base_Widget_AppCompat_Button_Small = 2131820672;

        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131820675;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131820676;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131820677;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131820678;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131820679;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131820680;

        public static final int Base_Widget_AppCompat_EditText = 2131820681;

        public static final int Base_Widget_AppCompat_ImageButton = 2131820682;

        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131820683;

        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131820684;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131820685;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131820686;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131820687;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131820688;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131820689;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131820690;

        public static final int Base_Widget_AppCompat_ListMenuView = 2131820691;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131820692;

        public static final int Base_Widget_AppCompat_ListView = 2131820693;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131820694;

        public static final int Base_Widget_AppCompat_ListView_Menu = 2131820695;

        public static final int Base_Widget_AppCompat_PopupMenu = 2131820696;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131820697;

        public static final int Base_Widget_AppCompat_PopupWindow = 2131820698;

        public static final int Base_Widget_AppCompat_ProgressBar = 2131820699;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131820700;

        public static final int Base_Widget_AppCompat_RatingBar = 2131820701;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131820702;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 2131820703;

        public static final int Base_Widget_AppCompat_SearchView = 2131820704;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131820705;

        public static final int Base_Widget_AppCompat_SeekBar = 2131820706;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131820707;

        public static final int Base_Widget_AppCompat_Spinner = 2131820708;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131820709;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131820710;

        public static final int Base_Widget_AppCompat_Toolbar = 2131820711;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131820712;

        public static final int Base_Widget_Design_AppBarLayout = 2131820713;

        public static final int Base_Widget_Design_TabLayout = 2131820714;

        /**
         * The CardView styles take 2131820715 to 2131820717. They are separate from Base_CardView
         * at 2131820556 and from the card_view id in IdResources, whose names differ only in case
         * and prefix.
         */
        public static final int CardView = 2131820715;

        public static final int CardView_Dark = 2131820716;

        public static final int CardView_Light = 2131820717;

        public static final int FilePickerTheme = 2131820718;

        public static final int LibAppTheme = 2131820719;

        public static final int OrderSummaryTextViewStyle = 2131820720;

        public static final int OrderSummaryTitleTextViewStyle = 2131820721;

        public static final int PickerTabLayout = 2131820722;

        /**
         * The Platform_ styles run consecutively from 2131820723 to 2131820736. Several differ
         * only by an embedded V11, V14, V21 or V25, so the full name is needed to pick the right
         * one.
         */
        public static final int Platform_AppCompat = 2131820723;

        public static final int Platform_AppCompat_Light = 2131820724;

        public static final int Platform_ThemeOverlay_AppCompat = 2131820725;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131820726;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131820727;

        public static final int Platform_V11_AppCompat = 2131820728;

        public static final int Platform_V11_AppCompat_Light = 2131820729;

        public static final int Platform_V14_AppCompat = 2131820730;

        public static final int Platform_V14_AppCompat_Light = 2131820731;

        public static final int Platform_V21_AppCompat = 2131820732;

        public static final int Platform_V21_AppCompat_Light = 2131820733;

        public static final int Platform_V25_AppCompat = 2131820734;

        public static final int Platform_V25_AppCompat_Light = 2131820735;

        public static final int Platform_Widget_AppCompat_Spinner = 2131820736;

        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131820737;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131820738;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131820739;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131820740;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131820741;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131820742;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131820743;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131820744;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131820745;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131820746;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131820747;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131820748;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131820749;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131820750;

        public static final int SpinnerDatePicker = 2131820751;

        public static final int SplashTheme = 2131820752;

        /**
         * The StormTheme styles run without a break from 2131820753 to 2131820807, 55 constants.
         * Names such as StormTheme_TextView, StormTheme_TextViewBold and
         * StormTheme_TextViewClickable sit one apart, so a wrong suffix still compiles and picks a
         * neighbour.
         */
        public static final int StormTheme = 2131820753;

        public static final int StormTheme_AlertDialog = 2131820754;

        public static final int StormTheme_AppBarOverlay = 2131820755;

        public static final int StormTheme_BlackHeaderTextView = 2131820756;

        public static final int StormTheme_BlackTextView = 2131820757;

        public static final int StormTheme_BlueButton = 2131820758;

        public static final int StormTheme_Button = 2131820759;

        public static final int StormTheme_ChangePassword = 2131820760;

        public static final int StormTheme_Checkout = 2131820761;

        public static final int StormTheme_CreatePassword = 2131820762;

        public static final int StormTheme_DarkEditText = 2131820763;

        public static final int StormTheme_DarkTheme = 2131820764;

        public static final int StormTheme_DarkToolbar = 2131820765;

        public static final int StormTheme_DarkUnfocusableEditText = 2131820766;

        public static final int StormTheme_DatePicker = 2131820767;

        public static final int StormTheme_EditText = 2131820768;

        public static final int StormTheme_ErrorTextView = 2131820769;

        public static final int StormTheme_ExpandingEditText = 2131820770;

        public static final int StormTheme_FeedContentSnippetAppearance = 2131820771;

        public static final int StormTheme_FeedPostedDateAppearance = 2131820772;

        public static final int StormTheme_FeedReadMoreAppearance = 2131820773;

        public static final int StormTheme_FeedTitleAppearance = 2131820774;

        public static final int StormTheme_FileReimbursement = 2131820775;

        public static final int StormTheme_FlexEnrollmentBenefitChoiceText = 2131820776;

        public static final int StormTheme_FlexEnrollmentBenefitPointsItemText = 2131820777;

        public static final int StormTheme_FlexEnrollmentBenefitTotalPointsItemText = 2131820778;

        public static final int StormTheme_FlexEnrollmentDateText = 2131820779;

        public static final int StormTheme_FlexEnrollmentListItemRightText = 2131820780;

        public static final int StormTheme_FlexEnrollmentListItemSubtitleText = 2131820781;

        public static final int StormTheme_FlexEnrollmentListItemText = 2131820782;

        public static final int StormTheme_FlexEnrollmentListTitleText = 2131820783;

        public static final int StormTheme_FlexEnrollmentTitleText = 2131820784;

        public static final int StormTheme_ForgotPassword = 2131820785;

        public static final int StormTheme_GrayButton = 2131820786;

        public static final int StormTheme_LightEditText = 2131820787;

        public static final int StormTheme_LightTheme = 2131820788;

        public static final int StormTheme_Login = 2131820789;

        public static final int StormTheme_Main = 2131820790;

        public static final int StormTheme_PopupOverlay = 2131820791;

        public static final int StormTheme_Reimbursement = 2131820792;

        public static final int StormTheme_ShippingMethod = 2131820793;

        public static final int StormTheme_TextAppearanceSansSerif = 2131820794;

        public static final int StormTheme_TextAppearanceSansSerifMedium = 2131820795;

        public static final int StormTheme_TextView = 2131820796;

        public static final int StormTheme_TextViewBold = 2131820797;

        public static final int StormTheme_TextViewClickable = 2131820798;

        public static final int StormTheme_ValidateAccount = 2131820799;

        public static final int StormTheme_VerifyAccount = 2131820800;

        public static final int StormTheme_WalletCreditPurchase = 2131820801;

        public static final int StormTheme_WalletHistory = 2131820802;

        public static final int StormTheme_WalletInformation = 2131820803;

        public static final int StormTheme_WalletManagement = 2131820804;

        public static final int StormTheme_WalletSummary = 2131820805;

        public static final int StormTheme_WhiteHeaderTextView = 2131820806;

        public static final int StormTheme_WhiteTextView = 2131820807;

        public static final int SwitchTextAppearanceSmall = 2131820808;

        public static final int TextAppearance_AppCompat = 2131820809;

        public static final int TextAppearance_AppCompat_Body1 = 2131820810;

        public static final int TextAppearance_AppCompat_Body2 = 2131820811;

        public static final int TextAppearance_AppCompat_Button = 2131820812;

        public static final int TextAppearance_AppCompat_Caption = 2131820813;

        public static final int TextAppearance_AppCompat_Display1 = 2131820814;

        public static final int TextAppearance_AppCompat_Display2 = 2131820815;

        public static final int TextAppearance_AppCompat_Display3 = 2131820816;

        public static final int TextAppearance_AppCompat_Display4 = 2131820817;

        public static final int TextAppearance_AppCompat_Headline = 2131820818;

        public static final int TextAppearance_AppCompat_Inverse = 2131820819;

        public static final int TextAppearance_AppCompat_Large = 2131820820;

        public static final int TextAppearance_AppCompat_Large_Inverse = 2131820821;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131820822;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131820823;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131820824;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131820825;

        public static final int TextAppearance_AppCompat_Medium = 2131820826;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131820827;

        public static final int TextAppearance_AppCompat_Menu = 2131820828;

        public static final int TextAppearance_AppCompat_Notification = 2131820829;

        public static final int TextAppearance_AppCompat_Notification_Info = 2131820830;

        public static final int TextAppearance_AppCompat_Notification_Info_Media = 2131820831;

        public static final int TextAppearance_AppCompat_Notification_Line2 = 2131820832;

        public static final int TextAppearance_AppCompat_Notification_Line2_Media = 2131820833;

        public static final int TextAppearance_AppCompat_Notification_Media = 2131820834;

        public static final int TextAppearance_AppCompat_Notification_Time = 2131820835;

        public static final int TextAppearance_AppCompat_Notification_Time_Media = 2131820836;

        public static final int TextAppearance_AppCompat_Notification_Title = 2131820837;

        public static final int TextAppearance_AppCompat_Notification_Title_Media = 2131820838;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131820839;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131820840;

        public static final int TextAppearance_AppCompat_Small = 2131820841;

        public static final int TextAppearance_AppCompat_Small_Inverse = 2131820842;

        public static final int TextAppearance_AppCompat_Subhead = 2131820843;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131820844;

        public static final int TextAppearance_AppCompat_Title = 2131820845;

        public static final int TextAppearance_AppCompat_Title_Inverse = 2131820846;

        public static final int TextAppearance_AppCompat_Tooltip = 2131820847;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131820848;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131820849;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131820850;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131820851;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131820852;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131820853;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131820854;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131820855;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131820856;

        public static final int TextAppearance_AppCompat_Widget_Button = 2131820857;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131820858;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131820859;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131820860;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131820861;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131820862;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131820863;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131820864;

        public static final int TextAppearance_AppCompat_Widget_Switch = 2131820865;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131820866;

        /**
         * The TextAppearance_Compat_Notification names at 2131820867 to 2131820876 are separate
         * constants from the TextAppearance_AppCompat_Notification names at 2131820829 to
         * 2131820838. The names differ only by the App in AppCompat.
         */
        public static final int TextAppearance_Compat_Notification = 2131820867;

        public static final int TextAppearance_Compat_Notification_Info = 2131820868;

        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820869;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131820870;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820871;

        public static final int TextAppearance_Compat_Notification_Media = 2131820872;

        public static final int TextAppearance_Compat_Notification_Time = 2131820873;

        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820874;

        public static final int TextAppearance_Compat_Notification_Title = 2131820875;

        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820876;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131820877;

        public static final int TextAppearance_Design_Counter = 2131820878;

        public static final int TextAppearance_Design_Counter_Overflow = 2131820879;

        public static final int TextAppearance_Design_Error = 2131820880;

        public static final int TextAppearance_Design_Hint = 2131820881;

        public static final int TextAppearance_Design_Snackbar_Message = 2131820882;

        public static final int TextAppearance_Design_Tab = 2131820883;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131820884;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131820885;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131820886;

        public static final int Theme_AppCompat = 2131820887;

        public static final int Theme_AppCompat_CompactMenu = 2131820888;

        public static final int Theme_AppCompat_DayNight = 2131820889;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131820890;

        public static final int Theme_AppCompat_DayNight_Dialog = 2131820891;

        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge is 2131820894 but sits above
         * Theme_AppCompat_DayNight_Dialog_Alert at 2131820892 and Dialog_MinWidth at 2131820893.
         * Theme_AppCompat_DayNight_NoActionBar then continues at 2131820895.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131820894;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131820892;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131820893;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 2131820895;

        public static final int Theme_AppCompat_Dialog = 2131820896;

        /**
         * Theme_AppCompat_DialogWhenLarge is 2131820899 but sits above
         * Theme_AppCompat_Dialog_Alert at 2131820897 and Dialog_MinWidth at 2131820898. The same
         * order swap as the Base_ styles applies here.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 2131820899;

        public static final int Theme_AppCompat_Dialog_Alert = 2131820897;

        public static final int Theme_AppCompat_Dialog_MinWidth = 2131820898;

        public static final int Theme_AppCompat_Light = 2131820900;

        public static final int Theme_AppCompat_Light_DarkActionBar = 2131820901;

        public static final int Theme_AppCompat_Light_Dialog = 2131820902;

        /**
         * Theme_AppCompat_Light_DialogWhenLarge is 2131820905 but sits above Light_Dialog_Alert at
         * 2131820903 and Light_Dialog_MinWidth at 2131820904. Theme_AppCompat_Light_NoActionBar
         * continues at 2131820906.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131820905;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131820903;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131820904;

        public static final int Theme_AppCompat_Light_NoActionBar = 2131820906;

        public static final int Theme_AppCompat_NoActionBar = 2131820907;

        public static final int Theme_Design = 2131820908;

        public static final int Theme_Design_BottomSheetDialog = 2131820909;

        public static final int Theme_Design_Light = 2131820910;

        public static final int Theme_Design_Light_BottomSheetDialog = 2131820911;

        public static final int Theme_Design_Light_NoActionBar = 2131820912;

        public static final int Theme_Design_NoActionBar = 2131820913;

        /**
         * ThemeOverlay_AppCompat at 2131820914 comes after every Theme_ name both in lines and in
         * values. Theme_Design_NoActionBar above it is 2131820913, and the ThemeOverlay names then
         * run consecutively to 2131820920.
         */
        public static final int ThemeOverlay_AppCompat = 2131820914;

        public static final int ThemeOverlay_AppCompat_ActionBar = 2131820915;

        public static final int ThemeOverlay_AppCompat_Dark = 2131820916;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131820917;

        public static final int ThemeOverlay_AppCompat_Dialog = 2131820918;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131820919;

        public static final int ThemeOverlay_AppCompat_Light = 2131820920;

        public static final int Widget_AppCompat_ActionBar = 2131820921;

        public static final int Widget_AppCompat_ActionBar_Solid = 2131820922;

        public static final int Widget_AppCompat_ActionBar_TabBar = 2131820923;

        public static final int Widget_AppCompat_ActionBar_TabText = 2131820924;

        public static final int Widget_AppCompat_ActionBar_TabView = 2131820925;

        public static final int Widget_AppCompat_ActionButton = 2131820926;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131820927;

        public static final int Widget_AppCompat_ActionButton_Overflow = 2131820928;

        public static final int Widget_AppCompat_ActionMode = 2131820929;

        public static final int Widget_AppCompat_ActivityChooserView = 2131820930;

        public static final int Widget_AppCompat_AutoCompleteTextView = 2131820931;

        public static final int Widget_AppCompat_Button = 2131820932;

        /**
         * Widget_AppCompat_ButtonBar is 2131820938 and Widget_AppCompat_ButtonBar_AlertDialog
         * 2131820939, yet both sit above the Button_ names at 2131820933 to 2131820937. The layout
         * of this block matches the Base_Widget_AppCompat block, with values 265 higher.
         */
        public static final int Widget_AppCompat_ButtonBar = 2131820938;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131820939;

        public static final int Widget_AppCompat_Button_Borderless = 2131820933;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131820934;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131820935;

        public static final int Widget_AppCompat_Button_Colored = 2131820936;

        public static final int Widget_AppCompat_Button_Small = 2131820937;

        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131820940;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131820941;

        public static final int Widget_AppCompat_CompoundButton_Switch = 2131820942;

        public static final int Widget_AppCompat_DrawerArrowToggle = 2131820943;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131820944;

        public static final int Widget_AppCompat_EditText = 2131820945;

        public static final int Widget_AppCompat_ImageButton = 2131820946;

        public static final int Widget_AppCompat_Light_ActionBar = 2131820947;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131820948;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131820949;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131820950;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131820951;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131820952;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131820953;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131820954;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131820955;

        public static final int Widget_AppCompat_Light_ActionButton = 2131820956;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131820957;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131820958;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131820959;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131820960;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131820961;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131820962;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131820963;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131820964;

        public static final int Widget_AppCompat_Light_PopupMenu = 2131820965;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131820966;

        public static final int Widget_AppCompat_Light_SearchView = 2131820967;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131820968;

        public static final int Widget_AppCompat_ListMenuView = 2131820969;

        public static final int Widget_AppCompat_ListPopupWindow = 2131820970;

        public static final int Widget_AppCompat_ListView = 2131820971;

        public static final int Widget_AppCompat_ListView_DropDown = 2131820972;

        public static final int Widget_AppCompat_ListView_Menu = 2131820973;

        public static final int Widget_AppCompat_PopupMenu = 2131820974;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131820975;

        public static final int Widget_AppCompat_PopupWindow = 2131820976;

        public static final int Widget_AppCompat_ProgressBar = 2131820977;

        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131820978;

        public static final int Widget_AppCompat_RatingBar = 2131820979;

        public static final int Widget_AppCompat_RatingBar_Indicator = 2131820980;

        public static final int Widget_AppCompat_RatingBar_Small = 2131820981;

        public static final int Widget_AppCompat_SearchView = 2131820982;

        public static final int Widget_AppCompat_SearchView_ActionBar = 2131820983;

        public static final int Widget_AppCompat_SeekBar = 2131820984;

        public static final int Widget_AppCompat_SeekBar_Discrete = 2131820985;

        public static final int Widget_AppCompat_Spinner = 2131820986;

        public static final int Widget_AppCompat_Spinner_DropDown = 2131820987;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131820988;

        public static final int Widget_AppCompat_Spinner_Underlined = 2131820989;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131820990;

        public static final int Widget_AppCompat_Toolbar = 2131820991;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131820992;

        /**
         * The Widget_Compat_ styles at 2131820993 and 2131820994 are distinct from the many
         * Widget_AppCompat_ names just above them. The names differ only by the App in AppCompat.
         */
        public static final int Widget_Compat_NotificationActionContainer = 2131820993;

        public static final int Widget_Compat_NotificationActionText = 2131820994;

        public static final int Widget_Design_AppBarLayout = 2131820995;

        public static final int Widget_Design_BottomNavigationView = 2131820996;

        public static final int Widget_Design_BottomSheet_Modal = 2131820997;

        public static final int Widget_Design_CollapsingToolbar = 2131820998;

        public static final int Widget_Design_CoordinatorLayout = 2131820999;

        public static final int Widget_Design_FloatingActionButton = 2131821000;

        public static final int Widget_Design_NavigationView = 2131821001;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 2131821002;

        public static final int Widget_Design_Snackbar = 2131821003;

        public static final int Widget_Design_TabLayout = 2131821004;

        public static final int Widget_Design_TextInputLayout = 2131821005;

        /**
         * The lower-case bt_ and com_mixpanel_android_ styles come last, both in lines and in
         * values, after Widget_Design_TextInputLayout at 2131821005.
         */
        public static final int bt_no_activity_animation = 2131821006;

        public static final int bt_transparent_activity = 2131821007;

        public static final int com_mixpanel_android_TakeoverInAppActivityAnimation = 2131821008;

        /**
         * Highest style value and the highest value in the file, 2131821009. With the style range
         * also starting above every string value, no style constant can equal a constant from any
         * other nested class.
         */
        public static final int com_mixpanel_android_TakeoverInAppActivityTheme = 2131821009;
    }
}
