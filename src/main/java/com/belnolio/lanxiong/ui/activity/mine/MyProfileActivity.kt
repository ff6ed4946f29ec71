/*
 * Shows the signed-in user's profile (avatar, nickname, phone, WeChat binding) and sends each
 * row's tap to the screen or flow that changes it. onResume reloads the user from UserManager and
 * fills the views, so the screen shows the latest state each time it returns to the front. Avatar
 * changes go through a ListDialog whose items call itemListener. itemListener launches a
 * PictureSelector picker, and onActivityResult uploads the picked image on a worker thread, then
 * posts the outcome back to the main thread. onBindWxEvent receives a WeChat authorization code
 * over the EventBus and turns it into a login; the subscription lasts from onCreate to onDestroy.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import listener.SingleClickListener
import com.android.baselib.service.User
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityMyprofileBinding
import com.belnolio.lanxiong.dialog.GeneralDialog
import com.belnolio.lanxiong.model.TextItem
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.ConfirmListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listener.ItemClickListener
import com.luck.picture.lib.config.PictureMimeType
import engine.GlideEngine
import picker.PickerPaths
import widget.ListDialog
import uiutil.StatusBarUtils
import app.user.UserManager
import toast.ToastUtil
import api.DataHolders
import api.ImageLoader
import uiutil.Logger
import api.MediaUtils
import api.TokenStore

class MyProfileActivity : NovelBaseActivity<HomeViewModel<MyProfileActivity>, ActivityMyprofileBinding>(
    R.layout.activity_myprofile
) {

    /**
     * Snapshot of the current user taken in onResume; the click handlers read it with !!, so they
     * depend on onResume having run first.
     */
    var userInfo: User? = null
    /**
     * Holds the ListDialog opened from the avatar row so itemListener can close it once an item is
     * picked.
     */
    var dialog: Dialog? = null
    /**
     * Marks a list item as an avatar action; itemListener ignores items whose tag is null, empty
     * or any other value.
     */
    val avatarTag = "avatar"

    /**
     * Delivered on the main thread, so the callback can write to the binding views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindwx: DataHolders.CodeHolderA) {
        // Exchanges the code carried by the event for login data, stores it through TokenStore and
        // then marks WeChat as bound on screen.
        mViewModel.loginWxByCode(bindwx.code) {
            TokenStore.save(it)
            Logger.log("解析userInfo  " + UserManager.currentUser().token)

            binding.wxText.text = "已绑定"
        }
    }


    /**
     * 头像操作列表的点击回调
     */
    val itemListener = object : ItemClickListener {
        override fun onItemClick(item: TextItem) {
            // Dismissed before any checks so the dialog closes for every item, including the
            // cancel item whose tag is empty.
            dialog?.dismiss()

            if (item.tag == null || item.tag == "") {
                return
            }

            // value picks the action: "onCamera" opens the camera and "onAlbum" opens the gallery;
            // any other value does nothing.
            if (item.tag == avatarTag) {
                //头像修改
                when (item.value) {
                    "onCamera" -> {
                        startCameraPicker()
                    }
                    "onAlbum" -> {
                        // Without storage read permission a prompt is shown first, and the gallery
                        // opens only after the user confirms it; with permission the gallery opens
                        // at once.
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {

                            GeneralDialog.show(
                                activity,
                                "温馨提示",
                                "修改头像需要您同意应用访问您的相册权限，如果您同意，请点击“同意”按钮。",
                                "同意",
                                object : ConfirmListener {
                                    override fun onConfirm() {
                                        startAlbumPicker()
                                    }
                                })
                        } else {
                            startAlbumPicker()
                        }
                    }
                }
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The isRegistered check avoids registering the same instance a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        StatusBarUtils.setColor(
            this,
            !isImmersive(), true
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        //EventBus 解除订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView() {
        //状态栏高度
        val statusHeight: Int = getStatusBarHeight(activity)
        Log.e("高度", "" + statusHeight)
        // Sizes extraView to the status bar height so the layout leaves room for the bar.
        binding.extraView.layoutParams.height = statusHeight

    }

    override fun initListeners() {


        binding.wxLayout.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {

                //未绑定微信时发起授权
                if(userInfo!!.unionid.isNullOrEmpty()){

                    // Stops with a toast when the WeChat client is not installed, because the auth
                    // request is sent through it.
                    if (!WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID").isWXAppInstalled) {
                        ToastUtil.show("请安装微信客户端")
                        return
                    } else { // send oauth request
                        // Registers the app and sends a SendAuth request with the snsapi_userinfo
                        // scope; nothing is returned here, and the click handler ends after
                        // sending.
                        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
                        iwxapi.registerApp("YOUR_WECHAT_APP_ID")
                        val req: SendAuth.Req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "your_state"
                        iwxapi.sendReq(req)

                    }
                }else{
                    ChangeWxActivity.start(activity)
                }



            }
        })
        binding.phoneLayout.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {
                // No phone on record opens ChangephonemuberActivity, while an existing phone opens
                // ChangePhoneActivity.
                if(userInfo!!.phone.isNullOrEmpty()){
                    ChangephonemuberActivity.start(activity)
                }else{
                    ChangePhoneActivity.start(activity)
                }


            }
        })
        binding.nameLayout.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {

                ChangeNameActivity.start(activity)
            }
        })
        binding.headLayout.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The album item carries avatarTag and "onAlbum". The cancel item has an empty
                // tag, so picking it only closes the dialog.
                val data: MutableList<TextItem> = ArrayList()

                data.add(TextItem("相册", itemListener, avatarTag, value = "onAlbum"))
                data.add(TextItem("取消", itemListener, "", R.color.cancel_text_color))
                // Stored in the dialog field so itemListener can dismiss it later.
                dialog = ListDialog(activity, data)
                dialog?.show()
            }
        })

    }

    /**
     * 相册
     */
    fun startAlbumPicker() {

        // Picks exactly one image from the gallery, crops it to a fixed 1:1 frame and saves
        // compressed output under PickerPaths.compressDir(). The camera picker uses the same
        // request code 188, so onActivityResult handles both sources alike.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isCamera(false)
            .isPreviewImage(true)
            .isZoomAnim(true)
            .queryMaxFileSize(2.0f)
            .isEnableCrop(true)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .isGif(false)
            .compressSavePath(PickerPaths.compressDir())
            .freeStyleCropEnabled(false)
            .freeStyleCropMode(0)
            .showCropFrame(true)
            .showCropGrid(true)
            .showCropFrame(true)
            .showCropGrid(true)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .selectionMode(1)
            .forResult(188)
    }


    /**
     * 跳转拍摄
     */
    fun startCameraPicker() {
        //单独拍照
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .minSelectNum(1)
            .isSingleDirectReturn(true)
            .selectionMode(1)
            .compressSavePath(PickerPaths.compressDir())
            .isCompress(true)
            .isPreviewImage(true)
            .isZoomAnim(true)
            .compressQuality(60)
            .cropImageWideHigh(160, 160)
            .withAspectRatio(1, 1)
            .isEnableCrop(true)
            .freeStyleCropEnabled(true)
            .showCropFrame(true)
            .showCropGrid(true)
            .showCropFrame(true)
            .showCropGrid(true)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .synOrAsy(true)
            .forResult(188)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * 头像修改：选图返回后上传到 OSS，成功后提交头像地址并刷新头像
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Declared outside the callbacks so both the upload thread and the main-thread post read
        // the same selection.
        var mSelectList: List<LocalMedia>? = null
        // Only successful results for request code 188 are handled; any other result, including a
        // cancelled pick, only reaches super.
        if (resultCode == RESULT_OK && requestCode == 188) {
            mSelectList = PictureSelector.obtainMultipleResult(data)

            // Upload settings are fetched first. The value they return is passed to the upload and
            // also provides appShowUrl, the address later saved as the new avatar.
            mViewModel.getOssInfo("1") {
                val mainHandler = Handler(Looper.getMainLooper())
                // uploadImage returns its status code directly, so it runs on a new thread;
                // mainHandler posts the outcome back because views and view-model calls follow.
                val thread = Thread {
                    val code = MediaUtils.uploadImage(mSelectList, it, 2)
                    mainHandler.post {
                        // Status 200 counts as success. The view model then saves appShowUrl as
                        // the head image and stores the returned login data, while the avatar is
                        // redrawn from the first pick's local compressed file.
                        if (code == 200) {
                            mViewModel.updateHeadImage(it.appShowUrl) { s ->
                                TokenStore.save(s)
                                Logger.log("解析userInfo  " + UserManager.currentUser().token)
                            }

                            ImageLoader.loadCircle(
                                binding.headImage, mSelectList!![0].compressPath
                            )
                        } else {
                            // Any other status shows a toast and leaves the displayed avatar as it
                            // was.
                            ToastUtil.show("上传失败！")

                        }
                    }
                }
                thread.start()
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun initListener() {


    }

    companion object {
        /**
         * Opens the profile screen from any Context with a plain intent; no extras are passed
         * because the data comes from UserManager.
         */
        fun start13(context: Context) {
            val intent = Intent(context, MyProfileActivity::class.java)
            context.startActivity(intent)
        }
    }



    override fun onResume() {
        super.onResume()
        // Read again on every resume, so the fields below reflect whatever UserManager holds at
        // that moment.
        userInfo= UserManager.currentUser()
        //头像
        ImageLoader.loadCircle(binding.headImage,userInfo!!.headImgUrl)
        binding.nameText.text=userInfo!!.nickname
        // A null or empty phone or unionid shows "未绑定" instead of a value.
        if(userInfo!!.phone.isNullOrEmpty()){
            binding.phoneText.text="未绑定"

        }else{
            binding.phoneText.text=userInfo!!.phone
        }
        if(userInfo!!.unionid.isNullOrEmpty()){
            binding.wxText.text="未绑定"
        }else{
            binding.wxText.text="已绑定"
        }

    }


}
