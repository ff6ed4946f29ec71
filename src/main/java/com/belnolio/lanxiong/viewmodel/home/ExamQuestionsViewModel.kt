/*
 * Serves the question-practice screen: removing wrong and collected questions, collecting one,
 * submitting an answer, and looking up knowledge points and classified questions. It also creates
 * payment orders, logs in by one-key token or WeChat code, binds a VIP source and refreshes the
 * token. Most methods wrap their arguments in a request model, call one AppApiService endpoint and
 * subscribe the caller's consumer; queryExamQuestions alone uses subscribeWithView. The two order
 * methods read a stored coupon id, and the class holds one LiveData of knowledge points.
 */
package com.belnolio.lanxiong.viewmodel.home

import app.api.AppApiService
import toast.ToastUtil
import com.android.baselib.network.protocol.BaseListInfo
import com.belnolio.lanxiong.http.NovelBasePresent
import com.belnolio.lanxiong.model.CollectQuestionInfo
import com.belnolio.lanxiong.model.LoginByOneKeyInfo
import com.belnolio.lanxiong.model.LoginWxInfo
import com.belnolio.lanxiong.model.PayInfo
import com.belnolio.lanxiong.model.QueryClassifyInfo
import com.belnolio.lanxiong.model.QueryKnowledgeInfo
import com.belnolio.lanxiong.model.QuestionInfo
import com.belnolio.lanxiong.model.RemoveCollectQuestionInfo
import com.belnolio.lanxiong.model.VipSourceInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.model.parameter.ConditionInfo
import com.belnolio.lanxiong.model.parameter.QueryKnowledgeByIdInfo
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

//协助答题
class ExamQuestionsViewModel<T>:NovelBasePresent<T>(){

    //删除错题集
    fun removeWrongQuestion(courseId: Int,
                            examId: Int,
                            collectType: Int,
                            questionId: Long,
                            notify: Consumer<Boolean>){
        // removeWrongQuestion and removeCollectQuestion build the same RemoveCollectQuestionInfo
        // from identical arguments and differ only in endpoint; collectType is passed through
        // unchecked.
        subscribeResult(getService(AppApiService::class.java).removeUserErrorQuestion(
            RemoveCollectQuestionInfo(courseId,
                examId,
                collectType,
                questionId)
        ),notify)
    }


    //删除收藏集
    fun removeCollectQuestion(courseId: Int,
                            examId: Int,
                            collectType: Int,
                            questionId: Long,
                            notify: Consumer<Boolean>){
        subscribeResult(getService(AppApiService::class.java).removeUserCollectQuestion(
            RemoveCollectQuestionInfo(courseId,
                examId,
                collectType,
                questionId)
        ),notify)
    }

    //收藏当前题目
    fun collectQuestion(courseId: Int,
                        examId: Int,
                        questionId: Long,
                        notify:Consumer<Boolean>){
        subscribeResult(getService(AppApiService::class.java).saveUserCollectQuestion(
            CollectQuestionInfo(courseId,
                examId,
                questionId)
        ),notify)
    }

    //获取会员微信订单
    fun getWxOrder(type: Int, payType: Int, id: Long, notify: Consumer<WxInfo>){
        // The coupon id is read as text under "couponId" from the store returned by
        // ToastUtil.getMmkv(), defaulting to "0"; toLong throws if the stored text is not a whole
        // number.
        val tempId = ToastUtil.getMmkv()!!.getString("couponId","0")?.toLong()
        // With no stored coupon, "0" parses to 0L and the three-argument PayInfo is sent; a stored
        // "15" gives 15L, sent as the fourth argument.
        if(tempId != 0L){
           subscribeResult(getService(AppApiService::class.java).addTradeInfo(
               PayInfo(type,
                   payType,
                   id,
                   tempId)
           ),notify)
        }
        else{
            subscribeResult(getService(AppApiService::class.java).addTradeInfo(
                PayInfo(type,
                    payType,
                    id)
            ),notify)
        }

    }

    //获取支付宝订单
    fun getAliPayOrder(type: Int, payType: Int, id: Long, notify: Consumer<String>){
        // Same coupon choice as getWxOrder, but the order goes to addTradeInfo1 and the result
        // arrives as a String instead of WxInfo.
        val tempId = ToastUtil.getMmkv()!!.getString("couponId","0")?.toLong()
        if(tempId != 0L){
            subscribeResult(getService(AppApiService::class.java).addTradeInfo1(
                PayInfo(type,
                    payType,
                    id,
                    tempId)
            ),notify)
        }
        else{
            subscribeResult(getService(AppApiService::class.java).addTradeInfo1(
                PayInfo(type,
                    payType,
                    id)
            ),notify)
        }

    }

    //一键登录或手机登录
    fun oneKeyLogin(oneKeyAuthToken: String,
                    notify: Consumer<String>){
        subscribeResult(getService(AppApiService::class.java).loginByOneKey(
            LoginByOneKeyInfo(oneKeyAuthToken)),notify)
    }

    //提交答案
    fun submitAnswer(courseId: Int,
                     examId: Int,
                     questionId: Long,
                     chooseAnswer: String,
                     notify:Consumer<Boolean>){
        // The chosen answer is sent as-is to saveUserErrorQuestion; nothing here compares it with
        // a correct answer.
        subscribeResult(getService(AppApiService::class.java).saveUserErrorQuestion(
            QuestionInfo(courseId,
                examId,
                questionId,
                chooseAnswer)
        ),notify)
    }

    //根据knowledgeId查询知识点
    fun queryKnowledgeById(courseId:Int,
                           examId:Int,
                           knowledgeId:Int,
                           notify:Consumer<QueryKnowledgeInfo>){
        subscribeResult(getService(AppApiService::class.java).queryKnowledgeById(QueryKnowledgeByIdInfo(courseId,
            examId,
            knowledgeId)),
            notify)
    }

    /**
     * 根据合法参数查询试题
     */
    fun queryExamQuestions(courseId: Int,
                      examId: Int,
                      classifyType: String,
                      cityCode: String,
                      notify: BiConsumer<T, BaseListInfo<QueryClassifyInfo>>){
        // This ConditionInfo has the same four fields as the one in LoginModel.countByCondition,
        // so one set of values can feed both the count and this list.
        subscribeWithView(getService(AppApiService::class.java).queryClassify(
            ConditionInfo(
                courseId, examId, classifyType, cityCode)),notify)
    }

    /**
     * 刷新token
     */
    fun refreshAccessToken(notify: Consumer<String>){
        // Same refreshToken endpoint as the LaunchViewModel method of this name, with the result
        // delivered as a String.
        subscribeResult(getService(AppApiService::class.java).refreshToken(),
            notify)
    }


    //激活
    fun bindVipSource(source:String,notify:Consumer<Boolean>){
        subscribeResult(getService(AppApiService::class.java).saveVipSource(VipSourceInfo(source)),notify)
    }

    fun oneWxKeyLogin(code: String, notify: Consumer<String>) {
        // The code is wrapped in LoginWxInfo and the String result goes to notify, as in
        // oneKeyLogin.
        subscribeResult(getService(AppApiService::class.java).loginByWx(LoginWxInfo(code)),notify)
    }

    /** The knowledge points of the tag tapped last, for the chapter-reference popup. */
    private val liveKnowledgeData = androidx.lifecycle.MutableLiveData<List<QueryKnowledgeInfo>>()

    /**
     * Returns the same mutable instance on every call, so any holder can both post to it and
     * observe it.
     */
    fun getLiveKnowledgeData(): androidx.lifecycle.MutableLiveData<List<QueryKnowledgeInfo>> = liveKnowledgeData

}
