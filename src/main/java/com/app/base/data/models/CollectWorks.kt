/*
 * A collected work adding collection state fields to BaseWorks; it parcels a single marker int and
 * CREATOR rebuilds a default instance.
 */
package com.app.base.data.models

import android.os.Parcel
import android.os.Parcelable

class CollectWorks : BaseWorks() {

    var state: String = ""
    /**
     * Declared val with empty defaults, so code cannot assign these after construction.
     */
    val collectFolderId: String = ""
    val collectState: String = ""
    val collectType: String = ""


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CollectWorks> {
        override fun createFromParcel(parcel: Parcel): CollectWorks {
            parcel.readInt()
            return CollectWorks()
        }

        override fun newArray(size: Int): Array<CollectWorks?> {
            return arrayOfNulls(size)
        }
    }
}
