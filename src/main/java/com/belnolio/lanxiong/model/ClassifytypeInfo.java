/*
 * Holds one cell of the answer sheet as mutable state that the sheet's screen edits in place. A
 * fresh sheet builds each cell with the full constructor, passing result 0 and not selected. Later
 * answer events overwrite the result, and page moves flip the selection.
 */
package com.belnolio.lanxiong.model;

/**
 * A cell of the question grid: the question, its answer state (0 none, 2 wrong, 3 right) and whether it is the current one.
 */
public class ClassifytypeInfo {
    private long questionId;
    /**
     * Any value but 0 marks the question as answered, so the mock exam stops counting further
     * answers to it.
     */
    private int questionresults;
    private boolean newRuleFlag;
    private boolean isSelected;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getQuestionresults() {
        return questionresults;
    }

    public void setQuestionresults(int questionresults) {
        this.questionresults = questionresults;
    }

    public boolean getNewRuleFlag() {
        return newRuleFlag;
    }

    public void setNewRuleFlag(boolean newRuleFlag) {
        this.newRuleFlag = newRuleFlag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public ClassifytypeInfo() {
    }

    public ClassifytypeInfo(long questionId, int questionresults, boolean newRuleFlag, boolean isSelected) {
        this.questionId = questionId;
        this.questionresults = questionresults;
        this.newRuleFlag = newRuleFlag;
        this.isSelected = isSelected;
    }
}
