/*
 * Hosts a works detail page whose first fragment is chosen from the autowired fields. A static
 * type gives an image page, normal gives a loop video page, and any other value gives the box
 * video detail page. On a fresh start setUpLayout builds and adds that fragment. On restore it
 * takes the first fragment the manager already holds, so the back handler always has a page to
 * ask. onNewIntent pushes a further detail page for a new id and type, and back presses can be
 * vetoed by the first page through OnBackPressedListener.
 */
package com.garlafen.fanstown.module.video

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.android.base.utils.android.compat.SystemBarCompat
import com.android.base.utils.common.Lang
import com.app.base.app.setStatusBarLightMode
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.fanstown.module.video.presentation.detail.OnBackPressedListener
import com.garlafen.fanstown.module.video.presentation.detail.newBoxVideoDetailFragment
import com.garlafen.fanstown.module.video.presentation.detail.newImageModelFragment
import com.garlafen.fanstown.module.video.presentation.loop.newLoopVideoFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class WorksDetailActivity : Hilt_WorksDetailActivity() {
    /**
     * Filled from the video_id extra; setUpLayout asserts it with !!, so a fresh launch without
     * this extra throws.
     */
    @JvmField
    var videoId: String? = null

    /**
     * Selects the first page: static, normal, or anything else including null, which falls to the
     * box video page.
     */
    @JvmField
    var designedType: String? = null

    @JvmField
    var recommendId: String? = null

    @JvmField
    var enterType: String? = null

    @JvmField
    var keyword: String? = null

    @JvmField
    var label: String? = null

    /**
     * The first page: added by setUpLayout, or restored with the saved state.
     */
    private lateinit var fragment: Fragment
    override fun provideLayout(): Any {
        return R.layout.app_base_activity
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        SystemBarCompat.setTransparentStatusViaViewFlags(this)
        this.setStatusBarLightMode()
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        Timber.e(">>>>>>initialize,id:$videoId,designType：$designedType,enterType="+enterType+",keyword:$keyword,label:$label,recommendId:$recommendId")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Missing extras become empty strings, so the check below skips the push when either is
        // absent.
        val id = intent?.getStringExtra("video_id") ?: ""
        val designedTypes = intent?.getStringExtra("video_type") ?: ""
        Timber.e(">>>>>>onNewIntent,id:$id,designType：$designedTypes")
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(designedTypes)) {
            // Only static is tested here, so a normal type pushes the box video page rather than
            // the loop video page that setUpLayout would choose.
            val fragment: BaseFragment = if (designedTypes == "static") {
                newImageModelFragment(id)
            } else {
                newBoxVideoDetailFragment(id)
            }
            val transaction = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, transaction)
                .addToStack(fragment = fragment)
            transaction.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        // Runs only on a fresh start; on restore the manager recreates its fragments itself, and
        // adding here again would add a second copy.
        Lang.ifNull(savedInstanceState) {
            // For example, designedType static with recommendId null gives
            // newImageModelFragment(videoId, ""), while normal with enterType null passes an empty
            // enterType.
            fragment = when {
                designedType == "static" -> newImageModelFragment(
                    pictureId = videoId!!,
                    recommendId = recommendId ?: ""
                )

                designedType == "normal" -> {
                    newLoopVideoFragment(
                        id = videoId!!,
                        enterType = enterType ?: "",
                        keyword = keyword ?: ""
                    )
                }

                else -> {
                    newBoxVideoDetailFragment(videoId!!)
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            // The first page goes in with addFragment, while pages opened later use addToStack.
            EnhanceFragmentTransaction(supportFragmentManager, transaction)
                .addFragment(fragment)
            transaction.commit()
            KeyboardUtils.hideSoftInput(this)
        }
        Lang.ifNonNull(savedInstanceState) {
            // first() throws NoSuchElementException if no fragments were restored; the first
            // listed fragment is taken to be the first page.
            fragment = supportFragmentManager.fragments.first()
        }
    }

    /**
     * Only the first page is consulted, even when later pages sit above it. When that page
     * implements OnBackPressedListener and canFinish() returns false, the press stops here.
     */
    override fun superOnBackPressed() {
        if (fragment is OnBackPressedListener) {
            if ((fragment as OnBackPressedListener).canFinish()) {
                super.superOnBackPressed()
            }
        } else {
            super.superOnBackPressed()
        }
    }

    override fun hasRouterParams(): Boolean {
        return true
    }

    override fun tintStatusBar(): Boolean {
        return false
    }
}
