/*
 * Model extending InteractWorks that reports its media type from designedType, maps the liked
 * state onto isEnamoured, and supplies a portfolio name with a resource fallback. Its Parcelable
 * side writes one int, and CREATOR reads it back and then builds a fresh default instance.
 */
package com.app.base.data.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.app.base.R
import com.blankj.utilcode.util.StringUtils

class ThreeDPhoto() : InteractWorks(), Parcelable {
    var initpos = "";
    var centerpos = "";//中心点
    var type = "";
    var tlength = "";//关键帧的长度
    var frames = "";
    var viewBound = "";
    var playNum = 0; //模型播放量
    var createTime = "";
    var algType = "";

    var interestUsersNum = 0 //收藏人数
    var isSubscribePortfolio = false //是否收藏到组合

    var portfolioSubscribeType = ""; //portfolio
    var portfolioName       = "" //portfolio名称

    var designedVideo = false; // video
    var designedVideoNum = 0; // video
    var isDesignedVideoCrop = false; // video
    var designedNum = 0; // designed
    var isExistF2nerf = false;
    var isExist3dgaussian = false;
    var isCrop = false

    override fun getMediaType(): String {
        return designedType
    }

    override fun isLiked(): Boolean = isEnamoured

    override fun updateLiked(newValue: Boolean) {
        isEnamoured = newValue
    }

    /**
     * TextUtils.isEmpty counts "" as missing, so an empty portfolioName yields the
     * base_default_portfolio resource text; any other value is returned unchanged.
     */
    fun getFolderName(): String = if (TextUtils.isEmpty(portfolioName)) {
        StringUtils.getString(R.string.base_default_portfolio)
    } else portfolioName

    override fun describeContents(): Int = 0

    /**
     * Only the int 1 goes into the parcel; CREATOR reads it to stay in step, then returns an
     * instance holding default field values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ThreeDPhoto> {
        override fun createFromParcel(parcel: Parcel): ThreeDPhoto {
            parcel.readInt()
            return ThreeDPhoto()
        }

        override fun newArray(size: Int): Array<ThreeDPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
