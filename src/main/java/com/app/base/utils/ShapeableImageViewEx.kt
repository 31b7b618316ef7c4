package com.app.base.utils

import com.google.android.material.imageview.ShapeableImageView

/** Rounds all four corners of the image by [size] pixels. */
fun ShapeableImageView.setRoundCornerSize(size: Float) {
    shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(size).build()
}

/** Rounds only the two top corners, as on a card's cover. */
fun ShapeableImageView.setTopRoundCornerSize(size: Float) {
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCornerSize(size)
        .setTopRightCornerSize(size)
        .build()
}
