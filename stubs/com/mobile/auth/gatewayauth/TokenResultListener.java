// Stand-in for the Aliyun one-key login SDK's TokenResultListener (each result arrives as a JSON string).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
