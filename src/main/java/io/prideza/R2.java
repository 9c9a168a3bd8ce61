/*
 * Maps names to fixed int identifiers for code that needs a numeric id by name, using one nested
 * holder, Id, with no shared state and no methods. Most fields are compile-time constants, and
 * javac copies their values into any class that reads them. Changing a value here therefore only
 * reaches callers once they are recompiled too. The 23 fields assigned in Id's static block are
 * read at run time instead. Each of their values falls between two neighbouring listed constants,
 * so the two groups share one run of numbers.
 */
package io.prideza;

/**
 * Holds no fields or methods of its own. It only encloses Id, and it is final, so nothing can
 * extend it to add or hide names.
 */
public final class R2 {
    /**
     * The empty public constructor builds an instance that carries no state. Every member is
     * static, so callers read Id's fields through the class name and never need an R2 object.
     */
    public R2() {
    }

    /**
     * A holder of name-to-id fields. The values rise in listing order, and names sort
     * case-sensitively, with uppercase ahead of underscore and underscore ahead of lowercase. This
     * explains why ALT through SYM come first, and why bottomNavLayout (…1895) sorts before
     * bottom_left (…1897). Java names are case-sensitive, so near-duplicate spellings below are
     * separate fields with separate values. Picking the wrong spelling yields a different id
     * rather than a compile error.
     */
    public static final class Id {
        /**
         * The lowest value in the class, 2131361792, starts the run. The uppercase names ALT
         * through SYM then take consecutive values up to 2131361801 because they sort ahead of
         * every lowercase name.
         */
        public static final int ALT = 2131361792;
        public static final int CTRL = 2131361793;
        public static final int FUNCTION = 2131361794;
        public static final int META = 2131361795;
        public static final int NO_DEBUG = 2131361796;
        public static final int SHIFT = 2131361797;
        public static final int SHOW_ALL = 2131361798;
        public static final int SHOW_PATH = 2131361799;
        public static final int SHOW_PROGRESS = 2131361800;
        /**
         * SYM ends the uppercase block at 2131361801. The next number, 2131361802, is not listed
         * here because the static block assigns it to about.
         */
        public static final int SYM = 2131361801;
        /**
         * This value is 2131361803, not 2131361802, because the skipped number belongs to about,
         * which sorts between SYM and aboutHeader and is assigned in the static block.
         */
        public static final int aboutHeader = 2131361803;
        public static final int aboutUnderline = 2131361804;
        public static final int accelerate = 2131361805;
        /**
         * The plain action0 takes 2131361806, and action_bar follows at 2131361807. A digit sorts
         * before an underscore, so this name comes first even though it looks like a variant of
         * the longer names below.
         */
        public static final int action0 = 2131361806;
        public static final int action_bar = 2131361807;
        public static final int action_bar_activity_content = 2131361808;
        public static final int action_bar_container = 2131361809;
        public static final int action_bar_root = 2131361810;
        public static final int action_bar_spinner = 2131361811;
        public static final int action_bar_subtitle = 2131361812;
        public static final int action_bar_title = 2131361813;
        public static final int action_container = 2131361814;
        public static final int action_context_bar = 2131361815;
        public static final int action_divider = 2131361816;
        public static final int action_image = 2131361817;
        public static final int action_menu_divider = 2131361818;
        public static final int action_menu_presenter = 2131361819;
        public static final int action_mode_bar = 2131361820;
        public static final int action_mode_bar_stub = 2131361821;
        public static final int action_mode_close_button = 2131361822;
        public static final int action_text = 2131361823;
        /**
         * The plural actions (…1824) and action_text (…1823) are separate fields. The underscore
         * sorts before the letter s, so action_text comes first.
         */
        public static final int actions = 2131361824;
        public static final int activity_chooser_view_content = 2131361825;
        public static final int activity_request = 2131361826;
        public static final int activity_request_appbar = 2131361827;
        public static final int activity_request_compat_toolbar_shadow = 2131361828;
        public static final int activity_request_conversation = 2131361829;
        public static final int activity_request_conversation_disabled = 2131361830;
        public static final int activity_request_loading = 2131361831;
        public static final int activity_request_message_composer = 2131361832;
        public static final int activity_request_progressbar = 2131361833;
        public static final int activity_request_recycler_view = 2131361834;
        public static final int activity_request_root = 2131361835;
        public static final int activity_request_toolbar = 2131361836;
        public static final int activity_request_toolbar_avatar_holder = 2131361837;
        public static final int activity_request_toolbar_container = 2131361838;
        public static final int activity_request_toolbar_custom_sub_title = 2131361839;
        public static final int activity_request_toolbar_custom_title = 2131361840;
        /**
         * The short name add (…1841) sorts ahead of addEligibleCard (…1842), because a name that
         * is a prefix of another sorts first. The same rule places addbutton (…1847) after
         * add_comment_button (…1846): underscore sorts before lowercase b.
         */
        public static final int add = 2131361841;
        public static final int addEligibleCard = 2131361842;
        public static final int addLoyaltyButton = 2131361843;
        public static final int addLoyaltyButtonNoCard = 2131361844;
        public static final int add_another_loyalty = 2131361845;
        public static final int add_comment_button = 2131361846;
        public static final int addbutton = 2131361847;
        public static final int adjust_height = 2131361848;
        public static final int adjust_width = 2131361849;
        public static final int agent_name = 2131361850;
        public static final int alertTitle = 2131361851;
        public static final int all = 2131361852;
        public static final int always = 2131361853;
        public static final int anticipate = 2131361854;
        public static final int article_attachment_row_filename_text = 2131361855;
        public static final int article_attachment_row_filesize_text = 2131361856;
        public static final int article_title = 2131361857;
        public static final int article_voting_container = 2131361858;
        public static final int asConfigured = 2131361859;
        public static final int async = 2131361860;
        public static final int attach_button = 2131361861;
        public static final int attachment_document = 2131361862;
        public static final int attachment_icon = 2131361863;
        public static final int attachment_image_container = 2131361864;
        public static final int attachment_name = 2131361865;
        public static final int attachment_progress = 2131361866;
        public static final int attachment_size = 2131361867;
        public static final int attachment_thumbnail = 2131361868;
        public static final int attachments_indicator_bottom_border = 2131361869;
        public static final int attachments_indicator_counter = 2131361870;
        public static final int attachments_indicator_icon = 2131361871;
        public static final int authFaceFingerImage = 2131361872;
        public static final int auto = 2131361873;
        public static final int automatic = 2131361874;
        public static final int avatar_icon = 2131361875;
        public static final int awesome_desc = 2131361876;
        public static final int backButton = 2131361877;
        public static final int background = 2131361878;
        /**
         * The names from here on follow the same case-sensitive ordering. As a result, camel-case
         * names such as backButton and bottomInfoTitle sit among underscore names according to the
         * character code of the letter after the shared prefix.
         */
        public static final int barrier = 2131361879;
        public static final int beginning = 2131361880;
        public static final int belowLine = 2131361881;
        public static final int belvedere_dialog_listview = 2131361882;
        public static final int belvedere_dialog_row_image = 2131361883;
        public static final int belvedere_dialog_row_text = 2131361884;
        public static final int belvedere_fam_item_documents = 2131361885;
        public static final int belvedere_fam_item_google_photos = 2131361886;
        public static final int belvedere_selectable_view_checkbox = 2131361887;
        public static final int bg_transparent = 2131361888;
        public static final int blocking = 2131361889;
        public static final int borderCardView = 2131361890;
        public static final int bottom = 2131361891;
        public static final int bottomInfoSubTitle = 2131361892;
        public static final int bottomInfoTitle = 2131361893;
        public static final int bottomLine = 2131361894;
        /**
         * This field is 2131361895 and bottom_left is 2131361897. The gap value 2131361896 belongs
         * to bottomSheet, which the static block assigns; its uppercase S sorts after N and before
         * underscore.
         */
        public static final int bottomNavLayout = 2131361895;
        public static final int bottom_left = 2131361897;
        public static final int bottom_right = 2131361898;
        public static final int bottom_sheet = 2131361899;
        public static final int bottom_to_top = 2131361900;
        public static final int bounce = 2131361901;
        public static final int box_count = 2131361902;
        public static final int browser_actions_header_text = 2131361903;
        public static final int browser_actions_menu_item_icon = 2131361904;
        public static final int browser_actions_menu_item_text = 2131361905;
        public static final int browser_actions_menu_items = 2131361906;
        public static final int browser_actions_menu_view = 2131361907;
        public static final int btnBacktoTop = 2131361908;
        public static final int btn_cancel = 2131361909;
        public static final int btn_ok_dest_no_eligible = 2131361910;
        public static final int button = 2131361911;
        public static final int buttonGetStarted = 2131361912;
        public static final int buttonNext = 2131361913;
        public static final int buttonPanel = 2131361914;
        public static final int buttonRegisterArea = 2131361915;
        public static final int buttonTurnOn = 2131361916;
        public static final int button_ok = 2131361917;
        public static final int cancel_action = 2131361918;
        public static final int cancel_button = 2131361919;
        public static final int cardLayout = 2131361920;
        /**
         * cardWalletName (…1921) and cardWalletNumber (…1922) differ only after "cardWalletN", and
         * a sorts before u, which sets their order.
         */
        public static final int cardWalletName = 2131361921;
        public static final int cardWalletNumber = 2131361922;
        public static final int category_title = 2131361923;
        public static final int center = 2131361924;
        public static final int centerCrop = 2131361925;
        public static final int center_horizontal = 2131361926;
        public static final int center_vertical = 2131361927;
        /**
         * chains is 2131361928 and changeStateArea is 2131361930. The value between them,
         * 2131361929, is assigned to changePin in the static block, because "changeP" sorts before
         * "changeS".
         */
        public static final int chains = 2131361928;
        public static final int changeStateArea = 2131361930;
        public static final int chat_fragment_container = 2131361931;
        public static final int chat_log_container = 2131361932;
        public static final int chat_log_no_agents_view = 2131361933;
        public static final int chat_reply_icon = 2131361934;
        public static final int checkbox = 2131361935;
        public static final int chevronImage = 2131361936;
        public static final int chevronRight = 2131361937;
        public static final int chronometer = 2131361938;
        public static final int clip_horizontal = 2131361939;
        public static final int clip_vertical = 2131361940;
        public static final int closeToast = 2131361941;
        public static final int codeArea = 2131361942;
        public static final int collapseActionView = 2131361943;
        public static final int com_facebook_body_frame = 2131361944;
        public static final int com_facebook_button_xout = 2131361945;
        public static final int com_facebook_device_auth_instructions = 2131361946;
        public static final int com_facebook_fragment_container = 2131361947;
        public static final int com_facebook_login_fragment_progress_bar = 2131361948;
        public static final int com_facebook_smart_instructions_0 = 2131361949;
        public static final int com_facebook_smart_instructions_or = 2131361950;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361951;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131361952;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361953;
        public static final int comment_editor = 2131361954;
        public static final int comment_fragment_container = 2131361955;
        public static final int comment_message = 2131361956;
        /**
         * confirmButton is 2131361957 and confirmation_code is 2131361958. The next listed field,
         * contact_info, jumps to 2131361962 because connectToFacebook, connectToGoogle and
         * contactUs take 2131361959 through 2131361961 in the static block.
         */
        public static final int confirmButton = 2131361957;
        public static final int confirmation_code = 2131361958;
        /**
         * The three values skipped before this one are 2131361959, 2131361960 and 2131361961. They
         * go to the statically assigned connectToFacebook, connectToGoogle and contactUs, in that
         * name order.
         */
        public static final int contact_info = 2131361962;
        public static final int contact_us_button = 2131361963;
        public static final int container = 2131361964;
        public static final int containerEmail = 2131361965;
        public static final int containerFrom = 2131361966;
        public static final int containerImagePromo = 2131361967;
        public static final int containerInfo = 2131361968;
        public static final int containerPhone = 2131361969;
        public static final int containerTo = 2131361970;
        public static final int container_conversion_destination = 2131361971;
        public static final int container_conversion_source = 2131361972;
        public static final int container_top = 2131361973;
        public static final int content = 2131361974;
        public static final int contentLoadingProgressBar = 2131361975;
        public static final int contentPanel = 2131361976;
        public static final int conversionDate = 2131361977;
        public static final int conversionSettingsLayout = 2131361978;
        public static final int conversionStatus = 2131361979;
        public static final int conversion_anim = 2131361980;
        public static final int conversion_bg = 2131361981;
        public static final int conversion_btn = 2131361982;
        /**
         * conversion_detail_title is 2131361983 and conversion_process is 2131361985. 2131361984
         * is conversion_id, set in the static block, which sorts between "conversion_d" and
         * "conversion_p".
         */
        public static final int conversion_detail_title = 2131361983;
        public static final int conversion_process = 2131361985;
        public static final int conversion_subtitle = 2131361986;
        public static final int conversion_title = 2131361987;
        public static final int convertPointBtn = 2131361988;
        /**
         * coordinator is 2131361989 and cos is 2131361991. The static block gives copyId
         * 2131361990, because "cop" sorts after "coo" and before "cos".
         */
        public static final int coordinator = 2131361989;
        public static final int cos = 2131361991;
        public static final int could_not_connect_error = 2131361992;
        public static final int country = 2131361993;
        public static final int countryFlag = 2131361994;
        public static final int crash_reporting_present = 2131361995;
        public static final int custom = 2131361996;
        public static final int customConfirmationContent = 2131361997;
        public static final int customFormContent = 2131361998;
        public static final int customPanel = 2131361999;
        /**
         * Plain single words such as dark, custom and description carry no prefix. They sort
         * alongside prefixed names purely by spelling, so their position says nothing about how
         * they are used.
         */
        public static final int dark = 2131362000;
        public static final int dataBinding = 2131362001;
        public static final int dateHistory = 2131362002;
        public static final int decelerate = 2131362003;
        public static final int decor_content_parent = 2131362004;
        public static final int default_activity_button = 2131362005;
        public static final int deleteCardBtn = 2131362006;
        public static final int deletePin = 2131362007;
        public static final int deltaRelative = 2131362008;
        public static final int departments = 2131362009;
        public static final int description = 2131362010;
        public static final int design_bottom_sheet = 2131362011;
        public static final int design_menu_item_action_area = 2131362012;
        public static final int design_menu_item_action_area_stub = 2131362013;
        public static final int design_menu_item_text = 2131362014;
        public static final int design_navigation_view = 2131362015;
        public static final int destLoyaltInfo = 2131362016;
        public static final int destLoyaltyArea = 2131362017;
        public static final int destLoyaltyName = 2131362018;
        public static final int destLoyaltyPointInput = 2131362019;
        public static final int destTitle = 2131362020;
        public static final int destfromTitle = 2131362021;
        public static final int dimensions = 2131362022;
        public static final int direct = 2131362023;
        public static final int disableHome = 2131362024;
        public static final int dismiss_area = 2131362025;
        public static final int display_always = 2131362026;
        /**
         * The dlg-prefixed fields run consecutively from 2131362027 to 2131362052. The uppercase
         * letter after the prefix sets their order, for example dlgApplyBtn before
         * dlgBalanceUnitInfo.
         */
        public static final int dlgAboutThisCard = 2131362027;
        public static final int dlgApplyBtn = 2131362028;
        public static final int dlgBalanceUnitInfo = 2131362029;
        public static final int dlgBtn = 2131362030;
        public static final int dlgCancelBtn = 2131362031;
        public static final int dlgCardBarcode = 2131362032;
        public static final int dlgClose = 2131362033;
        public static final int dlgConvertPointBtn = 2131362034;
        public static final int dlgDeleteCard = 2131362035;
        public static final int dlgDestInfo = 2131362036;
        public static final int dlgDestPoint = 2131362037;
        public static final int dlgEmail = 2131362038;
        public static final int dlgIcon = 2131362039;
        public static final int dlgMessage = 2131362040;
        public static final int dlgNegativeBtn = 2131362041;
        public static final int dlgPhoneNumber = 2131362042;
        public static final int dlgPointUnitInfo = 2131362043;
        public static final int dlgPositiveBtn = 2131362044;
        public static final int dlgRegisterBtn = 2131362045;
        public static final int dlgSourceInfo = 2131362046;
        public static final int dlgSourcePoint = 2131362047;
        public static final int dlgSubTitle = 2131362048;
        public static final int dlgTitle = 2131362049;
        public static final int dlgWalletPts = 2131362050;
        public static final int dlgWalletUnit = 2131362051;
        public static final int dlgYourPointLbl = 2131362052;
        public static final int downvote_button = 2131362053;
        public static final int downvote_button_frame = 2131362054;
        public static final int dragDown = 2131362055;
        public static final int dragLeft = 2131362056;
        public static final int dragRight = 2131362057;
        public static final int dragUp = 2131362058;
        /**
         * easeIn (…2059), easeInOut (…2060) and easeOut (…2061) show that a prefix sorts before
         * its extensions.
         */
        public static final int easeIn = 2131362059;
        public static final int easeInOut = 2131362060;
        public static final int easeOut = 2131362061;
        /**
         * This is 2131362063, one above the 2131362062 that the static block gives editProfile.
         * Uppercase P sorts before underscore, so editProfile comes first.
         */
        public static final int edit_comment_button = 2131362063;
        public static final int edit_query = 2131362064;
        /**
         * eightKey (…2065) takes its place by spelling, not by the number word. The other key
         * names, such as fiveKey (…2112) and oneKey (…2327), are scattered through the list in the
         * same way.
         */
        public static final int eightKey = 2131362065;
        public static final int email = 2131362066;
        public static final int emailError = 2131362067;
        public static final int emailInputField = 2131362068;
        public static final int emailInputLayout = 2131362069;
        public static final int emailText = 2131362070;
        public static final int email_input = 2131362071;
        public static final int emptyLayout = 2131362072;
        public static final int emptyNotification = 2131362073;
        public static final int empty_filters = 2131362074;
        public static final int empty_filters_container = 2131362075;
        public static final int empty_promos = 2131362076;
        public static final int empty_promos_container = 2131362077;
        public static final int empty_search = 2131362078;
        public static final int end = 2131362079;
        public static final int end_chat = 2131362080;
        public static final int end_padder = 2131362081;
        public static final int enterAlways = 2131362082;
        public static final int enterAlwaysCollapsed = 2131362083;
        public static final int errorEmail = 2131362084;
        public static final int errorFullName = 2131362085;
        public static final int errorPhone = 2131362086;
        public static final int exitUntilCollapsed = 2131362087;
        public static final int expand_activities_button = 2131362088;
        public static final int expanded_menu = 2131362089;
        /**
         * facebookButton is 2131362090 and facebookIcon is 2131362091. The next listed field,
         * featurePromoLayout, is 2131362093, leaving 2131362092 for faq in the static block.
         */
        public static final int facebookButton = 2131362090;
        public static final int facebookIcon = 2131362091;
        public static final int featurePromoLayout = 2131362093;
        public static final int featurePromoTitle = 2131362094;
        public static final int file_picker_btn = 2131362095;
        public static final int fill = 2131362096;
        public static final int fill_horizontal = 2131362097;
        public static final int fill_parent = 2131362098;
        public static final int fill_vertical = 2131362099;
        public static final int filled = 2131362100;
        public static final int filter = 2131362101;
        public static final int filterHistory = 2131362102;
        public static final int filterPromo = 2131362103;
        public static final int find_promos = 2131362104;
        /**
         * fingerPrint (…2105) and the all-lowercase fingerprint (…2108) are separate fields with
         * different values. fingerPrintArea and fingerPrintLayout fall between them because
         * uppercase P sorts before lowercase p.
         */
        public static final int fingerPrint = 2131362105;
        public static final int fingerPrintArea = 2131362106;
        public static final int fingerPrintLayout = 2131362107;
        /**
         * This is the lowercase spelling, 2131362108. A caller that meant the camel-case
         * fingerPrint, 2131362105, and typed this one would compile but would get a different id.
         */
        public static final int fingerprint = 2131362108;
        public static final int firstBullet = 2131362109;
        public static final int fitCenter = 2131362110;
        public static final int fitXY = 2131362111;
        /**
         * fiveKey comes after fitXY and before fixed purely by letter order: "fiv" follows "fit"
         * and precedes "fix".
         */
        public static final int fiveKey = 2131362112;
        public static final int fixed = 2131362113;
        public static final int flip = 2131362114;
        public static final int floating_action_menu = 2131362115;
        public static final int floating_action_menu_fab = 2131362116;
        public static final int forever = 2131362117;
        public static final int forgotPin = 2131362118;
        public static final int formTitle = 2131362119;
        public static final int fourKey = 2131362120;
        public static final int fragment_container = 2131362121;
        public static final int fragment_help_menu_contact = 2131362122;
        public static final int fragment_help_menu_search = 2131362123;
        public static final int frameLayoutDelete = 2131362124;
        public static final int fromTitle = 2131362125;
        public static final int fullNameError = 2131362126;
        public static final int fullNameInputField = 2131362127;
        public static final int fullNameInputLayout = 2131362128;
        public static final int ghost_view = 2131362129;
        public static final int goToHomeButton = 2131362130;
        public static final int go_to_promo_button = 2131362131;
        public static final int gone = 2131362132;
        public static final int googleButton = 2131362133;
        public static final int graph = 2131362134;
        public static final int graph_wrap = 2131362135;
        /**
         * grayOut is 2131362136 and group_divider is 2131362139. The two values between them,
         * 2131362137 and 2131362138, go to grayOutSource and grayOutTarget in the static block, in
         * that letter order.
         */
        public static final int grayOut = 2131362136;
        /**
         * This value is three above grayOut because grayOutSource and grayOutTarget take the two
         * numbers between them.
         */
        public static final int group_divider = 2131362139;
        public static final int groups = 2131362140;
        public static final int hardware = 2131362141;
        public static final int headerActivity = 2131362142;
        public static final int headerEmail = 2131362143;
        public static final int headerFullName = 2131362144;
        public static final int headerLayout = 2131362145;
        public static final int headerLayoutShimmer = 2131362146;
        public static final int headerMobileNumber = 2131362147;
        public static final int help_center_article_list = 2131362148;
        public static final int help_section_action_button = 2131362149;
        public static final int help_section_loading_progress = 2131362150;
        public static final int hintEmail = 2131362151;
        public static final int hintName = 2131362152;
        public static final int hintPhone = 2131362153;
        public static final int history_loyalty_name = 2131362154;
        public static final int history_loyalty_point = 2131362155;
        /**
         * home (…2156), homeAsUp (…2157) and homeHistoryShimmer (…2158) again show that a name
         * sorts before its own extensions.
         */
        public static final int home = 2131362156;
        public static final int homeAsUp = 2131362157;
        public static final int homeHistoryShimmer = 2131362158;
        public static final int homeWalletConvertContainer = 2131362159;
        public static final int homeWalletShimmerContainer = 2131362160;
        public static final int icon = 2131362161;
        public static final int icon_group = 2131362162;
        /**
         * icon_only (…2163) sorts after icon_group (…2162) because g comes before o, even though
         * both extend icon.
         */
        public static final int icon_only = 2131362163;
        public static final int icon_whatsapp = 2131362164;
        public static final int icon_zendesk = 2131362165;
        public static final int ifRoom = 2131362166;
        public static final int image = 2131362167;
        public static final int imageArea = 2131362168;
        /**
         * imageLogo (…2169) and image_logo (…2174) are distinct fields. The camel-case form sorts
         * earlier because uppercase L precedes underscore.
         */
        public static final int imageLogo = 2131362169;
        public static final int imagePromo = 2131362170;
        public static final int imageStatus = 2131362171;
        public static final int imageViewStatus = 2131362172;
        public static final int image_list = 2131362173;
        public static final int image_logo = 2131362174;
        public static final int image_stream_compat_shadow = 2131362175;
        public static final int image_stream_toolbar = 2131362176;
        public static final int image_stream_toolbar_container = 2131362177;
        public static final int img_fingerprint = 2131362178;
        public static final int info = 2131362179;
        public static final int infoButton = 2131362180;
        public static final int infoEmail = 2131362181;
        public static final int infoLayout = 2131362182;
        public static final int infoPhone = 2131362183;
        public static final int infoText = 2131362184;
        public static final int inline = 2131362185;
        public static final int inner_circle = 2131362186;
        public static final int input_box_attachments_indicator = 2131362187;
        public static final int input_box_input_text = 2131362188;
        public static final int input_box_send_btn = 2131362189;
        public static final int input_container = 2131362190;
        public static final int input_field = 2131362191;
        public static final int instagramIcon = 2131362192;
        public static final int invisible = 2131362193;
        public static final int italic = 2131362194;
        public static final int itemAccountTitle = 2131362195;
        public static final int itemFilterTitle = 2131362196;
        public static final int item_status = 2131362197;
        public static final int item_subtitle = 2131362198;
        public static final int item_title = 2131362199;
        public static final int item_touch_helper_previous_elevation = 2131362200;
        public static final int ivFrom = 2131362201;
        public static final int ivTo = 2131362202;
        public static final int jumpToEnd = 2131362203;
        public static final int jumpToStart = 2131362204;
        public static final int labeled = 2131362205;
        public static final int large = 2131362206;
        public static final int largeLabel = 2131362207;
        public static final int layoutCard = 2131362208;
        public static final int layoutCardLite = 2131362209;
        public static final int layoutContainer = 2131362210;
        public static final int layoutPINInfoError = 2131362211;
        public static final int layoutPromo = 2131362212;
        public static final int layoutRoot = 2131362213;
        public static final int left = 2131362214;
        public static final int left_to_right = 2131362215;
        public static final int light = 2131362216;
        /**
         * line1 is 2131362217 and line3 is the very next value, 2131362218. The digits in these
         * names do not map to consecutive numbers in a fixed way; they only order the names.
         */
        public static final int line1 = 2131362217;
        public static final int line3 = 2131362218;
        public static final int lineChangePin = 2131362219;
        public static final int lineEditEmailProfile = 2131362220;
        public static final int lineEditNameProfile = 2131362221;
        public static final int lineEditProfile = 2131362222;
        public static final int lineFaq = 2131362223;
        public static final int lineTop = 2131362224;
        public static final int linear = 2131362225;
        /**
         * linearLayoutLabelPin (…2226) and linearLayout_labelPin (…2227) differ only by case and
         * an underscore. They are adjacent because uppercase L sorts just before underscore.
         */
        public static final int linearLayoutLabelPin = 2131362226;
        public static final int linearLayout_labelPin = 2131362227;
        public static final int listMode = 2131362228;
        public static final int listView = 2131362229;
        public static final int list_item = 2131362230;
        public static final int list_item_file_container = 2131362231;
        public static final int list_item_file_holder = 2131362232;
        public static final int list_item_file_icon = 2131362233;
        public static final int list_item_file_label = 2131362234;
        public static final int list_item_file_title = 2131362235;
        public static final int list_item_image = 2131362236;
        public static final int list_item_selectable = 2131362237;
        public static final int list_item_static_click_area = 2131362238;
        public static final int list_item_static_image = 2131362239;
        public static final int loading_view = 2131362240;
        public static final int logoutBtn = 2131362241;
        public static final int lottie_layer_name = 2131362242;
        /**
         * loyaltyCard is 2131362243 and loyaltyChange is 2131362244. The next listed field,
         * loyalty_card, is 2131362246, because loyaltyResultContainer takes 2131362245 from the
         * static block.
         */
        public static final int loyaltyCard = 2131362243;
        public static final int loyaltyChange = 2131362244;
        /**
         * loyalty_card (…2246) is a different field from loyaltyCard (…2243), despite the similar
         * name.
         */
        public static final int loyalty_card = 2131362246;
        public static final int loyalty_card_number = 2131362247;
        public static final int loyalty_full_name = 2131362248;
        /**
         * The loyaty_ spelling is used as is. loyaty_destination_image is 2131362249 and
         * loyaty_source_image is 2131362253. The three values between them go to
         * loyaty_destination_name, _unit and _value from the static block, matching the letter
         * order i, n, u, v.
         */
        public static final int loyaty_destination_image = 2131362249;
        /**
         * loyaty_source_name, _unit and _value take the next three values after this one,
         * 2131362254 to 2131362256, in the static block. That leaves masked at 2131362257.
         */
        public static final int loyaty_source_image = 2131362253;
        public static final int masked = 2131362257;
        public static final int match_parent = 2131362258;
        public static final int media_actions = 2131362259;
        public static final int memberCard = 2131362260;
        public static final int memberCardInfo = 2131362261;
        public static final int menu = 2131362262;
        /**
         * message (…2263), messageText (…2264) and message_text (…2270) are three distinct fields.
         * The message_composer_ and message_container names sort between the last two because
         * "comp" and "cont" sort before "text".
         */
        public static final int message = 2131362263;
        public static final int messageText = 2131362264;
        public static final int message_composer_attachments_indicator = 2131362265;
        public static final int message_composer_input_text = 2131362266;
        public static final int message_composer_send_btn = 2131362267;
        public static final int message_container = 2131362268;
        public static final int message_placeholder = 2131362269;
        public static final int message_text = 2131362270;
        public static final int middle = 2131362271;
        public static final int mini = 2131362272;
        public static final int mobileInputLayout = 2131362273;
        public static final int mtrl_child_content_container = 2131362274;
        public static final int mtrl_internal_children_alpha_tag = 2131362275;
        public static final int multiply = 2131362276;
        public static final int name = 2131362277;
        public static final int nameText = 2131362278;
        public static final int navigation = 2131362279;
        public static final int navigation_convert = 2131362280;
        public static final int navigation_header_container = 2131362281;
        public static final int navigation_history = 2131362282;
        public static final int navigation_promo = 2131362283;
        public static final int navigation_settings = 2131362284;
        public static final int navigation_wallet = 2131362285;
        public static final int negative_button = 2131362286;
        public static final int nestedContent = 2131362287;
        public static final int never = 2131362288;
        /**
         * never (…2288) and never_display (…2289) are separate from display_always (…2026), so
         * each name is looked up on its own.
         */
        public static final int never_display = 2131362289;
        /**
         * nextBtn (…2290) and nextButton (…2291) are different fields whose values differ by one.
         * Using one in place of the other does not fail to compile.
         */
        public static final int nextBtn = 2131362290;
        public static final int nextButton = 2131362291;
        public static final int nineKey = 2131362292;
        public static final int noEligibleWalletLayout = 2131362293;
        public static final int noSourcesLayout = 2131362294;
        public static final int noWalletLayout = 2131362295;
        public static final int no_agents = 2131362296;
        public static final int no_agents_button = 2131362297;
        public static final int no_connection_error = 2131362298;
        public static final int no_eligible_wallet_title = 2131362299;
        public static final int no_promo_icon = 2131362300;
        public static final int no_promo_subtitle = 2131362301;
        public static final int no_promo_title = 2131362302;
        public static final int no_promo_view = 2131362303;
        public static final int no_wallet_icon = 2131362304;
        public static final int no_wallet_subtitle = 2131362305;
        public static final int no_wallet_title = 2131362306;
        public static final int none = 2131362307;
        /**
         * normal is 2131362308 and notificationIcon is 2131362310. 2131362309 belongs to
         * notification in the static block, which sorts before any of its extensions.
         */
        public static final int normal = 2131362308;
        public static final int notificationIcon = 2131362310;
        /**
         * notificationLine (…2311) and notification_line (…2318) are distinct fields, and the
         * underscore names notification_background through notification_image lie between them.
         */
        public static final int notificationLine = 2131362311;
        public static final int notification_background = 2131362312;
        public static final int notification_chevron = 2131362313;
        public static final int notification_date = 2131362314;
        public static final int notification_detail = 2131362315;
        public static final int notification_icon = 2131362316;
        public static final int notification_image = 2131362317;
        public static final int notification_line = 2131362318;
        public static final int notification_main_column = 2131362319;
        public static final int notification_main_column_container = 2131362320;
        public static final int notification_subtitle = 2131362321;
        public static final int notification_title = 2131362322;
        public static final int numberText = 2131362323;
        public static final int onAttachStateChangeListener = 2131362324;
        public static final int onBoardingImage = 2131362325;
        public static final int onDateChanged = 2131362326;
        public static final int oneKey = 2131362327;
        public static final int open_graph = 2131362328;
        public static final int option_item = 2131362329;
        public static final int options_container = 2131362330;
        public static final int os_bgimage_notif_bgimage = 2131362331;
        public static final int os_bgimage_notif_bgimage_align_layout = 2131362332;
        public static final int os_bgimage_notif_bgimage_right_aligned = 2131362333;
        public static final int os_bgimage_notif_body = 2131362334;
        public static final int os_bgimage_notif_title = 2131362335;
        public static final int otherSettingsLayout = 2131362336;
        public static final int outline = 2131362337;
        public static final int outsideContainer = 2131362338;
        public static final int packed = 2131362339;
        public static final int padding = 2131362340;
        public static final int page = 2131362341;
        public static final int parallax = 2131362342;
        public static final int parent = 2131362343;
        public static final int parentPanel = 2131362344;
        public static final int parentRelative = 2131362345;
        public static final int parent_matrix = 2131362346;
        /**
         * path (…2347) and pathRelative (…2348) follow parent_matrix (…2346). The parent group
         * sorts ahead because "par" precedes "pat".
         */
        public static final int path = 2131362347;
        public static final int pathRelative = 2131362348;
        public static final int percent = 2131362349;
        public static final int phone = 2131362350;
        public static final int phoneInputField = 2131362351;
        public static final int phoneNumber = 2131362352;
        public static final int phoneText = 2131362353;
        public static final int pin = 2131362354;
        public static final int pointsFrom = 2131362355;
        public static final int pointsTo = 2131362356;
        public static final int position = 2131362357;
        public static final int positive_button = 2131362358;
        public static final int privacyPolicy = 2131362359;
        public static final int profileName = 2131362360;
        /**
         * progress (…2361) and progress_bar through progress_horizontal (…2362 to …2365) are
         * unrelated fields that merely share a prefix.
         */
        public static final int progress = 2131362361;
        public static final int progress_bar = 2131362362;
        public static final int progress_circular = 2131362363;
        public static final int progress_container = 2131362364;
        public static final int progress_horizontal = 2131362365;
        public static final int promoRecyclerView = 2131362366;
        public static final int promoSettingsLayout = 2131362367;
        public static final int promosHeader = 2131362368;
        public static final int radial = 2131362369;
        /**
         * radio is 2131362370 and rating_button_group is 2131362372. The static block assigns
         * 2131362371 to rateUs, since "rate" sorts after "radi" and before "rati".
         */
        public static final int radio = 2131362370;
        public static final int rating_button_group = 2131362372;
        public static final int rating_container = 2131362373;
        public static final int ratio = 2131362374;
        public static final int recentSearchHistory = 2131362375;
        public static final int rectangles = 2131362376;
        /**
         * recyclerView (…2377) sorts first among the recycler names, followed by
         * recyclerViewCategory and recyclerViewHistory. recyclerViewPromo at 2131362380 comes from
         * the static block, and recyclerViewWallet follows at 2131362381.
         */
        public static final int recyclerView = 2131362377;
        public static final int recyclerViewCategory = 2131362378;
        public static final int recyclerViewHistory = 2131362379;
        /**
         * This value is 2131362381 rather than 2131362380, because recyclerViewPromo takes the
         * number between History and Wallet.
         */
        public static final int recyclerViewWallet = 2131362381;
        /**
         * recycler_view (…2382) is distinct from recyclerView (…2377). The underscore form sorts
         * after all the camel-case recyclerView names.
         */
        public static final int recycler_view = 2131362382;
        public static final int registerAdditionalInfo = 2131362383;
        public static final int register_not_member = 2131362384;
        public static final int request_actionview_attachment_count = 2131362385;
        public static final int request_actionview_badge_container = 2131362386;
        public static final int request_actionview_compat_shadow = 2131362387;
        public static final int request_agent_attachment_card = 2131362388;
        public static final int request_agent_attachment_generic_agent_name = 2131362389;
        public static final int request_agent_attachment_generic_container = 2131362390;
        public static final int request_agent_attachment_generic_icon = 2131362391;
        public static final int request_agent_attachment_generic_name = 2131362392;
        public static final int request_agent_attachment_generic_type = 2131362393;
        public static final int request_agent_attachment_name = 2131362394;
        public static final int request_agent_message_attachment_image = 2131362395;
        public static final int request_agent_message_bubble = 2131362396;
        public static final int request_agent_message_container = 2131362397;
        public static final int request_agent_message_text = 2131362398;
        public static final int request_agent_name = 2131362399;
        public static final int request_attachment_carousel = 2131362400;
        public static final int request_attachment_carousel_file_app_name = 2131362401;
        public static final int request_attachment_carousel_file_icon = 2131362402;
        public static final int request_attachment_carousel_file_title = 2131362403;
        public static final int request_attachment_carousel_image = 2131362404;
        public static final int request_attachment_carousel_remove = 2131362405;
        public static final int request_attachment_file_carousel_container = 2131362406;
        public static final int request_attachment_image_carousel_container = 2131362407;
        public static final int request_conversations_disabled_menu_ic_add_attachments = 2131362408;
        public static final int request_conversations_disabled_menu_ic_send = 2131362409;
        public static final int request_conversations_disabled_scrollview = 2131362410;
        public static final int request_date_message_text = 2131362411;
        public static final int request_dialog_retry_delete = 2131362412;
        public static final int request_dialog_retry_retry = 2131362413;
        public static final int request_email_field = 2131362414;
        public static final int request_email_layout = 2131362415;
        public static final int request_input_container = 2131362416;
        public static final int request_list_compat_shadow = 2131362417;
        public static final int request_list_coordinator_layout = 2131362418;
        public static final int request_list_create_new_ticket_fab = 2131362419;
        public static final int request_list_description_empty = 2131362420;
        public static final int request_list_empty_start_conversation = 2131362421;
        public static final int request_list_item_avatar = 2131362422;
        public static final int request_list_item_body = 2131362423;
        public static final int request_list_item_status = 2131362424;
        public static final int request_list_item_subject = 2131362425;
        public static final int request_list_item_time = 2131362426;
        public static final int request_list_item_user = 2131362427;
        public static final int request_list_progressBar = 2131362428;
        public static final int request_list_recycler = 2131362429;
        public static final int request_list_scene_root = 2131362430;
        public static final int request_list_scrollview = 2131362431;
        public static final int request_list_swipe_refresh_layout = 2131362432;
        public static final int request_list_swipe_refresh_layout_empty = 2131362433;
        public static final int request_list_toolbar = 2131362434;
        public static final int request_list_view = 2131362435;
        public static final int request_list_zendesk_logo = 2131362436;
        public static final int request_list_zendesk_logo_empty = 2131362437;
        public static final int request_message_field = 2131362438;
        public static final int request_message_layout = 2131362439;
        public static final int request_name_field = 2131362440;
        public static final int request_name_layout = 2131362441;
        public static final int request_system_message_text = 2131362442;
        public static final int request_user_attachment_generic_container = 2131362443;
        public static final int request_user_attachment_generic_icon = 2131362444;
        public static final int request_user_attachment_generic_name = 2131362445;
        public static final int request_user_attachment_generic_status = 2131362446;
        public static final int request_user_attachment_generic_type = 2131362447;
        public static final int request_user_attachment_image_status = 2131362448;
        public static final int request_user_message_attachment_container = 2131362449;
        public static final int request_user_message_attachment_image = 2131362450;
        public static final int request_user_message_bubble = 2131362451;
        public static final int request_user_message_container = 2131362452;
        public static final int request_user_message_status = 2131362453;
        public static final int request_user_message_text = 2131362454;
        public static final int request_zendesk_logo = 2131362455;
        public static final int resendOtp = 2131362456;
        public static final int resetFilterLayout = 2131362457;
        public static final int reset_filter = 2131362458;
        public static final int restart = 2131362459;
        public static final int reverse = 2131362460;
        public static final int reverseSawtooth = 2131362461;
        public static final int right = 2131362462;
        public static final int right_icon = 2131362463;
        public static final int right_side = 2131362464;
        public static final int right_to_left = 2131362465;
        public static final int rootView = 2131362466;
        public static final int root_container = 2131362467;
        public static final int save_image_matrix = 2131362468;
        public static final int save_non_transition_alpha = 2131362469;
        public static final int save_scale_type = 2131362470;
        public static final int sawtooth = 2131362471;
        public static final int screen = 2131362472;
        public static final int scroll = 2131362473;
        public static final int scrollIndicatorDown = 2131362474;
        public static final int scrollIndicatorUp = 2131362475;
        public static final int scrollMenu = 2131362476;
        public static final int scrollView = 2131362477;
        public static final int scrollable = 2131362478;
        public static final int scrollingContent = 2131362479;
        public static final int searchLayout = 2131362480;
        public static final int search_badge = 2131362481;
        public static final int search_bar = 2131362482;
        public static final int search_button = 2131362483;
        public static final int search_close_btn = 2131362484;
        public static final int search_edit_frame = 2131362485;
        public static final int search_go_btn = 2131362486;
        public static final int search_mag_icon = 2131362487;
        public static final int search_plate = 2131362488;
        public static final int search_src_text = 2131362489;
        public static final int search_voice_btn = 2131362490;
        /**
         * secondBullet (…2491) and secondary (…2492) are ordered by B before a.
         */
        public static final int secondBullet = 2131362491;
        public static final int secondary = 2131362492;
        public static final int section_group = 2131362493;
        public static final int section_title = 2131362494;
        public static final int select_dialog_listview = 2131362495;
        public static final int selected = 2131362496;
        public static final int send = 2131362497;
        public static final int send_button = 2131362498;
        public static final int send_comment = 2131362499;
        public static final int send_failed_icon = 2131362500;
        public static final int send_failed_label = 2131362501;
        public static final int separator = 2131362502;
        /**
         * separatorImage (…2503) and separatorImage2 (…2504) are adjacent, because a name sorts
         * directly before the same name with a trailing digit.
         */
        public static final int separatorImage = 2131362503;
        public static final int separatorImage2 = 2131362504;
        public static final int sevenKey = 2131362505;
        public static final int shimmerContainer = 2131362506;
        public static final int shortcut = 2131362507;
        public static final int showCustom = 2131362508;
        public static final int showHome = 2131362509;
        public static final int showPointBalance = 2131362510;
        public static final int showTitle = 2131362511;
        public static final int sign_up_here = 2131362512;
        public static final int sign_up_info = 2131362513;
        public static final int sin = 2131362514;
        public static final int sixKey = 2131362515;
        public static final int skipBtn = 2131362516;
        public static final int small = 2131362517;
        public static final int smallLabel = 2131362518;
        public static final int snackbar_action = 2131362519;
        public static final int snackbar_text = 2131362520;
        public static final int snap = 2131362521;
        public static final int snapMargins = 2131362522;
        public static final int socialLogoArea = 2131362523;
        public static final int software = 2131362524;
        public static final int sort = 2131362525;
        public static final int sourceLoyaltyLayout = 2131362526;
        public static final int spacer = 2131362527;
        public static final int spline = 2131362528;
        public static final int split_action_bar = 2131362529;
        public static final int spread = 2131362530;
        public static final int spread_inside = 2131362531;
        public static final int square = 2131362532;
        public static final int srcLoyaltInfo = 2131362533;
        public static final int srcLoyaltyInfoRounded = 2131362534;
        public static final int srcLoyaltyName = 2131362535;
        public static final int srcLoyaltyPoint = 2131362536;
        public static final int srcLoyaltyPointInput = 2131362537;
        public static final int src_atop = 2131362538;
        public static final int src_in = 2131362539;
        public static final int src_over = 2131362540;
        public static final int standard = 2131362541;
        public static final int start = 2131362542;
        public static final int startHorizontal = 2131362543;
        public static final int startVertical = 2131362544;
        public static final int start_chat = 2131362545;
        public static final int stateOff = 2131362546;
        public static final int stateOn = 2131362547;
        public static final int staticFormContent = 2131362548;
        public static final int status = 2131362549;
        public static final int statusHistory = 2131362550;
        public static final int status_bar_latest_event_content = 2131362551;
        public static final int stretch = 2131362552;
        /**
         * subTitle (…2553), sub_title (…2555) and subtitle (…2560) are three distinct fields.
         * Their order comes from uppercase T, then underscore, then lowercase t.
         */
        public static final int subTitle = 2131362553;
        public static final int subTitleOnBoarding = 2131362554;
        public static final int sub_title = 2131362555;
        public static final int submenuarrow = 2131362556;
        public static final int submitButton = 2131362557;
        public static final int submitKey = 2131362558;
        public static final int submit_area = 2131362559;
        public static final int subtitle = 2131362560;
        public static final int support_compat_shadow = 2131362561;
        public static final int support_toolbar = 2131362562;
        public static final int swapzLogo = 2131362563;
        public static final int tabLayout = 2131362564;
        public static final int tabMode = 2131362565;
        public static final int tag_transition_group = 2131362566;
        public static final int tag_unhandled_key_event_manager = 2131362567;
        public static final int tag_unhandled_key_listeners = 2131362568;
        public static final int tapToSeeBarcode = 2131362569;
        public static final int termsOfService = 2131362570;
        public static final int text = 2131362571;
        public static final int text2 = 2131362572;
        public static final int textSpacerNoButtons = 2131362573;
        public static final int textSpacerNoTitle = 2131362574;
        public static final int textStart = 2131362575;
        /**
         * textView_otp1 through textView_otp6 take consecutive values 2131362576 to 2131362581,
         * because their names differ only in the final digit and nothing else sorts between them.
         */
        public static final int textView_otp1 = 2131362576;
        public static final int textView_otp2 = 2131362577;
        public static final int textView_otp3 = 2131362578;
        public static final int textView_otp4 = 2131362579;
        public static final int textView_otp5 = 2131362580;
        public static final int textView_otp6 = 2131362581;
        public static final int textWatcher = 2131362582;
        public static final int textWelcomeBack = 2131362583;
        public static final int textWelcomeBackShimmer = 2131362584;
        /**
         * text_1 through text_4 run from 2131362585 to 2131362588 in the same way, and sort after
         * textWelcomeBackShimmer because underscore follows uppercase W.
         */
        public static final int text_1 = 2131362585;
        public static final int text_2 = 2131362586;
        public static final int text_3 = 2131362587;
        public static final int text_4 = 2131362588;
        public static final int text_input_password_toggle = 2131362589;
        public static final int textinput_counter = 2131362590;
        public static final int textinput_error = 2131362591;
        public static final int textinput_helper_text = 2131362592;
        public static final int thirdBullet = 2131362593;
        public static final int thirdKey = 2131362594;
        public static final int time = 2131362595;
        public static final int timer = 2131362596;
        public static final int title = 2131362597;
        public static final int titleCategory = 2131362598;
        public static final int titleDividerNoCustom = 2131362599;
        public static final int titleImage = 2131362600;
        public static final int titleInputOtp = 2131362601;
        public static final int titleLayout = 2131362602;
        public static final int titleOnBoarding = 2131362603;
        public static final int title_template = 2131362604;
        public static final int title_view = 2131362605;
        public static final int toast_conversion = 2131362606;
        public static final int toast_layout_root = 2131362607;
        public static final int toast_message = 2131362608;
        public static final int toggle = 2131362609;
        /**
         * toggleConversion is 2131362610 and toggleOthers is 2131362612. toggleFingerPrint takes
         * 2131362611 in the static block, since F sorts between C and O.
         */
        public static final int toggleConversion = 2131362610;
        public static final int toggleOthers = 2131362612;
        public static final int togglePromo = 2131362613;
        public static final int toolbar = 2131362614;
        public static final int top = 2131362615;
        public static final int topBackgroundGray = 2131362616;
        public static final int topLayoutArea = 2131362617;
        public static final int topLine = 2131362618;
        public static final int topPanel = 2131362619;
        public static final int top_left = 2131362620;
        public static final int top_right = 2131362621;
        public static final int top_to_bottom = 2131362622;
        public static final int touch_outside = 2131362623;
        public static final int transitionToEnd = 2131362624;
        public static final int transitionToStart = 2131362625;
        public static final int transition_current_scene = 2131362626;
        public static final int transition_layout_save = 2131362627;
        public static final int transition_position = 2131362628;
        public static final int transition_scene_layoutid_cache = 2131362629;
        public static final int transition_transform = 2131362630;
        public static final int triangle = 2131362631;
        public static final int tvFromName = 2131362632;
        public static final int tvFromTitle = 2131362633;
        public static final int tvFromUnit = 2131362634;
        public static final int tvFromValue = 2131362635;
        public static final int tvToName = 2131362636;
        public static final int tvToTitle = 2131362637;
        public static final int tvToUnit = 2131362638;
        public static final int tvToValue = 2131362639;
        public static final int tv_conversion_id = 2131362640;
        /**
         * twoKey (…2641) is far from oneKey (…2327), showing again that these key names are
         * ordered by spelling.
         */
        public static final int twoKey = 2131362641;
        public static final int typing_indicator = 2131362642;
        public static final int uniform = 2131362643;
        public static final int unknown = 2131362644;
        public static final int unlabeled = 2131362645;
        public static final int unread_notification = 2131362646;
        public static final int up = 2131362647;
        public static final int upvote_button = 2131362648;
        public static final int upvote_button_frame = 2131362649;
        public static final int us = 2131362650;
        public static final int useLogo = 2131362651;
        public static final int version = 2131362652;
        public static final int viewAccount = 2131362653;
        /**
         * viewAllPromo (…2654) and viewAllPromos (…2655) differ by one character and by one in
         * value. They are separate fields, so the plural and singular are not interchangeable.
         */
        public static final int viewAllPromo = 2131362654;
        public static final int viewAllPromos = 2131362655;
        public static final int viewAllWallet = 2131362656;
        public static final int viewAllWalletShimmer = 2131362657;
        public static final int viewHelp = 2131362658;
        public static final int viewOther = 2131362659;
        public static final int viewPager = 2131362660;
        /**
         * viewPin1 through viewPin6 hold consecutive values 2131362661 to 2131362666, in the same
         * way as the textView_otp fields.
         */
        public static final int viewPin1 = 2131362661;
        public static final int viewPin2 = 2131362662;
        public static final int viewPin3 = 2131362663;
        public static final int viewPin4 = 2131362664;
        public static final int viewPin5 = 2131362665;
        public static final int viewPin6 = 2131362666;
        public static final int viewRateCardView = 2131362667;
        public static final int viewSecurity = 2131362668;
        public static final int viewSwiperefreshlayout = 2131362669;
        public static final int view_article_attachment_coordinator = 2131362670;
        public static final int view_article_attachment_list = 2131362671;
        public static final int view_article_compat_shadow = 2131362672;
        public static final int view_article_content_webview = 2131362673;
        public static final int view_article_progress = 2131362674;
        public static final int view_article_toolbar = 2131362675;
        public static final int view_offset_helper = 2131362676;
        public static final int visible = 2131362677;
        public static final int vote_was_this_helpful = 2131362678;
        public static final int walletLayout = 2131362679;
        public static final int webIcon = 2131362680;
        public static final int webView = 2131362681;
        public static final int welcomeText = 2131362682;
        public static final int wide = 2131362683;
        public static final int widget_container = 2131362684;
        public static final int withText = 2131362685;
        public static final int wrap = 2131362686;
        public static final int wrap_content = 2131362687;
        public static final int yourWalletLayout = 2131362688;
        public static final int yourWalletTitle = 2131362689;
        public static final int zeroKey = 2131362690;
        public static final int zs_avatar_view_image_view = 2131362691;
        public static final int zs_avatar_view_text_view = 2131362692;
        /**
         * zs_request_toolbar_avatar_1 through _5 run consecutively from 2131362693 to 2131362697.
         */
        public static final int zs_request_toolbar_avatar_1 = 2131362693;
        public static final int zs_request_toolbar_avatar_2 = 2131362694;
        public static final int zs_request_toolbar_avatar_3 = 2131362695;
        public static final int zs_request_toolbar_avatar_4 = 2131362696;
        public static final int zs_request_toolbar_avatar_5 = 2131362697;
        public static final int zui_answer_bot_contact_options_container = 2131362698;
        public static final int zui_answer_bot_contact_options_header = 2131362699;
        public static final int zui_article_icon = 2131362700;
        public static final int zui_article_snippet = 2131362701;
        public static final int zui_article_title = 2131362702;
        public static final int zui_avatar_container = 2131362703;
        public static final int zui_avatar_image = 2131362704;
        public static final int zui_avatar_letter = 2131362705;
        public static final int zui_cell_agent_file_view = 2131362706;
        public static final int zui_cell_agent_image_view = 2131362707;
        public static final int zui_cell_end_user_file_view = 2131362708;
        public static final int zui_cell_end_user_image = 2131362709;
        public static final int zui_cell_end_user_message = 2131362710;
        public static final int zui_cell_file_app_icon = 2131362711;
        public static final int zui_cell_file_container = 2131362712;
        public static final int zui_cell_file_description = 2131362713;
        public static final int zui_cell_label_message = 2131362714;
        public static final int zui_cell_label_supplementary_label = 2131362715;
        public static final int zui_cell_label_text_field = 2131362716;
        public static final int zui_cell_status_view = 2131362717;
        public static final int zui_cell_text_field = 2131362718;
        public static final int zui_cell_typing_indicator_image = 2131362719;
        public static final int zui_contact_option_name = 2131362720;
        public static final int zui_container_web_view = 2131362721;
        public static final int zui_conversation_view = 2131362722;
        public static final int zui_conversation_view_root = 2131362723;
        public static final int zui_failed_message_delete = 2131362724;
        public static final int zui_failed_message_retry = 2131362725;
        /**
         * The ordinal avatar names zui_fifth_avatar, zui_first_avatar, zui_fourth_avatar,
         * zui_second_avatar and zui_third_avatar sort alphabetically, so their values follow
         * spelling, not the ordinal.
         */
        public static final int zui_fifth_avatar = 2131362726;
        public static final int zui_file_cell_name = 2131362727;
        public static final int zui_first_article_suggestion = 2131362728;
        public static final int zui_first_avatar = 2131362729;
        public static final int zui_fourth_avatar = 2131362730;
        public static final int zui_header_article_suggestions = 2131362731;
        public static final int zui_image_cell_image = 2131362732;
        public static final int zui_input_box = 2131362733;
        public static final int zui_lost_connection_button = 2131362734;
        public static final int zui_lost_connection_label = 2131362735;
        public static final int zui_lost_connection_view = 2131362736;
        public static final int zui_message_copy = 2131362737;
        public static final int zui_navbar = 2131362738;
        /**
         * zui_progressBar (…2739) and zui_progressbar (…2740) differ only in the case of one
         * letter. They are distinct adjacent fields, with uppercase B sorting first.
         */
        public static final int zui_progressBar = 2131362739;
        public static final int zui_progressbar = 2131362740;
        public static final int zui_recycler_cell = 2131362741;
        public static final int zui_response_option_text = 2131362742;
        public static final int zui_response_options_recycler = 2131362743;
        public static final int zui_second_article_suggestion = 2131362744;
        public static final int zui_second_avatar = 2131362745;
        public static final int zui_system_message_text = 2131362746;
        public static final int zui_third_article_suggestion = 2131362747;
        public static final int zui_third_avatar = 2131362748;
        public static final int zui_toolbar = 2131362749;
        public static final int zui_toolbar_compat_shadow = 2131362750;
        public static final int zui_view_input_box = 2131362751;
        public static final int zui_webview = 2131362752;
        public static final int zxing_back_button = 2131362753;
        public static final int zxing_barcode_scanner = 2131362754;
        public static final int zxing_barcode_surface = 2131362755;
        public static final int zxing_camera_error = 2131362756;
        public static final int zxing_decode = 2131362757;
        public static final int zxing_decode_failed = 2131362758;
        public static final int zxing_decode_succeeded = 2131362759;
        public static final int zxing_possible_result_points = 2131362760;
        /**
         * The zxing_prewiew_size_ready name is used as spelled. Any reference elsewhere must match
         * this exact spelling to compile.
         */
        public static final int zxing_prewiew_size_ready = 2131362761;
        public static final int zxing_status_view = 2131362762;
        /**
         * The highest value in the class is 2131362763. The run therefore spans 2131361792 to
         * 2131362763, all below Integer.MAX_VALUE (2147483647), so every value fits in an int
         * without overflow.
         */
        public static final int zxing_viewfinder_view = 2131362763;
        // Assigned in the static initializer, so these are not compile-time constants.
        public static final int bottomSheet;
        /**
         * connectToFacebook, connectToGoogle and contactUs receive the three consecutive values
         * that the listed constants skip between confirmation_code and contact_info.
         */
        public static final int connectToFacebook;
        public static final int connectToGoogle;
        public static final int contactUs;
        public static final int notification;
        public static final int faq;
        public static final int rateUs;
        public static final int grayOutTarget;
        public static final int grayOutSource;
        public static final int about;
        public static final int editProfile;
        /**
         * conversion_id is declared here, but its value comes from the static block like the
         * others. The declaration order of these blank finals does not affect their values.
         */
        public static final int conversion_id;
        public static final int copyId;
        public static final int recyclerViewPromo;
        public static final int loyaltyResultContainer;
        public static final int toggleFingerPrint;
        /**
         * The six loyaty_ blank finals take two runs of three consecutive values in the static
         * block: 2131362250 to 2131362252 for destination and 2131362254 to 2131362256 for source.
         */
        public static final int loyaty_source_unit;
        public static final int loyaty_destination_value;
        public static final int loyaty_source_value;
        public static final int loyaty_source_name;
        public static final int loyaty_destination_unit;
        public static final int loyaty_destination_name;
        public static final int changePin;

        static {
            // Assignments run in name order, not declaration order. Each right-hand side is a
            // literal, so their order does not matter. Java requires every blank final above to be
            // assigned exactly once here. Dropping or repeating an assignment is a compile error.
            about = 2131361802;
            // bottomSheet gets 2131361896, the value between bottomNavLayout (…1895) and
            // bottom_left (…1897).
            bottomSheet = 2131361896;
            // changePin gets 2131361929, the value between chains (…1928) and changeStateArea
            // (…1930).
            changePin = 2131361929;
            // 2131361959 through 2131361961 are assigned in this line and the next two. They fill
            // the space between confirmation_code (…1958) and contact_info (…1962).
            connectToFacebook = 2131361959;
            connectToGoogle = 2131361960;
            contactUs = 2131361961;
            // conversion_id gets 2131361984, between conversion_detail_title (…1983) and
            // conversion_process (…1985).
            conversion_id = 2131361984;
            // copyId gets 2131361990, between coordinator (…1989) and cos (…1991).
            copyId = 2131361990;
            // editProfile gets 2131362062, between easeOut (…2061) and edit_comment_button
            // (…2063).
            editProfile = 2131362062;
            // faq gets 2131362092, between facebookIcon (…2091) and featurePromoLayout (…2093).
            faq = 2131362092;
            // grayOutSource (…2137) and grayOutTarget (…2138) fill the gap between grayOut (…2136)
            // and group_divider (…2139).
            grayOutSource = 2131362137;
            grayOutTarget = 2131362138;
            // loyaltyResultContainer gets 2131362245, between loyaltyChange (…2244) and
            // loyalty_card (…2246).
            loyaltyResultContainer = 2131362245;
            // These three destination values, 2131362250 to 2131362252, sit between
            // loyaty_destination_image (…2249) and loyaty_source_image (…2253).
            loyaty_destination_name = 2131362250;
            loyaty_destination_unit = 2131362251;
            loyaty_destination_value = 2131362252;
            // These three source values, 2131362254 to 2131362256, sit between loyaty_source_image
            // (…2253) and masked (…2257).
            loyaty_source_name = 2131362254;
            loyaty_source_unit = 2131362255;
            loyaty_source_value = 2131362256;
            // notification gets 2131362309, between normal (…2308) and notificationIcon (…2310).
            notification = 2131362309;
            // rateUs gets 2131362371, between radio (…2370) and rating_button_group (…2372).
            rateUs = 2131362371;
            // recyclerViewPromo gets 2131362380, between recyclerViewHistory (…2379) and
            // recyclerViewWallet (…2381).
            recyclerViewPromo = 2131362380;
            // toggleFingerPrint gets 2131362611, between toggleConversion (…2610) and toggleOthers
            // (…2612).
            toggleFingerPrint = 2131362611;
        }

        /**
         * The empty public constructor creates an Id with no state. All fields are static, so
         * callers reach them as Id.name without an instance, and an instance gives no other view
         * of the values.
         */
        public Id() {
        }
    }
}
