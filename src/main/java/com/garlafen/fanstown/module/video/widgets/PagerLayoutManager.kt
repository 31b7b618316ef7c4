/*
 * A LinearLayoutManager that snaps to one item per page and reports page events to an
 * OnViewPagerListener. A PagerSnapHelper is created at construction and bound to the RecyclerView
 * in onAttachedToWindow, which also registers a child attach listener. scrollVerticallyBy and
 * scrollHorizontallyBy store the latest delta in mDrift, and the detach callback reads its sign to
 * report direction. When scrolling goes idle, the snapped view is looked up and onPageSelected
 * fires once per new position. Until setOnViewPagerListener is called, every event is dropped.
 */
package com.garlafen.fanstown.module.video.widgets

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
import androidx.recyclerview.widget.RecyclerView.Recycler

import com.garlafen.fanstown.module.video.listener.OnViewPagerListener

import timber.log.Timber

/**
 * 实现全屏翻页浏览模式
 *
 */
class PagerLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Built in init(), bound to the RecyclerView on attach, and asked for the snapped view when
     * scrolling goes idle.
     */
    private var mPagerSnapHelper: PagerSnapHelper? = null
    private var mOnViewPagerListener: OnViewPagerListener? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Holds the last delta passed to scrollVerticallyBy or scrollHorizontallyBy; onPageRelease
     * gets true when it is zero or positive.
     */
    private var mDrift //位移，用来判断移动方向
            : Int = 0
    /**
     * Position last sent through onPageSelected. It starts at 0, so settling on position 0 before
     * any other page was selected sends no callback.
     */
    private var lastPosition: Int = 0

    /**
     * Same as the primary constructor with reverseLayout set to false.
     */
    constructor(context: Context?, orientation: Int) : this(context, orientation, false)

    init {
        init()
    }

    /**
     * Listener registered on the RecyclerView in onAttachedToWindow; it turns child attach and
     * detach into listener calls.
     */
    private val mChildAttachStateChangeListener: OnChildAttachStateChangeListener =
        object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // A child count of 1 at attach time means the first page has just been laid out,
                // so onInitComplete fires for it.
                if (childCount == 1) {
                    mOnViewPagerListener?.onInitComplete(view)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // Every detached child is reported as released with its adapter position and the
                // direction taken from mDrift.
                mOnViewPagerListener?.onPageRelease(
                    mDrift >= 0,
                    getPosition(view),
                    view
                ) //mDrift大于0判断为向上滑动
            }
        }

    private fun init() {
        mPagerSnapHelper = PagerSnapHelper()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        // The super call runs first; the snap helper and the attach listener are set up after it.
        super.onAttachedToWindow(view)
        //设置滚动辅助工具
        mPagerSnapHelper?.attachToRecyclerView(view)
        mRecyclerView = view
        // Removing before adding keeps a repeated attach from registering the listener twice.
        mRecyclerView?.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
        mRecyclerView?.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
    }

    override fun onLayoutChildren(recycler: Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        Timber.v(">>>>onScrollStateChanged:" + state)
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> Timber.v("拖拽中=====")
            RecyclerView.SCROLL_STATE_SETTLING -> Timber.v("快速滚动=====")
            RecyclerView.SCROLL_STATE_IDLE -> {
                //Idle时---防止第一个和最后一个重复回调
                Timber.v("滚动停止=====")
                // findSnapView returns the child nearest the snap target, or null when there are
                // no children.
                val viewIdle = mPagerSnapHelper?.findSnapView(this)
                if (viewIdle != null) {
                    val position = getPosition(viewIdle)
                    // The same page can settle again, for example a small drag at the first or
                    // last item; returning here sends no second callback.
                    if (lastPosition == position) return
                    lastPosition = position
                    // The second argument is true only for the adapter's last item, e.g. position
                    // 9 when itemCount is 10.
                    mOnViewPagerListener?.onPageSelected(
                        position,
                        position == itemCount - 1,
                        viewIdle
                    )
                    if (childCount == 1) {
                        Timber.v(">>>>[0]:" + getChildAt(0))
                    } else if (childCount == 2) {
                        Timber.v(">>>>[0]:" + getChildAt(0))
                        Timber.v(">>>>[1]:" + getChildAt(1))
                    }
                }
            }
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: Recycler,
        state: RecyclerView.State
    ): Int {
        // RecyclerView calls this for each scroll step, so mDrift always holds the most recent
        // delta before the super call scrolls.
        mDrift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: Recycler,
        state: RecyclerView.State
    ): Int {
        mDrift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    /**
     * Passing null clears the listener, and later events are then ignored.
     */
    fun setOnViewPagerListener(listener: OnViewPagerListener?) {
        mOnViewPagerListener = listener
    }
}
