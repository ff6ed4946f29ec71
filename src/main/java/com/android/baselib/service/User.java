/*
 * Plain public fields mirror the server's user JSON, and UserManager keeps the parsed object as
 * the current user.
 */
package com.android.baselib.service;

/**
 * The signed-in user as the server returns it and UserManager stores it.
 */
public class User {
    /**
     * Most strings start empty, while phone and unionid start null, so readers must allow for null
     * on those two.
     */
    public String userId = "";
    public String token = "";
    public boolean tempFlag;
    public boolean foreverVipFlag;
    public boolean k1k4VipFlag;
    public String k1k4VipExpiredTime = "";
    public int remainDay;
    public String phone;
    public String nickname = "";
    public String headImgUrl = "";
    public String createTime = "";
    public String openVipTime = "";
    public String unionid;
    public String coachQrcode = "";

    public String getToken() {
        return token;
    }

    public boolean getForeverVipFlag() {
        return foreverVipFlag;
    }

    public boolean getK1k4VipFlag() {
        return k1k4VipFlag;
    }

    public String getK1k4VipExpiredTime() {
        return k1k4VipExpiredTime;
    }
}
