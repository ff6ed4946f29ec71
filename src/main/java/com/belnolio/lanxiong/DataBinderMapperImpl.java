/*
 * Turns the root view of one of this module's 108 data binding layouts into its generated binding
 * object, and answers the reverse lookups the data binding library asks of a mapper. getDataBinder
 * maps the framework R.layout id to a compact local id through INTERNAL_LAYOUT_ID_LOOKUP, switches
 * on that id, and constructs the matching BindingImpl only if the root view's tag equals the exact
 * string expected for that layout. getLayoutId goes the other way, from a tag string to the
 * R.layout id, through InnerLayoutIdLookup, while convertBrIdToString names variable ids through
 * InnerBrLookup. All three tables are filled once by static initialisers and only read afterwards,
 * and collectDependencies lists the two further mappers that cover layouts not handled here.
 */
package com.belnolio.lanxiong;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.databinding.ActivityAboutusBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityAccountBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityAccountSecurityBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityAiExplainBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityBankExercisesBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityBankExercisesDetailsBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityChangenameBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityChangephoneBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityChangephonenumberBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityChangewxBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityCityListSelectBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityClassifylearnBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityCoachBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityCoachInOutDetailBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityCoachIncomeBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityCoachInfoModifyBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityCoachQrcodeBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityCoachQrcodeListBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityCoachStudentBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityCoachStudentEaxmRecordBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityCustomWebBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityDaoistmonkBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityDemoBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityDoingTestingBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityExchangeCodeBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityFeedbackBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityItemSingsBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityItemVideolistBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityItemdetalisSingsBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityItemrealtestroomsimulationuBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityKemuVideoListBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityLaunchBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityLearnVideoBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityLiveBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityLoginBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityMainBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityMockExamsBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityMockExamsRecordBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityMockExamsRecordDetailBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityMockRecordBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityMyprofileBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityMyrefundBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityNoErrorcollectBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityOpenVipBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityOpenVipBBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityPreciseBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityPreciseBBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityPrivacysettingsBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityRealTestingBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityRealTestingBBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityRealtestroomsimulationuBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityRealtestroomsimulationuBBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityRedpackeBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityRefundBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityRefundstartBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityReviewDaoistmonkBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityRoastBindingImpl;
import com.belnolio.lanxiong.databinding.ActivitySetingBindingImpl;
import com.belnolio.lanxiong.databinding.ActivitySingsBindingImpl;
import com.belnolio.lanxiong.databinding.ActivitySummaryofskillsBindingImpl;
import com.belnolio.lanxiong.databinding.ActivitySummaryofskillsdetailsBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityTestSitePracticeBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityTestSitePracticeItemBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityTransparentBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityTutorialBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityVideoListBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityVideoPlayBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityVipBenefitsBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityWaitpayBindingImpl;
import com.belnolio.lanxiong.databinding.ActivityWebBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentBsnkexerclsesdetailsBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentCoachIncomeDetailBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentCoachPutcashDetailBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentExamquestionsBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentHomeBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentMineBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentSinsDetalisBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentSummaryofskillsBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentTestsitepracticeBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentVipBenefitsBindingImpl;
import com.belnolio.lanxiong.databinding.GridItemLayoutBindingImpl;
import com.belnolio.lanxiong.databinding.ItemAiQuestionBindingImpl;
import com.belnolio.lanxiong.databinding.ItemBsnkexrclsesBindingImpl;
import com.belnolio.lanxiong.databinding.ItemByclassifytypeBindingImpl;
import com.belnolio.lanxiong.databinding.ItemCoachIncomeListBindingImpl;
import com.belnolio.lanxiong.databinding.ItemCoachPutcashListBindingImpl;
import com.belnolio.lanxiong.databinding.ItemCoachQrcodeListBindingImpl;
import com.belnolio.lanxiong.databinding.ItemLayoutRedBindingImpl;
import com.belnolio.lanxiong.databinding.ItemLayoutselectBindingImpl;
import com.belnolio.lanxiong.databinding.ItemLayouttrueBindingImpl;
import com.belnolio.lanxiong.databinding.ItemLayouttrue1BindingImpl;
import com.belnolio.lanxiong.databinding.ItemLiveroomBindingImpl;
import com.belnolio.lanxiong.databinding.ItemLoadMoreBindingImpl;
import com.belnolio.lanxiong.databinding.ItemMessageBindingImpl;
import com.belnolio.lanxiong.databinding.ItemSingsItemlistBindingImpl;
import com.belnolio.lanxiong.databinding.ItemSingsListBindingImpl;
import com.belnolio.lanxiong.databinding.ItemTablayoutBindingImpl;
import com.belnolio.lanxiong.databinding.ItemTextBindingImpl;
import com.belnolio.lanxiong.databinding.ItemVideoBindingImpl;
import com.belnolio.lanxiong.databinding.ItemVideoPlayBindingImpl;
import com.belnolio.lanxiong.databinding.ItemVipBenefitsBgbtBindingImpl;
import com.belnolio.lanxiong.databinding.ItemVipBenefitsKqmjBindingImpl;
import com.belnolio.lanxiong.databinding.ItemVipBenefitsNtgkBindingImpl;
import com.belnolio.lanxiong.databinding.ItemVipBenefitsSimplify500BindingImpl;
import com.belnolio.lanxiong.databinding.ItemVipBenefitsSjscBindingImpl;
import com.belnolio.lanxiong.databinding.ItemVipBenefitsZskcmnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers identically and all data lives in static
 * tables. Each layout needs four matching pieces: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
 * Without the put or the case, getDataBinder quietly returns null for that layout; without the tag
 * entry, getLayoutId returns 0 for its tag; and a case literal that differs from the real tag by
 * one character rejects every correctly tagged view with IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids exist only inside this class: they are the values of INTERNAL_LAYOUT_ID_LOOKUP and
     * the labels of the switch, and nothing outside reads them. They start at 1, never 0, because
     * SparseIntArray.get answers 0 for a key it does not hold and getDataBinder reads 0 as a
     * layout from elsewhere. Apart from the errorcollec entry, 1 to 107 follow the ASCII order of
     * the layout names, so activity_coach_in_out_detail (14) comes before activity_coach_income
     * (15) because the underscore sorts before the letter c.
     */
    private static final int LAYOUT_ACTIVITY_ABOUTUS = 1;
    private static final int LAYOUT_ACTIVITY_ACCOUNT = 2;
    private static final int LAYOUT_ACTIVITY_ACCOUNT_SECURITY = 3;
    private static final int LAYOUT_ACTIVITY_AI_EXPLAIN = 4;
    private static final int LAYOUT_ACTIVITY_BANK_EXERCISES = 5;
    private static final int LAYOUT_ACTIVITY_BANK_EXERCISES_DETAILS = 6;
    private static final int LAYOUT_ACTIVITY_CHANGENAME = 7;
    private static final int LAYOUT_ACTIVITY_CHANGEPHONE = 8;
    private static final int LAYOUT_ACTIVITY_CHANGEPHONENUMBER = 9;
    private static final int LAYOUT_ACTIVITY_CHANGEWX = 10;
    private static final int LAYOUT_ACTIVITY_CITY_LIST_SELECT = 11;
    private static final int LAYOUT_ACTIVITY_CLASSIFYLEARN = 12;
    private static final int LAYOUT_ACTIVITY_COACH = 13;
    private static final int LAYOUT_ACTIVITY_COACH_IN_OUT_DETAIL = 14;
    private static final int LAYOUT_ACTIVITY_COACH_INCOME = 15;
    private static final int LAYOUT_ACTIVITY_COACH_INFO_MODIFY = 16;
    private static final int LAYOUT_ACTIVITY_COACH_QRCODE = 17;
    private static final int LAYOUT_ACTIVITY_COACH_QRCODE_LIST = 18;
    private static final int LAYOUT_ACTIVITY_COACH_STUDENT = 19;
    private static final int LAYOUT_ACTIVITY_COACH_STUDENT_EAXM_RECORD = 20;
    private static final int LAYOUT_ACTIVITY_CUSTOM_WEB = 21;
    private static final int LAYOUT_ACTIVITY_DAOISTMONK = 22;
    private static final int LAYOUT_ACTIVITY_DEMO = 23;
    private static final int LAYOUT_ACTIVITY_DOING_TESTING = 24;
    /**
     * Declared among its alphabetical neighbours but numbered 108, after every other layout. Its
     * alphabetical slot would be 25, and taking it would move every id from 25 to 107 up by one;
     * at 108 no other value changes. Its put is the last one in each table and its case the last
     * in the switch, and that position does not matter, because the tables look up by key and the
     * switch jumps by value. The only rule it must keep is to stay positive and distinct from the
     * other 107 ids.
     */
    private static final int LAYOUT_ACTIVITY_ERRORCOLLEC = 108;
    private static final int LAYOUT_ACTIVITY_EXCHANGE_CODE = 25;
    private static final int LAYOUT_ACTIVITY_FEEDBACK = 26;
    private static final int LAYOUT_ACTIVITY_ITEM_SINGS = 27;
    private static final int LAYOUT_ACTIVITY_ITEM_VIDEOLIST = 28;
    private static final int LAYOUT_ACTIVITY_ITEMDETALIS_SINGS = 29;
    private static final int LAYOUT_ACTIVITY_ITEMREALTESTROOMSIMULATIONU = 30;
    private static final int LAYOUT_ACTIVITY_KEMU_VIDEO_LIST = 31;
    private static final int LAYOUT_ACTIVITY_LAUNCH = 32;
    private static final int LAYOUT_ACTIVITY_LEARN_VIDEO = 33;
    private static final int LAYOUT_ACTIVITY_LIVE = 34;
    /**
     * Worked example: R.layout.activity_login is stored against 35, so getDataBinder jumps to case
     * 35 and, for a root tagged "layout/activity_login_0", returns a new ActivityLoginBindingImpl;
     * the same id with a root tagged for any other layout throws IllegalArgumentException.
     */
    private static final int LAYOUT_ACTIVITY_LOGIN = 35;
    private static final int LAYOUT_ACTIVITY_MAIN = 36;
    private static final int LAYOUT_ACTIVITY_MOCK_EXAMS = 37;
    private static final int LAYOUT_ACTIVITY_MOCK_EXAMS_RECORD = 38;
    private static final int LAYOUT_ACTIVITY_MOCK_EXAMS_RECORD_DETAIL = 39;
    private static final int LAYOUT_ACTIVITY_MOCK_RECORD = 40;
    private static final int LAYOUT_ACTIVITY_MYPROFILE = 41;
    private static final int LAYOUT_ACTIVITY_MYREFUND = 42;
    private static final int LAYOUT_ACTIVITY_NOERRORCOLLECT = 43;
    private static final int LAYOUT_ACTIVITY_OPEN_VIP = 44;
    /**
     * Each layout with a _b suffix gets an id, tag and binding class of its own, separate from its
     * plain twin: 44 and 45 here, likewise 46 and 47, 50 and 51, 52 and 53. Nothing in this class
     * chooses between a pair; the caller's layoutId decides which case runs, and the root tag must
     * then belong to that same variant.
     */
    private static final int LAYOUT_ACTIVITY_OPEN_VIP_B = 45;
    private static final int LAYOUT_ACTIVITY_PRECISE = 46;
    private static final int LAYOUT_ACTIVITY_PRECISE_B = 47;
    private static final int LAYOUT_ACTIVITY_PRIVACYSETTINGS = 48;
    private static final int LAYOUT_ACTIVITY_QUESTION_BANK_EXERCISE = 49;
    private static final int LAYOUT_ACTIVITY_REAL_TESTING = 50;
    private static final int LAYOUT_ACTIVITY_REAL_TESTING_B = 51;
    private static final int LAYOUT_ACTIVITY_REALTESTROOMSIMULATIONU = 52;
    private static final int LAYOUT_ACTIVITY_REALTESTROOMSIMULATIONU_B = 53;
    private static final int LAYOUT_ACTIVITY_REDPACKE = 54;
    private static final int LAYOUT_ACTIVITY_REFUND = 55;
    private static final int LAYOUT_ACTIVITY_REFUNDSTART = 56;
    private static final int LAYOUT_ACTIVITY_REVIEW_DAOISTMONK = 57;
    private static final int LAYOUT_ACTIVITY_ROAST = 58;
    private static final int LAYOUT_ACTIVITY_SETING = 59;
    private static final int LAYOUT_ACTIVITY_SINGS = 60;
    private static final int LAYOUT_ACTIVITY_SUMMARYOFSKILLS = 61;
    private static final int LAYOUT_ACTIVITY_SUMMARYOFSKILLSDETAILS = 62;
    private static final int LAYOUT_ACTIVITY_TEST_SITE_PRACTICE = 63;
    private static final int LAYOUT_ACTIVITY_TEST_SITE_PRACTICE_ITEM = 64;
    private static final int LAYOUT_ACTIVITY_TRANSPARENT = 65;
    private static final int LAYOUT_ACTIVITY_TUTORIAL = 66;
    private static final int LAYOUT_ACTIVITY_VIDEO_LIST = 67;
    private static final int LAYOUT_ACTIVITY_VIDEO_PLAY = 68;
    private static final int LAYOUT_ACTIVITY_VIP_BENEFITS = 69;
    private static final int LAYOUT_ACTIVITY_WAITPAY = 70;
    private static final int LAYOUT_ACTIVITY_WEB = 71;
    /**
     * Ids 72 to 81 are the fragment_ layouts. getDataBinder looks only at the id and the root tag,
     * so these go through exactly the same check as the activity_ layouts and need the view that
     * is the root of the fragment layout itself.
     */
    private static final int LAYOUT_FRAGMENT_BSNKEXERCLSESDETAILS = 72;
    private static final int LAYOUT_FRAGMENT_COACH_INCOME_DETAIL = 73;
    private static final int LAYOUT_FRAGMENT_COACH_PUTCASH_DETAIL = 74;
    private static final int LAYOUT_FRAGMENT_EXAMQUESTIONS = 75;
    private static final int LAYOUT_FRAGMENT_HOME = 76;
    private static final int LAYOUT_FRAGMENT_MINE = 77;
    private static final int LAYOUT_FRAGMENT_SINS_DETALIS = 78;
    private static final int LAYOUT_FRAGMENT_SUMMARYOFSKILLS = 79;
    private static final int LAYOUT_FRAGMENT_TESTSITEPRACTICE = 80;
    private static final int LAYOUT_FRAGMENT_VIP_BENEFITS = 81;
    /**
     * 82 is grid_item_layout, the only name starting with neither activity_, fragment_ nor item_,
     * and 83 to 107 are the item_ layouts; row layouts are treated like screens, and every call
     * for one of them constructs a fresh binding, since this class caches nothing.
     */
    private static final int LAYOUT_GRID_ITEM_LAYOUT = 82;
    private static final int LAYOUT_ITEM_AI_QUESTION = 83;
    private static final int LAYOUT_ITEM_BSNKEXRCLSES = 84;
    private static final int LAYOUT_ITEM_BYCLASSIFYTYPE = 85;
    private static final int LAYOUT_ITEM_COACH_INCOME_LIST = 86;
    private static final int LAYOUT_ITEM_COACH_PUTCASH_LIST = 87;
    private static final int LAYOUT_ITEM_COACH_QRCODE_LIST = 88;
    private static final int LAYOUT_ITEM_LAYOUT_RED = 89;
    private static final int LAYOUT_ITEM_LAYOUTSELECT = 90;
    private static final int LAYOUT_ITEM_LAYOUTTRUE = 91;
    private static final int LAYOUT_ITEM_LAYOUTTRUE1 = 92;
    private static final int LAYOUT_ITEM_LIVEROOM = 93;
    private static final int LAYOUT_ITEM_LOAD_MORE = 94;
    private static final int LAYOUT_ITEM_MESSAGE = 95;
    private static final int LAYOUT_ITEM_SINGS_ITEMLIST = 96;
    private static final int LAYOUT_ITEM_SINGS_LIST = 97;
    private static final int LAYOUT_ITEM_TABLAYOUT = 98;
    private static final int LAYOUT_ITEM_TEXT = 99;
    private static final int LAYOUT_ITEM_VIDEO = 100;
    private static final int LAYOUT_ITEM_VIDEO_PLAY = 101;
    private static final int LAYOUT_ITEM_VIP_BENEFITS_BGBT = 102;
    private static final int LAYOUT_ITEM_VIP_BENEFITS_KQMJ = 103;
    private static final int LAYOUT_ITEM_VIP_BENEFITS_NTGK = 104;
    /**
     * The 500 is part of the layout name item_vip_benefits_simplify_500 and of its tag string; no
     * code here computes with it.
     */
    private static final int LAYOUT_ITEM_VIP_BENEFITS_SIMPLIFY_500 = 105;
    private static final int LAYOUT_ITEM_VIP_BENEFITS_SJSC = 106;
    /**
     * 107 ends the alphabetical run. A new layout can take 109 or any other unused positive
     * number; reusing an existing value makes the switch fail to compile with a duplicate case
     * label, which is the one slip the compiler catches here.
     */
    private static final int LAYOUT_ITEM_VIP_BENEFITS_ZSKCMN = 107;

    /**
     * Maps each framework R.layout id of this module to its local id. SparseIntArray keeps its
     * keys sorted and finds them by binary search over plain ints, so lookups never box and the
     * order of the puts below does not matter. The constructor argument equals the 108 entries put
     * into it, so the static block fills it without the backing arrays having to grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(108);

    static {
        // Runs once, when the JVM initialises DataBinderMapperImpl, so the table is complete
        // before getDataBinder can read it. If two puts ever shared a key, the later value would
        // overwrite the earlier one, and the first layout would then reach the other layout's case
        // and fail its tag check with IllegalArgumentException instead of binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_aboutus, LAYOUT_ACTIVITY_ABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_account, LAYOUT_ACTIVITY_ACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_account_security, LAYOUT_ACTIVITY_ACCOUNT_SECURITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_ai_explain, LAYOUT_ACTIVITY_AI_EXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_bank_exercises, LAYOUT_ACTIVITY_BANK_EXERCISES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_bank_exercises_details, LAYOUT_ACTIVITY_BANK_EXERCISES_DETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_changename, LAYOUT_ACTIVITY_CHANGENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_changephone, LAYOUT_ACTIVITY_CHANGEPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_changephonenumber, LAYOUT_ACTIVITY_CHANGEPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_changewx, LAYOUT_ACTIVITY_CHANGEWX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_city_list_select, LAYOUT_ACTIVITY_CITY_LIST_SELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_classifylearn, LAYOUT_ACTIVITY_CLASSIFYLEARN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_coach, LAYOUT_ACTIVITY_COACH);
        // activity_coach_in_out_detail, activity_coach_income and activity_coach_info_modify are
        // neighbours by name only; each R.layout key is a distinct int and maps to its own id, 14,
        // 15 and 16.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_coach_in_out_detail, LAYOUT_ACTIVITY_COACH_IN_OUT_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_coach_income, LAYOUT_ACTIVITY_COACH_INCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_coach_info_modify, LAYOUT_ACTIVITY_COACH_INFO_MODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_coach_qrcode, LAYOUT_ACTIVITY_COACH_QRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_coach_qrcode_list, LAYOUT_ACTIVITY_COACH_QRCODE_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_coach_student, LAYOUT_ACTIVITY_COACH_STUDENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_coach_student_eaxm_record, LAYOUT_ACTIVITY_COACH_STUDENT_EAXM_RECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_custom_web, LAYOUT_ACTIVITY_CUSTOM_WEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_daoistmonk, LAYOUT_ACTIVITY_DAOISTMONK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_demo, LAYOUT_ACTIVITY_DEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_doing_testing, LAYOUT_ACTIVITY_DOING_TESTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_exchange_code, LAYOUT_ACTIVITY_EXCHANGE_CODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_feedback, LAYOUT_ACTIVITY_FEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_item_sings, LAYOUT_ACTIVITY_ITEM_SINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_item_videolist, LAYOUT_ACTIVITY_ITEM_VIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_itemdetalis_sings, LAYOUT_ACTIVITY_ITEMDETALIS_SINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_itemrealtestroomsimulationu, LAYOUT_ACTIVITY_ITEMREALTESTROOMSIMULATIONU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_kemu_video_list, LAYOUT_ACTIVITY_KEMU_VIDEO_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_launch, LAYOUT_ACTIVITY_LAUNCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_learn_video, LAYOUT_ACTIVITY_LEARN_VIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_live, LAYOUT_ACTIVITY_LIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
        // R.layout.activity_main maps to 36; InnerLayoutIdLookup stores the same R.layout value
        // for the tag "layout/activity_main_0", which is what lets an id found by getLayoutId lead
        // straight back to this entry and to case 36.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_mock_exams, LAYOUT_ACTIVITY_MOCK_EXAMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_mock_exams_record, LAYOUT_ACTIVITY_MOCK_EXAMS_RECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_mock_exams_record_detail, LAYOUT_ACTIVITY_MOCK_EXAMS_RECORD_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_mock_record, LAYOUT_ACTIVITY_MOCK_RECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_myprofile, LAYOUT_ACTIVITY_MYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_myrefund, LAYOUT_ACTIVITY_MYREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_noerrorcollect, LAYOUT_ACTIVITY_NOERRORCOLLECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_open_vip, LAYOUT_ACTIVITY_OPEN_VIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_open_vip_b, LAYOUT_ACTIVITY_OPEN_VIP_B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_precise, LAYOUT_ACTIVITY_PRECISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_precise_b, LAYOUT_ACTIVITY_PRECISE_B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_privacysettings, LAYOUT_ACTIVITY_PRIVACYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_question_bank_exercise, LAYOUT_ACTIVITY_QUESTION_BANK_EXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_real_testing, LAYOUT_ACTIVITY_REAL_TESTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_real_testing_b, LAYOUT_ACTIVITY_REAL_TESTING_B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_realtestroomsimulationu, LAYOUT_ACTIVITY_REALTESTROOMSIMULATIONU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_realtestroomsimulationu_b, LAYOUT_ACTIVITY_REALTESTROOMSIMULATIONU_B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_redpacke, LAYOUT_ACTIVITY_REDPACKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_refund, LAYOUT_ACTIVITY_REFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_refundstart, LAYOUT_ACTIVITY_REFUNDSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_review_daoistmonk, LAYOUT_ACTIVITY_REVIEW_DAOISTMONK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_roast, LAYOUT_ACTIVITY_ROAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_seting, LAYOUT_ACTIVITY_SETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_sings, LAYOUT_ACTIVITY_SINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_summaryofskills, LAYOUT_ACTIVITY_SUMMARYOFSKILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_summaryofskillsdetails, LAYOUT_ACTIVITY_SUMMARYOFSKILLSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_test_site_practice, LAYOUT_ACTIVITY_TEST_SITE_PRACTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_test_site_practice_item, LAYOUT_ACTIVITY_TEST_SITE_PRACTICE_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_transparent, LAYOUT_ACTIVITY_TRANSPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_tutorial, LAYOUT_ACTIVITY_TUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_video_list, LAYOUT_ACTIVITY_VIDEO_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_video_play, LAYOUT_ACTIVITY_VIDEO_PLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_vip_benefits, LAYOUT_ACTIVITY_VIP_BENEFITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_waitpay, LAYOUT_ACTIVITY_WAITPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_web, LAYOUT_ACTIVITY_WEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.fragment_bsnkexerclsesdetails, LAYOUT_FRAGMENT_BSNKEXERCLSESDETAILS);
        // fragment_coach_income_detail maps to 73, apart from activity_coach_income at 15 and
        // item_coach_income_list at 86, although the three names share the coach income stem.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.fragment_coach_income_detail, LAYOUT_FRAGMENT_COACH_INCOME_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.fragment_coach_putcash_detail, LAYOUT_FRAGMENT_COACH_PUTCASH_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.fragment_examquestions, LAYOUT_FRAGMENT_EXAMQUESTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.fragment_home, LAYOUT_FRAGMENT_HOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.fragment_mine, LAYOUT_FRAGMENT_MINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.fragment_sins_detalis, LAYOUT_FRAGMENT_SINS_DETALIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.fragment_summaryofskills, LAYOUT_FRAGMENT_SUMMARYOFSKILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.fragment_testsitepractice, LAYOUT_FRAGMENT_TESTSITEPRACTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.fragment_vip_benefits, LAYOUT_FRAGMENT_VIP_BENEFITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.grid_item_layout, LAYOUT_GRID_ITEM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_ai_question, LAYOUT_ITEM_AI_QUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_bsnkexrclses, LAYOUT_ITEM_BSNKEXRCLSES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_byclassifytype, LAYOUT_ITEM_BYCLASSIFYTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_coach_income_list, LAYOUT_ITEM_COACH_INCOME_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_coach_putcash_list, LAYOUT_ITEM_COACH_PUTCASH_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_coach_qrcode_list, LAYOUT_ITEM_COACH_QRCODE_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_layout_red, LAYOUT_ITEM_LAYOUT_RED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_layoutselect, LAYOUT_ITEM_LAYOUTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_layouttrue, LAYOUT_ITEM_LAYOUTTRUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_layouttrue1, LAYOUT_ITEM_LAYOUTTRUE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_liveroom, LAYOUT_ITEM_LIVEROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_load_more, LAYOUT_ITEM_LOAD_MORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_message, LAYOUT_ITEM_MESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_sings_itemlist, LAYOUT_ITEM_SINGS_ITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_sings_list, LAYOUT_ITEM_SINGS_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_tablayout, LAYOUT_ITEM_TABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_text, LAYOUT_ITEM_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_video, LAYOUT_ITEM_VIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_video_play, LAYOUT_ITEM_VIDEO_PLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_vip_benefits_bgbt, LAYOUT_ITEM_VIP_BENEFITS_BGBT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_vip_benefits_kqmj, LAYOUT_ITEM_VIP_BENEFITS_KQMJ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_vip_benefits_ntgk, LAYOUT_ITEM_VIP_BENEFITS_NTGK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_vip_benefits_simplify_500, LAYOUT_ITEM_VIP_BENEFITS_SIMPLIFY_500);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_vip_benefits_sjsc, LAYOUT_ITEM_VIP_BENEFITS_SJSC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.item_vip_benefits_zskcmn, LAYOUT_ITEM_VIP_BENEFITS_ZSKCMN);
        // The only put out of sequence, mapping to 108; because the table is keyed by R.layout
        // value, putting it after the item_ entries changes no other mapping.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnolio.lanxiong.R.layout.activity_errorcollec, LAYOUT_ACTIVITY_ERRORCOLLEC);
    }

    /**
     * Builds the binding object for a root view already inflated from layoutId. It returns null
     * when layoutId is not one of this module's layouts, and throws when it is one but the view
     * carries no tag or the wrong one. Answering null rather than throwing for foreign ids lets a
     * caller holding several mappers move on to the next one. Every successful call constructs a
     * new BindingImpl; nothing is cached, so two calls for the same view yield two separate
     * binding objects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids never put into the table come back as 0. Example: R.layout.fragment_home gives 76,
        // while a layout id from another module's R class gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A zero local id skips the whole block, so a foreign layout never reaches the tag check,
        // never throws, and goes straight to the final return null.
        if (localizedLayoutId > 0) {
            // The tag is read from the very view passed in, so that view must be the root of the
            // inflated layout; a child view, or a root whose tag was replaced through setTag
            // before this call, fails one of the checks that follow.
            final Object tag = view.getTag();
            if (tag == null) {
                // A null tag means the view was not inflated from a layout with a tagged data
                // binding root. This throws a plain RuntimeException while a wrong tag throws
                // IllegalArgumentException, so a caller catching only IllegalArgumentException
                // still sees the missing-tag case propagate.
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag with one literal, construct one
            // BindingImpl from the same component and view, otherwise throw. There is no default
            // branch, so a local id that sits in the table without a case falls out of the switch
            // to the return null at the end instead of raising an error.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITY_ABOUTUS: {
                    // equals is called on the literal, not on the tag, so any tag object is
                    // compared without a cast; a tag that is not a String, an Integer for
                    // instance, just compares unequal and leads to the exception below.
                    if ("layout/activity_aboutus_0".equals(tag)) {
                        // component goes to the constructor unchanged; this class never reads it,
                        // so whatever it carries matters only to the binding.
                        return new ActivityAboutusBindingImpl(component, view);
                    }
                    // String concatenation puts the tag's toString value into the message after
                    // the layout name, so the message shows which tag arrived in place of the
                    // expected one.
                    throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_ACCOUNT: {
                    if ("layout/activity_account_0".equals(tag)) {
                        return new ActivityAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
                }
                // The tag for activity_account_security begins with "layout/activity_account", but
                // equals compares whole strings, so case 2's literal never matches it and case 3's
                // never matches an activity_account root.
                case LAYOUT_ACTIVITY_ACCOUNT_SECURITY: {
                    if ("layout/activity_account_security_0".equals(tag)) {
                        return new ActivityAccountSecurityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
                }
                // Id 4 accepts only "layout/activity_ai_explain_0"; a root inflated from
                // item_ai_question (83) and passed with R.layout.activity_ai_explain reaches this
                // case and throws, because the shared ai wording plays no part in the comparison.
                case LAYOUT_ACTIVITY_AI_EXPLAIN: {
                    if ("layout/activity_ai_explain_0".equals(tag)) {
                        return new ActivityAiExplainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ai_explain is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BANK_EXERCISES: {
                    if ("layout/activity_bank_exercises_0".equals(tag)) {
                        return new ActivityBankExercisesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bank_exercises is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_BANK_EXERCISES_DETAILS: {
                    if ("layout/activity_bank_exercises_details_0".equals(tag)) {
                        return new ActivityBankExercisesDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bank_exercises_details is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_CHANGENAME: {
                    if ("layout/activity_changename_0".equals(tag)) {
                        return new ActivityChangenameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_changename is invalid. Received: " + tag);
                }
                // Same whole-string rule for a longer pair: "layout/activity_changephone_0" and
                // "layout/activity_changephonenumber_0" share a prefix, yet a changephonenumber
                // root passed with R.layout.activity_changephone lands in case 8 and throws.
                case LAYOUT_ACTIVITY_CHANGEPHONE: {
                    if ("layout/activity_changephone_0".equals(tag)) {
                        return new ActivityChangephoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_changephone is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_CHANGEPHONENUMBER: {
                    if ("layout/activity_changephonenumber_0".equals(tag)) {
                        return new ActivityChangephonenumberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_changephonenumber is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_CHANGEWX: {
                    if ("layout/activity_changewx_0".equals(tag)) {
                        return new ActivityChangewxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_changewx is invalid. Received: " + tag);
                }
                // Names with several underscores need no special handling:
                // "layout/activity_city_list_select_0" is compared in a single equals call, with
                // no splitting on the underscores.
                case LAYOUT_ACTIVITY_CITY_LIST_SELECT: {
                    if ("layout/activity_city_list_select_0".equals(tag)) {
                        return new ActivityCityListSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_city_list_select is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_CLASSIFYLEARN: {
                    if ("layout/activity_classifylearn_0".equals(tag)) {
                        return new ActivityClassifylearnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_classifylearn is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_COACH: {
                    if ("layout/activity_coach_0".equals(tag)) {
                        return new ActivityCoachBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coach is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_COACH_IN_OUT_DETAIL: {
                    if ("layout/activity_coach_in_out_detail_0".equals(tag)) {
                        return new ActivityCoachInOutDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coach_in_out_detail is invalid. Received: " + tag);
                }
                // Worked case: R.layout.activity_coach_income gives 15 and expects
                // "layout/activity_coach_income_0"; a root from fragment_coach_income_detail
                // carries "layout/fragment_coach_income_detail_0", which only id 73 accepts, so
                // passing it with this id throws.
                case LAYOUT_ACTIVITY_COACH_INCOME: {
                    if ("layout/activity_coach_income_0".equals(tag)) {
                        return new ActivityCoachIncomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coach_income is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_COACH_INFO_MODIFY: {
                    if ("layout/activity_coach_info_modify_0".equals(tag)) {
                        return new ActivityCoachInfoModifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coach_info_modify is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_COACH_QRCODE: {
                    if ("layout/activity_coach_qrcode_0".equals(tag)) {
                        return new ActivityCoachQrcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coach_qrcode is invalid. Received: " + tag);
                }
                // activity_coach_qrcode_list (18) and item_coach_qrcode_list (88) share a stem
                // under different prefixes; the prefix is part of both the R.layout key and the
                // tag literal, so each accepts only its own roots.
                case LAYOUT_ACTIVITY_COACH_QRCODE_LIST: {
                    if ("layout/activity_coach_qrcode_list_0".equals(tag)) {
                        return new ActivityCoachQrcodeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coach_qrcode_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_COACH_STUDENT: {
                    if ("layout/activity_coach_student_0".equals(tag)) {
                        return new ActivityCoachStudentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coach_student is invalid. Received: " + tag);
                }
                // The eaxm spelling appears in the constant, the R.layout field, the tag literal,
                // the message and the class name; renaming the layout in one place only would
                // break either compilation or the tag match.
                case LAYOUT_ACTIVITY_COACH_STUDENT_EAXM_RECORD: {
                    if ("layout/activity_coach_student_eaxm_record_0".equals(tag)) {
                        return new ActivityCoachStudentEaxmRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_coach_student_eaxm_record is invalid. Received: " + tag);
                }
                // activity_custom_web (21) and activity_web (71) bind to different classes; a root
                // of one passed with the other's R.layout id throws here instead of producing a
                // binding of the other type.
                case LAYOUT_ACTIVITY_CUSTOM_WEB: {
                    if ("layout/activity_custom_web_0".equals(tag)) {
                        return new ActivityCustomWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_custom_web is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_DAOISTMONK: {
                    if ("layout/activity_daoistmonk_0".equals(tag)) {
                        return new ActivityDaoistmonkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_daoistmonk is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_DEMO: {
                    if ("layout/activity_demo_0".equals(tag)) {
                        return new ActivityDemoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_DOING_TESTING: {
                    if ("layout/activity_doing_testing_0".equals(tag)) {
                        return new ActivityDoingTestingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_doing_testing is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_EXCHANGE_CODE: {
                    if ("layout/activity_exchange_code_0".equals(tag)) {
                        return new ActivityExchangeCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_exchange_code is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_FEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                // Five layouts carry the sings stem under different prefixes: activity_item_sings
                // (27), activity_itemdetalis_sings (29), activity_sings (60), item_sings_itemlist
                // (96) and item_sings_list (97); each is matched by its own full tag, never by a
                // shared part.
                case LAYOUT_ACTIVITY_ITEM_SINGS: {
                    if ("layout/activity_item_sings_0".equals(tag)) {
                        return new ActivityItemSingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_item_sings is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_ITEM_VIDEOLIST: {
                    if ("layout/activity_item_videolist_0".equals(tag)) {
                        return new ActivityItemVideolistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_item_videolist is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_ITEMDETALIS_SINGS: {
                    if ("layout/activity_itemdetalis_sings_0".equals(tag)) {
                        return new ActivityItemdetalisSingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_itemdetalis_sings is invalid. Received: " + tag);
                }
                // activity_itemrealtestroomsimulationu (30) and activity_realtestroomsimulationu
                // (52) differ only by the item prefix; the exact comparison keeps them apart, so a
                // root of one passed with the other's id throws here or in case 52.
                case LAYOUT_ACTIVITY_ITEMREALTESTROOMSIMULATIONU: {
                    if ("layout/activity_itemrealtestroomsimulationu_0".equals(tag)) {
                        return new ActivityItemrealtestroomsimulationuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_itemrealtestroomsimulationu is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_KEMU_VIDEO_LIST: {
                    if ("layout/activity_kemu_video_list_0".equals(tag)) {
                        return new ActivityKemuVideoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_kemu_video_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_LAUNCH: {
                    if ("layout/activity_launch_0".equals(tag)) {
                        return new ActivityLaunchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_LEARN_VIDEO: {
                    if ("layout/activity_learn_video_0".equals(tag)) {
                        return new ActivityLearnVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_learn_video is invalid. Received: " + tag);
                }
                // activity_live (34) and item_liveroom (93) are unrelated entries; nothing but the
                // tag string and the id links a root to its binding class.
                case LAYOUT_ACTIVITY_LIVE: {
                    if ("layout/activity_live_0".equals(tag)) {
                        return new ActivityLiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_LOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // Worked trace: R.layout.activity_main gives 36; a root tagged
                // "layout/activity_main_0" returns a new ActivityMainBindingImpl, while a root
                // tagged "layout/fragment_home_0" throws IllegalArgumentException quoting that
                // tag, even though fragment_home is itself a valid layout, because the tag must
                // belong to the layout the id names.
                case LAYOUT_ACTIVITY_MAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_MOCK_EXAMS: {
                    if ("layout/activity_mock_exams_0".equals(tag)) {
                        return new ActivityMockExamsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mock_exams is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_MOCK_EXAMS_RECORD: {
                    if ("layout/activity_mock_exams_record_0".equals(tag)) {
                        return new ActivityMockExamsRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mock_exams_record is invalid. Received: " + tag);
                }
                // activity_mock_exams (37), activity_mock_exams_record (38) and
                // activity_mock_exams_record_detail (39) each expect their own full tag, and
                // activity_mock_record (40) is yet another separate layout with its own case.
                case LAYOUT_ACTIVITY_MOCK_EXAMS_RECORD_DETAIL: {
                    if ("layout/activity_mock_exams_record_detail_0".equals(tag)) {
                        return new ActivityMockExamsRecordDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mock_exams_record_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_MOCK_RECORD: {
                    if ("layout/activity_mock_record_0".equals(tag)) {
                        return new ActivityMockRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mock_record is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_MYPROFILE: {
                    if ("layout/activity_myprofile_0".equals(tag)) {
                        return new ActivityMyprofileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_myprofile is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_MYREFUND: {
                    if ("layout/activity_myrefund_0".equals(tag)) {
                        return new ActivityMyrefundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_myrefund is invalid. Received: " + tag);
                }
                // The class name ActivityNoErrorcollectBindingImpl is not derived from the tag
                // activity_noerrorcollect at run time; the pairing exists only in this case, so
                // renaming either the layout or the class needs this case changed by hand.
                case LAYOUT_ACTIVITY_NOERRORCOLLECT: {
                    if ("layout/activity_noerrorcollect_0".equals(tag)) {
                        return new ActivityNoErrorcollectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_noerrorcollect is invalid. Received: " + tag);
                }
                // Id 44 is the plain twin of 45; a root inflated from activity_open_vip_b but
                // passed with R.layout.activity_open_vip reaches this case and throws, so a caller
                // must pass the id of the variant actually inflated.
                case LAYOUT_ACTIVITY_OPEN_VIP: {
                    if ("layout/activity_open_vip_0".equals(tag)) {
                        return new ActivityOpenVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_open_vip is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_OPEN_VIP_B: {
                    if ("layout/activity_open_vip_b_0".equals(tag)) {
                        return new ActivityOpenVipBBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_open_vip_b is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_PRECISE: {
                    if ("layout/activity_precise_0".equals(tag)) {
                        return new ActivityPreciseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_precise is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_PRECISE_B: {
                    if ("layout/activity_precise_b_0".equals(tag)) {
                        return new ActivityPreciseBBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_precise_b is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_PRIVACYSETTINGS: {
                    if ("layout/activity_privacysettings_0".equals(tag)) {
                        return new ActivityPrivacysettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacysettings is invalid. Received: " + tag);
                }
                // activity_question_bank_exercise (49) shares words with activity_bank_exercises
                // (5) and activity_bank_exercises_details (6) but none of their tags; overlapping
                // words never affect the comparison.
                case LAYOUT_ACTIVITY_QUESTION_BANK_EXERCISE: {
                    if ("layout/activity_question_bank_exercise_0".equals(tag)) {
                        return new ActivityQuestionBankExerciseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question_bank_exercise is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_REAL_TESTING: {
                    if ("layout/activity_real_testing_0".equals(tag)) {
                        return new ActivityRealTestingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_real_testing is invalid. Received: " + tag);
                }
                // As with the other _b variants, id 51 accepts only
                // "layout/activity_real_testing_b_0"; a root from activity_real_testing passed
                // with R.layout.activity_real_testing_b throws here.
                case LAYOUT_ACTIVITY_REAL_TESTING_B: {
                    if ("layout/activity_real_testing_b_0".equals(tag)) {
                        return new ActivityRealTestingBBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_real_testing_b is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_REALTESTROOMSIMULATIONU: {
                    if ("layout/activity_realtestroomsimulationu_0".equals(tag)) {
                        return new ActivityRealtestroomsimulationuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_realtestroomsimulationu is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_REALTESTROOMSIMULATIONU_B: {
                    if ("layout/activity_realtestroomsimulationu_b_0".equals(tag)) {
                        return new ActivityRealtestroomsimulationuBBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_realtestroomsimulationu_b is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_REDPACKE: {
                    if ("layout/activity_redpacke_0".equals(tag)) {
                        return new ActivityRedpackeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_redpacke is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_REFUND: {
                    if ("layout/activity_refund_0".equals(tag)) {
                        return new ActivityRefundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
                }
                // activity_refund (55), activity_refundstart (56) and activity_myrefund (42) are
                // three separate layouts; "layout/activity_refund_0" is accepted only under id 55.
                case LAYOUT_ACTIVITY_REFUNDSTART: {
                    if ("layout/activity_refundstart_0".equals(tag)) {
                        return new ActivityRefundstartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_refundstart is invalid. Received: " + tag);
                }
                // activity_review_daoistmonk (57) and activity_daoistmonk (22) follow the same
                // rule with separate cases and separate binding classes.
                case LAYOUT_ACTIVITY_REVIEW_DAOISTMONK: {
                    if ("layout/activity_review_daoistmonk_0".equals(tag)) {
                        return new ActivityReviewDaoistmonkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_review_daoistmonk is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_ROAST: {
                    if ("layout/activity_roast_0".equals(tag)) {
                        return new ActivityRoastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_roast is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_SETING: {
                    if ("layout/activity_seting_0".equals(tag)) {
                        return new ActivitySetingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_seting is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_SINGS: {
                    if ("layout/activity_sings_0".equals(tag)) {
                        return new ActivitySingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sings is invalid. Received: " + tag);
                }
                // Three layouts share the summaryofskills stem: activity_summaryofskills (61),
                // activity_summaryofskillsdetails (62) and fragment_summaryofskills (79); each tag
                // is tied to exactly one id.
                case LAYOUT_ACTIVITY_SUMMARYOFSKILLS: {
                    if ("layout/activity_summaryofskills_0".equals(tag)) {
                        return new ActivitySummaryofskillsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_summaryofskills is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_SUMMARYOFSKILLSDETAILS: {
                    if ("layout/activity_summaryofskillsdetails_0".equals(tag)) {
                        return new ActivitySummaryofskillsdetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_summaryofskillsdetails is invalid. Received: " + tag);
                }
                // activity_test_site_practice (63), activity_test_site_practice_item (64) and
                // fragment_testsitepractice (80) differ in underscores and prefix, and the tag
                // literals keep those differences exactly.
                case LAYOUT_ACTIVITY_TEST_SITE_PRACTICE: {
                    if ("layout/activity_test_site_practice_0".equals(tag)) {
                        return new ActivityTestSitePracticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test_site_practice is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_TEST_SITE_PRACTICE_ITEM: {
                    if ("layout/activity_test_site_practice_item_0".equals(tag)) {
                        return new ActivityTestSitePracticeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test_site_practice_item is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_TRANSPARENT: {
                    if ("layout/activity_transparent_0".equals(tag)) {
                        return new ActivityTransparentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transparent is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_TUTORIAL: {
                    if ("layout/activity_tutorial_0".equals(tag)) {
                        return new ActivityTutorialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_VIDEO_LIST: {
                    if ("layout/activity_video_list_0".equals(tag)) {
                        return new ActivityVideoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
                }
                // activity_video_play (68) and item_video_play (101) produce different binding
                // classes; the id picks the case and the tag must agree with it.
                case LAYOUT_ACTIVITY_VIDEO_PLAY: {
                    if ("layout/activity_video_play_0".equals(tag)) {
                        return new ActivityVideoPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
                }
                // activity_vip_benefits (69), fragment_vip_benefits (81) and the six
                // item_vip_benefits_ rows make eight layouts with one stem, each with its own id,
                // literal and class.
                case LAYOUT_ACTIVITY_VIP_BENEFITS: {
                    if ("layout/activity_vip_benefits_0".equals(tag)) {
                        return new ActivityVipBenefitsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip_benefits is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_WAITPAY: {
                    if ("layout/activity_waitpay_0".equals(tag)) {
                        return new ActivityWaitpayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_waitpay is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_WEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                // Fragment layouts start at 72. The view passed must be the root inflated from
                // fragment_bsnkexerclsesdetails itself, not some other view that holds it.
                case LAYOUT_FRAGMENT_BSNKEXERCLSESDETAILS: {
                    if ("layout/fragment_bsnkexerclsesdetails_0".equals(tag)) {
                        return new FragmentBsnkexerclsesdetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bsnkexerclsesdetails is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_COACH_INCOME_DETAIL: {
                    if ("layout/fragment_coach_income_detail_0".equals(tag)) {
                        return new FragmentCoachIncomeDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_coach_income_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_COACH_PUTCASH_DETAIL: {
                    if ("layout/fragment_coach_putcash_detail_0".equals(tag)) {
                        return new FragmentCoachPutcashDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_coach_putcash_detail is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_EXAMQUESTIONS: {
                    if ("layout/fragment_examquestions_0".equals(tag)) {
                        return new FragmentExamquestionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_examquestions is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_HOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_MINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_SINS_DETALIS: {
                    if ("layout/fragment_sins_detalis_0".equals(tag)) {
                        return new FragmentSinsDetalisBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sins_detalis is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_SUMMARYOFSKILLS: {
                    if ("layout/fragment_summaryofskills_0".equals(tag)) {
                        return new FragmentSummaryofskillsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_summaryofskills is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_TESTSITEPRACTICE: {
                    if ("layout/fragment_testsitepractice_0".equals(tag)) {
                        return new FragmentTestsitepracticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_testsitepractice is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENT_VIP_BENEFITS: {
                    if ("layout/fragment_vip_benefits_0".equals(tag)) {
                        return new FragmentVipBenefitsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip_benefits is invalid. Received: " + tag);
                }
                // grid_item_layout, id 82, is checked just like the prefixed layouts; only the
                // literal differs.
                case LAYOUT_GRID_ITEM_LAYOUT: {
                    if ("layout/grid_item_layout_0".equals(tag)) {
                        return new GridItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_item_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_AI_QUESTION: {
                    if ("layout/item_ai_question_0".equals(tag)) {
                        return new ItemAiQuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_question is invalid. Received: " + tag);
                }
                // item_bsnkexrclses (84) and fragment_bsnkexerclsesdetails (72) are spelled
                // differently and each is matched only by its own literal; copying one spelling
                // into the other's case would make that case reject every correctly tagged root.
                case LAYOUT_ITEM_BSNKEXRCLSES: {
                    if ("layout/item_bsnkexrclses_0".equals(tag)) {
                        return new ItemBsnkexrclsesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bsnkexrclses is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_BYCLASSIFYTYPE: {
                    if ("layout/item_byclassifytype_0".equals(tag)) {
                        return new ItemByclassifytypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_byclassifytype is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_COACH_INCOME_LIST: {
                    if ("layout/item_coach_income_list_0".equals(tag)) {
                        return new ItemCoachIncomeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coach_income_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_COACH_PUTCASH_LIST: {
                    if ("layout/item_coach_putcash_list_0".equals(tag)) {
                        return new ItemCoachPutcashListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coach_putcash_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_COACH_QRCODE_LIST: {
                    if ("layout/item_coach_qrcode_list_0".equals(tag)) {
                        return new ItemCoachQrcodeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coach_qrcode_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_LAYOUT_RED: {
                    if ("layout/item_layout_red_0".equals(tag)) {
                        return new ItemLayoutRedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layout_red is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_LAYOUTSELECT: {
                    if ("layout/item_layoutselect_0".equals(tag)) {
                        return new ItemLayoutselectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layoutselect is invalid. Received: " + tag);
                }
                // item_layouttrue (91) and item_layouttrue1 (92) differ by one trailing character,
                // and their tags differ the same way before the _0, so equals separates them.
                case LAYOUT_ITEM_LAYOUTTRUE: {
                    if ("layout/item_layouttrue_0".equals(tag)) {
                        return new ItemLayouttrueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layouttrue is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_LAYOUTTRUE1: {
                    if ("layout/item_layouttrue1_0".equals(tag)) {
                        return new ItemLayouttrue1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_layouttrue1 is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_LIVEROOM: {
                    if ("layout/item_liveroom_0".equals(tag)) {
                        return new ItemLiveroomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_liveroom is invalid. Received: " + tag);
                }
                // item_load_more, id 94, follows the same rule; a load-more row must be inflated
                // from this exact layout for its root tag to pass.
                case LAYOUT_ITEM_LOAD_MORE: {
                    if ("layout/item_load_more_0".equals(tag)) {
                        return new ItemLoadMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_MESSAGE: {
                    if ("layout/item_message_0".equals(tag)) {
                        return new ItemMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_SINGS_ITEMLIST: {
                    if ("layout/item_sings_itemlist_0".equals(tag)) {
                        return new ItemSingsItemlistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sings_itemlist is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_SINGS_LIST: {
                    if ("layout/item_sings_list_0".equals(tag)) {
                        return new ItemSingsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sings_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_TABLAYOUT: {
                    if ("layout/item_tablayout_0".equals(tag)) {
                        return new ItemTablayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tablayout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_TEXT: {
                    if ("layout/item_text_0".equals(tag)) {
                        return new ItemTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_VIDEO: {
                    if ("layout/item_video_0".equals(tag)) {
                        return new ItemVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_VIDEO_PLAY: {
                    if ("layout/item_video_play_0".equals(tag)) {
                        return new ItemVideoPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_play is invalid. Received: " + tag);
                }
                // 102 to 107 are six item_vip_benefits_ layouts with six binding classes; only the
                // suffix of the tag decides which one a root belongs to, and it must match the
                // suffix of the layout id passed.
                case LAYOUT_ITEM_VIP_BENEFITS_BGBT: {
                    if ("layout/item_vip_benefits_bgbt_0".equals(tag)) {
                        return new ItemVipBenefitsBgbtBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_benefits_bgbt is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_VIP_BENEFITS_KQMJ: {
                    if ("layout/item_vip_benefits_kqmj_0".equals(tag)) {
                        return new ItemVipBenefitsKqmjBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_benefits_kqmj is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_VIP_BENEFITS_NTGK: {
                    if ("layout/item_vip_benefits_ntgk_0".equals(tag)) {
                        return new ItemVipBenefitsNtgkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_benefits_ntgk is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_VIP_BENEFITS_SIMPLIFY_500: {
                    if ("layout/item_vip_benefits_simplify_500_0".equals(tag)) {
                        return new ItemVipBenefitsSimplify500BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_benefits_simplify_500 is invalid. Received: " + tag);
                }
                case LAYOUT_ITEM_VIP_BENEFITS_SJSC: {
                    if ("layout/item_vip_benefits_sjsc_0".equals(tag)) {
                        return new ItemVipBenefitsSjscBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_benefits_sjsc is invalid. Received: " + tag);
                }
                // 107, the last id of the alphabetical run; only the errorcollec case comes after
                // it in the switch.
                case LAYOUT_ITEM_VIP_BENEFITS_ZSKCMN: {
                    if ("layout/item_vip_benefits_zskcmn_0".equals(tag)) {
                        return new ItemVipBenefitsZskcmnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_benefits_zskcmn is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITY_ERRORCOLLEC: {
                    if ("layout/activity_errorcollec_0".equals(tag)) {
                        // This binding class is named with its full package instead of an import,
                        // with the same effect. The case must stay as long as 108 is in
                        // INTERNAL_LAYOUT_ID_LOOKUP, or that id would fall through the switch to
                        // null.
                        return new com.belnolio.lanxiong.databinding.ActivityErrorcollecBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_errorcollec is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the local id was 0 or had no case; every matched case has already
        // returned or thrown.
        return null;
    }

    /**
     * Overload used for layouts whose root is a merge tag, where inflation yields several
     * top-level views instead of one root. Whatever views and layoutId hold, both exits give null
     * and neither argument is looked up in any table, so a caller holding several mappers has to
     * get such a binding from another one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a <merge> root, so a view array never maps to a binding.
        if (views == null || views.length == 0) {
            // views is tested for null before its length is read, so a null array returns null
            // without a NullPointerException.
            return null;
        }
        return null;
    }

    /**
     * Inverse of the tag check: given a root tag string, returns the R.layout id it belongs to, or
     * 0 when the tag is not one of this module's. Each key in InnerLayoutIdLookup is the literal
     * its case compares with, and each value is the R.layout key of that case in
     * INTERNAL_LAYOUT_ID_LOOKUP, so passing the result to getDataBinder with the same view
     * succeeds.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, so this path never triggers
        // InnerLayoutIdLookup's initialisation.
        if (tag == null) {
            return 0;
        }
        // The first access here runs InnerLayoutIdLookup's static initialiser, once, under the
        // JVM's class initialisation lock; later calls only read the map. Keys must match exactly,
        // suffix and case included: "layout/item_text_0" gives R.layout.item_text, while
        // "layout/item_text" or "Layout/item_text_0" gives null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for a missing key, and unboxing that null would throw
        // NullPointerException, so it becomes 0, the same answer as for a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a BR id through InnerBrLookup. Example: 0 gives "_all", 1 gives "item", and any other
     * id, 2 say, gives null because SparseArray.get returns null for a key it does not hold. BR
     * gives item, state, tabInfo, textItem and videoListInfo all the value 1, so all five come
     * back as "item".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Lists the mappers this one depends on, so the library can consult them for layouts and
     * variables outside this module. Each call builds a new list and new instances of both
     * mappers; nothing is stored, so changing the returned list affects no later call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two adds below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The data binding library's base adapters mapper, written with its full package because
        // it shares the simple name DataBinderMapperImpl with this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The com.android.baselib module's mapper, fully qualified for the same name clash; a
        // layout whose R.layout id is not in this class's tables gets 0 or null here and must be
        // answered by a mapper such as this one.
        result.add(new com.android.baselib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for the BR name table: a nested class is initialised on first use, so the
     * SparseArray is built when convertBrIdToString first runs, not when DataBinderMapperImpl
     * loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 2 equals the two puts below; keys are BR ids and values the names returned as
         * they are.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // 0 is BR._all, so the id that stands for every property also gets a name.
            sKeys.put(0, "_all");
            // every variable of this module shares id 1 (see BR)
            sKeys.put(1, "item");
        }
    }

    /**
     * Holder for the tag-to-layout map read only by getLayoutId; as a separate nested class, its
     * puts run on the first getLayoutId call with a non-null tag, and getDataBinder never touches
     * it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the full tag string. The constructor argument is only an initial sizing hint;
         * the map grows as the puts need, so it does not limit the number of entries.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

        static {
            // Example of the pairing: "layout/activity_aboutus_0" gives R.layout.activity_aboutus,
            // which INTERNAL_LAYOUT_ID_LOOKUP maps to 1, whose case compares against the same
            // literal. A key here that differs from its case literal by one character would make
            // getLayoutId return 0 for correctly tagged roots.
            sKeys.put("layout/activity_aboutus_0", com.belnolio.lanxiong.R.layout.activity_aboutus);
            sKeys.put("layout/activity_account_0", com.belnolio.lanxiong.R.layout.activity_account);
            sKeys.put("layout/activity_account_security_0", com.belnolio.lanxiong.R.layout.activity_account_security);
            sKeys.put("layout/activity_ai_explain_0", com.belnolio.lanxiong.R.layout.activity_ai_explain);
            sKeys.put("layout/activity_bank_exercises_0", com.belnolio.lanxiong.R.layout.activity_bank_exercises);
            sKeys.put("layout/activity_bank_exercises_details_0", com.belnolio.lanxiong.R.layout.activity_bank_exercises_details);
            sKeys.put("layout/activity_changename_0", com.belnolio.lanxiong.R.layout.activity_changename);
            sKeys.put("layout/activity_changephone_0", com.belnolio.lanxiong.R.layout.activity_changephone);
            sKeys.put("layout/activity_changephonenumber_0", com.belnolio.lanxiong.R.layout.activity_changephonenumber);
            sKeys.put("layout/activity_changewx_0", com.belnolio.lanxiong.R.layout.activity_changewx);
            sKeys.put("layout/activity_city_list_select_0", com.belnolio.lanxiong.R.layout.activity_city_list_select);
            sKeys.put("layout/activity_classifylearn_0", com.belnolio.lanxiong.R.layout.activity_classifylearn);
            sKeys.put("layout/activity_coach_0", com.belnolio.lanxiong.R.layout.activity_coach);
            sKeys.put("layout/activity_coach_in_out_detail_0", com.belnolio.lanxiong.R.layout.activity_coach_in_out_detail);
            sKeys.put("layout/activity_coach_income_0", com.belnolio.lanxiong.R.layout.activity_coach_income);
            sKeys.put("layout/activity_coach_info_modify_0", com.belnolio.lanxiong.R.layout.activity_coach_info_modify);
            sKeys.put("layout/activity_coach_qrcode_0", com.belnolio.lanxiong.R.layout.activity_coach_qrcode);
            sKeys.put("layout/activity_coach_qrcode_list_0", com.belnolio.lanxiong.R.layout.activity_coach_qrcode_list);
            sKeys.put("layout/activity_coach_student_0", com.belnolio.lanxiong.R.layout.activity_coach_student);
            // Key and value keep the eaxm spelling that case 20 compares with; the tag string and
            // the R.layout field name must change together.
            sKeys.put("layout/activity_coach_student_eaxm_record_0", com.belnolio.lanxiong.R.layout.activity_coach_student_eaxm_record);
            sKeys.put("layout/activity_custom_web_0", com.belnolio.lanxiong.R.layout.activity_custom_web);
            sKeys.put("layout/activity_daoistmonk_0", com.belnolio.lanxiong.R.layout.activity_daoistmonk);
            sKeys.put("layout/activity_demo_0", com.belnolio.lanxiong.R.layout.activity_demo);
            sKeys.put("layout/activity_doing_testing_0", com.belnolio.lanxiong.R.layout.activity_doing_testing);
            sKeys.put("layout/activity_exchange_code_0", com.belnolio.lanxiong.R.layout.activity_exchange_code);
            sKeys.put("layout/activity_feedback_0", com.belnolio.lanxiong.R.layout.activity_feedback);
            sKeys.put("layout/activity_item_sings_0", com.belnolio.lanxiong.R.layout.activity_item_sings);
            sKeys.put("layout/activity_item_videolist_0", com.belnolio.lanxiong.R.layout.activity_item_videolist);
            sKeys.put("layout/activity_itemdetalis_sings_0", com.belnolio.lanxiong.R.layout.activity_itemdetalis_sings);
            sKeys.put("layout/activity_itemrealtestroomsimulationu_0", com.belnolio.lanxiong.R.layout.activity_itemrealtestroomsimulationu);
            sKeys.put("layout/activity_kemu_video_list_0", com.belnolio.lanxiong.R.layout.activity_kemu_video_list);
            sKeys.put("layout/activity_launch_0", com.belnolio.lanxiong.R.layout.activity_launch);
            sKeys.put("layout/activity_learn_video_0", com.belnolio.lanxiong.R.layout.activity_learn_video);
            sKeys.put("layout/activity_live_0", com.belnolio.lanxiong.R.layout.activity_live);
            sKeys.put("layout/activity_login_0", com.belnolio.lanxiong.R.layout.activity_login);
            // Closes the loop traced in getDataBinder: tag to R.layout.activity_main, then to 36,
            // then to ActivityMainBindingImpl.
            sKeys.put("layout/activity_main_0", com.belnolio.lanxiong.R.layout.activity_main);
            sKeys.put("layout/activity_mock_exams_0", com.belnolio.lanxiong.R.layout.activity_mock_exams);
            sKeys.put("layout/activity_mock_exams_record_0", com.belnolio.lanxiong.R.layout.activity_mock_exams_record);
            sKeys.put("layout/activity_mock_exams_record_detail_0", com.belnolio.lanxiong.R.layout.activity_mock_exams_record_detail);
            sKeys.put("layout/activity_mock_record_0", com.belnolio.lanxiong.R.layout.activity_mock_record);
            sKeys.put("layout/activity_myprofile_0", com.belnolio.lanxiong.R.layout.activity_myprofile);
            sKeys.put("layout/activity_myrefund_0", com.belnolio.lanxiong.R.layout.activity_myrefund);
            // The key uses the layout name activity_noerrorcollect; the differently capitalised
            // binding class name plays no part in this map.
            sKeys.put("layout/activity_noerrorcollect_0", com.belnolio.lanxiong.R.layout.activity_noerrorcollect);
            sKeys.put("layout/activity_open_vip_0", com.belnolio.lanxiong.R.layout.activity_open_vip);
            // The _b twin has its own key, so getLayoutId of "layout/activity_open_vip_b_0" gives
            // R.layout.activity_open_vip_b and leads to case 45, never 44.
            sKeys.put("layout/activity_open_vip_b_0", com.belnolio.lanxiong.R.layout.activity_open_vip_b);
            sKeys.put("layout/activity_precise_0", com.belnolio.lanxiong.R.layout.activity_precise);
            sKeys.put("layout/activity_precise_b_0", com.belnolio.lanxiong.R.layout.activity_precise_b);
            sKeys.put("layout/activity_privacysettings_0", com.belnolio.lanxiong.R.layout.activity_privacysettings);
            sKeys.put("layout/activity_question_bank_exercise_0", com.belnolio.lanxiong.R.layout.activity_question_bank_exercise);
            sKeys.put("layout/activity_real_testing_0", com.belnolio.lanxiong.R.layout.activity_real_testing);
            sKeys.put("layout/activity_real_testing_b_0", com.belnolio.lanxiong.R.layout.activity_real_testing_b);
            sKeys.put("layout/activity_realtestroomsimulationu_0", com.belnolio.lanxiong.R.layout.activity_realtestroomsimulationu);
            sKeys.put("layout/activity_realtestroomsimulationu_b_0", com.belnolio.lanxiong.R.layout.activity_realtestroomsimulationu_b);
            sKeys.put("layout/activity_redpacke_0", com.belnolio.lanxiong.R.layout.activity_redpacke);
            // Keys here are distinct strings; a repeated key would make put overwrite the earlier
            // value, leaving one tag pointing at another layout's id and getDataBinder rejecting
            // that tag with IllegalArgumentException.
            sKeys.put("layout/activity_refund_0", com.belnolio.lanxiong.R.layout.activity_refund);
            sKeys.put("layout/activity_refundstart_0", com.belnolio.lanxiong.R.layout.activity_refundstart);
            sKeys.put("layout/activity_review_daoistmonk_0", com.belnolio.lanxiong.R.layout.activity_review_daoistmonk);
            sKeys.put("layout/activity_roast_0", com.belnolio.lanxiong.R.layout.activity_roast);
            sKeys.put("layout/activity_seting_0", com.belnolio.lanxiong.R.layout.activity_seting);
            sKeys.put("layout/activity_sings_0", com.belnolio.lanxiong.R.layout.activity_sings);
            sKeys.put("layout/activity_summaryofskills_0", com.belnolio.lanxiong.R.layout.activity_summaryofskills);
            sKeys.put("layout/activity_summaryofskillsdetails_0", com.belnolio.lanxiong.R.layout.activity_summaryofskillsdetails);
            sKeys.put("layout/activity_test_site_practice_0", com.belnolio.lanxiong.R.layout.activity_test_site_practice);
            sKeys.put("layout/activity_test_site_practice_item_0", com.belnolio.lanxiong.R.layout.activity_test_site_practice_item);
            sKeys.put("layout/activity_transparent_0", com.belnolio.lanxiong.R.layout.activity_transparent);
            sKeys.put("layout/activity_tutorial_0", com.belnolio.lanxiong.R.layout.activity_tutorial);
            sKeys.put("layout/activity_video_list_0", com.belnolio.lanxiong.R.layout.activity_video_list);
            sKeys.put("layout/activity_video_play_0", com.belnolio.lanxiong.R.layout.activity_video_play);
            sKeys.put("layout/activity_vip_benefits_0", com.belnolio.lanxiong.R.layout.activity_vip_benefits);
            sKeys.put("layout/activity_waitpay_0", com.belnolio.lanxiong.R.layout.activity_waitpay);
            sKeys.put("layout/activity_web_0", com.belnolio.lanxiong.R.layout.activity_web);
            // Fragment tags follow the same layout/<name>_0 form as the activity ones; nothing in
            // a key says what kind of screen the layout serves.
            sKeys.put("layout/fragment_bsnkexerclsesdetails_0", com.belnolio.lanxiong.R.layout.fragment_bsnkexerclsesdetails);
            sKeys.put("layout/fragment_coach_income_detail_0", com.belnolio.lanxiong.R.layout.fragment_coach_income_detail);
            sKeys.put("layout/fragment_coach_putcash_detail_0", com.belnolio.lanxiong.R.layout.fragment_coach_putcash_detail);
            sKeys.put("layout/fragment_examquestions_0", com.belnolio.lanxiong.R.layout.fragment_examquestions);
            sKeys.put("layout/fragment_home_0", com.belnolio.lanxiong.R.layout.fragment_home);
            sKeys.put("layout/fragment_mine_0", com.belnolio.lanxiong.R.layout.fragment_mine);
            sKeys.put("layout/fragment_sins_detalis_0", com.belnolio.lanxiong.R.layout.fragment_sins_detalis);
            sKeys.put("layout/fragment_summaryofskills_0", com.belnolio.lanxiong.R.layout.fragment_summaryofskills);
            sKeys.put("layout/fragment_testsitepractice_0", com.belnolio.lanxiong.R.layout.fragment_testsitepractice);
            sKeys.put("layout/fragment_vip_benefits_0", com.belnolio.lanxiong.R.layout.fragment_vip_benefits);
            sKeys.put("layout/grid_item_layout_0", com.belnolio.lanxiong.R.layout.grid_item_layout);
            sKeys.put("layout/item_ai_question_0", com.belnolio.lanxiong.R.layout.item_ai_question);
            sKeys.put("layout/item_bsnkexrclses_0", com.belnolio.lanxiong.R.layout.item_bsnkexrclses);
            sKeys.put("layout/item_byclassifytype_0", com.belnolio.lanxiong.R.layout.item_byclassifytype);
            // Worked pairing: "layout/item_coach_income_list_0" gives
            // R.layout.item_coach_income_list, which INTERNAL_LAYOUT_ID_LOOKUP maps to 86, whose
            // case builds ItemCoachIncomeListBindingImpl.
            sKeys.put("layout/item_coach_income_list_0", com.belnolio.lanxiong.R.layout.item_coach_income_list);
            sKeys.put("layout/item_coach_putcash_list_0", com.belnolio.lanxiong.R.layout.item_coach_putcash_list);
            sKeys.put("layout/item_coach_qrcode_list_0", com.belnolio.lanxiong.R.layout.item_coach_qrcode_list);
            sKeys.put("layout/item_layout_red_0", com.belnolio.lanxiong.R.layout.item_layout_red);
            sKeys.put("layout/item_layoutselect_0", com.belnolio.lanxiong.R.layout.item_layoutselect);
            sKeys.put("layout/item_layouttrue_0", com.belnolio.lanxiong.R.layout.item_layouttrue);
            sKeys.put("layout/item_layouttrue1_0", com.belnolio.lanxiong.R.layout.item_layouttrue1);
            sKeys.put("layout/item_liveroom_0", com.belnolio.lanxiong.R.layout.item_liveroom);
            sKeys.put("layout/item_load_more_0", com.belnolio.lanxiong.R.layout.item_load_more);
            sKeys.put("layout/item_message_0", com.belnolio.lanxiong.R.layout.item_message);
            sKeys.put("layout/item_sings_itemlist_0", com.belnolio.lanxiong.R.layout.item_sings_itemlist);
            sKeys.put("layout/item_sings_list_0", com.belnolio.lanxiong.R.layout.item_sings_list);
            sKeys.put("layout/item_tablayout_0", com.belnolio.lanxiong.R.layout.item_tablayout);
            sKeys.put("layout/item_text_0", com.belnolio.lanxiong.R.layout.item_text);
            sKeys.put("layout/item_video_0", com.belnolio.lanxiong.R.layout.item_video);
            sKeys.put("layout/item_video_play_0", com.belnolio.lanxiong.R.layout.item_video_play);
            sKeys.put("layout/item_vip_benefits_bgbt_0", com.belnolio.lanxiong.R.layout.item_vip_benefits_bgbt);
            sKeys.put("layout/item_vip_benefits_kqmj_0", com.belnolio.lanxiong.R.layout.item_vip_benefits_kqmj);
            sKeys.put("layout/item_vip_benefits_ntgk_0", com.belnolio.lanxiong.R.layout.item_vip_benefits_ntgk);
            // The digits stay inside the key, so this tag ends in 500_0; the final _0 is the
            // suffix every key here shares.
            sKeys.put("layout/item_vip_benefits_simplify_500_0", com.belnolio.lanxiong.R.layout.item_vip_benefits_simplify_500);
            sKeys.put("layout/item_vip_benefits_sjsc_0", com.belnolio.lanxiong.R.layout.item_vip_benefits_sjsc);
            sKeys.put("layout/item_vip_benefits_zskcmn_0", com.belnolio.lanxiong.R.layout.item_vip_benefits_zskcmn);
            // The entry for the layout numbered 108, put last; HashMap ignores insertion order, so
            // its position changes nothing for getLayoutId.
            sKeys.put("layout/activity_errorcollec_0", com.belnolio.lanxiong.R.layout.activity_errorcollec);
        }
    }
}
