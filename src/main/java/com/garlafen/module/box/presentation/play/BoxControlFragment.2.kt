package com.garlafen.module.box.presentation.play

import androidx.core.os.bundleOf
import com.garlafen.module.box.data.BoxDevice

fun newBoxControlFragment(box: BoxDevice): BoxControlFragment {
    return BoxControlFragment().apply {
        // The key "box" is what the fragment reads its device from, so both sides must use the
        // same key.
        val args = bundleOf("box" to box)
        setArguments(args)
    }
}
