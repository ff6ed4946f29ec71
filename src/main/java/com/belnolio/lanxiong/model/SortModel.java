/*
 * Holds one entry of the city list: the city name, its code and the letter it is grouped under.
 * All three strings stay null until set.
 */
package com.belnolio.lanxiong.model;

/**
 * A city name with the letter it is sorted under.
 */
public class SortModel {
    private String name;
    private String sortLetters;
    private String cityCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
