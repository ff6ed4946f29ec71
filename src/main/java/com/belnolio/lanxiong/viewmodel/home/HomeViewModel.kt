/*
 * Wraps backend calls for login and account binding, profile updates, feedback and complaints,
 * refunds, payments, question practice lists and pages, collected and wrong-question records, exam
 * records, videos and event reporting. Each method packs its arguments into a request model or a
 * HashMap, gets AppApiService from getService, and passes the returned observable to
 * subscribeResult or subscribeWithView, so the base presenter owns subscription and delivery. The
 * class declares no fields, and no method calls another except trackEvent, which delegates to
 * reportEvent, so no call order is required. The only outside state read is the stored "couponId"
 * string used by the two payment methods.
 */
package com.belnolio.lanxiong.viewmodel.home

import toast.ToastUtil

import com.android.baselib.network.protocol.BaseListInfo
import com.belnolio.lanxiong.http.NovelBasePresent
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.BaseInfo
import com.belnolio.lanxiong.model.ByCarTypeInfo
import com.belnolio.lanxiong.model.ByClassifyTypeInfo
import com.belnolio.lanxiong.model.BycarListInfo
import com.belnolio.lanxiong.model.ClassifytypeInfo
import com.belnolio.lanxiong.model.CollectQuestionInfo
import com.belnolio.lanxiong.model.ErrorBaseInfo
import com.belnolio.lanxiong.model.ErrorCollectInfo
import com.belnolio.lanxiong.model.ExamQuestionListBaseInfo
import com.belnolio.lanxiong.model.ExamRecordListInfo
import com.belnolio.lanxiong.model.InsertExamRecordBaseInfo
import com.belnolio.lanxiong.model.InsterInfo
import com.belnolio.lanxiong.model.InstertDissInfo
import com.belnolio.lanxiong.model.KnackVO
import com.belnolio.lanxiong.model.LocateInfo
import com.belnolio.lanxiong.model.LoginByOneKeyInfo
import com.belnolio.lanxiong.model.LoginByVerifyCodeInfo
import com.belnolio.lanxiong.model.LoginWxInfo
import com.belnolio.lanxiong.model.MockBackInfo
import com.belnolio.lanxiong.model.NewBaseInfo
import com.belnolio.lanxiong.model.OssInfo
import com.belnolio.lanxiong.model.PayInfo
import com.belnolio.lanxiong.model.QueryClassifyInfo
import com.belnolio.lanxiong.model.QueryExamInfo
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.belnolio.lanxiong.model.QueryKnowledgeInfo
import com.belnolio.lanxiong.model.QueryRefundStateInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.RefundApplyInfo
import com.belnolio.lanxiong.model.RemoveCollectQuestionInfo
import com.belnolio.lanxiong.model.RemoveExamRecordInfo
import com.belnolio.lanxiong.model.SitePracticeBaseInfo
import com.belnolio.lanxiong.model.TempLoginInfo
import com.belnolio.lanxiong.model.UpdateUserInfo
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import com.belnolio.lanxiong.model.VideoListInfo
import com.belnolio.lanxiong.model.VipSourceInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.model.parameter.ConditionInfo
import com.belnolio.lanxiong.model.parameter.ErrorConditionInfo
import com.belnolio.lanxiong.model.parameter.NewConditionInfo
import com.belnolio.lanxiong.model.parameter.PageInfo
import com.belnolio.lanxiong.model.parameter.SiteInfo
import com.belnolio.lanxiong.model.sendVerifyMsgInfo

import analytics.AnalyticsEvent
import app.api.AppApiService
import api.ValidateUtils

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

import java.util.HashMap

/**
 * Each method builds one request object, calls one `AppApiService` endpoint and hands the
 * observable to the base presenter. `subscribeResult` delivers the result to a single-argument
 * `Consumer`. `subscribeWithView` delivers it to a `BiConsumer` that also receives a `T`, and every list query
 * here that takes a `BiConsumer` goes through it.
 */
class HomeViewModel<T> : NovelBasePresent<T>() {
    /**
     * No request body is built, and the String handed to notify is whatever the unbindWx
     * observable emits.
     */
    fun fetchConfigString(notify: Consumer<String>) {
        // Unbinds WeChat (used by the WeChat unbind screen).
        val apiObservable = getService(AppApiService::class.java).unbindWx()
        subscribeResult(apiObservable, notify)
    }
    /**
     * Sends the text wrapped in InsterInfo to submitFeedback. submitOpinion builds the identical
     * body but posts it to insertFeedback, so the two differ only in endpoint.
     */
    fun submitSuggestion(
        content: String,
        notify: Consumer<Boolean>
    ) {
        val model = InsterInfo(content)
        val apiObservable =
            getService(AppApiService::class.java).submitFeedback(model)
        subscribeResult(apiObservable, notify)
    }
    fun submitOpinion(
        content: String,
        notify: Consumer<Boolean>
    ) {
        val model = InsterInfo(content)
        val apiObservable =
            getService(AppApiService::class.java).insertFeedback(model)
        subscribeResult(apiObservable, notify)
    }
    /**
     * Sends no parameters. The result type matches applyRefund's, so one handler type can serve
     * both calls.
     */
    fun queryRefundState(notify: Consumer<QueryRefundStateInfo>) {
        val apiService = getService(AppApiService::class.java)
        val apiObservable = apiService.queryRefundState()
        subscribeResult(apiObservable, notify)
    }

    fun applyRefund(
        userName: String,
        phone: String,
        idCard: String,
        failImgUrl: String,
        personInfoImgUrl: String,
        orderImgUrl: String,
        examType: Int,
        examCount: Int,
        examDate: String,
        examRegion: String,
        examTicketImgUrl: String,
        notify: Consumer<QueryRefundStateInfo>
    ) {
        // Arguments go into RefundApplyInfo positionally, in the same order as the parameter list.
        // Most are Strings, so two swapped String arguments at a call site, such as phone and
        // idCard, still compile and are sent as given; keep the order aligned with
        // RefundApplyInfo's constructor.
        val params = RefundApplyInfo(
            userName,
            phone,
            idCard,
            failImgUrl,
            personInfoImgUrl,
            orderImgUrl,
            examType,
            examCount,
            examDate,
            examRegion,
            examTicketImgUrl
        )
        val apiObservable =
            getService(AppApiService::class.java).insertRefundApply(params)
        subscribeResult(apiObservable, notify)
    }

    fun submitComplaint(
        questionId: Long,
        carType: Int,
        course: Int,
        type: String,
        description: String,
        notify: Consumer<Boolean>
    ) {
        // questionId, carType, course, type and description are passed positionally to
        // InstertDissInfo and posted through insertDiss, and notify receives the Boolean result.
        val model = InstertDissInfo(questionId, carType, course, type, description)
        val apiObservable =
            getService(AppApiService::class.java).insertDiss(model)
        subscribeResult(apiObservable, notify)
    }

    fun updateHeadImage(headImgUrl: String, notify: Consumer<String>) {

        val apiService = getService(AppApiService::class.java)
        // Both profile setters share updateUser. This one fills only the image slot and puts an
        // empty string in the name slot, and updateUserName does the reverse.
        val conditionInfo = UpdateUserInfo("", headImgUrl)
        val apiObservable = apiService.updateUser(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun updateUserName(name: String, notify: Consumer<String>) {

        val apiService = getService(AppApiService::class.java)
        val conditionInfo = UpdateUserInfo(name, "")
        val apiObservable = apiService.updateUser(conditionInfo)
        subscribeResult(apiObservable, notify)
    }


    /**
     * Exchanges the one-key auth token for a String result via loginByOneKey. Nothing in this
     * class is stored from the result.
     */
    fun loginByOneKey(
        oneKeyAuthToken: String,
        notify: Consumer<String>
    ) {
        val model = LoginByOneKeyInfo(oneKeyAuthToken)
        val apiObservable =
            getService(AppApiService::class.java).loginByOneKey(model)
        subscribeResult(apiObservable, notify)
    }


    /**
     * Go by the code here: the request is the two-field ErrorConditionInfo sent to queryExamData.
     * queryExamRecordList, queryErrorCount and queryKnowledgeList build the same condition type
     * from the same two values.
     */
    fun queryExamInfoByError(
        carType: Int,
        course: Int,
        notify: Consumer<QueryExamInfo>
    ) {

        val apiService = getService(AppApiService::class.java)
        val conditionInfo = ErrorConditionInfo(carType, course)
        val apiObservable = apiService.queryExamData(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun getOssInfo(type: String, notify: Consumer<OssInfo>) {

        val apiService = getService(AppApiService::class.java)
        // The endpoint receives a string map whose single key is "type".
        val data = HashMap<String, String>()
        data["type"] = type
        val apiObservable = apiService.getOssSignUrl(data)
        subscribeResult(apiObservable, notify)
    }


    fun sendVerifyCode(phone: String, sendType: Int, notify: Consumer<Boolean>) {

        val apiService = getService(AppApiService::class.java)
        // phone is not validated in this method, and whatever string it receives is sent.
        // isValidPhone is the separate check available for gating it.
        val sendMsg = sendVerifyMsgInfo(phone, sendType)
        val apiObservable = apiService.sendVerifyMsg(sendMsg)
        subscribeResult(apiObservable, notify)
    }

    /**
     * Checks the length only, with no network call. For example, "123456" gives true, while
     * "12345" and "1234567" give false.
     */
    fun isSixDigitCode(code: String): Boolean {
        return code.length == 6
    }

    /**
     * A pure check that delegates to ValidateUtils.isPhone. It makes no request and touches no
     * state.
     */
    fun isValidPhone(phoneString: String): Boolean {
        return ValidateUtils.isPhone(phoneString)
    }

    /**
     * The phone and code are sent to updatePhone, and the String result is passed to notify
     * unchanged.
     */
    fun loginByVerifyCode(phone: String, verifyCode: String, notify: Consumer<String>) {

        val apiService = getService(AppApiService::class.java)
        val conditionInfo = LoginByVerifyCodeInfo(phone, verifyCode)
        val apiObservable = apiService.updatePhone(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun insertExamRecord(
        carType: Int,
        course: Int,
        costTime: String,
        score: Int,
        count: Int,
        right: Int,
        wrong: Int,
        notify: Consumer<Boolean>
    ) {

        val apiService = getService(AppApiService::class.java)
        // Seven values go positionally into InsertExamRecordBaseInfo. costTime is a String, while
        // score, count, right and wrong are Ints. A caller might pass right=45 and wrong=5 with
        // count=50, but nothing here checks that right + wrong equals count.
        val conditionInfo = InsertExamRecordBaseInfo(
            carType, course, costTime, score, count, right, wrong
        )
        val apiObservable = apiService.insertExamRecord(conditionInfo)
        subscribeResult(apiObservable, notify)
    }


    fun queryMockExamQuestions(
        carType: Int,
        course: Int,
        cityCode: String,
        notify: Consumer<MockBackInfo>
    ) {

        val api = getService(AppApiService::class.java)
        // cityCode joins carType and course in ExamQuestionListBaseInfo. The result type
        // MockBackInfo differs from the paged ByClassifyTypeInfo used by the practice page
        // queries.
        val conditionInfo = ExamQuestionListBaseInfo(carType, course, cityCode)
        val apiObservable = api.queryExamQuestionList(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    /**
     * The list result goes through subscribeWithView, so notify receives the T value alongside the
     * BaseListInfo.
     */
    fun queryExamRecordList(
        carType: Int,
        course: Int,
        notify: BiConsumer<T, BaseListInfo<ExamRecordListInfo>>
    ) {

        val apiService = getService(AppApiService::class.java)
        val conditionInfo = ErrorConditionInfo(carType, course)
        val apiObservable = apiService.queryExamRecordList(conditionInfo)
        subscribeWithView(apiObservable, notify)
    }

    /**
     * The code calls refreshToken, not a text query, and passes the String it emits to notify.
     */
    fun queryDefaultText(notify: Consumer<String>) {

        val apiService = getService(AppApiService::class.java)
        val apiObservable = apiService.refreshToken()
        subscribeResult(apiObservable, notify)
    }

    fun queryBackTextList(
        carType: Int,
        course: Int,
        type: Long,
        notify: Consumer<BaseListInfo<BackTextInfo>>
    ) {

        val api = getService(AppApiService::class.java)
        // The map is typed String to Any because the knackId entry is a Long while carType and
        // course are Ints. The parameter named type is what goes under "knackId".
        val data = HashMap<String, Any>()
        data["carType"] = carType
        data["course"] = course
        data["knackId"] = type
        val apiObservable = api.queryExampleQuestion(data)
        subscribeResult(apiObservable, notify)
    }

    /**
     * Takes no request parameters. The goods list is delivered together with the T value via
     * subscribeWithView.
     */
    fun queryGoodsList(notify: BiConsumer<T, BaseListInfo<QueryGoodsListInfo>>) {

        val apiService = getService(AppApiService::class.java)
        val apiObservable = apiService.queryGoodsList()
        subscribeWithView(apiObservable, notify)
    }


    /**
     * This map is HashMap<String, Int> because it holds only carType and course. The maps that
     * also carry a Long knackId are typed String to Any instead.
     */
    fun queryKnackList(carType: Int, course: Int, notify: BiConsumer<T, BaseListInfo<KnackVO>>) {

        val apiService = getService(AppApiService::class.java)
        val data = HashMap<String, Int>()
        data["carType"] = carType
        data["course"] = course
        val apiObservable = apiService.queryKnack(data)
        subscribeWithView(apiObservable, notify)
    }

    fun queryCouponsByGoods(
        goodsId: String, notify: BiConsumer<T, BaseListInfo<UserCouponListDataInfo>>
    ) {

        val apiService = getService(AppApiService::class.java)
        // goodsId is the only entry, sent under the key "goodsId".
        val params = HashMap<String, String>()
        params["goodsId"] = goodsId
        val apiObservable = apiService.loadUserCouponList(params)
        subscribeWithView(apiObservable, notify)
    }

    fun queryPagedConditionInfo(
        pageNo: Int,
        carType: Int,
        course: Int,
        classifyType: String,
        cityCode: String,
        notify: Consumer<ByClassifyTypeInfo>
    ) {

        // Paged requests nest a PageInfo built from pageNo beside the filter, here as
        // BaseInfo(PageInfo, ConditionInfo). Nothing in this class remembers or increments the
        // page number, so the caller owns it.
        val pageInfo = PageInfo(pageNo)
        val conditionInfo = ConditionInfo(carType, course, classifyType, cityCode)
        val model = BaseInfo(pageInfo, conditionInfo)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.getPageQuestionByClassifyType(model)
        subscribeResult(apiObservable, notify)
    }

    fun queryClassifyTypeList(
        carType: Int,
        course: Int,
        classifyType: String,
        cityCode: String,
        classifyId: Long,

        notify: BiConsumer<T, BaseListInfo<ClassifytypeInfo>>
    ) {

        // Uses the same four filter values as queryClassifyTypesByCondition plus classifyId, via
        // NewConditionInfo. queryClassifyTypePage pairs this same condition with a PageInfo to
        // fetch the questions page by page.
        val conditionInfo = NewConditionInfo(carType, course, classifyType, cityCode, classifyId)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.getIdsWithNewRuleFlagByClassifyId(conditionInfo)
        subscribeWithView(apiObservable, notify)
    }

    fun querySitePracticePage(
        pageNo: Int,
        carType: Int,
        course: Int,
        id: Int,

        notify: Consumer<ByClassifyTypeInfo>
    ) {

        val pageInfo = PageInfo(pageNo)

        // SiteInfo carries the knowledge id in its id field. querySiteList sends the same SiteInfo
        // without paging to getIdsWithNewRuleFlagByKnowledgeId, so the list and its pages are
        // matched only if both get the same carType, course and id.
        val siteInfo = SiteInfo(carType, course, id)
        val siteBaseInfo = SitePracticeBaseInfo(pageInfo, siteInfo)

        val api = getService(AppApiService::class.java)
        val apiObservable = api.getPageQuestionByKnowledgeId(siteBaseInfo)
        subscribeResult(apiObservable, notify)
    }

    fun querySiteList(
        carType: Int,
        course: Int,
        id: Int,

        notify: BiConsumer<T, BaseListInfo<ClassifytypeInfo>>
    ) {

        // There is no PageInfo here, so the whole id list comes back in one BaseListInfo delivered
        // with T.
        val siteInfo = SiteInfo(carType, course, id)

        val api = getService(AppApiService::class.java)
        val apiObservable = api.getIdsWithNewRuleFlagByKnowledgeId(siteInfo)
        subscribeWithView(apiObservable, notify)
    }

    fun requestPayment(
        id: Int,
        classifyType: Int,
        money: Long,
        notify: Consumer<String>
    ) {

        // Reads the stored "couponId" string, defaulting to "0" when the key is absent. toLong
        // throws NumberFormatException for a non-numeric value, and getMmkv() must return non-null
        // because of !!. For example, a stored "15" gives 15L and takes the first branch, while an
        // absent key gives "0", then 0L, and takes the else branch.
        val couponId = ToastUtil.getMmkv()!!.getString("couponId", "0")?.toLong()
        // a stored coupon id of 0 means no coupon is selected
        if (couponId == null || couponId != 0L) {
            // couponId is a Long? here. Because of the ?. call, it is null only if getString
            // returned null, and that null case also takes this branch and is passed into PayInfo
            // as is.
            val params = PayInfo(id, classifyType, money, couponId)

            val api = getService(AppApiService::class.java)
            val apiObservable = api.addTradeInfo1(params)
            subscribeResult(apiObservable, notify)
        } else {
            // The three-argument PayInfo leaves the coupon out entirely.
            val params = PayInfo(id, classifyType, money)

            val api = getService(AppApiService::class.java)
            val apiObservable = api.addTradeInfo1(params)
            subscribeResult(apiObservable, notify)
        }
    }

    /**
     * Follows the same coupon rule as requestPayment, but the trade is created through
     * addTradeInfo and notify receives a WxInfo instead of a String.
     */
    fun requestWxPay(
        id: Int,
        classifyType: Int,
        money: Long,
        notify: Consumer<WxInfo>
    ) {

        val couponId = ToastUtil.getMmkv()!!.getString("couponId", "0")?.toLong()
        // a stored coupon id of 0 means no coupon is selected
        if (couponId == null || couponId != 0L) {
            val params = PayInfo(id, classifyType, money, couponId)

            val api = getService(AppApiService::class.java)
            val apiObservable = api.addTradeInfo(params)
            subscribeResult(apiObservable, notify)
        } else {
            val params = PayInfo(id, classifyType, money)

            val api = getService(AppApiService::class.java)
            val apiObservable = api.addTradeInfo(params)
            subscribeResult(apiObservable, notify)
        }
    }

    /**
     * The code sends ErrorConditionInfo to queryKnowledgeCount and delivers an Int. The user error
     * count comes from queryErrorCollectCount instead, as a Long.
     */
    fun queryErrorCount(
        carType: Int,
        course: Int,

        notify: Consumer<Int>
    ) {

        val conditionInfo = ErrorConditionInfo(carType, course)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.queryKnowledgeCount(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    /**
     * Uses the same condition as queryErrorCount, but the knowledge list comes back with T via
     * subscribeWithView.
     */
    fun queryKnowledgeList(
        carType: Int,
        course: Int,

        notify: BiConsumer<T, BaseListInfo<QueryKnowledgeInfo>>
    ) {

        val conditionInfo = ErrorConditionInfo(carType, course)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.queryKnowledge(conditionInfo)
        subscribeWithView(apiObservable, notify)
    }

    /**
     * Both video queries build the same carType/course map. This one calls queryCourseVideoList,
     * and queryVideoListByCourse calls queryKnackVideoList.
     */
    fun queryVideoListByCarAndCourse(
        carType: Int,
        course: Int,

        notify: BiConsumer<T, BaseListInfo<VideoListInfo>>
    ) {

        val data = HashMap<String, Int>()
        data["carType"] = carType
        data["course"] = course

        val api = getService(AppApiService::class.java)
        val apiObservable = api.queryCourseVideoList(data)
        subscribeWithView(apiObservable, notify)
    }

    fun queryVideoListByCourse(
        carType: Int,
        course: Int,

        notify: BiConsumer<T, BaseListInfo<VideoListInfo>>
    ) {

        val data = HashMap<String, Int>()
        data["carType"] = carType
        data["course"] = course

        val api = getService(AppApiService::class.java)
        val apiObservable = api.queryKnackVideoList(data)
        subscribeWithView(apiObservable, notify)
    }

    /**
     * carType, course and the Long named type go positionally into CollectQuestionInfo and are
     * posted through saveUserCollectQuestion.
     */
    fun addCollectQuestion(
        carType: Int,
        course: Int,
        type: Long,

        notify: Consumer<Boolean>
    ) {

        val conditionInfo = CollectQuestionInfo(carType, course, type)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.saveUserCollectQuestion(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    /**
     * The source string is wrapped in VipSourceInfo and posted to saveVipSource, and notify
     * receives the Boolean outcome.
     */
    fun reportVipSource(source: String, notify: Consumer<Boolean>) {
        val info = VipSourceInfo(source)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.saveVipSource(info)
        subscribeResult(apiObservable, notify)

    }

    fun removeCollectQuestion(
        carType: Int,
        course: Int,
        classify: Int,
        type: Long,

        notify: Consumer<Boolean>
    ) {

        // The four-argument form carries a question id in `type`. The three-argument form in
        // `removeCollectQuestionDefault` leaves it out. Both call `removeUserCollectQuestion`.
        val conditionInfo = RemoveCollectQuestionInfo(
            carType, course, classify, type
        )
        val api = getService(AppApiService::class.java)
        val apiObservable = api.removeUserCollectQuestion(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun removeExamRecord(
        record: Long,
        notify: Consumer<Boolean>
    ) {

        // Removes one record by its Long id through removeExamRecord.
        val conditionInfo = RemoveExamRecordInfo(record)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.removeExamRecord(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun removeCollectQuestionDefault(
        carType: Int,
        course: Int,
        classify: Int,

        notify: Consumer<Boolean>
    ) {

        val conditionInfo = RemoveCollectQuestionInfo(
            carType, course, classify
        )
        val api = getService(AppApiService::class.java)
        val apiObservable = api.removeUserCollectQuestion(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun removeErrorRecord(
        carType: Int,
        course: Int,
        classify: Int,
        type: Long,

        notify: Consumer<Boolean>
    ) {

        // This is the same RemoveCollectQuestionInfo request, in the same four-argument form, as
        // removeCollectQuestion, but it is sent to removeUserErrorQuestion. Collect removal and
        // error removal therefore differ only in endpoint.
        val conditionInfo = RemoveCollectQuestionInfo(
            carType, course, classify, type
        )
        val api = getService(AppApiService::class.java)
        val apiObservable = api.removeUserErrorQuestion(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun removeErrorRecordDefault(
        carType: Int,
        course: Int,
        classify: Int,
        notify: Consumer<Boolean>
    ) {

        // This is the three-argument form with no question id, matching
        // removeCollectQuestionDefault but aimed at the error endpoint.
        val conditionInfo = RemoveCollectQuestionInfo(
            carType, course, classify
        )
        val api = getService(AppApiService::class.java)
        val apiObservable = api.removeUserErrorQuestion(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun queryPagedErrorRecords(
        pageNo: Int,
        carType: Int,
        course: Int,
        notify: Consumer<ByClassifyTypeInfo>
    ) {

        // Pages through results with ErrorBaseInfo(PageInfo, ErrorConditionInfo) via
        // queryUserErrorQuestion. queryPagedErrorQuestions sends the identical body to
        // queryUserCollectQuestion.
        val pageInfo = PageInfo(pageNo)
        val conditionInfo = ErrorConditionInfo(carType, course)
        val model = ErrorBaseInfo(pageInfo, conditionInfo)

        val api = getService(AppApiService::class.java)
        val apiObservable = api.queryUserErrorQuestion(model)
        subscribeResult(apiObservable, notify)
    }

    fun queryErrorCollectList(
        carType: Int,
        course: Int,
        notify: BiConsumer<T, BaseListInfo<ClassifytypeInfo>>
    ) {

        // This is the error-side id list. queryCollectList sends the same ErrorCollectInfo to the
        // collect-side endpoint, queryUserCollectNewRuleFlagList.
        val conditionInfo = ErrorCollectInfo(carType, course)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.queryUserErrorNewRuleFlagList(conditionInfo)
        subscribeWithView(apiObservable, notify)
    }

    fun queryErrorCollectCount(
        carType: Int,
        course: Int,
        notify: Consumer<Long>
    ) {

        // The Long comes from queryUserErrorQuestionCount. queryErrorCollectId sends the same body
        // to queryUserCollectQuestionCount.
        val conditionInfo = ErrorCollectInfo(carType, course)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.queryUserErrorQuestionCount(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun queryPagedErrorQuestions(
        pageNo: Int,
        carType: Int,
        course: Int,
        notify: Consumer<ByClassifyTypeInfo>
    ) {

        val pageInfo = PageInfo(pageNo)
        val conditionInfo = ErrorConditionInfo(carType, course)
        val model = ErrorBaseInfo(pageInfo, conditionInfo)

        val api = getService(AppApiService::class.java)
        // The code calls queryUserCollectQuestion here, so this pages the collect-side list even
        // though its name says error.
        val apiObservable = api.queryUserCollectQuestion(model)
        subscribeResult(apiObservable, notify)
    }

    fun queryCollectList(
        carType: Int,
        course: Int,
        notify: BiConsumer<T, BaseListInfo<ClassifytypeInfo>>
    ) {

        val conditionInfo = ErrorCollectInfo(carType, course)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.queryUserCollectNewRuleFlagList(conditionInfo)
        subscribeWithView(apiObservable, notify)
    }

    fun queryErrorCollectId(
        carType: Int,
        course: Int,
        notify: Consumer<Long>
    ) {

        // The Long delivered is the collect-side count from queryUserCollectQuestionCount.
        val conditionInfo = ErrorCollectInfo(carType, course)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.queryUserCollectQuestionCount(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    /**
     * The list is handed to addRecords as given. This method does not filter, split or check it,
     * so an empty list still results in a call to addRecords.
     */
    fun uploadRecords(recordinfolist: MutableList<RecordInfo>, notify: Consumer<Boolean>) {

        val api = getService(AppApiService::class.java)
        val apiObservable = api.addRecords(recordinfolist)
        subscribeResult(apiObservable, notify)
    }

    fun queryByCarList(
        carType: Int,
        cityCode: String,
        notify: BiConsumer<T, BaseListInfo<BycarListInfo>>
    ) {

        // ByCarTypeInfo carries only carType and cityCode, and no course is sent.
        val conditionInfo = ByCarTypeInfo(carType, cityCode)
        val api = getService(AppApiService::class.java)
        val apiObservable = api.queryKnackLearnCountByCarType(conditionInfo)
        subscribeWithView(apiObservable, notify)
    }

    /**
     * Takes no parameters. The LocateInfo result comes from getLocate.
     */
    fun queryLocation(notify: Consumer<LocateInfo>) {

        val api = getService(AppApiService::class.java)
        val apiObservable = api.getLocate()
        subscribeResult(apiObservable, notify)
    }

    fun queryClassifyTypesByCondition(
        carType: Int,
        course: Int,
        classifyType: String,
        cityCode: String,
        notify: BiConsumer<T, BaseListInfo<ClassifytypeInfo>>
    ) {

        val api = getService(AppApiService::class.java)
        // ConditionInfo takes the same four values in the same order here as in
        // queryPagedConditionInfo, queryConditionId and queryClassifyByCondition.
        val conditionInfo = ConditionInfo(carType, course, classifyType, cityCode)
        val apiObservable = api.getIdsWithNewRuleFlagByClassifyType(conditionInfo)
        subscribeWithView(apiObservable, notify)
    }

    fun queryClassifyTypesByKnack(
        carType: Int,
        course: Int,
        knackId: Long,
        notify: Consumer<BaseListInfo<ClassifytypeInfo>>
    ) {

        val api = getService(AppApiService::class.java)
        // `getIdsWithNewRuleFlagByKnackId` takes a map keyed "carType", "course" and "knackId".
        // The other id list queries take typed condition objects instead. The result goes through
        // `subscribeResult`, not `subscribeWithView`.
        val conditionInfo = HashMap<String, Any>()
        conditionInfo["carType"] = carType
        conditionInfo["course"] = course
        conditionInfo["knackId"] = knackId
        val apiObservable = api.getIdsWithNewRuleFlagByKnackId(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun queryClassifyTypePage(
        pageNo: Int,
        carType: Int,
        course: Int,
        classifyType: String,
        cityCode: String,
        classifyId: Long,
        notify: Consumer<ByClassifyTypeInfo>
    ) {

        // NewBaseInfo pairs PageInfo with the five-field NewConditionInfo, which makes this the
        // paged counterpart of queryClassifyTypeList.
        val api = getService(AppApiService::class.java)
        val pageInfo = PageInfo(pageNo)

        val conditionInfo = NewConditionInfo(carType, course, classifyType, cityCode, classifyId)
        val model = NewBaseInfo(pageInfo, conditionInfo)
        val apiObservable = api.getPageQuestionByClassifyId(model)
        subscribeResult(apiObservable, notify)
    }

    fun queryKnackByCondition(
        pageNo: Int,
        carType: Int,
        course: Int,
        klid: Long,

        notify: Consumer<ByClassifyTypeInfo>
    ) {

        val api = getService(AppApiService::class.java)
        val pageInfo = PageInfo(pageNo)
        // This body is built by hand rather than from typed models. It is a map with "pageInfo"
        // holding the PageInfo and "condition" holding carType, course and klid under "knackId".
        // The compiler cannot check these key names against what getPageQuestionByKnackId reads.
        val conditionInfo = HashMap<String, Any>()
        conditionInfo["carType"] = carType
        conditionInfo["course"] = course
        conditionInfo["knackId"] = klid
        val model = HashMap<String, Any>()
        model["condition"] = conditionInfo
        model["pageInfo"] = pageInfo
        val apiObservable = api.getPageQuestionByKnackId(model)
        subscribeResult(apiObservable, notify)
    }

    fun queryConditionId(
        carType: Int,
        course: Int,
        classifyType: String,
        cityCode: String,
        notify: Consumer<Long>
    ) {
        // The Long delivered is the question count from getQuestionCountByClassifyType.
        val conditionInfo = ConditionInfo(carType, course, classifyType, cityCode)

        val api = getService(AppApiService::class.java)
        val apiObservable = api.getQuestionCountByClassifyType(conditionInfo)
        subscribeResult(apiObservable, notify)
    }

    fun loginTemporary(
        androidId: String,
        appVersion: String,
        brand: String,
        deviceModel: String,
        imei: String,
        mac: String,
        oaid: String,
        osName: String,
        osVersion: String,
        source: String,
        userAgent: String,
        notify: Consumer<String>
    ) {

        // Eleven device and app fields go positionally into TempLoginInfo. All of them are
        // Strings, so the compiler cannot catch two swapped arguments, such as imei and oaid.
        val loginParams = TempLoginInfo(
            androidId,
            appVersion,
            brand,
            deviceModel,
            imei,
            mac,
            oaid,
            osName,
            osVersion,
            source,
            userAgent
        )

        val api = getService(AppApiService::class.java)
        val apiObservable = api.tempLogin(loginParams)
        subscribeResult(apiObservable, notify)
    }

    fun queryClassifyByCondition(
        carType: Int,
        course: Int,
        classifyType: String,
        cityCode: String,
        notify: BiConsumer<T, BaseListInfo<QueryClassifyInfo>>
    ) {

        // Uses the same ConditionInfo as queryClassifyTypesByCondition, but queryClassify returns
        // QueryClassifyInfo items.
        val params = ConditionInfo(carType, course, classifyType, cityCode)

        val api = getService(AppApiService::class.java)

        val apiObservable = api.queryClassify(params)
        subscribeWithView(apiObservable, notify)
    }

    //user
    fun loginByWechat(
        code: String,
        notify: Consumer<String>
    ) {

        // Sends the authorization code to loginByWx. loginWxByCode builds the same LoginWxInfo but
        // sends it to bindWx.
        val params = LoginWxInfo(code)

        val api = getService(AppApiService::class.java)

        val apiObservable = api.loginByWx(params)
        subscribeResult(apiObservable, notify)
    }

    fun loginWxByCode(
        code: String,
        notify: Consumer<String>
    ) {

        val params = LoginWxInfo(code)

        val api = getService(AppApiService::class.java)

        // The code calls bindWx here, not a login endpoint.
        val apiObservable = api.bindWx(params)
        subscribeResult(apiObservable, notify)
    }

    /**
     * Takes no request body. notify receives the Boolean emitted by logoffAccount.
     */
    fun queryStatusFlag(notify: Consumer<Boolean>) {
        val api = getService(AppApiService::class.java)

        // Deletes the account (used by the account log-off screen).
        val apiObservable = api.logoffAccount()
        subscribeResult(apiObservable, notify)
    }

    /**
     * 行为统计：页面和事件名来自 event，remark 补充说明
     */
    fun reportEvent(event: AnalyticsEvent, remark: String, notify: Consumer<Boolean>) {
        // The map is typed String to Any. atPage and eventName are read from the AnalyticsEvent
        // when this method runs, and remark is sent as given.
        val data = HashMap<String, Any>()
        data["atPage"] = event.atPage
        data["eventName"] = event.eventName
        data["remark"] = remark
        val api = getService(AppApiService::class.java)
        subscribeResult(api.reportEvent(data), notify)
    }

    fun trackEvent(event: AnalyticsEvent, notify: Consumer<Boolean>) {
        // Delegates to reportEvent with an empty remark string.
        reportEvent(event, "", notify)
    }
}
