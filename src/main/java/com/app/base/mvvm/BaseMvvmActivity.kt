package com.app.base.mvvm

import com.android.base.app.activity.BaseActivity

/**
 * The base of activities whose pages hold their state in view models.
 */
abstract class BaseMvvmActivity : BaseActivity()
