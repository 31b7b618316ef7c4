/*
 * A view model that gives the launcher the current user from the injected app data source.
 */
package com.garlafen.module.home.launcher

import com.app.base.data.app.AppDataSource
import com.app.base.data.models.User
import com.app.base.mvvm.BaseViewModel
import javax.inject.Inject

class LauncherViewModel @Inject constructor() : BaseViewModel() {

    /**
     * 应用基本数据
     */
    @Inject
    lateinit var appDataSource: AppDataSource

    /**
     * Reads from the data source on every access, so it always returns the source's current user.
     */
    val user: User
        get() = appDataSource.user()

}
