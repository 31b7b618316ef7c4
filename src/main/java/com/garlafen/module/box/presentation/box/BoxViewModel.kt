/*
 * Holds the state for screens that show box devices, box members, album contents and album
 * collections. Each public method sends a BoxApi call through sendRequest and posts a usable
 * result to a private MutableLiveData, which is exposed read-only. The current user's id is read
 * from appDataSource on every call and added to query arguments or request bodies. Most handlers
 * ignore a null result, so observers keep the last value; the two add operations post true or
 * false instead. Paging through a collection keeps its state on the MyCollection object, which
 * loadMoreCollections advances and reposts.
 */
package com.garlafen.module.box.presentation.box

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.base.app.aac.SingleLiveData
import com.app.base.data.setOpenJSONLog
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.PageData
import com.app.base.mvvm.BaseViewModel
import com.garlafen.module.box.data.AlbumContent
import com.garlafen.module.box.data.AlbumUser
import com.garlafen.module.box.data.BoxApi
import com.garlafen.module.box.data.BoxDevice
import com.garlafen.module.box.data.MemberData
import com.garlafen.module.box.data.MyCollection
import com.garlafen.module.box.data.UploadCollect
import javax.inject.Inject

class BoxViewModel @Inject constructor(
    private val api: BoxApi,
    val appDataSource: AppDataSource
) : BaseViewModel() {

    private val _deviceList = MutableLiveData<List<BoxDevice>>()
    val deviceList: LiveData<List<BoxDevice>> = _deviceList

    private val _relatedList = MutableLiveData<List<AlbumUser>>()
    val relatedList: LiveData<List<AlbumUser>> = _relatedList

    private val _members = MutableLiveData<MemberData>()
    val members: LiveData<MemberData> = _members

    private val _albumContents = MutableLiveData<PageData<AlbumContent>>()
    val albumContents: LiveData<PageData<AlbumContent>> = _albumContents

    private val _disparities = MutableLiveData<PageData<AlbumContent>>()
    val disparities: LiveData<PageData<AlbumContent>> = _disparities

    private val _collections = MutableLiveData<PageData<MyCollection>>()
    val collections: LiveData<PageData<MyCollection>> = _collections

    /**
     * Single-event stream that carries the same MyCollection instance back after its next page is
     * appended.
     */
    val loadMoreLiveData = SingleLiveData<MyCollection>()

    private val _addCollectionRes = MutableLiveData<Boolean>()
    val addCollectionRes: LiveData<Boolean> = _addCollectionRes

    private val _addWorksRes = MutableLiveData<Boolean>()
    val addWorksRes: LiveData<Boolean> = _addWorksRes

    fun getDeviceList(type: Int? = null) {
        // The user id is parsed to Int before the request, so a non-numeric id throws here and no
        // request is sent.
        val userId = appDataSource.user().userId.toInt()
        sendRequest({
            // Falls back to the untyped list when no type is given or the typed query yields nothing
            type?.let { api.getDeviceList(userId, 1, 6, it) } ?: api.getDeviceList(userId, 1, 5)
        }, {
            // A failed request keeps the previously posted list.
            it?.records?.let(_deviceList::postValue)
        })
    }

    /**
     * A null page leaves the previously posted member data in place.
     */
    fun getBoxMembers(deviceId: String, pageNo: Int, pageSize: Int) = sendRequest({
        api.getMembersOfBox(deviceId, pageNo, pageSize)
    }, {
        if (it != null) {
            _members.postValue(it)
        }
    })

    fun getRelatedUsers(deviceId: String) = sendRequest({
        api.getRelatedMembers(deviceId, appDataSource.user().userId)
    }, {
        // A null or empty list is not posted, so observers keep whichever list was last shown.
        if (!it.isNullOrEmpty()) _relatedList.postValue(it)
    })

    /**
     * The result is discarded, and no LiveData reports completion.
     */
    fun removeMember(deviceId: String, memberId: String) = sendRequest({
        api.removeMemberInBox(deviceId, memberId)
    }, {
    })

    fun addMember(deviceId: String, deviceNumber: String, memberId: String) = sendRequest({
        // The member being added is sent under the "userId" key, not the current user's id.
        val param = mapOf("deviceId" to deviceId, "deviceNumber" to deviceNumber, "userId" to memberId)
        api.addMemberToBox(param)
    }, {
    })

    fun getAlbumPhotos(albumId: String, type: Int, pageNo: Int, pageSize: Int) = sendRequest({
        api.getAlbumContentList(albumId, type, pageNo, pageSize)
    }, {
        if (it != null) {
            _albumContents.postValue(it)
        }
    })

    fun getRemainWorks(albumId: String, pageNo: Int, pageSize: Int) = sendRequest({
        api.getRemainWorksList(albumId, appDataSource.user().userId, pageNo, pageSize)
    }, {
        if (it != null) {
            // Keep only works that are not already in the album
            val nonExistedRecords = it.records.filter { item -> !item.exist }
            // The page is rebuilt so paging fields survive the filter: current, pages and total
            // come from the server, size is the requested pageSize, and total still counts the
            // filtered-out items.
            val pd = PageData<AlbumContent>()
            pd.current = it.current
            pd.pages = it.pages
            pd.size = pageSize
            pd.total = it.total
            pd.records = nonExistedRecords
            _disparities.postValue(pd)
        }
    })

    fun addWorks(albumIds: String, currAlbumId: String, insertContentList: List<String>, type: Int) {
        // platform is always "app", and userId is the current user, not an album owner.
        val params = mapOf(
            "albumIds" to albumIds, "currAlbumId" to currAlbumId,
            "insertContentList" to insertContentList, "platform" to "app",
            "type" to type, "userId" to appDataSource.user().userId
        )
        sendRequest({
            api.addContentToAlbum(params)
        }, {
            // Success means only that the result is non-null; a null result and the third handler
            // both post false.
            if (it != null) _addWorksRes.postValue(true)
            else _addWorksRes.postValue(false)
        }, {
            _addWorksRes.postValue(false)
        })
    }

    fun addCollects(albumIds: String, currAlbumId: String, insertContentList: List<UploadCollect>, delContentList: List<UploadCollect>) {
        val params = mapOf(
            "albumIds" to albumIds, "currAlbumId" to currAlbumId,
            "insertContentList" to insertContentList, "delContentList" to delContentList,
            "userId" to appDataSource.user().userId
        )
        sendRequest({
            api.addCollectToAlbum(params)
        }, {
            // Same rule as addWorks: true only for a non-null result, false from either other
            // path.
            if (it != null) _addCollectionRes.postValue(true)
            else _addCollectionRes.postValue(false)
        }, {
            _addCollectionRes.postValue(false)
        })
    }

    fun removeContents(ids: String, type: Int) = sendRequest({
        api.removeContents(mapOf("ids" to ids, "type" to type))
    }, {
    })

    fun getRemainCollections(albumId: String, pageNo: Int, pageSize: Int) = sendRequest({
        api.getRemainCollectionList(albumId, appDataSource.user().userId, pageNo, pageSize)
    }, {
        if (it != null) {
            if (it.records.isNotEmpty()) {
                // Only the first collection of each loaded page is flagged to show its children.
                it.records[0].showChild = true
            }
            _collections.postValue(it)
        }
    })

    fun loadMoreCollections(albumId: String, collection: MyCollection, type: Int = 1) {
        val userId = appDataSource.user().userId
        // The next page is pageIndex + 1, with a fixed size of 9; for example, pageIndex 2
        // requests page 3.
        val pageNo = collection.pageIndex + 1
        setOpenJSONLog(true)
        sendRequest({
            api.getSubAlbumListPage(albumId, collection.id, type, userId, pageNo, 9)
        }, {
            if (it != null) {
                collection.addPageData(it.records)
                // pageIndex advances only after a non-null result, so a failed load asks for the
                // same page again next time.
                collection.pageIndex = pageNo
                loadMoreLiveData.postValue(collection)
            }
        })
    }

    /**
     * Compares string ids directly against the current user's id.
     */
    fun isMe(managerId: String) = managerId == appDataSource.user().userId
}
