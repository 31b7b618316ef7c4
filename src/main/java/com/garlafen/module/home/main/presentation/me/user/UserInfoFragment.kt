/*
 * Shows an editable profile screen filled from the stored user record, lets the user pick a head
 * picture and a cover picture, and saves the changes. Rows are InputBean items in a
 * MultiTypeAdapter, and edit events from mainEventCenter.inputLiveData replace rows by fixed
 * index. Saving rebuilds mPostBody from the rows, then uploads a pending head picture and then a
 * pending cover. Each finished upload arrives as an InputBean from viewModel.liveData and goes to
 * uploadNext, which ends with postUserInfo. A String emission posts an empty status event and
 * closes the screen.
 */
package com.garlafen.module.home.main.presentation.me.user

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.onDebouncedClick
import com.android.sdk.mediaselector.picture.PictureSelectorUtils
import com.app.base.AppContext
import com.app.base.data.app.StorageManager
import com.app.base.data.models.UserInfo
import com.app.base.permissions.getPermission
import com.app.base.widget.AppTitleLayout
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.common.MainEventCenter
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class UserInfoFragment : Hilt_UserInfoFragment() {

    private val viewModel by viewModels<InfoViewModel>()

    @Inject
    lateinit var userInfoBinder: UserInfoBinder

    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mainEventCenter: MainEventCenter

    /**
     * Holds the picked head picture path under HEAD_FLAG; an empty value means the save click
     * skips the head upload.
     */
    val mHeadBean = InputBean(HEAD_FLAG, "")

    /**
     * Holds the picked cover path under GROUND_FLAG, set by the cover row click, so uploadNext
     * knows whether a cover upload is still pending.
     */
    private val mGroundBean = InputBean(GROUND_FLAG, "")

    /**
     * Shared between the save click and the upload observer: createPostBody fills the text fields,
     * and uploadNext adds "photo" and "homePageImg" before the body is posted.
     */
    private val mPostBody = HashMap<String, Any?>()


    override fun provideLayout(): Int {
        return R.layout.main_fragment_userinfo
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppTitleLayout>(R.id.atlInfo).centerTitleText()
        // When no record is stored, user is null and getShowData returns an empty list, so the
        // screen shows no rows.
        val user = storageManager.userStorage().getEntity("user_info", UserInfo::class.java)
        ImageLoaderFactory.getImageLoader().display(requireView().findViewById(R.id.userHead), user?.photo)

        // Row order matters: the event observer below replaces rows by index 0 to 5, matching the
        // order getShowData adds them.
        val list = getShowData(user)
        val multiTypeAdapter = MultiTypeAdapter(requireContext()).apply {
            register(InputBean::class.java, userInfoBinder)
            setDataSource(list.toMutableList())
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = multiTypeAdapter
        }
        requireView().findViewById<CircleImageView>(R.id.userHead).onDebouncedClick {
            // Media read permissions are requested only when both the device and the app target
            // are at API 33 or higher; otherwise the older storage permissions are requested.
            val permissions = if (Build.VERSION.SDK_INT >= 33 && AppContext.get().applicationInfo.targetSdkVersion >= 33) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            getPermission(
                this, permissions
            ) {
                // The cropped path is only remembered and previewed here; the upload waits until
                // save is pressed.
                PictureSelectorUtils.selectSinglePicCut(this) {
                    mHeadBean.value = it
                    ImageLoaderFactory.getImageLoader().display(requireView().findViewById(R.id.userHead), it)
                }
            }
        }



        // Each edit event's key picks the row it overwrites, and keys not listed here are ignored.
        mainEventCenter.inputLiveData.observe(this) {
            when (it.key) {
                R.string.main_user_nike -> {
                    multiTypeAdapter.replaceAt(0, it)
                }
                R.string.main_user_slogan -> {
                    multiTypeAdapter.replaceAt(1, it)
                }
                R.string.main_user_gender -> {
                    multiTypeAdapter.replaceAt(2, it)
                }
                R.string.main_user_birth -> {
                    multiTypeAdapter.replaceAt(3, it)
                }
                R.string.main_user_email -> {
                    multiTypeAdapter.replaceAt(4, it)

                }
                R.string.main_user_cover -> {
                    multiTypeAdapter.replaceAt(5, it)

                }
            }
        }
        // Picking a cover both remembers it for upload and puts the local path into row 5 so the
        // list previews it.
        userInfoBinder.onItemClick = {
            PictureSelectorUtils.selectSinglePicCut(this) {
                mGroundBean.value = it
                multiTypeAdapter.replaceAt(
                    5,
                    InputBean(
                        R.string.main_user_cover,
                        it
                    )
                )
            }
        }
        // At most one upload starts per click. For example, with both pictures picked, the head
        // upload starts here, uploadNext then starts the cover upload, and only after that is the
        // body posted.
        requireView().findViewById<RoundTextView>(R.id.save).onDebouncedClick {

            //先将预览的多类型布局的数据获取出来.
            createPostBody(multiTypeAdapter)
            //如果包含头像资源或者封面资源.那么需要将资源传到服务器,返回url之后在调整获取信息接口
            if (!mHeadBean.value.isNullOrEmpty()) {
                //上传代表头像的图片
                viewModel.postFile(
                   mHeadBean
                )
                return@onDebouncedClick
            }
            if (mGroundBean.value.isNullOrEmpty().not()) {
                //上传代表封面图片
                viewModel.postFile(
                   mGroundBean
                )
                return@onDebouncedClick
            }
            //如果都不包含,则直接调用修改用户信息的接口
            viewModel.postUserInfo(mPostBody)
        }
        // A String ends the flow. An InputBean carries the result of a finished upload, keyed by
        // HEAD_FLAG or GROUND_FLAG.
        viewModel.liveData.observe(this) {
            if (it is String) {

                mainEventCenter.statusLiveData.postValue("")

                exitFragment()
            } else if (it is InputBean) {
                uploadNext(it)
            }
        }
    }

    /**
     * Chains uploads in a fixed order: head, then cover, then the profile post. After a head
     * result, the cover upload is started if one is pending; otherwise the body is posted. A cover
     * result always posts the body.
     */
    private fun uploadNext(it: InputBean) {

        if (it.key == HEAD_FLAG) {
            mPostBody["photo"] = it.value
            Timber.d("upload success HEAD_FLAG")
            if (mGroundBean.value.isNullOrEmpty().not()) {
                viewModel.postFile(
                    mGroundBean)
                return
            }
            //上传修改用户信息
            viewModel.postUserInfo(mPostBody)

        }

        if (it.key == GROUND_FLAG) {
            Timber.d("upload success GROUND_FLAG")

            //添加到请求体
            mPostBody["homePageImg"] = it.value
            //上传用户信息
            viewModel.postUserInfo(mPostBody)
        }
    }

    /**
     * Builds six rows in a fixed order, with gender turned into text, or no rows when user is
     * null.
     */
    private fun getShowData(user: UserInfo?): List<InputBean> {
        val list = arrayListOf<InputBean>()
        if (user != null) {
            list.add(InputBean(R.string.main_user_nike, user.nickName))
            list.add(InputBean(R.string.main_user_slogan, user.personSign))
            list.add(InputBean(R.string.main_user_gender, user.gender.toString()))
            list.add(InputBean(R.string.main_user_birth, user.birthday))
            list.add(InputBean(R.string.main_user_email, user.email))
            list.add(InputBean(R.string.main_user_cover, user.homePageImg))
        }
        return list
    }

    /**
     * Clearing first keeps values from an earlier save attempt out of the new body.
     */
    private fun createPostBody(multiTypeAdapter: MultiTypeAdapter) {
        val list = multiTypeAdapter.list
        mPostBody.clear()
        list.forEach {
            createData(it as InputBean, mPostBody)
        }

    }

    /**
     * The cover row is not mapped here, so "homePageImg" enters the body only from an uploaded
     * cover in uploadNext.
     */
    private fun createData(bean: InputBean, body: HashMap<String, Any?>) {
        when (bean.key) {
            R.string.main_user_nike -> {
                body["nickName"] = bean.value
            }
            R.string.main_user_slogan -> {
                body["personSign"] = bean.value
            }
            R.string.main_user_gender -> {
                body["gender"] = bean.value
            }
            R.string.main_user_birth -> {
                body["birthday"] = bean.value
            }
            R.string.main_user_email -> {
                body["email"] = bean.value
            }
        }
    }
}
