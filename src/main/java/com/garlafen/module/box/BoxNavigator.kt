/*
 * Opens box-module pages from inside the activity it is created with. Most methods push a new
 * fragment onto that activity's fragment manager in the same steps: begin a transaction, add the
 * fragment to the stack through EnhanceFragmentTransaction, commit it, then hide the soft
 * keyboard. openScanCodePage first gets its fragment from the router. showActivityDetail and
 * openBoxPage start other screens by router path, and openBoxPage reaches BoxActivity with the
 * extras its injector reads.
 */
package com.garlafen.module.box

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.android.common.web.ActivityWebFragment
import com.app.base.AppContext
import com.app.base.router.AppRouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.box.data.BoxApp
import com.garlafen.module.box.data.BoxDevice
import com.garlafen.module.box.presentation.album.newAddCollectionFragment
import com.garlafen.module.box.presentation.album.newAddMyWorkFragment
import com.garlafen.module.box.presentation.album.newContentFragment
import com.garlafen.module.box.presentation.app.newAppDetailFragment
import com.garlafen.module.box.presentation.box.newAddMemberFragment
import com.garlafen.module.box.presentation.box.newMemberFragment
import com.garlafen.module.box.presentation.play.newBoxControlFragment
import javax.inject.Inject

class BoxNavigator @Inject constructor(context: Context, private val appRouter: AppRouter) {
    /**
     * The context must be an AppCompatActivity; an application or service context makes
     * construction throw ClassCastException.
     */
    private val host: AppCompatActivity = context as AppCompatActivity

    fun showMemberFragment(deviceId: String, deviceNumber: String) {
        host.apply {
            val transaction = supportFragmentManager.beginTransaction()
            // commit schedules the transaction rather than running it at once, so the fragment
            // appears after this method returns.
            EnhanceFragmentTransaction(supportFragmentManager, transaction).addToStack(fragment = newMemberFragment(deviceId, deviceNumber))
            transaction.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showAppDetailPage(app: BoxApp) {
        host.apply {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction).addToStack(fragment = newAppDetailFragment(app))
            transaction.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showAddMemberPage(deviceId: String, deviceNumber: String) {
        host.apply {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction).addToStack(fragment = newAddMemberFragment(deviceId, deviceNumber))
            transaction.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showContentFragment(box: BoxDevice) {
        host.apply {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction).addToStack(fragment = newContentFragment(box))
            transaction.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun addMyWorkPage(albumId: String) {
        host.apply {
            val transaction = supportFragmentManager.beginTransaction()
            // albumId is passed to the page unchanged; addCollectionPage below differs only in the
            // fragment it builds.
            EnhanceFragmentTransaction(supportFragmentManager, transaction).addToStack(fragment = newAddMyWorkFragment(albumId))
            transaction.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun addCollectionPage(albumId: String) {
        host.apply {
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction).addToStack(fragment = newAddCollectionFragment(albumId))
            transaction.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun controlPlayPage(device: BoxDevice) {
        host.apply {
            val transaction = supportFragmentManager.beginTransaction()
            // Unlike BoxActivity's "page_box_control" route, this stacks the control page over the
            // current one instead of starting a new activity.
            EnhanceFragmentTransaction(supportFragmentManager, transaction).addToStack(fragment = newBoxControlFragment(device))
            transaction.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun openScanCodePage() {
        // navigation() returns the object the route resolves to, and it is cast to Fragment below,
        // so a null result or a non-fragment target throws.
        appRouter.build("/module_home/fragment_scan").navigation().let { qrCodeScan ->
            host.apply {
                val transaction = supportFragmentManager.beginTransaction()
                EnhanceFragmentTransaction(supportFragmentManager, transaction).addToStack(fragment = qrCodeScan as Fragment)
                transaction.commit()
                KeyboardUtils.hideSoftInput(this)
            }
        }
    }

    /**
     * Opens the shared browser route with caching on, the given path as its URL, and
     * ActivityWebFragment named as the fragment class to host.
     */
    fun showActivityDetail(activityPath: String) {
        appRouter.build("/module_base/browser")
            .withBoolean("cache_enable", true)
            .withString("url_key", activityPath)
            .withString("fragment_class_key", ActivityWebFragment::class.java.name)
            .navigation()
    }

    /**
     * 按 pageType 打开智慧屏展示页面
     * */
    fun openBoxPage(pageType: String, box: BoxDevice) {
        // Uses the app-wide router from AppContext rather than the injected appRouter. The extra
        // keys match the ones BoxActivity's injector reads, and the device travels as Gson JSON
        // that BoxActivity decodes back, so pageType should be one of the values its setUpLayout
        // handles.
        AppContext.appRouter().build("/module_box/display")
            .withString("key_page_type", pageType)
            .withString("key_box_data", GsonUtils.toJson(box))
            .navigation()
    }
}
