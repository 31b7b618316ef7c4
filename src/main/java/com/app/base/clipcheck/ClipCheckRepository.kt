/*
 * Creates a ClipCheckApi service from the given ServiceFactory at construction.
 */
package com.app.base.clipcheck

import com.android.sdk.net.core.service.ServiceFactory

class ClipCheckRepository(serviceFactory: ServiceFactory) {
    private val appUpdateApi = serviceFactory.create(ClipCheckApi::class.java)

}
