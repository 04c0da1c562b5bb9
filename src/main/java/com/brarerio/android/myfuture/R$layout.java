/*
 * Maps each layout resource name to the int ID that code passes wherever a layout is expected,
 * such as when inflating a view or setting an activity's content. Every value has the Android
 * resource ID form 0xPPTTEEEE. The top byte 0x7f marks an application package, the next byte 0x03
 * is shared by every layout entry here, and the low 16 bits are the entry index. The class has no
 * methods or state, so callers only read constants. Because each field is a static final int with
 * a constant initializer, javac copies its literal value into every class that uses it.
 */
package com.brarerio.android.myfuture;

/**
 * Final and made only of constants, so there is nothing to instantiate or extend. A value changed
 * here reaches other classes only after they are recompiled too, since each of their uses was
 * replaced by the literal when they were compiled.
 */
public final class R$layout {
    /**
     * Entry index 0: 0x7f030000 splits into package 0x7f, type 0x03 and entry 0x0000. Every
     * constant below keeps the same 0x7f03 high half, and only the low half grows, by one per
     * line, so an entry's index equals its offset from this line.
     */
    public static final int activity_about_weilai = 0x7f030000;
    public static final int activity_auth_company = 0x7f030001;
    public static final int activity_bbs_attention = 0x7f030002;
    public static final int activity_change_password = 0x7f030003;
    public static final int activity_comment = 0x7f030004;
    public static final int activity_comment_footer = 0x7f030005;
    public static final int activity_company_detail = 0x7f030006;
    public static final int activity_company_detail_2 = 0x7f030007;
    public static final int activity_feedback = 0x7f030008;
    public static final int activity_fill_info = 0x7f030009;
    public static final int activity_fill_info_teacher = 0x7f03000a;
    /**
     * Worked check of the counting rule: this is the twelfth constant, so its index is 11, written
     * 0x0b in hex, and 0x7f030000 + 0x0b gives 0x7f03000b.
     */
    public static final int activity_fragment_container = 0x7f03000b;
    public static final int activity_guide = 0x7f03000c;
    public static final int activity_info_detail = 0x7f03000d;
    public static final int activity_input = 0x7f03000e;
    public static final int activity_input_auto_complete = 0x7f03000f;
    public static final int activity_input_sel_job = 0x7f030010;
    public static final int activity_input_sel_with_custom = 0x7f030011;
    public static final int activity_input_with_sel = 0x7f030012;
    public static final int activity_jb_create_share = 0x7f030013;
    public static final int activity_jb_create_share_teacher = 0x7f030014;
    public static final int activity_job_space = 0x7f030015;
    public static final int activity_job_space_teacher = 0x7f030016;
    public static final int activity_leave_world = 0x7f030017;
    public static final int activity_list_selection = 0x7f030018;
    public static final int activity_lock = 0x7f030019;
    public static final int activity_login_new = 0x7f03001a;
    public static final int activity_main = 0x7f03001b;
    public static final int activity_my_info = 0x7f03001c;
    public static final int activity_myevent = 0x7f03001d;
    public static final int activity_obtain_screen = 0x7f03001e;
    public static final int activity_position_detail = 0x7f03001f;
    public static final int activity_privace = 0x7f030020;
    public static final int activity_reg_new = 0x7f030021;
    public static final int activity_school = 0x7f030022;
    public static final int activity_school_active_detail = 0x7f030023;
    public static final int activity_school_notice = 0x7f030024;
    public static final int activity_school_public_num = 0x7f030025;
    public static final int activity_school_verify = 0x7f030026;
    public static final int activity_send_mail = 0x7f030027;
    public static final int activity_setting = 0x7f030028;
    public static final int activity_share_detail = 0x7f030029;
    public static final int activity_shoucang = 0x7f03002a;
    public static final int activity_sms = 0x7f03002b;
    public static final int activity_sousuo = 0x7f03002c;
    public static final int activity_splash_new = 0x7f03002d;
    public static final int activity_submit = 0x7f03002e;
    public static final int activity_submit_setting = 0x7f03002f;
    public static final int activity_teacher_share_communicate = 0x7f030030;
    public static final int activity_teacher_share_main1 = 0x7f030031;
    public static final int activity_teacher_share_main2 = 0x7f030032;
    public static final int activity_teacher_share_main3 = 0x7f030033;
    public static final int activity_teacher_share_main4 = 0x7f030034;
    /**
     * Names are ordered by ASCII code, not by how they read. Here '_' (0x5F) is greater than '4'
     * (0x34), so main_7 comes after main4 and takes index 0x35, one past 0x34. The next name,
     * activity_techer_share_main, gets 0x36 because "tec" sorts after "tea".
     */
    public static final int activity_teacher_share_main_7 = 0x7f030035;
    public static final int activity_techer_share_main = 0x7f030036;
    public static final int activity_vg = 0x7f030037;
    public static final int activity_webview = 0x7f030038;
    /**
     * The entries beginning choice_ follow the activity_ names with no gap. activity_webview holds
     * index 0x38 and this one 0x39, so moving from one prefix group to the next skips no index.
     */
    public static final int choice_list_item_layout = 0x7f030039;
    public static final int community_bottom = 0x7f03003a;
    public static final int conversation_header = 0x7f03003b;
    public static final int dialog_are_you_sure = 0x7f03003c;
    public static final int dialog_isfrist_used = 0x7f03003d;
    public static final int dialog_school_approve = 0x7f03003e;
    public static final int dlg_date_picker = 0x7f03003f;
    public static final int dlg_date_time_picker = 0x7f030040;
    public static final int dlg_input = 0x7f030041;
    public static final int dlg_time_picker = 0x7f030042;
    public static final int dlg_user_agreement = 0x7f030043;
    public static final int dlg_user_condition = 0x7f030044;
    public static final int dlg_user_reminder = 0x7f030045;
    /**
     * The ease_ names start at index 0x46, decimal 70. They sort after the dlg_ names because 'e'
     * follows 'd', and before em_ because at the second letter 'a' precedes 'm'.
     */
    public static final int ease_activity_baidumap = 0x7f030046;
    public static final int ease_activity_show_big_image = 0x7f030047;
    public static final int ease_activity_show_file = 0x7f030048;
    public static final int ease_alert_dialog = 0x7f030049;
    public static final int ease_chat_menu_item = 0x7f03004a;
    public static final int ease_chat_message_list = 0x7f03004b;
    public static final int ease_commom_back_btn = 0x7f03004c;
    public static final int ease_conversation_item = 0x7f03004d;
    public static final int ease_emojicon = 0x7f03004e;
    public static final int ease_expression_gridview = 0x7f03004f;
    public static final int ease_fragment_chat = 0x7f030050;
    public static final int ease_fragment_contact_list = 0x7f030051;
    public static final int ease_fragment_conversation_list = 0x7f030052;
    public static final int ease_layout_chat_primary_menu = 0x7f030053;
    public static final int ease_layout_emojicon_menu = 0x7f030054;
    public static final int ease_row_chat_history = 0x7f030055;
    public static final int ease_row_contact = 0x7f030056;
    public static final int ease_row_expression = 0x7f030057;
    public static final int ease_row_received_file = 0x7f030058;
    public static final int ease_row_received_location = 0x7f030059;
    public static final int ease_row_received_message = 0x7f03005a;
    public static final int ease_row_received_picture = 0x7f03005b;
    public static final int ease_row_received_video = 0x7f03005c;
    public static final int ease_row_received_video_call = 0x7f03005d;
    public static final int ease_row_received_voice = 0x7f03005e;
    public static final int ease_row_received_voice_call = 0x7f03005f;
    public static final int ease_row_sent_file = 0x7f030060;
    public static final int ease_row_sent_location = 0x7f030061;
    public static final int ease_row_sent_message = 0x7f030062;
    public static final int ease_row_sent_picture = 0x7f030063;
    public static final int ease_row_sent_video = 0x7f030064;
    public static final int ease_row_sent_video_call = 0x7f030065;
    public static final int ease_row_sent_voice = 0x7f030066;
    public static final int ease_row_sent_voice_call = 0x7f030067;
    public static final int ease_search_bar = 0x7f030068;
    public static final int ease_search_bar_with_padding = 0x7f030069;
    public static final int ease_showvideo_activity = 0x7f03006a;
    public static final int ease_widget_chat_input_menu = 0x7f03006b;
    public static final int ease_widget_chat_primary_menu = 0x7f03006c;
    public static final int ease_widget_contact_list = 0x7f03006d;
    public static final int ease_widget_emojicon = 0x7f03006e;
    public static final int ease_widget_switch_button = 0x7f03006f;
    public static final int ease_widget_title_bar = 0x7f030070;
    public static final int ease_widget_voice_recorder = 0x7f030071;
    /**
     * The em_ entries span 0x72 to 0xa3, that is 114 through 163. This gives fifty IDs in one
     * contiguous range, starting directly after ease_widget_voice_recorder at 0x71.
     */
    public static final int em_activity_add_contact = 0x7f030072;
    public static final int em_activity_black_list = 0x7f030073;
    public static final int em_activity_chat = 0x7f030074;
    public static final int em_activity_choosevideoactivity = 0x7f030075;
    public static final int em_activity_diagnose = 0x7f030076;
    public static final int em_activity_edit = 0x7f030077;
    public static final int em_activity_group_blacklist = 0x7f030078;
    public static final int em_activity_group_pick_contacts = 0x7f030079;
    public static final int em_activity_group_simle_details = 0x7f03007a;
    public static final int em_activity_login = 0x7f03007b;
    public static final int em_activity_new_friends_msg = 0x7f03007c;
    public static final int em_activity_new_group = 0x7f03007d;
    public static final int em_activity_offline_push = 0x7f03007e;
    public static final int em_activity_pick_contact_no_checkbox = 0x7f03007f;
    public static final int em_activity_public_groups = 0x7f030080;
    public static final int em_activity_public_groups_search = 0x7f030081;
    public static final int em_activity_register = 0x7f030082;
    public static final int em_activity_show_file = 0x7f030083;
    public static final int em_activity_splash = 0x7f030084;
    public static final int em_activity_user_profile = 0x7f030085;
    public static final int em_activity_video_call = 0x7f030086;
    public static final int em_activity_voice_call = 0x7f030087;
    public static final int em_chat_neterror_item = 0x7f030088;
    public static final int em_choose_griditem = 0x7f030089;
    public static final int em_context_menu_for_image = 0x7f03008a;
    public static final int em_context_menu_for_location = 0x7f03008b;
    public static final int em_context_menu_for_text = 0x7f03008c;
    public static final int em_context_menu_for_video = 0x7f03008d;
    public static final int em_context_menu_for_voice = 0x7f03008e;
    public static final int em_fragment_chat = 0x7f03008f;
    public static final int em_fragment_chatroom = 0x7f030090;
    public static final int em_fragment_contact_list = 0x7f030091;
    public static final int em_fragment_conversation_list = 0x7f030092;
    public static final int em_fragment_conversation_settings = 0x7f030093;
    public static final int em_fragment_groups = 0x7f030094;
    public static final int em_fragment_robots = 0x7f030095;
    public static final int em_grid = 0x7f030096;
    public static final int em_image_grid_fragment = 0x7f030097;
    public static final int em_layout_loading_data = 0x7f030098;
    public static final int em_listview_footer_view = 0x7f030099;
    public static final int em_logout_actionsheet = 0x7f03009a;
    public static final int em_main_init_view = 0x7f03009b;
    public static final int em_recorder_activity = 0x7f03009c;
    public static final int em_row_add_group = 0x7f03009d;
    public static final int em_row_contact_with_checkbox = 0x7f03009e;
    public static final int em_row_group = 0x7f03009f;
    public static final int em_row_invite_msg = 0x7f0300a0;
    public static final int em_row_robots = 0x7f0300a1;
    public static final int em_search_bar_with_padding = 0x7f0300a2;
    public static final int em_widget_contact_item = 0x7f0300a3;
    /**
     * The fragment_ group opens at 0xa4, decimal 164. Each ID in it is still 0x7f030000 plus its
     * line offset, for example 0x7f030000 + 0xa4 = 0x7f0300a4.
     */
    public static final int fragment_comments = 0x7f0300a4;
    public static final int fragment_find_hr = 0x7f0300a5;
    public static final int fragment_find_near = 0x7f0300a6;
    public static final int fragment_find_position = 0x7f0300a7;
    public static final int fragment_js_resume = 0x7f0300a8;
    public static final int fragment_list_base = 0x7f0300a9;
    public static final int fragment_list_base_no_divider = 0x7f0300aa;
    public static final int fragment_list_join = 0x7f0300ab;
    public static final int fragment_list_my_event = 0x7f0300ac;
    public static final int fragment_list_my_event_for_activity = 0x7f0300ad;
    public static final int fragment_mine_new = 0x7f0300ae;
    public static final int fragment_my_base_info = 0x7f0300af;
    public static final int fragment_my_full_info = 0x7f0300b0;
    public static final int fragment_viewpager = 0x7f0300b1;
    public static final int fragment_viewpager_tabs = 0x7f0300b2;
    public static final int fragment_webview = 0x7f0300b3;
    public static final int getui_notification = 0x7f0300b4;
    public static final int help_page = 0x7f0300b5;
    public static final int img_guide_round = 0x7f0300b6;
    public static final int include_optionspicker = 0x7f0300b7;
    public static final int include_timepicker = 0x7f0300b8;
    public static final int increment_popup_dialog = 0x7f0300b9;
    public static final int job_title_buttons = 0x7f0300ba;
    public static final int list_item_candidate = 0x7f0300bb;
    public static final int list_item_collect_article = 0x7f0300bc;
    public static final int list_item_comment = 0x7f0300bd;
    public static final int list_item_comment_head = 0x7f0300be;
    public static final int list_item_company = 0x7f0300bf;
    public static final int list_item_conversation_header = 0x7f0300c0;
    public static final int list_item_favorite_article = 0x7f0300c1;
    public static final int list_item_hr = 0x7f0300c2;
    public static final int list_item_hr_dyn = 0x7f0300c3;
    public static final int list_item_hunt = 0x7f0300c4;
    public static final int list_item_img_grid = 0x7f0300c5;
    public static final int list_item_info = 0x7f0300c6;
    public static final int list_item_input_selection = 0x7f0300c7;
    public static final int list_item_input_selection_custom = 0x7f0300c8;
    public static final int list_item_jb_share_img_grid = 0x7f0300c9;
    public static final int list_item_job = 0x7f0300ca;
    /**
     * A name that is a prefix of another sorts first. list_item_job is 0xca, so list_item_job_0,
     * which only adds a suffix, gets the next index, 0xcb.
     */
    public static final int list_item_job_0 = 0x7f0300cb;
    public static final int list_item_join_1 = 0x7f0300cc;
    public static final int list_item_join_2 = 0x7f0300cd;
    public static final int list_item_jsshare = 0x7f0300ce;
    public static final int list_item_jsshare_0 = 0x7f0300cf;
    public static final int list_item_know_news = 0x7f0300d0;
    public static final int list_item_message = 0x7f0300d1;
    public static final int list_item_pop_grid = 0x7f0300d2;
    public static final int list_item_position = 0x7f0300d3;
    public static final int list_item_position_0 = 0x7f0300d4;
    public static final int list_item_school_active = 0x7f0300d5;
    public static final int list_item_school_active_1 = 0x7f0300d6;
    public static final int list_item_school_info = 0x7f0300d7;
    public static final int list_item_school_info_1 = 0x7f0300d8;
    public static final int list_item_school_info_2 = 0x7f0300d9;
    public static final int list_item_school_inform = 0x7f0300da;
    public static final int list_item_school_notice = 0x7f0300db;
    public static final int list_item_school_story_0 = 0x7f0300dc;
    public static final int list_item_search_0 = 0x7f0300dd;
    public static final int list_item_selection = 0x7f0300de;
    public static final int list_item_share = 0x7f0300df;
    public static final int list_item_story = 0x7f0300e0;
    public static final int list_item_story_0 = 0x7f0300e1;
    public static final int list_item_visitor = 0x7f0300e2;
    /**
     * list_student_ names follow every list_item_ name because 's' sorts after 'i' at the sixth
     * character. This entry takes 0xe3, directly after list_item_visitor at 0xe2.
     */
    public static final int list_student_occupation_zone_item = 0x7f0300e3;
    public static final int list_student_occupation_zone_item1 = 0x7f0300e4;
    public static final int notification_inc = 0x7f0300e5;
    public static final int number_picker_with_selector_wheel = 0x7f0300e6;
    public static final int pop_bottom_bar_menu = 0x7f0300e7;
    public static final int pop_confirm_dlg = 0x7f0300e8;
    public static final int pop_industry_selection = 0x7f0300e9;
    public static final int pop_job_space_connect_menu = 0x7f0300ea;
    public static final int pop_job_space_connect_menu_other = 0x7f0300eb;
    public static final int pop_job_space_lock = 0x7f0300ec;
    public static final int pop_job_space_msg_menu = 0x7f0300ed;
    public static final int pop_job_space_share_create = 0x7f0300ee;
    public static final int pop_more_menu = 0x7f0300ef;
    public static final int pop_opinion_edit = 0x7f0300f0;
    public static final int pop_school_story_menu = 0x7f0300f1;
    public static final int popwindow_listview_layout = 0x7f0300f2;
    public static final int pull_to_refresh_header_horizontal = 0x7f0300f3;
    public static final int pull_to_refresh_header_vertical = 0x7f0300f4;
    public static final int pw_options = 0x7f0300f5;
    public static final int pw_time = 0x7f0300f6;
    public static final int school_bbs_attention_list_item = 0x7f0300f7;
    public static final int school_publiucnum_list_item = 0x7f0300f8;
    /**
     * The skyblue_ entries cover 0xf9 through 0xfe. They come after school_ names because 'k'
     * follows 'c' at the second letter.
     */
    public static final int skyblue_editpage = 0x7f0300f9;
    public static final int skyblue_editpage_at_layout = 0x7f0300fa;
    public static final int skyblue_editpage_inc_image_layout = 0x7f0300fb;
    public static final int skyblue_share_actionbar = 0x7f0300fc;
    public static final int skyblue_share_platform_list = 0x7f0300fd;
    public static final int skyblue_share_platform_list_item = 0x7f0300fe;
    /**
     * Index 0xff, decimal 255, is the largest value a single byte can hold. The next line is
     * 0x100, which still fits because the entry field is 16 bits wide. Adding one changes
     * 0x7f0300ff to 0x7f030100 without touching the 0x03 type byte.
     */
    public static final int tag = 0x7f0300ff;
    public static final int tb_munion_aditem = 0x7f030100;
    public static final int tb_munion_adview = 0x7f030101;
    public static final int top_bar = 0x7f030102;
    /**
     * The umeng_ names run from 0x103 to 0x121, which is 259 through 289. That makes 31
     * consecutive IDs, following top_bar at 0x102.
     */
    public static final int umeng_common_download_notification = 0x7f030103;
    public static final int umeng_socialize_actionbar = 0x7f030104;
    public static final int umeng_socialize_at_item = 0x7f030105;
    public static final int umeng_socialize_at_overlay = 0x7f030106;
    public static final int umeng_socialize_at_view = 0x7f030107;
    public static final int umeng_socialize_base_alert_dialog = 0x7f030108;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f030109;
    public static final int umeng_socialize_bind_select_dialog = 0x7f03010a;
    public static final int umeng_socialize_comment_content = 0x7f03010b;
    public static final int umeng_socialize_comment_detail = 0x7f03010c;
    public static final int umeng_socialize_comment_detail_nomap = 0x7f03010d;
    public static final int umeng_socialize_comment_item = 0x7f03010e;
    public static final int umeng_socialize_comment_more = 0x7f03010f;
    public static final int umeng_socialize_comment_view = 0x7f030110;
    public static final int umeng_socialize_composer_header = 0x7f030111;
    public static final int umeng_socialize_failed_load_page = 0x7f030112;
    public static final int umeng_socialize_full_alert_dialog = 0x7f030113;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f030114;
    public static final int umeng_socialize_full_curtain = 0x7f030115;
    public static final int umeng_socialize_oauth_dialog = 0x7f030116;
    public static final int umeng_socialize_post_comment = 0x7f030117;
    public static final int umeng_socialize_post_comment_platform = 0x7f030118;
    public static final int umeng_socialize_post_share = 0x7f030119;
    public static final int umeng_socialize_pull_to_refresh_header = 0x7f03011a;
    public static final int umeng_socialize_shareboard_item = 0x7f03011b;
    public static final int umeng_socialize_simple_spinner_item = 0x7f03011c;
    public static final int umeng_socialize_titile_bar = 0x7f03011d;
    public static final int umeng_socialize_titile_bar_comment = 0x7f03011e;
    public static final int umeng_socialize_ucenter = 0x7f03011f;
    public static final int umeng_socialize_ucenter_platform_item = 0x7f030120;
    public static final int umeng_update_dialog = 0x7f030121;
    /**
     * webview_ names come after umeng_ because 'w' follows 'u'. The index 0x122 continues the run
     * from 0x121 on the line above.
     */
    public static final int webview_error = 0x7f030122;
    public static final int webview_loading = 0x7f030123;
    public static final int widget_detail_bottom_bar_1_default = 0x7f030124;
    public static final int widget_detail_bottom_bar_1_position = 0x7f030125;
    public static final int widget_detail_bottom_bar_1_share = 0x7f030126;
    public static final int widget_detail_bottom_bar_2_position = 0x7f030127;
    public static final int widget_detail_title_bar_1_default = 0x7f030128;
    public static final int widget_detail_title_bar_1_edit = 0x7f030129;
    public static final int widget_detail_title_bar_1_reg = 0x7f03012a;
    public static final int widget_detail_title_bar_1_submit = 0x7f03012b;
    public static final int widget_detail_title_bar_2_company = 0x7f03012c;
    public static final int widget_detail_title_bar_2_default = 0x7f03012d;
    public static final int widget_detail_title_bar_2_position = 0x7f03012e;
    public static final int widget_info_title = 0x7f03012f;
    /**
     * This is the last layout entry, at index 0x130 (decimal 304), so this table holds 305 layout
     * IDs in all. Because the indices here follow sorted position, a new name placed inside that
     * order would take an index and push every later name up by one.
     */
    public static final int widget_tab = 0x7f030130;
}
