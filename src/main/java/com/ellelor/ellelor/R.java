package com.ellelor.ellelor;

public final class R {
    public static final class styleable {
        public static final int[] ComboSeekBar = {
            0x7f010000, 0x7f010002, 0x7f010003
        };
        public static final int ComboSeekBar_color = 0;
        public static final int ComboSeekBar_multiline = 1;
        public static final int ComboSeekBar_textSize = 2;
        public static final int[] LoadingImageView = {
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {
            0x7f010007, 0x7f010008, 0x7f010009
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] TPLButton = {
            0x7f010001
        };
        public static final int TPLButton_ttf_name = 0;
        public static final int[] TPLTextView = {
            0x7f010001
        };
        public static final int TPLTextView_ttf_name = 0;
        public static final int[] TwoWayView = {
            0x01010063, 0x01010064, 0x01010065, 0x01010066,
            0x01010067, 0x01010068, 0x01010069, 0x0101007f,
            0x010100c4, 0x010100d0, 0x010100d1, 0x010100d2,
            0x010100d3, 0x010100d4, 0x010100d5, 0x010100d6,
            0x010100d7, 0x010100d8, 0x010100d9, 0x010100da,
            0x010100db, 0x010100dc, 0x010100dd, 0x010100de,
            0x010100df, 0x010100e0, 0x010100e1, 0x010100e2,
            0x010100e3, 0x010100e4, 0x010100e5, 0x010100e6,
            0x010100e7, 0x010100e8, 0x010100e9, 0x010100fb,
            0x010100fc, 0x0101012b, 0x0101013f, 0x01010140,
            0x01010215, 0x01010216, 0x0101024e, 0x0101025e,
            0x0101026f, 0x01010273, 0x010102a8, 0x010102a9,
            0x010102aa, 0x010102c1, 0x010102c4, 0x0101031f,
            0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x01010334, 0x0101033c, 0x01010354,
            0x010103a5, 0x010103b0, 0x010103b2, 0x010103b3,
            0x010103b4
        };
        public static final int TwoWayView_android_alpha = 51;
        public static final int TwoWayView_android_background = 13;
        public static final int TwoWayView_android_choiceMode = 37;
        public static final int TwoWayView_android_clickable = 30;
        public static final int TwoWayView_android_contentDescription = 45;
        public static final int TwoWayView_android_drawSelectorOnTop = 36;
        public static final int TwoWayView_android_drawingCacheQuality = 33;
        public static final int TwoWayView_android_duplicateParentState = 34;
        public static final int TwoWayView_android_fadeScrollbars = 48;
        public static final int TwoWayView_android_fadingEdge = 24;
        public static final int TwoWayView_android_fadingEdgeLength = 25;
        public static final int TwoWayView_android_filterTouchesWhenObscured = 50;
        public static final int TwoWayView_android_fitsSystemWindows = 22;
        public static final int TwoWayView_android_focusable = 19;
        public static final int TwoWayView_android_focusableInTouchMode = 20;
        public static final int TwoWayView_android_hapticFeedbackEnabled = 43;
        public static final int TwoWayView_android_id = 9;
        public static final int TwoWayView_android_isScrollContainer = 42;
        public static final int TwoWayView_android_keepScreenOn = 41;
        public static final int TwoWayView_android_layerType = 63;
        public static final int TwoWayView_android_layoutDirection = 66;
        public static final int TwoWayView_android_listSelector = 35;
        public static final int TwoWayView_android_longClickable = 31;
        public static final int TwoWayView_android_minHeight = 39;
        public static final int TwoWayView_android_minWidth = 38;
        public static final int TwoWayView_android_nextFocusDown = 29;
        public static final int TwoWayView_android_nextFocusForward = 62;
        public static final int TwoWayView_android_nextFocusLeft = 26;
        public static final int TwoWayView_android_nextFocusRight = 27;
        public static final int TwoWayView_android_nextFocusUp = 28;
        public static final int TwoWayView_android_onClick = 44;
        public static final int TwoWayView_android_orientation = 8;
        public static final int TwoWayView_android_overScrollMode = 49;
        public static final int TwoWayView_android_padding = 14;
        public static final int TwoWayView_android_paddingBottom = 18;
        public static final int TwoWayView_android_paddingEnd = 68;
        public static final int TwoWayView_android_paddingLeft = 15;
        public static final int TwoWayView_android_paddingRight = 17;
        public static final int TwoWayView_android_paddingStart = 67;
        public static final int TwoWayView_android_paddingTop = 16;
        public static final int TwoWayView_android_requiresFadingEdge = 64;
        public static final int TwoWayView_android_rotation = 58;
        public static final int TwoWayView_android_rotationX = 59;
        public static final int TwoWayView_android_rotationY = 60;
        public static final int TwoWayView_android_saveEnabled = 32;
        public static final int TwoWayView_android_scaleX = 56;
        public static final int TwoWayView_android_scaleY = 57;
        public static final int TwoWayView_android_scrollX = 11;
        public static final int TwoWayView_android_scrollY = 12;
        public static final int TwoWayView_android_scrollbarAlwaysDrawHorizontalTrack = 5;
        public static final int TwoWayView_android_scrollbarAlwaysDrawVerticalTrack = 6;
        public static final int TwoWayView_android_scrollbarDefaultDelayBeforeFade = 47;
        public static final int TwoWayView_android_scrollbarFadeDuration = 46;
        public static final int TwoWayView_android_scrollbarSize = 0;
        public static final int TwoWayView_android_scrollbarStyle = 7;
        public static final int TwoWayView_android_scrollbarThumbHorizontal = 1;
        public static final int TwoWayView_android_scrollbarThumbVertical = 2;
        public static final int TwoWayView_android_scrollbarTrackHorizontal = 3;
        public static final int TwoWayView_android_scrollbarTrackVertical = 4;
        public static final int TwoWayView_android_scrollbars = 23;
        public static final int TwoWayView_android_soundEffectsEnabled = 40;
        public static final int TwoWayView_android_tag = 10;
        public static final int TwoWayView_android_textDirection = 65;
        public static final int TwoWayView_android_transformPivotX = 52;
        public static final int TwoWayView_android_transformPivotY = 53;
        public static final int TwoWayView_android_translationX = 54;
        public static final int TwoWayView_android_translationY = 55;
        public static final int TwoWayView_android_verticalScrollbarPosition = 61;
        public static final int TwoWayView_android_visibility = 21;
    };
    public static final class xml {
        public static final int global_tracker = 0x7f050000;

        public static final int pref_archive = 0x7f050001;
        
        public static final int pref_headers = 0x7f050002;

        public static final int searchable = 0x7f050003;
    };
    public static final class style {
        public static final int ActionButtonStyle = 0x7f070007;
        public static final int CustomActionBar = 0x7f070000;
        public static final int CustomActionBarNight = 0x7f070001;
        public static final int MyActionBarTitleText = 0x7f070002;
        public static final int MyActionBarTitleTextNight = 0x7f070003;
        public static final int ToDialogTheme = 0x7f070004;
        public static final int appiratorButton = 0x7f070005;
        public static final int ellelorTheme = 0x7f070006;
    };
    public static final class string {
        public static final int pugpig_button_ok = 0x7f06004b;
        public static final int action_gerenza = 0x7f060011;
        public static final int action_panel = 0x7f060012;
        public static final int action_pdf = 0x7f060013;
        public static final int action_search = 0x7f060014;
        public static final int action_settings = 0x7f060015;
        public static final int action_toc = 0x7f060016;
        public static final int already_subscribed = 0x7f060017;
        public static final int app_name = 0x7f060018;
        public static final int appirator_app_title = 0x7f060019;
        public static final int appirator_market_url = 0x7f06001a;
        public static final int btn_abbonati = 0x7f06001b;
        public static final int btn_signin = 0x7f06001c;
        public static final int btn_signout = 0x7f06001d;
        public static final int btn_signup_month = 0x7f06001e;
        public static final int btn_signup_week = 0x7f06001f;
        public static final int cancel = 0x7f060020;
        public static final int com_crashlytics_android_build_id = 0x7f060021;
        public static final int common_google_play_services_enable_button = 0x7f060000;
        public static final int common_google_play_services_enable_text = 0x7f060001;
        public static final int common_google_play_services_enable_title = 0x7f060002;
        public static final int common_google_play_services_install_button = 0x7f060003;
        public static final int common_google_play_services_install_text = 0x7f060004;
        public static final int common_google_play_services_install_title = 0x7f060005;
        public static final int common_google_play_services_notification_ticker = 0x7f060006;
        public static final int common_google_play_services_unknown_issue = 0x7f060007;
        public static final int common_google_play_services_unsupported_text = 0x7f060008;
        public static final int common_google_play_services_update_button = 0x7f060009;
        public static final int common_google_play_services_update_text = 0x7f06000a;
        public static final int common_google_play_services_update_title = 0x7f06000b;
        public static final int common_google_play_services_updating_text = 0x7f06000c;
        public static final int common_google_play_services_wear_update_text = 0x7f06000d;
        public static final int common_open_on_phone = 0x7f06000e;
        public static final int common_signin_button_text = 0x7f06000f;
        public static final int common_signin_button_text_long = 0x7f060010;
        public static final int description_date = 0x7f060022;
        public static final int description_title = 0x7f060023;
        public static final int dismiss = 0x7f060024;
        public static final int document_picker_no_documemts = 0x7f060025;
        public static final int done = 0x7f060026;
        public static final int drawer_close = 0x7f060027;
        public static final int drawer_open = 0x7f060028;
        public static final int enter_password = 0x7f060029;
        public static final int ga_trackingId = 0x7f06002a;
        public static final int month_subscribed = 0x7f06002b;
        public static final int nightmode = 0x7f06002c;
        public static final int no_search_results = 0x7f06002d;
        public static final int ok = 0x7f06002e;
        public static final int open_failed = 0x7f06002f;
        public static final int open_failed_title = 0x7f060030;
        public static final int password = 0x7f060031;
        public static final int pdf_close = 0x7f060032;
        public static final int pdf_live = 0x7f060033;
        public static final int pdf_switch = 0x7f060034;
        public static final int pdf_thumbs = 0x7f060035;
        public static final int pref_description_restore_editions = 0x7f060036;
        public static final int pref_description_size_archive = 0x7f060037;
        public static final int pref_header_archive = 0x7f060038;
        public static final int pref_header_general = 0x7f060039;
        public static final int pref_summary_delete_archive = 0x7f06003a;
        public static final int pref_title_delete_archive = 0x7f06003b;
        public static final int pref_title_restore_editions = 0x7f06003c;
        public static final int pref_title_size_archive = 0x7f06003d;
        public static final int pugpig_autherror_networkfailure = 0x7f06003e;
        public static final int pugpig_autherror_productunavailable = 0x7f06003f;
        public static final int pugpig_autherror_subscriptionexpired = 0x7f060040;
        public static final int pugpig_autherror_unknown = 0x7f060041;
        public static final int pugpig_autherror_unknown_detailed = 0x7f060042;
        public static final int pugpig_button_docpicker_authorising = 0x7f060043;
        public static final int pugpig_button_docpicker_clearing = 0x7f060044;
        public static final int pugpig_button_docpicker_downloaded = 0x7f060045;
        public static final int pugpig_button_docpicker_downloading = 0x7f060046;
        public static final int pugpig_button_docpicker_new = 0x7f060047;
        public static final int pugpig_button_docpicker_processing = 0x7f060048;
        public static final int pugpig_button_docpicker_requiresauthorisation = 0x7f060049;
        public static final int pugpig_button_docpicker_updated = 0x7f06004a;
        public static final int pugpig_error_download_error = 0x7f06004c;
        public static final int pugpig_error_no_internet_connection = 0x7f06004d;
        public static final int pugpig_label_image_position = 0x7f06004e;
        public static final int pugpig_title_authorisation_failed = 0x7f06004f;
        public static final int pugpig_title_download_failed = 0x7f060050;
        public static final int rate = 0x7f060051;
        public static final int rate_cancel = 0x7f060052;
        public static final int rate_later = 0x7f060053;
        public static final int rate_message = 0x7f060054;
        public static final int rate_title = 0x7f060055;
        public static final int search_hint = 0x7f060056;
        public static final int summ_login = 0x7f060057;
        public static final int summ_signout = 0x7f060058;
        public static final int summ_signup = 0x7f060059;
        public static final int text_large = 0x7f06005a;
        public static final int text_medium = 0x7f06005b;
        public static final int text_small = 0x7f06005c;
        public static final int title_activity_gerenza = 0x7f06005d;
        public static final int title_activity_imageview = 0x7f06005e;
        public static final int title_activity_pdf = 0x7f06005f;
        public static final int title_activity_privacy = 0x7f060060;
        public static final int title_activity_searchresults = 0x7f060061;
        public static final int title_activity_settings = 0x7f060062;
        public static final int title_activity_signin = 0x7f060063;
        public static final int title_activity_signup = 0x7f060064;
        public static final int title_activity_summary = 0x7f060065;
        public static final int username = 0x7f060066;
    };
    public static final class menu {
        public static final int menu_pdf = 0x7f0d0000;
        public static final int menu_picker = 0x7f0d0001;
        public static final int menu_viewer = 0x7f0d0002;
    };
    public static final class layout {
        public static final int activity_image_gallery = 0x7f030000;
        public static final int appirater = 0x7f030001;
        public static final int documentpickerview = 0x7f030002;
        public static final int documentview = 0x7f030003;
        public static final int drawer_list_item = 0x7f030004;
        public static final int drawer_list_item_night = 0x7f030005;
        public static final int drawer_radio_item = 0x7f030006;
        public static final int drawer_radio_item_night = 0x7f030007;
        public static final int drawer_separator_item = 0x7f030008;
        public static final int drawer_separator_item_night = 0x7f030009;
        public static final int drawer_switch_item = 0x7f03000a;
        public static final int drawer_switch_item_night = 0x7f03000b;
        public static final int gallery_pager_fragment = 0x7f03000c;
        public static final int outline_entry = 0x7f03000d;
        public static final int pager = 0x7f03000e;
        public static final int pdf_preview_pager_item = 0x7f03000f;
        public static final int pdf_thumbnails = 0x7f030010;
        public static final int pdf_thumbs_pager_item = 0x7f030011;
        public static final int search_list_item = 0x7f030012;
        public static final int view_gerenza = 0x7f030013;
        public static final int view_privacy = 0x7f030014;
        public static final int view_searchresults = 0x7f030015;
        public static final int view_signin = 0x7f030016;
        public static final int view_signout = 0x7f030017;
        public static final int view_signup = 0x7f030018;
        public static final int view_summary = 0x7f030019;
    };
    public static final class integer {
        public static final int appirator_days_before_reminding = 0x7f0c0000;
        public static final int appirator_days_until_prompt = 0x7f0c0001;
        public static final int appirator_events_until_prompt = 0x7f0c0002;
        public static final int appirator_launches_until_prompt = 0x7f0c0003;
        public static final int google_play_services_version = 0x7f0c0004;
    };
    public static final class id {
        public static final int btn1 = 0x7f0e0027;
        public static final int btn2 = 0x7f0e0028;
        public static final int btn_abbonati = 0x7f0e0010;
        public static final int btn_signin = 0x7f0e003b;
        public static final int btn_signout = 0x7f0e003d;
        public static final int btn_signup_month = 0x7f0e003e;
        public static final int adjust_height = 0x7f0e0000;
        public static final int adjust_width = 0x7f0e0001;
        public static final int auto = 0x7f0e0006;
        public static final int icon_only = 0x7f0e0003;
        public static final int standard = 0x7f0e0004;
        public static final int wide = 0x7f0e0005;
        public static final int cancel = 0x7f0e000d;
        public static final int container = 0x7f0e000e;
        public static final int dark = 0x7f0e0007;
        public static final int light = 0x7f0e0008;
        public static final int message = 0x7f0e000a;
        public static final int rate = 0x7f0e000b;
        public static final int rateLater = 0x7f0e000c;
        public static final int gallery_viewer = 0x7f0e0009;
        public static final int gallery_caption = 0x7f0e0022;
        public static final int gallery_text = 0x7f0e0023;
        public static final int gallery_touch_image = 0x7f0e0021;
        public static final int fontSizeLarge = 0x7f0e001d;
        public static final int fontSizeMedium = 0x7f0e001c;
        public static final int fontSizeSmall = 0x7f0e001b;
        public static final int panel_item_separator = 0x7f0e001e;
        public static final int panel_item_title = 0x7f0e0018;
        public static final int radiogroup = 0x7f0e001a;
        public static final int textTextSize = 0x7f0e0019;
        public static final int lowerButtons = 0x7f0e002c;
        public static final int page = 0x7f0e0026;
        public static final int tableOfContentsNightControl = 0x7f0e0016;
        public static final int opacity_layer = 0x7f0e0014;
        public static final int drawer_layout = 0x7f0e0011;
        public static final int right_drawer = 0x7f0e0017;
        public static final int PreviewPageImageView = 0x7f0e002a;
        public static final int search_item_title = 0x7f0e0033;
        public static final int action_pdf_thumbs = 0x7f0e0043;
        public static final int pdf_gridview = 0x7f0e002f;
        public static final int pdf_gridview_layout = 0x7f0e002e;
        public static final int thumbPageImageView = 0x7f0e0032;
        public static final int thumbPageNumber = 0x7f0e0031;
        public static final int documentPicker = 0x7f0e000f;
        public static final int switchNightMode = 0x7f0e0020;
        public static final int textNightMode = 0x7f0e001f;
        public static final int tableOfContentsControl = 0x7f0e0015;
        public static final int PreviewPageNumber = 0x7f0e002b;
        public static final int description_date = 0x7f0e0041;
        public static final int description_content = 0x7f0e0042;
        public static final int PreviewBarHolder = 0x7f0e002d;
        public static final int pagedDocControl = 0x7f0e0012;
        public static final int webViewGerenza = 0x7f0e0034;
        public static final int PreviewPageLinearLayout = 0x7f0e0029;
        public static final int title = 0x7f0e0025;
        public static final int webViewPrivacy = 0x7f0e0035;
        public static final int action_search = 0x7f0e0048;
        public static final int list_results = 0x7f0e0038;
        public static final int thumbPageLinearLayout = 0x7f0e0030;
        public static final int thumbnailControl = 0x7f0e0013;
        public static final int none = 0x7f0e0002;
        public static final int action_panel = 0x7f0e0049;
        public static final int txtQuery = 0x7f0e0036;
        public static final int noResultQuery = 0x7f0e0037;
        public static final int txt_username = 0x7f0e0039;
        public static final int txt_password = 0x7f0e003a;
        public static final int txt_recovery_password = 0x7f0e003c;
        public static final int action_gerenza = 0x7f0e0044;
        public static final int action_settings = 0x7f0e0045;
        public static final int action_pdf = 0x7f0e0046;
        public static final int action_toc = 0x7f0e0047;
        public static final int btn_signup_signin = 0x7f0e0040;
        public static final int gallery_pager = 0x7f0e0024;
        public static final int lbl_signup_month = 0x7f0e003f;
    };
    public static final class drawable {
        public static final int action_item_background = 0x7f020000;
        public static final int action_item_background_selector = 0x7f020001;
        public static final int actionbar_background = 0x7f020002;
        public static final int actionbar_background_night = 0x7f020003;
        public static final int actionbar_background_pdf = 0x7f020004;
        public static final int button_appirater = 0x7f020006;
        public static final int common_full_open_on_phone = 0x7f020007;
        public static final int common_google_signin_btn_icon_dark = 0x7f020008;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020009;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f02000a;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f02000b;
        public static final int common_google_signin_btn_icon_disabled = 0x7f02000c;
        public static final int common_google_signin_btn_icon_light = 0x7f02000d;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000e;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000f;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f020010;
        public static final int common_google_signin_btn_text_dark = 0x7f020011;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020012;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020013;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f020014;
        public static final int common_google_signin_btn_text_disabled = 0x7f020015;
        public static final int common_google_signin_btn_text_light = 0x7f020016;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020017;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020018;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020019;
        public static final int dockviewer_toolbar_bg_night = 0x7f02001a;
        public static final int document_picker_border = 0x7f02001b;
        public static final int document_picker_button = 0x7f02001c;
        public static final int document_picker_button_focused = 0x7f02001d;
        public static final int document_picker_button_selector = 0x7f02001e;
        public static final int document_picker_progressbar = 0x7f02001f;
        public static final int fontsizebutton = 0x7f020020;
        public static final int gallery_viewer_arrow = 0x7f020021;
        public static final int gallery_viewer_photo = 0x7f020022;
        public static final int galleryviewer_background = 0x7f020023;
        public static final int googleg_disabled_color_18 = 0x7f020024;
        public static final int googleg_standard_color_18 = 0x7f020025;
        public static final int ic_action_pdf = 0x7f020026;
        public static final int ic_action_previous_item = 0x7f020027;
        public static final int ic_action_search = 0x7f020028;
        public static final int ic_action_settings = 0x7f020029;
        public static final int ic_dimensione_archivio = 0x7f02002a;
        public static final int ic_info_gerenza = 0x7f02002c;
        public static final int ic_launcher = 0x7f02002d;
        public static final int ic_toc = 0x7f02002e;
        public static final int no_photo = 0x7f02002f;
        public static final int busy = 0x7f020005;
        public static final int toc_section_background = 0x7f02003e;
        public static final int toc_section_background_night = 0x7f02003f;
        public static final int panel_item_background_selector = 0x7f020031;
        public static final int panel_item_background_night_selector = 0x7f020030;
        public static final int panel_item_normal = 0x7f020035;
        public static final int panel_item_focused = 0x7f020032;
        public static final int panel_item_night_normal = 0x7f020034;
        public static final int panel_item_night_focused = 0x7f020033;
        public static final int pdf_thumbnails_bar_background = 0x7f020036;
        public static final int pdf_thumbnails_bar_item_background = 0x7f020037;
        public static final int pdfviewer_holder = 0x7f020038;
        public static final int round_border = 0x7f020039;
        public static final int rounded_cell = 0x7f02003b;
        public static final int round_border_white = 0x7f02003a;
        public static final int searchbutton = 0x7f02003c;
        public static final int sharingbutton = 0x7f02003d;
        public static final int toolbarbackground = 0x7f020040;
        public static final int ic_drawer = 0x7f02002b;
    };
    public static final class dimen {
        public static final int activity_vertical_margin = 0x7f0b0001;
        public static final int billing_window_width = 0x7f0b0002;
        public static final int page_preview_size = 0x7f0b0003;
        public static final int seekbar_thumb_width = 0x7f0b000b;
        public static final int activity_horizontal_margin = 0x7f0b0000;
        public static final int page_thumb_size = 0x7f0b0004;
        public static final int preview_button_height = 0x7f0b0005;
        public static final int preview_button_text_size = 0x7f0b0006;
        public static final int preview_image_height = 0x7f0b0007;
        public static final int preview_image_height_small = 0x7f0b0008;
        public static final int preview_image_width = 0x7f0b0009;
        public static final int preview_image_width_small = 0x7f0b000a;
    };
    public static final class color {
        public static final int error_message = 0x7f0a000c;
        public static final int appirator_button_end_color = 0x7f0a0000;
        public static final int appirator_button_start_color = 0x7f0a0001;
        public static final int appirator_button_text_color = 0x7f0a0002;
        public static final int bar = 0x7f0a0003;
        public static final int thumbnail_selected_background = 0x7f0a0013;
        public static final int transparent_gray = 0x7f0a0014;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0a0004;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0a0005;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0a0006;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0a0007;
        public static final int common_google_signin_btn_text_light_default = 0x7f0a0008;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0a0009;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0a000a;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0a000b;
        public static final int love_button_no_pressed_color = 0x7f0a000d;
        public static final int love_button_no_start_color = 0x7f0a000e;
        public static final int love_button_text_color = 0x7f0a000f;
        public static final int pdf_thumbnail_gridview_background = 0x7f0a0010;
        public static final int pdf_thumbnail_label_background = 0x7f0a0011;
        public static final int pdf_thumbnail_label_text_color = 0x7f0a0012;
        public static final int common_google_signin_btn_text_dark = 0x7f0a0015;
        public static final int common_google_signin_btn_text_light = 0x7f0a0016;
        public static final int common_google_signin_btn_tint = 0x7f0a0017;
    };
    public static final class bool {
        public static final int appirator_test_mode = 0x7f090000;
        public static final int ga_autoActivityTracking = 0x7f090001;
        public static final int ga_reportUncaughtExceptions = 0x7f090002;
    };
    public static final class attr {
        public static final int circleCrop = 0x7f010006;
        public static final int colorScheme = 0x7f010008;
        public static final int imageAspectRatio = 0x7f010005;
        public static final int imageAspectRatioAdjust = 0x7f010004;
        public static final int color = 0x7f010000;
        public static final int multiline = 0x7f010002;
        public static final int textSize = 0x7f010003;
        public static final int buttonSize = 0x7f010007;
        public static final int scopeUris = 0x7f010009;
        public static final int ttf_name = 0x7f010001;
    };
    public static final class array {
        public static final int choices_array = 0x7f080000;
        public static final int pref_size_archive_list = 0x7f080001;
        public static final int pref_size_archive_list_values = 0x7f080002;
    }
    public static final class anim {
        public static final int slide_in = 0x7f040000;
        public static final int slide_left = 0x7f040001;
        public static final int slide_out = 0x7f040002;
        public static final int slide_right = 0x7f040003;
    };
}
