/*
 * Builds a fragment that displays one of six VIP benefit sections. A caller creates it through
 * newInstance, which packs a tab key into the arguments bundle. When initView runs, it reads that
 * key back and shows the matching section inside the llVipBenefits container while hiding the
 * other five. onAttach stores the host activity in a public field, and initData and onCreate add
 * no work of their own.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.android.baselib.ui.base.BindingFragment
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.FragmentVipBenefitsBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel

/**
 * Shows only the VIP benefit section named by the "showTab" argument.
 */

class VipBenefitsFragment : BindingFragment<HomeViewModel<VipBenefitsFragment>, FragmentVipBenefitsBinding>(){
    /**
     * Exposed to Java as a plain field with no getter or setter. It stays null until onAttach
     * runs.
     */
    @JvmField
    var fragmentActivity: FragmentActivity? = null
    companion object{
        /**
         * Use this factory rather than the constructor, because initView only reads the tab key
         * from the arguments bundle set here.
         */
        fun newInstance(showTab: String): VipBenefitsFragment{
            val  fragment = VipBenefitsFragment()
            val bundle = Bundle()
            // The key is stored as a Serializable, but the value is a String, so getString in
            // initView reads it back unchanged.
            bundle.putSerializable("showTab", showTab)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_benefits
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Each branch sets all six sections, making exactly one VISIBLE and five GONE. For example,
     * showTab "kqmj" shows ll_kqmj and hides ll_simplify_500, ll_zskcmn, ll_bgbt, ll_sjsc and
     * ll_ntgk. Adding a section means adding a line to every branch.
     */
    override fun initView() {
        // If the arguments or the key are missing, this is null.
        val showTab = arguments?.getString("showTab")
        // The when has no else branch, so a null or unknown key changes nothing and leaves every
        // section at the visibility given in the layout.
        when(showTab){
            "simplify_500"->{
                // Each section is looked up inside llVipBenefits, so all six ids must exist within
                // that container. Otherwise findViewById returns null and setting visibility
                // throws.
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_simplify_500).visibility = View.VISIBLE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_zskcmn).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_kqmj).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_bgbt).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_sjsc).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_ntgk).visibility = View.GONE
            }
            "zskcmn"->{
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_simplify_500).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_zskcmn).visibility = View.VISIBLE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_kqmj).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_bgbt).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_sjsc).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_ntgk).visibility = View.GONE
            }
            "bgbt"->{
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_simplify_500).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_zskcmn).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_kqmj).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_bgbt).visibility = View.VISIBLE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_sjsc).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_ntgk).visibility = View.GONE
            }
            "kqmj"->{
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_simplify_500).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_zskcmn).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_kqmj).visibility = View.VISIBLE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_bgbt).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_sjsc).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_ntgk).visibility = View.GONE
            }
            "ntgk"->{
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_simplify_500).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_zskcmn).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_kqmj).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_bgbt).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_sjsc).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_ntgk).visibility = View.VISIBLE
            }
            "sjsc"->{
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_simplify_500).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_zskcmn).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_kqmj).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_bgbt).visibility = View.GONE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_sjsc).visibility = View.VISIBLE
                binding.llVipBenefits.findViewById<LinearLayout>(R.id.ll_ntgk).visibility = View.GONE
            }
        }
    }

    /**
     * Has no data to load. All state comes from the argument that initView reads.
     */
    override fun initData() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hard cast requires the host to be a FragmentActivity. The cast fails with an
        // exception if getActivity() is null or of another type.
        fragmentActivity = getActivity() as FragmentActivity
    }
}
