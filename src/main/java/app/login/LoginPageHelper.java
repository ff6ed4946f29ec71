/*
 * Base for the one-tap login page setups. It holds the host Activity, its application context and
 * the PhoneNumberAuthHelper for subclasses, whose configure registers the page with the helper.
 * Both static factories build a CustomXmlAuthConfig, one with an AuthListener and one without.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 一键登录自定义登录页
 *
 */
public abstract class LoginPageHelper {
    public Activity activity;
    public Context appContext;
    public PhoneNumberAuthHelper authHelper;
    /**
     * This constructor does not assign screenWidth or screenHeight; CustomXmlAuthConfig reads them
     * to size its privacy dialog.
     */
    public int screenWidth;
    public int screenHeight;

    public LoginPageHelper(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * @param string  asset文件地址
     */
    public static Typeface getTypeface(Context c, String string) {
        return Typeface.createFromAsset(c.getAssets(), string);
    }

    /**
     * Must register all UI handling and styling on authHelper before the login page is shown.
     */
    public abstract void configure();

    public static LoginPageHelper createConfig(Activity con, String about, PhoneNumberAuthHelper helper) {
        LoginPageHelper config = new CustomXmlAuthConfig(con, about, helper);
        return config;
    }

    public static LoginPageHelper createConfigWithListener(Activity con, String about, PhoneNumberAuthHelper helper, AuthListener phoneNumberAuthListen) {
        LoginPageHelper config = new CustomXmlAuthConfig(con, about, helper, phoneNumberAuthListen);
        return config;
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void reset() {
    }

    /**
     * Callback for when the user leaves the login page through a back key or the custom close
     * button.
     */
    public interface AuthListener {
        void onTrigger();
    }
}
