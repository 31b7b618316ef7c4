/*
 * Shows one box-module page inside a router-launched activity, choosing the page from a type
 * string sent with the launch. BoxActivity$$ARouter$$Autowired fills the three public fields from
 * intent extras. setUpLayout then checks them, decodes the optional device JSON into a BoxDevice
 * and, on first creation only, adds the matching fragment in one transaction. A blank page type,
 * or a device page with no device data, closes the activity instead.
 */
package com.garlafen.module.box

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.android.base.utils.android.compat.SystemBarCompat
import com.android.base.utils.common.Lang
import com.app.base.app.setStatusBarLightMode
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.box.data.BoxDevice
import com.garlafen.module.box.presentation.album.newContentFragment
import com.garlafen.module.box.presentation.box.DeviceGroupFragment
import com.garlafen.module.box.presentation.box.newMemberFragment
import com.garlafen.module.box.presentation.play.newBoxControlFragment
import com.garlafen.module.box.presentation.video.newVideoPlayerFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.AutoSizeCompat
import timber.log.Timber

@AndroidEntryPoint
@Route(path = "/module_box/display")
class BoxActivity : Hilt_BoxActivity() {
    /**
     * Selects the page in setUpLayout. The recognised values are "page_video_play",
     * "page_device_list", "page_box_control", "page_living_room" and "page_box_member".
     */
    @JvmField
    var pageType: String? = ""

    @JvmField
    var url: String? = ""

    /**
     * Gson text of a BoxDevice. A null or empty value yields no device, which closes the activity
     * for the three device-based pages.
     */
    @JvmField
    var boxJson: String? = null

    override fun provideLayout(): Any {
        return R.layout.app_base_activity
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        SystemBarCompat.setTransparentStatusViaViewFlags(this)
        setStatusBarLightMode(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    override fun tintStatusBar(): Boolean {
        return false
    }

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        Timber.e("pageType:$pageType,url:$url,box:$boxJson")
        // isEmpty treats null and "" alike, so a missing extra ends the activity before any
        // fragment is built.
        if (TextUtils.isEmpty(pageType)) {
            finish()
            return
        }
        // Decoded before the first-creation check, so a restored activity still parses the JSON
        // even though it adds no fragment.
        val boxDevice = if (TextUtils.isEmpty(boxJson)) null else GsonUtils.fromJson(boxJson, BoxDevice::class.java)
        // 仅在首次创建时添加页面
        Lang.ifNull(savedInstanceState) {
            val transaction = supportFragmentManager.beginTransaction()
            val fragmentTransaction = EnhanceFragmentTransaction(supportFragmentManager, transaction)
            // An unrecognised page type matches no branch, so nothing is added and the activity
            // stays open with an empty layout.
            when (pageType) {
                "page_video_play" -> fragmentTransaction.addFragment(newVideoPlayerFragment(Uri.parse(url)))
                "page_device_list" -> fragmentTransaction.addFragment(DeviceGroupFragment())
                "page_box_control" -> if (boxDevice != null) {
                    fragmentTransaction.addFragment(newBoxControlFragment(boxDevice))
                } else {
                    finish()
                }
                "page_living_room" -> if (boxDevice != null) {
                    fragmentTransaction.addFragment(newContentFragment(boxDevice))
                } else {
                    finish()
                }
                "page_box_member" -> if (boxDevice != null) {
                    // The member page is built from the device's id and number alone, not from the
                    // whole BoxDevice.
                    fragmentTransaction.addFragment(newMemberFragment(boxDevice.deviceId, boxDevice.deviceNumber))
                } else {
                    finish()
                }
            }
            // Also runs after a finish() branch above, so it commits an empty transaction; commit
            // only schedules the change.
            transaction.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Cancelling adaptation on every lookup keeps this activity on the system's own density
        // instead of the values AutoSize applies.
        AutoSizeCompat.cancelAdapt(resources)
        return resources
    }

    override fun needRegisterPushReceiver(): Boolean {
        return false
    }

    override fun hasRouterParams() = true
}
