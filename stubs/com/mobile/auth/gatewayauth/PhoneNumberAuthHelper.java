// Stand-in for the Aliyun one-key login SDK's PhoneNumberAuthHelper: no SIM here, so the phone comes from a setting.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The phone number "on the SIM" is the system property {@code onekey.phone} (default
 * {@value #DEFAULT_PHONE}; set it empty for a host without one). With a number, the environment
 * check passes and getLoginToken hands the listener a success whose token is
 * {@code "onekey:" + phone}, which the server stand-in maps back to the phone. Without one, both
 * report a failure. No login page is shown: the token comes at once. Results arrive on the main
 * thread, to the listener set last (getInstance or setAuthListener).
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    public static final String PHONE_PROPERTY = "onekey.phone";
    public static final String DEFAULT_PHONE = "13800000000";
    public static final String TOKEN_PREFIX = "onekey:";
    /** The success code the app reads for a token. */
    public static final String CODE_TOKEN_SUCCESS = "600000";
    /** The stand-in's own codes for the environment check and for a host without a phone. */
    public static final String CODE_ENV_AVAILABLE = "600100";
    public static final String CODE_NO_PHONE = "600101";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /**
     * The key is not checked, so checks and tokens work with any key or none, where the SDK needs
     * a valid one.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * serviceType is not read; the result depends only on the phone property.
     */
    public void checkEnvAvailable(int serviceType) {
        if (phone() != null) {
            deliver(true, result(CODE_ENV_AVAILABLE, "phone number available", null));
        } else {
            deliver(false, result(CODE_NO_PHONE, "no phone number on this host", null));
        }
    }

    public void getLoginToken(Context context, int timeoutMs) {
        String phone = phone();
        if (phone != null) {
            deliver(true, result(CODE_TOKEN_SUCCESS, "token obtained", TOKEN_PREFIX + phone));
        } else {
            deliver(false, result(CODE_NO_PHONE, "no phone number on this host", null));
        }
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    /**
     * The listener is dropped, so no page click ever reaches the app.
     */
    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void userControlAuthPageCancel() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    private static String phone() {
        String phone = System.getProperty(PHONE_PROPERTY, DEFAULT_PHONE);
        return phone == null || phone.trim().isEmpty() ? null : phone.trim();
    }

    private static String result(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) {
                o.put("token", token);
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void deliver(final boolean success, final String ret) {
        main.post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener l = listener;
                if (l == null) {
                    return;
                }
                if (success) {
                    l.onTokenSuccess(ret);
                } else {
                    l.onTokenFailed(ret);
                }
            }
        });
    }

    /** The SDK's log switch. */
    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
