package com.valvivio.shri_mh_chit;

public final class R {

    public static final class anim {
        public static final int left_enter = 2130837533;
        public static final int left_out = 2130837534;
        public static final int right_enter = 2130837550;
        public static final int right_out = 2130837551;
        public static final int slide_down = 2130837552;
        public static final int slide_up = 2130837553;
        public static final int zoom_out = 2130837554;

        private anim() {
        }
    }

    public static final class id {
        public static final int EmailId = 2131230724;
        public static final int aboutus = 2131230735;
        public static final int add_new_id = 2131230794;
        public static final int add_new_otp = 2131230795;
        public static final int add_new_otp_resend = 2131230796;
        public static final int add_new_otp_submitBtn = 2131230797;
        public static final int add_new_registered_otp = 2131230798;
        public static final int add_new_resdes = 2131230799;
        public static final int agent_Card_Cust_Enroll = 2131230802;
        public static final int agent_Card_Cust_List = 2131230803;
        public static final int amountdue_succ = 2131230809;
        public static final int br_grp_tkt = 2131230839;
        public static final int card_Add_Ticket = 2131230848;
        public static final int card_Due_Pay = 2131230849;
        public static final int card_My_Ticket = 2131230850;
        public static final int card_Pay_History = 2131230851;
        public static final int chit_det = 2131230864;
        public static final int chit_grp = 2131230865;
        public static final int chit_search = 2131230866;
        public static final int chit_tck = 2131230867;
        public static final int chitlisterror = 2131230868;
        public static final int complaint = 2131230878;
        public static final int complaint_button = 2131230879;
        public static final int complaint_chit_id = 2131230880;
        public static final int confirmPassword = 2131230882;
        public static final int contactaddress = 2131230885;
        public static final int contactemailid = 2131230886;
        public static final int contactmobile = 2131230887;
        public static final int contactname = 2131230888;
        public static final int contactphone = 2131230889;
        public static final int contactpincode = 2131230890;
        public static final int cust_Enroll_Agent_Code = 2131230901;
        public static final int cust_Enroll_Branch = 2131230902;
        public static final int cust_Enroll_ChitID_Layout = 2131230903;
        public static final int cust_Enroll_ChitID_Search_LO = 2131230904;
        public static final int cust_Enroll_Chit_Detail_Search = 2131230905;
        public static final int cust_Enroll_Chit_ID_MH = 2131230906;
        public static final int cust_Enroll_Chit_Value = 2131230907;
        public static final int cust_Enroll_DOB = 2131230908;
        public static final int cust_Enroll_Detail_LO = 2131230909;
        public static final int cust_Enroll_EmailID = 2131230910;
        public static final int cust_Enroll_Error = 2131230911;
        public static final int cust_Enroll_Group = 2131230912;
        public static final int cust_Enroll_Mobile = 2131230913;
        public static final int cust_Enroll_Name = 2131230914;
        public static final int cust_Enroll_Reset = 2131230915;
        public static final int cust_Enroll_Submit = 2131230916;
        public static final int cust_Enroll_Ticket = 2131230917;
        public static final int cust_List_Chit_Id = 2131230918;
        public static final int cust_List_Chit_Value = 2131230919;
        public static final int cust_List_Cust_Name = 2131230920;
        public static final int cust_List_Inst_Paid = 2131230921;
        public static final int cust_List_No_Record = 2131230922;
        public static final int cust_List_Total_Due = 2131230923;
        public static final int cust_List_View = 2131230924;
        public static final int direct_pay_Btn = 2131230944;
        public static final int drawer_layout = 2131230960;
        public static final int error_pass = 2131230975;
        public static final int feedback_spinner = 2131230981;
        public static final int feedback_submt_button = 2131230982;
        public static final int forgot_button = 2131230997;
        public static final int forgot_confirm_submitBtn = 2131230998;
        public static final int forgot_password_Agent = 2131230999;
        public static final int forgot_password_Cust = 2131231000;
        public static final int frameContainer = 2131231002;
        public static final int frame_layout = 2131231003;
        public static final int fullName = 2131231005;
        public static final int group_number = 2131231018;
        public static final int hide_pass_word_Agent = 2131231023;
        public static final int hide_pass_word_Cust = 2131231024;
        public static final int image = 2131231040;
        public static final int image_slide_indicator = 2131231041;
        public static final int image_slide_view_pager = 2131231042;
        public static final int location = 2131231066;
        public static final int login_Btn_Cust = 2131231067;
        public static final int login_Cred_Agent = 2131231068;
        public static final int login_emailid_Cust = 2131231069;
        public static final int login_frag_Btn_Agent = 2131231070;
        public static final int login_frag_Btn_Cust = 2131231071;
        public static final int login_password_Agent = 2131231072;
        public static final int login_password_Cust = 2131231073;
        public static final int mailId = 2131231077;
        public static final int mobileNumber = 2131231107;
        public static final int multipaymentBtn = 2131231139;
        public static final int name = 2131231141;
        public static final int nav_aboutus = 2131231142;
        public static final int nav_aboutus_app = 2131231143;
        public static final int nav_change_password = 2131231144;
        public static final int nav_contact = 2131231145;
        public static final int nav_feedback = 2131231146;
        public static final int nav_logout = 2131231147;
        public static final int nav_profile = 2131231148;
        public static final int nav_view = 2131231149;
        public static final int new_ticket_submit = 2131231160;
        public static final int no_record = 2131231163;
        public static final int otp_resend = 2131231187;
        public static final int otp_submitBtn = 2131231188;
        public static final int password = 2131231198;
        public static final int pay_List_Amount = 2131231202;
        public static final int pay_List_Chit_ID = 2131231203;
        public static final int pay_List_Cust_Name = 2131231204;
        public static final int pay_hist_chit_id = 2131231205;
        public static final int pay_hist_cust_name = 2131231206;
        public static final int pay_hist_rcpt_amount = 2131231207;
        public static final int pay_hist_rcpt_date = 2131231208;
        public static final int pay_hist_rcpt_no = 2131231209;
        public static final int pay_hist_status = 2131231210;
        public static final int pay_hist_trans_id = 2131231211;
        public static final int pay_list_detail = 2131231212;
        public static final int pay_suc_recycle_view = 2131231213;
        public static final int pay_succ_chit_id = 2131231214;
        public static final int pay_succ_customer_name = 2131231215;
        public static final int pay_succ_paid_amount = 2131231216;
        public static final int pay_succ_receipt_date = 2131231217;
        public static final int pay_succ_receipt_no = 2131231218;
        public static final int pay_succ_transaction_id = 2131231219;
        public static final int paymenthist_recycler_view = 2131231220;
        public static final int paymentsuccBtn = 2131231221;
        public static final int pdf_receipt = 2131231222;
        public static final int pend_pay_chit_det_detail = 2131231224;
        public static final int pend_pay_chit_det_summ = 2131231225;
        public static final int pend_pay_chit_id = 2131231226;
        public static final int pend_pay_chit_status = 2131231227;
        public static final int pend_pay_chit_value = 2131231228;
        public static final int pend_pay_cust_name = 2131231229;
        public static final int pend_pay_due_int_amount = 2131231230;
        public static final int pend_pay_due_sub_amount = 2131231231;
        public static final int pend_pay_inst_due_amt = 2131231232;
        public static final int pend_pay_inst_no = 2131231233;
        public static final int pend_pay_inst_paid = 2131231234;
        public static final int pend_pay_int_amt = 2131231235;
        public static final int pend_pay_layout = 2131231236;
        public static final int pend_pay_min_int_amount_pay = 2131231237;
        public static final int pend_pay_next_auct_date = 2131231238;
        public static final int pend_pay_pi_pay_layout = 2131231239;
        public static final int pend_pay_pre_bid_amt = 2131231240;
        public static final int pend_pay_status_caption = 2131231241;
        public static final int pend_pay_status_value = 2131231242;
        public static final int pend_pay_tot_due_caption = 2131231243;
        public static final int pend_pay_tot_inst_amt = 2131231244;
        public static final int pend_pay_total_amount = 2131231245;
        public static final int pending_due_recycler_view = 2131231246;
        public static final int privacy_policy_about_app = 2131231252;
        public static final int proc_rec_amt = 2131231253;
        public static final int proc_rec_chitid1 = 2131231254;
        public static final int proc_rec_rctdate = 2131231255;
        public static final int proc_rec_rctno = 2131231256;
        public static final int processed_rec_recycler_view = 2131231257;
        public static final int prof_cust_name = 2131231259;
        public static final int prof_email_id = 2131231260;
        public static final int prof_location = 2131231261;
        public static final int prof_mobile_number = 2131231262;
        public static final int profile_recycler_view = 2131231263;
        public static final int quick_emailid_succ = 2131231267;
        public static final int quick_group_number = 2131231268;
        public static final int quick_mobile_number = 2131231269;
        public static final int quick_mobileno_succ = 2131231270;
        public static final int quick_new_mobile_submit = 2131231271;
        public static final int quick_new_ticket_submit = 2131231272;
        public static final int quick_otp_resend = 2131231273;
        public static final int quick_pay_forgot_resdes = 2131231274;
        public static final int quick_pay_id = 2131231275;
        public static final int quick_pay_otp = 2131231276;
        public static final int quick_pay_otp_submitBtn = 2131231277;
        public static final int quick_pay_success = 2131231278;
        public static final int quick_payment_list = 2131231279;
        public static final int quick_payment_make = 2131231280;
        public static final int quick_registered_otp = 2131231281;
        public static final int quick_ticket_number = 2131231282;
        public static final int rad_RazorPay = 2131231283;
        public static final int rad_WorldLine = 2131231284;
        public static final int rate_App = 2131231286;
        public static final int rct_quck_error_status = 2131231288;
        public static final int rct_quck_status = 2131231289;
        public static final int register_Btn = 2131231291;
        public static final int registered_emailid = 2131231292;
        public static final int registered_otp = 2131231293;
        public static final int remark = 2131231294;
        public static final int show_pass_word_Agent = 2131231339;
        public static final int show_pass_word_Cust = 2131231340;
        public static final int shri_logo_layout = 2131231341;
        public static final int sign_submitBtn = 2131231342;
        public static final int sign_up_otp = 2131231343;
        public static final int signup_branch_Search_Auto_Text = 2131231344;
        public static final int signup_err = 2131231345;
        public static final int signup_id = 2131231346;
        public static final int signup_otp_resend = 2131231347;
        public static final int signup_otp_verifyBtn = 2131231348;
        public static final int signup_registered_otp = 2131231349;
        public static final int src_img_adapter = 2131231368;
        public static final int succ_imag = 2131231383;
        public static final int tabs = 2131231386;
        public static final int terms_cond_view = 2131231400;
        public static final int terms_conditions = 2131231401;
        public static final int terms_conditions1 = 2131231402;
        public static final int terms_conditions_about_app = 2131231403;
        public static final int text_View_Splash = 2131231413;
        public static final int ticket_customer_name = 2131231423;
        public static final int ticket_number = 2131231424;
        public static final int ticket_view = 2131231425;
        public static final int tkt_customer_Name = 2131231430;
        public static final int toast_error = 2131231431;
        public static final int toast_root = 2131231432;
        public static final int toast_root_success = 2131231433;
        public static final int toast_success = 2131231434;
        public static final int toolbar = 2131231436;
        public static final int txt_comp_name = 2131231453;
        public static final int user_info_chit_det_multi = 2131231459;
        public static final int user_info_chit_id = 2131231460;
        public static final int user_info_chit_id_multi = 2131231461;
        public static final int user_info_chit_status = 2131231462;
        public static final int user_info_chit_status_multi = 2131231463;
        public static final int user_info_chit_summ_multi = 2131231464;
        public static final int user_info_chit_value = 2131231465;
        public static final int user_info_chit_value_multi = 2131231466;
        public static final int user_info_cust_name = 2131231467;
        public static final int user_info_cust_name_multi = 2131231468;
        public static final int user_info_due_int_amount = 2131231469;
        public static final int user_info_due_int_amount_multi = 2131231470;
        public static final int user_info_due_sub_amount = 2131231471;
        public static final int user_info_due_sub_amount_multi = 2131231472;
        public static final int user_info_inst_due_amt = 2131231473;
        public static final int user_info_inst_due_amt_multi = 2131231474;
        public static final int user_info_inst_no = 2131231475;
        public static final int user_info_inst_no_multi = 2131231476;
        public static final int user_info_inst_paid = 2131231477;
        public static final int user_info_inst_paid_multi = 2131231478;
        public static final int user_info_int_amt = 2131231479;
        public static final int user_info_int_amt_multi = 2131231480;
        public static final int user_info_min_int_amount_pay = 2131231481;
        public static final int user_info_min_int_amount_pay_multi = 2131231482;
        public static final int user_info_next_auc_date = 2131231483;
        public static final int user_info_next_auc_date_multi = 2131231484;
        public static final int user_info_pay_button = 2131231485;
        public static final int user_info_pay_button_multi = 2131231486;
        public static final int user_info_pi_pay_layout = 2131231487;
        public static final int user_info_pi_pay_layout_multi = 2131231488;
        public static final int user_info_pre_bid_amt = 2131231489;
        public static final int user_info_pre_bid_amt_multi = 2131231490;
        public static final int user_info_tot_inst_amt = 2131231491;
        public static final int user_info_tot_inst_amt_multi = 2131231492;
        public static final int user_info_total_amount = 2131231493;
        public static final int user_info_total_amount_multi = 2131231494;
        public static final int version_no = 2131231495;
        public static final int viewpager = 2131231504;
        public static final int vt_chi_det_det = 2131231507;
        public static final int vt_chi_det_summ = 2131231508;
        public static final int vt_chit_status = 2131231509;
        public static final int vt_chit_val = 2131231510;
        public static final int vt_cust_name = 2131231511;
        public static final int vt_inerest = 2131231512;
        public static final int vt_inst_amt_due = 2131231513;
        public static final int vt_inst_no = 2131231514;
        public static final int vt_inst_paid = 2131231515;
        public static final int vt_no_record = 2131231516;
        public static final int vt_nxt_act_dt = 2131231517;
        public static final int vt_pre_bid_amt = 2131231518;
        public static final int vt_status = 2131231519;
        public static final int vt_status_layout = 2131231520;
        public static final int vt_summ_chit_id = 2131231521;
        public static final int vt_summ_total_due = 2131231522;
        public static final int vt_view_receipts = 2131231523;
        public static final int welcome_Agent_Name = 2131231524;
        public static final int welcome_user_name = 2131231525;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int shri_launch_logo_mh = 2131623936;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int ActionButtonOver = 2131886080;
        public static final int AppTheme = 2131886092;
        public static final int AppTheme_AppBarOverlay = 2131886093;
        public static final int AppTheme_NoActionBar = 2131886094;
        public static final int AppTheme_PopupOverlay = 2131886095;
        public static final int BackDrawerIconStyle = 2131886096;
        public static final int CustProgressDialogTheme = 2131886377;
        public static final int CustomAlertDialogStyle = 2131886378;
        public static final int OverflowMenu = 2131886399;

        private style() {
        }
    }

    public static final class xml {
        public static final int data_extraction_rules = 2132017152;

        private xml() {
        }
    }

    private R() {
    }

    public static final class color {
        public static final int aqua = 2131034141;
        public static final int black = 2131034146;
        public static final int blue = 2131034147;
        public static final int colorPrimary = 2131034162;
        public static final int colorPrimaryDark = 2131034163;
        public static final int fuchsia = 2131034221;
        public static final int gray = 2131034222;
        public static final int green = 2131034223;
        public static final int grey = 2131034224;
        public static final int grey_dark = 2131034225;
        public static final int grey_lite = 2131034226;
        public static final int lime = 2131034229;
        public static final int lite_green = 2131034230;
        public static final int maroon = 2131034666;
        public static final int navy = 2131034886;
        public static final int olive = 2131034889;
        public static final int purple = 2131034898;
        public static final int red = 2131034899;
        public static final int silver = 2131034906;
        public static final int teal = 2131034913;
        public static final int transparent = 2131034916;
        public static final int white = 2131034930;
        public static final int white_greyish = 2131034931;
        public static final int yellow = 2131034940;

        private color() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131558400;
        public static final int main = 2131558401;

        private menu() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int nav_header_vertical_spacing = 2131100429;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int aboutus_details = 2131427356;
        public static final int activity_home_login = 2131427357;
        public static final int activity_login = 2131427358;
        public static final int activity_main = 2131427359;
        public static final int activity_processed_receipts = 2131427360;
        public static final int activity_splash = 2131427361;
        public static final int activity_termscond = 2131427362;
        public static final int adapter_cust_list_view = 2131427364;
        public static final int adapter_image_slide_view = 2131427365;
        public static final int adapter_payment_list = 2131427366;
        public static final int adapter_payment_success = 2131427367;
        public static final int adapter_paymenthist = 2131427368;
        public static final int adapter_pending_due = 2131427369;
        public static final int adapter_processed_receipt = 2131427370;
        public static final int adapter_profile = 2131427371;
        public static final int adapter_view_ticket = 2131427372;
        public static final int app_bar_main = 2131427373;
        public static final int complaint_fragment = 2131427374;
        public static final int complaint_layout = 2131427375;
        public static final int contacts_details = 2131427376;
        public static final int content_main = 2131427377;
        public static final int custom_toast = 2131427379;
        public static final int custom_toast_success = 2131427380;
        public static final int fragment_about_app = 2131427396;
        public static final int fragment_add_new_tickets = 2131427397;
        public static final int fragment_confirm_passwd = 2131427398;
        public static final int fragment_cust_enroll = 2131427399;
        public static final int fragment_cust_list_view = 2131427400;
        public static final int fragment_forgot_otp = 2131427401;
        public static final int fragment_forgot_password = 2131427402;
        public static final int fragment_homepage_agent = 2131427403;
        public static final int fragment_homepage_cust = 2131427404;
        public static final int fragment_login_agent = 2131427405;
        public static final int fragment_login_cust = 2131427406;
        public static final int fragment_pending_due_payment = 2131427407;
        public static final int fragment_processed_receipts = 2131427408;
        public static final int fragment_quick_pay = 2131427409;
        public static final int fragment_quick_pay1 = 2131427410;
        public static final int fragment_signup = 2131427411;
        public static final int fragment_view_ticket = 2131427412;
        public static final int nav_header_main = 2131427466;
        public static final int paymenthist_details = 2131427473;
        public static final int profile_details = 2131427474;
        public static final int quick_pay_receipts_details = 2131427475;
        public static final int quick_pay_receiptserror_details = 2131427476;
        public static final int quick_pay_receiptsfaild_details = 2131427477;
        public static final int quickpaymentactivity = 2131427478;
        public static final int quickpaymentsuccess = 2131427479;
        public static final int quickpaymenymake = 2131427480;
        public static final int userinfoadapter = 2131427489;
        public static final int userinfoadaptermulti = 2131427490;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int agent_home_customer = 2131165304;
        public static final int agent_home_enroll = 2131165305;
        public static final int agent_home_list = 2131165306;
        public static final int bg_button = 2131165310;
        public static final int bg_button_txt_color = 2131165311;
        public static final int bg_card_style = 2131165312;
        public static final int bg_home_image = 2131165313;
        public static final int bg_navi_image = 2131165314;
        public static final int bg_splash_image = 2131165315;
        public static final int black_image_indicator = 2131165316;
        public static final int btn_trans_mh = 2131165325;
        public static final int btn_yellow_mh = 2131165326;
        public static final int down_arrow = 2131165351;
        public static final int drop_down_arrow = 2131165352;
        public static final int error = 2131165353;
        public static final int feedback = 2131165354;
        public static final int grey_image_indicator = 2131165357;
        public static final int home_pay = 2131165358;
        public static final int home_pay_due = 2131165359;
        public static final int home_pay_history = 2131165360;
        public static final int home_ticket = 2131165361;
        public static final int home_ticket_add = 2131165362;
        public static final int home_ticket_my = 2131165363;
        public static final int ic_check_green_24dp = 2131165372;
        public static final int icon_about_us_app_mh = 2131165386;
        public static final int icon_about_us_mh = 2131165387;
        public static final int icon_agent_code_mh = 2131165388;
        public static final int icon_back = 2131165389;
        public static final int icon_branch_mh = 2131165390;
        public static final int icon_change_password_mh = 2131165391;
        public static final int icon_chit_value_mh = 2131165392;
        public static final int icon_confirm_password_mh = 2131165393;
        public static final int icon_contact_us_main_mh = 2131165394;
        public static final int icon_contact_us_mh = 2131165395;
        public static final int icon_dob_mh = 2131165396;
        public static final int icon_feedback_mh = 2131165397;
        public static final int icon_group_mh = 2131165398;
        public static final int icon_hide_pw = 2131165399;
        public static final int icon_home_mh = 2131165400;
        public static final int icon_location_mh = 2131165401;
        public static final int icon_logout_mh = 2131165402;
        public static final int icon_mail_mh = 2131165403;
        public static final int icon_menu = 2131165404;
        public static final int icon_mobile_mh = 2131165405;
        public static final int icon_password_mh = 2131165406;
        public static final int icon_profile_main_mh = 2131165407;
        public static final int icon_profile_mh = 2131165408;
        public static final int icon_settings = 2131165409;
        public static final int icon_show_pw = 2131165410;
        public static final int icon_ticket = 2131165411;
        public static final int login_txt_bg = 2131165413;
        public static final int logo_razorpay = 2131165414;
        public static final int logo_razorpay11 = 2131165415;
        public static final int logo_worldline = 2131165416;
        public static final int payfaild = 2131165489;
        public static final int pending = 2131165490;
        public static final int shri_logo = 2131165500;
        public static final int shri_logo_wo_slogan = 2131165501;
        public static final int shri_mh_launch_logo = 2131165502;
        public static final int shri_mh_small = 2131165503;
        public static final int shri_slogan_toolbar = 2131165504;
        public static final int success = 2131165505;
        public static final int text_box_default = 2131165507;
        public static final int text_box_pressed = 2131165508;
        public static final int text_box_style = 2131165509;
        public static final int text_box_style_selector = 2131165510;
        public static final int text_drop_down_ap = 2131165511;
        public static final int up_arrow = 2131165514;

        private drawable() {
        }
    }

    public static final class string {
        public static final int about_app = 2131820571;
        public static final int abt_us = 2131820572;
        public static final int action_logout = 2131820573;
        public static final int address = 2131820574;
        public static final int agent_or_mobile = 2131820575;
        public static final int agent_portal = 2131820576;
        public static final int amount = 2131820577;
        public static final int amount_Pay = 2131820578;
        public static final int change_pwd = 2131820594;
        public static final int chit_Id = 2131820598;
        public static final int chit_Value = 2131820599;
        public static final int chit_status = 2131820600;
        public static final int colen = 2131820602;
        public static final int comp_Title_MH = 2131820621;
        public static final int complaint_suggestion = 2131820622;
        public static final int confirmPassword = 2131820623;
        public static final int cont_us = 2131820624;
        public static final int copy_rights_shriram = 2131820625;
        public static final int cust_enroll = 2131820626;
        public static final int cust_name = 2131820627;
        public static final int customer_portal = 2131820628;
        public static final int d_pay = 2131820629;
        public static final int download_Receipt = 2131820630;
        public static final int due_amt = 2131820631;
        public static final int email = 2131820632;
        public static final int email_id = 2131820633;
        public static final int email_or_mobile = 2131820634;
        public static final int emailormobile = 2131820635;
        public static final int enter_branch_name = 2131820636;
        public static final int feedback = 2131820642;
        public static final int feedback_details = 2131820643;
        public static final int forgot = 2131820644;
        public static final int fullName = 2131820645;
        public static final int google_maps_key = 2131820646;
        public static final int hint_group_number = 2131820648;
        public static final int hint_ticket_customer_name = 2131820649;
        public static final int hint_ticket_number = 2131820650;
        public static final int inst_Due_Amount = 2131820652;
        public static final int inst_Number = 2131820653;
        public static final int inst_Paid = 2131820654;
        public static final int int_Amt = 2131820655;
        public static final int int_amount = 2131820656;
        public static final int location = 2131820658;
        public static final int login = 2131820659;
        public static final int login_Agent = 2131820660;
        public static final int login_Cust = 2131820661;
        public static final int make_payment = 2131820678;
        public static final int mobile = 2131820701;
        public static final int mobileNumber = 2131820702;
        public static final int my_serv = 2131820765;
        public static final int name = 2131820766;
        public static final int nav_header_subtitle = 2131820767;
        public static final int nav_header_title = 2131820768;
        public static final int navigation_drawer_close = 2131820769;
        public static final int navigation_drawer_open = 2131820770;
        public static final int no_Record = 2131820771;
        public static final int notify = 2131820772;
        public static final int nxt_Auct_Date = 2131820773;
        public static final int otp = 2131820774;
        public static final int paid_Amount = 2131820775;
        public static final int passowrd = 2131820776;
        public static final int password = 2131820777;
        public static final int payment = 2131820783;
        public static final int payment_gateway = 2131820784;
        public static final int penal_int_amount = 2131820785;
        public static final int phone = 2131820786;
        public static final int pi_Amt = 2131820787;
        public static final int pincode = 2131820788;
        public static final int pre_Bid_Amt = 2131820789;
        public static final int prin_amount = 2131820790;
        public static final int privacy_policy = 2131820791;
        public static final int proceed_Payment = 2131820792;
        public static final int profile = 2131820793;
        public static final int rate_our_app = 2131820794;
        public static final int rcpt_amount = 2131820795;
        public static final int rcpt_date = 2131820796;
        public static final int rcpt_no = 2131820797;
        public static final int receipt_Details = 2131820798;
        public static final int register = 2131820799;
        public static final int registered_emailid = 2131820800;
        public static final int registered_otp = 2131820801;
        public static final int req = 2131820802;
        public static final int resend = 2131820803;
        public static final int reset = 2131820804;
        public static final int search = 2131820805;
        public static final int shriram_Title = 2131820810;
        public static final int signUp = 2131820813;
        public static final int status = 2131820814;
        public static final int status_Due = 2131820815;
        public static final int sub_name = 2131820817;
        public static final int submit = 2131820818;
        public static final int terms_and_conditions = 2131820819;
        public static final int terms_conditions_payment = 2131820820;
        public static final int tot_Amount = 2131820821;
        public static final int total_Due_Amount = 2131820822;
        public static final int trans_Id = 2131820823;
        public static final int verify = 2131820824;
        public static final int vw_rcpt = 2131820825;
        public static final int want_to_Close_app = 2131820827;
        public static final int want_to_logout = 2131820828;

        private string() {
        }
    }
}
