package com.app.base.widget.dialog

import androidx.annotation.IntDef

/** One of the TipsDialogBuilder TYPE_ constants. */
@IntDef(TipsDialogBuilder.TYPE_SUCCESS, TipsDialogBuilder.TYPE_FAILURE, TipsDialogBuilder.TYPE_WARNING)
@Retention(AnnotationRetention.SOURCE)
annotation class TipsType
