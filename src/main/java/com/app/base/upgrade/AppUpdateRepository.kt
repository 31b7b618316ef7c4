/*
 * Creates the update API from the given service factory. It checks for a new version by requesting
 * the latest app info and turning each HttpResult into an UpgradeResponse stream.
 */
package com.app.base.upgrade

import android.os.Build
import com.android.sdk.net.core.service.ServiceFactory
import com.android.sdk.net.rxjava.resultExtractor
import com.blankj.utilcode.util.AppUtils
import io.reactivex.Flowable

/**
 * 软件版本更新
 */
class AppUpdateRepository(serviceFactory: ServiceFactory) {
    private val appUpdateApi: AppUpdateApi = serviceFactory.createApiWithRxjava(AppUpdateApi::class.java)

    /**
     * 检查服务端是否有更新
     */
    fun checkNewVersion(): Flowable<UpgradeResponse> {
        val map = mapOf(
            "OsType" to "android",
            "OsVer" to Build.VERSION.CODENAME,
            "AppVer" to AppUtils.getAppVersionName(),
        )


        // This sends the default client type 1; resultExtractor turns the wrapped HttpResult
        // stream into a stream of plain UpgradeResponse.
        return appUpdateApi.getVersion()
            .resultExtractor()
    }
}
