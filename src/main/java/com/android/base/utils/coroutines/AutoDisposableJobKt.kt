/*
 * Wraps this Job so it is cancelled when the view detaches, or immediately if already detached.
 */
package com.android.base.utils.coroutines

import android.view.View
import kotlinx.coroutines.Job

/**
 *@Description 将一个普通的[Job]任务对象转换成一个支持视图Attach Window 监听事件自动销毁的对象,[AutoDisposableJob]
 */
fun Job.asAutoDisposable(view: View): AutoDisposableJob {
    return AutoDisposableJob(view, this)
}
