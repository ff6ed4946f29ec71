/*
 * Extends the question with two exam-only fields: the answer chosen, as an int that is 0 until
 * set, and a flag for showing the explanation, false by default.
 */
package com.belnolio.lanxiong.model;

/**
 * A question of a mock exam: a BackTextInfo with the answer given in the exam and whether its explanation is shown.
 */
public class MockBackTextInfo extends BackTextInfo {
    private int youanswer;
    private boolean isShow;

    public int getYouanswer() {
        return youanswer;
    }

    public void setYouanswer(int youanswer) {
        this.youanswer = youanswer;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
