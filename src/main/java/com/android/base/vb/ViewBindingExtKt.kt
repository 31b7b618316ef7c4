package com.android.base.vb

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

/**
 * @Desc 给 [Activity] 提供一个 [ViewBinding] 的懒加载 info 实体, 这个函数就不需要再在Activity中实现getter和init了
 *
 * @Note 调用例子: XXXX Activity
 * ```kotlin
 * private val vb: XXXLayoutBinding by inflate()
 * ```
 *
 * @return [Lazy] ViewBinding 具体实现 VB
 */
inline fun <reified VB : ViewBinding> Activity.inflate() = lazy {
    // The first read also sets the content view, so read the property before looking up any views.
    layoutInflater.inflateBinding<VB>().apply {
        setContentView(this.root)
    }
}

/**
 * @Desc 给 [Dialog] 提供一个 [ViewBinding] 的懒加载 info 实体, 这个函数就不需要再在Dialog中实现getter和init了
 *
 * @Note 调用例子: XXXX Dialog
 * ```kotlin
 * private val vb: XXXLayoutBinding by inflate()
 * ```
 *
 * @return [Lazy] ViewBinding 具体实现 VB
 */
inline fun <reified VB : ViewBinding> Dialog.inflate() = lazy {
    // As with the Activity version, the first read replaces the dialog's content view.
    layoutInflater.inflateBinding<VB>().apply {
        setContentView(this.root)
    }
}

/**
 * @Desc 创建绑定. 反射调用绑定类的 inflate 方法, 得到绑定类实例
 *
 * @return [VB] ViewBinding 具体实现 VB
 */
inline fun <reified VB : ViewBinding> LayoutInflater.inflateBinding() = VB::class.java.getMethod(
    "inflate",
    LayoutInflater::class.java
).invoke(
    null, this
) as VB

/**
 * @Desc 结合 [FragmentBindingDelegate] 调用.
 * @Desc 动态方法, 所以指定类名,内部直接处理
 * @return [FragmentBindingDelegate] 属性代理
 */
inline fun <reified VB : ViewBinding> Fragment.bindView() = FragmentBindingDelegate(VB::class.java)

/**
 * @Desc [Fragment.onDestroyView] 外部添加扩展
 */
inline infix fun Fragment.doOnDestroyView(crossinline block: () -> Unit) {
    // This reads viewLifecycleOwner, so call it only while the view exists. The block then runs
    // once, when that view is destroyed.
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyView() {
            block()
        }
    })
}
