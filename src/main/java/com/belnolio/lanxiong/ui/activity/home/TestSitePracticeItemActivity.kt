/*
 * Shows one knowledge point (its name, an HTML-rendered description and a button that opens
 * TestSitePracticeDetailsActivity). When started with isTest, it also maintains four trees of
 * QueryKnowledgeInfo groups and their children: all, unpracticed, unproficiency and have_mastered.
 * Each tree is stored in MMKV as Gson JSON under a key that ends with carType and course, so those
 * two fields must be read before any list is loaded or saved. In test mode, entry reconciles the
 * stored trees with the server list from HomeViewModel.queryKnowledgeList, and each later
 * UpdateExamPoints event of type 3 moves the answered child into the mastered or unproficient
 * tree. Outside test mode the latest event is kept and re-posted as ExamPointsResult when the user
 * leaves by the back image or the back key.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.text.HtmlCompat
import uiutil.StatusBarUtils
import toast.ToastUtil
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityTestSitePracticeItemBinding
import com.belnolio.lanxiong.model.QueryKnowledgeInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import api.DataHolders.ExamPointsResult
import api.DataHolders.UpdateExamPoints
import api.JsonUtil
import html.HtmlFormatter
import html.HtmlTagHandler
import java.util.Collections
import com.google.gson.Gson
import com.belnolio.lanxiong.ui.fragment.home.KnowledgeListType

/**
 * The base class receives the layout id and a HomeViewModel typed on this activity; binding and
 * viewModel are used here without being declared, so they come from it.
 */
class TestSitePracticeItemActivity : NovelBaseActivity<HomeViewModel<TestSitePracticeItemActivity>, ActivityTestSitePracticeItemBinding>(R.layout.activity_test_site_practice_item) {

    /**
     * Question count from the "Numberall" extra; it is shown on goButton and passed to the details
     * screen, and a value of 0 stops the launch with a toast.
     */
    var numberAll : Int = 0
    var knowledgeNameItem :String ?= null
    var classifyId : Int = 0
    var id: Int = 0
    var knowledgeName :String ?= null
    /**
     * Holds the raw extra at first and is then overwritten with the HtmlFormatter output before
     * rendering.
     */
    var description: String = ""
    var type: Int= 0
    var isTest: Boolean = false
    /**
     * Both default to 1 until initView reads them from MMKV; both are part of every stored list
     * key, so changing them switches which saved trees are read and written.
     */
    var carType: Int = 1
    var course: Int = 1

    /**
     * Copied from the most recent UpdateExamPoints: questionId takes its classifyId, knowledgeId
     * its id and mode its type; outside test mode they are posted back as ExamPointsResult when
     * the user leaves.
     */
    var wrongCount = 0
    var trueCount = 0
    var totalCount = 0
    var questionId = 0
    var knowledgeId = 0
    var mode = 0
    /**
     * Set only when an event arrives outside test mode; leaving before any event posts nothing.
     */
    var pendingSubmit = false

    /**
     * Trees of groups whose childrenList holds the practice items; in test mode they are filled
     * from the stored keys "unproficiency", "unpracticed" and "have_mastered" and written back
     * after reconciliation or an exam result.
     */
    var unproficiencyList: MutableList<QueryKnowledgeInfo>  = ArrayList() //知识点不熟练
    var unpracticedList: MutableList<QueryKnowledgeInfo>  = ArrayList() //没有进行练习题

    var haveMasteredList: MutableList<QueryKnowledgeInfo>  = ArrayList() //已经掌握列表

    /**
     * Mirror of the "all" key; applyExamResult saves and clears it, then reassigns it from
     * storage, so an earlier reference to the old list no longer matches the field.
     */
    var allList: MutableList<QueryKnowledgeInfo>  = ArrayList() //全部列表


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Sizes the top spacer view to the status bar height, to go with the status bar mode set
        // in onCreate.
        binding.contentView.layoutParams.height = getStatusBarHeight(activity)

        //返回键
        binding.backImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Outside test mode a received result is handed back through EventBus before
                // closing; onKeyDown repeats the same steps for the hardware back key.
                if (!isTest && pendingSubmit) {
                    EventBus.getDefault().post(ExamPointsResult(wrongCount, trueCount, totalCount, questionId, knowledgeId, mode))
                }
                finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        })

        // These extra keys must match the ones written by launch, including the exact casing of
        // "Numberall", "Id" and "knowledgeNameitem".
        numberAll = intent.getIntExtra("Numberall", 0)
        type = intent.getIntExtra("type", 0)
        classifyId = intent.getIntExtra("classifyId", 0)
        id = intent.getIntExtra("Id", 0)
        isTest = intent.getBooleanExtra("isTest", false)
        knowledgeNameItem = intent.getStringExtra("knowledgeNameitem")
        knowledgeName = intent.getStringExtra("knowledgeName")
        // If the extra is absent, toString on the null String? gives the text "null", which is
        // then formatted and displayed.
        description = intent.getStringExtra("description").toString()

        //标题
        setTitleText(knowledgeName!!, -1)
        binding.knowledgeNameText.text = knowledgeNameItem
        // The formatted HTML is rendered in compact mode with a HtmlTagHandler built with
        // "newSpan" and this activity.
        description = HtmlFormatter.format(description)
        binding.descriptionText.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT, null, HtmlTagHandler("newSpan", this@TestSitePracticeItemActivity))
        // Loaded before any getKnowledgeList call below, because the storage key is built from
        // these two values.
        carType = getMmkv()!!.getInt("carType", 1)
        course = getMmkv()!!.getInt("course", 1)
        //按钮显示
        binding.goButton.text = "去做题（" + numberAll + "题）"

        // List bookkeeping runs only in test mode; otherwise the screen only displays the point
        // and launches practice.
        if (isTest) {
            // With no stored "all" tree the server list is fetched; otherwise the else branch
            // reads the four trees straight from storage.
            if (getKnowledgeList("all") == null) {
                // In the callback the server items are stored as both unpracticed and all when the
                // first-run flag is still true or "all" is still absent; only when the flag is
                // false and "all" now exists are the stored trees reconciled with the server data.
                viewModel.queryKnowledgeList(carType, course) { _, data ->
                    if (getMmkv()!!.decodeBool("is_first_TestSitePractice",true) || getKnowledgeList("all") == null)
                    {
                        // Clearing the flag here means later callbacks take the reconciliation
                        // path once "all" has been saved.
                        getMmkv()!!.encode("is_first_TestSitePractice",false)
                        saveKnowledgeList("unpracticed", data.items)
                        unpracticedList = getKnowledgeList("unpracticed") as MutableList<QueryKnowledgeInfo>
                        saveKnowledgeList("all", data.items)
                        allList = getKnowledgeList("all") as MutableList<QueryKnowledgeInfo>
                    }else{
                        // Reconciliation order: load the stored trees, add new server groups,
                        // merge children, drop groups and children the server no longer has, move
                        // changed children, then sort and save; unproficiency and have_mastered
                        // are appended into the existing field lists rather than replacing them.
                        unpracticedList = getKnowledgeList("unpracticed") as MutableList<QueryKnowledgeInfo>
                        allList = getKnowledgeList("all") as MutableList<QueryKnowledgeInfo>
                        getKnowledgeList("unproficiency")?.let { unproficiencyList.addAll(it) }
                        getKnowledgeList("have_mastered")?.let { haveMasteredList.addAll(it) }

                        // Adds server groups whose id is not yet present at the top level,
                        // comparing ids with equals.
                        for (item in data.items) {
                            if (!unpracticedList.any{it.id.equals(item.id) }) {
                                unpracticedList.add(item)
                            }

                            if (! allList.any{it.id.equals(item.id) }) {
                                allList.add(item)
                            }
                        }

                        // Each call walks the server tree and recurses into childrenList of groups
                        // found by id, so new children appear under existing groups.
                        mergeChildren(data.items, unpracticedList)
                        mergeChildren(data.items, allList)

                        // removeUnmatched drops top-level groups that are empty or unknown to the
                        // server; pruneMissing then removes unknown ids at every depth below.
                        removeUnmatched(unpracticedList, data.items)
                        removeUnmatched(allList, data.items)

                        pruneMissing(unpracticedList, data.items)
                        pruneMissing(allList, data.items)

                        // For a non-empty unproficiency tree, stale groups are dropped and any
                        // child it already holds is removed from the matching unpracticed group,
                        // so one child is not listed in both; groups left empty are then removed.
                        if (unproficiencyList.size != 0) {
                            removeUnmatched(unproficiencyList, data.items)
                            pruneMissing(unproficiencyList, data.items)
                            // 打印子列表 ID
                            printChildIds(unpracticedList, unproficiencyList)
                            removeEmptyGroups(unproficiencyList)
                        }

                        if (haveMasteredList.size != 0)
                        {
                            removeUnmatched(haveMasteredList, data.items)
                            pruneMissing(haveMasteredList, data.items)
                            // 打印子列表 ID
                            printChildIds(unpracticedList, haveMasteredList)
                            removeEmptyGroups(haveMasteredList)
                        }



                        // Children whose questionCount differs from the server are replaced by the
                        // server copy and their stored practice progress is reset; in unpracticed
                        // and all the new copy stays where the old one was.
                        relocateChildren(data.items,unpracticedList,false)
                        relocateChildren(data.items,allList,false)

                        // For the two result trees the replaced child is moved back into the
                        // unpracticed group whose id equals its parentId, and empty groups are
                        // removed afterwards.
                        relocateChildren(data.items,unproficiencyList,true)
                        relocateChildren(data.items,haveMasteredList,true)
                        removeEmptyGroups(unproficiencyList)
                        removeEmptyGroups(haveMasteredList)
                        //重新排序列表
                        sortTree(allList)
                        sortTree(unpracticedList)

                        saveKnowledgeList("all", allList)
                        saveKnowledgeList("unpracticed", unpracticedList)

                        sortTree(unproficiencyList)

                        //标题练习不熟悉列表
                        saveKnowledgeList("unproficiency", unproficiencyList)

                        sortTree(haveMasteredList)
                        //标题已经掌握表
                        saveKnowledgeList("have_mastered", haveMasteredList)
                    }
                }
            } else {
                // A stored "all" tree exists, so all four trees are loaded without contacting the
                // server; missing result trees leave the field lists empty.
                unpracticedList = getKnowledgeList("unpracticed") as MutableList<QueryKnowledgeInfo>
                allList = getKnowledgeList("all") as MutableList<QueryKnowledgeInfo>
                getKnowledgeList("unproficiency")?.let { unproficiencyList.addAll(it) }
                getKnowledgeList("have_mastered")?.let { haveMasteredList.addAll(it) }
            }
        }

    }





    override fun initListeners() {

        //开始做题
        binding.goButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Guard against an empty question set: a toast is shown and nothing is launched.
                if (numberAll == 0) {
                    ToastUtil.show("暂无题目")
                    return
                }

                // The details screen gets the count, classifyId, type and id received in the
                // intent.
                TestSitePracticeDetailsActivity.launch(activity,numberAll,classifyId,type,id)
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        })
    }


    /**
     * Recursively adds to oldList every item of newList whose id it lacks; the newList object
     * itself is appended, so it shares its children with the server tree. Items already present
     * keep their own fields and only gain missing descendants. Example: old [A{a1}] and new
     * [A{a1,a2},B] give [A{a1,a2},B].
     */
    fun mergeChildren(newList: List<QueryKnowledgeInfo>, oldList: MutableList<QueryKnowledgeInfo>) {
        for (newItem in newList) {
            val oldItem = findById(oldList, newItem.id)
            if (oldItem == null) {
                oldList.add(newItem) // 在 oldList 中添加新项
            } else {
                mergeChildren(newItem.childrenList, oldItem.childrenList) // 递归合并子项
            }
        }
    }

    // 替换题数有变化的子项，需要时移回未练习列表
    fun relocateChildren(newList: List<QueryKnowledgeInfo>, oldList: MutableList<QueryKnowledgeInfo>,model:Boolean) {
        // Compares every server group's children with the children of every local group, not only
        // same-id groups, because replaceUpdatedItem matches by child id; at most one child is
        // replaced for each pair of server group and local group.
        for (newItem in newList) {

            for (it in oldList)
            {

                val oldItem = it.childrenList
                val removedChild = replaceUpdatedItem(newItem.childrenList,oldItem)

                // With model true, the replaced child is added to each unpracticed group whose id
                // equals its parentId and removed from this result tree; if no such group exists
                // it stays where it was replaced.
                if (model) {
                    if (removedChild != null) {
                        for (it in unpracticedList) {
                            val value = it.childrenList
                            val sd = it.id
                            if (removedChild.parentId == sd) {
                                value.add(removedChild)
                                oldItem.remove(removedChild)
                            }
                        }
                    }
                }
            }
        }
    }


    // 递归比较需要删除的项目
    fun pruneMissing(localList: MutableList<QueryKnowledgeInfo>, remoteList: List<QueryKnowledgeInfo>) {
        // Walks by iterator so items can be removed during the walk. An item whose id is absent
        // from remoteList at the same level is removed; otherwise, when it has children, they are
        // pruned against the remote item's children. Example: local [A{a1,a2}] and remote [A{a1}]
        // leave [A{a1}].
        val iterator = localList.iterator()
        while (iterator.hasNext()) {
            val localItem = iterator.next()
            val localChildren = localItem.childrenList
            val remoteItem = findById(remoteList, localItem.id)
            if (remoteItem == null) {
                iterator.remove() // 在 localList 中删除项
            } else if(localChildren.isNotEmpty()) {
                val remoteChildren = remoteItem.childrenList
                pruneMissing(localChildren, remoteChildren) // 递归删除子项
            }
        }
    }



    //删除已存在于另一列表中的子项
    fun printChildIds(local: MutableList<QueryKnowledgeInfo>, remote: List<QueryKnowledgeInfo>) {
        // For each group of local that has a same-id group in remote, removes from the local group
        // every child whose id also appears in the remote group, then prints the group's remaining
        // children; initView passes unpracticed as local, so children already in a result tree
        // leave unpracticed.
        for (it in local) {
            val value = it.childrenList
            val sd = it.id
            val item = findById(remote, sd)
            if(item != null)
            {
                removeMatchingChildren(value,item.childrenList)
                println("当前元素的子列表 ID: ${removeMatchingChildren(value,item.childrenList)}"  )
            }

        }
    }

    // 定义一个函数来移除匹配的元素
    fun removeMatchingChildren(oldList: MutableList<QueryKnowledgeInfo>, targetList: List<QueryKnowledgeInfo>): MutableList<QueryKnowledgeInfo> {
        // Removes from oldList, in place, each element whose id equals the id of any item in
        // targetList, and returns that same list.
        val iterator = oldList.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            val elementId = element.id

            for (item in targetList) {
                if (elementId == item.id) {
                    iterator.remove()
                }
            }
        }
        return oldList
    }

    /**
     * Finds the first child in localList whose id equals examResult.classifyId as a string, sets
     * its wrong, true and total counts and places it in targetList, removing it from localList
     * unless type is 3; then persists and reloads the trees and returns, so one child is handled
     * per call. onExamPointsUpdated passes sd 2 with haveMasteredList when every answer was right,
     * and sd 1 with unproficiencyList otherwise.
     */
    fun applyExamResult(
        examResult: UpdateExamPoints,
        localList: MutableList<QueryKnowledgeInfo>,
        targetList: MutableList<QueryKnowledgeInfo>,
        type: Int,
        sd: Int
    ) {
        for (index in localList.indices) {
            val item = localList[index]

            for (childIndex in item.childrenList.indices) {
                val child = item.childrenList[childIndex]

                // Ids are strings here while the event carries ints, so classifyId 12 matches a
                // child with id "12".
                if (child.id == examResult.classifyId.toString()) {
                    // With an empty target tree the child always starts a new group that copies
                    // its parent's id, sort, parentId, name, description and questionCount.
                    if (targetList.size == 0) {
                        // When type is not 3 the child leaves localList, and a parent left with no
                        // children is removed too; with type 3 localList keeps it.
                        if (type != 3) {
                            item.childrenList.remove(child)
                            if (item.childrenList.size == 0) {
                                localList.remove(item)
                            }
                        }

                        child.wrongnumber = examResult.wrongNumber
                        child.truenumber = examResult.trueNumber
                        child.numberall = examResult.numberAll

                        val newItem = QueryKnowledgeInfo().apply {
                            childrenList.add(child)
                            id = item.id
                            sort = item.sort
                            parentId = item.parentId
                            knowledgeName = item.knowledgeName
                            description = item.description
                            questionCount = item.questionCount
                        }

                        targetList.add(newItem)
                    } else {
                        var targetFound = false

                        // 检查 targetList 中是否存在匹配的 id
                        for (targetIndex in targetList.indices) {
                            // The target group is found by examResult.id; a same-id child there is
                            // overwritten, otherwise the child is appended to that group.
                            if (targetList[targetIndex].id == examResult.id.toString()) {
                                // 更新信息
                                child.wrongnumber = examResult.wrongNumber
                                child.truenumber = examResult.trueNumber
                                child.numberall = examResult.numberAll

                                // 查找并替换相同 id 的 child
                                var replaceIndex = 0
                                var replaced = false
                                while (replaceIndex < targetList[targetIndex].childrenList.size) {
                                    if (targetList[targetIndex].childrenList[replaceIndex].id == child.id) {
                                        targetList[targetIndex].childrenList[replaceIndex] = child
                                        replaced = true
                                        break
                                    }
                                    replaceIndex++
                                }

                                // 如果没有找到相同的 child，则添加到 targetList 中
                                if (!replaced) {
                                    if (type != 3) {
                                        item.childrenList.remove(child)
                                        if (item.childrenList.size == 0) {
                                            localList.remove(item)
                                        }
                                    }
                                    targetList[targetIndex].childrenList.add(child)
                                }

                                targetFound = true
                                break
                            }
                        }

                        // 如果没有找到匹配的 targetItem，则创建新的追加
                        if (!targetFound) {
                            // No group in targetList has examResult.id, so a new group copying the
                            // parent is appended, as in the empty-target case.
                            if (type != 3) {
                                item.childrenList.remove(child)
                                if (item.childrenList.size == 0) {
                                    localList.remove(item)
                                }
                            }

                            // 创建新的 item 并追加到 targetList 中
                            child.wrongnumber = examResult.wrongNumber
                            child.truenumber = examResult.trueNumber
                            child.numberall = examResult.numberAll

                            val newItem = QueryKnowledgeInfo().apply {
                                childrenList.add(child)
                                id = item.id
                                sort = item.sort
                                parentId = item.parentId
                                knowledgeName = item.knowledgeName
                                description = item.description
                                questionCount = item.questionCount
                            }

                            targetList.add(newItem)
                        }
                    }

                    // 更新 allList
                    if (type != 3) {
                        // When type is not 3, the same child object is written into the matching
                        // group of all; all is then saved and the field cleared, to be reloaded
                        // from storage at the end.
                        for (allIndex in allList.indices) {  //刷新全部列表数据
                            if (allList[allIndex].id == examResult.id.toString()) {
                                child.wrongnumber = examResult.wrongNumber
                                child.truenumber = examResult.trueNumber
                                child.numberall = examResult.numberAll

                                val value = allList[allIndex].childrenList
                                for (allItemIndex in value.indices) {
                                    if (value[allItemIndex].id == child.id) {
                                        value[allItemIndex] = child
                                        saveKnowledgeList("all", allList)
                                        allList.clear()
                                        break
                                    }
                                }
                                break
                            }
                        }
                    }

                    // 类型为 3 时，从未练习列表中移除该子项
                    if (type == 3) {
                        // 保存 allList 数据
                        saveKnowledgeList("all", allList)
                        // With type 3 the current all tree is saved as it is and cleared, then the
                        // child is removed from its unpracticed group, and the group is dropped if
                        // it becomes empty.
                        allList.clear()

                        // 删除 unpracticedList 中存在的 child 对象
                        for (it in unpracticedList) {
                            // Unpracticed is saved and cleared only if a group with examResult.id
                            // exists; otherwise the field keeps its contents until the reload
                            // below.
                            if (it.id == examResult.id.toString()) {
                                for (data in it.childrenList) {
                                    if (data.id == child.id) {
                                        it.childrenList.remove(data)
                                        if (it.childrenList.size == 0) {
                                            unpracticedList.remove(it)
                                        }
                                        break
                                    }
                                }

                                saveKnowledgeList("unpracticed", unpracticedList)
                                unpracticedList.clear()
                                break
                            }
                        }

                        // sd 1 stores targetList as unproficiency and removes the child from
                        // have_mastered; sd 2 stores it as have_mastered and removes the child
                        // from unproficiency. The other tree is saved, cleared and reloaded only
                        // when a group with examResult.id is found in it.
                        when (sd) {
                            1 -> {
                                //未全部答对  保存不熟练列表
                                sortTree(targetList)
                                saveKnowledgeList("unproficiency", targetList)

                                // 删除 haveMasteredList 中存在的 child 对象
                                loop@ for (it in haveMasteredList) {
                                    if (it.id == examResult.id.toString()) {
                                        for (data in it.childrenList) {
                                            if (data.id == child.id) {
                                                it.childrenList.remove(data)
                                                if (it.childrenList.size == 0) {
                                                    haveMasteredList.remove(it)
                                                }
                                                break
                                            }
                                        }

                                        sortTree(haveMasteredList)
                                        // 保存已掌握列表
                                        saveKnowledgeList("have_mastered", haveMasteredList)
                                        haveMasteredList.clear()
                                        // Reloading gives the field a fresh list read from storage
                                        // in place of the cleared one.
                                        haveMasteredList =  getKnowledgeList("have_mastered") as MutableList<QueryKnowledgeInfo>
                                        break@loop
                                    }
                                }
                            }
                            2 -> {
                                //全部答对  保存已经掌握列表
                                sortTree(targetList)
                                saveKnowledgeList("have_mastered", targetList)

                                // 删除 unproficiencyList 中存在的 child 对象
                                loop@ for (it in unproficiencyList) {
                                    if (it.id == examResult.id.toString()) {
                                        for (data in it.childrenList) {
                                            if (data.id == child.id) {
                                                it.childrenList.remove(data)
                                                if (it.childrenList.size == 0) {
                                                    unproficiencyList.remove(it)
                                                }
                                                break
                                            }
                                        }

                                        // 保存不熟练列表
                                        sortTree(unproficiencyList)
                                        saveKnowledgeList("unproficiency", unproficiencyList)
                                        unproficiencyList.clear()
                                        unproficiencyList =  getKnowledgeList("unproficiency") as MutableList<QueryKnowledgeInfo>
                                        break@loop
                                    }
                                }
                            }
                        }
                    }

                    // 更新 unpracticedList 和 allList
                    unpracticedList = getKnowledgeList("unpracticed") as MutableList<QueryKnowledgeInfo>
                    // Both fields are reassigned from storage, so lists cleared above come back
                    // with their saved contents; the return stops the scan after the first matched
                    // child.
                    allList = getKnowledgeList("all") as MutableList<QueryKnowledgeInfo>
                    return
                }
            }
        }
    }


    override fun initListener() {

    }

    /**
     * Clearing the bundle after super drops everything the base classes wrote into it, so a
     * recreated activity receives an empty bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun onLoadState(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarMode(this, isImmersive, true)
        // The isRegistered check avoids registering twice, which EventBus rejects; onDestroy
        // unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, the same thread on which initView and the view-model callback
     * touch these lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExamPointsUpdated(updateexampoints: UpdateExamPoints) {
        wrongCount = updateexampoints.wrongNumber
        trueCount = updateexampoints.trueNumber
        totalCount = updateexampoints.numberAll
        questionId = updateexampoints.classifyId
        knowledgeId = updateexampoints.id
        mode = updateexampoints.type
        // In test mode only type 3 results change the trees: trueNumber equal to numberAll (for
        // example 10 of 10) sends the child to have_mastered with sd 2, while 9 of 10 sends it to
        // unproficiency with sd 1; both use allList as the source.
        if (isTest) {
            if (updateexampoints.type == 3)
                {
                    if (updateexampoints.trueNumber == updateexampoints.numberAll) {
                        applyExamResult(updateexampoints, allList, haveMasteredList, updateexampoints.type, 2)
                    } else {
                        applyExamResult(updateexampoints, allList, unproficiencyList, updateexampoints.type, 1)
                    }
                }
        } else {
            // Outside test mode nothing is stored; the counts wait in the fields for the back
            // handlers to post.
            pendingSubmit = true
        }
    }

    /**
     * The back key repeats the back image handler (post any pending result, finish with the same
     * transition) and consumes the event; other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isTest && pendingSubmit) {
                EventBus.getDefault().post(ExamPointsResult(wrongCount, trueCount, totalCount, questionId, knowledgeId, mode))
            }
            finish()
            overridePendingTransition(R.anim.Y0, R.anim.b1)
            return true
        }

        return super.onKeyDown(keyCode, event)
    }




    /**
     * Removes top-level groups whose childrenList is empty; deeper levels are left as they are.
     */
    fun removeEmptyGroups(list: MutableList<QueryKnowledgeInfo>) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()
            if (group.childrenList.isEmpty()) {
                iterator.remove() // 移除空组
            }
        }
    }

    /**
     * 辅助函数：移除 unproficiencyList 中的无效元素。
     */
    fun removeUnmatched(unproficiencyList: MutableList<QueryKnowledgeInfo>, dataList: List<QueryKnowledgeInfo>) {
        // Collects groups first and removes them afterwards, so the list is not changed while it
        // is being iterated. A group is removed when its childrenList is empty (the inner loop
        // breaks before any id check) or when no item of dataList has its id; an empty dataList
        // removes every group. Only the top level is checked.
        val toRemove = mutableListOf<QueryKnowledgeInfo>()
        for (item in unproficiencyList) {
            var matched = false
            for (data in dataList) {
                if (item.childrenList.isEmpty()) {
                    break
                }

                if (item.id.equals(data.id)) {
                    matched = true
                    break
                }
            }
            if (!matched) {
                toRemove.add(item)
            }
        }
        unproficiencyList.removeAll(toRemove)
    }


    /**
     * 辅助函数：在列表中查找 ID。
     */
    fun findById(list: List<QueryKnowledgeInfo>, id: String?): QueryKnowledgeInfo? {
        // Returns the first item with an equal id at this level only, without searching children;
        // a null id matches an item whose id is null.
        return list.find { it.id == id }
    }

    // 按 sort 升序递归排序子项
    fun sortChildrenRecursively(item: QueryKnowledgeInfo) {
        // Sorts each child's subtree before sorting this item's own children.
        for (child in item.childrenList) {
            sortChildrenRecursively(child)
        }
        // Orders children by their sort field, ascending.
        Collections.sort(item.childrenList) { a, b -> a.sort.compareTo(b.sort) }
    }

    /**
     * Example: groups with sort 3, 1, 2 end in the order 1, 2, 3, and each group's children are
     * ordered the same way.
     */
    fun sortTree(data: MutableList<QueryKnowledgeInfo>) {
        for (item in data) {
            sortChildrenRecursively(item)
        }
        // Sorts the top level by the same sort field only after every subtree is
        // sorted, so each level ends up ascending.
        Collections.sort(data) { a, b -> a.sort.compareTo(b.sort) }
    }

    // 比较和替换元素，并清空该项的练习记录
    fun replaceUpdatedItem(newChildrenList: List<QueryKnowledgeInfo>, existingChildrenList: MutableList<QueryKnowledgeInfo>): QueryKnowledgeInfo? {
        // Finds the first pair where a new child and an existing child share an id but differ in
        // questionCount, puts the new child at the old one's index and resets that item's stored
        // progress: the index and the true and wrong counters go to 0, and the topic-state list
        // becomes an empty JSON list. Returns the new child, or null when no such pair exists.
        // Example: existing id "7" with 20 questions and new id "7" with 25 is replaced and
        // returned.
        for (newItem in newChildrenList) {
            for (oldItem in existingChildrenList) {
                if (newItem.questionCount != oldItem.questionCount && newItem.id.equals(oldItem.id)) {
                    val index = existingChildrenList.indexOf(oldItem)
                    if (index != -1) {
                        existingChildrenList[index] = newItem
                        // Progress keys combine a fixed prefix with carType, course and the child
                        // id; carType 1, course 4 and id "7" give a key ending in "1_4_7".
                        getMmkv()!!.putInt("test_site_practice_mmkv_bankexercises_index$carType"+"_"+course+"_"+oldItem.id,0)


                        // This local list shadows the loop's newItem only inside this block; the
                        // return below still yields the server item.
                        val newItem = ArrayList<QueryKnowledgeInfo>()
                        getMmkv()!!.encode("test_site_practice_existtopicstate_list$carType"+"_"+course+"_"+oldItem.id, JsonUtil.toJson(newItem))
                        getMmkv()!!.putInt("test_site_practice_mmkv_bankexercises_truenumberadd$carType"+"_"+course+"_"+oldItem.id, 0)
                        getMmkv()!!.putInt("test_site_practice_mmkv_bankexercises_wrongnumberadd$carType"+"_"+course+"_"+oldItem.id, 0)



                    }
                    return newItem
                }
            }
        }
        return null // 未找到对应项时返回 null
    }


    // 比较和替换元素，并在替换后从新列表中删除该元素
    fun replaceAndRemoveItem(newChildrenList: MutableList<QueryKnowledgeInfo>, existingChildrenList: MutableList<QueryKnowledgeInfo>): QueryKnowledgeInfo? {
        // Works like replaceUpdatedItem but also removes the new child from newChildrenList;
        // returning straight after the removal means the loop never continues over the modified
        // list.
        for (newItem in newChildrenList) {
            for (oldItem in existingChildrenList) {
                if (newItem.questionCount != oldItem.questionCount && newItem.id == oldItem.id) {
                    val index = existingChildrenList.indexOf(oldItem)
                    if (index != -1) {
                        existingChildrenList[index] = newItem
                        // 从新列表中删除已替换的元素
                        newChildrenList.remove(newItem)

                        getMmkv()!!.putInt("test_site_practice_mmkv_bankexercises_index$carType"+"_"+course+"_"+oldItem.id,0)


                        val newItem = ArrayList<QueryKnowledgeInfo>()
                        getMmkv()!!.encode("test_site_practice_existtopicstate_list$carType"+"_"+course+"_"+oldItem.id, JsonUtil.toJson(newItem))
                        getMmkv()!!.putInt("test_site_practice_mmkv_bankexercises_truenumberadd$carType"+"_"+course+"_"+oldItem.id, 0)
                        getMmkv()!!.putInt("test_site_practice_mmkv_bankexercises_wrongnumberadd$carType"+"_"+course+"_"+oldItem.id, 0)


                    }
                    return newItem
                }
            }
        }
        return null // 未找到对应项时返回 null
    }





    /**
     * The list stored as JSON under key for this car type and course (the form saveKnowledgeList
     * writes), or null when none is stored.
     */
    fun getKnowledgeList(key: String): MutableList<QueryKnowledgeInfo>? {
        // Key example: key "all" with carType 1 and course 1 reads "all1_1"; Gson uses the type
        // from KnowledgeListType to rebuild the tree.
        val jsonString: String? = getMmkv()?.decodeString(key + carType + "_" + course, null)
        return Gson().fromJson<MutableList<QueryKnowledgeInfo>>(jsonString, KnowledgeListType().getType())
    }

    /**
     * Writes the whole list as JSON under the same key form, so a later read returns a newly
     * parsed list, not this object.
     */
    fun saveKnowledgeList(key: String, list: List<QueryKnowledgeInfo>) {
        getMmkv()?.encode(key + carType + "_" + course, Gson().toJson(list))
    }

    /**
     * launch writes every extra that initView reads; isTest defaults to false, which skips all
     * list handling.
     */
    companion object {
        // 辅助函数
        fun launch(
            context: Context,
            numberAll:Int,
            classifyId: Int,
            type:Int,id:Int,knowledgeName: String,knowledgeNameitem: String,description:String,isTest:Boolean = false) {
            val intent = Intent(context, TestSitePracticeItemActivity::class.java)
            intent.putExtra("Numberall", numberAll)
            intent.putExtra("classifyId", classifyId)
            intent.putExtra("type", type)
            intent.putExtra("Id", id)
            intent.putExtra("knowledgeName", knowledgeName)
            intent.putExtra("knowledgeNameitem", knowledgeNameitem)
            intent.putExtra("description", description)
            intent.putExtra("isTest", isTest)
            context.startActivity(intent)
        }
    }
}
