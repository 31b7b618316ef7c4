/*
 * Hosts a three-tab pager of a user's works, choosing each tab's label and page fragment by
 * position. Page 0 is always a folder view of "static" media. For the "creation" folder type,
 * pages 1 and 2 are flat lists of "normal" and "box" works with no folder id; any other type shows
 * folder views for those media instead. The pager adapter reads folderType and userInfo from the
 * fragment arguments, so newMyWorkFragment must supply both before the fragment is shown.
 */
package com.garlafen.module.home.main.presentation.me.video

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.Resources
import com.app.base.data.models.UserInfo
import com.garlafen.module.home.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

private const val FOLDER_TYPE = "FOLDER_TYPE"
private const val FROM_USER = "FROM_USER"

@AndroidEntryPoint
class MyWorksFragment : Hilt_MyWorksFragment() {
  override fun provideLayout(): Int? = R.layout.main_fragment_my_work

  private val folderType: String by fragmentArgument(FOLDER_TYPE)
  private val userInfo: UserInfo by fragmentArgument(FROM_USER)


  private lateinit var vpAdapter: WorksVPAdapter
  override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
    super.onViewPrepared(view, savedInstanceState)
    vpAdapter = WorksVPAdapter()
    requireView().findViewById<ViewPager2>(R.id.vpContent).adapter = vpAdapter
    TabLayoutMediator(
        requireView().findViewById(R.id.tabVideoType),
        requireView().findViewById(R.id.vpContent)
    ) { tab: TabLayout.Tab, position: Int ->
      tab.customView = TextView(requireContext()).apply {
        // Positions 1 and 2 get their own labels; position 0 falls into else, which matches the
        // static page.
        text = when (position) {
          1 -> getString(R.string.app_base_recreation)
          2 -> getString(R.string.main_box_video)
          else -> getString(R.string.main_stereoscopic_photo)

        }
        // The text size is in sp, while the padding values below are raw pixels.
        textSize = 14f
        setPadding(0, 8, 0, 8)
        gravity = Gravity.CENTER
        setTextColor(Resources.getColorCompat(this, R.color.white))
      }
    }.attach()
  }

  inner class WorksVPAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {
    /**
     * Must stay in step with the three label cases in the mediator and the three branches below.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
      return if (folderType == "creation") {
        when (position) {
          0 -> newFolderFragment("static", folderType, userInfo)
          // No folderId is passed; getData in CollectVideoListFragment allows this only because
          // mediaType is "normal" or "box".
          1 -> newCollectVideoList(
              folderType = folderType,
              userInfo = userInfo,
              folderPublic = false,
              mediaType = "normal"
          )
          else -> newCollectVideoList(
              folderType = folderType,
              userInfo = userInfo,
              folderPublic = false,
              mediaType = "box"
          )
        }
      } else {
        when (position) {
          0 -> newFolderFragment("static", folderType, userInfo)
          1 -> newFolderFragment("normal", folderType, userInfo)
          else -> newFolderFragment("box", folderType, userInfo)
        }
      }
    }
  }
}

/**
 * Both arguments are required, since the pager adapter reads them through non-null argument
 * delegates.
 */
fun newMyWorkFragment(
    folderType: String,
    userInfo: UserInfo
): MyWorksFragment {
  return MyWorksFragment().apply {
    arguments = bundleOf(
        FOLDER_TYPE to folderType,
        FROM_USER to userInfo
    )
  }
}
