/*
 * Shows one sign item: newInstance stores the SingsItemInfo as a JSON string under "data" in the
 * arguments, and onCreate parses it back into itemInfo. initListener then fills the title and
 * content text and, when an image path is present, decodes that asset into the image view.
 * initListener uses itemInfo with !!, so it depends on onCreate having parsed the arguments first.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.graphics.BitmapFactory
import android.os.Bundle
import api.JsonUtil
import com.android.baselib.ui.base.BindingFragment
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.FragmentSinsDetalisBinding
import com.belnolio.lanxiong.model.SingsItemInfo
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import java.io.InputStream

class SingsDetalisFragment : BindingFragment<ExamQuestionsViewModel<SingsDetalisFragment>, FragmentSinsDetalisBinding>() {

    /**
     * Stays null until onCreate finds arguments to parse.
     */
    var itemInfo: SingsItemInfo?=null

    companion object{
        fun newInstance(itemInfo: SingsItemInfo):SingsDetalisFragment {
            val fragment = SingsDetalisFragment()
            // The item goes into the Bundle as a JSON string, so only what JsonUtil serializes
            // reaches the new instance.
            val json = JsonUtil.instance.toJson(itemInfo)
            val bundle = Bundle()
            bundle.putString("data", json)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getLayoutId(): Int =R.layout.fragment_sins_detalis
    override fun initView() {

    }
    var inputStream: InputStream?=null
    override fun initListener() {
        binding.contentText.text = itemInfo!!.content
        binding.titleText.text =itemInfo!!.title
        val assets = requireContext().assets
        // The image is optional: when imagePath is null the image view is left unchanged. The path
        // is opened relative to the app's assets.
        itemInfo!!.imagePath?.let {
            inputStream = assets.open(it)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            binding.imageView.setImageBitmap(bitmap)
           inputStream!!.close()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val json = it.getString("data","")
            itemInfo =JsonUtil.instance.fromJson(json,SingsItemInfo::class.java)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Closes the stream again if one is still held.
        inputStream?.close()
    }
}
