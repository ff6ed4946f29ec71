/*
 * Renders the answer options of one question as rows lettered A, B, C, D, and styles each row as
 * plain, chosen, correct or wrong. The hosting screen sets the public fields and then makes the
 * adapter rebind, for example through updateSelectedPosition. bindItem takes one of three paths.
 * Multi-choice items (question_type 2) are judged through multiSelect and the two position lists.
 * Other items use checkMode with userAnswer and selectedPosition. With neither mode on, only the
 * item's isSele flag matters. applyOptionStyle draws the plain or chosen look, and
 * applyCorrectMark draws the right or wrong look with an icon.
 */
package com.belnolio.lanxiong.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.databinding.ItemBsnkexrclsesBinding
import com.belnolio.lanxiong.model.ItemAoptionInfo
import com.belnolio.lanxiong.model.TikuSettingInfo

class BsnkExerclsesDetailsAdapter(list: MutableList<ItemAoptionInfo>) :
    Adapter<ItemAoptionInfo>(1, R.layout.item_bsnkexrclses, list) {

    public var checkMode = false //是否开启检验模式，选择和判断试用
    public var userAnswer = 0 // 答案位值：16A 32B 64C 128D
    public var selectedPosition: Int = -1 // 用户选择的位置
    public var layoutMode = 0
    /**
     * Source of theme and font size. While it is null, applyOptionStyle changes nothing and the
     * text size is left alone, but applyCorrectMark still styles rows.
     */
    public var settingInfo: TikuSettingInfo? = null;
    /**
     * Read only in check mode, for the row at selectedPosition: true marks that row right and
     * false marks it wrong.
     */
    public var showCorrect = false
    /**
     * Read only for question_type 2 items. When true, rows are judged against correctPositions and
     * wrongPositions instead of their isSele flag.
     */
    public var multiSelect = false
    /**
     * Row indexes that get the wrong mark when multiSelect is on. They are applied after the
     * correct ones, so an index in both lists ends up shown as wrong.
     */
    public var wrongPositions = ArrayList<Int>()
    /**
     * Row indexes that get the correct mark when multiSelect is on.
     */
    public var correctPositions = ArrayList<Int>()


    override fun bindItem(
        binding: ViewDataBinding,
        item: ItemAoptionInfo,
        position: Int
    ) {
        super.bindItem(binding, item, position)
        val itemBinding = binding as ItemBsnkexrclsesBinding
        // The letter prefix comes from the row position and the list size. Lists of 3 or 4 get
        // letters up to C or D. Any other size only labels rows 0 and 1, so in a 5-item list rows
        // 2 to 4 get no text set here.
        if (items.size == 3) {
            when (position) {
                0 -> itemBinding.tevAoption.setText("A.  ${item.aoption}")
                1 -> itemBinding.tevAoption.setText("B.  ${item.aoption}")
                2 -> itemBinding.tevAoption.setText("C.  ${item.aoption}")
            }
        } else if (items.size == 4) {
            when (position) {
                0 -> itemBinding.tevAoption.setText("A.  ${item.aoption}")
                1 -> itemBinding.tevAoption.setText("B.  ${item.aoption}")
                2 -> itemBinding.tevAoption.setText("C.  ${item.aoption}")
                3 -> itemBinding.tevAoption.setText("D.  ${item.aoption}")
            }
        } else {
            when (position) {
                0 -> itemBinding.tevAoption.setText("A.  ${item.aoption}")
                1 -> itemBinding.tevAoption.setText("B.  ${item.aoption}")
            }
        }

        // 多选
        if (item.question_type == 2) {
            // Multi-choice rows first get the style for their own isSele flag. When multiSelect is
            // on, the branch below resets them to unselected and hides the icon before any marks
            // are drawn.
            applyOptionStyle(itemBinding.llyBg, itemBinding.tevAoption, item.isSele, settingInfo)
            if (multiSelect) {
                itemBinding.imgSelect.visibility = View.GONE
                applyOptionStyle(itemBinding.llyBg, itemBinding.tevAoption, false, settingInfo)
                // A row listed in correctPositions gets the green mark. A row in neither list
                // keeps the unselected style with the icon hidden.
                for (i in correctPositions) {
                    if (position == i) {
                        applyCorrectMark(
                            itemBinding.imgSelect,
                            itemBinding.llyBg,
                            itemBinding.tevAoption,
                            true
                        )
                    }
                }
                // These marks are applied after the correct ones, so an index in both lists shows
                // as wrong.
                for (i in wrongPositions) {
                    if (position == i) {
                        applyCorrectMark(
                            itemBinding.imgSelect,
                            itemBinding.llyBg,
                            itemBinding.tevAoption,
                            false
                        )
                    }
                }
            } else {
                applyOptionStyle(itemBinding.llyBg, itemBinding.tevAoption, item.isSele, settingInfo)
                itemBinding.imgSelect.visibility = View.GONE
            }
        } else {
            // In check mode, the row whose single bit equals userAnswer is marked correct, and
            // other rows fall back to their isSele style. For example, userAnswer 64 marks row 2.
            // A userAnswer of 0, or a sum of bits such as 48, marks no row.
            if (checkMode) {
                itemBinding.imgSelect.visibility = View.GONE

                when (position) {
                    0 -> {
                        if (16 == userAnswer) {
                            applyCorrectMark(
                                itemBinding.imgSelect,
                                itemBinding.llyBg,
                                itemBinding.tevAoption,
                                true
                            )
                        } else {
                            applyOptionStyle(
                                itemBinding.llyBg,
                                itemBinding.tevAoption,
                                item.isSele,
                                settingInfo
                            )
                        }
                    }

                    1 -> {
                        if (32 == userAnswer) {
                            applyCorrectMark(
                                itemBinding.imgSelect,
                                itemBinding.llyBg,
                                itemBinding.tevAoption,
                                true
                            )
                        } else {
                            applyOptionStyle(
                                itemBinding.llyBg,
                                itemBinding.tevAoption,
                                item.isSele,
                                settingInfo
                            )
                        }
                    }

                    2 -> {
                        if (64 == userAnswer) {
                            applyCorrectMark(
                                itemBinding.imgSelect,
                                itemBinding.llyBg,
                                itemBinding.tevAoption,
                                true
                            )
                        } else {
                            applyOptionStyle(
                                itemBinding.llyBg,
                                itemBinding.tevAoption,
                                item.isSele,
                                settingInfo
                            )
                        }
                    }

                    3 -> {
                        if (128 == userAnswer) {
                            applyCorrectMark(
                                itemBinding.imgSelect,
                                itemBinding.llyBg,
                                itemBinding.tevAoption,
                                true
                            )
                        } else {
                            applyOptionStyle(
                                itemBinding.llyBg,
                                itemBinding.tevAoption,
                                item.isSele,
                                settingInfo
                            )
                        }
                    }
                }
                // The user's own pick is drawn last and overrides the step above. It is green with
                // showCorrect and red without it, even if that row was just marked as the answer.
                // With selectedPosition at -1, no row matches.
                if (position == selectedPosition) {
                    if (showCorrect) {
                        applyCorrectMark(
                            itemBinding.imgSelect,
                            itemBinding.llyBg,
                            itemBinding.tevAoption,
                            true
                        )
                    } else {
                        applyCorrectMark(
                            itemBinding.imgSelect,
                            itemBinding.llyBg,
                            itemBinding.tevAoption,
                            false
                        )
                    }
                }
            } else {
                // Outside both modes a row shows only whether isSele is set, and never an icon.
                applyOptionStyle(itemBinding.llyBg, itemBinding.tevAoption, item.isSele, settingInfo)
                itemBinding.imgSelect.visibility = View.GONE
            }
        }

        // Font size codes 1 to 4 map to 14, 18, 20 and 24 sp. Any other code, or a null
        // settingInfo, leaves the size unchanged.
        settingInfo?.let {
            when (it.fontsize) {
                1 -> itemBinding.tevAoption.textSize = 14f
                2 -> itemBinding.tevAoption.textSize = 18f
                3 -> itemBinding.tevAoption.textSize = 20f
                4 -> itemBinding.tevAoption.textSize = 24f
            }
        }

    }

    /**
     * Chosen rows always get the green text and the tc background. For unchosen rows, themetype 1
     * and 2 differ only in background, and any other themetype uses a lighter grey text with its
     * own background. With a null info nothing is changed, so the row keeps its previous look.
     */
    fun applyOptionStyle(
        viewbg: LinearLayout,
        text: TextView,
        selected: Boolean,
        info: TikuSettingInfo?
    ) {
        info?.let {
            if (it.themetype == 1) {
                text.setTextColor(
                    if (selected) Color.parseColor("#0FC601") else Color.parseColor(
                        "#ff333333"
                    )
                )
                viewbg.setBackgroundResource(if (selected) R.drawable.tc else R.drawable.xc)
            } else if (it.themetype == 2) {
                text.setTextColor(
                    if (selected) Color.parseColor("#0FC601") else Color.parseColor(
                        "#ff333333"
                    )
                )
                viewbg.setBackgroundResource(if (selected) R.drawable.tc else R.drawable.kc)
            } else {
                text.setTextColor(if (selected) Color.parseColor("#0FC601") else Color.parseColor("#999999"))
                viewbg.setBackgroundResource(if (selected) R.drawable.tc else R.drawable.wc)
            }
        }
    }

    /**
     * Makes the icon visible and switches text and background to the right or wrong look. It does
     * not read settingInfo, so it works the same in every theme.
     */
    fun applyCorrectMark(
        view: ImageView,
        viewbg: LinearLayout,
        text: TextView,
        correct: Boolean
    ) {
        view.visibility = View.VISIBLE
        view.setImageResource(if (correct) R.mipmap.u else R.mipmap.N3)
        text.setTextColor(Color.parseColor(if (correct) "#0FC601" else "#FF4845"))
        viewbg.setBackgroundResource(if (correct) R.drawable.tc else R.drawable.yc)
    }

    /**
     * Rebinds every row rather than one, because the previously picked row must lose its mark when
     * the pick moves.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
