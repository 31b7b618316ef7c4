package com.garlafen.fanstown.module.video.presentation.detail

import android.app.Dialog
import com.garlafen.fanstown.module.video.WorksDetailActivity

class DeletePictureAction(private val fragment: ImageModelFragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        // Deletion is requested before the host closes. The host must be WorksDetailActivity, or
        // the cast throws.
        fragment.viewModel.deletePicture(fragment.mPhoto.id, fragment.mPhoto.getPortfolioId())
        (fragment.activity as WorksDetailActivity).finish()
    }
}
