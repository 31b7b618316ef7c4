/*
 * Shows the users related to one device and lets each one be toggled in or out of that device's
 * membership. On view setup it registers an observer on the view model's related-user list, wires
 * the list adapter, and then requests the related users of deviceId. Every delivered list replaces
 * the adapter's data. A tap calls remove or add on the view model and, 800 ms later, tells the
 * event center that members changed.
 */
package com.garlafen.module.box.presentation.box

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import com.android.base.app.fragment.tools.fragmentArgument
import com.app.base.widget.AppTitleLayout
import com.garlafen.module.box.R
import com.garlafen.module.box.common.BoxEventCenter
import com.garlafen.module.box.data.AlbumUser
import com.garlafen.module.box.data.user.UserAttribute
import com.garlafen.module.box.multi.UserAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddBoxMemberFragment : Hilt_AddBoxMemberFragment() {

    @Inject
    lateinit var boxEventCenter: BoxEventCenter
    private val viewModel: BoxViewModel by viewModels()
    private val mAdapter: UserAdapter<AlbumUser> by lazy { UserAdapter(requireContext()) }
    /**
     * Read from the arguments bundle under the key deviceId, the same key that
     * newAddMemberFragment writes, so the two strings must stay identical; the same holds for
     * deviceNumber below.
     */
    private var deviceId: String by fragmentArgument("deviceId")
    private var deviceNumber: String by fragmentArgument("deviceNumber")

    override fun provideLayout() = R.layout.box_fragment_add_member

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        subscribeViewModel()
        setUpView()
        setUpList()
        setUpData()
    }

    private fun setUpView() {
        requireView().findViewById<AppTitleLayout>(R.id.addMemberAtl).centerTitleText()
    }

    private fun setUpList() {
        // Toggles by the user's exist flag: an existing member is removed using the device id and
        // user id, while a non-member is added, which also needs deviceNumber.
        mAdapter.onItemClick = { user ->
            if (user.exist) {
                // 移除用户
                viewModel.removeMember(deviceId, user.userId)
            } else {
                // 添加用户
                viewModel.addMember(deviceId, deviceNumber, user.userId)
            }
            CoroutineScope(Dispatchers.IO).launch {
                // The change notice is sent from a new IO scope 800 ms after the request is
                // issued; it neither waits for nor checks the add or remove result, and it always
                // passes true.
                delay(800)
                boxEventCenter.noticeMemberChange(true)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.updateState(true)
    }

    private fun setUpData() {
        viewModel.getRelatedUsers(deviceId)
    }

    private fun subscribeViewModel() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed; each
        // list is copied into a mutable list of UserAttribute<AlbumUser> before it is handed to
        // the adapter.
        viewModel.relatedList.observe(viewLifecycleOwner) { list ->
            mAdapter.setDataSource(list.toMutableList<UserAttribute<AlbumUser>>())
        }
    }
}

/**
 * Use this instead of the bare constructor so that both values read by the fragmentArgument
 * properties are present in the arguments bundle.
 */
fun newAddMemberFragment(deviceId: String, deviceNumber: String): AddBoxMemberFragment {
    return AddBoxMemberFragment().apply {
        arguments = bundleOf(
            "deviceId" to deviceId,
            "deviceNumber" to deviceNumber
        )
    }
}
