/*
 * Reads the backend and web base URLs from the environment EnvironmentContext selects, and picks
 * the policy pages by whether the locale is Chinese.
 */
package com.app.base.data

import com.app.base.AppContext
import com.app.base.debug.EnvironmentContext
import com.app.base.ext.isZh

object DataContext {

    /** The backend's base URL, ending with '/'. */
    fun baseApiUrl(): String = EnvironmentContext.selected("API_ENV").value

    fun baseWebUrl(): String = EnvironmentContext.selected("H5_ENV").value
}

fun getPrivacyPolicyUrl(): String = if (AppContext.get().currLocale.isZh()) PRIVACY_URL else PRIVACY_URL_EN

fun getUserAgreementUrl(): String = if (AppContext.get().currLocale.isZh()) AGREEMENT_URL else AGREEMENT_URL_EN

/**
 * Sets the flag that OkhttpProvider's interceptor checks before it logs each response body.
 */
fun setOpenJSONLog(open: Boolean) {
    openJSONLog = open
}
