/*
 * Adapts a user record to UserAttribute, mapping photo, nickname and personal signature to its
 * display fields. The button's text and color follow exist: the added string and checked color
 * when true, the add string and accent color otherwise. Button gravity is centered, text is white,
 * and userData returns this instance itself.
 */
package com.garlafen.module.box.data

import android.graphics.Color
import android.view.Gravity
import com.android.base.utils.android.views.Resources
import com.garlafen.module.box.R
import com.garlafen.module.box.data.user.UserAttribute

data class AlbumUser(val exist: Boolean, val id: String, val mediaCheckId: String,
                     val nickName: String, val personSign: String, val photo: String,
                     val remarks: String, val userId: String) : UserAttribute<AlbumUser> {

    /**
     * Mutable status starts as exist, but buttonText and buttonColor read exist, so changing
     * status does not alter the button.
     */
    override var status: Boolean = exist

    override fun imagePath(): String {
        return photo
    }

    override fun userName(): String {
        return nickName
    }

    override fun userSubtitle(): String {
        return personSign
    }

    override fun buttonText(): String {
        return Resources.getString(if(exist) R.string.added else R.string.add)
    }

    override fun buttonColor(): Int {
        return if(exist) R.color.box_btn_checked else R.color.colorAccent
    }

    override fun buttonGravity(): Int {
        return Gravity.CENTER
    }

    override fun buttonTextColor(): Int {
        return Color.WHITE
    }

    override fun userData() = this
}
