/*
 * Extends PageData of DeviceUser and carries the manager user as a separate field.
 */
package com.garlafen.module.box.data

import com.app.base.data.models.PageData

data class MemberData(
    val managerUser: DeviceUser
) : PageData<DeviceUser>() {
}
