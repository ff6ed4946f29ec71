/*
 * Lets an object expose its root view, which may be null.
 */
package cache

import android.view.View

/**
 * 提供根视图的接口
 * */
interface HasRootView {
    fun getRootView(): View? // 返回根视图
}
