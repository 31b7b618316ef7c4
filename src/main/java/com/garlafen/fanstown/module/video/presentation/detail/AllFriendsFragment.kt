/*
 * Shows a full-screen bottom sheet of users from CommentsViewModel, filtered by the keyword typed
 * into a search field, and reports the tapped user back to the view model before closing. Every
 * load goes through getInterestUser, and results come back through recentFriends. The searching
 * flag and pendingKeyword act as a one-slot queue: while a keyword request is outstanding, only
 * the newest keystroke is kept, and it is sent when results arrive. Clearing the field drops any
 * queued keyword and reloads without a keyword.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.KTextWatcher
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.sdk.mediaselector.camera.util.ScreenUtils
import com.app.base.utils.setRoundCornerSize
import com.app.base.window.SimpleFriend
import com.garlafen.fanstown.module.video.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllFriendsFragment : Hilt_AllFriendsFragment() {

    /**
     * viewModels() scopes this view model to the fragment itself, so it lives as long as this
     * dialog.
     */
    val viewModel: CommentsViewModel by viewModels()

    /**
     * Lazy because requireContext() throws before attachment; the adapter is first touched in
     * onViewCreated. A tap reports the friend and then dismisses the sheet.
     */
    private val mAdapter: FriendsAdapter by lazy {
        FriendsAdapter(requireContext()) { friend ->
            viewModel.friendChose(friend)
            dismiss()
        }
    }


    /**
     * Set only by searchKeyword. The unfiltered loads clear it but never set it.
     */
    var searching = false

    /**
     * Holds only the latest keystroke made while searching, so earlier ones are overwritten and
     * never sent.
     */
    private var pendingKeyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.video_Transparent)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The sheet container is stretched to the screen. Fit-to-contents is off, the expanded
            // offset is zero and the peek height equals the screen height, so the sheet opens at
            // full height. If the container is not found, the default sizing stays.
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { layout ->
                val params = layout.layoutParams as CoordinatorLayout.LayoutParams
                params.apply {
                    width = CoordinatorLayout.LayoutParams.MATCH_PARENT
                    height = CoordinatorLayout.LayoutParams.MATCH_PARENT
                }
                layout.layoutParams = params

                BottomSheetBehavior.from(layout).apply {
                    isFitToContents = false
                    expandedOffset = 0
                    peekHeight = ScreenUtils.getScreenHeight(requireContext())
                }
            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.video_fragment_friends, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvFriends).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter=mAdapter
        }
        requireView().findViewById<AppCompatEditText>(R.id.etKeyword).addTextChangedListener(KTextWatcher().apply {
            afterTextChanged {
                // TextUtils.isEmpty also treats a null Editable as empty.
                if (TextUtils.isEmpty(it)){
                    pendingKeyword = null
                    viewModel.getInterestUser(1,99){
                        searching = false
                    }
                }else{
                    // While a keyword search is in flight, the latest keystroke is held and searched
                    // when it finishes; the flag is cleared by the request callback or when results arrive.
                    if (searching){
                        pendingKeyword = it.toString()
                        return@afterTextChanged
                    }
                    // Idle path: the keystroke is searched at once.
                    searchKeyword(it.toString())

                }

            }
        })
        subscribeLiveData()
        // The initial load does not set searching, so typing before it returns can start a second
        // overlapping request.
        viewModel.getInterestUser(1,99){
            searching = false
        }
    }

    private fun searchKeyword(keyword: String) {
        searching = true
        viewModel.getInterestUser(1,99,keyword){
            searching = false
        }
    }

    /**
     * Observed with viewLifecycleOwner, so the observer stops with the view and the requireView()
     * calls inside stay valid.
     */
    private fun subscribeLiveData(){
        viewModel.recentFriends.observe(viewLifecycleOwner, {
            // Results arriving also release the guard, in case the request callback has not run
            // yet. A keyword typed meanwhile is searched now.
            searching = false
            pendingKeyword?.let { next ->
                pendingKeyword = null
                // The queued search starts before the current results are shown. Those results
                // stay on screen until the next emission replaces them.
                searchKeyword(next)
            }
            mAdapter.replaceAll(it.records)
            // Empty records, for example a keyword with no matches, show llSearchEmpty and hide
            // the list. Any other result reverses this.
            if(it.records.isEmpty()){
                requireView().findViewById<View>(R.id.llSearchEmpty).visible()
                requireView().findViewById<RecyclerView>(R.id.rvFriends).gone()
            }else{
                requireView().findViewById<View>(R.id.llSearchEmpty).gone()
                requireView().findViewById<RecyclerView>(R.id.rvFriends).visible()
            }
        })

    }



    inner class FriendsAdapter(context: Context, val onSelected:(SimpleFriend)->Unit) : RecyclerAdapter<SimpleFriend, KtViewHolder>(context) {
        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder = KtViewHolder(inflater.inflate(R.layout.video_item_friend, parent, false))

        override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
            // A null item leaves the row unbound.
            val item = getItem(position) ?: return
            viewHolder.containerView.findViewById<ShapeableImageView>(R.id.sivAvatar).apply {

                // The 20dp corner is applied on every bind because holders are recycled.
                setRoundCornerSize(Sizes.dp2px(20F))
            }
            ImageLoaderFactory.getImageLoader().display(viewHolder.containerView.findViewById<ImageView>(R.id.sivAvatar), item.photo)
            viewHolder.containerView.findViewById<TextView>(R.id.tvNickname).text = item.nickname
            // Debounced so a quick double tap does not report the friend twice.
            viewHolder.itemView.onDebouncedClick {
                onSelected.invoke(item)
            }
        }
    }
}

/**
 * The fragment is returned even when no activity is attached. In that case it is never shown.
 * Otherwise it goes on the activity's fragment manager under the tag "friends".
 */
fun Fragment.showFriendsDialog() = AllFriendsFragment().apply {
    this@showFriendsDialog.activity?.apply {
        show(supportFragmentManager,"friends")
    }
}
