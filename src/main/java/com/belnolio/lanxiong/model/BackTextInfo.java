/*
 * Mutable bean holding one question's content and the user's progress on it, reached only through
 * its getters and setters. Every accessor reads or writes its field directly, with no checks and
 * no derived values. Numbers start at 0 and flags at false until set, so an unfilled question
 * reads as id 0 with no answer and no selection.
 */
package com.belnolio.lanxiong.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One question as the server sends it: text, options, answer bits (A 16, B 32, C 64, D 128), media, knack and explanation, with the user's answer and state kept on it.
 */
public class BackTextInfo {
    private long questionId;
    private int questionType;
    private String questionText;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    /**
     * A key with several options is the sum of their bits: A and C give 16 + 64 = 80.
     */
    private int answer;
    /**
     * Starts at 0 until set, and nothing in this class compares it with answer.
     */
    private int answerYou;
    /**
     * Field reflection sees the name isSelected, while the accessors isSelected() and
     * setSelected() expose the bean property as selected.
     */
    private boolean isSelected;
    private int position;
    /**
     * Starts as an empty list, so getPositionNo returns null only after null has been set.
     */
    private List<Integer> positionNo = new ArrayList<>();
    private int mediaType;
    private String questionImgUrl;
    private String questionAudioUrl;
    private String questionKeyword;
    private String knackText;
    private String knackTextKeyword;
    private String knackTextExplain;
    private String knackTextExplainKeyword;
    private String knackAudioUrl;
    private String knackImgUrl;
    /**
     * officialExpl and knowledges start as empty strings so they can be read without a null check;
     * the other strings start null.
     */
    private String officialExpl = "";
    private String knowledges = "";
    private boolean userCollectFlag;
    private boolean newRuleFlag;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public int getAnswer() {
        return answer;
    }

    /**
     * Stored as given, with no check that only option bits are set.
     */
    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getAnswerYou() {
        return answerYou;
    }

    public void setAnswerYou(int answerYou) {
        this.answerYou = answerYou;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the stored list itself, so adding to it changes this question.
     */
    public List<Integer> getPositionNo() {
        return positionNo;
    }

    /**
     * Keeps the given list rather than a copy; passing null makes getPositionNo return null.
     */
    public void setPositionNo(List<Integer> positionNo) {
        this.positionNo = positionNo;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getQuestionImgUrl() {
        return questionImgUrl;
    }

    public void setQuestionImgUrl(String questionImgUrl) {
        this.questionImgUrl = questionImgUrl;
    }

    public String getQuestionAudioUrl() {
        return questionAudioUrl;
    }

    public void setQuestionAudioUrl(String questionAudioUrl) {
        this.questionAudioUrl = questionAudioUrl;
    }

    public String getQuestionKeyword() {
        return questionKeyword;
    }

    public void setQuestionKeyword(String questionKeyword) {
        this.questionKeyword = questionKeyword;
    }

    public String getKnackText() {
        return knackText;
    }

    public void setKnackText(String knackText) {
        this.knackText = knackText;
    }

    public String getKnackTextKeyword() {
        return knackTextKeyword;
    }

    public void setKnackTextKeyword(String knackTextKeyword) {
        this.knackTextKeyword = knackTextKeyword;
    }

    public String getKnackTextExplain() {
        return knackTextExplain;
    }

    public void setKnackTextExplain(String knackTextExplain) {
        this.knackTextExplain = knackTextExplain;
    }

    public String getKnackTextExplainKeyword() {
        return knackTextExplainKeyword;
    }

    public void setKnackTextExplainKeyword(String knackTextExplainKeyword) {
        this.knackTextExplainKeyword = knackTextExplainKeyword;
    }

    public String getKnackAudioUrl() {
        return knackAudioUrl;
    }

    public void setKnackAudioUrl(String knackAudioUrl) {
        this.knackAudioUrl = knackAudioUrl;
    }

    public String getKnackImgUrl() {
        return knackImgUrl;
    }

    public void setKnackImgUrl(String knackImgUrl) {
        this.knackImgUrl = knackImgUrl;
    }

    public String getOfficialExpl() {
        return officialExpl;
    }

    /**
     * A null passed here replaces the empty default, so reading without a null check holds only
     * while callers never set null.
     */
    public void setOfficialExpl(String officialExpl) {
        this.officialExpl = officialExpl;
    }

    public String getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(String knowledges) {
        this.knowledges = knowledges;
    }

    /**
     * These boolean accessors start with get rather than is, so bean tools see the properties
     * userCollectFlag and newRuleFlag.
     */
    public boolean getUserCollectFlag() {
        return userCollectFlag;
    }

    public void setUserCollectFlag(boolean userCollectFlag) {
        this.userCollectFlag = userCollectFlag;
    }

    public boolean getNewRuleFlag() {
        return newRuleFlag;
    }

    public void setNewRuleFlag(boolean newRuleFlag) {
        this.newRuleFlag = newRuleFlag;
    }
}
