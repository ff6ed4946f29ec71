/*
 * Builds WeChat SendMessageToWX requests for an image or a web page and sends them through a
 * freshly created, registered IWXAPI. Both share methods map scene the same way, and each request
 * gets a time-based transaction id.
 */
package com.belnolio.lanxiong.utlils

import app.constants.AppConstants
import com.belnolio.lanxiong.base.MyApplication
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares to WeChat. [scene] 0 sends to a chat (session), 1 posts to Moments (timeline).
 */
object ShareUtils {

    /**
     * A new IWXAPI is created and registered with the app id on every share; nothing is kept
     * between calls.
     */
    private fun api(): IWXAPI {
        val api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), AppConstants.WX_APP_ID, true)
        api.registerApp(AppConstants.WX_APP_ID)
        return api
    }

    /**
     * Only 1 selects Moments; 0 and any other value, such as 2 or -1, go to a chat.
     */
    private fun toWxScene(scene: Int): Int =
        if (scene == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession

    @JvmStatic
    fun shareImage(imageData: ByteArray?, scene: Int) {
        // A null image sends nothing and reports nothing.
        if (imageData == null) return
        val image = WXImageObject()
        image.imageData = imageData
        val msg = WXMediaMessage(image)
        val req = SendMessageToWX.Req()
        // The prefix plus the current milliseconds tells image requests apart from page requests
        // and from earlier shares.
        req.transaction = "img" + System.currentTimeMillis()
        req.message = msg
        req.scene = toWxScene(scene)
        api().sendReq(req)
    }

    @JvmStatic
    fun shareWebUrl(url: String?, scene: Int, title: String?, description: String?) {
        val page = WXWebpageObject()
        page.webpageUrl = url
        val msg = WXMediaMessage(page)
        msg.title = title
        msg.description = description
        val req = SendMessageToWX.Req()
        req.transaction = "web" + System.currentTimeMillis()
        req.message = msg
        req.scene = toWxScene(scene)
        api().sendReq(req)
    }
}
