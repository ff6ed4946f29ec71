/*
 * Sets up the one-tap phone-number login page of PhoneNumberAuthHelper. configure first routes the
 * SDK's UI click codes to logging, closing the page and the optional AuthListener. It then clears
 * earlier registrations and registers a custom XML layout whose three buttons close the page and
 * notify the listener, start a WeChat login after a confirmation dialog, or open LoginActivity.
 * Finally it applies the page and privacy-dialog styling. authType travels with the WeChat request
 * as its state and decides which LoginActivity entry is used.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import callback.PaymentCallback;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.nirvana.tools.core.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belnolio.lanxiong.LoginActivity;
import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.dialog.WxDialog;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtil;

public class CustomXmlAuthConfig extends LoginPageHelper {
    /**
     * Sent as the WeChat SendAuth state and compared with "knackTransitionPage" to pick the
     * LoginActivity start variant.
     */
    public String authType;
    /**
     * When non-null, back presses are handed to this code through userControlAuthPageCancel, and
     * the listener is notified on the physical back key and on the W2 button.
     */
    public AuthListener listener;
    public final String logTag = "CustomXmlConfig";
    /**
     * Without a listener the SDK keeps its own back-button handling, because configure only calls
     * userControlAuthPageCancel when listener is set.
     */
    public CustomXmlAuthConfig(Activity activity, String about, PhoneNumberAuthHelper helper) {
        super(activity, helper);
        this.authType = about;
    }

    public CustomXmlAuthConfig(Activity activity, String about, PhoneNumberAuthHelper helper, AuthListener listener) {
        super(activity, helper);
        this.authType = about;
        this.listener = listener;
    }

    @Override
    public void configure() {
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // An empty payload leaves jsonObject null, while unparseable text becomes an empty
                // JSONObject whose optBoolean and optString return false and "".
                JSONObject jsonObject;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    } else {
                        jsonObject = null;
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                // Unlisted codes are ignored. Only 700010, 700011 and 700000 act beyond logging,
                // each closing the SDK page and then finishing the host activity.
                switch (code) {
                    //checkbox状态变化
                    case "700003": {
                        Log.e(logTag, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                    }
                    break;
                    //协议点击
                    case "700004": {
                        Log.e(logTag, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                    }
                    break;
                    case "700001": {
                        Log.e(logTag, "点击了授权页默认切换其他登录方式");
                    }
                    break;
                    case "700010": {
                        Log.e(logTag, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        authHelper.quitLoginPage();
                        activity.finish();
                    }
                    break;
                    case "700011": {
                        Log.e(logTag, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        if (listener != null) {
                            // The listener runs before the page is closed and the activity
                            // finished, so it still sees a live activity.
                            listener.onTrigger();
                        }
                        authHelper.quitLoginPage();
                        activity.finish();
                    }
                    break;
                    case "700000": {
                        Log.e(logTag, "点击了授权页默认返回按钮");
                        authHelper.quitLoginPage();
                        activity.finish();
                    }
                    break;
                    default:
                }
            }
        });
        if (listener != null) {
            // Hands back handling to the 700010 and 700011 branches above. It is skipped without a
            // listener, since those branches would then have no one to notify.
            authHelper.userControlAuthPageCancel();
        }
        // Clearing all four registration kinds first stops a repeated configure call from stacking
        // a second layout or view set on the helper.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removePrivacyAuthRegisterViewConfig();
        authHelper.removePrivacyRegisterXmlConfig();
        int screenOrientation;
        // Only Android 8.0 (API 26) gets SCREEN_ORIENTATION_BEHIND, which follows the activity
        // underneath; every other release is fixed to sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.b1, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {

                        // Closes the page and notifies the listener but, unlike the back codes,
                        // leaves the host activity running.
                        findViewById(R.id.W2).setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                authHelper.quitLoginPage();
                                if (listener != null) {
                                    listener.onTrigger();
                                }
                            }
                        });

                        findViewById(R.id.nA).setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                // This instance only checks that WeChat is installed; registration
                                // and the request happen later in onConfirm.
                                IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                                if (!api.isWXAppInstalled()) {
                                    ToastUtil.show("请安装微信客户端");
                                } else {
                                    // The SDK page is closed before the confirmation dialog opens,
                                    // and the dialog is skipped if the activity is already
                                    // finishing.
                                    authHelper.quitLoginPage();
                                    if (!activity.isFinishing()) {
                                        WxDialog.Factory.show(activity, new PaymentCallback() {
                                            @Override
                                            public void onConfirm() {
                                                // The third argument turns on signature checking.
                                                // registerApp must run before sendReq for WeChat to
                                                // accept the request, and the response carries
                                                // authType back as its state.
                                                IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
                                                api.registerApp("YOUR_WECHAT_APP_ID");
                                                final SendAuth.Req req = new SendAuth.Req();
                                                req.scope = "snsapi_userinfo";
                                                req.state = authType;
                                                api.sendReq(req);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                }
                            }
                        });

                        findViewById(R.id.kx).setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                if("knackTransitionPage".equals(authType)){
                                    // Entering from "knackTransitionPage" starts LoginActivity
                                    // with source "1" and 0; any other authType, null included,
                                    // uses the plain start.
                                    LoginActivity.Companion.startWithSource(activity,"1",0);
                                }else{
                                    LoginActivity.Companion.start(activity);
                                }
                                // LoginActivity is started before the SDK page is closed, so the
                                // new screen is already launching as the auth page goes away.
                                authHelper.quitLoginPage();
                            }
                        });
                    }
                })
                .build());
        // Privacy dialog size comes from the screen: for 1080x2340 the width is 1080 * 3 / 4 = 810
        // and the height is 2340 / 2 = 1170.
        int dialogWidth = (int) (screenWidth * 3 / 4.0F);
        int dialogHeight = (int) (screenHeight / (float) 2);
        String packageName = AppUtils.getPackageName(activity);

        // The built-in nav bar, logo, slogan and account switch are hidden because the XML layout
        // replaces them. setPrivacyState(false) leaves the agreement unchecked, so tapping login
        // first shows the privacy dialog, which then checks the box and continues the login.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《隐私政策》","https://cdn.app.example/html/privacy.html")
                .setAppPrivacyTwo("《用户协议》","https://cdn.app.example/html/agreement.html")
                .setAppPrivacyColor(Color.GRAY,Color.parseColor("#1578FF"))
                .setProtocolAction("com.aliqin.mytel" + ".protocolWeb")
                .setPackageName(packageName)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                //设置复选框是否隐藏
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                //授权页的状态栏背景色
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLogBtnOffsetY(330)

                .setNumFieldOffsetY(280)

                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20)
                .setNumberColor(0xFF000000)
                //授权页进入动画
                .setAuthPageActIn("slide_in_righ", "slide_out_left")
                //授权页退出动画
                .setAuthPageActOut("slide_in_left", "slide_out_right")
                //运营商服务条款前缀
                .setVendorPrivacyPrefix("《")
                //运营商服务条款后缀
                .setVendorPrivacySuffix("》")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setScreenOrientation(screenOrientation)
                //启动隐私协议弹窗
                .setPrivacyAlertIsNeedShow(true)
                //在隐私协议弹窗上点击登录按钮时是否自动勾选协议并继续唤起登录
                .setPrivacyAlertIsNeedAutoLogin(true)
                //协议弹窗上方是否需要渐变透明蒙层
                .setPrivacyAlertMaskIsNeedShow(true)
                //设置协议弹窗的对齐方式
                .setPrivacyAlertAlignment(Gravity.CENTER)
                //设置协议弹窗的背景色
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                //设置协议1 字体颜色
                .setPrivacyAlertOneColor(Color.BLUE)
                //设置协议2 字体颜色
                .setPrivacyAlertTwoColor(Color.BLACK)
                //设置协议3 字体颜色
                .setPrivacyAlertThreeColor(Color.GRAY)
                //设置协议运营商 字体颜色
                .setPrivacyAlertOperatorColor(Color.RED)
                //设置协议弹窗的宽度
                .setPrivacyAlertWidth(dialogWidth)
                //设置协议弹窗的高度
                .setPrivacyAlertHeight(dialogHeight)
                //设置协议弹窗背景圆角
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                //设置弹窗标题字体大小
                .setPrivacyAlertTitleTextSize(15)
                //设置弹窗标题字体颜色
                .setPrivacyAlertTitleColor(Color.BLACK)
                //设置协议弹窗内容字体大小
                .setPrivacyAlertContentTextSize(12)
                //设置协议弹窗内容字体颜色
                .setPrivacyAlertContentColor(Color.GREEN)
                //设置协议弹窗内容基础字体颜色
                .setPrivacyAlertContentBaseColor(Color.GRAY)
                //设置协议弹窗内容距离左右边距
                .setPrivacyAlertContentHorizontalMargin(40)
                //设置协议弹窗内容水平对齐方式
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                // 设置协议弹窗内容距离顶部距离
                .setPrivacyAlertContentVerticalMargin(30)
                //设置协议弹窗确认按钮字体颜色
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnTextColorPath("privacy_alert_btn_color")
                //设置隐私协议进入动画
                .setPrivacyAlertEntryAnimation("in_activity")
                .create()
        );
    }
}
