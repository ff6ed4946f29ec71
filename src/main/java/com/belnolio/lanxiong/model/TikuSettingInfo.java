/*
 * Holds the question-page settings as one mutable object that is stored as JSON and changed in
 * place. A fresh object gives font size 2 and the light theme, with every switch off. The class
 * has a no-argument constructor, so Gson keeps these defaults for any key missing from the stored
 * JSON.
 */
package com.belnolio.lanxiong.model;

/**
 * Question-page settings kept in MMKV: font size 1-4, theme 1 light / 2 eye care / 3 dark, and the switches.
 */
public class TikuSettingInfo {
    private int fontsize = 2;
    private int themetype = 1;
    private boolean isNextquestion;
    private boolean isPlay;
    private boolean isEject;
    private boolean isTikuanalysis;

    public int getFontsize() {
        return fontsize;
    }

    public void setFontsize(int fontsize) {
        this.fontsize = fontsize;
    }

    public int getThemetype() {
        return themetype;
    }

    public void setThemetype(int themetype) {
        this.themetype = themetype;
    }

    /**
     * When on, the mock exam moves to the next page 500 ms after a right answer, unless that
     * answer was on the last question.
     */
    public boolean isNextquestion() {
        return isNextquestion;
    }

    public void setNextquestion(boolean isNextquestion) {
        this.isNextquestion = isNextquestion;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isEject() {
        return isEject;
    }

    public void setEject(boolean isEject) {
        this.isEject = isEject;
    }

    public boolean isTikuanalysis() {
        return isTikuanalysis;
    }

    public void setTikuanalysis(boolean isTikuanalysis) {
        this.isTikuanalysis = isTikuanalysis;
    }
}
