/*
 * Collects a feedback form (free text, phone number, a problem-or-opinion choice and up to 9
 * pictures) and submits it through IssuesViewModel. The confirm button runs postData, which
 * validates with checkData and then either sends the body at once or uploads the pictures first.
 * In the upload case, uploadLiveData carries the returned id back into getBody and sendIssues.
 * successLiveData and failedLiveData end the flow and close the loading dialog. When isForget is
 * set, the description is preset and locked and the type is forced to "bug". On success in that
 * mode, two stored entries are reset and the screen returns to settings instead of just closing.
 */
package com.garlafen.module.home.main.presentation.me.settings

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.android.sdk.mediaselector.picture.GridImageAdapter
import com.android.sdk.mediaselector.picture.PictureSelectorUtils
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.StorageManager
import com.app.base.permissions.getPermission
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.dialog.TipsManager
import com.pelredex.common.ui.round.RoundEditView
import com.pelredex.common.ui.round.RoundTextView
import com.android.base.app.fragment.tools.Fragments
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IssuesFragment : Hilt_IssuesFragment() {
    /**
     * Read from the arguments under "isForget", which newIssuesFragment sets; it is read by
     * onViewPrepared, getType and the success observer.
     */
    private val isForget: Boolean by fragmentArgument("isForget")
    @Inject
    lateinit var appDataSource: AppDataSource

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var storageManager: StorageManager
    lateinit var adapter: GridImageAdapter

    /**
     * Requested before each picture pick; the picker opens only from the callback of
     * getPermission.
     */
    private val permission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val viewModel: IssuesViewModel by viewModels()

    override fun provideLayout(): Int? {
        return R.layout.main_fragment_issues
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppTitleLayout>(R.id.altIssues)
            .centerTitleText()
        requireView().findViewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
            postData()
        }
        // 9 is passed as the grid's picture limit. The adapter is lateinit, so it must be assigned
        // here before postData reads its uploadList.
        adapter =
            PictureSelectorUtils.setUpRecycleView(requireView().findViewById(R.id.pictureList), 9)
        // A tap on any grid item asks for the permissions again, and selectMultiplePic runs only
        // inside the granted callback.
        adapter.setOnItemClickListener {
            getPermission(
                this,
                permission
            ) {
                PictureSelectorUtils.selectMultiplePic(this, adapter)
            }
        }
        // The text is set first and then the field is disabled, so the preset description is what
        // checkData and getBody later read.
        if (isForget) {
            requireView().findViewById<RoundEditView>(R.id.issuesContent)
                .setText(R.string.main_forget_value)
            requireView().findViewById<RoundEditView>(R.id.issuesContent).isEnabled = false
        }

        // Second step of the picture path: the uploaded file id from uploadPicture becomes
        // fileUploadId in the submitted body.
        viewModel.uploadLiveData.observe(this) { uploadId ->
            viewModel.sendIssues(getBody(uploadId))
        }
        viewModel.successLiveData.observe(this) {
            dismissLoadingDialog()
            if (isForget) {
                // Resets the two stored entries under these keys before navigating back through
                // backSettings.
                storageManager.userStorage().putString("young_password", "")
                storageManager.userStorage().putBoolean("opened_young_mode", false)
                mainNavigator.backSettings()
            } else {
                TipsManager.showMessage(getString(R.string.main_feedback_sent))
                Fragments.exitFragment(this, false)
            }
        }

        viewModel.failedLiveData.observe(this) {
            dismissLoadingDialog()
        }

        // Applies pan mode to the hosting activity's window, so the layout is panned rather than
        // resized when the keyboard opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    private fun getType(): String {
        // isForget overrides the radio buttons; for example, with "opinion" selected and isForget
        // true, the result is still "bug".
        if (requireView().findViewById<RadioButton>(R.id.problem).isChecked || isForget) {
            return "bug"
        }
        return "opinion"
    }

    private fun getBody(uploadID: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["description"] = requireView().findViewById<RoundEditView>(R.id.issuesContent).text.toString()
        map["phone"] = requireView().findViewById<RoundEditView>(R.id.editNumber).text.toString()
        map["type"] = getType()
        // The user id from appDataSource is converted with toInt before being put in the body.
        map["userId"] = appDataSource.user().userId.toInt()
        // The no-picture path passes an empty id, so the fileUploadId key is left out entirely
        // rather than sent blank.
        if (!TextUtils.isEmpty(uploadID)) {
            map["fileUploadId"] = uploadID
        }
        return map
    }

    private fun postData() {
        if (!checkData()) {
            return
        }
        // The loading dialog is shown only on the upload path, just before uploadPicture starts.
        if (adapter.uploadList.isEmpty()) {
            viewModel.sendIssues(getBody(""))
        } else {
            showLoadingDialog()
            viewModel.uploadPicture(adapter.uploadList)
        }
    }

    /**
     * Only the description is required; the phone number may be left empty.
     */
    private fun checkData(): Boolean {
        return if (TextUtils.isEmpty(requireView().findViewById<RoundEditView>(R.id.issuesContent).text)) {
            TipsManager.showMessage(R.string.main_input_some)
            false
        } else {
            true
        }
    }
}
