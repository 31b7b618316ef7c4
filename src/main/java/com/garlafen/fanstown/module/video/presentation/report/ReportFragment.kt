/*
 * Lets the user report a video by picking a report type from a two-column grid and typing a
 * reason, then sends both to the video view model. onViewPrepared runs in a fixed order: it
 * registers observers, then sets up the views, then the type list, and finally asks the view model
 * for the types. The Submit button is enabled only when a type is chosen and the text is
 * non-empty. That rule is checked in two places: the text watcher and the adapter's selection
 * callback. When the view model reports a successful report, the fragment exits itself.
 */
package com.garlafen.fanstown.module.video.presentation.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.ItemOffsetDecoration
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.CommonType
import com.app.base.widget.AppTitleLayout
import com.pelredex.common.ui.round.RoundEditView
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.adapter.ReportAdapter
import com.garlafen.fanstown.module.video.presentation.detail.VideoPlayViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Stores the id under the "videoId" key, which must match the key the videoId delegate reads back.
 */
fun newReportFragment(videoId: String): ReportFragment {
    return ReportFragment().apply {
        arguments = bundleOf("videoId" to videoId)
    }
}

@AndroidEntryPoint
class ReportFragment : Hilt_ReportFragment() {
    private val viewModel: VideoPlayViewModel by viewModels()
    /**
     * Set by newReportFragment; the report is about this work.
     */
    private val videoId: String by fragmentArgument("videoId")

    /**
     * Holds the type last picked in the grid; it stays null until the first selection, which keeps
     * Submit disabled.
     */
    private var reportType: CommonType? = null

    /**
     * Created lazily because requireContext() only works once the fragment is attached, and the
     * adapter is first used in setUpTypes.
     */
    private val typeAdapter by lazy { ReportAdapter(requireContext()) }
    override fun provideLayout(): Int {
        return R.layout.video_fragment_report
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        subscribeViewModel()
        setUpView()
        setUpTypes()
        getData()
    }

    private fun setUpView() {
        requireView().findViewById<AppTitleLayout>(R.id.reportAtl).centerTitleText()
        requireView().findViewById<RoundEditView>(R.id.edvContent).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val btnSubmit = requireView().findViewById<RoundTextView>(R.id.btnSubmit)
                    // Submit stays disabled until the content is non-empty and a type has been
                    // chosen. This is checked on each text change and type selection.
                    btnSubmit.isEnabled = !s.isNullOrEmpty() && reportType != null
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
        // Debounced so rapid taps do not send the same report twice; the non-null assertion relies
        // on the button being enabled only after a type has been chosen.
        requireView().findViewById<RoundTextView>(R.id.btnSubmit).onDebouncedClick {
            val type = reportType!!
            val content = requireView().findViewById<RoundEditView>(R.id.edvContent)
            // Passes the type's name rather than the object, together with the raw text as typed.
            viewModel.report(videoId, content.text.toString(), type.name)
        }
    }

    private fun setUpTypes() {
        // Selecting a type runs the same enable check as the text watcher, so picking a type after
        // typing enables Submit without another keystroke.
        typeAdapter.onTypeSelect = {
            reportType = it
            val content = requireView().findViewById<RoundEditView>(R.id.edvContent).text
            requireView().findViewById<RoundTextView>(R.id.btnSubmit).isEnabled =
                !content.isNullOrEmpty() && reportType != null
        }
        requireView().findViewById<RecyclerView>(R.id.rvType).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Guards against adding a second 17dp offset if this runs again on the same
            // RecyclerView, since stacked decorations would add their offsets together.
            if (itemDecorationCount == 0) {
                addItemDecoration(ItemOffsetDecoration(Sizes.dip(17)))
            }
            adapter = typeAdapter
        }
    }

    private fun getData() {
        viewModel.getReportType()
    }


    private fun subscribeViewModel() {
        viewModel.reportTypes.observe(this) {
            // Each emission replaces the adapter's whole data set with a mutable copy of the list.
            typeAdapter.setDataSource(it.toMutableList())
        }
        viewModel.reportResult.observe(this) {
            // Only a true result closes the screen; false leaves the form filled in so the user
            // can submit again.
            if (it) {
                exitFragment()
            }
        }

    }
}
