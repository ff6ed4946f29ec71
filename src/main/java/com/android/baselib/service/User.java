package com.android.baselib.service;

/**
 * The signed-in user as the server describes it (visitor or account), with the token sent on
 * every request and the VIP state.
 */
public class User {
    public String userId;
    public String token;
    public boolean tempFlag;
    public boolean foreverVipFlag;
    public boolean k1k4VipFlag;
    public int remainDay;
    public String phone;
    public String nickname;
    public String headImgUrl;
    public String createTime;
    public String openVipTime;
    public String k1k4VipExpiredTime;
    public String unionid;
    public String coachQrcode;

    public String getToken() {
        return token;
    }
}
