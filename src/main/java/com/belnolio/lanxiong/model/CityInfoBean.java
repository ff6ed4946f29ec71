/*
 * City record that can nest child cities of the same type in cityList, which forms a tree.
 * Parcelable support writes and reads cityCode, cityName and cityList in that order, and rebuilds
 * child entries recursively through CREATOR. findCity searches one level of a list for an exact
 * name match.
 */
package com.belnolio.lanxiong.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CityInfoBean implements Parcelable {

    private String cityCode;
    private String cityName;
    private String pinyin;
    private ArrayList<CityInfoBean> cityList;

    /**
     * Reads must follow the exact order used in writeToParcel (code, name, list), or the fields
     * come back shifted.
     */
    public CityInfoBean(Parcel in) {
        cityCode = in.readString();
        cityName = in.readString();
        // Each nested CityInfoBean is rebuilt by this same constructor through CREATOR, so deep
        // trees are restored level by level.
        cityList = in.createTypedArrayList(CityInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeTypedList(cityList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel in) {
            return new CityInfoBean(in);
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };

    /**
     * No-argument constructor for building an instance field by field with the setters; every
     * field starts as null.
     */
    public CityInfoBean() {

    }

    public String getCityCode() {
        return cityCode;
    }


    public ArrayList<CityInfoBean> getCityList() {
        return cityList;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPinyin() {
        return pinyin;
    }


    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityList(ArrayList<CityInfoBean> cityList) {
        this.cityList = cityList;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }




    /**
     * Scans only the given list, not child lists, and returns the first entry whose cityName
     * equals cname exactly and case-sensitively. For a list [A, B] with names "X" and "Y",
     * findCity(list, "Y") returns B. A null list or null cname throws inside the try and ends with
     * null, the same result as no match.
     */
    public static CityInfoBean findCity(List<CityInfoBean> cityList, String cname) {
        try {
            for (int i = 0; i < cityList.size(); i++) {
                CityInfoBean cityInfoBean = cityList.get(i);
                if (cname.equals(cityInfoBean.getCityName())) {
                    return cityInfoBean;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


}
