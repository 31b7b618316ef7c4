package com.android.base.utils.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * @Descripton 点击时开始任务执行, 当前的任务绑定到被点击的视图
 * @receiver [View]
 * @param context [CoroutineContext] Coroutine 运行的环境, 可以限定分发到[Dispatchers]对应的线程
 * @param handler 要运行的协程, 参数为被点击的视图
 */

fun View.onClickAutoDisposable(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(view: View) -> Unit
) {
    setOnClickListener {
        // GlobalScope gives no parent to cancel this, so only detaching the clicked view stops it.
        // Each click starts another independent coroutine.
        GlobalScope.launch(context) { handler.invoke(this, it) }
            .asAutoDisposable(it)
    }

}
