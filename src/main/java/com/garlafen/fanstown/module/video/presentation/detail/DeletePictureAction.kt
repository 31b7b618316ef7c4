package com.garlafen.fanstown.module.video.presentation.detail

import android.app.Dialog

class DeletePictureAction(private val fragment: ImageModelFragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        // The host closes once the delete succeeds, from the pictureLiveData observer.
        fragment.viewModel.deletePicture(fragment.mPhoto.id, fragment.mPhoto.getPortfolioId())
    }
}
