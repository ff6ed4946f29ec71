package api

import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo

/**
 * EventBus events, one nested class per event. Posters and subscribers name the same class.
 */
object DataHolders {
    class AccuracyUpdateEvent

    class ActivityDestroyEvent

    class ActivityDestroyedEvent

    class AnswerCountEvent

    class AnswerFinishedHolder(val state: String)

    class AnswerModeEvent(val state: Boolean)

    class AnswerNumberEvent

    class AnswerResultEvent(val state: String)

    class AnswerStateChanged

    class AnswerStateEvent(val state: Int)

    class AnswerStateHolder(val state: String) {
        constructor(state: Int) : this(state.toString())
    }

    class BackTextPositionHolder(backtextinfo: BackTextInfo?, val position: Int) {
        val backtextinfo: BackTextInfo = backtextinfo!!
    }

    class BixueAddRecord(val record: RecordInfo)

    class BixueAnswerState(val state: String)

    class BixueRecordUpdate(val backtextinfo: BackTextInfo, val position: Int)

    class BixueTopicState(val state: String)

    class BooleanStateHolder(val state: Boolean)

    class CarCourseHolder(val car: String, val course: String)

    class CityChangedEvent

    class CityNameHolder(val cityName: String)

    class CityPairHolder(val cityName: String, val cityCode: String)

    class ClearProgressHolder

    class CloseKnackHolder

    class CodeHolderA(val code: String)

    class CodeHolderB(val code: String)

    class CodeHolderC(val code: String)

    class CodeHolderD(val code: String)

    class CommonEvent

    class DifficultyOvercomeCollectClearEvent

    class DifficultyOvercomeDestroyEvent

    class DoNoAddExistTopicStateEvent

    class ExamClosedEvent

    class ExamPointsResult(
        val wrongNumber: Int,
        val trueNumber: Int,
        val numberAll: Int,
        val classifyId: Int,
        val id: Int,
        val type: Int
    )

    class ExerciseExitEvent

    class ExerciseResetEvent

    class ExistTopicStateEvent

    class ExistTopicStateUpdatedEvent

    class ExitEvent

    class ExitExerciseEvent

    class FinishPageEvent

    class FragmentFlushedEvent

    class FreeDialogTimes

    class FreeDialogTimesEvent

    class FreeDialogTimesHolder

    class FreeDialongTimes

    class FreeTimes

    class FreeTimesChanged

    class FreeTimesEvent

    class FreeTimesHolder

    class FreeTimesUsedEvent

    class IntStateHolder(val state: Int)

    class IntStateHolderE

    class K1k4VipPurchasedHolder

    class KandanStateHolder(val state: Boolean)

    class KnackConfirmEvent

    class KnackUnlocked

    class LearnClearHolder

    class LearnClearProgress

    class LearnClearProgressEvent

    class LearnClearProgressHolder

    class LearnProgressClearedHolder

    class LoginHolder

    class MockBackTextPositionHolder(backtextinfo: MockBackTextInfo?, val position: Int) {
        val backtextinfo: MockBackTextInfo = backtextinfo!!
    }

    class MoneyHolder(val money: Int)

    class NextQuestionEvent(val tikuSetting: TikuSettingInfo?)

    class NightModeEvent(val state: Boolean)

    class PageDestroyedEvent

    class PageSelectedEvent

    class PageSelectedHolder

    class PayDialogClosedEvent

    class PayEvent

    class PaySuccessEvent

    class PlaceholderModelA

    class PlaceholderModelI

    class PlaceholderModelM

    class PlaceholderModelN

    class PlaceholderModelO

    class PlaceholderModelQ

    class PlaceholderModelU

    class PlayVideoEvent

    class PositionEvent(val position: Int)

    class PositionHolder(val position: Int)

    class PositionHolderE

    class PracticeResetEvent

    class PracticeResetHolder

    class ProgressClearedEvent

    class QuestionResetHolder

    class QuestionResultHolder(val state: String)

    class QuestionStateHolder(val state: String)

    class QuestionsResetEvent

    class RecordInfoHolder(val record: RecordInfo) {
        val recoudsinfo: RecordInfo
            get() = record
        val recordInfo: RecordInfo
            get() = record
    }

    class RefreshData

    class RefreshEvent(val position: Int = 0)

    class RefreshHolder

    class RefreshListEvent

    class RefreshPositionHolder(val position: Int)

    class RefreshUserInfoEvent

    class RemoveEvent(val position: Int)

    class RemovePositionHolder(val position: Int)

    class ResetRecordEvent

    class ResultStatsA(
        val wrongNumber: Int,
        val trueNumber: Int,
        val numberAll: Int,
        val classifyId: Int,
        val id: Int,
        val type: Int
    )

    class ResultStatsB(
        val wrongNumber: Int,
        val trueNumber: Int,
        val numberAll: Int,
        val classifyId: Int,
        val id: Int,
        val type: Int
    )

    class ReviewExitHolder

    class ShowAnswerEvent(val state: Boolean)

    class StopEvent

    class StringStateHolder(val state: String)

    class TikuSettingHolder(val tikuSetting: TikuSettingInfo?) {
        val settingInfo: TikuSettingInfo?
            get() = tikuSetting
        val info: TikuSettingInfo?
            get() = tikuSetting
        val tikuSettingInfo: TikuSettingInfo?
            get() = tikuSetting
    }

    class ToggleEvent(val state: Boolean)

    class TokenHolder(val token: String)

    class TopicStateChanged

    class TopicStateChangedEvent

    class TopicStateChangedHolder

    class TopicStateEvent(val state: String)

    class TopicStateHolder(val state: String) {
        constructor(state: Int) : this(state.toString())
    }

    class TopicStateRefresh

    class TopicStateRefreshHolder(val state: String = "")

    class TopicStateSyncHolder(val state: String)

    class TopicStateTypeHolder(val state: Int)

    class UnlockEvent

    class UpMainActivityEvent

    class UpdateExamPoints(
        val wrongNumber: Int,
        val trueNumber: Int,
        val numberAll: Int,
        val classifyId: Int,
        val id: Int,
        val type: Int
    )

    class VipExpiredHolder

    class VipLayoutHiddenEvent

    class VipLayoutShownEvent

    class VipOpenedEvent

    class VipOpenedHolder

    class VipPurchased

    class VipPurchasedHolder

    class VipRefreshAltHolder

    class VipRefreshEvent

    class VipRefreshHolder

    class VipStateChanged

    class VipUnlocked

    class VipUpdatedHolder

    class WxPaySuccessEvent
}
