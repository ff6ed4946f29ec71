/*
 * Shows knowledge groups and their children in an ExpandableListView and opens a practice screen
 * for a tapped child. onCreate reads the type and groupPos arguments and uses the listData
 * argument as a storage key, decoding the stored JSON into cachedList. initView then copies that
 * list into the adapter's list, so onCreate must run first. collapseOtherGroups keeps one group
 * open at a time, and a child tap asks the view model for that knowledge entry before launching
 * TestSitePracticeItemActivity.
 */
package com.belnolio.lanxiong.ui.fragment.home

import uiutil.Logger
import android.os.Bundle
import android.view.View
import api.DataHolders
import com.android.baselib.ui.base.BindingFragment
import com.google.gson.Gson
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.FragmentTestsitepracticeBinding
import com.belnolio.lanxiong.model.QueryKnowledgeInfo
import com.belnolio.lanxiong.ui.activity.home.TestSitePracticeItemActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.adapter.KnowledgeExpandableAdapter
import listener.OnGroupExpandedListener

class TestSitePracticeFragment :
    BindingFragment<ExamQuestionsViewModel<TestSitePracticeFragment>, FragmentTestsitepracticeBinding>() {
    /**
     * Comes from the type argument; it is passed to the adapter and forwarded to each launched
     * activity.
     */
    var fragmentType = 0
    /**
     * Comes from the groupPos argument; initView expands the first group whose id string equals
     * it.
     */
    var groupPos = 0

    var adapter: KnowledgeExpandableAdapter? = null
    var key: String = ""
    /**
     * The list the adapter shows; child clicks index it by group and child position.
     */
    private val knowledgeList: MutableList<QueryKnowledgeInfo> = mutableListOf()
    var cachedList: MutableList<QueryKnowledgeInfo> = mutableListOf()

    var carType: Int = 1
    var course: Int = 1

    override fun initView() {
        binding!!.listView.setGroupIndicator(null)

        Logger.v("查看答案刷新界面   $fragmentType")
        // Both reads throw if mmkv is null; 1 is used when a key is absent.
        carType = mmkv?.getInt("carType", 1)!!
        course = mmkv?.getInt("course", 1)!!
        if (cachedList.size == 0) {
            binding!!.listView.visibility = View.GONE
            binding!!.noContentLayout.visibility = View.VISIBLE
        } else {
            binding!!.listView.visibility = View.VISIBLE
            binding!!.noContentLayout.visibility = View.GONE
        }

        knowledgeList.addAll(cachedList)
        adapter = KnowledgeExpandableAdapter(knowledgeList, fragmentType)
        binding!!.listView.setAdapter(adapter)
        // After each expansion the adapter reports, every other expanded group is collapsed.
        adapter!!.setOnGroupExpandedListener(object : OnGroupExpandedListener {
            override fun onGroupExpanded(groupPosition: Int) {
                // 当一个组被展开时，收起其他已展开的组
                collapseOtherGroups(groupPosition)
            }
        })

        // 添加点击监听器，支持收起功能
        binding!!.listView.setOnGroupClickListener { parent, _, groupPosition, _ ->
            val isExpanded = parent.isGroupExpanded(groupPosition)
            // isExpanded is the state before this click; returning false leaves the actual expand
            // or collapse to the list view.
            adapter!!.updateIndicator(groupPosition, isExpanded) // 更新展开状态
            false
        }

        // 添加 OnChildClickListener 处理二级目录点击
        binding!!.listView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            // 获取被点击的二级目录项
            viewModel!!.queryKnowledgeById(carType,course,
                knowledgeList!![groupPosition].childrenList[childPosition].id.toInt(),
                {
                    // Passes fragmentType and false where ExamItemClickListener passes 3 and true.
                    TestSitePracticeItemActivity.launch(
                        requireContext(),
                        it.questionCount,
                        it.id.toInt(),
                        fragmentType,
                        it.parentId.toInt(),
                        it.parentKnowledgeName,
                        it.knowledgeName,
                        it.description,
                        false
                    )
                }
            )
            // Returning true marks the child click as handled.
            true
        }
        if (groupPos != -1 || groupPos != 0) {
            groupPos?.let {
                // The return below leaves initView itself, not just the loop; for groupPos 12,
                // only the first group with id "12" is expanded.
                knowledgeList.forEachIndexed { index, knowledgeInfo ->
                    if (knowledgeInfo.id == it.toString()) {
                        binding!!.listView.expandGroup(index)
                        return
                    }
                }
            }
        }
    }

    /**
     * 收起其他已展开的组
     * @param expandedPosition 当前展开的组位置
     * @return 所有收起操作是否都成功
     */
    fun collapseOtherGroups(expandedPosition: Int): Boolean {
        val groupCount = binding!!.listView.expandableListAdapter.groupCount
        var collapsed = true
        for (i in 0 until groupCount) {
            if (i != expandedPosition && binding!!.listView.isGroupExpanded(i)) {
                // A false from any collapseGroup makes the result false; with nothing to collapse,
                // the result stays true.
                collapsed = collapsed and binding!!.listView.collapseGroup(i)
            }
        }
        return collapsed
    }

    /**
     * Gives the class a subscriber method, which EventBus requires for the register call in
     * onCreate to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {

    }

    override fun initListener() {}
    override fun initData() {
        super.initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_testsitepractice
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The guard avoids the exception EventBus throws when an object is registered twice;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val arguments = arguments
        if (arguments != null) {
            fragmentType = arguments.getInt("type")
            groupPos = arguments.getInt("groupPos")
            // listData is not JSON here but the key prefix handed to loadKnowledgeList; a missing
            // argument or stored value leaves cachedList empty.
            arguments.getString("listData")?.let {
                loadKnowledgeList(it)?.let {
                    cachedList.addAll(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
    }


    /**
     * Reads the JSON stored under key for the saved car type and course; a missing value returns
     * null.
     */
    fun loadKnowledgeList(key: String): List<QueryKnowledgeInfo>? {
        val gson = Gson()
        // With key "tsp", carType 2 and course 3, the stored key is "tsp2_3"; Gson returns null
        // for a null string.
        val jsonString: String? = mmkv?.decodeString(key + mmkv?.getInt("carType", 1) + "_" + mmkv?.getInt("course", 1), null)
        return gson.fromJson<List<QueryKnowledgeInfo>>(jsonString, KnowledgeListType().getType())
    }

    /**
     * Writes under the same key format, so loadKnowledgeList reads it back only while the stored
     * carType and course are unchanged.
     */
    fun saveKnowledgeList(key: String, list: List<QueryKnowledgeInfo>) {
        val gson = Gson()
        val jsonString = gson.toJson(list)
        mmkv?.encode(key + mmkv?.getInt("carType", 1) + "_" + mmkv?.getInt("course", 1), jsonString)
    }

    companion object {
        /**
         * The argument names must match those read in onCreate.
         */
        fun newInstance(listData: String, type: Int, groupPos: Int): TestSitePracticeFragment {
            val args = Bundle()
            val fragment = TestSitePracticeFragment()
            args.putString("listData", listData)
            args.putInt("type", type)
            args.putInt("groupPos", groupPos)
            fragment.arguments = args
            return fragment
        }
    }
}
