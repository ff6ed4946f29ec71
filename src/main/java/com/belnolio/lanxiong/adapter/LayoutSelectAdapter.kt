/*
 * Draws one cell of an answer grid for a TrueExamInfo, with a light blue background when isSel is
 * set. The questionType picks the content: 0 shows an image, 1 shows letters, 2 shows one of two
 * short marks, and -1 hides both views. For types 1 and 2 the text is green when answer equals
 * youanswer and red otherwise. Type 0 picks one of four images in the block after the switch.
 */
package com.belnolio.lanxiong.adapter

import android.graphics.Color
import android.view.View

import androidx.databinding.ViewDataBinding

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.databinding.ItemLayoutselectBinding
import com.belnolio.lanxiong.model.TrueExamInfo

import api.AppHelper

class LayoutSelectAdapter(list: MutableList<TrueExamInfo>) :
    Adapter<TrueExamInfo>(1, R.layout.item_layoutselect, list) {

    override fun bindItem(
        binding: ViewDataBinding,
        item: TrueExamInfo,
        position: Int
    ) {
        super.bindItem(binding, item, position)
        val itemBinding = binding as ItemLayoutselectBinding
        if (item.isSel) {
            itemBinding.llyContext.setBackgroundColor(Color.parseColor("#DCEBFF"))
        } else {
            itemBinding.llyContext.setBackgroundColor(Color.parseColor("#ffffffff"))
        }
        // A questionType outside 0, 1, 2 and -1 changes no visibility, so both views keep their
        // previous state.
        when (item.questionType) {
            0 -> {
                itemBinding.tevString.visibility = View.GONE
                itemBinding.img.visibility = View.VISIBLE
            }

            1 -> {
                itemBinding.tevString.visibility = View.VISIBLE
                itemBinding.img.visibility = View.GONE
                // If either answer or youanswer is 0, the text is cleared, so an
                // unanswered cell shows nothing.
                if(item.answer!=0&&item.youanswer!=0){
                    // The values are compared as wholes, so a partial match counts as a mismatch.
                    // For example, answer 48 with youanswer 16 is drawn red.
                    if(item.answer==item.youanswer){
                        itemBinding.tevString.setTextColor(Color.parseColor("#0FC601"))
                    }else{
                        itemBinding.tevString.setTextColor(Color.parseColor("#FF4845"))
                    }
                    // The shown text is whatever AppHelper().bitFlagsToLetters returns for
                    // youanswer. The color depends on the comparison above.
                    itemBinding.tevString.text=AppHelper().bitFlagsToLetters(item.youanswer!!)
                }else{
                    itemBinding.tevString.text=""
                }


            }

            // Uses the same answered and match test as type 1, but the text is one of two fixed
            // characters chosen by whether the values match.
            2 -> {
                itemBinding.tevString.visibility = View.VISIBLE
                itemBinding.img.visibility = View.GONE
                if(item.answer!=0&&item.youanswer!=0){
                    if(item.answer==item.youanswer){
                        itemBinding.tevString.text="\u5bf9"
                        itemBinding.tevString.setTextColor(Color.parseColor("#0FC601"))
                    }else{
                        itemBinding.tevString.text="\u9519"
                        itemBinding.tevString.setTextColor(Color.parseColor("#FF4845"))
                    }
                }else{
                    itemBinding.tevString.text=""
                }
            }

            -1 -> {
                // Both views are hidden, so the cell shows only its background color.
                itemBinding.tevString.visibility = View.GONE
                itemBinding.img.visibility = View.GONE
            }
        }
        // For type 0 the image follows youanswer and the match. A match shows C2 for 16 and B2 for
        // anything else, and a mismatch shows u1 for 16 and D2 otherwise. For example, youanswer
        // 16 against answer 32 gives u1. If either value is 0, the cell shows bg_position_undone.
        if (item.questionType==0){
            if(item.answer!=0&&item.youanswer!=0){
                if(item.answer==item.youanswer){
                    if(item.youanswer==16){
                        itemBinding.img.setImageResource(R.mipmap.C2)
                    }else{
                        itemBinding.img.setImageResource(R.mipmap.B2)
                    }


                }else{
                    if(item.youanswer==16){
                        itemBinding.img.setImageResource(R.mipmap.u1)
                    }else{
                        itemBinding.img.setImageResource(R.mipmap.D2)
                    }
                }
            }else{
                itemBinding.img.setImageResource(R.drawable.bg_position_undone)
            }
        }

    }
}
