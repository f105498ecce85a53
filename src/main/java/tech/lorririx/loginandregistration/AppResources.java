/*
 * Groups named int identifiers into three static nested holders: StringResources for text,
 * LayoutResources for layouts and IdResources for view and option ids. Other code can then refer
 * to a resource by a field name instead of a raw number. Nothing here reads the fields; callers
 * take a value by its qualified name, such as AppResources.StringResources.yes, and pass the int
 * on. The only code that runs is StringResources' static initializer, which assigns fifty of its
 * fields when that class is first initialized. Every other field carries a literal in its own
 * declaration.
 */
package tech.lorririx.loginandregistration;

/**
 * The outer class is final and declares no fields or methods of its own, so it keeps no state and
 * only scopes the three holders. Each constant is reached through two qualifiers, for example
 * AppResources.LayoutResources.activity_login. Because the holders are static nested classes,
 * reading a constant never needs an AppResources instance. The three value ranges do not overlap:
 * strings run 2131755008–2131755691, layouts 2131427328–2131427563 and ids 2131296256–2131297115.
 * All three are plain int, so the compiler accepts a layout constant wherever a string constant
 * fits. The holder named in the qualifier is the only thing that picks the right kind.
 */
public final class AppResources {

    /**
     * Holds two kinds of string field. Most are initialized with a literal, which makes them
     * compile-time constants. Fifty are blank finals whose only value comes from the static
     * initializer that opens the class body. Callers read both kinds the same way. The difference
     * shows in switch statements, in how values reach other classes, and in whether a read
     * triggers class initialization. Across both kinds the values run from 2131755008 for
     * abc_action_bar_home_description to 2131755691 for zip_code_label.
     */
    public static final class StringResources {

        static {
            // Runs once, when StringResources is first initialized, and gives each blank final
            // string field its value. Java requires a static final field without an initializer to
            // be definitely assigned exactly once in a static initializer. Deleting one of these
            // lines fails to compile, as does assigning a field twice or declaring a new blank
            // final without adding a line here. The block may assign fields declared after it,
            // because a simple assignment is not a forward reference. Reading one of those fields
            // by simple name here, before its declaration, would not compile.
            accept_agreement_progress_message = 2131755040;
            // The assignments follow the alphabetical order of the field names, and their values
            // rise with that order, from 2131755040 here to 2131755689 for yes at the end of the
            // block. That keeps each value in step with its declared neighbours. accept is
            // 2131755039 and account_help_text is 2131755042, so the two blank finals that sort
            // between them take 2131755040 and 2131755041.
            account_disabled_message = 2131755041;
            // already_activated_account_message gets 2131755074. Among the declarations it sits
            // between all_videos at 2131755073 and app_name at 2131755075, the slot its name takes
            // in the alphabetical order. A blank final's value is written only here, so a change
            // has to be checked against those neighbours by reading both places.
            already_activated_account_message = 2131755074;
            // change_password_progress_message (2131755134) and
            // change_password_success_dialog_message (2131755135) follow change_password_header at
            // 2131755133 and come before character_counter_pattern at 2131755136. Both stay inside
            // the run of change_password names even though they are assigned in this block rather
            // than where they are declared.
            change_password_progress_message = 2131755134;
            change_password_success_dialog_message = 2131755135;
            // check_user_agreement_progress_message (2131755138) and
            // checking_company_code_progress_message (2131755139) fill the two values between
            // charge_to_points_title at 2131755137 and checkout_items_title at 2131755140.
            check_user_agreement_progress_message = 2131755138;
            checking_company_code_progress_message = 2131755139;
            // civil_status_title is the only civil status heading set here. Its siblings
            // civil_status_hint (2131755143) and civil_status_label (2131755144) are literal
            // constants, and client_code_hint follows at 2131755146. A switch that must tell the
            // title apart from those two can use them as case labels but cannot use this field.
            civil_status_title = 2131755145;
            confirmation = 2131755178;
            // create_account_progress_message (2131755186) and creating_account_progress_message
            // (2131755189) are three apart. create_password at 2131755187 and
            // create_password_instruction at 2131755188 sort between them, because "create_p"
            // comes before "creating".
            create_account_progress_message = 2131755186;
            creating_account_progress_message = 2131755189;
            // Each "choice_label" and "choice_value" pair assigned in this block takes two
            // consecutive values, label first. The pairs are divorced 2131755218/2131755219,
            // female 2131755249/2131755250, male 2131755404/2131755405, married
            // 2131755406/2131755407, separated 2131755576/2131755577, solo_parent
            // 2131755585/2131755586 and widowed 2131755686/2131755687. This holds only because
            // "label" sorts before "value"; the single pair below breaks it.
            divorced_civil_status_choice_label = 2131755218;
            divorced_civil_status_choice_value = 2131755219;
            // email_password_empty_error_message (2131755225) and empty_email_error (2131755230)
            // are five apart. employee_id_label and the three employee_number fields, 2131755226
            // to 2131755229, sort between them in the declarations.
            email_password_empty_error_message = 2131755225;
            empty_email_error = 2131755230;
            // error_dialog_title (2131755239) comes directly after the plain error constant at
            // 2131755238 and before error_duplicate_product_name at 2131755240.
            error_dialog_title = 2131755239;
            female_gender_choice_label = 2131755249;
            female_gender_choice_value = 2131755250;
            // forgot_password_progress_message takes 2131755356. forgot_password (2131755354) and
            // forgot_password_instruction (2131755355) come before it, and
            // gcm_fallback_notification_channel_label follows at 2131755358, so the step to the
            // next declared field is two, not one.
            forgot_password_progress_message = 2131755356;
            // gender_title (2131755361) follows gender_label (2131755360).
            // get_login_settings_progress_message (2131755365) sits between
            // get_cart_failed_message at 2131755364 and get_store_details_progress_message at
            // 2131755366.
            gender_title = 2131755361;
            get_login_settings_progress_message = 2131755365;
            // logging_in_progress_message (2131755400) falls between loading (2131755399) and
            // login (2131755401) because "logg" sorts after "load" and before "logi".
            logging_in_progress_message = 2131755400;
            male_gender_choice_label = 2131755404;
            male_gender_choice_value = 2131755405;
            married_civil_status_choice_label = 2131755406;
            married_civil_status_choice_value = 2131755407;
            // new_password_match_error (2131755428) sits between new_password_length_error
            // (2131755427) and next (2131755429). no follows at 2131755430, after next, since
            // "next" sorts before "no".
            new_password_match_error = 2131755428;
            no = 2131755430;
            // The three privacy_policy fields set here take 2131755504 to 2131755506.
            // privacy_policy (2131755502) and privacy_policy_checkbox_agreement (2131755503)
            // precede them, and proceed_title follows at 2131755507.
            privacy_policy_confirmation_message = 2131755504;
            privacy_policy_failed_message = 2131755505;
            privacy_policy_title = 2131755506;
            registration_go_back_confirmation_message = 2131755516;
            // request_password_progress_message (2131755547), required_field_error (2131755548)
            // and the two reset_password fields (2131755549, 2131755550) form an unbroken run of
            // four blank finals. The run is bounded by request_password at 2131755546 and retry at
            // 2131755551.
            request_password_progress_message = 2131755547;
            required_field_error = 2131755548;
            reset_password_success_dialog_title = 2131755549;
            reset_password_success_message = 2131755550;
            separated_civil_status_choice_label = 2131755576;
            separated_civil_status_choice_value = 2131755577;
            // Unlike the other civil status pairs, this one puts the value first:
            // single_civil_status_choice_value is 2131755583 and single_civil_status_label is
            // 2131755584. The label's name also lacks "choice". Code must look up the label and
            // value of each status by name; computing one from the other as label plus one gives
            // the wrong field for single.
            single_civil_status_choice_value = 2131755583;
            single_civil_status_label = 2131755584;
            solo_parent_civil_status_choice_label = 2131755585;
            solo_parent_civil_status_choice_value = 2131755586;
            success_dialog_title = 2131755621;
            // user_created_error_message (2131755650), user_created_message (2131755651) and
            // user_for_approval_message (2131755652) are consecutive. upload_message at 2131755649
            // precedes them and validate_account at 2131755653 follows.
            user_created_error_message = 2131755650;
            user_created_message = 2131755651;
            user_for_approval_message = 2131755652;
            validating_progress_message = 2131755655;
            widowed_civil_status_choice_label = 2131755686;
            widowed_civil_status_choice_value = 2131755687;
            // yes is the last assignment and, at 2131755689, the highest value given by this
            // block. no, its counterpart by name, is 2131755430. Both are blank finals, so both
            // are read at run time and neither can be a switch case label.
            yes = 2131755689;
        }

        /**
         * Every field with a literal from here on is a compile-time constant. A class compiled
         * against one gets the number copied into its own code, so changing a value here reaches
         * such a caller only after it is recompiled. Reading one of these constants does not
         * initialize StringResources and so does not run the static initializer; only reading a
         * blank final does.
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
        /**
         * accept is a literal constant at 2131755039. The two fields after it are declared without
         * an initializer, so their values exist only in the static initializer's assignments.
         */
        public static final int accept = 2131755039;
        /**
         * Blank finals are interleaved with the constants in name order rather than gathered
         * together. Finding a string's value can mean looking in the static initializer instead of
         * on its declaration.
         */
        public static final int accept_agreement_progress_message;
        public static final int account_disabled_message;
        public static final int account_help_text = 2131755042;
        public static final int account_help_title = 2131755043;
        public static final int account_item_change_password = 2131755044;
        public static final int account_item_help = 2131755045;
        public static final int account_item_log_out = 2131755046;
        public static final int account_item_orders = 2131755047;
        public static final int account_item_personal_information = 2131755048;
        public static final int account_item_wallet = 2131755049;
        public static final int account_name_title = 2131755050;
        public static final int account_number_title = 2131755051;
        public static final int account_subitem_buy_credits = 2131755052;
        public static final int account_subitem_history = 2131755053;
        public static final int account_subitem_information = 2131755054;
        public static final int account_subitem_management = 2131755055;
        public static final int account_subitem_share = 2131755056;
        public static final int account_subitem_summary = 2131755057;
        public static final int action_settings = 2131755058;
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
        /**
         * already_activated_account_message is declared without a value here; its number comes
         * from the static initializer when the class initializes.
         */
        public static final int already_activated_account_message;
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
        /**
         * change_password_progress_message and change_password_success_dialog_message are blank
         * finals between two literal constants. Their values, assigned earlier in the class body,
         * fill the two numbers between change_password_header and character_counter_pattern.
         */
        public static final int change_password_progress_message;
        public static final int change_password_success_dialog_message;
        /**
         * character_counter_pattern at 2131755136 picks up the sequence right after the two blank
         * finals before it, which hold 2131755134 and 2131755135.
         */
        public static final int character_counter_pattern = 2131755136;
        public static final int charge_to_points_title = 2131755137;
        public static final int check_user_agreement_progress_message;
        public static final int checking_company_code_progress_message;
        public static final int checkout_items_title = 2131755140;
        public static final int checkout_title = 2131755141;
        public static final int city_municipality_label = 2131755142;
        public static final int civil_status_hint = 2131755143;
        public static final int civil_status_label = 2131755144;
        /**
         * civil_status_title is a blank final among literal civil status fields, so it is the only
         * one of the three that a switch cannot use as a case label.
         */
        public static final int civil_status_title;
        public static final int client_code_hint = 2131755146;
        public static final int client_registration_code_label = 2131755147;
        /**
         * Values rise along the declarations but do not always step by one.
         * client_registration_code_label is 2131755147 and the next field here is 2131755149.
         * delete_dependent_message (2131755207) follows default_country_code (2131755205) in the
         * same way. No id should be computed by adding an offset to another.
         */
        public static final int com_mixpanel_android_close = 2131755149;
        public static final int com_mixpanel_android_done = 2131755150;
        public static final int com_mixpanel_android_exit = 2131755151;
        public static final int com_mixpanel_android_logo = 2131755152;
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
        /**
         * confirmation is a blank final, so a switch over an int id cannot write case
         * confirmation:. It can write case confirm:, because confirm, a few declarations above,
         * has a literal initializer and is a constant expression.
         */
        public static final int confirmation;
        public static final int continue_label = 2131755179;
        public static final int cost_center_hint = 2131755180;
        public static final int cost_center_label = 2131755181;
        public static final int coupon_code_error_message = 2131755182;
        public static final int coupon_code_success_message = 2131755183;
        public static final int create_account = 2131755184;
        public static final int create_account_instruction = 2131755185;
        /**
         * create_account_progress_message is a blank final set in the static initializer.
         * create_account (2131755184) and create_account_instruction (2131755185) above it are
         * literal constants.
         */
        public static final int create_account_progress_message;
        public static final int create_password = 2131755187;
        public static final int create_password_instruction = 2131755188;
        public static final int creating_account_progress_message;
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
         * divorced_civil_status_choice_label and divorced_civil_status_choice_value are
         * consecutive blank finals. done follows at 2131755220, right after the 2131755219 given
         * to the value field.
         */
        public static final int divorced_civil_status_choice_label;
        public static final int divorced_civil_status_choice_value;
        public static final int done = 2131755220;
        public static final int dummy_string = 2131755221;
        public static final int ecpay_payment_method_description = 2131755222;
        public static final int email_hint = 2131755223;
        public static final int email_label = 2131755224;
        /**
         * email_password_empty_error_message sits between email_label (2131755224) and
         * employee_id_label (2131755226), which fixes its value at the one number between them.
         */
        public static final int email_password_empty_error_message;
        public static final int employee_id_label = 2131755226;
        public static final int employee_number_error = 2131755227;
        public static final int employee_number_hint = 2131755228;
        public static final int employee_number_label = 2131755229;
        public static final int empty_email_error;
        public static final int empty_string = 2131755231;
        public static final int enroll_benefits_label = 2131755232;
        public static final int enroll_label = 2131755233;
        public static final int enroll_progress_message = 2131755234;
        public static final int enrollment_not_activated_message = 2131755235;
        public static final int enrollment_period_empty_message = 2131755236;
        public static final int enrollment_success_message = 2131755237;
        public static final int error = 2131755238;
        /**
         * error_dialog_title is a blank final placed between the constants error (2131755238) and
         * error_duplicate_product_name (2131755240).
         */
        public static final int error_dialog_title;
        public static final int error_duplicate_product_name = 2131755240;
        public static final int error_file_reimbursement_form = 2131755241;
        public static final int error_paypal_message = 2131755242;
        public static final int excel_title = 2131755243;
        public static final int exclamation_point_badge = 2131755244;
        public static final int faqs = 2131755245;
        public static final int feed_empty_message = 2131755246;
        public static final int feed_list_item_read_more = 2131755247;
        public static final int feed_try_again = 2131755248;
        /**
         * female_gender_choice_label and female_gender_choice_value come from the static
         * initializer. fetch_cart_progress_message continues the constants at 2131755251.
         */
        public static final int female_gender_choice_label;
        public static final int female_gender_choice_value;
        public static final int fetch_cart_progress_message = 2131755251;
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
         * font_fontFamily_medium (2131755352) and font_fontFamily_regular (2131755353) are
         * declared between file_reimbursement_zero_amount_error_message (2131755292) and
         * first_name_hint (2131755294). By value they belong between
         * flex_negative_balance_error_message (2131755351) and forgot_password (2131755354).
         * Declaration order has no effect on a field's value or on lookup by name.
         */
        public static final int font_fontFamily_medium = 2131755352;
        public static final int font_fontFamily_regular = 2131755353;
        /**
         * first_name_hint is 2131755294, two above file_reimbursement_zero_amount_error_message at
         * 2131755292, even though the two font fields are declared between them.
         */
        public static final int first_name_hint = 2131755294;
        public static final int first_name_label = 2131755295;
        public static final int flex_choice_key_ID = 2131755296;
        public static final int flex_choice_key_name = 2131755297;
        public static final int flex_choice_key_points = 2131755298;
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
        public static final int forgot_password = 2131755354;
        public static final int forgot_password_instruction = 2131755355;
        /**
         * forgot_password_progress_message is a blank final, while forgot_password and
         * forgot_password_instruction above it are constants. A caller that switches over these
         * three ids can match only the first two by case label.
         */
        public static final int forgot_password_progress_message;
        public static final int gcm_fallback_notification_channel_label = 2131755358;
        public static final int gender_hint = 2131755359;
        public static final int gender_label = 2131755360;
        /**
         * gender_title is set in the static initializer; gender_hint and gender_label above it
         * carry literals.
         */
        public static final int gender_title;
        public static final int generic_empty_message = 2131755362;
        public static final int generic_error_message = 2131755363;
        public static final int get_cart_failed_message = 2131755364;
        public static final int get_login_settings_progress_message;
        public static final int get_store_details_progress_message = 2131755366;
        public static final int go_back_to_log_in = 2131755367;
        /**
         * google_button_text is 2131755370 and go_back_to_log_in above it is 2131755367, a step of
         * three. grid then jumps to 2131755373.
         */
        public static final int google_button_text = 2131755370;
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
        /**
         * logging_in_progress_message is a blank final between the constants loading and login.
         */
        public static final int logging_in_progress_message;
        public static final int login = 2131755401;
        public static final int logout_confirmation_message = 2131755402;
        public static final int logout_dialog_title = 2131755403;
        /**
         * The male and married civil status fields are four consecutive blank finals (2131755404
         * to 2131755407). menu_action_buy resumes the literal constants at 2131755408.
         */
        public static final int male_gender_choice_label;
        public static final int male_gender_choice_value;
        public static final int married_civil_status_choice_label;
        public static final int married_civil_status_choice_value;
        public static final int menu_action_buy = 2131755408;
        public static final int menu_action_next_title = 2131755409;
        public static final int menu_action_save_title = 2131755410;
        public static final int merchant = 2131755411;
        public static final int middle_name_hint = 2131755412;
        public static final int middle_name_label = 2131755413;
        public static final int mobile_number_button_save = 2131755414;
        public static final int mobile_number_edit_text_hint = 2131755415;
        public static final int mobile_number_hint = 2131755416;
        public static final int mobile_number_label = 2131755417;
        public static final int mobile_number_text_view_title = 2131755418;
        public static final int mobile_number_toolbar_text_title = 2131755419;
        public static final int name_label = 2131755420;
        public static final int navigation_account = 2131755421;
        public static final int navigation_feed = 2131755422;
        public static final int navigation_grid = 2131755423;
        public static final int navigation_notifications = 2131755424;
        public static final int navigation_store = 2131755425;
        public static final int new_password_label = 2131755426;
        public static final int new_password_length_error = 2131755427;
        /**
         * new_password_match_error and no are blank finals, with the constant next between them.
         */
        public static final int new_password_match_error;
        public static final int next = 2131755429;
        public static final int no;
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
        /**
         * The three privacy_policy blank finals come after the two privacy_policy constants. A
         * switch can match privacy_policy and privacy_policy_checkbox_agreement but none of these
         * three.
         */
        public static final int privacy_policy_confirmation_message;
        public static final int privacy_policy_failed_message;
        public static final int privacy_policy_title;
        public static final int proceed_title = 2131755507;
        public static final int program_documents = 2131755508;
        public static final int promo_code_hint = 2131755510;
        public static final int promo_code_title = 2131755511;
        public static final int quantity_title = 2131755512;
        public static final int reason_for_rejection = 2131755513;
        public static final int receipt_total_title = 2131755514;
        public static final int refund_request_empty_message = 2131755515;
        /**
         * registration_go_back_confirmation_message is a blank final between
         * refund_request_empty_message (2131755515) and reimbursement_date_divider (2131755517).
         */
        public static final int registration_go_back_confirmation_message;
        public static final int reimbursement_date_divider = 2131755517;
        public static final int reimbursement_detail_title = 2131755518;
        public static final int reimbursement_for_title = 2131755519;
        public static final int reimbursement_or_number = 2131755520;
        public static final int reimbursement_period_close_title = 2131755521;
        public static final int reimbursement_period_from_and_to = 2131755522;
        public static final int reimbursement_period_open_title = 2131755523;
        public static final int reimbursement_period_title = 2131755524;
        public static final int reimbursement_status_all = 2131755525;
        public static final int reimbursement_status_approved_title = 2131755526;
        public static final int reimbursement_status_failed_title = 2131755527;
        public static final int reimbursement_status_filed = 2131755528;
        /**
         * reimbursement_status_paid (2131755530) is declared before
         * reimbursement_status_for_approval_title (2131755529). Here the declaration order and the
         * value order differ, so a check that expects values to rise down the list fails at this
         * pair, though lookups by name are unaffected.
         */
        public static final int reimbursement_status_paid = 2131755530;
        public static final int reimbursement_status_for_approval_title = 2131755529;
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
        /**
         * Four blank finals in a row; retry resumes the literal constants at 2131755551.
         */
        public static final int request_password_progress_message;
        public static final int required_field_error;
        public static final int reset_password_success_dialog_title;
        public static final int reset_password_success_message;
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
        public static final int search_title = 2131755561;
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
        public static final int separated_civil_status_choice_label;
        public static final int separated_civil_status_choice_value;
        public static final int server_error_message = 2131755578;
        public static final int set_personal_plan_label = 2131755579;
        public static final int setup_your_plan_label = 2131755580;
        public static final int share_points_label = 2131755581;
        public static final int shipping_method_label = 2131755582;
        /**
         * single_civil_status_choice_value and single_civil_status_label are blank finals declared
         * value first, the reverse of the other civil status pairs.
         */
        public static final int single_civil_status_choice_value;
        public static final int single_civil_status_label;
        public static final int solo_parent_civil_status_choice_label;
        public static final int solo_parent_civil_status_choice_value;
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
        /**
         * success_dialog_title is a blank final between success_buy_credits_message (2131755620)
         * and success_file_reimbursement_message (2131755622).
         */
        public static final int success_dialog_title;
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
        /**
         * The three user message fields are blank finals; validate_account continues the literal
         * constants at 2131755653.
         */
        public static final int user_created_error_message;
        public static final int user_created_message;
        public static final int user_for_approval_message;
        public static final int validate_account = 2131755653;
        public static final int validate_account_instruction = 2131755654;
        public static final int validating_progress_message;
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
        public static final int widowed_civil_status_choice_label;
        public static final int widowed_civil_status_choice_value;
        public static final int word_title = 2131755688;
        /**
         * yes is the last blank final declared, and its value comes from the final line of the
         * static initializer.
         */
        public static final int yes;
        public static final int zip_code__hint = 2131755690;
        /**
         * zip_code_label holds 2131755691, the highest string value in the class.
         */
        public static final int zip_code_label = 2131755691;
    }

    /**
     * Layout identifiers. Every field here has a literal initializer, so all are compile-time
     * constants and this class has no initializer code. Values run from 2131427328 for
     * abc_action_bar_title_item to 2131427563 for tooltip, a range that overlaps neither the
     * string nor the view id values.
     */
    public static final class LayoutResources {

        /**
         * These seven layouts are declared ahead of the rest and out of numeric order, from
         * 2131427359 to 2131427398. The abc_ entries after them start again at the lowest value,
         * 2131427328. A layout's value is found by its name, not by its place in the list.
         */
        public static final int activity_change_password = 2131427359;
        public static final int activity_create_account = 2131427362;
        public static final int activity_forgot_password = 2131427379;
        /**
         * activity_login (2131427381) sits numerically right after activity_group_picker
         * (2131427380), which is declared much further down.
         */
        public static final int activity_login = 2131427381;
        public static final int activity_privacy_policy = 2131427388;
        public static final int activity_validate_account = 2131427397;
        public static final int activity_verify_account = 2131427398;
        /**
         * From here the layouts run in name order with rising values, starting with the lowest
         * layout value in the class.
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
         * activity_create_password (2131427363) is one above activity_create_account (2131427362),
         * which is declared with the group at the top. activity_file_picker follows at 2131427365.
         */
        public static final int activity_create_password = 2131427363;
        public static final int activity_file_picker = 2131427365;
        public static final int activity_group_picker = 2131427380;
        public static final int activity_media_details = 2131427383;
        public static final int bottom_sheet_dialog = 2131427404;
        public static final int com_mixpanel_android_activity_notification_full = 2131427405;
        public static final int com_mixpanel_android_activity_notification_mini = 2131427406;
        public static final int design_bottom_navigation_item = 2131427407;
        public static final int design_bottom_sheet_dialog = 2131427408;
        public static final int design_layout_snackbar = 2131427409;
        public static final int design_layout_snackbar_include = 2131427410;
        public static final int design_layout_tab_icon = 2131427411;
        public static final int design_layout_tab_text = 2131427412;
        /**
         * design_menu_item_action_area here is 2131427413, but IdResources declares a field with
         * the same name at 2131296424. An unqualified or wrongly qualified reference silently
         * picks the other number, since both are int.
         */
        public static final int design_menu_item_action_area = 2131427413;
        public static final int design_navigation_item = 2131427414;
        public static final int design_navigation_item_header = 2131427415;
        public static final int design_navigation_item_separator = 2131427416;
        public static final int design_navigation_item_subheader = 2131427417;
        public static final int design_navigation_menu = 2131427418;
        public static final int design_navigation_menu_item = 2131427419;
        public static final int design_text_input_password_icon = 2131427420;
        public static final int divider_light = 2131427421;
        public static final int fragment_doc_picker = 2131427424;
        public static final int fragment_media_folder_picker = 2131427435;
        public static final int fragment_media_picker = 2131427436;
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
        public static final int list_item_source_wallet = 2131427523;
        public static final int list_item_user_group = 2131427526;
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
        /**
         * progress_dialog is 2131427550, and the select_dialog entries continue the sequence from
         * 2131427551.
         */
        public static final int progress_dialog = 2131427550;
        public static final int select_dialog_item_material = 2131427551;
        public static final int select_dialog_multichoice_material = 2131427552;
        public static final int select_dialog_singlechoice_material = 2131427553;
        public static final int support_simple_spinner_dropdown_item = 2131427554;
        /**
         * toolbar_dark (2131427556), toolbar_feed (2131427557), toolbar_logo (2131427559) and
         * toolbar_white (2131427562) show that the layout values also skip numbers.
         */
        public static final int toolbar_dark = 2131427556;
        public static final int toolbar_feed = 2131427557;
        public static final int toolbar_logo = 2131427559;
        public static final int toolbar_white = 2131427562;
        /**
         * tooltip holds 2131427563, the highest layout value in the class.
         */
        public static final int tooltip = 2131427563;

    }

    /**
     * View and option identifiers. As in LayoutResources, every field has a literal, so all are
     * compile-time constants. Values span 2131296256 (ALT) to 2131297115 (wrap_content). The
     * fields are listed in three runs, each in name order with rising values, so finding a name
     * can mean checking the whole class.
     */
    public static final class IdResources {

        /**
         * The first run begins here at 2131296304 and ends with webContent at 2131297111. Its
         * values rise together with the names.
         */
        public static final int btnAccept = 2131296304;
        public static final int btnCancel = 2131296310;
        public static final int btnChangePassword = 2131296311;
        public static final int btnCreateAccount = 2131296313;
        public static final int btnLogin = 2131296314;
        public static final int btnSend = 2131296323;
        public static final int btnValidateAccount = 2131296325;
        public static final int corChangePassword = 2131296368;
        public static final int corCreateAccount = 2131296371;
        public static final int corForgotPassword = 2131296379;
        public static final int corGroupPicker = 2131296381;
        public static final int corLogin = 2131296382;
        public static final int corPrivacyPolicy = 2131296388;
        public static final int corValidateAccount = 2131296398;
        public static final int corVerifyAccount = 2131296399;
        public static final int cstCreateAccount = 2131296407;
        public static final int cstValidateAccount = 2131296413;
        public static final int edtEmail = 2131296457;
        public static final int edtInput = 2131296458;
        public static final int edtPassword = 2131296460;
        public static final int edtSearch = 2131296462;
        public static final int etlAuxiliaryName = 2131296471;
        public static final int etlBirthday = 2131296473;
        public static final int etlCivilStatus = 2131296475;
        public static final int etlCompanyRegistrationCode = 2131296476;
        public static final int etlCostCenter = 2131296477;
        public static final int etlDateHired = 2131296478;
        public static final int etlEmail = 2131296479;
        public static final int etlEmployeeNumber = 2131296480;
        public static final int etlFirstName = 2131296481;
        public static final int etlGender = 2131296482;
        public static final int etlGsisNumber = 2131296483;
        public static final int etlHmo = 2131296484;
        public static final int etlLastName = 2131296486;
        public static final int etlMiddleName = 2131296488;
        public static final int etlMobileNumber = 2131296489;
        public static final int etlNewPassword = 2131296490;
        public static final int etlNewPasswordVerify = 2131296491;
        public static final int etlOldPassword = 2131296492;
        public static final int etlPagIbig = 2131296493;
        public static final int etlPhilHealth = 2131296495;
        public static final int etlSssNumber = 2131296506;
        public static final int etlTinNumber = 2131296509;
        public static final int etlVerifyNewPassword = 2131296511;
        public static final int prgSpinner = 2131296670;
        public static final int recBottomSheet = 2131296680;
        public static final int recGroups = 2131296687;
        public static final int scrContent = 2131296713;
        public static final int swtAgreement = 2131296756;
        public static final int toolbar = 2131296787;
        /**
         * txtForgotPassword is 2131296903. txtForgotPasswordSubtitle (2131296904) and
         * txtForgotPasswordTitle (2131296905), which follow it numerically, are declared in the
         * second run.
         */
        public static final int txtForgotPassword = 2131296903;
        public static final int txtGoBack = 2131296906;
        public static final int txtGoBackToLogin = 2131296907;
        /**
         * webContent's value, 2131297111, falls between visible (2131297110) and wide
         * (2131297112), both declared near the end of the class.
         */
        public static final int webContent = 2131297111;
        /**
         * The second run starts here at action_add_address, 2131296263, below every value in the
         * first run. Its names restart from the start of the alphabet.
         */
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
        public static final int alertTitle = 2131296293;
        public static final int buttonPanel = 2131296327;
        public static final int cancel_action = 2131296328;
        public static final int chronometer = 2131296338;
        public static final int clLoading = 2131296339;
        public static final int collapseActionView = 2131296346;
        public static final int com_mixpanel_android_button_exit_wrapper = 2131296347;
        public static final int com_mixpanel_android_image_close = 2131296348;
        public static final int com_mixpanel_android_notification_bottom_wrapper = 2131296349;
        public static final int com_mixpanel_android_notification_button = 2131296350;
        public static final int com_mixpanel_android_notification_gradient = 2131296351;
        /**
         * com_mixpanel_android_notification_image here is 2131296352, while StringResources has a
         * field with the same name at 2131755153. The qualifying holder decides which number is
         * read.
         */
        public static final int com_mixpanel_android_notification_image = 2131296352;
        public static final int com_mixpanel_android_notification_second_button = 2131296353;
        public static final int com_mixpanel_android_notification_subtext = 2131296354;
        public static final int com_mixpanel_android_notification_title = 2131296355;
        public static final int container = 2131296356;
        public static final int contentPanel = 2131296357;
        public static final int contentView = 2131296358;
        public static final int coordinator = 2131296359;
        public static final int custom = 2131296415;
        public static final int customPanel = 2131296416;
        public static final int decor_content_parent = 2131296421;
        public static final int default_activity_button = 2131296422;
        public static final int design_bottom_sheet = 2131296423;
        public static final int design_menu_item_action_area = 2131296424;
        public static final int design_menu_item_action_area_stub = 2131296425;
        public static final int design_menu_item_text = 2131296426;
        public static final int design_navigation_view = 2131296427;
        public static final int edit_query = 2131296456;
        public static final int empty_view = 2131296464;
        public static final int expand_activities_button = 2131296514;
        public static final int expanded_menu = 2131296515;
        public static final int file_iv = 2131296517;
        public static final int file_name_tv = 2131296518;
        public static final int file_size_tv = 2131296519;
        public static final int folder_count = 2131296525;
        public static final int folder_title = 2131296526;
        public static final int glnLeftMargin = 2131296533;
        public static final int glnRightMargin = 2131296536;
        public static final int icon = 2131296547;
        public static final int icon_group = 2131296548;
        public static final int image = 2131296551;
        public static final int imgCart = 2131296563;
        public static final int imgCompanyLogo = 2131296569;
        public static final int imgLogo = 2131296574;
        public static final int iv_photo = 2131296595;
        public static final int list_item = 2131296633;
        public static final int menu_cart = 2131296640;
        public static final int parent = 2131296661;
        public static final int parentPanel = 2131296662;
        public static final int radio = 2131296675;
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
        public static final int submit_area = 2131296754;
        public static final int textSpacerNoButtons = 2131296764;
        public static final int textSpacerNoTitle = 2131296765;
        public static final int textView = 2131296766;
        public static final int title = 2131296771;
        public static final int topPanel = 2131296789;
        public static final int txtBadge = 2131296815;
        public static final int txtBottomSheetTitle = 2131296829;
        public static final int txtCancel = 2131296831;
        public static final int txtCreateAccountSubtitle = 2131296865;
        public static final int txtCreateAccountTitle = 2131296866;
        public static final int txtEmail = 2131296889;
        public static final int txtEmpty = 2131296890;
        public static final int txtError = 2131296897;

        public static final int txtErrorMessage = 2131296898;
        /**
         * txtForgotPasswordSubtitle and txtForgotPasswordTitle continue numerically from
         * txtForgotPassword in the first run. txtGroupName then follows at 2131296908, right after
         * txtGoBackToLogin at 2131296907.
         */
        public static final int txtForgotPasswordSubtitle = 2131296904;
        public static final int txtForgotPasswordTitle = 2131296905;
        public static final int txtGroupName = 2131296908;
        public static final int txtHeader = 2131296909;
        public static final int txtInstruction = 2131296918;
        public static final int txtName = 2131296935;
        public static final int txtNoBenefits = 2131296937;
        public static final int txtNotAvailableTitle = 2131296942;
        public static final int txtPassword = 2131296950;
        public static final int txtPaymentMethodName = 2131296954;
        public static final int txtPlanOption = 2131296962;
        public static final int txtProgressDialog = 2131296978;
        public static final int txtTitle = 2131297047;
        public static final int txtTryAgain = 2131297055;
        public static final int video_icon = 2131297076;
        public static final int viewPager = 2131297105;
        /**
         * The third run starts here. ALT through SYM take 2131296256 to 2131296261, the lowest ids
         * in the class, and the uppercase names sort ahead of the lowercase ones that follow.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296258;
        public static final int META = 2131296259;
        public static final int SHIFT = 2131296260;
        public static final int SYM = 2131296261;
        /**
         * action0 is 2131296262, one below action_add_address (2131296263), which opens the second
         * run. The two are adjacent by value though declared far apart.
         */
        public static final int action0 = 2131296262;
        public static final int adjust_height = 2131296291;
        public static final int adjust_width = 2131296292;
        public static final int all = 2131296294;
        public static final int always = 2131296295;
        public static final int async = 2131296297;
        public static final int auto = 2131296298;
        public static final int basic = 2131296299;
        public static final int beginning = 2131296300;
        public static final int blocking = 2131296301;
        public static final int bottom = 2131296302;
        public static final int bottomOverlay = 2131296303;
        public static final int center = 2131296333;
        public static final int center_horizontal = 2131296334;
        public static final int center_vertical = 2131296335;
        public static final int chains = 2131296336;
        public static final int checkbox = 2131296337;
        public static final int clip_horizontal = 2131296344;
        public static final int clip_vertical = 2131296345;
        public static final int cstLayout = 2131296410;
        public static final int dark = 2131296420;
        public static final int disableHome = 2131296428;
        public static final int end = 2131296465;
        public static final int end_padder = 2131296466;
        public static final int enterAlways = 2131296467;
        public static final int enterAlwaysCollapsed = 2131296468;
        public static final int exitUntilCollapsed = 2131296513;
        public static final int fill = 2131296520;
        public static final int fill_horizontal = 2131296521;
        public static final int fill_vertical = 2131296522;
        public static final int fixed = 2131296523;
        public static final int forever = 2131296527;
        public static final int ghost_view = 2131296532;
        public static final int gone = 2131296539;
        public static final int home = 2131296545;
        public static final int homeAsUp = 2131296546;
        public static final int icon_only = 2131296549;
        public static final int ifRoom = 2131296550;
        public static final int info = 2131296590;
        public static final int invisible = 2131296591;
        public static final int italic = 2131296592;
        public static final int item_touch_helper_previous_elevation = 2131296593;
        public static final int largeLabel = 2131296596;
        public static final int left = 2131296622;
        public static final int light = 2131296623;
        public static final int line1 = 2131296624;
        public static final int line3 = 2131296625;
        public static final int listMode = 2131296630;
        public static final int masked = 2131296638;
        public static final int media_actions = 2131296639;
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
        public static final int parent_matrix = 2131296663;
        public static final int percent = 2131296664;
        public static final int pin = 2131296666;
        public static final int progress_bar = 2131296672;
        public static final int progress_circular = 2131296673;
        public static final int progress_horizontal = 2131296674;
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
        public static final int search = 2131296722;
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
        public static final int tabMode = 2131296759;
        public static final int tabs = 2131296760;
        public static final int tblWhite = 2131296761;
        public static final int text = 2131296762;
        public static final int text2 = 2131296763;
        public static final int text_input_password_toggle = 2131296767;
        public static final int textinput_counter = 2131296768;
        public static final int textinput_error = 2131296769;
        public static final int time = 2131296770;
        public static final int titleDividerNoCustom = 2131296772;
        public static final int title_template = 2131296773;
        public static final int tlbGroupPicker = 2131296782;
        public static final int top = 2131296788;
        public static final int touch_outside = 2131296790;
        public static final int transition_current_scene = 2131296791;
        public static final int transition_layout_save = 2131296792;
        public static final int transition_position = 2131296793;
        public static final int transition_scene_layoutid_cache = 2131296794;
        public static final int transition_transform = 2131296795;
        public static final int transparent_bg = 2131296796;
        /**
         * uniform jumps from transparent_bg at 2131296796 to 2131297072, a step of 276. This is
         * the widest step between neighbouring declarations, so the id values are not dense and
         * nothing should assume a next id lies at value plus one.
         */
        public static final int uniform = 2131297072;
        public static final int up = 2131297073;
        public static final int useLogo = 2131297074;
        public static final int view_offset_helper = 2131297108;
        public static final int visible = 2131297110;
        public static final int wide = 2131297112;
        public static final int withText = 2131297113;
        public static final int wrap = 2131297114;
        /**
         * wrap_content holds 2131297115, the highest id value in the class.
         */
        public static final int wrap_content = 2131297115;
    }
}
