/*
 * Holds integer identifier constants in three nested holder classes: Id, Drawable and Layout. Each
 * member is a public static final int, and there are no methods, no instance state and no required
 * call order. Most values are set by an initializer, which makes them compile-time constants that
 * callers copy in when they compile. One field in each class is instead assigned in that class's
 * static block, so it is read at run time. Within each class the values rise strictly in listing
 * order, and the three classes use ranges that do not overlap, so no value appears twice anywhere
 * in the file.
 */
package tech.lorririx.resources;

/**
 * Serves only as a namespace for the three nested classes and declares no fields or constructor of
 * its own. Because it is final it cannot be subclassed. An instance made through the implicit
 * constructor would hold nothing, since every member reachable from here is static.
 */
public final class AppResources {


    /**
     * Covers 2131296256 up to 2131297115, strictly ascending in the order written, so duplicates
     * are impossible. Constants with an initializer are constant variables under Java rules. Code
     * that uses one, such as Id.imgCart, compiles the number itself into its own class, so
     * changing a value here has no effect on that code until it is recompiled. Such constants can
     * appear as switch case labels and annotation values. Reading one does not trigger
     * initialization of Id.
     */
    public static final class Id {

        /**
         * The six uppercase names ALT through SYM take the six consecutive values 2131296256 to
         * 2131296261 and sort ahead of every lowercase name, which keeps the ascending order
         * intact.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296258;
        public static final int META = 2131296259;
        public static final int SHIFT = 2131296260;
        public static final int SYM = 2131296261;
        /**
         * From action0 at 2131296262 through all at 2131296294 the values are contiguous, with
         * thirty-three names on thirty-three consecutive numbers. Inserting a name inside this run
         * would need a value already taken, so a new entry has to go where a gap exists.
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
        /**
         * always is 2131296295 and async is 2131296297, so the sequence skips 2131296296. From
         * here on, a name's position in the listing cannot be turned into its value by counting;
         * always read the literal.
         */
        public static final int always = 2131296295;
        public static final int async = 2131296297;
        public static final int auto = 2131296298;
        public static final int basic = 2131296299;
        public static final int beginning = 2131296300;
        public static final int blocking = 2131296301;
        public static final int bottom = 2131296302;
        public static final int bottomOverlay = 2131296303;
        /**
         * The step from bottomOverlay at 2131296303 to btnSend at 2131296323 is 20. Mixed naming
         * styles in this class, such as prefixed camelCase next to snake_case, do not affect
         * ordering, which follows only the numbers.
         */
        public static final int btnSend = 2131296323;
        public static final int buttonPanel = 2131296327;
        public static final int cancel_action = 2131296328;
        public static final int center = 2131296333;
        public static final int center_horizontal = 2131296334;
        public static final int center_vertical = 2131296335;
        public static final int chains = 2131296336;
        public static final int checkbox = 2131296337;
        public static final int chronometer = 2131296338;
        public static final int clLoading = 2131296339;
        public static final int clip_horizontal = 2131296344;
        public static final int clip_vertical = 2131296345;
        public static final int collapseActionView = 2131296346;
        /**
         * The nine com_mixpanel_android_ names hold the contiguous values 2131296347 to
         * 2131296355, placed between collapseActionView at 2131296346 and container at 2131296356.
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
        /**
         * corGroupPicker at 2131296381 sits 22 above coordinator at 2131296359, and custom at
         * 2131296415 is a further 34 above it. These are some of the wider gaps in the Id class.
         */
        public static final int corGroupPicker = 2131296381;
        public static final int custom = 2131296415;
        public static final int customPanel = 2131296416;
        public static final int dark = 2131296420;
        public static final int decor_content_parent = 2131296421;
        public static final int default_activity_button = 2131296422;
        public static final int design_bottom_sheet = 2131296423;
        public static final int design_menu_item_action_area = 2131296424;
        public static final int design_menu_item_action_area_stub = 2131296425;
        public static final int design_menu_item_text = 2131296426;
        public static final int design_navigation_view = 2131296427;
        public static final int disableHome = 2131296428;
        public static final int edit_query = 2131296456;
        public static final int edtInput = 2131296458;
        public static final int edtSearch = 2131296462;
        public static final int empty_view = 2131296464;
        public static final int end = 2131296465;
        public static final int end_padder = 2131296466;
        public static final int enterAlways = 2131296467;
        public static final int enterAlwaysCollapsed = 2131296468;
        /**
         * etlNewPassword at 2131296490 and etlVerifyNewPassword at 2131296511 are 21 apart, with
         * no other name in between in this listing.
         */
        public static final int etlNewPassword = 2131296490;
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
        public static final int imgCart = 2131296563;
        /**
         * Declared without an initializer, so this is a blank final rather than a constant
         * variable. Its value is fetched at run time, and reading it forces Id's static
         * initialization first. It cannot be used as a switch case label or annotation value; for
         * example, `case Id.imgCompanyLogo:` fails to compile, while `case Id.imgCart:` compiles.
         * A new value assigned in the static block reaches callers without recompiling them.
         */
        public static final int imgCompanyLogo;
        /**
         * info at 2131296590 keeps the strict ordering, since the value assigned to imgCompanyLogo
         * in the static block, 2131296569, falls between imgCart at 2131296563 and this one.
         */
        public static final int info = 2131296590;
        public static final int invisible = 2131296591;
        public static final int italic = 2131296592;
        public static final int item_touch_helper_previous_elevation = 2131296593;
        /**
         * iv_photo is 2131296595 and largeLabel is 2131296596. The next name, left, jumps to
         * 2131296622, a step of 26.
         */
        public static final int iv_photo = 2131296595;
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
        public static final int parallax = 2131296660;
        public static final int parent = 2131296661;
        public static final int parentPanel = 2131296662;
        public static final int parent_matrix = 2131296663;
        public static final int percent = 2131296664;
        public static final int pin = 2131296666;
        /**
         * prgSpinner at 2131296670 is followed by progress_bar at 2131296672, so 2131296671 is
         * skipped here as well.
         */
        public static final int prgSpinner = 2131296670;
        public static final int progress_bar = 2131296672;
        public static final int progress_circular = 2131296673;
        public static final int progress_horizontal = 2131296674;
        public static final int radio = 2131296675;
        public static final int recBottomSheet = 2131296680;
        public static final int recGroups = 2131296687;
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
         * The eleven search names, from search to search_voice_btn, are contiguous from 2131296722
         * to 2131296732.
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
        /**
         * split_action_bar at 2131296744 follows spacer at 2131296742, skipping 2131296743.
         */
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
        /**
         * tlbGroupPicker at 2131296782 and tlbNotifications at 2131296783 are adjacent. The next
         * value, toolbar at 2131296787, skips three numbers.
         */
        public static final int tlbGroupPicker = 2131296782;
        public static final int tlbNotifications = 2131296783;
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
         * The txt names run from 2131296815 to 2131297055 with uneven gaps. The widest step in the
         * whole Id class is here: txtProgressDialog at 2131296978 to txtTitle at 2131297047 is 69
         * apart.
         */
        public static final int txtBadge = 2131296815;
        public static final int txtBottomSheetTitle = 2131296829;
        public static final int txtCancel = 2131296831;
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
        public static final int txtPaymentMethodName = 2131296954;
        public static final int txtPlanOption = 2131296962;
        public static final int txtProgressDialog = 2131296978;
        /**
         * txtTitle at 2131297047 is the first txt value above 2131297000. txtTryAgain follows 8
         * higher at 2131297055.
         */
        public static final int txtTitle = 2131297047;
        public static final int txtTryAgain = 2131297055;
        public static final int uniform = 2131297072;
        public static final int up = 2131297073;
        public static final int useLogo = 2131297074;
        public static final int video_icon = 2131297076;
        /**
         * viewPager at 2131297105 is 29 above video_icon at 2131297076.
         */
        public static final int viewPager = 2131297105;
        public static final int view_offset_helper = 2131297108;
        public static final int visible = 2131297110;
        public static final int wide = 2131297112;
        public static final int withText = 2131297113;
        public static final int wrap = 2131297114;
        /**
         * This is the highest value in Id, and it stays below Drawable's range start only in the
         * sense that the ranges never meet. Every Layout value, starting at 2131427328, is larger,
         * and every Drawable value, ending at 2131231253, is smaller.
         */
        public static final int wrap_content = 2131297115;

        static {
            // The value 2131296569 lies between imgCart at 2131296563 and info at 2131296590, so
            // the ascending order and uniqueness of the Id class still hold after this assignment.
            imgCompanyLogo = 2131296569;
        }
    }

    /**
     * Holds the lowest range in the file, 2131230727 to 2131231253, strictly ascending. It forms
     * two contiguous runs: 2131230727 to 2131230898, then 2131231147 to 2131231253. Initialized
     * fields are compile-time constants that callers copy in; ic_storm_logo_toolbar is the
     * exception.
     */
    public static final class Drawable {

        /**
         * From abc_ab_share_pack_mtrl_alpha at 2131230727 through abc_vector_test at 2131230809,
         * the eighty-three abc_ names sit on eighty-three consecutive values with no gap.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
        public static final int abc_action_bar_item_background_material = 2131230728;
        public static final int abc_btn_borderless_material = 2131230729;
        public static final int abc_btn_check_material = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
        public static final int abc_btn_colored_material = 2131230733;
        public static final int abc_btn_default_mtrl_shape = 2131230734;
        public static final int abc_btn_radio_material = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
        /**
         * The digit suffixes in names such as _00001 and _00012 play no part in the numbering.
         * These two fields are simply adjacent, at 2131230738 and 2131230739.
         */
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
        public static final int add_image = 2131230810;
        public static final int add_image_disabled = 2131230811;
        public static final int add_image_selector = 2131230812;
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
         * The forty-one com_mixpanel_android_ names take the contiguous values 2131230828 to
         * 2131230868, directly after circle_open at 2131230827.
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
         * The common_ names continue the run without a gap, from 2131230869 to 2131230887. They
         * are followed by the design_ names at 2131230888 to 2131230893.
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
         * enrollment_period_open_indicator at 2131230898 ends the first contiguous run.
         */
        public static final int enrollment_period_open_indicator = 2131230898;
        /**
         * The only jump in the Drawable class is here: gallery_album_overlay at 2131231147 is 249
         * above the previous value, 2131230898. After it, every value up to 2131231253 is
         * consecutive.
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
         * The ic_ names run contiguously from 2131231159 to 2131231204. This run includes the slot
         * 2131231201, which is filled by the static block rather than by an initializer.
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
        /**
         * A blank final, unlike its neighbours. Its value is read at run time and triggers
         * Drawable's initialization on first access. It cannot serve as a switch case label or
         * annotation value. Code compiled against it picks up a changed value without being
         * rebuilt.
         */
        public static final int ic_storm_logo_toolbar;
        /**
         * ic_triangle_arrow_down at 2131231202 directly follows the 2131231201 that the static
         * block assigns, so the ic_ run stays gap-free.
         */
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
        /**
         * progress_spinner at 2131231227 continues the consecutive numbering, which runs unbroken
         * from gallery_album_overlay to the end of this class.
         */
        public static final int progress_spinner = 2131231227;
        public static final int rectangle_text_view = 2131231228;
        public static final int rectangle_text_view_disabled = 2131231229;
        public static final int reduce_quantity_selector = 2131231230;
        public static final int search = 2131231231;
        public static final int seekbar_progress_flex = 2131231232;
        public static final int seekbar_thumb_flex = 2131231233;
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
         * This is the highest Drawable value. It lies below Id's lowest value, 2131296256, by
         * 65003, so an int taken from this class can never equal one from Id.
         */
        public static final int tooltip_frame_light = 2131231253;

        static {
            // 2131231201 fills the one unused number between ic_store_normal_state at 2131231200
            // and ic_triangle_arrow_down at 2131231202. If this value were changed, it would need
            // another unused number to keep values unique.
            ic_storm_logo_toolbar = 2131231201;
        }
    }

    /**
     * Holds the highest range in the file, 2131427328 to 2131427563, strictly ascending with
     * scattered gaps. Like the other classes, initialized fields are inlined into callers at their
     * compile time, while fragment_notifications is resolved at run time.
     */
    public static final class Layout {

        /**
         * The twenty-seven abc_ names from 2131427328 to 2131427354 are contiguous.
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
         * The activity_ values 2131427363, 2131427365, 2131427380 and 2131427383 are spaced
         * unevenly. The step from abc_select_dialog_material at 2131427354 to the first of them is
         * 9.
         */
        public static final int activity_create_password = 2131427363;
        public static final int activity_file_picker = 2131427365;
        public static final int activity_group_picker = 2131427380;
        public static final int activity_media_details = 2131427383;
        /**
         * From bottom_sheet_dialog at 2131427404 through divider_light at 2131427421, eighteen
         * names sit on eighteen consecutive values.
         */
        public static final int bottom_sheet_dialog = 2131427404;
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
        /**
         * fragment_doc_picker at 2131427424 jumps 11 to fragment_media_folder_picker at
         * 2131427435.
         */
        public static final int fragment_doc_picker = 2131427424;
        public static final int fragment_media_folder_picker = 2131427435;
        public static final int fragment_media_picker = 2131427436;
        /**
         * A blank final, so it is not a compile-time constant. Any switch over layout values has
         * to handle it outside case labels, and reading it runs Layout's static block first.
         */
        public static final int fragment_notifications;
        /**
         * fragment_photo_picker at 2131427440 keeps the ascending order, because the 2131427437
         * that the static block assigns to fragment_notifications falls between 2131427436 and
         * this value.
         */
        public static final int fragment_photo_picker = 2131427440;
        public static final int item_doc_layout = 2131427448;
        public static final int item_folder_layout = 2131427449;
        public static final int item_photo_layout = 2131427450;
        public static final int layout_search = 2131427453;
        public static final int layout_storm_edit_text = 2131427454;
        public static final int list_empty = 2131427455;
        public static final int list_empty_benefits = 2131427456;
        public static final int list_empty_item = 2131427462;
        public static final int list_empty_square = 2131427465;
        public static final int list_empty_unpacked = 2131427466;
        public static final int list_end_footer = 2131427467;
        public static final int list_error = 2131427468;
        public static final int list_error_unpacked = 2131427469;
        public static final int list_item_bottom_sheet = 2131427484;
        public static final int list_item_bottom_sheet_plan_option = 2131427485;
        /**
         * list_item_source_wallet at 2131427523 is 38 above list_item_bottom_sheet_plan_option at
         * 2131427485, the widest step in the Layout class.
         */
        public static final int list_item_source_wallet = 2131427523;
        public static final int list_item_user_group = 2131427526;
        /**
         * From list_loading at 2131427529 through support_simple_spinner_dropdown_item at
         * 2131427554, twenty-six names take twenty-six consecutive values.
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
        /**
         * The toolbar_ values 2131427556, 2131427557, 2131427559, 2131427560 and 2131427562 skip
         * 2131427558 and 2131427561.
         */
        public static final int toolbar_dark = 2131427556;
        public static final int toolbar_feed = 2131427557;
        public static final int toolbar_logo = 2131427559;
        public static final int toolbar_notifications = 2131427560;
        public static final int toolbar_white = 2131427562;
        /**
         * This is the highest value in the file. It stays below Integer.MAX_VALUE, 2147483647, by
         * 16056084. Every constant here is positive, so none equals zero or a negative number.
         */
        public static final int tooltip = 2131427563;

        static {
            // 2131427437 is the number directly after fragment_media_picker's 2131427436, which
            // keeps it unique and in ascending order.
            fragment_notifications = 2131427437;
        }
    }
}
