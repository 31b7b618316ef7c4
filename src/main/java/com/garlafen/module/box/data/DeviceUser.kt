/*
 * Adapts a device member record to the UserAttribute contract so that generic user-list code can
 * show it. The image, name and subtitle come from photo, nickName and personSign. The action
 * button takes its text from a string resource and uses a fixed colour and gravity.
 */
package com.garlafen.module.box.data

import android.graphics.Color
import android.view.Gravity
import com.app.base.AppContext
import com.garlafen.module.box.R
import com.garlafen.module.box.data.user.UserAttribute

data class DeviceUser(
    val deviceId: String,
    val deviceNumber: String,
    val id: String,
    val isManager: Int,
    val mediaCheckId: String,
    val nickName: String,
    val personSign: String,
    val photo: String,
    val remarks: String,
    val userId: String,
) : UserAttribute<DeviceUser> {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copied instance starts
     * as false.
     */
    override var status: Boolean = false
    override fun userData(): DeviceUser = this
    override fun imagePath(): String = photo
    override fun userName(): String = nickName
    override fun userSubtitle(): String = personSign
    override fun buttonText(): String = AppContext.get().getString(R.string.box_user_more)
    override fun buttonColor(): Int = R.color.transparent
    override fun buttonGravity(): Int = Gravity.END or Gravity.CENTER_VERTICAL
    override fun buttonTextColor(): Int = Color.BLACK
}
