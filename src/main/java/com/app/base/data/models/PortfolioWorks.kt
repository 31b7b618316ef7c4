/*
 * BaseWorks subtype for a portfolio entry. It carries a count and a visibility flag that only this
 * class can set, a nested portfolio list, and state, id, name and time strings. getDisplayText
 * picks a caption from the title, then the intro, then the name. Parcelling writes one marker int,
 * so createFromParcel returns a default instance.
 */
package com.app.base.data.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class PortfolioWorks : BaseWorks() {

    var count: Int = 0
        private set
    var isPubliclyVisible = false
        private set
    var portfolioList: List<PortfolioWorks>? = null

    var state: String = ""
    var portfolioId: String = ""
    val name: String = ""

    var portfolioTime: String = ""


    public fun getDisplayText():String?{

        // TextUtils.isEmpty treats null and "" alike, so a null or empty title falls through to
        // the intro check.
        if (!TextUtils.isEmpty(title)) {
            return title
        } else if (!TextUtils.isEmpty(intro)) {
            return intro

        } else if (!TextUtils.isEmpty(name)) {
            return name

        }
        return ""
    }


    // Parcelable
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioWorks> = object : Parcelable.Creator<PortfolioWorks> {
            override fun createFromParcel(source: Parcel): PortfolioWorks {
                source.readInt()
                return PortfolioWorks()
            }

            override fun newArray(size: Int): Array<PortfolioWorks?> {
                return arrayOfNulls(size)
            }
        }
    }
    // Parcelable
}
