/*
 * Loads and changes profile data (collect folders, portfolios, designs, follow state) through
 * MainApi and publishes each result to LiveData for the screen to observe. Every request goes
 * through BaseViewModel.sendRequest with a request block, a success callback and, in most calls,
 * an error callback. Most loaders compare the target user id with appDataSource.user().userId:
 * your own data uses the plain endpoint, and another user's data sends your id as userId and
 * theirs as sourceUserId. Some streams are shared: folderActResult by both folder and portfolio
 * edits, pictureLiveData by both delete calls, inputLiveData by user info and follow changes.
 */
package com.garlafen.module.home.main.presentation.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.base.app.aac.SingleLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.CollectWorks
import com.app.base.data.models.PageData
import com.app.base.data.models.PortfolioWorks
import com.app.base.data.models.UserInfo
import com.app.base.mvvm.BaseViewModel
import com.app.base.push.PushEventCenter
import com.garlafen.module.home.main.data.CollectFolder
import com.garlafen.module.home.main.data.MainApi
import javax.inject.Inject

class MeViewModel @Inject constructor(
    private val api: MainApi,
    private val appDataSource: AppDataSource
) : BaseViewModel() {

    private val _folders = MutableLiveData<PageData<CollectFolder>>()
    val folders: LiveData<PageData<CollectFolder>> = _folders

    private val _portfolioList = MutableLiveData<PageData<PortfolioWorks>>()
    val portfolioList: LiveData<PageData<PortfolioWorks>> = _portfolioList

    private val _collectedWorks = MutableLiveData<PageData<CollectWorks>>()
    val collectedWorks: LiveData<PageData<CollectWorks>> = _collectedWorks

    //个人作品集
    private val _portfolios = MutableLiveData<PageData<PortfolioWorks>>()
    val portfolios: LiveData<PageData<PortfolioWorks>> = _portfolios

    /**
     * Holds only the records list, without paging fields, and is fed by getMyWorks when
     * collectType is "portfolio".
     */
    private val _portfolioFolders = MutableLiveData<List<PortfolioWorks>>()
    val portfolioFolders: LiveData<List<PortfolioWorks>> = _portfolioFolders

    //通用的回调 用户信息 关注、取消关注
    val inputLiveData = SingleLiveData<Any>()

    /**
     * Both createOrUpdateFolder and createOrUpdatePortfolio post here, so an observer cannot tell
     * which call produced a given result.
     */
    private val _folderActResult = MutableLiveData<Boolean>()
    val folderActResult: LiveData<Boolean> = _folderActResult

    /**
     * Fed only by getUserInfoExchange with the string the API returns.
     */
    val userLiveData = SingleLiveData<String>()

    /**
     * Posts the constant 1 as a plain signal; its value carries no data.
     */
    val pictureLiveData = SingleLiveData<Any>()
    /**
     * Deletes by sending an edit with modelState "delete", and posts the signal even when the
     * response body is null.
     */
    fun deletePicture(id: String, portfolioId: String) {
        val params = mapOf(
            "id" to id,
            "modelState" to "delete",
            "portfolioId" to portfolioId,
            "userId" to appDataSource.user().userId
        )

        sendRequest({ api.editModel(params) }, {
            pictureLiveData.postValue(1)
        })
    }

    /**
     * Signals through deleteDesignEvent, which is declared further down; the lambda reads that
     * property only when the request completes, after construction.
     */
    fun deleteDesign(id: String) {
        sendRequest({ api.deleteDesign(mapOf("id" to id, "designedType" to "normal")) }, {
            deleteDesignEvent.postValue(true)
        })
    }

    /**
     * Unlike deletePicture, this posts the signal only when the response body is non-null.
     */
    fun deleteVideo(id: String) {
        sendRequest({ api.deleteVideo(id) }, {
            if (it != null) {
                pictureLiveData.postValue(1)
            }
        })
    }


    /**
     * Set to false when the call returns a null body; request failures are handed to the caller's
     * error callback instead.
     */
    private val _collectResult = MutableLiveData<Boolean>()
    val collectResult: LiveData<Boolean> = _collectResult
    fun removeCollect(
        collectType: String, modelId: String,
        sourceUserId: String, folderId: String,
        error: ((Throwable) -> Unit)? = null
    ) {
        val params = mapOf(
            "collectFolderId" to folderId,
            "collectState" to "cancel",
            "collectType" to collectType,
            "modelId" to modelId,
            "sourceUserId" to sourceUserId,
            "userid" to appDataSource.user().userId
        )
        sendRequest({ api.collectOrCancel(params) }, {
            if (it != null) {
                _collectResult.postValue(true)
            } else {
                _collectResult.postValue(false)
            }
        }, error)
    }


    // 删除设计
    val deleteDesignEvent = SingleLiveData<Boolean>()
    /**
     * Sends both the viewer's id and the target id, and its empty error lambda means a failure
     * posts nothing.
     */
    fun getUserInfo(userId: String) {
        val myId = appDataSource.user().userId
        sendRequest(
            { api.getUserInfo(myId, userId) },
            { it?.let(inputLiveData::postValue) },
            {}
        )
    }

    fun getUserInfoExchange(userId: String) {
        sendRequest(
            { api.getUserIsInterest(userId) },
            { it?.let(userLiveData::postValue) },
            {}
        )
    }

    /**
     * userId is converted with toInt, so a non-numeric current user id throws
     * NumberFormatException before any request is sent.
     */
    fun interestUser(srcId: String) {
        val params = mapOf(
            "sourceUserId" to srcId,
            "userId" to appDataSource.user().userId.toInt(),
            "interestUserState" to "interest"
        )
        sendRequest(
            { api.insertOrUpdateInterestUser(params) },
            {
                // The follow is only broadcast when the server returned a body.
                if (it != null) {
                    updateOtherPage(true)
                    // The empty string is only a signal, so inputLiveData observers can receive
                    // either user info or "" and must check which one arrived.
                    inputLiveData.postValue("")
                }
            }
        )
    }

    /**
     * Mirrors interestUser, sending state "cancel" and broadcasting false.
     */
    fun cancelInterestUser(srcId: String) {
        val params = mapOf(
            "sourceUserId" to srcId,
            "userId" to appDataSource.user().userId.toInt(),
            "interestUserState" to "cancel"
        )
        sendRequest(
            { api.insertOrUpdateInterestUser(params) },
            {
                if (it != null) {
                    updateOtherPage(false)
                    inputLiveData.postValue("")
                }
            }
        )
    }

    private fun updateOtherPage(state: Boolean) {
        // Broadcasts the new follow state under the "follow_status" key so other pages can update
        // their follow buttons.
        PushEventCenter.pushMessage(state, "follow_status")
    }

    /**
     * For example, when viewer "7" opens user "12", the call is getUserCollectFolders(userId =
     * "7", sourceUserId = "12"). When viewer "7" opens their own page, the call is
     * getCollectFolderList with userId "7".
     */
    fun getPersonCollectFolders(collectType: String, pageNo: Int, pageSize: Int, userId: String) {
        sendRequest(
            {
                if (userId == appDataSource.user().userId) {
                    api.getCollectFolderList(collectType, pageNo, pageSize, userId = userId)
                } else {
                    api.getUserCollectFolders(
                        collectType,
                        pageNo,
                        pageSize,
                        userId = appDataSource.user().userId,
                        sourceUserId = userId
                    )
                }
            },
            {
                // A null body leaves _folders unchanged, while a failure posts an empty PageData.
                if (it != null) {
                    _folders.postValue(it)
                }
            },
            {
                _folders.postValue(PageData())
            }
        )
    }

    /**
     * Any non-null isDelete, even false, takes the delete branch. For example, isDelete = false
     * with folderId "3" sends delFlag "1" and id "3".
     */
    fun createOrUpdateFolder(
        type: String,
        isDelete: Boolean? = null,
        folderId: String? = null,
        isPubliclyVisible: Boolean? = null,
        title: String? = null
    ) {
        val params: MutableMap<String, String> = mutableMapOf(
            "type" to type,
            "userId" to appDataSource.user().userId
        )
        if (isDelete != null) {
            params["delFlag"] = "1"
            // Deleting requires folderId, otherwise the !! throws NullPointerException.
            params["id"] = folderId!!
        } else {
            if (folderId != null) params["id"] = folderId
            params["delFlag"] = "0"
            // Outside the delete branch title is required, and a null isPubliclyVisible is sent as
            // the text "null".
            params["name"] = title!!
            params["isPubliclyVisible"] = isPubliclyVisible.toString()
        }

        sendRequest(
            { api.createOrUpdateFolder(params) },
            {
                if (it != null) {
                    _folderActResult.postValue(true)
                } else {
                    _folderActResult.postValue(false)
                }
            },
            {
                _folderActResult.postValue(false)
            })
    }

    /**
     * Uses the same own-versus-other split as getPersonCollectFolders. A null body posts an empty
     * page, and failures go only to the caller's error callback.
     */
    fun getWorksInFolder(
        pageNo: Int, pageSize: Int, collectType: String, folderId: String, userId: String,
        error: ((Throwable) -> Unit)? = null
    ) {
        sendRequest(
            {
                if (userId == appDataSource.user().userId) {
                    api.getCollectInFolder(folderId, collectType, pageNo, pageSize, userId = userId)
                } else {
                    api.getUserFolderInfo(
                        folderId, collectType, pageNo, pageSize,
                        userId = appDataSource.user().userId, sourceUserId = userId
                    )
                }
            },
            {
                if (it != null) {
                    _collectedWorks.postValue(it)
                } else {
                    _collectedWorks.postValue(PageData())
                }
            },
            error
        )
    }

    /**
     * The target is identified by userInfo.id converted to text and compared with the current user
     * id. The optional childSize is passed through unchanged to both endpoints.
     */
    fun getMyWorks(
        collectType: String,
        pageNo: Int,
        pageSize: Int,
        userInfo:UserInfo,
        childSize: Int? = null
    ) {

        sendRequest({
            if (userInfo.id.toString() == appDataSource.user().userId) api.getMyWorks(
                collectType,
                pageNo,
                pageSize,
                childSize,
                userInfo.id.toString()
            ) else
                api.getUserWorks(
                    collectType,
                    pageNo,
                    pageSize,
                    childSize,
                    appDataSource.user().userId,
                    userInfo.id.toString()
                )
        }, {
            if (it != null) {
                // Any collectType other than "portfolio" fills the paged _portfolios stream, and
                // "portfolio" fills the flat _portfolioFolders list.
                if (collectType != "portfolio") {
                    // The response is copied field by field into a new PageData<PortfolioWorks>
                    // instead of posting the response object itself.
                    val p = PageData<PortfolioWorks>()
                    p.pages = it.pages
                    p.total = it.total
                    p.size = it.size
                    p.current = it.current
                    p.records = it.records
                    _portfolios.postValue(p)
                } else {
                    _portfolioFolders.postValue(it.records)
                }

            } else {
                // A null body and a failure both post an empty value to whichever stream the
                // collectType selects, so observers always get a reply.
                if (collectType != "portfolio") {
                    _portfolios.postValue(PageData())
                } else {
                    _portfolioFolders.postValue(ArrayList())
                }
            }
        }, {
            if (collectType != "portfolio") {
                _portfolios.postValue(PageData())
            } else {
                _portfolioFolders.postValue(ArrayList())
            }
        })
    }

    /**
     * Follows the same delete, id, title and visibility rules as createOrUpdateFolder, but sends
     * no type key. Results go to the shared folderActResult.
     */
    fun createOrUpdatePortfolio(
        isDelete: Boolean? = null,
        folderId: String? = null,
        isPubliclyVisible: Boolean? = null,
        title: String? = null
    ) {
        val params: MutableMap<String, String> =
            mutableMapOf(
                "userId" to appDataSource.user().userId,
            )
        if (isDelete != null) {
            params["delFlag"] = "1"
            params["id"] = folderId!!
        } else {
            if (folderId != null) params["id"] = folderId
            params["delFlag"] = "0"
            params["name"] = title!!
            params["isPubliclyVisible"] = isPubliclyVisible.toString()
        }

        sendRequest({ api.createOrUpdatePortfolio(params) }, {
            if (it != null) {
                _folderActResult.postValue(true)
            } else {
                _folderActResult.postValue(false)
            }
        }, {
            _folderActResult.postValue(false)
        })
    }

    // 作品集分类/设计列表
    fun queryPersonDesignedList(id: String, pageNo: Int, pageSize: Int, userInfo: UserInfo) {
        // Both branches pass the same fixed second argument. The other-user branch also sends the
        // viewer's id and the target id. A null body and a failure both reset _portfolioList to an
        // empty page.
        sendRequest({
            if (userInfo.id.toString() == appDataSource.user().userId) api.queryPersonDesignedList(
                id,
                2,
                userInfo.id.toString(),
                pageNo,
                pageSize
            ) else api.querySourceDesignedList(
                id,
                2,
                appDataSource.user().userId,
                pageNo,
                pageSize,
                userInfo.id.toString()
            )
        }, {
            if (it != null) {
                _portfolioList.postValue(it)
            } else {
                _portfolioList.postValue(PageData())
            }
        }, {
            _portfolioList.postValue(PageData())
        })
    }

}
