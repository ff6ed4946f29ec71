/*
 * Collects a refund application: name, phone, ID number, exam date, exam region, car type, subject
 * and four required screenshots, then submits it through the view model. Each screenshot slot
 * follows one flow: an add button sets imageSlot and opens a menu, then the album picker returns
 * through onActivityResult. Upload info for the slot is reused if it is cached and not expired,
 * and fetched otherwise. A background upload then fills the slot's URL field and preview. The
 * submit handler reads the same URL fields, so a slot counts as done only after a successful
 * upload. The exam region is updated by EventBus events while the activity is registered.
 */
package com.belnolio.lanxiong.ui.activity.mine

import adapter.OptionAdapter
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
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import androidx.core.content.ContextCompat
import listener.ConfirmListener
import callback.DateSelectedCallback
import listener.SingleClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityMyrefundBinding
import com.belnolio.lanxiong.dialog.GeneralDialog
import com.belnolio.lanxiong.dialog.SeePhotoDialog
import com.belnolio.lanxiong.dialog.TimePickerDialog
import com.belnolio.lanxiong.model.OssInfo
import com.belnolio.lanxiong.model.TextItem
import com.belnolio.lanxiong.ui.activity.home.CityListSelectActivity
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import api.DataHolders
import api.ImageLoader
import api.MediaUtils
import engine.GlideEngine
import io.reactivex.functions.Consumer
import listener.ItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.luck.picture.lib.config.PictureMimeType
import picker.PickerPaths
import toast.ToastUtil
import util.ActivityNavigator
import uiutil.StatusBarUtils
import widget.ListDialog

/**
 * Screen state is kept in mutable fields shared by the click listeners, the picker result and the
 * upload callbacks. imageSlot is the link between "which add button was tapped" and "which URL and
 * preview get filled".
 */
class MyRefundActivity :
    NovelBaseActivity<HomeViewModel<MyRefundActivity>, ActivityMyrefundBinding>(R.layout.activity_myrefund) {

    /**
     * 车的类型
     * 1驾培小车
     * 2驾培客车
     * 3驾培货车
     * 4驾培摩托车
     */
    var carType = 1

    /**
     * 科目
     * 1科目一
     * 4科目四
     */
    var courseType = 1
    /**
     * Starts as the default region label and is overwritten in initView from the stored "cityName"
     * value.
     */
    var cityName = "全国"
    /**
     * Wires every control on the form; the four add, close and example button groups differ only
     * in slot number and the views and URL field they touch.
     */
    override fun initListeners() {
        //考试时间
        binding.edtExamdate.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The picked date string is written straight into the field, and submit later
                // reads it back as examdate; cancelling leaves the field as it was.
                TimePickerDialog.createAndShow(activity, object : DateSelectedCallback {
                    override fun onDateSelected(time: String?) {
                        binding.edtExamdate.setText(time)
                    }

                    override fun onCancel() {}
                })
            }
        })
        //考试地区
        binding.edtExamregion.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The selection is not returned here; the region field changes only when
                // onCitySelected receives a CityNameHolder event.
                CityListSelectActivity.startActivity(activity, 2)
            }
        })
        //添加图片
        binding.tevAdd12123.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Slot 4 is the acceptance-certificate slot; onActivityResult, requestOssInfo and
                // uploadImages all send any slot other than 1, 2 or 3 to it.
                imageSlot = 4
                val textItems = ArrayList<TextItem>()
                // Only the album entry carries avatarTag, so it is the only entry that leads to a
                // picker; the cancel entry's empty tag makes photoPickListener just close the
                // menu.
                textItems.add(TextItem("相册", photoPickListener, avatarTag, value = "onAlbum"))
                textItems.add(TextItem("取消", photoPickListener, "", R.color.j2))
                // The menu is kept in the dialog field so photoPickListener can dismiss it before
                // acting on the tapped item.
                dialog = ListDialog(activity, textItems)
                val dialog = dialog
                dialog?.show()
            }
        })
        //添加图片
        binding.tevAdd1.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Same menu as the other add buttons; only the slot number differs (1 is the
                // failed-grade screenshot).
                imageSlot = 1
                val textItems = ArrayList<TextItem>()
                textItems.add(TextItem("相册", photoPickListener, avatarTag, value = "onAlbum"))
                textItems.add(TextItem("取消", photoPickListener, "", R.color.j2))
                dialog = ListDialog(activity, textItems)
                val dialog = dialog
                dialog?.show()
            }
        })
        //添加图片
        binding.tevAdd2.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Slot 2 feeds personalDataUrl.
                imageSlot = 2
                val textItems = ArrayList<TextItem>()
                textItems.add(TextItem("相册", photoPickListener, avatarTag, value = "onAlbum"))
                textItems.add(TextItem("取消", photoPickListener, "", R.color.j2))
                dialog = ListDialog(activity, textItems)
                val dialog = dialog
                dialog?.show()
            }
        })
        //添加图片
        binding.tevAdd3.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Slot 3 feeds membershipOrderUrl.
                imageSlot = 3
                val textItems = ArrayList<TextItem>()
                textItems.add(TextItem("相册", photoPickListener, avatarTag, value = "onAlbum"))
                textItems.add(TextItem("取消", photoPickListener, "", R.color.j2))
                dialog = ListDialog(activity, textItems)
                val dialog = dialog
                dialog?.show()
            }
        })
        //关闭
        binding.imgClose1.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Clearing the URL makes submit reject the form until this slot is uploaded again;
                // the cached upload info for the slot is kept for reuse.
                gradeScreenshotUrl = ""
                binding.tevAdd1.visibility = View.VISIBLE
                binding.imgClose1.visibility = View.GONE
                binding.img1.visibility = View.GONE
            }
        })
        //关闭
        binding.imgClose2.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                personalDataUrl = ""
                binding.tevAdd2.visibility = View.VISIBLE
                binding.imgClose2.visibility = View.GONE
                binding.img2.visibility = View.GONE
            }
        })
        //关闭
        binding.imgClose3.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                membershipOrderUrl = ""
                binding.tevAdd3.visibility = View.VISIBLE
                binding.imgClose3.visibility = View.GONE
                binding.img3.visibility = View.GONE
            }
        })
        //关闭
        binding.imgClose12123.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                acceptanceCertUrl = ""
                binding.tevAdd12123.visibility = View.VISIBLE
                binding.imgClose12123.visibility = View.GONE
                binding.img12123.visibility = View.GONE
            }
        })
        //常见问题
        binding.tevCjjc.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val context = activity
                TutorialActivity.start(context)
            }
        })
        //示例
        binding.tevSee1.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The number passed selects which example image SeePhotoDialog shows and matches
                // the slot numbers used for uploads.
                SeePhotoDialog.show(activity, 1)
            }
        })
        //示例
        binding.tevSee2.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                SeePhotoDialog.show(activity, 2)
            }
        })//示例
        binding.tevSee3.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                SeePhotoDialog.show(activity, 3)
            }
        })//示例
        binding.tevSee12123.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                SeePhotoDialog.show(activity, 4)
            }
        })
        //提交
        binding.tevSubmit.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Checks run in a fixed order and stop at the first empty field with a toast. For
                // example, a form with name and phone filled but no ID number shows only the
                // ID-number prompt. The exam region is not checked, because initView always fills
                // it.
                val name = binding.etName.text.toString()
                if (name.isEmpty()) {
                    ToastUtil.show("请输入姓名")
                    return
                }
                val phone = binding.etPhone.text.toString()
                if (phone.isEmpty()) {
                    ToastUtil.show("请输入手机号码")
                    return
                }
                val card = binding.etCard.text.toString()
                if (card.isEmpty()) {
                    ToastUtil.show("请输入身份证号码")
                    return
                }
                val examdate = binding.edtExamdate.text.toString()
                if (examdate.isEmpty()) {
                    ToastUtil.show("请选择考试日期")
                    return
                }
                // An empty URL means the slot was never uploaded successfully or was cleared with
                // its close button.
                if (gradeScreenshotUrl == "") {
                    ToastUtil.show("请上传成绩不合格截图")
                    return
                }
                if (personalDataUrl == "") {
                    ToastUtil.show("请上传个人资料截图")
                    return
                }
                if (membershipOrderUrl == "") {
                    ToastUtil.show("请上传永久会员订单截图")
                    return
                }
                if (acceptanceCertUrl == "") {
                    ToastUtil.show("请上传12123受理凭证截图")
                    return
                }

                // carType and courseType are the numeric codes kept in sync by the spinner
                // listeners (1–4 and 1 or 4), not spinner positions.
                viewModel.applyRefund(
                    name,
                    phone,
                    card,
                    gradeScreenshotUrl,
                    personalDataUrl,
                    membershipOrderUrl,
                    carType,
                    courseType,
                    examdate,
                    binding.edtExamregion.text.toString(),
                    acceptanceCertUrl,
                    Consumer {
                        // Runs only when the view model delivers a result to this consumer; the
                        // screen then closes.
                        ToastUtil.show("提交成功")
                        ActivityNavigator.finishActivity(activity)
                    }
                )
            }
        })
    }

    companion object {
        /**
         * Opens the form with no extras; all initial values come from the stored settings read in
         * initView.
         */
        fun start14(context: Context) {
            context.startActivity(Intent(context, MyRefundActivity::class.java))
        }
    }

    /**
     * Holds the most recent option menu, so a later add tap replaces the reference.
     */
    var dialog: Dialog? = null
    val avatarTag = "avatar"
    /**
     * Shared by every option menu built in initListeners; the menu is closed first, then the
     * item's tag and value decide what happens.
     */
    val photoPickListener = object : ItemClickListener {
        override fun onItemClick(item: TextItem) {
            dialog?.dismiss()
            // The cancel entry has an empty tag, so it ends here after closing the menu.
            if (item.tag.isNullOrEmpty()) {
                return
            }
            if (item.tag == avatarTag) {
                if (item.value == "onCamera") {
                    openCameraPicker()
                } else if (item.value == "onAlbum") {
                    // When read access is not yet granted, an explanation dialog is shown first
                    // and the picker opens only after the user confirms.
                    if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        GeneralDialog.show(
                            activity,
                            "温馨提示",
                            "修改头像需要您同意应用访问您的相册权限，如果您同意，请点击“同意”按钮。",
                            "同意",
                            object : ConfirmListener {
                                override fun onConfirm() {
                                    openAlbumPicker()
                                }
                            })
                    } else {
                        openAlbumPicker()
                    }
                }
            }
        }
    }

    override fun initView() {
        // The status bar height is applied to topView so the layout content starts below the bar.
        val statusBarHeight = getStatusBarHeight(activity)
        Log.e("高度","${statusBarHeight}")
        binding.topView.layoutParams.height = statusBarHeight
        // Reads carType, course and cityName from the MMKV store, defaulting to 1, 1 and the
        // nationwide label. The non-null assertions mean a null store throws here.
        carType = getMMKV()?.getInt("carType", 1)!!
        courseType = getMMKV()?.getInt("course", 1)!!
        cityName = getMMKV()?.getString("cityName", "全国")!!
        binding.edtExamregion.setText(cityName)
        // Both spinners use the same item layout; the arrays below give their labels in code
        // order.
        carTypeAdapter = OptionAdapter(this, R.layout.c1, carTypes)
        binding.spinnercarType.setAdapter(carTypeAdapter)
        // Code n maps to position n-1, for example carType 3 selects index 2. A stored value
        // outside 1–4 leaves the spinner's default selection.
        when (carType) {
            1 -> binding.spinnercarType.setSelection(0)
            2 -> binding.spinnercarType.setSelection(1)
            3 -> binding.spinnercarType.setSelection(2)
            4 -> binding.spinnercarType.setSelection(3)
        }
        binding.spinnercarType.onItemSelectedListener =
            object : OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // Reverses the mapping above: position 0..3 becomes carType 1..4, matching the
                    // order of carTypes.
                    carType = position + 1
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        courseAdapter = OptionAdapter(this, R.layout.c1, courseTypes)
        binding.spinnercourse.setAdapter(courseAdapter)
        // Subject codes are not contiguous: 1 maps to position 0 and 4 to position 1. Any other
        // stored value leaves the default selection.
        when (courseType) {
            1 -> binding.spinnercourse.setSelection(0)
            4 -> binding.spinnercourse.setSelection(1)
        }
        binding.spinnercourse.onItemSelectedListener =
            object : OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // Any position other than 0 is treated as subject 4, since courseTypes has
                    // only two entries.
                    if (position == 0) {
                        courseType = 1
                    } else {
                        courseType = 4
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Upload info cached per slot. It is null until requestOssInfo first succeeds for that slot,
     * and is then reused until the expiry in its uploadUrl has passed.
     */
    var image1Oss: OssInfo? = null
    var image2Oss: OssInfo? = null
    var image3Oss: OssInfo? = null
    var image4Oss: OssInfo? = null
    var imageSlot = 1 // 1--1,2--2,3--3
    /**
     * Opens a gallery for exactly one image with no camera tile, crop or GIFs. The result comes
     * back to onActivityResult under request code 188.
     */
    private fun openAlbumPicker() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isCamera(false)
            .isPreviewImage(false)
            .isZoomAnim(true)
            .queryMaxFileSize(2.0f)
            .isEnableCrop(false)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .isGif(false)
            .compressSavePath(PickerPaths.compressDir())
            .freeStyleCropEnabled(false)
            .freeStyleCropMode(0)
            .showCropFrame(false)
            .showCropGrid(false)
            .showCropFrame(false)
            .showCropGrid(false)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .selectionMode(1)
            .forResult(188)
    }

    /**
     * The camera path uses the same request code 188, so onActivityResult treats camera and album
     * results the same way. Unlike the album, it crops and compresses before returning.
     */
    private fun openCameraPicker() {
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

    /**
     * Only successful results with request code 188 are handled; other codes and cancelled pickers
     * fall straight through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // The picker is limited to one image, so later steps read only the first entry
                    // of this list.
                    val images = PictureSelector.obtainMultipleResult(data)
                    if (imageSlot == 1) {
                        if (image1Oss == null) {
                            requestOssInfo(images)
                        } else {
                            // Takes the text between "?Expires=" and "&OSSAccessKeyId=" in the
                            // cached upload URL. The URL must contain both markers in that order,
                            // and the value must parse as a Long.
                            val expires = image1Oss!!.uploadUrl.split("?Expires=").toTypedArray()[1]
                                .split("&OSSAccessKeyId=")
                                .toTypedArray()[0]
                            // The expiry is compared in seconds. For example, Expires=1000 with
                            // the clock at 1001 s means the info is stale and new info is
                            // requested; at 999 s the cached info is reused.
                            if (System.currentTimeMillis() / 1000 > expires.toLong()) {
                                requestOssInfo(images)
                            } else {
                                uploadImages(images, image1Oss!!)
                            }
                        }
                    } else if (imageSlot == 2) {
                        if (image2Oss == null) {
                            requestOssInfo(images)
                        } else {
                            val expires = image2Oss!!.uploadUrl.split("?Expires=").toTypedArray()[1]
                                .split("&OSSAccessKeyId=")
                                .toTypedArray()[0]
                            if (System.currentTimeMillis() / 1000 > expires.toLong()) {
                                requestOssInfo(images)
                            } else {
                                uploadImages(images, image2Oss!!)
                            }
                        }
                    } else if (imageSlot == 3) {
                        if (image3Oss == null) {
                            requestOssInfo(images)
                        } else {
                            val expires = image3Oss!!.uploadUrl.split("?Expires=").toTypedArray()[1]
                                .split("&OSSAccessKeyId=")
                                .toTypedArray()[0]
                            if (System.currentTimeMillis() / 1000 > expires.toLong()) {
                                requestOssInfo(images)
                            } else {
                                uploadImages(images, image3Oss!!)
                            }
                        }
                    } else {
                        if (image4Oss == null) {
                            requestOssInfo(images)
                        } else {
                            val expires = image4Oss!!.uploadUrl.split("?Expires=").toTypedArray()[1]
                                .split("&OSSAccessKeyId=")
                                .toTypedArray()[0]
                            if (System.currentTimeMillis() / 1000 > expires.toLong()) {
                                requestOssInfo(images)
                            } else {
                                uploadImages(images, image4Oss!!)
                            }
                        }
                    }
                }
            }
        }
        // Called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each field holds the display URL returned with the upload info for its slot, and stays empty
     * until that slot's upload returns 200. Submit requires all four to be non-empty.
     */
    var gradeScreenshotUrl = ""//成绩不合格截图
    var personalDataUrl = ""//个人资料截图
    var membershipOrderUrl = ""//永久会员订单截图
    var acceptanceCertUrl = ""//12123受理凭证截图

    /**
     * Fetches fresh upload info (the "2" argument is passed as is) and caches it in the slot
     * chosen by imageSlot when the callback runs, then uploads with it.
     */
    private fun requestOssInfo(images: List<LocalMedia>) {
        viewModel.getOssInfo("2", Consumer {
            if (imageSlot == 1) {
                image1Oss = it
            } else if (imageSlot == 2) {
                image2Oss = it
            } else if (imageSlot == 3) {
                image3Oss = it
            } else {
                image4Oss = it
            }
            // The upload uses the info just received, so a stale cached entry is never used after
            // a refresh.
            uploadImages(images, it)
        })
    }

    /**
     * Uploads on a plain background thread and applies the result on the main looper, because the
     * bindings must only be touched from the UI thread.
     */
    private fun uploadImages(images: List<LocalMedia>, ossInfo: OssInfo) {
        val mainHandler = Handler(Looper.getMainLooper())
        val slot = imageSlot
        // MediaUtils.uploadImage blocks this thread until it returns a status code; nothing here
        // cancels or times it out.
        Thread {
            val code = MediaUtils.uploadImage(images, ossInfo, 1)
            mainHandler.post {
                // Only code 200 counts as success; any other code leaves the slot's URL and views
                // unchanged.
                if (code == 200) {
                    // imageSlot is captured when the upload starts, so the result lands in the
                    // slot that started the upload, even if another slot is chosen meanwhile.
                    if (slot == 1) {
                        binding.img1.visibility = View.VISIBLE
                        binding.imgClose1.visibility = View.VISIBLE
                        binding.tevAdd1.visibility = View.GONE
                        gradeScreenshotUrl = ossInfo.appShowUrl//显示的是地址
                        // The preview is loaded from the local file path of the picked image, not
                        // from the uploaded URL.
                        ImageLoader.loadCropRounded(
                            binding.img1,
                            images[0].realPath
                        )
                    }else if (slot == 2) {
                        binding.img2.visibility = View.VISIBLE
                        binding.imgClose2.visibility = View.VISIBLE
                        binding.tevAdd2.visibility = View.GONE
                        personalDataUrl = ossInfo.appShowUrl//显示的是地址
                        ImageLoader.loadCropRounded(
                            binding.img2,
                            images[0].realPath
                        )
                    }else if (slot == 3) {
                        binding.img3.visibility = View.VISIBLE
                        binding.imgClose3.visibility = View.VISIBLE
                        binding.tevAdd3.visibility = View.GONE
                        membershipOrderUrl = ossInfo.appShowUrl//显示的是地址
                        ImageLoader.loadCropRounded(
                            binding.img3,
                            images[0].realPath
                        )
                    }else {
                        binding.img12123.visibility = View.VISIBLE
                        binding.imgClose12123.visibility = View.VISIBLE
                        binding.tevAdd12123.visibility = View.GONE
                        acceptanceCertUrl = ossInfo.appShowUrl//显示的是地址
                        ImageLoader.loadCropRounded(
                            binding.img12123,
                            images[0].realPath
                        )
                    }
                } else {
                    // On failure the slot keeps its previous state, so an earlier successful
                    // upload for that slot is still submitted.
                    ToastUtil.show("上传失败！")
                }
            }
        }.start()
    }

    override fun onPreInit(savedInstanceState: Bundle?) {}
    /**
     * Registers for EventBus once; the isRegistered check stops a second register call from
     * throwing if this runs again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // isImmersive decides whether the status bar draws over the content; topView's height is
        // set in initView to match.
        StatusBarUtils.setStatusBar(this, !isImmersive, true)
    }

    /**
     * Unregistering balances the register call in onCreate, so no further city events reach a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initListener() {}
    override fun onResume() {
        super.onResume()
    }

    /**
     * Created in initView; kept as fields so the spinners and this class share the same adapter
     * instances.
     */
    var carTypeAdapter: OptionAdapter? = null
    var courseAdapter: OptionAdapter? = null
    /**
     * Index order defines the carType codes: index i is code i+1.
     */
    val carTypes =
        arrayOf("小车", "客车", "货车", "摩托车")
    /**
     * Index 0 is subject code 1 and index 1 is subject code 4.
     */
    val courseTypes =
        arrayOf("科目一", "科目四")

    /**
     * Runs on the main thread for every CityNameHolder event posted while registered, and
     * overwrites the region text that submit sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCitySelected(citylistselect: DataHolders.CityNameHolder) {
        binding.edtExamregion.setText(citylistselect.cityName)
    }

}
