/*
 * Gathers the app's fixed strings in one stateless object: app and SDK identifiers, two server
 * hosts, relative API paths, keys for saved values, date-format patterns and web page addresses.
 * Every member is a const val, so each value is inlined wherever it is used. The two base URLs are
 * built from the host constants by string templates and end with a slash, while the API paths have
 * no leading slash; appending a path to either base URL therefore gives a full endpoint. Some
 * pairs share one value: SDK_ALT_APP_ID equals SDK_APP_ID, and FEEDBACK_INSERT_PATH_2 equals
 * FEEDBACK_INSERT_PATH.
 */
package app.constants

/**
 * 应用常量定义对象，用于统一管理项目中使用的静态常量
 *
 * 此对象包含应用程序运行所需的各种常量定义，包括：
 * - API接口路径
 * - URL链接
 * - 第三方SDK配置
 * - 应用配置参数
 * - 数据存储键值等
 *
 * 注意：这是一个单例对象，不能被实例化
 */
object AppConstants
{
    /**
     * 微信应用ID
     */
    const val WX_APP_ID = "YOUR_WX_APP_ID"

    /**
     * 第三方SDK应用ID
     */
    const val SDK_APP_ID = "YOUR_SDK_APP_ID"

    /**
     * 第三方SDK位置ID
     */
    const val SDK_SLOT_ID = "YOUR_SDK_SLOT_ID"

    /**
     * 第三方SDK应用ID（与[SDK_APP_ID]取值相同）
     */
    const val SDK_ALT_APP_ID = "YOUR_SDK_APP_ID"

    /**
     * 第三方SDK位置ID
     */
    const val SDK_ALT_SLOT_ID = "YOUR_SDK_ALT_SLOT_ID"

    /**
     * 第三方SDK位置ID
     */
    const val SDK_SECOND_SLOT_ID = "YOUR_SDK_SECOND_SLOT_ID"

    /**
     * 第三方SDK位置ID
     */
    const val SDK_ALT_SECOND_SLOT_ID = "YOUR_SDK_ALT_SECOND_SLOT_ID"

    /**
     * 第三方SDK位置ID
     */
    const val SDK_THIRD_SLOT_ID = "YOUR_SDK_THIRD_SLOT_ID"

    /**
     * 生产环境服务器主机地址
     * 用于构建完整的生产环境API访问地址
     */
    const val PRODUCTION_SERVER_HOST = "api.quizhost.example"

    /**
     * 测试环境服务器主机地址
     * 用于构建完整的测试环境API访问地址
     */
    const val TEST_SERVER_HOST = "test.quizhost.example"

    /**
     * 生产环境基础URL
     * 应用在生产环境中访问后端API的根路径
     */
    const val PRODUCTION_BASE_URL = "https://$PRODUCTION_SERVER_HOST/quiz-app/"

    /**
     * 测试环境基础URL
     * 应用在测试环境中访问后端API的根路径
     */
    const val TEST_BASE_URL = "https://$TEST_SERVER_HOST/quiz-app/"

    /**
     * 激活时间存储键
     */
    const val ACTIVE_TIME_KEY = "activeTime"

    /**
     * 技巧页面上次显示登录的时间存储键
     */
    const val KNACK_TRANSITION_SHOW_LOGIN_LAST_TIME_KEY = "KNACK_TRANSITION_SHOW_LOGIN_LAST_TIME"

    /**
     * 获取OSS签名URL接口路径
     */
    const val OSS_SIGN_URL_PATH = "oss/v1/getOssSignUrl"

    /**
     * 日期时间格式化字符串
     *
     * 格式说明：yyyy-MM-dd HH:mm:ss
     * - yyyy: 四位数的年份 (例如: 2023)
     * - MM: 两位数的月份 (例如: 01, 12)
     * - dd: 两位数的日期 (例如: 01, 31)
     * - HH: 24小时制的小时数 (例如: 00, 23)
     * - mm: 分钟数 (例如: 00, 59)
     * - ss: 秒数 (例如: 00, 59)
     */
    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * 年月日日期格式化字符串
     * 在需要显示年、月、日的地方使用（不包含时间）
     *
     * 格式说明：yyyy年MM月dd日
     * - yyyy: 四位数的年份 (例如: 2025)
     * - 中文字符"年"不会被格式化函数解析
     * - MM: 两位数的月份 (例如: 11)
     * - dd: 两位数的日期 (例如: 02)
     */
    const val YEAR_MONTH_DAY_FORMAT = "yyyy年MM月dd日"

    /**
     * ISO日期时间格式化字符串
     *
     * 格式说明：yyyy-MM-dd'T'HH:mm:ss
     * - yyyy: 四位数的年份 (例如: 2023)
     * - MM: 两位数的月份 (例如: 01, 12)
     * - dd: 两位数的日期 (例如: 01, 31)
     * - T: 日期和时间的分隔符 (直接输出'T'不需要格式化函数解析)
     * - HH: 24小时制的小时数 (例如: 00, 23)
     * - mm: 分钟数 (例如: 00, 59)
     * - ss: 秒数 (例如: 00, 59)
     */
    const val ISO_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * 年月日期格式化字符串
     * 在需要显示年、月的地方使用
     *
     * 格式说明：yyyy年MM月
     * - yyyy: 四位数的年份 (例如: 2025)
     * - 中文字符"年"不会被格式化函数解析
     * - MM: 两位数的月份 (例如: 11)
     */
    const val YEAR_MONTH_FORMAT = "yyyy年MM月"
    /**
     * 分秒格式化字符串
     * 在需要显示分、秒的地方使用
     *
     *
     * 格式说明：mm分ss秒
     * - mm: 分钟数 (例如: 05)
     * - 中文字符"分"不会被格式化函数解析
     * - ss: 秒数 (例如: 28)
     * - 中文字符"秒"不会被格式化函数解析
     */
    const val MINUTE_SECOND_FORMAT = "mm分ss秒"

    /**
     * 月日时间格式化字符串
     * 在需要显示月、日、时间的地方使用（不显示年份）
     *
     * 格式说明：MM-dd HH:mm
     * - MM: 两位数的月份 (例如: 01, 12)
     * - dd: 两位数的日期 (例如: 01, 31)
     * - HH: 24小时制的小时数 (例如: 00, 23)
     * - mm: 分钟数 (例如: 00, 59)
     */
    const val MONTH_DAY_TIME_FORMAT = "MM-dd HH:mm"

    /**
     * 首次启动应用标记存储键
     */
    const val IS_FIRST_KEY = "is_first"
    /**
     * 是否首次进行考点练习标记存储键
     */
    const val IS_FIRST_TEST_SITE_PRACTICE_KEY = "is_first_TestSitePractice"
    /**
     * 临时登录接口路径
     */
    const val TEMP_LOGIN_PATH = "device/v1/tempLogin"
    /**
     * 获取msa证书接口路径
     */
    const val GET_MSA_CERT_PATH = "appConfig/v1/getMsaCert"
    /**
     * 验证码登录接口路径
     */
    const val LOGIN_BY_VERIFY_CODE_PATH = "users/v1/loginByVerifyCode"

    /**
     * 一键登录接口路径
     */
    const val LOGIN_BY_ONE_KEY_PATH = "users/v1/loginByOneKey"

    /**
     * 发送验证码短信接口路径
     */
    const val SEND_VERIFY_MSG_PATH = "users/v1/sendVerifyMsg"

    /**
     * 获取用户位置信息接口路径
     */
    const val GET_LOCATE_PATH = "users/v1/getLocate"

    /**
     * 微信登录接口路径
     */
    const val LOGIN_BY_WX_PATH = "users/v1/loginByWx"

    /**
     * 修改手机号接口路径
     */
    const val UPDATE_PHONE_PATH = "users/v1/updatePhone"

    /**
     * 注销账号接口路径
     */
    const val LOGOFF_ACCOUNT_PATH = "users/v1/logoffAccount"

    /**
     * 刷新令牌接口路径
     */
    const val REFRESH_TOKEN_PATH = "users/v1/refreshToken"

    /**
     * 绑定微信接口路径
     */
    const val BIND_WX_PATH = "users/v1/bindWx"

    /**
     * 解绑微信接口路径
     */
    const val UNBIND_WX_PATH = "users/v1/unbindWx"

    /**
     * 更新用户信息接口路径
     */
    const val UPDATE_USER_PATH = "users/v1/updateUser"
    /**
     * 驾照类型存储键
     */
    const val CAR_TYPE_KEY = "carType"
    /**
     * 课程存储键
     */
    const val COURSE_KEY = "course"
    /**
     * 驾照类型MMKV存储键
     */
    const val CAR_TYPE_MMKV_KEY = "mmkv_car_type"
    /**
     * 课程类型MMKV存储键
     */
    const val COURSE_TYPE_MMKV_KEY = "mmkv_course_type"

    /**
     * 城市编码存储键
     */
    const val CITY_CODE_KEY = "cityCode"

    /**
     * 城市名称存储键
     */
    const val CITY_NAME_KEY = "cityName"

    /**
     * 全国城市数据文件名
     */
    const val CHINA_CITY_DATA_FILE = "china_city_data.json"

    /**
     * 免费次数存储键
     */
    const val FREE_TIMES_KEY = "free_times"

    /**
     * 模拟考试设置信息存储键
     */
    const val MOCK_SETTING_INFO_KEY = "MockSettingInfo"

    /**
     * 题库设置信息存储键
     */
    const val TIKU_SETTING_INFO_KEY = "tikusettinginfo"
    /**
     * 配置列表
     */
    const val APP_CONFIG_LIST_KEY = "AppConfigList"
    /**
     * 商品信息
     */
    const val GOODS_INFO_KEY = "goodsinfo"
    /**
     * 优惠券
     */
    const val USER_COUPON_LIST_KEY = "userCouponList"
    /**
     * 优惠券ID存储键
     */
    const val COUPON_ID_KEY = "couponId"
    /**
     * 姓名和证件号
     */
    const val NAME_CERT_KEY = "name_cert"
    /**
     * 人数存储键
     */
    const val PEOPLE_NUMBER_KEY = "people_number"
    /**
     * 未练习
     */
    const val UNPRACTICED_KEY = "unpracticed"
    /**
     * 未熟练
     */
    const val UNPROFICIENCY_KEY = "unproficiency"
    /**
     * 已掌握
     */
    const val HAVE_MASTERED_KEY = "have_mastered"
    /**
     * 全部
     */
    const val ALL_KEY = "all"
    /**
     * oaid
     */
    const val OAID_KEY = "oaid"
    /**
     * 点赞数量
     */
    const val LIKE_COUNT_KEY = "likeCount"
    /**
     * 播放启用信息存储键
     */
    const val ENABLE_PLAY_INFO_KEY = "enableplayinfo"
    /**
     * 清除学习进度
     */
    const val LEARN_CLEAR_PROGRESS_KEY = "LearnClearProgress"
    // Unlike the keys around it, this constant has no doc comment, so only its name and string
    // show how it is used. Like LEARN_CLEAR_PROGRESS_KEY above it, its value is the camel-case
    // form of the name. Renaming the constant leaves saved data alone, but editing the string
    // makes values already stored under the old string unreachable.
    const val REVIEW_DAOIST_MONK_KEY = "ReviewDaoistMonk"
    /**
     * MSA证书更新时间存储键
     */
    const val MSA_CERT_UPDATE_TIME_KEY = "msa_cert_update_time"
    /**
     * 错题检查背题信息列表存储键
     */
    const val CHECK_MISTAKES_BACK_TEXT_INFO_LIST_KEY = "check_mistakes_backtextinfotlist"
    /**
     * 错题检查分类类型信息列表存储键
     */
    const val CHECK_MISTAKES_CLASSIFY_TYPE_INFO_LIST_KEY = "check_mistakes_classifytypeinfoList"

    /**
     * 技巧学习模式题目索引存储键
     */
    const val KNACK_LEARN_BANK_INDEX_KEY = "knack_learn_mmkv_bankexercises_index"

    /**
     * 技巧学习模式答对题目数量存储键
     */
    const val KNACK_LEARN_BANK_TRUE_NUMBER_KEY = "knack_learn_mmkv_bankexercises_truenumberadd"

    /**
     * 技巧学习模式答错题目数量存储键
     */
    const val KNACK_LEARN_BANK_WRONG_NUMBER_KEY = "knack_learn_mmkv_bankexercises_wrongnumberadd"

    /**
     * 技巧学习模式已选择题目数量存储键
     */
    const val KNACK_LEARN_BANK_SELECTED_NUMBER_KEY = "knack_learn_mmkv_bankexercises_isselectednumberadd"

    /**
     * 技巧学习模式题目状态存储键
     */
    const val KNACK_LEARN_EXIST_TOPIC_STATE_KEY = "knack_learn_existtopicstate"

    /**
     * 技巧学习模式题目状态列表存储键
     */
    const val KNACK_LEARN_EXIST_TOPIC_STATE_LIST_KEY = "knack_learn_existtopicstate_list"

    /**
     * 精简练习模式题目索引存储键
     */
    const val SIMPLIFY_BANK_INDEX_KEY = "simplify_mmkv_bankexercises_index"

    /**
     * 精简练习模式答对题目数量存储键
     */
    const val SIMPLIFY_BANK_TRUE_NUMBER_KEY = "simplify_mmkv_bankexercises_truenumberadd"

    /**
     * 精简练习模式答错题目数量存储键
     */
    const val SIMPLIFY_BANK_WRONG_NUMBER_KEY = "simplify_mmkv_bankexercises_wrongnumberadd"

    /**
     * 精简练习模式已选择题目数量存储键
     */
    const val SIMPLIFY_BANK_SELECTED_NUMBER_KEY = "simplify_mmkv_bankexercises_isselectednumberadd"

    /**
     * 精简练习模式题目状态存储键
     */
    const val SIMPLIFY_EXIST_TOPIC_STATE_KEY = "simplify_existtopicstate"

    /**
     * 精简练习模式题目状态列表存储键
     */
    const val SIMPLIFY_EXIST_TOPIC_STATE_LIST_KEY = "simplify_existtopicstate_list"

    /**
     * 技巧总结练习模式题目索引存储键
     */
    const val SUMMARY_SKILL_BANK_INDEX_KEY = "summary_skill_mmkv_bankexercises_index"

    /**
     * 技巧总结练习模式答对题目数量存储键
     */
    const val SUMMARY_SKILL_PRACTICE_BANK_TRUE_NUMBER_KEY = "summary_skill_practice_mmkv_bankexercises_truenumberadd"

    /**
     * 技巧总结练习模式答错题目数量存储键
     */
    const val SUMMARY_SKILL_PRACTICE_BANK_WRONG_NUMBER_KEY = "summary_skill_practice_mmkv_bankexercises_wrongnumberadd"

    /**
     * 技巧总结练习模式题目状态存储键
     */
    const val SUMMARY_SKILL_PRACTICE_EXIST_TOPIC_STATE_KEY = "summary_skill_practice_existtopicstate"

    /**
     * 技巧总结练习模式题目状态列表存储键
     */
    const val SUMMARY_SKILL_PRACTICE_EXIST_TOPIC_STATE_LIST_KEY = "summary_skill_practice_existtopicstate_list"

    /**
     * 考前练习模式题目索引存储键
     */
    const val EXAM_PRE_BANK_INDEX_KEY = "exam_pre_mmkv_bankexercises_index"

    /**
     * 考前练习模式答对题目数量存储键
     */
    const val EXAM_PRE_BANK_TRUE_NUMBER_KEY = "exam_pre_mmkv_bankexercises_truenumberadd"

    /**
     * 考前练习模式答错题目数量存储键
     */
    const val EXAM_PRE_BANK_WRONG_NUMBER_KEY = "exam_pre_mmkv_bankexercises_wrongnumberadd"

    /**
     * 考前练习模式已选择题目数量存储键
     */
    const val EXAM_PRE_BANK_SELECTED_NUMBER_KEY = "exam_pre_mmkv_bankexercises_isselectednumberadd"

    /**
     * 考前练习模式题目状态存储键
     */
    const val EXAM_PRE_EXIST_TOPIC_STATE_KEY = "exam_pre_existtopicstate"

    /**
     * 考前练习模式题目状态列表存储键
     */
    const val EXAM_PRE_EXIST_TOPIC_STATE_LIST_KEY = "exam_pre_existtopicstate_list"

    /**
     * 难点攻克模式题目索引存储键
     */
    const val DIFFICULTY_OVERCOME_BANK_INDEX_KEY = "difficulty_overcome_mmkv_bankexercises_index"

    /**
     * 难点攻克模式答对题目数量存储键
     */
    const val DIFFICULTY_OVERCOME_BANK_TRUE_NUMBER_KEY = "difficulty_overcome_mmkv_bankexercises_truenumberadd"

    /**
     * 难点攻克模式答错题目数量存储键
     */
    const val DIFFICULTY_OVERCOME_BANK_WRONG_NUMBER_KEY = "difficulty_overcome_mmkv_bankexercises_wrongnumberadd"

    /**
     * 难点攻克模式已选择题目数量存储键
     */
    const val DIFFICULTY_OVERCOME_BANK_SELECTED_NUMBER_KEY = "difficulty_overcome_mmkv_bankexercises_isselectednumberadd"

    /**
     * 难点攻克模式题目状态存储键
     */
    const val DIFFICULTY_OVERCOME_EXIST_TOPIC_STATE_KEY = "difficulty_overcome_existtopicstate"

    /**
     * 难点攻克模式题目状态列表存储键
     */
    const val DIFFICULTY_OVERCOME_EXIST_TOPIC_STATE_LIST_KEY = "difficulty_overcome_existtopicstate_list"

    /**
     * 考点练习模式题目索引存储键
     */
    const val TEST_SITE_PRACTICE_BANK_INDEX_KEY = "test_site_practice_mmkv_bankexercises_index"

    /**
     * 考点练习模式答对题目数量存储键
     */
    const val TEST_SITE_PRACTICE_BANK_TRUE_NUMBER_KEY = "test_site_practice_mmkv_bankexercises_truenumberadd"

    /**
     * 考点练习模式答错题目数量存储键
     */
    const val TEST_SITE_PRACTICE_BANK_WRONG_NUMBER_KEY = "test_site_practice_mmkv_bankexercises_wrongnumberadd"

    /**
     * 考点练习模式题目状态存储键
     */
    const val TEST_SITE_PRACTICE_EXIST_TOPIC_STATE_KEY = "test_site_practice_existtopicstate"

    /**
     * 考点练习模式题目状态列表存储键
     */
    const val TEST_SITE_PRACTICE_EXIST_TOPIC_STATE_LIST_KEY = "test_site_practice_existtopicstate_list"


    /**
     * 分类练习模式题目索引存储键
     */
    const val CATEGORY_PRACTICE_BANK_INDEX_KEY = "category_practice_mmkv_bankexercises_index"

    /**
     * 分类练习模式答对题目数量存储键
     */
    const val CATEGORY_PRACTICE_BANK_TRUE_NUMBER_KEY = "category_practice_mmkv_bankexercises_truenumberadd"

    /**
     * 分类练习模式答错题目数量存储键
     */
    const val CATEGORY_PRACTICE_BANK_WRONG_NUMBER_KEY = "category_practice_mmkv_bankexercises_wrongnumberadd"

    /**
     * 分类练习模式已选择题目数量存储键
     */
    const val CATEGORY_PRACTICE_BANK_SELECTED_NUMBER_KEY = "category_practice_mmkv_bankexercises_isselectednumberadd"

    /**
     * 分类练习模式题目状态存储键
     */
    const val CATEGORY_PRACTICE_EXIST_TOPIC_STATE_KEY = "category_practice_existtopicstate"

    /**
     * 分类练习模式题目状态列表存储键
     */
    const val CATEGORY_PRACTICE_EXIST_TOPIC_STATE_LIST_KEY = "category_practice_existtopicstate_list"

    /**
     * WebView页面标题存储键
     */
    const val WEB_TITLE_KEY = "web_title"

    /**
     * WebView页面URL存储键
     */
    const val WEB_URL_KEY = "web_url"

    /**
     * 隐私政策URL地址
     */
    const val PRIVACY_POLICY_URL = "https://cdn.quizhost.example/quiz/html/yhxy-yszc/privacy.html"

    /**
     * 用户协议URL地址
     */
    const val USER_AGREEMENT_URL = "https://cdn.quizhost.example/quiz/html/yhxy-yszc/agreement.html"

    /**
     * 会员服务协议URL地址
     */
    const val VIP_SERVICE_URL = "https://cdn.quizhost.example/quiz/html/yhxy-yszc/vip-service.html"

    /**
     * ICP备案查询网站地址
     */
    const val ICP_RECORD_URL = "https://beian.miit.gov.cn/"

    /**
     * 按分类类型分页查询题目接口路径
     */
    const val PAGE_QUESTION_BY_CLASSIFY_TYPE_PATH = "question/v1/getPageQuestionByClassifyType"

    /**
     * 按分类类型查询题目数量接口路径
     */
    const val QUESTION_COUNT_BY_CLASSIFY_TYPE_PATH = "question/v1/getQuestionCountByClassifyType"

    /**
     * 按分类类型查询题目ID及新规标记接口路径
     */
    const val IDS_NEW_RULE_FLAG_BY_CLASSIFY_TYPE_PATH = "question/v1/getIdsWithNewRuleFlagByClassifyType"

    /**
     * 按分类ID分页查询题目接口路径
     */
    const val PAGE_QUESTION_BY_CLASSIFY_ID_PATH = "question/v1/getPageQuestionByClassifyId"

    /**
     * 按分类ID查询题目ID及新规标记接口路径
     */
    const val IDS_NEW_RULE_FLAG_BY_CLASSIFY_ID_PATH = "question/v1/getIdsWithNewRuleFlagByClassifyId"

    /**
     * 添加用户学习记录接口路径
     */
    const val ADD_USER_LEARN_RECORDS_PATH = "userLearnRecord/v1/addRecords"

    /**
     * 按知识点ID分页查询题目接口路径
     */
    const val PAGE_QUESTION_BY_KNOWLEDGE_ID_PATH = "question/v1/getPageQuestionByKnowledgeId"

    /**
     * 按知识点ID查询题目ID及新规标记接口路径
     */
    const val IDS_NEW_RULE_FLAG_BY_KNOWLEDGE_ID_PATH = "question/v1/getIdsWithNewRuleFlagByKnowledgeId"

    /**
     * 查询知识点接口路径
     */
    const val KNOWLEDGE_QUERY_PATH = "knowledge/v1/queryKnowledge"
    /**
     * 查询知识点数量接口路径
     */
    const val KNOWLEDGE_COUNT_QUERY_PATH = "knowledge/v1/queryKnowledgeCount"
    /**
     * 按ID查询知识点接口路径
     */
    const val KNOWLEDGE_BY_ID_QUERY_PATH = "knowledge/v1/queryKnowledgeById"

    /**
     * 提交反馈接口路径
     */
    const val FEEDBACK_INSERT_PATH = "feedback/v1/insert"
    /**
     * 提交反馈接口路径（与[FEEDBACK_INSERT_PATH]取值相同）
     */
    const val FEEDBACK_INSERT_PATH_2 = "feedback/v1/insert"

    /**
     * 查询技巧视频列表接口路径
     */
    const val QUERY_KNACK_VIDEO_LIST_PATH = "knackVideo/v1/queryKnackVideoList"

    /**
     * 按驾照类型查询技巧学习数量接口路径
     */
    const val QUERY_KNACK_LEARN_COUNT_PATH = "question/v1/queryKnackLearnCountByCarType"

    /**
     * 查询技巧接口路径
     */
    const val QUERY_KNACK_PATH = "knack/v1/queryKnack"

    /**
     * 查询技巧例题接口路径
     */
    const val QUERY_EXAMPLE_QUESTION_PATH = "knack/v1/queryExampleQuestion"

    /**
     * 按技巧ID查询题目ID及新规标记接口路径
     */
    const val IDS_NEW_RULE_FLAG_BY_KNACK_ID_PATH = "question/v1/getIdsWithNewRuleFlagByKnackId"

    /**
     * 按技巧ID分页查询题目接口路径
     */
    const val PAGE_QUESTION_BY_KNACK_ID_PATH = "question/v1/getPageQuestionByKnackId"

    /**
     * 查询直播间列表接口路径
     */
    const val QUERY_LIVE_ROOM_LIST_PATH = "liveRoom/v1/queryList"

    /**
     * 查询课程视频列表接口路径
     */
    const val QUERY_COURSE_VIDEO_LIST_PATH = "courseVideo/v1/queryCourseVideoList"

    /**
     * 保存错误题目信息的接口路径
     */
    const val SAVE_USER_ERROR_QUESTION_PATH = "userError/v1/saveUserErrorQuestion"

    /**
     * 删除错误题目信息的接口路径
     */
    const val REMOVE_USER_ERROR_QUESTION_PATH = "userError/v1/removeUserErrorQuestion"

    /**
     * 查询错误题目列表的接口路径
     */
    const val QUERY_USER_ERROR_QUESTION_PATH = "userError/v1/queryUserErrorQuestion"

    /**
     * 查询错误题目新规标记列表的接口路径
     */
    const val QUERY_USER_ERROR_NEW_RULE_FLAG_LIST_PATH = "userError/v1/queryUserErrorNewRuleFlagList"

    /**
     * 查询错误题目数量的接口路径
     */
    const val QUERY_USER_ERROR_QUESTION_COUNT_PATH = "userError/v1/queryUserErrorQuestionCount"

    /**
     * 添加收藏题目信息的接口路径
     */
    const val SAVE_USER_COLLECT_QUESTION_PATH = "userCollect/v1/saveUserCollectQuestion"

    /**
     * 移除收藏题目信息的接口路径
     */
    const val REMOVE_USER_COLLECT_QUESTION_PATH = "userCollect/v1/removeUserCollectQuestion"

    /**
     * 查询收藏题目接口路径
     */
    const val QUERY_USER_COLLECT_QUESTION_PATH = "userCollect/v1/queryUserCollectQuestion"

    /**
     * 查询收藏题目数量接口路径
     */
    const val QUERY_USER_COLLECT_QUESTION_COUNT_PATH = "userCollect/v1/queryUserCollectQuestionCount"

    /**
     * 查询收藏题目新规标记列表的接口路径
     */
    const val QUERY_USER_COLLECT_NEW_RULE_FLAG_LIST_PATH = "userCollect/v1/queryUserCollectNewRuleFlagList"

    /**
     * 查询考试数据
     */
    const val QUERY_EXAM_DATA_PATH = "examRecord/v1/queryExamData"

    /**
     * 查询考试记录列表
     */
    const val QUERY_EXAM_RECORD_LIST_PATH = "examRecord/v1/queryExamRecordList"

    /**
     * 添加考试记录
     */
    const val INSERT_EXAM_RECORD_PATH = "examRecord/v1/insertExamRecord"

    /**
     * 删除考试记录
     */
    const val REMOVE_EXAM_RECORD_PATH = "examRecord/v1/removeExamRecord"

    /**
     * 查询考试题目列表
     */
    const val QUERY_EXAM_QUESTION_LIST_PATH = "examRegular/v2/queryExamQuestionList"

    /**
     * 查询学习数据
     */
    const val QUERY_LEARN_DATA_PATH = "users/v1/queryLearnData"

    /**
     * 查询会员商品列表
     */
    const val QUERY_GOODS_LIST_PATH = "vipGoods/v1/queryGoodsList"

    /**
     * 加载用户优惠券列表
     */
    const val LOAD_USER_COUPON_LIST_PATH = "couponUsers/v1/loadUserCouponList"

    /**
     * 查询优惠券列表
     */
    const val QUERY_COUPON_LIST_PATH = "couponUsers/v1/queryCouponList"

    // Appending this path to TEST_BASE_URL gives the test host's quiz-app/alipay/v1/addTradeInfo.
    // It shares the v1/addTradeInfo ending with WX_ADD_TRADE_PATH below, and only the first
    // segment tells the two apart, so swapping them would send a trade record to the other
    // channel's endpoint.
    const val ALIPAY_ADD_TRADE_PATH = "alipay/v1/addTradeInfo"//添加支付宝交易记录

    // Mirrors ALIPAY_ADD_TRADE_PATH with wx as the first segment. Appended to PRODUCTION_BASE_URL
    // it yields the production host's quiz-app/wx/v1/addTradeInfo.
    const val WX_ADD_TRADE_PATH = "wx/v1/addTradeInfo"//添加微信交易记录

    /**
     * 查询最新版本信息的路由路径
     */
    const val QUERY_LAST_VERSION_PATH = "version/v1/queryLastVersion"

    /**
     * 查询客户端配置列表的路由路径
     */
    const val QUERY_CLIENT_CONFIG_LIST_PATH = "appConfig/v1/queryClientConfigList"

    /**
     * 提交用户吐槽接口路径
     */
    const val INSERT_DISS_PATH = "usersDiss/v1/insertDiss"

    /**
     * 查询退款状态地址
     */
    const val QUERY_REFUND_STATE_PATH = "usersRefund/v1/queryRefundState"

    /**
     * 申请退款地址
     */
    const val INSERT_REFUND_APPLY_PATH = "usersRefund/v1/insertRefundApply"

    /**
     * 查询分类接口路径
     */
    const val QUERY_CLASSIFY_PATH = "classify/v1/queryClassify"

    /**
     * 保存会员来源接口路径
     */
    const val SAVE_VIP_SOURCE_PATH = "usersVipSource/v1/saveVipSource"
}
