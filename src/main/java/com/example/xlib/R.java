package com.example.xlib;

public final class R {
    private R() {}

    public static final class color {
        public static int accent = 2131034137;
        public static int background = 2131034142;
        public static int black = 2131034147;
        public static int bottom_nav_color = 2131034148;
        public static int card_shadow = 2131034157;
        public static int divider = 2131034204;
        public static int error = 2131034205;
        public static int primary = 2131034837;
        public static int primary_dark = 2131034838;
        public static int primary_light = 2131034841;
        public static int purple_200 = 2131034848;
        public static int purple_500 = 2131034849;
        public static int purple_700 = 2131034850;
        public static int success = 2131034857;
        public static int surface = 2131034858;
        public static int teal_200 = 2131034865;
        public static int teal_700 = 2131034866;
        public static int text_hint = 2131034867;
        public static int text_primary = 2131034868;
        public static int text_secondary = 2131034869;
        public static int warning = 2131034872;
        public static int white = 2131034873;

        private color() {}
    }

    public static final class drawable {
        public static int divider_horizontal = 2131165319;
        public static int ic_back = 2131165321;
        public static int ic_favorite_border = 2131165324;
        public static int ic_favorite_filled = 2131165325;
        public static int ic_launcher_background = 2131165327;
        public static int ic_launcher_foreground = 2131165328;
        public static int ic_notification = 2131165336;

        private drawable() {}
    }

    public static final class id {
        public static int bottomNavigation = 2131230814;
        public static int btnBack = 2131230819;
        public static int btnDownload = 2131230820;
        public static int btnDownloadDir = 2131230821;
        public static int btnLogin = 2131230822;
        public static int btnLogout = 2131230823;
        public static int btnMore = 2131230824;
        public static int btnMyDownloads = 2131230825;
        public static int btnMyFavorites = 2131230826;
        public static int btnNextPage = 2131230827;
        public static int btnPrevPage = 2131230828;
        public static int btnRegister = 2131230829;
        public static int btnSave = 2131230830;
        public static int btnSearch = 2131230831;
        public static int btnSendCode = 2131230832;
        public static int cardEmailLogin = 2131230837;
        public static int cardRegister = 2131230838;
        public static int cardUserInfo = 2131230839;
        public static int chipExtension = 2131230851;
        public static int chipFileSize = 2131230852;
        public static int chipLanguage = 2131230853;
        public static int emptyView = 2131230915;
        public static int etEmail = 2131230920;
        public static int etName = 2131230921;
        public static int etPassword = 2131230922;
        public static int etSearch = 2131230923;
        public static int etVerifyCode = 2131230924;
        public static int initialHintView = 2131230970;
        public static int ivCover = 2131230976;
        public static int layoutExpand = 2131230981;
        public static int nav_profile = 2131231050;
        public static int nav_search = 2131231051;
        public static int paginationLayout = 2131231077;
        public static int progressBar = 2131231093;
        public static int recyclerView = 2131231099;
        public static int searchCard = 2131231118;
        public static int swipeRefresh = 2131231184;
        public static int swipeRefreshLayout = 2131231185;
        public static int tilEmail = 2131231216;
        public static int tilName = 2131231217;
        public static int tilPassword = 2131231218;
        public static int tilVerifyCode = 2131231219;
        public static int toolbar = 2131231225;
        public static int tvAppName = 2131231237;
        public static int tvAuthor = 2131231238;
        public static int tvDescription = 2131231239;
        public static int tvDownloadPath = 2131231240;
        public static int tvDownloadsLimit = 2131231241;
        public static int tvDownloadsToday = 2131231242;
        public static int tvEmptyMessage = 2131231243;
        public static int tvExpandIcon = 2131231244;
        public static int tvExpandToggle = 2131231245;
        public static int tvExtension = 2131231246;
        public static int tvFileDate = 2131231247;
        public static int tvFileIcon = 2131231248;
        public static int tvFileName = 2131231249;
        public static int tvFileSize = 2131231250;
        public static int tvGoLogin = 2131231251;
        public static int tvGoRegister = 2131231252;
        public static int tvIsbn = 2131231253;
        public static int tvLanguage = 2131231254;
        public static int tvPageInfo = 2131231255;
        public static int tvPages = 2131231256;
        public static int tvPublisher = 2131231257;
        public static int tvSubtitle = 2131231258;
        public static int tvTitle = 2131231259;
        public static int tvUserEmail = 2131231260;
        public static int tvUserName = 2131231261;
        public static int tvYear = 2131231262;
        public static int viewPager = 2131231269;

        private id() {}
    }

    public static final class layout {
        public static int activity_book_detail = 2131427356;
        public static int activity_book_list = 2131427357;
        public static int activity_local_files = 2131427358;
        public static int activity_login = 2131427359;
        public static int activity_main = 2131427360;
        public static int activity_register = 2131427361;
        public static int fragment_profile = 2131427378;
        public static int fragment_search = 2131427379;
        public static int item_book = 2131427380;
        public static int item_local_file = 2131427381;

        private layout() {}
    }

    public static final class menu {
        public static int bottom_navigation_menu = 2131558400;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {}
    }

    public static final class string {
        public static int about = 2131755035;
        public static int advanced_search = 2131755036;
        public static int app_name = 2131755038;
        public static int author = 2131755040;
        public static int book_details = 2131755041;
        public static int cancel = 2131755048;
        public static int confirm = 2131755053;
        public static int description = 2131755054;
        public static int download = 2131755055;
        public static int download_failed = 2131755056;
        public static int download_success = 2131755057;
        public static int downloads_limit = 2131755058;
        public static int downloads_today = 2131755059;
        public static int email = 2131755060;
        public static int file_format = 2131755066;
        public static int file_size = 2131755067;
        public static int forgot_password = 2131755068;
        public static int format = 2131755069;
        public static int kindle_email = 2131755073;
        public static int language = 2131755074;
        public static int loading = 2131755075;
        public static int login = 2131755076;
        public static int login_failed = 2131755077;
        public static int login_success = 2131755078;
        public static int login_with_token = 2131755079;
        public static int logout = 2131755080;
        public static int my_downloads = 2131755180;
        public static int my_favorites = 2131755181;
        public static int nav_profile = 2131755182;
        public static int nav_search = 2131755183;
        public static int network_error = 2131755184;
        public static int no_results = 2131755185;
        public static int page = 2131755186;
        public static int pages = 2131755187;
        public static int password = 2131755188;
        public static int please_login = 2131755194;
        public static int profile = 2131755195;
        public static int publisher = 2131755196;
        public static int register = 2131755197;
        public static int save_success = 2131755198;
        public static int save_to_favorite = 2131755199;
        public static int search = 2131755200;
        public static int search_hint = 2131755201;
        public static int search_result = 2131755203;
        public static int send_to_kindle = 2131755207;
        public static int settings = 2131755208;
        public static int similar_books = 2131755211;
        public static int sort_by = 2131755212;
        public static int title = 2131755214;
        public static int total_results = 2131755215;
        public static int user_id = 2131755216;
        public static int user_key = 2131755217;
        public static int username = 2131755218;
        public static int year = 2131755219;
        public static int year_from = 2131755220;
        public static int year_to = 2131755221;

        private string() {}
    }

    public static final class style {
        public static int CardStyle = 2131820825;
        public static int InputStyle = 2131820829;
        public static int OutlinedButton = 2131820850;
        public static int PrimaryButton = 2131820865;
        public static int Theme_Xlib = 2131821164;
        public static int ToolbarStyle = 2131821276;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;

        private xml() {}
    }
}
