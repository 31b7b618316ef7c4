package com.android.common.web

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.R
import com.app.base.router.RouterPath
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a web page in the fragment named by fragment_class_key (BaseWebFragment when none), which
 * gets this screen's extras as its arguments.
 */
@Route(path = RouterPath.Browser.PATH)
@AndroidEntryPoint
class BrowserActivity : Hilt_BrowserActivity() {

    override fun provideLayout(): Any = R.layout.app_base_web_activity

    override fun setUpLayout(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val fragmentClass = intent.getStringExtra(RouterPath.Browser.FRAGMENT_KEY) ?: BaseWebFragment::class.java.name
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass)
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().add(R.id.common_container_id, fragment).commit()
    }

}
