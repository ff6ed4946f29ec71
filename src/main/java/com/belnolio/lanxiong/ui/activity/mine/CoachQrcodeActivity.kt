/*
 * Builds a shareable coach poster: a background with the coach's name, phone and school, plus a QR
 * code of the user's coachQrcode value, which can be shared as an image or a link, or saved to the
 * album. initData encodes that value with createQrBitmap, which uses addQuietZone to swap the
 * encoder's margin for a fixed border. onResume re-reads the background choice and the stored
 * coach fields on every return, so a background picked in CoachQrcodeListActivity, which writes
 * posterBgRes and then finishes, shows up here. Sharing and saving both capture
 * posterBackgroundLayout as it is drawn at click time.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityCoachQrcodeBinding
import com.belnolio.lanxiong.utlils.ShareUtils
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import uiutil.StatusBarUtils
import listener.SingleClickListener
import toast.ToastUtil
import app.user.UserManager
import java.nio.charset.StandardCharsets
import java.util.Hashtable

class CoachQrcodeActivity : NovelBaseActivity<MineViewModel<CoachQrcodeActivity>, ActivityCoachQrcodeBinding>(R.layout.activity_coach_qrcode) {

    /**
     * Filled in onResume and passed unchanged to CoachInfoModifyActivity, so the editor opens with
     * what the poster shows.
     */
    var coachName = ""
    var coachPhone = ""
    var coachSchool = ""

    companion object {
        fun launch(context: Context) =
            context.startActivity(Intent(context, CoachQrcodeActivity::class.java))

        /**
         * Drawable id of the chosen background, kept in the companion so it is shared by both
         * activities for the life of the process; 0 means none has been chosen, and onResume then
         * looks up ic_coach_poster_bg1 by name.
         */
        var posterBgRes = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isNightMode(), true)
    }

    override fun onResume() {
        super.onResume()
        if (posterBgRes == 0)
            mDataBinding.posterBackgroundLayout.setBackgroundResource(ResourceUtils.getDrawableIdByName("ic_coach_poster_bg1"))
        else
            mDataBinding.posterBackgroundLayout.setBackgroundResource(posterBgRes)

        // Read on every resume, so values stored while this screen was hidden appear when it
        // returns; an empty stored name or phone falls back to the logged-in user's nickname or
        // phone, but the school has no fallback and can stay blank.
        coachName =
            super.getMmkv()?.getString("coach_name", "")!!
        coachName = if (StringUtils.isEmpty(coachName)) UserManager.getInstance().getUser().nickname else coachName
        mDataBinding.coachNameText.text = coachName
        coachPhone =
            super.getMmkv()?.getString("coach_phone", "")!!
        coachPhone = if (StringUtils.isEmpty(coachPhone)) UserManager.getInstance().getUser().phone else coachPhone
        mDataBinding.coachPhoneText.text = coachPhone
        coachSchool =
            super.getMmkv()?.getString("coach_school", "")!!
        mDataBinding.coachSchoolText.text = coachSchool

    }

    override fun initListeners() {
        mDataBinding.updateUserInfoText.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                CoachInfoModifyActivity.start(
                    getActivity(),
                    coachName,
                    coachPhone,
                    coachSchool
                )
            }
        })

        mDataBinding.changeImageText.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                CoachQrcodeListActivity.launch(getActivity())
            }
        })

        mDataBinding.wechatLayout.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                // Renders the whole poster layout to a bitmap and compresses it at quality 60; the
                // only difference between the two share buttons is the second argument, 0 here and
                // 1 below.
                ShareUtils.shareImage(
                    ImageUtils.compressByQuality(
                        ConvertUtils.view2Bitmap(mDataBinding.posterBackgroundLayout),
                        60
                    ),
                    0
                )
            }
        })
        mDataBinding.pyqLayout.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                ShareUtils.shareImage(
                    ImageUtils.compressByQuality(
                        ConvertUtils.view2Bitmap(mDataBinding.posterBackgroundLayout),
                        60
                    ),
                    1
                )
            }
        })
        mDataBinding.saveImageLayout.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                // If the storage group is not granted, the request runs first; a denial opens the
                // app's settings page and nothing is saved.
                if (PermissionUtils.isGranted("STORAGE")) {
                    saveQrcodeImage()
                } else {
                    PermissionUtils
                        .permission("STORAGE")
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                saveQrcodeImage()
                            }

                            override fun onDenied() {
                                PermissionUtils.launchAppDetailsSettings()
                            }
                        })
                        .request()
                }

            }
        })
        mDataBinding.sendUrlLayout.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                // Shares the raw coachQrcode value as a web link with a fixed title and
                // description, not the poster image.
                ShareUtils.shareWebUrl(
                    UserManager.getInstance().getUser().coachQrcode,
                    0,
                    "学车必用，学习科一科四技巧",
                    "一次过关，快速拿证！3000万学员都在用，3小时过理论。"
                )
            }
        })
    }

    /**
     * 保存二维码图片
     */
    fun saveQrcodeImage() {
        // save2Album returns the saved file, or null on failure, and that alone picks the toast.
        val saveFilePath = ImageUtils.save2Album(
            ConvertUtils.view2Bitmap(mDataBinding.posterBackgroundLayout),
            Bitmap.CompressFormat.JPEG, 60
        )
        if (saveFilePath != null) {
            ToastUtil.showToast("保存成功")
        } else {
            ToastUtil.showToast("保存失败，请联系客服处理")
        }
    }

    fun createQrBitmap(
        content: String?,
        width: Int,
        height: Int
    ): Bitmap? {
        // Null, empty or whitespace-only content returns null, which initData reports as a failed
        // generation.
        if (StringUtils.isTrimEmpty(content)) {
            return null
        }

        // 配置参数
        val hints: MutableMap<EncodeHintType, Any> =
            Hashtable()
        hints[EncodeHintType.CHARACTER_SET] = StandardCharsets.UTF_8
        // 容错级别
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        try {
            // 生成二维矩阵,编码时指定大小
            val matrix: BitMatrix = QRCodeWriter().encode(
                content, BarcodeFormat.QR_CODE, width, height, hints
            )
            // The encoder centres the code inside the requested size with its own margin;
            // addQuietZone swaps that margin for a 5-pixel border, so the bitmap's size follows
            // the code rather than width and height.
            val newMatrix: BitMatrix = addQuietZone(matrix, 5)
            val resultWidth: Int = newMatrix.getWidth()
            val resultHeight: Int = newMatrix.getHeight()

            // 二维矩阵转为一维像素数组,也就是一直横着排了
            val pixels = IntArray(resultWidth * resultHeight)

            for (y in 0 until resultHeight) {
                for (x in 0 until resultWidth) {
                    // Set bits become opaque black (0xFF000000) and clear bits opaque white; the
                    // row-major index y * width + x is the layout createBitmap expects.
                    if (newMatrix.get(x, y)) {
                        pixels[y * resultWidth + x] = -0x1000000
                    } else {
                        pixels[y * resultWidth + x] = -0x1
                    }
                }
            }
            // RGB_565 has no alpha channel, which is enough for pure black and white.
            return Bitmap.createBitmap(pixels, resultWidth, resultHeight, Bitmap.Config.RGB_565)
        } catch (e: WriterException) {
        }
        return null
    }

    // 二维码周围留白
    fun addQuietZone(bitMatrix: BitMatrix, quietZone: Int): BitMatrix {
        // 获取二维码图案的属性
        val rectangle: IntArray = bitMatrix.getEnclosingRectangle()
        // 获取二维码图案的实际大小，二维码图案有效部分外可能还有空白区
        val qrWidth = rectangle[2]
        // getEnclosingRectangle gives the left, top, width and height of the set bits; the output
        // is that box plus quietZone on each side, so a 180 by 180 box with quietZone 5 becomes
        // 190 by 190.
        val qrHeight = rectangle[3]

        // 设置输出图案属性
        val outputWidth = qrWidth + quietZone * 2
        val outputHeight = qrHeight + quietZone * 2
        val output =
            BitMatrix(outputWidth, outputHeight)
        // 清空输出图案的所有比特位
        output.clear()
        // Each cell inside the border copies the source cell at (x - quietZone + left, y -
        // quietZone + top); border cells stay clear.
        for (x in quietZone until outputWidth - quietZone) {
            for (y in quietZone until outputHeight - quietZone) {
                // 读取原图案的内容
                if (bitMatrix.get(x - quietZone + rectangle[0], y - quietZone + rectangle[1])) {
                    // 写入输出图案
                    output.set(x, y)
                }
            }
        }
        return output
    }

    override fun initData() {
        // Sizes the spacer to the real status bar height so the content starts below it.
        mDataBinding.statusView.layoutParams.height = getStatusBarHeight(getActivity())
        //生成
        val qrCodeWidth: Int = mDataBinding.posterQrcode.layoutParams.width
        val qrCodeHeight: Int = mDataBinding.posterQrcode.layoutParams.height
        val bitmap = createQrBitmap(
            UserManager.getInstance().getUser().coachQrcode, qrCodeWidth,
            qrCodeHeight
        )
        if (null == bitmap) {
            ToastUtil.showToast("二维码生成失败")
        } else
            mDataBinding.posterQrcode.setImageBitmap(bitmap)
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initObserver() {}

}
