/*
 * Holds two groups of named int values, each a nested static final class with public static final
 * int fields and no methods, instances or changing state, so callers only read them as
 * Resources2.Layout.name or Resources2.Id.name. Most fields are set inline from int literals,
 * which makes them compile-time constants that javac copies into every class that reads them. A
 * few in each group are blank finals assigned in a static block, so they are read at run time, and
 * the first such read initializes their nested class. Within each group the values rise strictly
 * in the listed order, so no two fields in a group share a value, and the whole Layout range lies
 * above the whole Id range.
 */
package tech.lorririx.main;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and since no
 * constructor is written Java supplies a public no-argument one whose instances carry nothing.
 * Being final, it cannot be subclassed.
 */
public final class Resources2 {

    /**
     * Holds values from 2131427328 to 2131427565. The names run in character-code order, with
     * underscore after letters, so activity_product_details comes before activity_products. The
     * values climb with the names, so a name added in sorted position has to take a value between
     * its neighbours' values to keep that order. Reading only the inline fields never initializes
     * this class, because javac has already copied their values into the reading class; only a
     * read of activity_main runs the static block below.
     */
    public static final class Layout {

        /**
         * Starts an unbroken run: abc_action_bar_title_item is 2131427328 and each following abc_
         * name is one higher, ending with abc_select_dialog_material at 2131427354. That is 27
         * names for 27 consecutive values. Because these are compile-time constants, changing one
         * here has no effect on already compiled readers until they are recompiled, since each
         * reader holds its own copy of the literal.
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
         * Continues the step of one past the abc_ run: activity_account_help is 2131427355 and
         * activity_add_address 2131427356, directly after abc_select_dialog_material at
         * 2131427354.
         */
        public static final int activity_account_help = 2131427355;
        public static final int activity_add_address = 2131427356;
        /**
         * Breaks the step of one: activity_add_address is 2131427356 and activity_cart 2131427358,
         * so no field in Layout holds 2131427357. The same happens next, where activity_checkout
         * at 2131427360 leaves 2131427359 without a field.
         */
        public static final int activity_cart = 2131427358;
        public static final int activity_checkout = 2131427360;
        public static final int activity_country_picker = 2131427361;
        public static final int activity_create_password = 2131427363;
        public static final int activity_feed_detail = 2131427364;
        public static final int activity_file_picker = 2131427365;
        /**
         * Jumps from activity_file_picker at 2131427365 to 2131427380, so the 14 values 2131427366
         * through 2131427379 belong to no field in Layout. Lookups by value inside that span find
         * no name here.
         */
        public static final int activity_group_picker = 2131427380;
        /**
         * Has no initializer, so Java treats it as a blank final that the static block must assign
         * exactly once, or the class fails to compile. Since it is not a constant expression, it
         * cannot serve as a case label in a switch, which needs one; an if comparison has to be
         * used instead. Every read goes through the field at run time and first initializes
         * Layout. Its value, 2131427382, is not copied into callers, so changing it needs no
         * recompiling of readers.
         */
        public static final int activity_main;
        /**
         * Follows activity_main in value as well as name: activity_group_picker is 2131427380,
         * activity_main 2131427382 and this one 2131427383, so only 2131427381 sits between them
         * without a field, and the rising order holds across the field set in the static block.
         */
        public static final int activity_media_details = 2131427383;
        public static final int activity_mobile_number = 2131427384;
        public static final int activity_payment = 2131427385;
        public static final int activity_payment_method_details = 2131427386;
        public static final int activity_personal_information = 2131427387;
        public static final int activity_product_details = 2131427389;
        public static final int activity_products = 2131427390;
        public static final int activity_promo_code = 2131427391;
        public static final int activity_select_address = 2131427394;
        public static final int activity_select_category = 2131427395;
        public static final int activity_wallet_faq = 2131427399;
        /**
         * Steps from activity_wallet_faq at 2131427399 to 2131427404, leaving 2131427400 through
         * 2131427403 without a field. From here the values run one apart through divider_light at
         * 2131427421 and fragment_account at 2131427422, an unbroken run of 19.
         */
        public static final int bottom_sheet_dialog = 2131427404;
        /**
         * Two names with the com_mixpanel_android_ prefix take 2131427405 and 2131427406. Their
         * position follows the sorted-name rule: "com" sorts after "bottom" and before "design".
         */
        public static final int com_mixpanel_android_activity_notification_full = 2131427405;
        public static final int com_mixpanel_android_activity_notification_mini = 2131427406;
        public static final int design_bottom_navigation_item = 2131427407;
        public static final int design_bottom_sheet_dialog = 2131427408;
        public static final int design_layout_snackbar = 2131427409;
        public static final int design_layout_snackbar_include = 2131427410;
        public static final int design_layout_tab_icon = 2131427411;
        public static final int design_layout_tab_text = 2131427412;
        public static final int design_menu_item_action_area = 2131427413;
        public static final int design_navigation_item = 2131427414;
        public static final int design_navigation_item_header = 2131427415;
        public static final int design_navigation_item_separator = 2131427416;
        public static final int design_navigation_item_subheader = 2131427417;
        public static final int design_navigation_menu = 2131427418;
        public static final int design_navigation_menu_item = 2131427419;
        public static final int design_text_input_password_icon = 2131427420;
        public static final int divider_light = 2131427421;
        public static final int fragment_account = 2131427422;
        /**
         * Skips one value: fragment_account is 2131427422 and fragment_doc_picker 2131427424, so
         * 2131427423 has no name here.
         */
        public static final int fragment_doc_picker = 2131427424;
        public static final int fragment_feed = 2131427425;
        /**
         * Jumps from fragment_feed at 2131427425 to 2131427434, so eight values, 2131427426
         * through 2131427433, carry no name in Layout. The fragment_ names then run one apart
         * through fragment_shipping_method? No: fragment_photo_picker is 2131427440 and
         * fragment_shipping_method 2131427444, another skip of three.
         */
        public static final int fragment_grid = 2131427434;
        public static final int fragment_media_folder_picker = 2131427435;
        public static final int fragment_media_picker = 2131427436;
        public static final int fragment_notifications = 2131427437;
        public static final int fragment_order_summary = 2131427438;
        public static final int fragment_payment_method = 2131427439;
        public static final int fragment_photo_picker = 2131427440;
        public static final int fragment_shipping_method = 2131427444;
        public static final int fragment_store_home = 2131427445;
        public static final int fragment_store_temp_home = 2131427446;
        /**
         * Skips 2131427447: fragment_store_temp_home ends the previous run at 2131427446 and
         * item_doc_layout starts this one at 2131427448.
         */
        public static final int item_doc_layout = 2131427448;
        public static final int item_folder_layout = 2131427449;
        public static final int item_photo_layout = 2131427450;
        /**
         * Jumps from item_photo_layout at 2131427450 to layout_search at 2131427453, leaving
         * 2131427451 and 2131427452 without names.
         */
        public static final int layout_search = 2131427453;
        public static final int layout_storm_edit_text = 2131427454;
        public static final int list_empty = 2131427455;
        public static final int list_empty_benefits = 2131427456;
        public static final int list_empty_categories = 2131427457;
        public static final int list_empty_checkout = 2131427458;
        public static final int list_empty_feed = 2131427461;
        public static final int list_empty_item = 2131427462;
        public static final int list_empty_products = 2131427463;
        public static final int list_empty_square = 2131427465;
        public static final int list_empty_unpacked = 2131427466;
        public static final int list_end_footer = 2131427467;
        public static final int list_error = 2131427468;
        public static final int list_error_unpacked = 2131427469;
        /**
         * Skips 2131427470: list_error_unpacked is 2131427469 and list_footer_payment 2131427471.
         * The list_ names that follow keep to the same sorted order, for example
         * list_header_square at 2131427480 before list_header_store_category at 2131427481, since
         * "squ" sorts before "sto".
         */
        public static final int list_footer_payment = 2131427471;
        public static final int list_footer_shipping_method = 2131427472;
        public static final int list_footer_square = 2131427473;
        public static final int list_header_address = 2131427474;
        public static final int list_header_country_picker = 2131427475;
        public static final int list_header_feed = 2131427476;
        public static final int list_header_shipping_method = 2131427479;
        public static final int list_header_square = 2131427480;
        public static final int list_header_store_category = 2131427481;
        public static final int list_item_address = 2131427482;
        public static final int list_item_bottom_sheet = 2131427484;
        public static final int list_item_bottom_sheet_plan_option = 2131427485;
        public static final int list_item_checkout = 2131427486;
        public static final int list_item_country_picker = 2131427487;
        /**
         * Jumps from list_item_country_picker at 2131427487 to list_item_feed at 2131427491,
         * leaving three values, 2131427488 to 2131427490, without a name.
         */
        public static final int list_item_feed = 2131427491;
        public static final int list_item_feed_attachment = 2131427492;
        public static final int list_item_feed_end_marker = 2131427493;
        /**
         * Jumps the widest stretch in Layout: list_item_feed_end_marker is 2131427493 and
         * list_item_leveled_category 2131427510, so the 16 values 2131427494 through 2131427509
         * have no field here.
         */
        public static final int list_item_leveled_category = 2131427510;
        public static final int list_item_payment = 2131427511;
        public static final int list_item_payment_method_multiple_choice = 2131427512;
        public static final int list_item_payment_wallet = 2131427513;
        public static final int list_item_product = 2131427514;
        public static final int list_item_product_option = 2131427515;
        /**
         * Jumps from list_item_product_option at 2131427515 to 2131427522, leaving six values,
         * 2131427516 through 2131427521, without a name.
         */
        public static final int list_item_shipping_method = 2131427522;
        public static final int list_item_source_wallet = 2131427523;
        public static final int list_item_square = 2131427524;
        public static final int list_item_store_category = 2131427525;
        public static final int list_item_user_group = 2131427526;
        /**
         * Skips 2131427527 and 2131427528 after list_item_user_group at 2131427526. From here
         * every value rises by exactly one up to the last entry, so list_loading at 2131427529
         * through viewpager_media_slider at 2131427565 form an unbroken run of 37.
         */
        public static final int list_loading = 2131427529;
        public static final int list_loading_footer = 2131427530;
        public static final int list_loading_footer_category = 2131427531;
        public static final int list_loading_square = 2131427532;
        public static final int list_loading_unpacked = 2131427533;
        public static final int menu_cart_layout = 2131427534;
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
        public static final int toolbar_account = 2131427555;
        public static final int toolbar_dark = 2131427556;
        public static final int toolbar_feed = 2131427557;
        public static final int toolbar_grid = 2131427558;
        public static final int toolbar_logo = 2131427559;
        public static final int toolbar_notifications = 2131427560;
        public static final int toolbar_store = 2131427561;
        public static final int toolbar_white = 2131427562;
        public static final int tooltip = 2131427563;
        public static final int viewpager_item_media = 2131427564;
        /**
         * Holds the highest Layout value, 2131427565. The span from 2131427328 covers 238 values,
         * and Layout names 161 of them, so 77 values inside the span have no field. Any new entry
         * sorted after this name would need a value above 2131427565 to keep the order.
         */
        public static final int viewpager_media_slider = 2131427565;

        static {
            // Runs once, when Layout is first initialized, which only a read of activity_main
            // triggers. The value 2131427382 keeps the rising order between activity_group_picker
            // at 2131427380 and activity_media_details at 2131427383. Assigning activity_main a
            // second time here, or anywhere else, is a compile error, because the field is final.
            activity_main = 2131427382;
        }
    }

    /**
     * Holds values from 2131296256 to 2131297115. Its highest value is below Layout's lowest,
     * 2131427328, so an Id value never equals a Layout value and a single int cannot be read as
     * both. Names again run in character-code order, with capitals before lower case and before
     * underscore, and the values rise with them. Eight fields are blank finals set in the static
     * block at the end; reading any of them initializes this class.
     */
    public static final class Id {

        /**
         * Opens with the all-capital names, which sort before every lower-case name, on six
         * consecutive values: ALT is 2131296256 and SYM 2131296261. Like every inline field here,
         * each can be a switch case label, because its initializer is a constant expression.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296258;
        public static final int META = 2131296259;
        public static final int SHIFT = 2131296260;
        public static final int SYM = 2131296261;
        /**
         * Continues the run at 2131296262. It sorts before action_add_address because the digit 0
         * comes before the underscore in character order. The step of one holds from ALT through
         * always at 2131296295, an unbroken run of 40.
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
        /**
         * Skips 2131296296: always is 2131296295 and async 2131296297.
         */
        public static final int async = 2131296297;
        public static final int auto = 2131296298;
        public static final int basic = 2131296299;
        public static final int beginning = 2131296300;
        public static final int blocking = 2131296301;
        public static final int bottom = 2131296302;
        public static final int bottomOverlay = 2131296303;
        /**
         * Jumps from bottomOverlay at 2131296303 to btnAddToCart at 2131296306, leaving 2131296304
         * and 2131296305 without names. The btn names that follow skip more values, for example
         * from btnApplyPromoCode at 2131296307 to btnCheckout at 2131296312.
         */
        public static final int btnAddToCart = 2131296306;
        public static final int btnApplyPromoCode = 2131296307;
        public static final int btnCheckout = 2131296312;
        public static final int btnOpenStore = 2131296316;
        public static final int btnPayment = 2131296317;
        public static final int btnPaymentMethodNext = 2131296318;
        public static final int btnPlaceOrder = 2131296319;
        public static final int btnProceed = 2131296321;
        public static final int btnSave = 2131296322;
        public static final int btnSend = 2131296323;
        public static final int btnShippingMethodNext = 2131296324;
        public static final int btnVideoPlay = 2131296326;
        public static final int buttonPanel = 2131296327;
        public static final int cancel_action = 2131296328;
        /**
         * Jumps from cancel_action at 2131296328 to center at 2131296333, so four values,
         * 2131296329 through 2131296332, have no name here.
         */
        public static final int center = 2131296333;
        public static final int center_horizontal = 2131296334;
        public static final int center_vertical = 2131296335;
        public static final int chains = 2131296336;
        public static final int checkbox = 2131296337;
        public static final int chronometer = 2131296338;
        public static final int clLoading = 2131296339;
        public static final int clMainFooterPayment = 2131296340;
        public static final int clMainPayment = 2131296341;
        public static final int clSelectAddress = 2131296343;
        public static final int clip_horizontal = 2131296344;
        public static final int clip_vertical = 2131296345;
        public static final int collapseActionView = 2131296346;
        /**
         * Nine names with the com_mixpanel_android_ prefix take nine consecutive values,
         * 2131296347 through 2131296355. Their position follows the sorted-name rule: "com" sorts
         * after "collapseActionView" and before "container".
         */
        public static final int com_mixpanel_android_button_exit_wrapper = 2131296347;
        public static final int com_mixpanel_android_image_close = 2131296348;
        public static final int com_mixpanel_android_notification_bottom_wrapper = 2131296349;
        public static final int com_mixpanel_android_notification_button = 2131296350;
        public static final int com_mixpanel_android_notification_gradient = 2131296351;
        public static final int com_mixpanel_android_notification_image = 2131296352;
        public static final int com_mixpanel_android_notification_second_button = 2131296353;
        public static final int com_mixpanel_android_notification_subtext = 2131296354;
        public static final int com_mixpanel_android_notification_title = 2131296355;
        public static final int container = 2131296356;
        public static final int contentPanel = 2131296357;
        public static final int coordinator = 2131296359;
        public static final int corAccountHelp = 2131296360;
        public static final int corAddAddress = 2131296361;
        public static final int corCart = 2131296367;
        public static final int corCheckout = 2131296369;
        public static final int corCountryPicker = 2131296370;
        public static final int corFeed = 2131296376;
        public static final int corFeedDetail = 2131296377;
        public static final int corGroupPicker = 2131296381;
        /**
         * Is a blank final, assigned 2131296383 in the static block at the end of Id. It is not a
         * constant expression, so it cannot be a switch case label, while its neighbours
         * corGroupPicker at 2131296381 and corMobileNumber at 2131296384 can. Its value keeps the
         * rising order, with only 2131296382 left without a name.
         */
        public static final int corMain;
        public static final int corMobileNumber = 2131296384;
        public static final int corPaymentMethodDetails = 2131296385;
        public static final int corPersonalInformation = 2131296386;
        public static final int corProductDetails = 2131296389;
        public static final int corProducts = 2131296390;
        public static final int corPromoCode = 2131296391;
        public static final int corSelectAddress = 2131296394;
        public static final int corSelectCategory = 2131296395;
        public static final int corWalletFaq = 2131296400;
        public static final int cstCountry = 2131296406;
        public static final int cstEmpty = 2131296408;
        public static final int cstFeedDetail = 2131296409;
        public static final int cstPersonalInfo = 2131296411;
        public static final int cstStoreHome = 2131296412;
        public static final int cstVideo = 2131296414;
        public static final int custom = 2131296415;
        public static final int customPanel = 2131296416;
        public static final int cvWallet = 2131296419;
        public static final int dark = 2131296420;
        public static final int decor_content_parent = 2131296421;
        public static final int default_activity_button = 2131296422;
        public static final int design_bottom_sheet = 2131296423;
        public static final int design_menu_item_action_area = 2131296424;
        public static final int design_menu_item_action_area_stub = 2131296425;
        public static final int design_menu_item_text = 2131296426;
        public static final int design_navigation_view = 2131296427;
        public static final int disableHome = 2131296428;
        public static final int divChangePassword = 2131296430;
        public static final int divHeader = 2131296432;
        public static final int divHelp = 2131296433;
        public static final int divLabel = 2131296434;
        public static final int divLogOut = 2131296435;
        public static final int divOrders = 2131296437;
        public static final int divPersonalInformation = 2131296438;
        public static final int divWallet = 2131296448;
        public static final int divider = 2131296449;
        public static final int dividerOrderTotal = 2131296450;
        public static final int dividerPointsChargeToWallet = 2131296451;
        public static final int dividerStormCreditNeededDescription = 2131296452;
        public static final int dividerStormCreditsNeeded = 2131296453;
        public static final int dividerWallet = 2131296454;
        public static final int dividerWalletBalanceAfterPurchased = 2131296455;
        public static final int edit_query = 2131296456;
        public static final int edtInput = 2131296458;
        public static final int edtMobileNumber = 2131296459;
        public static final int edtQuantity = 2131296461;
        public static final int edtSearch = 2131296462;
        public static final int empty_view = 2131296464;
        public static final int end = 2131296465;
        public static final int end_padder = 2131296466;
        public static final int enterAlways = 2131296467;
        public static final int enterAlwaysCollapsed = 2131296468;
        public static final int etlAuxiliaryName = 2131296471;
        public static final int etlBarangaySubdivision = 2131296472;
        public static final int etlBirthday = 2131296473;
        public static final int etlCityMunicipality = 2131296474;
        public static final int etlCivilStatus = 2131296475;
        public static final int etlCostCenter = 2131296477;
        public static final int etlDateHired = 2131296478;
        public static final int etlEmail = 2131296479;
        public static final int etlEmployeeNumber = 2131296480;
        public static final int etlFirstName = 2131296481;
        public static final int etlGender = 2131296482;
        public static final int etlGsisNumber = 2131296483;
        public static final int etlHmo = 2131296484;
        public static final int etlHouse = 2131296485;
        public static final int etlLastName = 2131296486;
        public static final int etlMiddleName = 2131296488;
        public static final int etlMobileNumber = 2131296489;
        public static final int etlNewPassword = 2131296490;
        public static final int etlPagIbig = 2131296493;
        public static final int etlPhilHealth = 2131296495;
        public static final int etlPosition = 2131296497;
        public static final int etlPromoCode = 2131296499;
        public static final int etlSssNumber = 2131296506;
        public static final int etlStateProvince = 2131296507;
        public static final int etlStreet = 2131296508;
        public static final int etlTinNumber = 2131296509;
        public static final int etlVerifyNewPassword = 2131296511;
        public static final int etlZip = 2131296512;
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
         * Is a blank final, assigned 2131296528 in the static block. That value fills the step
         * between forever at 2131296527 and frmOrderSummary at 2131296529, so values 2131296525
         * through 2131296533 run unbroken across it. Reading it initializes Id, unlike a read of
         * frmOrderSummary.
         */
        public static final int frmFragment;
        public static final int frmOrderSummary = 2131296529;
        public static final int frmPaymentMethod = 2131296530;
        public static final int frmShippingMethod = 2131296531;
        public static final int ghost_view = 2131296532;
        public static final int glnLeftMargin = 2131296533;
        public static final int glnRightMargin = 2131296536;
        public static final int gone = 2131296539;
        public static final int groupBankDeposit = 2131296540;
        public static final int groupCashOnDelivery = 2131296541;
        public static final int groupForInsufficientWithPaymentOption = 2131296542;
        public static final int groupForInsufficientWithoutPaymentOption = 2131296543;
        public static final int groupForSufficientPoints = 2131296544;
        public static final int home = 2131296545;
        public static final int homeAsUp = 2131296546;
        public static final int icon = 2131296547;
        public static final int icon_group = 2131296548;
        public static final int icon_only = 2131296549;
        public static final int ifRoom = 2131296550;
        public static final int image = 2131296551;
        public static final int imgAddImage = 2131296554;
        public static final int imgArmWallet = 2131296555;
        public static final int imgAuthor = 2131296557;
        public static final int imgBanner = 2131296558;
        public static final int imgBanner1 = 2131296559;
        public static final int imgBanner2 = 2131296560;
        public static final int imgBanner3 = 2131296561;
        public static final int imgBanner4 = 2131296562;
        public static final int imgCart = 2131296563;
        public static final int imgCategory = 2131296564;
        public static final int imgCheckMark = 2131296566;
        public static final int imgChevron = 2131296567;
        public static final int imgChoiceDescription = 2131296568;
        public static final int imgCompanyLogo = 2131296569;
        public static final int imgCountryFlag = 2131296570;
        public static final int imgFileIcon = 2131296572;
        public static final int imgFlag = 2131296573;
        public static final int imgMoreQuantity = 2131296575;
        public static final int imgProduct = 2131296576;
        public static final int imgProfilePhoto = 2131296577;
        public static final int imgReduce = 2131296579;
        public static final int imgRemove = 2131296580;
        public static final int imgSquare = 2131296584;
        public static final int imgStoreHome = 2131296586;
        public static final int include = 2131296588;
        public static final int includeToolbar = 2131296589;
        public static final int info = 2131296590;
        public static final int invisible = 2131296591;
        public static final int italic = 2131296592;
        public static final int item_touch_helper_previous_elevation = 2131296593;
        public static final int iv_photo = 2131296595;
        public static final int largeLabel = 2131296596;
        /**
         * Jumps from largeLabel at 2131296596 to left at 2131296622, so 25 values, 2131296597
         * through 2131296621, have no name in Id.
         */
        public static final int left = 2131296622;
        public static final int light = 2131296623;
        public static final int line1 = 2131296624;
        public static final int line3 = 2131296625;
        public static final int listAttachments = 2131296626;
        public static final int listMode = 2131296630;
        public static final int list_item = 2131296633;
        public static final int llEditMobileNumber = 2131296635;
        public static final int lstFeed = 2131296637;
        public static final int masked = 2131296638;
        public static final int media_actions = 2131296639;
        public static final int menu_cart = 2131296640;
        public static final int message = 2131296641;
        public static final int middle = 2131296642;
        public static final int mini = 2131296643;
        public static final int multiply = 2131296644;
        /**
         * Starts six blank finals, navAccount through navigation, which the static block gives the
         * consecutive values 2131296645 to 2131296650. With multiply at 2131296644 before them and
         * navigation_header_container at 2131296651 after, the values from masked at 2131296638 to
         * packed at 2131296658 run unbroken. None of the six can be a switch case label.
         */
        public static final int navAccount;
        public static final int navFeed;
        public static final int navGrid;
        public static final int navNotifications;
        public static final int navStore;
        /**
         * Sorts before navigation_header_container because it is a prefix of that name, and its
         * value, 2131296650, is one lower than that field's 2131296651. The two are distinct
         * fields with distinct values.
         */
        public static final int navigation;
        public static final int navigation_header_container = 2131296651;
        public static final int never = 2131296652;
        public static final int none = 2131296653;
        public static final int normal = 2131296654;
        public static final int notification_background = 2131296655;
        public static final int notification_main_column = 2131296656;
        public static final int notification_main_column_container = 2131296657;
        public static final int packed = 2131296658;
        public static final int parallax = 2131296660;
        public static final int parent = 2131296661;
        public static final int parentPanel = 2131296662;
        public static final int parent_matrix = 2131296663;
        public static final int percent = 2131296664;
        public static final int pgrMedia = 2131296665;
        public static final int pin = 2131296666;
        public static final int pointsDivider = 2131296667;
        public static final int prgLoading = 2131296669;
        public static final int prgSpinner = 2131296670;
        public static final int progress_bar = 2131296672;
        public static final int progress_circular = 2131296673;
        public static final int progress_horizontal = 2131296674;
        public static final int radio = 2131296675;
        public static final int rbtnChoiceName = 2131296676;
        public static final int recAddress = 2131296679;
        public static final int recBottomSheet = 2131296680;
        public static final int recCategories = 2131296681;
        public static final int recCheckout = 2131296682;
        public static final int recCountries = 2131296684;
        public static final int recGroups = 2131296687;
        public static final int recOptions = 2131296690;
        public static final int recOrderSummary = 2131296691;
        public static final int recPayment = 2131296692;
        public static final int recPaymentMethod = 2131296693;
        public static final int recPaymentWallet = 2131296694;
        public static final int recProductList = 2131296696;
        public static final int recShippingMethod = 2131296702;
        public static final int recSquares = 2131296703;
        public static final int recyclerview = 2131296704;
        public static final int right = 2131296705;
        public static final int right_icon = 2131296706;
        public static final int right_side = 2131296707;
        public static final int save_image_matrix = 2131296708;
        public static final int save_non_transition_alpha = 2131296709;
        public static final int save_scale_type = 2131296710;
        public static final int scrAddAddress = 2131296711;
        public static final int scrCategoryView = 2131296712;
        public static final int scrContent = 2131296713;
        public static final int scrProductDetails = 2131296714;
        public static final int scrWalletFaq = 2131296715;
        public static final int screen = 2131296716;
        public static final int scroll = 2131296717;
        public static final int scrollIndicatorDown = 2131296718;
        public static final int scrollIndicatorUp = 2131296719;
        public static final int scrollView = 2131296720;
        public static final int scrollable = 2131296721;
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
        public static final int spcBanner = 2131296743;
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
        public static final int swpLayout = 2131296755;
        public static final int tabDotIndicator = 2131296758;
        public static final int tabMode = 2131296759;
        public static final int tabs = 2131296760;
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
        public static final int tlb = 2131296774;
        public static final int tlbFeed = 2131296777;
        public static final int tlbGrid = 2131296781;
        public static final int tlbGroupPicker = 2131296782;
        public static final int tlbNotifications = 2131296783;
        public static final int tlbSelectAddress = 2131296784;
        public static final int tlbStoreCategoryView = 2131296786;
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
         * Skips 2131296797: transparent_bg is 2131296796 and txtAccountName 2131296798. The txt
         * names that follow keep the sorted order, for example txtStoreVisitMessage at 2131297024
         * before txtStormCredit at 2131297025, because e sorts before m.
         */
        public static final int txtAccountName = 2131296798;
        public static final int txtAccountNameTitle = 2131296799;
        public static final int txtAccountNumber = 2131296800;
        public static final int txtAccountNumberTitle = 2131296801;
        public static final int txtActualPrice = 2131296802;
        public static final int txtAddAddressHeader = 2131296803;
        public static final int txtAddress = 2131296807;
        public static final int txtAddressHeader = 2131296808;
        public static final int txtAmount = 2131296809;
        public static final int txtAuthor = 2131296811;
        public static final int txtBadge = 2131296815;
        public static final int txtBank = 2131296816;
        public static final int txtBankDepositDetails = 2131296817;
        public static final int txtBankDepositStepOne = 2131296818;
        public static final int txtBankDepositStepOneNumber = 2131296819;
        public static final int txtBankDepositStepThree = 2131296820;
        public static final int txtBankDepositStepThreeNumber = 2131296821;
        public static final int txtBankDepositStepTwo = 2131296822;
        public static final int txtBankDepositStepTwoNumber = 2131296823;
        public static final int txtBankTitle = 2131296824;
        public static final int txtBottomSheetTitle = 2131296829;
        public static final int txtBuyCredits = 2131296830;
        public static final int txtCancel = 2131296831;
        public static final int txtCartTotal = 2131296834;
        public static final int txtCartTotalPoints = 2131296835;
        public static final int txtCartTotalTitle = 2131296836;
        public static final int txtCashOnDeliveryDetails = 2131296837;
        public static final int txtCashOnDeliveryStepFive = 2131296838;
        public static final int txtCashOnDeliveryStepFiveNumber = 2131296839;
        public static final int txtCashOnDeliveryStepFour = 2131296840;
        public static final int txtCashOnDeliveryStepFourNumber = 2131296841;
        public static final int txtCashOnDeliveryStepOne = 2131296842;
        public static final int txtCashOnDeliveryStepOneNumber = 2131296843;
        public static final int txtCashOnDeliveryStepThree = 2131296844;
        public static final int txtCashOnDeliveryStepThreeNumber = 2131296845;
        public static final int txtCashOnDeliveryStepTwo = 2131296846;
        public static final int txtCashOnDeliveryStepTwoNumber = 2131296847;
        public static final int txtCategories = 2131296848;
        public static final int txtCategoryHeader = 2131296850;
        public static final int txtCategoryName = 2131296851;
        public static final int txtChangePassword = 2131296853;
        public static final int txtChargePoints = 2131296854;
        public static final int txtChargePointsTitle = 2131296855;
        public static final int txtCheckoutItems = 2131296856;
        public static final int txtCheckoutType = 2131296857;
        public static final int txtCountryCode = 2131296863;
        public static final int txtCountryNameAndCode = 2131296864;
        public static final int txtCurrentPoints = 2131296867;
        public static final int txtCurrentPointsCode = 2131296868;
        public static final int txtCurrentPointsTitle = 2131296869;
        public static final int txtDatePostedEdited = 2131296874;
        public static final int txtDeliveryFee = 2131296877;
        public static final int txtDeliveryFeePoints = 2131296878;
        public static final int txtDeliveryFeeTitle = 2131296879;
        /**
         * Jumps from txtDeliveryFeeTitle at 2131296879 to txtEmpty at 2131296890, leaving ten
         * values, 2131296880 through 2131296889, without a name.
         */
        public static final int txtEmpty = 2131296890;
        public static final int txtError = 2131296897;
        public static final int txtErrorMessage = 2131296898;
        public static final int txtFeedCategory = 2131296899;
        public static final int txtFeedContent = 2131296900;
        public static final int txtFeedTitle = 2131296901;
        public static final int txtFileName = 2131296902;
        public static final int txtGoBack = 2131296906;
        public static final int txtGroupName = 2131296908;
        public static final int txtHeader = 2131296909;
        public static final int txtHeaderSquare = 2131296910;
        public static final int txtHelp = 2131296912;
        public static final int txtHistory = 2131296913;
        public static final int txtInformation = 2131296916;
        public static final int txtInstruction = 2131296918;
        public static final int txtInsufficientPointsMessage = 2131296919;
        public static final int txtInsurance = 2131296920;
        public static final int txtInsuranceFee = 2131296921;
        public static final int txtInsuranceFeeTitle = 2131296922;
        public static final int txtInsurancePoints = 2131296923;
        public static final int txtInsuranceTitle = 2131296924;
        public static final int txtLogOut = 2131296927;
        public static final int txtManagement = 2131296929;
        public static final int txtMobileNumberTitle = 2131296934;
        public static final int txtName = 2131296935;
        public static final int txtNoBenefits = 2131296937;
        public static final int txtNoItems = 2131296939;
        public static final int txtNoProductsAvailable = 2131296940;
        public static final int txtNoSearchResults = 2131296941;
        public static final int txtNotAvailableTitle = 2131296942;
        public static final int txtOrderSummaryLabel = 2131296945;
        public static final int txtOrderSummaryStep = 2131296946;
        public static final int txtOrderTotal = 2131296947;
        public static final int txtOrderTotalTitle = 2131296948;
        public static final int txtOrders = 2131296949;
        public static final int txtPaymentMethod = 2131296951;
        public static final int txtPaymentMethodLabel = 2131296953;
        public static final int txtPaymentMethodName = 2131296954;
        public static final int txtPaymentMethodNotAvailable = 2131296955;
        public static final int txtPaymentMethodNotAvailable2 = 2131296956;
        public static final int txtPaymentMethodStep = 2131296957;
        public static final int txtPaymentMethodTitle = 2131296958;
        public static final int txtPersonalInformation = 2131296961;
        public static final int txtPlanOption = 2131296962;
        public static final int txtPoints = 2131296963;
        public static final int txtPointsChargePoints = 2131296965;
        public static final int txtPointsChargeToWallet = 2131296966;
        public static final int txtPointsChargeToWalletTitle = 2131296967;
        public static final int txtPrice = 2131296971;
        public static final int txtPriceTitle = 2131296972;
        public static final int txtProductDescription = 2131296973;
        public static final int txtProductName = 2131296974;
        public static final int txtProductOption = 2131296975;
        public static final int txtProfileName = 2131296976;
        public static final int txtProfilePosition = 2131296977;
        public static final int txtProgressDialog = 2131296978;
        public static final int txtPromoCode = 2131296979;
        public static final int txtPromoCodeLabel = 2131296980;
        public static final int txtPromoCodeValue = 2131296981;
        public static final int txtQuantity = 2131296982;
        public static final int txtQuantityTitle = 2131296983;
        public static final int txtReadMore = 2131296984;
        /**
         * Jumps from txtReadMore at 2131296984 to txtRemainingPoints at 2131297001, so the 16
         * values 2131296985 through 2131297000 have no name in Id.
         */
        public static final int txtRemainingPoints = 2131297001;
        public static final int txtRemainingPointsCode = 2131297002;
        public static final int txtRemainingPointsTitle = 2131297003;
        public static final int txtRemove = 2131297006;
        public static final int txtSalePrice = 2131297007;
        public static final int txtSelectAddress = 2131297008;
        public static final int txtSelectedAddress = 2131297010;
        public static final int txtSelectedProductOption = 2131297011;
        public static final int txtSharePoints = 2131297012;
        public static final int txtShippingMethod = 2131297014;
        public static final int txtShippingMethodLabel = 2131297015;
        public static final int txtShippingMethodStep = 2131297016;
        public static final int txtSort = 2131297017;
        public static final int txtSquareName = 2131297020;
        public static final int txtStoreMessage = 2131297023;
        public static final int txtStoreVisitMessage = 2131297024;
        public static final int txtStormCredit = 2131297025;
        public static final int txtStormCreditNeededDescription = 2131297026;
        public static final int txtStormCreditPoints = 2131297027;
        public static final int txtStormCreditTitle = 2131297028;
        public static final int txtStormCreditsNeeded = 2131297029;
        public static final int txtStormCreditsNeededTitle = 2131297030;
        public static final int txtSubTotal = 2131297034;
        public static final int txtSubTotalLabel = 2131297035;
        public static final int txtSubTotalPoints = 2131297036;
        public static final int txtSubTotalTitle = 2131297037;
        public static final int txtSubTotalValue = 2131297038;
        public static final int txtSummary = 2131297039;
        /**
         * Jumps from txtSummary at 2131297039 to txtTitle at 2131297047, leaving seven values,
         * 2131297040 through 2131297046, without a name. A further jump of seven follows, up to
         * txtTryAgain at 2131297055.
         */
        public static final int txtTitle = 2131297047;
        public static final int txtTryAgain = 2131297055;
        public static final int txtWallet = 2131297062;
        public static final int txtWalletBalanceAfterPurchased = 2131297063;
        public static final int txtWalletBalanceAfterPurchasedTitle = 2131297064;
        public static final int txtWalletDescription = 2131297065;
        public static final int txtWalletPoints = 2131297068;
        public static final int txtWalletTitle = 2131297069;
        public static final int uniform = 2131297072;
        public static final int up = 2131297073;
        public static final int useLogo = 2131297074;
        public static final int vidView = 2131297075;
        public static final int video_icon = 2131297076;
        public static final int viewBackground = 2131297077;
        public static final int viewBackground2 = 2131297078;
        public static final int viewBackgroundOrderSummary = 2131297084;
        public static final int viewBackgroundPaymentMethod = 2131297085;
        public static final int viewBackgroundShippingMethod = 2131297086;
        public static final int viewBottomGuideline = 2131297091;
        public static final int viewDivider = 2131297093;
        public static final int viewDivider1 = 2131297094;
        public static final int viewDivider2 = 2131297095;
        public static final int viewDivider3 = 2131297096;
        public static final int viewDivider4 = 2131297097;
        public static final int viewDivider5 = 2131297098;
        public static final int viewDividerPromoCode = 2131297101;
        public static final int viewImgGradient = 2131297103;
        public static final int viewIndent = 2131297104;
        public static final int viewPager = 2131297105;
        public static final int viewPlaceOrderDivider = 2131297106;
        public static final int view_offset_helper = 2131297108;
        public static final int viewpager = 2131297109;
        public static final int visible = 2131297110;
        public static final int wide = 2131297112;
        public static final int withText = 2131297113;
        public static final int wrap = 2131297114;
        /**
         * Holds the highest Id value, 2131297115. The span from 2131296256 covers 860 values and
         * Id names 564 of them, so 296 values inside the span have no field. That span still ends
         * well below Layout's lowest value, 2131427328.
         */
        public static final int wrap_content = 2131297115;

        static {
            // Runs once, when Id is first initialized, and gives each of the eight blank finals
            // its only assignment; leaving any one out, or assigning one twice, is a compile
            // error. No assignment reads another field, so their order inside the block does not
            // affect the result. Each value slots between its sorted neighbours, so the rising
            // order of the whole class holds.
            corMain = 2131296383;
            frmFragment = 2131296528;
            // Gives the six nav fields 2131296645 through 2131296650, one apart in the order
            // listed. A switch over these values cannot use them as case labels, so readers have
            // to compare them with if tests, and each such read returns the value set here.
            navAccount = 2131296645;
            navFeed = 2131296646;
            navGrid = 2131296647;
            navNotifications = 2131296648;
            navStore = 2131296649;
            navigation = 2131296650;
        }
    }

}
