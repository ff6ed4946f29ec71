/*
 * Holds one chapter row with plain getters and setters: its title, its question count and the long
 * id that names it. Nothing is checked, and the title stays null until set.
 */
package com.belnolio.lanxiong.model;

/**
 * A chapter of a classify group.
 */
public class ChildrenInfo {
    private String classifyTitle;
    private int questionCount;
    private long classifyId;

    public String getClassifyTitle() {
        return classifyTitle;
    }

    public void setClassifyTitle(String classifyTitle) {
        this.classifyTitle = classifyTitle;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public long getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }
}
