/*
 * Declares the app's Retrofit HTTP endpoints: each method maps a relative path and an HTTP verb to
 * a typed call that returns an RxJava Observable. POST methods send one model object, list or map
 * as the JSON-style request body via @Body, and GET methods turn a map into query parameters via
 * @QueryMap. Some methods take no argument, so they send neither body nor query. The endpoints
 * cover practice questions (by classify type, classify id, knowledge point or knack), wrong-answer
 * and collected questions, exam records, login and account changes, payments, coupons, refunds and
 * coach income and students. The response type of each method decides what the subscriber
 * receives.
 */
package app.api

import com.android.baselib.network.protocol.BaseListInfo
import com.belnolio.lanxiong.model.AppConfigInfo
import com.belnolio.lanxiong.model.AppConfigListInfo
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.BaseInfo
import com.belnolio.lanxiong.model.ByCarTypeInfo
import com.belnolio.lanxiong.model.ByClassifyTypeInfo
import com.belnolio.lanxiong.model.CdkVO
import com.belnolio.lanxiong.model.BycarListInfo
import com.belnolio.lanxiong.model.ClassifytypeInfo
import com.belnolio.lanxiong.model.CoachIncomeListVO
import com.belnolio.lanxiong.model.CoachIncomeVO
import com.belnolio.lanxiong.model.CoachPutCashListVO
import com.belnolio.lanxiong.model.CollectQuestionInfo
import com.belnolio.lanxiong.model.ErrorBaseInfo
import com.belnolio.lanxiong.model.ErrorCollectInfo
import com.belnolio.lanxiong.model.ExamQuestionListBaseInfo
import com.belnolio.lanxiong.model.ExamRecordListInfo
import com.belnolio.lanxiong.model.InsertExamRecordBaseInfo
import com.belnolio.lanxiong.model.InsterInfo
import com.belnolio.lanxiong.model.InstertDissInfo
import com.belnolio.lanxiong.model.KnackVO
import com.belnolio.lanxiong.model.LearnDataInfo
import com.belnolio.lanxiong.model.LiveRoomInfo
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
import com.belnolio.lanxiong.model.QuestionInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.RefundApplyInfo
import com.belnolio.lanxiong.model.RemoveCollectQuestionInfo
import com.belnolio.lanxiong.model.RemoveExamRecordInfo
import com.belnolio.lanxiong.model.SitePracticeBaseInfo
import com.belnolio.lanxiong.model.StudentCountVO
import com.belnolio.lanxiong.model.StudentVO
import com.belnolio.lanxiong.model.TempLoginInfo
import com.belnolio.lanxiong.model.UpdateUserInfo
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import com.belnolio.lanxiong.model.VersionInfo
import com.belnolio.lanxiong.model.VideoListInfo
import com.belnolio.lanxiong.model.VipSourceInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.model.parameter.ConditionInfo
import com.belnolio.lanxiong.model.parameter.ErrorConditionInfo
import com.belnolio.lanxiong.model.parameter.NewConditionInfo
import com.belnolio.lanxiong.model.parameter.QueryKnowledgeByIdInfo
import com.belnolio.lanxiong.model.parameter.SiteInfo
import com.belnolio.lanxiong.model.sendVerifyMsgInfo

import network.BaseApi

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation of this interface at runtime, so nothing here runs until a
 * subscriber subscribes to a returned Observable. Each method's path is resolved against the base
 * URL configured on the Retrofit instance that creates it. Some calls have no parameters, such as
 * unbindWx, refreshToken, logoffAccount and getMsaCert. For those, any request context must come
 * from that instance's setup rather than from these signatures.
 */
interface AppApiService : BaseApi {

    /**
     * 根据科目，查询分类
     */
    @POST("classify/v1/queryClassify")
    fun queryClassify(
        @Body classifyRequest: ConditionInfo
    ): Observable<BaseListInfo<QueryClassifyInfo>>

    /**
     * APP启动页广告
     */
    @POST("appConfig/v1/queryClientConfigList")
    fun queryClientConfigList(
        @Body baseRequest: AppConfigInfo
    ): Observable<BaseListInfo<AppConfigListInfo>>

    /**
     * 根据驾照科目、分类类型以及分类ID获取题目列表【顺序练习-章节练习】
     */
    @POST("question/v1/getPageQuestionByClassifyType")
    fun getPageQuestionByClassifyType(
        @Body baseRequest: BaseInfo
    ): Observable<ByClassifyTypeInfo>

    /**
     * 根据前端传递真实点击位置/分类分页查询题目
     */
    @POST("question/v1/getPageQuestionByClassifyId")
    fun getPageQuestionByClassifyId(
        @Body baseRequest: NewBaseInfo
    ): Observable<ByClassifyTypeInfo>

    /**
     * 根据知识点分页查询题目
     */
    @POST("question/v1/getPageQuestionByKnowledgeId")
    fun getPageQuestionByKnowledgeId(
        @Body baseRequest: SitePracticeBaseInfo
    ): Observable<ByClassifyTypeInfo>

    /**
     * 查询分类类型为“知识点”列表
     */
    @POST("knowledge/v1/queryKnowledge")
    fun queryKnowledge(
        @Body baseRequest: ErrorConditionInfo
    ): Observable<BaseListInfo<QueryKnowledgeInfo>>

    /**
     * 顺序练习/章节练习-查询知识点下未查看过的新规则题目数量
     */
    @POST("question/v1/getIdsWithNewRuleFlagByKnowledgeId")
    fun getIdsWithNewRuleFlagByKnowledgeId(@Body siteRequest: SiteInfo):
            Observable<BaseListInfo<ClassifytypeInfo>>

    /**
     * 我错过的-老规则-保存错题
     */
    @POST("userError/v1/saveUserErrorQuestion")
    fun saveUserErrorQuestion(
        @Body questionInfo: QuestionInfo
    ): Observable<Boolean>

    /**
     * 我错过的-老规则-专项-删除错题
     */
    @POST("userError/v1/removeUserErrorQuestion")
    fun removeUserErrorQuestion(
        @Body removeRequest: RemoveCollectQuestionInfo
    ): Observable<Boolean>

    /**
     * 我错过的-老规则-查询我的错题列表
     */
    @POST("userError/v1/queryUserErrorQuestion")
    fun queryUserErrorQuestion(
        @Body errorRequest: ErrorBaseInfo
    ): Observable<ByClassifyTypeInfo>

    /**
     * 我错过的-老规则-查询错题数量
     */
    @POST("userError/v1/queryUserErrorQuestionCount")
    fun queryUserErrorQuestionCount(
        @Body errorRequest: ErrorCollectInfo
    ): Observable<Long>

    /**
     * 我的错题/收藏-老规则-获取带新规则查看标识的分类
     */
    @POST("userError/v1/queryUserErrorNewRuleFlagList")
    fun queryUserErrorNewRuleFlagList(
        @Body errorRequest: ErrorCollectInfo
    ): Observable<BaseListInfo<ClassifytypeInfo>>

    /**
     * 我的错题/收藏-新规则-删除收藏错题
     */
    @POST("userCollect/v1/removeUserCollectQuestion")
    fun removeUserCollectQuestion(
        @Body removeRequest: RemoveCollectQuestionInfo
    ): Observable<Boolean>

    /**
     * 我收藏的-新规则-查询用户收藏的题目
     */
    @POST("userCollect/v1/queryUserCollectQuestion")
    fun queryUserCollectQuestion(
        @Body errorRequest: ErrorBaseInfo
    ): Observable<ByClassifyTypeInfo>

    /**
     * 我的错题/收藏-新规则-查询用户收藏的题目数量
     */
    @POST("userCollect/v1/queryUserCollectQuestionCount")
    fun queryUserCollectQuestionCount(
        @Body errorRequest: ErrorCollectInfo
    ): Observable<Long>

    /**
     * 我的错题/收藏-新规则-获取带新的查看规则的分类列表
     */
    @POST("userCollect/v1/queryUserCollectNewRuleFlagList")
    fun queryUserCollectNewRuleFlagList(
        @Body errorRequest: ErrorCollectInfo
    ): Observable<BaseListInfo<ClassifytypeInfo>>

    /**
     * 查询绝招视频列表
     */
    @GET("knackVideo/v1/queryKnackVideoList")
    fun queryKnackVideoList(
        @QueryMap hashMap: HashMap<String, Int>
    ): Observable<BaseListInfo<VideoListInfo>>

    /**
     * 知识点视频-查询视频列表
     */
    @GET("courseVideo/v1/queryCourseVideoList")
    fun queryCourseVideoList(
        @QueryMap hashMap: HashMap<String, Int>
    ): Observable<BaseListInfo<VideoListInfo>>

    /**
     * APP版本
     */
    @GET("version/v1/queryLastVersion")
    fun queryLastVersion(
        @QueryMap hashMap: HashMap<String, String>
    ): Observable<VersionInfo>

    /**
     * 第【form】部分驾照类型【carType】说明
     */
    @POST("question/v1/queryKnackLearnCountByCarType")
    fun queryKnackLearnCountByCarType(
        @Body carTypeInfo: ByCarTypeInfo
    ): Observable<BaseListInfo<BycarListInfo>>

    /**
     * 学习数据
     */
    @GET("users/v1/queryLearnData")
    fun queryLearnData(
        @QueryMap hashMap: HashMap<String, Int>
    ): Observable<LearnDataInfo>

    /**
     * 题目收藏
     */
    @POST("userCollect/v1/saveUserCollectQuestion")
    fun saveUserCollectQuestion(
        @Body request: CollectQuestionInfo
    ): Observable<Boolean>

    /**
     * 提交意见反馈
     */
    @POST("feedback/v1/insert")
    fun submitFeedback(
        @Body insterinfo: InsterInfo
    ): Observable<Boolean>

    /**
     * 提交意见反馈
     */
    @POST("feedback/v1/insert")
    fun insertFeedback(
        @Body insterinfo: InsterInfo
    ): Observable<Boolean>

    /**
     * 顺序练习-查询重点和模拟考试题目
     */
    @POST("question/v1/getQuestionCountByClassifyType")
    fun getQuestionCountByClassifyType(
        @Body queryRequest: ConditionInfo
    ): Observable<Long>

    /**
     * 绝招技巧-绝招列表页
     */
    @POST("knack/v1/queryKnack")
    fun queryKnack(
        @Body queryRequest: HashMap<String, Int>
    ): Observable<BaseListInfo<KnackVO>>

    /**
     * 绝招列表-分页查询绝招-练习页面
     */
    @POST("question/v1/getPageQuestionByKnackId")
    fun getPageQuestionByKnackId(
        @Body pageRequest: HashMap<String, Any>
    ): Observable<ByClassifyTypeInfo>

    /**
     * 根据绝招ID获取带新规则标识的题目ID
     */
    @POST("question/v1/getIdsWithNewRuleFlagByKnackId")
    fun getIdsWithNewRuleFlagByKnackId(
        @Body queryRequest: HashMap<String, Any>
    ): Observable<BaseListInfo<ClassifytypeInfo>>

    /**
     * 绝招练习-查询绝招中的例题
     */
    @POST("knack/v1/queryExampleQuestion")
    fun queryExampleQuestion(
        @Body queryRequest: HashMap<String, Any>
    ): Observable<BaseListInfo<BackTextInfo>>

    /**
     * 将用户的验证码发送到用户手机
     */
    @POST("users/v1/sendVerifyMsg")
    fun sendVerifyMsg(
        @Body sendRequest: sendVerifyMsgInfo
    ): Observable<Boolean>

    /**
     * 顺序练习-查询重点和模拟考试题目
     */
    @POST("question/v1/getIdsWithNewRuleFlagByClassifyType")
    fun getIdsWithNewRuleFlagByClassifyType(
        @Body errorRequest: ConditionInfo
    ): Observable<BaseListInfo<ClassifytypeInfo>>

    /**
     * 根据分类ID获取带新规则标识的题目ID
     */
    @POST("question/v1/getIdsWithNewRuleFlagByClassifyId")
    fun getIdsWithNewRuleFlagByClassifyId(
        @Body errorRequest: NewConditionInfo
    ): Observable<BaseListInfo<ClassifytypeInfo>>

    /**
     * 科目二和科目三：判断考法：-模拟考试严格模式-根据题库ID获取分页题目
     */
    @POST("examRegular/v2/queryExamQuestionList")
    fun queryExamQuestionList(
        @Body errorRequest: ExamQuestionListBaseInfo
    ): Observable<MockBackInfo>

    /**
     * 模拟考试练习查询练习记录
     */
    @POST("examRecord/v1/queryExamRecordList")
    fun queryExamRecordList(
        @Body recordInfo: ErrorConditionInfo
    ): Observable<BaseListInfo<ExamRecordListInfo>>

    /**
     * 新增正式考试行为记录
     */
    @POST("examRecord/v1/insertExamRecord")
    fun insertExamRecord(
        @Body recordInfo: InsertExamRecordBaseInfo
    ): Observable<Boolean>

    //微信登录
    @POST("users/v1/loginByWx")
    fun loginByWx(@Body loginWxInfo: LoginWxInfo): Observable<String>

    //更新用户基础信息
    @POST("users/v1/updateUser")
    fun updateUser(@Body updateUserInfo: UpdateUserInfo): Observable<String>

    /**
     * Posts a TempLoginInfo body to the device temporary-login endpoint. Its result is emitted as
     * a plain String, the same return type used by loginByWx, loginByVerifyCode and loginByOneKey.
     */
    @POST("device/v1/tempLogin")
    fun tempLogin(@Body temploginInfo: TempLoginInfo): Observable<String>

    //统计用户行为
    @POST("userLearnRecord/v1/addRecords")
    fun addRecords(@Body recordinfolist: List<RecordInfo>): Observable<Boolean>

    /**
     * 查看成绩
     */
    @POST("examRecord/v1/queryExamData")
    fun queryExamData(
        @Body queryconditioninfo: ErrorConditionInfo
    ): Observable<QueryExamInfo>

    /**
     * 绑定微信
     */
    @POST("users/v1/bindWx")
    fun bindWx(@Body loginWxInfo: LoginWxInfo): Observable<String>

    /**
     * 解绑微信
     */
    @POST("users/v1/unbindWx")
    fun unbindWx(): Observable<String>

    /**
     * Each map entry becomes one query parameter, for example mapping a key k to a value v gives
     * ?k=v. Retrofit URL-encodes the values because the encoded flag is not set. An empty map
     * sends the GET without any query string. The decoded response arrives as an OssInfo.
     */
    @GET("oss/v1/getOssSignUrl")
    fun getOssSignUrl(@QueryMap hashMap: HashMap<String, String>): Observable<OssInfo>

    /**
     * 微信支付添加交易记录的接口
     */
    @POST("wx/v1/addTradeInfo")
    fun addTradeInfo(
        @Body payInfo: PayInfo
    ): Observable<WxInfo>

    /**
     * 阿里支付添加交易记录的接口
     */
    @POST("alipay/v1/addTradeInfo")
    fun addTradeInfo1(
        @Body payInfo: PayInfo
    ): Observable<String>

    /**
     * 查询商城所有列表
     */
    @GET("vipGoods/v1/queryGoodsList")
    fun queryGoodsList(): Observable<BaseListInfo<QueryGoodsListInfo>>

    /**
     * 验证码登录
     */
    @POST("users/v1/loginByVerifyCode")
    fun loginByVerifyCode(@Body loginByVerifyCodeInfo: LoginByVerifyCodeInfo): Observable<String>

    /**
     * 更新手机号码
     */
    @POST("users/v1/updatePhone")
    fun updatePhone(@Body loginByVerifyCodeInfo: LoginByVerifyCodeInfo): Observable<String>

    /**
     * 退费申请
     */
    @POST("usersRefund/v1/insertRefundApply")
    fun insertRefundApply(@Body refundapplyinfo: RefundApplyInfo): Observable<QueryRefundStateInfo>

    /**
     * 查询当前退费进度
     */
    @GET("usersRefund/v1/queryRefundState")
    fun queryRefundState(): Observable<QueryRefundStateInfo>

    /**
     * 优惠券
     */
    @GET("couponUsers/v1/loadUserCouponList")
    fun loadUserCouponList(@QueryMap map: HashMap<String, String>): Observable<BaseListInfo<UserCouponListDataInfo>>

    /**
     * 优惠券
     */
    @GET("couponUsers/v1/queryCouponList")
    fun queryCouponList(): Observable<BaseListInfo<UserCouponListDataInfo>>

    /**
     * 刷新token
     */
    @POST("users/v1/refreshToken")
    fun refreshToken(): Observable<String>

    /**
     * 插入卸载记录
     */
    @POST("usersDiss/v1/insertDiss")
    fun insertDiss(@Body instertdissinfo: InstertDissInfo): Observable<Boolean>

    /**
     * 登录来源
     */
    @POST("usersVipSource/v1/saveVipSource")
    fun saveVipSource(@Body vipsourceinfo: VipSourceInfo): Observable<Boolean>

    /**
     * 查询设备资格
     */
    @GET("appConfig/v1/getMsaCert")
    fun getMsaCert(): Observable<String>

    /**
     * 用户注销
     */
    @POST("users/v1/logoffAccount")
    fun logoffAccount(): Observable<Boolean>

    /**
     * 查询一键登录
     */
    @POST("users/v1/loginByOneKey")
    fun loginByOneKey(@Body loginByVerifyCodeInfo: LoginByOneKeyInfo): Observable<String>

    /**
     * 查询知识点数量
     */
    @POST("knowledge/v1/queryKnowledgeCount")
    fun queryKnowledgeCount(@Body errorRequest: ErrorConditionInfo): Observable<Int>

    /**
     * 直播间列表
     */
    @GET("liveRoom/v1/queryList")
    fun queryLiveRoomList(@QueryMap hashMap: HashMap<String, Int>): Observable<BaseListInfo<LiveRoomInfo>>

    /**
     * 查询知识点详情
     */
    @POST("knowledge/v1/queryKnowledgeById")
    fun queryKnowledgeById(@Body errorRequest: QueryKnowledgeByIdInfo): Observable<QueryKnowledgeInfo>

    /**
     * 删除模拟考试记录
     */
    @POST("examRecord/v1/removeExamRecord")
    fun removeExamRecord(@Body removeexamrecordinfo: RemoveExamRecordInfo): Observable<Boolean>

    /**
     * 获取定位信息
     */
    @GET("users/v1/getLocate")
    fun getLocate(): Observable<LocateInfo>

    /**
     * 行为统计：页面、事件名和备注
     */
    @POST("accessLog/v1/insert")
    fun reportEvent(@Body map: HashMap<String, Any>): Observable<Boolean>

    /**
     * 兑换码兑换
     */
    @POST("cdk/v1/exchange")
    fun exchangeCdk(@Body map: HashMap<String, String>): Observable<CdkVO>

    /**
     * 教练收入
     */
    @GET("coach/v1/queryIncome")
    fun queryCoachIncome(): Observable<CoachIncomeVO>

    /**
     * 教练提现
     */
    @POST("coach/v1/putCash")
    fun coachPutCash(@Body map: HashMap<String, String>): Observable<Boolean>

    /**
     * 教练收入明细
     */
    @GET("coach/v1/queryIncomeList")
    fun queryCoachIncomeList(@QueryMap map: HashMap<String, Int>): Observable<CoachIncomeListVO>

    /**
     * 教练提现明细
     */
    @GET("coach/v1/queryPutCashList")
    fun queryCoachPutCashList(@QueryMap map: HashMap<String, Int>): Observable<CoachPutCashListVO>

    /**
     * 教练的学员数量
     */
    @GET("coach/v1/queryStudentCount")
    fun queryStudentCount(): Observable<StudentCountVO>

    /**
     * 教练的学员列表
     */
    @POST("coach/v1/queryStudentList")
    fun queryStudentList(@Body map: HashMap<String, Any>): Observable<StudentVO>

    /**
     * 学员的成绩预测
     */
    @POST("coach/v1/queryStudentExamData")
    fun queryStudentExamData(@Body map: HashMap<String, Any>): Observable<QueryExamInfo>

    /**
     * 学员的模拟考试记录
     */
    @POST("coach/v1/queryStudentExamRecordList")
    fun queryStudentExamRecordList(@Body map: HashMap<String, Any>): Observable<BaseListInfo<ExamRecordListInfo>>
}
