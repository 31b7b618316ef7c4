/*
 * Sends group and profile updates through IMApi and reports each outcome on one shared live data.
 * The two name updates post the String "success" and broadcast the new name through
 * PushEventCenter under a tag. setGroupAvatar posts true, and postPhotoFile posts the upload
 * response, so observers must tell results apart by their type.
 */
package com.garlafen.module.im.presentation.settings

import com.android.base.app.aac.SingleLiveData
import com.app.base.data.app.AppDataSource
import com.app.base.mvvm.BaseViewModel
import com.app.base.push.PushEventCenter
import com.garlafen.module.im.data.IMApi
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SettingViewModel@Inject constructor(private val api: IMApi,
                                          private val appDataSource: AppDataSource) : BaseViewModel(){

    val liveData:SingleLiveData<Any> = SingleLiveData()
    fun setGroupName(name:String,id:String){
        val params = mapOf("groupName" to name, "groupId" to id)
        // Nothing is posted after a failure.
        sendRequestSuccessOnly({ api.updateGroup(params) },{
            liveData.postValue("success")
            PushEventCenter.pushMessage(name,"groupName")
        })
    }

    fun setGroupAvatar(url:String,id:String){
        val params = mapOf("avatar" to url, "groupId" to id)
        // Uses sendRequest rather than the success-only variant; its success callback posts true,
        // a Boolean the name screen ignores.
        sendRequest({ api.updateGroup(params) },{
            liveData.postValue(true)
        })
    }

    fun setNameInGroup(name:String,id:String){
        val params = mapOf("nickName" to name, "groupId" to id)
        sendRequestSuccessOnly({ api.nameInGroup(params) },{
            liveData.postValue("success")
            PushEventCenter.pushMessage(name,"nick_updated")
        })
    }

    fun postPhotoFile(filePath: String) {
        val photo = File(filePath)
        // toInt() throws NumberFormatException if the stored user id is not a decimal integer that
        // fits an Int.
        val userId = appDataSource.user().userId.toInt()
        val photoBody = photo.asRequestBody("image/*".toMediaType())
        val file = MultipartBody.Part.createFormData("smallPicture", photo.getName(), photoBody)
        sendRequest({ api.postFile(userId, file) }, {
            // A null response posts nothing, so observers get no signal in that case.
            it?.let{
                liveData.postValue(it)
            }
        })
    }
}
