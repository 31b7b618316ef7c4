package com.garlafen.fanstown.module.video.presentation.edit

import androidx.core.os.bundleOf
import com.app.base.data.models.BaseInteractWorks

/**
 * Passes the works in arguments under "edit_video", which survive fragment recreation.
 */
fun newEditFragment(works: BaseInteractWorks) =
    EditFragment().apply { arguments = bundleOf("edit_video" to works) }
