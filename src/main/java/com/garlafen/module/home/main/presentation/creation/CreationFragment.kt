/*
 * Publish page for a captured or picked video. The user sets a title, description, labels, a
 * portfolio and viewing options, and the video is then uploaded and merged into a post. When the
 * view is prepared, the page hashes the file on the IO dispatcher, asks CreationViewModel for
 * portfolios and the wait state, and shows the cover, or the file itself when the cover path is
 * empty. Confirm waits for the hash, uploads with progress shown in a window, then doAfterUploaded
 * collects the form and calls mergeModels. The mergeRes observer then shows the completion window.
 * portfolioList, portfolioId and subscribeType are the state shared by the observers and click
 * handlers.
 */
package com.garlafen.module.home.main.presentation.creation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.base.app.fragment.tools.clearBackStack
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.getColorCompat
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.security.MD5Utils
import com.app.base.data.app.StorageManager
import com.app.base.data.models.FileResponse
import com.app.base.data.models.Portfolio
import com.app.base.data.models.UserInfo
import com.app.base.push.PushEventCenter
import com.app.base.utils.setRoundCornerSize
import com.app.base.widget.FlowLayoutManager
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.CreateFolderPopup
import com.app.base.window.InputWindow
import com.bilibili.boxing_impl.view.SpacesItemDecoration
import com.blankj.utilcode.util.FileUtils
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.adapter.PartitionAdapter
import com.garlafen.module.home.main.presentation.me.MeViewModel
import com.garlafen.module.home.main.widget.CreationSubmitWindow
import com.garlafen.module.home.main.widget.FileUploadProgressWindow
import com.google.android.material.imageview.ShapeableImageView
import com.kyleduo.switchbutton.SwitchButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow
import timber.log.Timber
import java.io.File
import javax.inject.Inject

private const val OPEN_VIDEO = 101


/**
 * Puts both paths under the keys read back by the fragmentArgument delegates. coverPath may be
 * empty, and then the video file itself is shown as the preview.
 */
fun newCreationFragment(
    filePath: String,
    coverPath: String
) : CreationFragment = CreationFragment().apply {
    arguments = bundleOf("filePath" to filePath,"coverPath" to coverPath)
}

@AndroidEntryPoint
class CreationFragment : Hilt_CreationFragment() {
    private val viewModel: CreationViewModel by viewModels()
    /**
     * Used only to create portfolios in showNewPortfolioWindow.
     */
    private val meViewModel: MeViewModel by viewModels()
    @Inject
    lateinit var createPopup: CreateFolderPopup
    @Inject
    lateinit var emptyWindow: EmptyPortfolioWindow
    @Inject
    lateinit var portfolioWindow: PortfolioListWindow
    @Inject
    lateinit var mainNavigator: MainNavigator
    @Inject
    lateinit var completeWindow: CreationSubmitWindow
    @Inject
    lateinit var uploadProgressWindow: FileUploadProgressWindow
    @Inject
    lateinit var createWindow: InputWindow
    @Inject
    lateinit var storageManager: StorageManager
    /**
     * Set when a cover upload finishes. Its smallPicture and mediaCheckId go into the merge, or
     * empty strings if no cover upload has finished.
     */
    private var fileResponse: FileResponse? = null
    private val filePath by fragmentArgument<String>("filePath")
    private val coverPath by fragmentArgument<String>("coverPath")
    /**
     * One of "free", "fans" or "pay". It starts as "free" and is changed by the two buttons and
     * the two switches.
     */
    private var subscribeType: String = "free"
    /**
     * Labels in the order they were added, joined with commas for the merge.
     */
    private val labelList = mutableListOf<String>()
    /**
     * Empty until the first portfolio list arrives or a folder is chosen. It is replaced by
     * "default" only when the folder detail opens after publishing.
     */
    private var portfolioId = ""
    private var fileMd5 = ""
    /**
     * Kept so Confirm can join it before the upload reads fileMd5.
     */
    private var md5Job: Job? = null
    /**
     * Local copy of the last portfolio list. Whether it is empty decides if a tap reloads the list
     * or opens the picker, and whether the first item is auto-selected.
     */
    private val portfolioList = mutableListOf<Portfolio>()

    /**
     * Stays false until the first portfolios result is observed, and until then
     * showPortfolioWindow does nothing.
     */
    private var showPortfolioListWindow = false

    override fun onViewPrepared(view: View, state: Bundle?) {
        super.onViewPrepared(view, state)
        subscribeViewModel()
        // Cancel in the progress window goes to the view model. onFailed below checks
        // viewModel.canceled and stays silent after a cancel.
        uploadProgressWindow.cancelClick = {
            viewModel.cancelUpload()
        }
        // The hash is computed off the main thread here and reused by both the upload and the merge. A
        // null result becomes "". The upload waits for it.
        md5Job = lifecycleScope.launch {
            fileMd5 = withContext(Dispatchers.IO) { MD5Utils.md5file(filePath) } ?: ""
        }

        // The result arrives through portfolios, observed in subscribeViewModel.
        viewModel.getPortfolioList()

        //获取当前视频帧等待时间
        viewModel.requestWaitState("static") {

        }

        // This first image is later replaced by a pushed video_cover or by the uploaded small
        // picture.
        if (coverPath.isNotEmpty()) {
            ImageLoaderFactory.getImageLoader().display(requireView().findViewById(R.id.iv_picture), coverPath)
        } else {
            ImageLoaderFactory.getImageLoader().display(requireView().findViewById(R.id.iv_picture), filePath)
        }

    }

    override fun provideLayout(): Int? = R.layout.main_fragment_creation

    /**
     * Wires all page controls. Page state such as labelList and subscribeType lives in fields, so
     * it survives when this runs again.
     */
    private fun setUpView() {
        requireView().findViewById<ImageView>(R.id.back).onDebouncedClick {
            mainNavigator.backMain()
        }
        requireView().findViewById<ShapeableImageView>(R.id.iv_picture).onDebouncedClick {
            mainNavigator.openPreviewPage(filePath)
        }
        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.main_publish_setting)
        // 设置背景圆角大小
        requireView().findViewById<ShapeableImageView>(R.id.iv_picture)
            .setRoundCornerSize(Sizes.dp2px(10f))
        requireView().findViewById<EditText>(R.id.etTitle).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextView>(R.id.btn_confirm).apply {
                    // Confirm is enabled only while the title is non-empty. Adding or removing a
                    // label applies the same rule.
                    isEnabled = !(s == null || s.isEmpty())
                }
                // The text color follows the same empty check: main_search_bg when the title is
                // empty, white otherwise.
                val colorState = if (s == null || s.isEmpty()) {
                    R.color.main_search_bg
                } else {
                    R.color.white
                }
                requireView().findViewById<TextView>(R.id.btn_confirm).setTextColor(
                    getColorCompat(
                        colorState
                    )
                )
                // The counter shows the current length against 30. For example, 12 characters give
                // "12/30".
                s?.run {
                    val len = s.length
                    requireView().findViewById<TextView>(R.id.title_words).text = "$len/30"
                }
            }
        })

        requireView().findViewById<EditText>(R.id.etIntroduce).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Same counter for the introduction, against 150.
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    val len = s.length
                    requireView().findViewById<TextView>(R.id.introduceWords).text = "$len/150"
                }
            }
        })

        // Joining md5Job first means fileUpload sees the finished hash. It sees "" only if hashing
        // returned null.
        requireView().findViewById<TextView>(R.id.btn_confirm).onDebouncedClick { lifecycleScope.launch {
            md5Job?.join()
            viewModel.fileUpload(filePath, fileMd5, object : CreationViewModel.OnUploadCallback {
                // Each callback launches on Main before touching the windows, so it does not
                // depend on which thread the view model calls it from.
                override fun onStart() {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The window is given the file's size in bytes. File.length returns 0 if
                        // the file no longer exists.
                        uploadProgressWindow.show(File(filePath).length())
                    }
                }

                override fun onProgress(percent: Int) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        uploadProgressWindow.updateProgress(percent)
                    }
                }

                // Only a completed upload moves on to the merge step.
                override fun onCompleted() {
                    lifecycleScope.launch(Dispatchers.Main) {
                        uploadProgressWindow.dismiss()
                        doAfterUploaded()
                    }
                }

                override fun onFailed(code: Int, msg: String) {
                    // A cancel also fails the piece in flight; cancelUpload has told the user.
                    if (viewModel.canceled) return
                    lifecycleScope.launch(Dispatchers.Main) {
                        uploadProgressWindow.dismiss()
                        TipsManager.showMessage(msg)
                    }
                }

            })
        } }

        // Local to this setUpView call and read by both buttons and both switches. It is
        // recomputed from subscribeType on each resume, so "pay" comes back with fans selected.
        var isFree = subscribeType == "free"
        setSelectStatus(requireView().findViewById<TextView>(R.id.btn_only_fans), !isFree)
        setSelectStatus(requireView().findViewById<TextView>(R.id.btn_free_watch), isFree)

        // Each button acts only when it changes the choice, and the two buttons always show
        // opposite states.
        requireView().findViewById<TextView>(R.id.btn_only_fans).onDebouncedClick {
            if (isFree) {
                isFree = false
                subscribeType = "fans"
                setSelectStatus(requireView().findViewById<TextView>(R.id.btn_only_fans), !isFree)
                setSelectStatus(requireView().findViewById<TextView>(R.id.btn_free_watch), isFree)
            }
        }
        requireView().findViewById<TextView>(R.id.btn_free_watch).onDebouncedClick {
            if (!isFree) {
                isFree = true
                subscribeType = "free"
                setSelectStatus(requireView().findViewById<TextView>(R.id.btn_only_fans), !isFree)
                setSelectStatus(requireView().findViewById<TextView>(R.id.btn_free_watch), isFree)
            }
        }
        // Turning the box switch off sets "pay" and hides both buttons. Turning it on restores
        // "free" or "fans" from isFree. For example, with fans chosen, off then on gives "pay"
        // then "fans".
        requireView().findViewById<SwitchButton>(R.id.switchBox).setOnCheckedChangeListener { _, isChecked ->
            subscribeType = if (isChecked) {
                if (isFree) "free" else "fans"
            } else {
                "pay"
            }
            requireView().findViewById<TextView>(R.id.btn_only_fans).visibility =
                if (isChecked) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.btn_free_watch).visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }
        requireView().findViewById<SwitchButton>(R.id.switchVisible).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<SwitchButton>(R.id.switchBox).visibility =
                if (isChecked) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.textBoxWatch).visibility =
                if (isChecked) View.VISIBLE else View.GONE
            // Hiding the box switch also sets "pay". Showing it restores free/fans only when
            // switchBox itself is checked.
            val boxOn = isChecked && requireView().findViewById<SwitchButton>(R.id.switchBox).isChecked
            subscribeType = if (boxOn) {
                if (isFree) "free" else "fans"
            } else {
                "pay"
            }
            // The two buttons show only when both switches are on.
            requireView().findViewById<TextView>(R.id.btn_only_fans).visibility =
                if (boxOn) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.btn_free_watch).visibility =
                if (boxOn) View.VISIBLE else View.GONE
        }
        // With no portfolios held, a tap only requests the list again. The portfolios observer
        // then shows either the empty window or the picker.
        requireView().findViewById<ImageView>(R.id.ivPortfolio).onDebouncedClick {
            if (portfolioList.isEmpty()) {
                viewModel.getPortfolioList()
                return@onDebouncedClick
            }
            showPortfolioWindow()

        }
        requireView().findViewById<TextView>(R.id.tvSelectedPortfolio).onDebouncedClick {
            if (portfolioList.isEmpty()) {
                viewModel.getPortfolioList()
                return@onDebouncedClick
            }
            showPortfolioWindow()
        }
        //标签
        val rvLabels = requireView().findViewById<RecyclerView>(R.id.rvLabels)
        // The adapter shares labelList. On an add, labelList.add and adapter.addData keep the two
        // in step. On a removal, only labelList is changed here.
        val adapter = PartitionAdapter(requireContext(), labelList)
        // Each add resets the input window, caps input at 12 characters and rebinds onTextConfirm
        // to this adapter.
        adapter.addListener = {
            createWindow.setInputText("")
            createWindow.setInputHint(getString(R.string.main_input_label))
            createWindow.setInputMaxLength(12)
            createWindow.onTextConfirm = {
                labelList.add(it)
                adapter.addData(it)
                createWindow.dismiss()
                requireView().findViewById<TextView>(R.id.btn_confirm).isEnabled =
                    requireView().findViewById<EditText>(R.id.etTitle).text.isNotEmpty()
            }
            createWindow.showPopupWindow()
        }
        //删除标签列表
        adapter.selectListener = {
            labelList.remove(it)
            requireView().findViewById<TextView>(R.id.btn_confirm).isEnabled =
                requireView().findViewById<EditText>(R.id.etTitle).text.isNotEmpty()
        }
        rvLabels.layoutManager = FlowLayoutManager()
        // setUpView runs on every resume, so the spacing decoration is added only the first time.
        if (rvLabels.itemDecorationCount == 0) {
            val spacing = Sizes.dip(7)
            rvLabels.addItemDecoration(SpacesItemDecoration(spacing))
        }
        rvLabels.adapter = adapter
    }

    /**
     * setUpView runs on each resume, so listeners and the label adapter are rebuilt every time the
     * page comes back.
     */
    override fun onResume() {
        super.onResume()
        setUpView()
    }

    /**
     * Does nothing until the first portfolios result has been observed. After that it rebinds the
     * select and create callbacks, and setData loads the list into the window and shows it.
     */
    private fun showPortfolioWindow() {
        if(!showPortfolioListWindow) {
            return
        }
        portfolioWindow.onSelectFolder = { id, name ->
            portfolioId = id
            requireView().findViewById<TextView>(R.id.tvSelectedPortfolio).text = name
        }
        portfolioWindow.onCreateFolder = {
            showNewPortfolioWindow()
        }
        portfolioWindow.setData(portfolioList)
    }

    /**
     * Every observer here uses the fragment as owner.
     */
    private fun subscribeViewModel() {
        viewModel.portfolios.observe(this) {
            // An empty result clears the local list and offers to create a portfolio.
            if (it.isEmpty()) {
                portfolioList.clear()
                emptyWindow.onCreateClick = {
                    showNewPortfolioWindow()
                }
                emptyWindow.showPopupWindow()
            } else {
                // Only on the first non-empty load is the first portfolio selected and its name
                // shown.
                if(portfolioList.isEmpty()) {
                    portfolioId = it.first().id
                    requireView().findViewById<TextView>(R.id.tvSelectedPortfolio).text = it.first().name
                }
                // The local list is replaced as a whole on each non-empty result.
                portfolioList.clear()
                portfolioList.addAll(it)
                // On the very first result this returns early, because the flag is set only below.
                // Later results, such as a reload after creating a folder, open the picker.
                showPortfolioWindow()
            }
            showPortfolioListWindow = true
        }
        // true means the merge succeeded. false only closes the loading dialog.
        viewModel.mergeRes.observe(this) {
            dismissLoadingDialog()
            if (it) {
                TipsManager.showMessage(R.string.main_publish_success)
                // The local video is deleted once publishing succeeds.
                FileUtils.delete(filePath)
                completeWindow.onItemClick = {
                    completeWindow.dismiss()
                    if (it == 0) {
                        // Item 0 opens the portfolio detail. It needs a stored user_info entity
                        // and falls back to "default" and the default name when no portfolio was
                        // chosen. Any other item leaves the page.
                        val user = storageManager.userStorage().getEntity("user_info", UserInfo::class.java)!!
                        if (portfolioId.isEmpty()) {
                            portfolioId = "default"
                        }
                        val portfolioName = requireView().findViewById<TextView>(R.id.tvSelectedPortfolio).text.toString().ifEmpty {
                            getString(R.string.main_default_portfolio)
                        }
                        mainNavigator.showFolderDetailFragment("creation", user, portfolioId, portfolioName, requireView().findViewById<SwitchButton>(R.id.switchVisible).isChecked, "static", true)
                    } else {
                        exitFragment(true)
                    }
                }
                // Dismissing without pressing a button clears the activity's back stack.
                completeWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        if (!completeWindow.btnClicked) {
                            val fm = requireActivity().supportFragmentManager
                            fm.clearBackStack()
                        }
                    }
                })
                completeWindow.show()
            }
        }
        // A pushed video_cover replaces the preview and is uploaded. The upload result comes back
        // through imageUploadedEvent.
        PushEventCenter.receiverMessage<String>("video_cover").observe(this) {
            Timber.e("视频封面图 : $it")
            ImageLoaderFactory.getImageLoader().display(requireView().findViewById(R.id.iv_picture), it)
            viewModel.postFile(it!!) {

            }
        }
        // Stores the response for the merge and shows its small picture.
        viewModel.imageUploadedEvent.observe(this) {
            fileResponse = it
            ImageLoaderFactory.getImageLoader().display(requireView().findViewById(R.id.iv_picture), it.smallPicture)
        }
        viewModel.waitState.observe(this) {
            // Fills the wait text with the task count and wait time from requestWaitState.
            requireView().findViewById<AppCompatTextView>(R.id.tvWaitTime).text = getString(R.string.main_wait_frame, it.taskNum, it.waitTime)
        }
    }

    private fun setSelectStatus(tvStatus: TextView, isSelected: Boolean) {
        if (isSelected) {
            tvStatus.setBackgroundResource(R.drawable.base_shape_item_selected)
            tvStatus.setTextColor(getColorCompat(R.color.colorAccent))
        } else {
            tvStatus.setBackgroundResource(R.drawable.base_shape_item_unselected)
            tvStatus.setTextColor(getColorCompat(R.color.app_light_blue))
        }
    }
    /**
     * Runs after the upload completes and sends every form field, with the hash, to mergeModels.
     */
    private fun doAfterUploaded() {
        val labels = StringBuilder()
        // Joins the labels with commas and no trailing comma. For example, a, b, c gives "a,b,c",
        // and an empty list gives "".
        for ((index, label) in labelList.withIndex()) {
            labels.append(if (index == labelList.lastIndex) label else "$label,")
        }
        val file = File(filePath)
        val fileName = file.name
        val title = requireView().findViewById<EditText>(R.id.etTitle).text.toString()
        val description = requireView().findViewById<EditText>(R.id.etIntroduce).text.toString()
        // switch is the box switch, sent beside subscribeType.
        val switch = requireView().findViewById<SwitchButton>(R.id.switchBox).isChecked
        val visible = requireView().findViewById<SwitchButton>(R.id.switchVisible).isChecked
        val labelStr = labels.toString()
        val imageKey = fileResponse?.smallPicture ?: ""
        val mediaCheckId = fileResponse?.mediaCheckId ?: ""
        // The agreement checkbox sends "app" as the source, otherwise an empty string.
        val source = if(requireView().findViewById<CheckBox>(R.id.cbAgree).isChecked) "app" else ""

        viewModel.mergeModels(
            fileName,
            fileMd5,
            title,
            description,
            switch,
            visible,
            labelStr,
            portfolioId,
            subscribeType,
            imageKey,
            mediaCheckId,
            source
        )

    }

    /**
     * Opens the create-folder input. On confirm, meViewModel is asked to create the portfolio, and
     * the list is then reloaded so the portfolios observer can show it.
     */
    fun showNewPortfolioWindow() {
        createPopup.setInputText("")
        createPopup.setHintText(getString(R.string.main_input_portfolio_name))
        createPopup.setInputMaxLength(12)
        createPopup.onConfirm = { content, isVisible ->
            meViewModel.createOrUpdatePortfolio(
                title = content,
                isPubliclyVisible = isVisible
            )
            createPopup.dismiss()
            CoroutineScope(Dispatchers.IO).launch {
                // The reload runs 500 ms later, whether or not the create call has finished.
                delay(500L)
                viewModel.getPortfolioList()
            }
        }
        createPopup.showPopupWindow()
    }

}
