/*
 * Lazily binds a ViewBinding of the given class to the fragment's existing view by reflectively
 * calling its static bind(View), and caches the result. On first access, getValue creates the
 * binding and registers an observer that clears the cache, so the next access binds the recreated
 * view. Access requires the fragment's view to exist.
 */
package com.android.base.vb

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * @Description Fragment View绑定. 通过反射调用绑定类的 bind 方法做ViewBinding绑定, 视图销毁时释放
 * @param [VB] : [ViewBinding] 视图绑定类
 * @param [clazz] : [Class] 绑定类的类对象. 例 : [XXXLayoutBinding::class.java]
 *
 */
class FragmentBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>) : ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (this.binding == null) {
            this.binding = callBindMethod(thisRef)
            // The observer is on the view lifecycle, not the fragment's, so the cache is dropped
            // at each onDestroyView.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    this@FragmentBindingDelegate.binding = null
                }
            })
        }
        return binding!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun callBindMethod(thisRef: Fragment): VB {
        return clazz.getMethod("bind", View::class.java).invoke(null, thisRef.requireView()) as VB
    }
}
