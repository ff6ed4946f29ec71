/*
 * Each constant binds one tracked action to a fixed pair of strings, the page and the event name,
 * so reporting code reads both from a single value; five actions share the real_exam_room_b page.
 */
package analytics

/**
 * Tracked user actions: the page they happen on and the event name reported.
 */
enum class AnalyticsEvent(val atPage: String, val eventName: String) {
    AI_EXPLAIN_CLICK_QUESTION("ai_explain", "click_question"),
    REAL_EAXM_ROOM_B_VIDEO_COMPLETE("real_exam_room_b", "video_complete"),
    REAL_EAXM_ROOM_B_CONFIRM("real_exam_room_b", "confirm"),
    REAL_EAXM_ROOM_B_VIDEO_REPLAY("real_exam_room_b", "video_replay"),
    REAL_EAXM_ROOM_B_START_EXAM("real_exam_room_b", "start_exam"),
    REAL_EAXM_ROOM_B_LEAVE("real_exam_room_b", "leave"),
    OPEN_VIP_DIALOG_B_CLICK_GOODS("open_vip_dialog_b", "click_goods"),
    VIP_BENEFITS_CLICK_PAY("vip_benefits", "click_pay")
}
