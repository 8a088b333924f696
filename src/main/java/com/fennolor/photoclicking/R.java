package com.fennolor.photoclicking;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131099682;
        public static int blue = 2131099683;
        public static int dark_gray = 2131099730;
        public static int gray = 2131099779;
        public static int green = 2131099780;
        public static int grey = 2131099781;
        public static int grey1 = 2131099782;
        public static int ic_launcher_background = 2131099785;
        public static int light_gray = 2131099786;
        public static int light_green = 2131099787;
        public static int orange = 2131100616;
        public static int pink = 2131100617;
        public static int purple = 2131100627;
        public static int red = 2131100628;
        public static int violet = 2131100668;
        public static int white = 2131100682;

        private color() {
        }
    }

    public static final class drawable {
        public static int arrow = 2131230840;
        public static int bg_card = 2131230843;
        public static int bg_circle_light = 2131230844;
        public static int bg_cta_button = 2131230845;
        public static int bg_plan_purple = 2131230846;
        public static int bg_plan_red = 2131230847;
        public static int bg_plan_yellow = 2131230848;
        public static int close = 2131230858;
        public static int crop = 2131230901;
        public static int delete = 2131230902;
        public static int divider = 2131230908;
        public static int grandient_green = 2131231162;
        public static int grandient_pink = 2131231163;
        public static int grandient_purple = 2131231164;
        public static int ic_1 = 2131231165;
        public static int ic_2 = 2131231166;
        public static int ic_3 = 2131231167;
        public static int ic_4k = 2131231168;
        public static int ic_4k_bg = 2131231169;
        public static int ic_before_after = 2131231173;
        public static int ic_call = 2131231174;
        public static int ic_camera = 2131231181;
        public static int ic_checked = 2131231182;
        public static int ic_circle = 2131231183;
        public static int ic_credit = 2131231187;
        public static int ic_crop = 2131231188;
        public static int ic_delete = 2131231189;
        public static int ic_favourite = 2131231192;
        public static int ic_gallery = 2131231193;
        public static int ic_help = 2131231194;
        public static int ic_hori = 2131231195;
        public static int ic_icon = 2131231196;
        public static int ic_icon1 = 2131231197;
        public static int ic_insta = 2131231198;
        public static int ic_launcher_background = 2131231200;
        public static int ic_launcher_foreground = 2131231201;
        public static int ic_multi_angle = 2131231210;
        public static int ic_personalize = 2131231214;
        public static int ic_photo = 2131231215;
        public static int ic_ref_img = 2131231216;
        public static int ic_retry = 2131231217;
        public static int ic_selected = 2131231219;
        public static int ic_square = 2131231220;
        public static int ic_unfavourite = 2131231222;
        public static int ic_use = 2131231223;
        public static int ic_user = 2131231224;
        public static int ic_vertical = 2131231225;
        public static int ic_video = 2131231226;
        public static int rounded_arrow_forward_ios_24 = 2131231309;
        public static int rounded_border = 2131231310;
        public static int rounded_border_green = 2131231311;
        public static int rounded_fill_green = 2131231312;
        public static int rounded_gray = 2131231313;
        public static int rounded_gray_home = 2131231314;
        public static int rounded_light_green = 2131231315;
        public static int rounded_orange = 2131231316;
        public static int rounded_payment_success = 2131231317;
        public static int rounded_purple = 2131231318;
        public static int rounded_white = 2131231319;
        public static int square = 2131231329;

        private drawable() {
        }
    }

    public static final class font {
        public static int aeonik_black = 2131296256;
        public static int aeonik_bold = 2131296257;
        public static int aeonik_light = 2131296258;
        public static int aeonik_medium = 2131296259;
        public static int aeonik_regular = 2131296260;
        public static int aeonik_thin = 2131296261;
        public static int aeros = 2131296262;
        public static int bebas_neue_regular = 2131296263;
        public static int boyrun = 2131296264;
        public static int proxima_nova_bold = 2131296265;
        public static int quitery = 2131296266;
        public static int rolate = 2131296267;
        public static int sorts_mill_goudy = 2131296268;
        public static int tailor_craft = 2131296269;
        public static int wolfeys = 2131296270;

        private font() {
        }
    }

    public static final class id {
        public static int animation = 2131361954;
        public static int ansImage = 2131361955;
        public static int card = 2131361999;
        public static int cardAdhar = 2131362000;
        public static int cardApply = 2131362001;
        public static int cardBoy = 2131362002;
        public static int cardBuy = 2131362003;
        public static int cardCopy = 2131362004;
        public static int cardCopyCode = 2131362005;
        public static int cardCrop = 2131362006;
        public static int cardDelete = 2131362007;
        public static int cardDownload = 2131362008;
        public static int cardEdit = 2131362009;
        public static int cardExpireDate = 2131362010;
        public static int cardFemale = 2131362011;
        public static int cardGallery = 2131362012;
        public static int cardGirl = 2131362013;
        public static int cardGoogleLogin = 2131362014;
        public static int cardHelp = 2131362015;
        public static int cardLogin = 2131362016;
        public static int cardLogo = 2131362017;
        public static int cardMain = 2131362018;
        public static int cardMale = 2131362019;
        public static int cardPaidCredit = 2131362020;
        public static int cardProduct = 2131362021;
        public static int cardPurchase = 2131362022;
        public static int cardReShoot = 2131362023;
        public static int cardRef = 2131362024;
        public static int cardRegister = 2131362025;
        public static int cardRegisterAgent = 2131362026;
        public static int cardRequestPayment = 2131362027;
        public static int cardRetry = 2131362028;
        public static int cardSeeAll = 2131362029;
        public static int cardSelfie = 2131362030;
        public static int cardShare = 2131362031;
        public static int cardShareCode = 2131362032;
        public static int cardSubmit = 2131362033;
        public static int cardSubmit4k = 2131362034;
        public static int cardSubmit5k = 2131362035;
        public static int cardText = 2131362036;
        public static int cardUpdate = 2131362037;
        public static int ccp = 2131362040;
        public static int edtCity = 2131362132;
        public static int edtEmail = 2131362133;
        public static int edtMobile = 2131362134;
        public static int edtName = 2131362135;
        public static int edtNumber = 2131362136;
        public static int edtPassword = 2131362137;
        public static int edtText = 2131362138;
        public static int image = 2131362210;
        public static int imageContainer = 2131362211;
        public static int img = 2131362219;
        public static int img4K = 2131362220;
        public static int imgAdhar = 2131362221;
        public static int imgAdhar1 = 2131362222;
        public static int imgAfter = 2131362223;
        public static int imgBack = 2131362224;
        public static int imgBeforeAfter = 2131362225;
        public static int imgCall = 2131362226;
        public static int imgChecked = 2131362227;
        public static int imgClose = 2131362228;
        public static int imgDelete = 2131362229;
        public static int imgEditorial = 2131362230;
        public static int imgFav = 2131362231;
        public static int imgLogo = 2131362232;
        public static int imgPersonalise = 2131362233;
        public static int imgPlay = 2131362234;
        public static int imgProduct = 2131362235;
        public static int imgRef = 2131362236;
        public static int imgSelfie = 2131362237;
        public static int imgSelfie1 = 2131362238;
        public static int imgUser = 2131362239;
        public static int ivBack = 2131362252;
        public static int list = 2131362271;
        public static int listCat = 2131362272;
        public static int listCondition = 2131362273;
        public static int listCustomer = 2131362274;
        public static int listPackage = 2131362276;
        public static int listRefImage = 2131362277;
        public static int listSocial = 2131362278;
        public static int listStatement = 2131362279;
        public static int ll = 2131362281;
        public static int llAccount = 2131362282;
        public static int llAdharCard = 2131362283;
        public static int llChangeCategory = 2131362284;
        public static int llCredit = 2131362285;
        public static int llCustomer = 2131362286;
        public static int llDebit = 2131362287;
        public static int llDeleteAccount = 2131362288;
        public static int llFilledAccount = 2131362289;
        public static int llForgotPassword = 2131362290;
        public static int llLogin = 2131362291;
        public static int llLogout = 2131362292;
        public static int llMenu = 2131362293;
        public static int llRegister = 2131362294;
        public static int llSelfie = 2131362295;
        public static int llSideMenu = 2131362296;
        public static int llStatement = 2131362297;
        public static int llTerms = 2131362298;
        public static int llTop = 2131362299;
        public static int llTopPlay = 2131362300;
        public static int llTopPlayPayment = 2131362301;
        public static int main = 2131362306;
        public static int photo_view = 2131362429;
        public static int progressBar = 2131362437;
        public static int rl = 2131362454;
        public static int rlOverlay = 2131362456;
        public static int rlTop = 2131362457;
        public static int rootLayout = 2131362460;
        public static int rowCompany = 2131362463;
        public static int rowCredits = 2131362464;
        public static int rowEmail = 2131362465;
        public static int rowName = 2131362466;
        public static int rowPhone = 2131362467;
        public static int rvColors = 2131362469;
        public static int rvFonts = 2131362470;
        public static int rvHomeMain = 2131362471;
        public static int rvHomeSub = 2131362472;
        public static int rvMainCategory = 2131362473;
        public static int rvSeeAll = 2131362474;
        public static int scrollPayment = 2131362490;
        public static int scrollPersonalize = 2131362491;
        public static int topView = 2131362605;
        public static int tvCreateAccount = 2131362619;
        public static int tvFont = 2131362620;
        public static int tvLabel = 2131362621;
        public static int tvValue = 2131362622;
        public static int txt = 2131362625;
        public static int txtAccount = 2131362626;
        public static int txtAgentCorner = 2131362627;
        public static int txtAmount = 2131362628;
        public static int txtAmount1 = 2131362629;
        public static int txtAvailCredit = 2131362630;
        public static int txtBalance = 2131362631;
        public static int txtBusinessCategory = 2131362632;
        public static int txtCancel = 2131362633;
        public static int txtCat = 2131362634;
        public static int txtCity = 2131362635;
        public static int txtCode = 2131362636;
        public static int txtCredit = 2131362637;
        public static int txtCustomer = 2131362638;
        public static int txtDate = 2131362639;
        public static int txtDate1 = 2131362640;
        public static int txtEarning = 2131362641;
        public static int txtExpire = 2131362642;
        public static int txtFreeUser = 2131362643;
        public static int txtHowToUse = 2131362644;
        public static int txtLink = 2131362645;
        public static int txtMsg = 2131362646;
        public static int txtName = 2131362647;
        public static int txtNo = 2131362648;
        public static int txtNoDataFound = 2131362649;
        public static int txtNoEmail = 2131362650;
        public static int txtPaidUser = 2131362651;
        public static int txtPayment = 2131362652;
        public static int txtProfile = 2131362653;
        public static int txtPurchase = 2131362654;
        public static int txtPurchaseCredit = 2131362655;
        public static int txtQue = 2131362656;
        public static int txtReferenceCode = 2131362657;
        public static int txtSeeAll = 2131362658;
        public static int txtSize = 2131362659;
        public static int txtStatement = 2131362660;
        public static int txtSub = 2131362661;
        public static int txtSupport = 2131362662;
        public static int txtTerm = 2131362663;
        public static int txtTitle = 2131362664;
        public static int txtTitle1 = 2131362665;
        public static int txtUser = 2131362666;
        public static int txtUserCount = 2131362667;
        public static int txtVersion = 2131362668;
        public static int vColor = 2131362678;
        public static int video = 2131362681;
        public static int view = 2131362682;
        public static int viewPagerMain = 2131362683;
        public static int webView = 2131362694;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_agent_corner = 2131558428;
        public static int activity_forgot_password = 2131558429;
        public static int activity_home = 2131558430;
        public static int activity_home_4k = 2131558431;
        public static int activity_home_editorial = 2131558432;
        public static int activity_image_gallery = 2131558433;
        public static int activity_login = 2131558434;
        public static int activity_main = 2131558435;
        public static int activity_personalised = 2131558436;
        public static int activity_profile = 2131558437;
        public static int activity_purchase = 2131558438;
        public static int activity_register = 2131558439;
        public static int activity_see_all = 2131558440;
        public static int activity_splash = 2131558441;
        public static int activity_view_image = 2131558442;
        public static int activity_webview = 2131558443;
        public static int adapter_ans_list_item = 2131558444;
        public static int adapter_category_list_item = 2131558445;
        public static int adapter_condition_list_item = 2131558446;
        public static int adapter_customer_list_item = 2131558447;
        public static int adapter_menu_cat_list_item = 2131558448;
        public static int adapter_my_ai_purchase_list_item = 2131558449;
        public static int adapter_purchase_list_item = 2131558450;
        public static int adapter_question_list_item = 2131558451;
        public static int adapter_social_list_item = 2131558452;
        public static int bottom_sheet_delete_image = 2131558453;
        public static int bottom_sheet_resize = 2131558454;
        public static int bottom_sheet_text_editor = 2131558455;
        public static int dialog_4k_image_generation = 2131558479;
        public static int dialog_app_update = 2131558480;
        public static int dialog_edit_agent = 2131558481;
        public static int dialog_model_selection = 2131558482;
        public static int dialog_set_phone = 2131558483;
        public static int dialog_set_reference_code = 2131558484;
        public static int fragment_pager = 2131558488;
        public static int home_cat_list = 2131558489;
        public static int home_main_list = 2131558490;
        public static int home_sub_list = 2131558491;
        public static int item_color_circle = 2131558494;
        public static int item_font_chip = 2131558495;
        public static int see_all_list = 2131558578;
        public static int statement_list_item = 2131558583;
        public static int view_profile_row = 2131558592;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int loading = 2131886128;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131951646;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951665;
        public static int com_google_firebase_crashlytics_version_control_info = 2131951666;
        public static int default_web_client_id = 2131951710;
        public static int facebook_app_id = 2131951717;
        public static int facebook_client_token = 2131951718;
        public static int gcm_defaultSenderId = 2131951727;
        public static int google_api_key = 2131951731;
        public static int google_app_id = 2131951732;
        public static int google_crash_reporting_api_key = 2131951733;
        public static int google_storage_bucket = 2131951734;
        public static int project_id = 2131951852;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_PhotoClick = 2132017271;
        public static int LightStatusbarIcon = 2132017447;
        public static int Theme_PhotoClick = 2132017871;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int file_paths = 2132148226;
        public static int remote_config_defaults = 2132148232;

        private xml() {
        }
    }
}
