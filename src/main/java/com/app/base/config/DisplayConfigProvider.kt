/*
 * Shared image display configs. Each is built lazily on first access and sets an error placeholder
 * drawable for avatars or album covers.
 */
package com.app.base.config

import com.android.base.imageloader.DisplayConfig
import com.app.base.R

/**
 * 图片加载显示配置
 */
object DisplayConfigProvider {

    val userAvatarConfig: DisplayConfig by lazy {
        DisplayConfig.create().setErrorPlaceholder(R.drawable.app_base_ic_avatar_default)
    }

    val albumCoverConfig: DisplayConfig by lazy {
        DisplayConfig.create().setErrorPlaceholder(R.drawable.app_main_ic_cover_error_placeholder)
    }

}
