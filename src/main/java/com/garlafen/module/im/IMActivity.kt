/*
 * Hosts several IM screens in one activity, choosing the screen from the route extras that fill
 * pageType, conversation and json. On first creation, setUpLayout turns pageType into one fragment
 * and adds it. Group pages (1 and 3) subscribe to group change events through the GroupViewModel
 * in setUpLayout and unsubscribe in onDestroy, so both checks must stay in step. Activity results
 * are forwarded to the hosted fragments through RouterManager.
 */
package com.garlafen.module.im

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.android.base.utils.android.compat.SystemBarCompat
import com.android.base.utils.common.ifNull
import com.app.base.app.setStatusBarLightMode
import com.app.base.data.models.IMConversation
import com.app.base.mvvm.GroupViewModel
import com.app.base.router.RouterManager
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.im.presentation.chat.newGroupChatFragment
import com.garlafen.module.im.presentation.chat.newSingleChatFragment
import com.garlafen.module.im.presentation.home.newSharedFragment
import com.garlafen.module.im.presentation.home.newSubConversationsFragment
import com.garlafen.module.im.presentation.list.AtMeFragment
import com.garlafen.module.im.presentation.list.GroupCreateFragment
import com.garlafen.module.im.presentation.list.LikeFragment
import com.garlafen.module.im.presentation.list.NewFollowerFragment
import com.garlafen.module.im.presentation.list.ReplyListFragment
import com.garlafen.module.im.presentation.list.SystemMsgFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class IMActivity : Hilt_IMActivity() {

    @JvmField
    var pageType: Int = 0

    @JvmField
    var conversation: IMConversation? = null

    @JvmField
    var json: String? = null


    /**
     * Created lazily on first access and scoped to this activity, so the subscribe and remove
     * calls hit the same instance.
     */
    private val groupViewModel by viewModels<GroupViewModel>()


    override fun provideLayout() = R.layout.app_base_activity

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        SystemBarCompat.setTransparentStatusViaViewFlags(this)
        setStatusBarLightMode(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)

    }

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        // The fragment is added only when savedInstanceState is null, because on recreation the
        // fragment manager restores the fragment added earlier and adding it again would stack a
        // duplicate.
        savedInstanceState.ifNull {
            showPageByStatus()
        }
        // 3: group chat, 1: group creation
        if (pageType == 3 || pageType == 1) {
            groupViewModel.subscribeGroupChangeEvent()
        }
        val chatType = conversation?.chatType
        val chatId = conversation?.remoteUserId
        val remoteName = conversation?.remoteUserName
        // All three values are null when no conversation extra was passed.
        Timber.e("pageType:$chatType,chatId:$chatId,remoteName:$remoteName")

    }

    override fun hasRouterParams() = true

    private fun showPageByStatus() {
        // Pages 2, 3 and 5 unwrap conversation with !!, so a missing conversation extra throws a
        // NullPointerException. Page 4 passes json, which may be null. Any other value, including
        // the default 0, yields an empty Fragment; for example, pageType 2 builds a single chat
        // fragment.
        val mFragment: Fragment = when (pageType) {
            1 -> {
                GroupCreateFragment()  //创建群聊
            }
            2 -> {
                newSingleChatFragment(conversation!!)  //单聊
            }
            3 -> {
                newGroupChatFragment(conversation!!)   //群成员聊天
            }
            4 -> {
                newSharedFragment(json)    //分享给好友
            }
            5 -> {
                newSubConversationsFragment(conversation!!)    //话题相关的对话
            }
            6 -> {
                ReplyListFragment()    //回复
            }
            7 -> {
                LikeFragment()   //点赞
            }
            8 -> {
                NewFollowerFragment()   //关注
            }
            9 -> {
                AtMeFragment()   //提到我的
            }
            10 -> {
                SystemMsgFragment()   //系统消息
            }
            else -> Fragment()
        }
        supportFragmentManager.commit {
            EnhanceFragmentTransaction(
                supportFragmentManager,
                this
            ).also {
                it.addFragment(mFragment)
            }
        }
        // Hides any keyboard left open by the previous screen once the page is added.
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same condition as setUpLayout, so only pages that subscribed remove their
        // listener.
        if (pageType == 3 || pageType == 1) {
            groupViewModel.removeGroupChangeListener()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        RouterManager.dispatchActivityResult(supportFragmentManager, requestCode, resultCode, data)
    }


    override fun tintStatusBar() = false

}
