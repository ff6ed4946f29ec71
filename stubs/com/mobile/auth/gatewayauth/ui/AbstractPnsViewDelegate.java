// Stand-in for the Aliyun one-key login SDK's AbstractPnsViewDelegate (fills the app's own views on the login page).
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** The stand-in shows no login page, so onViewCreated is never called and no view is found. */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
