/*
 * Edits the metadata of one work passed in as a fragment argument (box videos, static photos and a
 * recreate/loop kind) and sends the changes through VideoPlayViewModel. onViewPrepared attaches
 * the LiveData observers first and then wires the views. Text watchers, switches and label
 * callbacks write straight into the shared works object and re-enable the confirm button. Confirm
 * joins the labels into a comma-separated string and makes one of three view-model calls, chosen
 * by the work's kind. When editResult reports success, the work is broadcast through an event
 * center and the fragment exits; portfolio lists and cover uploads arrive through further
 * observers.
 */
package com.garlafen.fanstown.module.video.presentation.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes.dip
import com.android.base.utils.android.views.Sizes.dp2px
import com.android.base.utils.android.views.getColorCompat
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.invisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.data.models.BaseInteractWorks
import com.app.base.data.models.BoxVideo
import com.app.base.data.models.FileResponse
import com.app.base.data.models.LoopVideo
import com.app.base.data.models.ThreeDPhoto
import com.app.base.push.PushEventCenter
import com.app.base.router.AppRouter
import com.app.base.utils.setRoundCornerSize
import com.app.base.widget.FlowLayoutManager
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.CreateFolderPopup
import com.app.base.window.InputWindow
import com.bilibili.boxing_impl.view.SpacesItemDecoration
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.common.VideoEventCenter
import com.garlafen.fanstown.module.video.presentation.detail.VideoPlayViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.video_fragment_edit.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.core.os.bundleOf

/**
 * Stores the work under "edit_video", the key the works delegate reads back; bundleOf accepts only
 * types a Bundle can hold, so the work must be Parcelable or Serializable or the call throws.
 */
fun newEditFragment(works: BaseInteractWorks) =
    EditFragment().apply { arguments = bundleOf("edit_video" to works) }

@AndroidEntryPoint
class EditFragment : Hilt_EditFragment() {

    override fun provideLayout(): Int? {
        return R.layout.video_fragment_edit
    }

    /**
     * viewModels() scopes the view model to this fragment, so its portfolio lists and edit results
     * live only as long as this screen.
     */
    private val viewModel: VideoPlayViewModel by viewModels()

    @Inject
    lateinit var emptyWindow: EmptyPortfolioWindow

    @Inject
    lateinit var createWindow: InputWindow

    @Inject
    lateinit var portfolioWindow: PortfolioListWindow

    @Inject
    lateinit var router: AppRouter

    /**
     * Every handler below mutates this one object, so edits pile up on it until confirm sends
     * them.
     */
    private var works: BaseInteractWorks by fragmentArgument("edit_video")

    @Inject
    lateinit var createPopup: CreateFolderPopup

    /**
     * Set only by imageUploadedEvent; while it is null, confirm sends an empty string as the cover
     * URL.
     */
    private var fileResponse: FileResponse? = null

    @Inject
    lateinit var videoEventCenter: VideoEventCenter

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        Timber.e("onViewPrepared-----${works}")
        subscribeLiveData()
        setupView()
    }


    private fun setupView() {
        // "box" and "static" get their own titles; any other media type falls back to the video
        // title.
        tvTitle.text = when (works.getMediaType()) {
            "box" -> getString(R.string.video_box_edit)
            "static" -> getString(R.string.video_photo_edit)
            else -> getString(R.string.video_video_edit)
        }

        iv_picture.setRoundCornerSize(dp2px(10F))
        ImageLoaderFactory.getImageLoader().display(iv_picture, works.smallPicture)

        // Only the recreate kind shows the cover hint and opens a preview on tap; the cast to
        // LoopVideo relies on isRecreateVideo implying that type.
        if (works.isRecreateVideo()) {
            tvCover.visible()
            iv_picture.onDebouncedClick {
                // 创建视频预览Fragment
                val videoPreviewFragment = router.build("/module_home/fragment_video_preview")
                    .withString("path", (works as LoopVideo).getUrl())
                    .navigation() as Fragment
                val activity = requireActivity()
                val transaction = activity.supportFragmentManager.beginTransaction()
                // The wrapper adds the preview to the back stack on the same transaction that is
                // then committed, and the keyboard is hidden so it does not cover the preview.
                EnhanceFragmentTransaction(activity.supportFragmentManager, transaction)
                    .addToStack(fragment = videoPreviewFragment)
                transaction.commit()
                KeyboardUtils.hideSoftInput(activity)
            }
        }
        // Recreate works keep their editable text in intro, so for them the title field shows
        // intro and writes back to it.
        val title = if (works.isRecreateVideo()) {
            works.intro
        } else {
            works.title
        }
        etTitle.setText(title)
        // The clamp applies only to the initial text: a 42-character title first shows 30/30, but
        // after any edit the watcher shows the actual length.
        val currentLength = if (title.length > 30) 30 else title.length
        tvTitleInputCount.text = "$currentLength/30"
        etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Confirm stays disabled only while the title is empty, and its text colour
                // follows the same test.
                btn_confirm.isEnabled = !s.isNullOrEmpty()
                btn_confirm.setTextColor(
                    getColorCompat(
                        if (s.isNullOrEmpty()) R.color.video_text_disable else R.color.white
                    )
                )
                s?.let {
                    tvTitleInputCount.text = "${it.length}/30"
                    // Mirrors the intro/title choice made for the initial text, so edits land in
                    // the same field they were read from.
                    if (works.isRecreateVideo()) {
                        works.intro = it.toString()
                    } else {
                        works.title = it.toString()
                    }

                }
            }
        })

        // 简介输入
        val intro = works.intro
        etIntroduce.setText(intro)
        // Same clamp as the title, with a limit of 150.
        val currentLength2 = if (intro.length > 150) 150 else intro.length
        tvIntroInputCount.text = "$currentLength2/150"
        etIntroduce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let { value ->
                    tvIntroInputCount.text = "${value.length}/150"
                    works.intro = value.toString()
                    // Unlike the title watcher, any intro change, including clearing it, enables
                    // confirm.
                    btn_confirm.isEnabled = true
                }
            }
        })

        // Only static photos wire the portfolio picker; the tap asks the view model, and the list
        // comes back through the portfolios observer.
        if (works.isStaticPhoto()) {
            tvSelectedPortfolio.onDebouncedClick {
                //展示作品集列表
                viewModel.getPortfolioList()
            }
            tvSelectedPortfolio.text = (works as ThreeDPhoto).getFolderName()
        }

        // This mutable list is shared by the adapter callbacks and the confirm handler, so confirm
        // sends whatever it holds at tap time.
        val labelList = works.getLabelList()

        val partitionAdapter = PartitionAdapter(requireContext(), labelList).apply {
            // The injected input window is reset (text, hint, 12-character limit, confirm
            // callback) before each show, so earlier input does not carry over.
            addListener = {
                createWindow.setInputText("")
                createWindow.setInputHint(getString(R.string.video_hint_self_label))
                createWindow.setInputMaxLength(12)
                createWindow.setOnTextConfirm {
                    // A new label goes into the shared list, which confirm reads, and into the
                    // adapter, which displays it.
                    labelList.add(it)
                    addData(it)
                    createWindow.dismiss()
                    btn_confirm.isEnabled = true
                }
                createWindow.showPopupWindow()
            }
            // Removal only drops the label from the shared list here; the adapter handles the
            // display side.
            selectListener = {
                labelList.remove(it)
                btn_confirm.isEnabled = true
            }
        }
        rvLabels.run {
            layoutManager = FlowLayoutManager()
            // The guard stops the 7dp spacing decoration from stacking if setupView runs again on
            // the same RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(
                SpacesItemDecoration(dip(7))
            )
            adapter = partitionAdapter
        }

        // The switch is set before its listener is attached, so the initial value neither rewrites
        // subscribeType nor enables confirm.
        switchVisible.isChecked = works.isPubliclyVisible
        if (works.isRecreateVideo()) {
            textDownload.text = getString(R.string.video_download_video)
        } else {
            textDownload.text = getString(R.string.app_base_recreate)
        }
        updateUIStatus(works.isPubliclyVisible)
        // Public visibility switch
        switchVisible.setOnCheckedChangeListener { _, isChecked ->
            works.isPubliclyVisible = isChecked
            // Turning the switch on keeps the current free/fans choice, and turning it off forces
            // "pay".
            works.subscribeType =
                if (isChecked) (if (works.isFree()) "free" else "fans") else "pay"
            updateUIStatus(isChecked)
            btn_confirm.isEnabled = true
        }

        // Only recreate works store the download flag; every kind applies the same subscribeType
        // rule and shows or hides the subscribe options.
        switchDynamic.setOnCheckedChangeListener { _, isChecked ->
            if(works.isRecreateVideo()){
                (works as LoopVideo).isDownload = isChecked
            }
            works.subscribeType =
                if (isChecked) (if (works.isFree()) "free" else "fans") else "pay"
            if (isChecked) {
                llSubscribeType.visible()
            } else {
                llSubscribeType.gone()
            }
            btn_confirm.isEnabled = true
        }
        // Recreate and box works hide the intro block and the portfolio row; static photos keep
        // both.
        if (works.isRecreateVideo() || works.isBoxVideo()) {
            clIntro.gone()
            llPortfolio.gone()
        }

        btn_confirm.onDebouncedClick {
            // Joins the labels without a trailing comma: ["a","b","c"] becomes "a,b,c", and an
            // empty list becomes "".
            val builder = StringBuilder()
            for ((index, label) in labelList.withIndex()) {
                builder.append(
                    if (index == labelList.lastIndex) label else "${label},"
                )
            }
            works.labels = builder.toString()
            // The last branch casts to ThreeDPhoto, so it treats any work that is neither box nor
            // recreate as a photo.
            if (works.isBoxVideo()) {
                //更新盲盒描述
                viewModel.updateVideoModel(works, switchVisible.isChecked)
            } else if (works.isRecreateVideo()) {
                // Copies the title field into intro, matching how recreate works are read at
                // setup.
                works.intro = etTitle.text.toString()
                val url = fileResponse?.smallPicture ?: ""
                viewModel.editLoopVideo(
                    works,
                    switchVisible.isChecked,
                    switchDynamic.isChecked,
                    works.subscribeType,
                    url
                )
            } else {
                // Sends the current field texts and the joined labels rather than the values
                // stored on works.
                viewModel.updatePhoto(
                    etIntroduce.text.toString(),
                    builder.toString(),
                    (works as ThreeDPhoto).getPortfolioId(),
                    switchVisible.isChecked,
                    switchDynamic.isChecked,
                    works.subscribeType,
                    etTitle.text.toString(),
                    works.id
                )
            }
        }

        back.onDebouncedClick {
            exitFragment()
        }

        // 仅粉丝可见
        tvOnlyFans.onDebouncedClick {
            // Acts only when the choice actually changes, and redraws both chips so exactly one
            // looks selected.
            if (works.isFree()) {
                works.subscribeType = "fans"
                updateSubscribeStatus(tvOnlyFans, !works.isFree())
                updateSubscribeStatus(tvForFree, works.isFree())
                btn_confirm.isEnabled = true
            }
        }

        // 免费可见
        tvForFree.onDebouncedClick {
            if (!works.isFree()) {
                works.subscribeType = "free"
                updateSubscribeStatus(tvOnlyFans, !works.isFree())
                updateSubscribeStatus(tvForFree, works.isFree())
                btn_confirm.isEnabled = true
            }
        }

    }

    /**
     * Not public hides both rows. Recreate restores the download switch. Static photo hides the
     * subscribe choices when "pay". Any other kind hides both rows even when public.
     */
    private fun updateUIStatus(isChecked: Boolean) {
        if (isChecked) {
            llDynamic.visible()
            if (works.isRecreateVideo()) {
                val loopVideo = works as LoopVideo
                // At setup the dynamic listener is not yet attached; when called from the
                // visibility switch, a changed value fires that listener and rewrites
                // subscribeType.
                switchDynamic.isChecked = loopVideo.isDownload
                if (loopVideo.isDownload) {
                    llDynamic.visible()
                    llSubscribeType.visible()
                    tvSubscribeTip.invisible()
                } else {
                    llSubscribeType.gone()
                }
                updateSubscribeStatus(tvOnlyFans, !works.isFree())
                updateSubscribeStatus(tvForFree, works.isFree())
            }else if (works.isStaticPhoto()){
                llDynamic.visible()
                val threeDPhoto = works as ThreeDPhoto
                // invisible, not gone, keeps the row's space in the layout.
                if (threeDPhoto.subscribeType == "pay") {
                    llSubscribeType.invisible()
                    tvSubscribeTip.invisible()
                } else {
                    llSubscribeType.visible()
                    tvSubscribeTip.visible()
                }
                updateSubscribeStatus(tvOnlyFans, !works.isFree())
                updateSubscribeStatus(tvForFree, works.isFree())
            } else {
                llDynamic.gone()
                llSubscribeType.gone()
            }
        } else {
            llDynamic.gone()
            llSubscribeType.gone()
        }
    }

    /**
     * The selected chip gets the selected background and accent text; otherwise it gets the
     * unselected background and light-blue text.
     */
    private fun updateSubscribeStatus(tvStatus: TextView, selected: Boolean) {
        if (selected) {
            tvStatus.setBackgroundResource(R.drawable.base_shape_item_selected)
            tvStatus.setTextColor(getColorCompat(R.color.colorAccent))
        } else {
            tvStatus.setBackgroundResource(R.drawable.base_shape_item_unselected)
            tvStatus.setTextColor(getColorCompat(R.color.app_light_blue))
        }
    }

    private fun subscribeLiveData() {
        // On success, the final title (except for recreate works) and visibility are copied into
        // works before the broadcast; a false result is ignored and the fragment stays open.
        viewModel.editResult.observe(this) { isSuccess ->
            if (isSuccess) {
                if (!works.isRecreateVideo()) {
                    works.title = etTitle.text.toString()
                }
                works.isPubliclyVisible = switchVisible.isChecked
                //更新视频信息
                if (works.isBoxVideo()) {
                    videoEventCenter.updateVideoEdit(works as BoxVideo)
                } else if (works.isRecreateVideo()) {
                    PushEventCenter.pushWorks(works, "edit")
                } else {
                    videoEventCenter.setCurrentPhoto(works as ThreeDPhoto)
                }
                TipsManager.showMessage(R.string.video_edit_success)
                exitFragment()
            }
        }
        // An empty list opens the empty window with a create action; otherwise the callbacks are
        // installed before the data is handed over, and choosing a folder stores its id on works
        // for confirm.
        viewModel.portfolios.observe(this) { list ->
            if (list.isEmpty()) {
                emptyWindow.onCreateClick = { showNewPortfolioWindow() }
                emptyWindow.showPopupWindow()
            } else {
                portfolioWindow.onSelectFolder = { folderId, folderName ->
                    (works as ThreeDPhoto).setPortfolioId(folderId)
                    tvSelectedPortfolio.text = folderName
                    btn_confirm.isEnabled = true
                }
                portfolioWindow.onCreateFolder = { showNewPortfolioWindow() }
                portfolioWindow.setData(list)
            }
        }
        // A new cover path is shown at once and then uploaded; the upload result arrives through
        // imageUploadedEvent, not through the empty callback.
        PushEventCenter.receiverMessage<String>("video_cover").observe(this) {
            val path = it as String
            Timber.e("视频封面图 : $path")
            ImageLoaderFactory.getImageLoader().display(iv_picture, path)
            viewModel.postFile(path) {

            }
        }
        viewModel.imageUploadedEvent.observe(this) {
            // Its smallPicture becomes the cover URL that confirm sends for recreate works.
            fileResponse = it
            btn_confirm.isEnabled = true
            ImageLoaderFactory.getImageLoader().display(iv_picture, it.smallPicture)
        }
    }

    /**
     * Used by both the empty-window and the list-window create actions; the popup is reset before
     * each show.
     */
    private fun showNewPortfolioWindow() {
        createPopup.setInputText("")
        createPopup.setHintText(getString(R.string.video_input_portfolio_name))
        createPopup.setInputMaxLength(12)
        createPopup.onConfirm = { text, isPublic ->
            viewModel.createOrUpdatePortfolio(isPubliclyVisible = isPublic, title = text)
            createPopup.dismiss()
            CoroutineScope(Dispatchers.IO).launch {
                // The list is requested again 500 ms after the create call is issued, on an IO
                // coroutine not bound to the fragment's lifecycle, so the new list reaches the
                // portfolios observer.
                delay(500)
                viewModel.getPortfolioList()
            }
        }
        createPopup.showPopupWindow()
    }
}
