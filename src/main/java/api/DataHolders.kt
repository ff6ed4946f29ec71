/*
 * Each nested class is a message type: EventBus delivers a posted instance to the subscribers of
 * that exact class, so the many empty classes carry no data and act as signals by their type
 * alone. Classes that look alike, such as VipRefreshEvent and VipRefreshHolder or ExamPointsResult
 * and UpdateExamPoints, are still separate types, and a subscriber of one does not receive the
 * other. The classes that carry data hold values fixed at construction.
 */
package api

import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo

/**
 * EventBus events, one nested class per event. Posters and subscribers name the same class.
 */
object DataHolders {
    class ActivityDestroyEvent

    class ActivityDestroyedEvent

    /**
     * The Int constructor stores the number as text, so AnswerResultEvent(2) and
     * AnswerResultEvent("2") arrive alike; with no argument the state is an empty string.
     */
    class AnswerResultEvent(val state: String = "") {
        constructor(state: Int) : this(state.toString())
    }

    /**
     * The !! check runs on the posting side: passing null throws NullPointerException there, so a
     * subscriber always gets a non-null backtextinfo.
     */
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

    class CloseKnackHolder

    class CodeHolderA(val code: String)

    class CodeHolderB(val code: String)

    class CodeHolderC(val code: String)

    class CodeHolderD(val code: String)

    class CommonEvent

    class DifficultyOvercomeDestroyEvent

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

    class ExitEvent

    class ExitExerciseEvent

    class FinishPageEvent

    class FragmentFlushedEvent

    class FreeDialogTimesEvent

    class FreeTimesEvent

    class K1k4VipPurchasedHolder

    class KnackConfirmEvent

    class LearnClearProgressEvent

    class LoginHolder

    /**
     * Same non-null check as BackTextPositionHolder, applied to a MockBackTextInfo.
     */
    class MockBackTextPositionHolder(backtextinfo: MockBackTextInfo?, val position: Int) {
        val backtextinfo: MockBackTextInfo = backtextinfo!!
    }

    class MoneyHolder(val money: Int)

    class PageDestroyedEvent

    class PageSelectedEvent

    class PageSelectedHolder

    class PayDialogClosedEvent

    class PaySuccessEvent

    class PlaceholderModelA

    class PlaceholderModelN

    class PlayVideoEvent

    class PositionEvent(val position: Int)

    class PositionHolder(val position: Int)

    class PositionHolderE

    /**
     * Both getters return the same record instance.
     */
    class RecordInfoHolder(val record: RecordInfo) {
        val recoudsinfo: RecordInfo
            get() = record
        val recordInfo: RecordInfo
            get() = record
    }

    /**
     * Posted without a position, the event carries 0.
     */
    class RefreshEvent(val position: Int = 0)

    class RefreshHolder

    class RefreshListEvent

    class RefreshPositionHolder(val position: Int)

    class RefreshUserInfoEvent

    class RemoveEvent(val position: Int)

    class RemovePositionHolder(val position: Int)

    class ReviewExitHolder

    class StopEvent

    /**
     * All three getters return the same possibly null tikuSetting, so subscribers must handle null
     * whichever name they read.
     */
    class TikuSettingHolder(val tikuSetting: TikuSettingInfo?) {
        val settingInfo: TikuSettingInfo?
            get() = tikuSetting
        val info: TikuSettingInfo?
            get() = tikuSetting
        val tikuSettingInfo: TikuSettingInfo?
            get() = tikuSetting
    }

    class TokenHolder(val token: String)

    /**
     * Like AnswerResultEvent: an Int state is stored as its decimal text, e.g. 3 becomes "3".
     */
    class TopicStateEvent(val state: String = "") {
        constructor(state: Int) : this(state.toString())
    }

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
}
