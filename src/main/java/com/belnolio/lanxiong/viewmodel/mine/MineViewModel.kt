/*
 * Builds request bodies for the mine, home, coach and student screens and hands each AppApiService
 * call to a NovelBasePresent subscribe helper. List endpoints go through subscribeWithView with a
 * BiConsumer that also receives T. Single values go through subscribeResult. CDK and coach money
 * calls go through subscribeWithErrorHandler with their own onError. Every method fetches the
 * service again and keeps no state, so calls may come in any order.
 */
package com.belnolio.lanxiong.viewmodel.mine

import app.api.AppApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.belnolio.lanxiong.http.NovelBasePresent
import com.belnolio.lanxiong.model.CdkVO
import com.belnolio.lanxiong.model.CoachIncomeListVO
import com.belnolio.lanxiong.model.CoachIncomeVO
import com.belnolio.lanxiong.model.CoachPutCashListVO
import com.belnolio.lanxiong.model.ErrorCollectInfo
import com.belnolio.lanxiong.model.ExamRecordListInfo
import com.belnolio.lanxiong.model.LiveRoomInfo
import com.belnolio.lanxiong.model.LoginByOneKeyInfo
import com.belnolio.lanxiong.model.LoginWxInfo
import com.belnolio.lanxiong.model.QueryClassifyInfo
import com.belnolio.lanxiong.model.QueryExamInfo
import com.belnolio.lanxiong.model.StudentCountVO
import com.belnolio.lanxiong.model.StudentVO
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import com.belnolio.lanxiong.model.VersionInfo
import com.belnolio.lanxiong.model.VideoListInfo
import com.belnolio.lanxiong.model.parameter.ConditionInfo
import com.belnolio.lanxiong.model.parameter.ErrorConditionInfo
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.util.HashMap

//我的：首页、教练、兑换码
class MineViewModel<T> : NovelBasePresent<T>() {

    /**
     * 直播间列表
     */
    fun getLiveList(carType: Int, course: Int, notify: BiConsumer<T, BaseListInfo<LiveRoomInfo>>) {
        // Live rooms are filtered by carType and course, sent as a map; the BiConsumer gets T and
        // the list.
        val data = HashMap<String, Int>()
        data["carType"] = carType
        data["course"] = course
        subscribeWithView(getService(AppApiService::class.java).queryLiveRoomList(data), notify)
    }

    /**
     * 题目数量（精简500题、难题攻克、考前密卷的入口）
     */
    fun getPracticeId(carType: Int, course: Int, classifyType: String, cityCode: String,
                      notify: Consumer<Long>) {
        // The Consumer receives a Long, the question count from getQuestionCountByClassifyType.
        // ConditionInfo takes the four filters in argument order.
        subscribeResult(getService(AppApiService::class.java).getQuestionCountByClassifyType(
            ConditionInfo(carType, course, classifyType, cityCode)), notify)
    }

    /**
     * 根据科目，查询分类
     */
    fun queryClassify(carType: Int, course: Int, classifyType: String, cityCode: String,
                      notify: BiConsumer<T, BaseListInfo<QueryClassifyInfo>>) {
        // Sends the same ConditionInfo as the count call, but the result is the classify list
        // delivered with T.
        subscribeWithView(getService(AppApiService::class.java).queryClassify(
            ConditionInfo(carType, course, classifyType, cityCode)), notify)
    }

    /**
     * 首页的知识点视频
     */
    fun getVideoList(carType: Int, course: Int, notify: BiConsumer<T, BaseListInfo<VideoListInfo>>) {
        // Sends the same carType and course map as the live list, to the course video endpoint.
        val data = HashMap<String, Int>()
        data["carType"] = carType
        data["course"] = course
        subscribeWithView(getService(AppApiService::class.java).queryCourseVideoList(data), notify)
    }

    //微信登录
    fun wxLogin(code: String, notify: Consumer<String>) {
        // code is the WeChat authorisation code; the String result goes to notify unchanged.
        subscribeResult(getService(AppApiService::class.java).loginByWx(LoginWxInfo(code)), notify)
    }

    //一键登录
    fun oneKeyLogin(token: String, notify: Consumer<String>) {
        // token is the carrier token from AuthHelper.oneKeyLogin's success callback.
        subscribeResult(getService(AppApiService::class.java).loginByOneKey(LoginByOneKeyInfo(token)), notify)
    }

    //错题数量
    fun getErrorCount(carType: Int, course: Int, notify: Consumer<Long>) {
        // The error and collect counts send the same ErrorCollectInfo body and differ only in
        // endpoint.
        subscribeResult(getService(AppApiService::class.java).queryUserErrorQuestionCount(
            ErrorCollectInfo(carType, course)), notify)
    }

    //收藏数量
    fun getCollectCount(carType: Int, course: Int, notify: Consumer<Long>) {
        subscribeResult(getService(AppApiService::class.java).queryUserCollectQuestionCount(
            ErrorCollectInfo(carType, course)), notify)
    }

    //模拟考试成绩（考试次数）
    fun getExamInfo(carType: Int, course: Int, notify: Consumer<QueryExamInfo>) {
        // Exam data uses ErrorConditionInfo rather than the ErrorCollectInfo of the count calls.
        subscribeResult(getService(AppApiService::class.java).queryExamData(
            ErrorConditionInfo(carType, course)), notify)
    }

    //检查版本
    fun checkVersion(source: String, notify: Consumer<VersionInfo>) {
        // source is the only field the version check sends.
        val data = HashMap<String, String>()
        data["source"] = source
        subscribeResult(getService(AppApiService::class.java).queryLastVersion(data), notify)
    }

    /**
     * 刷新token，返回最新的用户信息
     */
    fun refreshUserInfo(notify: Consumer<String>) {
        // Takes no parameters; the refreshed data arrives as a String.
        subscribeResult(getService(AppApiService::class.java).refreshToken(), notify)
    }

    fun refreshUserData(notify: Consumer<String>) {
        // Identical to refreshUserInfo; both names reach the same request.
        refreshUserInfo(notify)
    }

    //红包（优惠券）列表
    fun getUserCouponList(notify: BiConsumer<T, BaseListInfo<UserCouponListDataInfo>>) {
        // Sends no body; the coupon list arrives together with T.
        subscribeWithView(getService(AppApiService::class.java).queryCouponList(), notify)
    }

    //兑换码
    fun exchangeCdk(code: String, notify: Consumer<CdkVO>, onError: Consumer<Throwable>) {
        val data = HashMap<String, String>()
        data["code"] = code
        // Unlike the methods above, failures go to the caller's onError, as in the coach calls
        // below.
        subscribeWithErrorHandler(getService(AppApiService::class.java).exchangeCdk(data), notify, onError)
    }

    //教练收入
    fun queryCoachIncome(notify: Consumer<CoachIncomeVO>, onError: Consumer<Throwable>) {
        subscribeWithErrorHandler(getService(AppApiService::class.java).queryCoachIncome(), notify, onError)
    }

    //教练提现
    fun coachPutCash(money: String, notify: Consumer<Boolean>, onError: Consumer<Throwable>) {
        val data = HashMap<String, String>()
        data["money"] = money
        // money is sent as the string the caller passes, with no conversion here.
        subscribeWithErrorHandler(getService(AppApiService::class.java).coachPutCash(data), notify, onError)
    }

    //教练收入明细
    fun getCoachIncomeList(pageNum: Int, notify: Consumer<CoachIncomeListVO>, onError: Consumer<Throwable>) {
        val data = HashMap<String, Int>()
        data["pageNum"] = pageNum
        // pageNum alone drives paging; the caller keeps and advances it.
        subscribeWithErrorHandler(getService(AppApiService::class.java).queryCoachIncomeList(data), notify, onError)
    }

    //教练提现明细
    fun getCoachPutCashList(pageNum: Int, notify: Consumer<CoachPutCashListVO>, onError: Consumer<Throwable>) {
        val data = HashMap<String, Int>()
        data["pageNum"] = pageNum
        // Sends the same paging map as the income list, to the withdrawal endpoint.
        subscribeWithErrorHandler(getService(AppApiService::class.java).queryCoachPutCashList(data), notify, onError)
    }

    //学员数量
    fun getStudentCount(notify: Consumer<StudentCountVO>) {
        subscribeResult(getService(AppApiService::class.java).queryStudentCount(), notify)
    }

    /**
     * 学员列表；filterType 0 全部、1 已付费、2 未付费，keyword 为手机号或昵称
     */
    fun getStudentList(pageNum: Int, filterType: Int, keyword: String, notify: Consumer<StudentVO>) {
        // The map holds Any because it mixes Int and String values; keyword is sent even when
        // empty.
        val data = HashMap<String, Any>()
        data["pageNum"] = pageNum
        data["filterType"] = filterType
        data["keyword"] = keyword
        subscribeResult(getService(AppApiService::class.java).queryStudentList(data), notify)
    }

    //学员成绩预测
    fun queryStudentExamInfo(carType: Int, course: Int, studentId: Long, notify: Consumer<QueryExamInfo>) {
        // The student condition map goes to the exam-data endpoint.
        subscribeResult(getService(AppApiService::class.java).queryStudentExamData(
            studentCondition(carType, course, studentId)), notify)
    }

    //学员模拟考试记录
    fun getStudentExamRecordList(carType: Int, course: Int, studentId: Long,
                                 notify: BiConsumer<T, BaseListInfo<ExamRecordListInfo>>) {
        // Sends the same condition map, but the record list arrives with T.
        subscribeWithView(getService(AppApiService::class.java).queryStudentExamRecordList(
            studentCondition(carType, course, studentId)), notify)
    }

    /**
     * Shared by the two student queries; Any holds the Int filters next to the Long studentId.
     */
    private fun studentCondition(carType: Int, course: Int, studentId: Long): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        data["carType"] = carType
        data["course"] = course
        data["studentId"] = studentId
        return data
    }
}
