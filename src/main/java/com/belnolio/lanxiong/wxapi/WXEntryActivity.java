/*
 * Receives WeChat SDK callbacks. onCreate builds an API handle and passes it the launching intent,
 * which calls back onReq or onResp here. A successful login code is wrapped in a holder chosen by
 * the request's state string and posted on the default EventBus; cancel and other failures show a
 * toast. The activity finishes after every response.
 */
package com.belnolio.lanxiong.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import api.DataHolders;

import toast.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // do nothing
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp newResp = (SendAuth.Resp) resp;
            // Zero is the SDK success code; -2 is the user-cancel code handled below.
            if (newResp.errCode == 0) {
                String code = newResp.code;
                // Home and knackTransitionPage both map to CodeHolderB; any unmatched state falls
                // through to CodeHolderA.
                if (newResp.state.equals("Home")) {
                    EventBus.getDefault().post(new DataHolders.CodeHolderB(code));
                } else if (newResp.state.equals("live")) {
                    EventBus.getDefault().post(new DataHolders.CodeHolderD(code));
                } else if (newResp.state.equals("Mine")){
                    EventBus.getDefault().post(new DataHolders.CodeHolderC(code));
                } else if ("knackTransitionPage".equals(newResp.state)) {
                    EventBus.getDefault().post(new DataHolders.CodeHolderB(code));
                } else {
                    EventBus.getDefault().post(new DataHolders.CodeHolderA(code));
                }
            } else if (newResp.errCode == -2) {
                ToastUtil.show(" 用户取消登录");
            }else{
                ToastUtil.show(" 登录失败");
            }
        }
        finish();
    }
}
