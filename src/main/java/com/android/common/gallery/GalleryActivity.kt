/*
 * Opens a full-screen image gallery on a pager of image fragments and, on exit, animates the shown
 * picture back toward a stored screen rect. The nested Builder collects URLs, a starting index and
 * an optional source view, records that view through ViewPosition, and launches the activity with
 * a GalleryInfo extra and scene-transition options. The activity reads that extra, builds the
 * pager, and keeps curPosition and the "n / total" indicator in step with page changes. Toolbar
 * navigation, back, picture click and drag release all lead into finishGallery, which either
 * finishes at once or runs a translate, scale and fade toward the rect ViewPosition gives for the
 * current index.
 */
package com.android.common.gallery

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.app.SharedElementCallback
import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.os.PersistableBundle
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.base.foundation.common.ActFragWrapper
import com.android.base.utils.android.compat.SystemBarCompat
import com.android.base.utils.android.views.finishWithAnimation
import com.android.base.utils.android.views.gone
import com.android.base.utils.common.ifNotEmpty
import com.android.common.data.GalleryInfo
import com.android.common.sharetrans.ViewPosition
import com.app.base.R

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    /**
     * Index of the page on screen. It is seeded from the extra, replaced by saved state on
     * recreation and updated on every page selection. It picks both the indicator text and the
     * exit rect.
     */
    private var curPosition = 0
    private lateinit var galleryInfo: GalleryInfo

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // Without the builder extra the activity finishes before galleryInfo is assigned, so that
        // lateinit field stays unset.
        if (intent.getParcelableExtra<Parcelable>(KEY_FOR_BUILDER) == null) {
            finish()
            return
        }

        galleryInfo = intent.getParcelableExtra(KEY_FOR_BUILDER)!!
        curPosition = galleryInfo.position

        // Window features only take effect when requested before the content view is installed.
        // Content transitions are what let the shared-element options from Builder.start play.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        SystemBarCompat.setTranslucentSystemUi(this, true, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved index wins over the one in GalleryInfo, so recreation keeps the page the user
        // had swiped to.
        if (savedInstanceState != null) {
            curPosition = savedInstanceState.getInt(STATE_POSITION, 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Saves the pager's live page rather than curPosition. Once onPageSelected has run, both
        // hold the same value.
        outState.putInt(STATE_POSITION, findViewById<DragViewPager>(R.id.dragPager).currentItem)
    }

    /**
     * Fluent setup for a gallery launch. Each setter returns the same builder, and nothing is sent
     * until a start overload runs.
     */
    class Builder {
        private val urls: MutableList<String> = arrayListOf()
        private var position: Int = 0
        private var title: String = ""
        private var useTransition: Boolean = true
        private var transView: View? = null
        private var transOffsetY: Int = 0

        /**
         * Replaces earlier URLs rather than appending, so calling it twice keeps only the last
         * list.
         */
        fun setUrls(resource: List<String>): Builder {
            urls.clear()
            urls.addAll(resource)
            return this
        }

        fun setPosition(position: Int): Builder {
            this.position = position
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setTransitionView(transView: View? = null): Builder {
            this.transView = transView
            return this
        }

        /**
         * Pixels added to endY in exitGalleryAnimator. This shifts where the closing image lands
         * vertically, and 0 lands it on the exit rect's centre.
         */
        fun setExitAnimatorOffset(offset:Int):Builder{
            transOffsetY = offset
            return this
        }
        fun start(fragment: Fragment) {
            start(ActFragWrapper.create(fragment))
        }

        fun start(activity: Activity) {
            start(ActFragWrapper.create(activity))
        }

        /**
         * The wrapper's context is cast to Activity twice, so start throws a ClassCastException if
         * that context is not an Activity.
         */
        fun start(actFragWrapper: ActFragWrapper) {

            val transView = transView
            val options: ActivityOptions
            if (transView != null) {
                // Clears stored rects and records the source view under the starting index.
                // exitGalleryAnimator later asks ViewPosition for its exit rect.
                ViewPosition.reSetRect()
                ViewPosition.putIndexViewPosition(position, transView)
                // Sets the source view back to full opacity half a second later, whatever its
                // alpha is at that point.
                transView.postDelayed({
                    transView.alpha = 1f
                }, 500)
                // This shared-element name must match the key set in onMapSharedElements, or the
                // enter mapping stops swapping in the pager's current view.
                options = ActivityOptions.makeSceneTransitionAnimation(
                    actFragWrapper.context as Activity,
                    transView,
                    "transition_animation_photos"
                )

            } else {
                // With no source view there is nothing to animate back to, so the gallery is told
                // to close without the exit animation.
                useTransition = false
                options = ActivityOptions.makeSceneTransitionAnimation(
                    actFragWrapper.context as Activity,
                )
            }

            val intent = Intent(actFragWrapper.context, GalleryActivity::class.java).apply {
                putExtra(
                    KEY_FOR_BUILDER, GalleryInfo(
                        title = title,
                        position = position,
                        useTransition =   useTransition,
                        urls = urls,
                        transOffsetY = transOffsetY
                    )
                )
            }
            ActivityCompat.startActivity(actFragWrapper.context as Activity, intent, options.toBundle())
        }
    }

    override fun provideLayout(): Int? {
        return R.layout.gallery_activity
    }

    /**
     * initView reads the lateinit galleryInfo. This check keeps it from running when initialize
     * has already finished the activity for a missing extra.
     */
    override fun setUpLayout(savedInstanceState: Bundle?) {
        if (!isDestroyed && !isFinishing) {
            initView()
        }
    }

    private fun initView() {
        setupToolbar()
        setupViewPager()
        showOrHideToolBar()
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.commonGalleryToolbar).setNavigationOnClickListener {
            finishGallery(null)
        }
    }

    /**
     * The close callback is set before the fragments are built, because each fragment is handed
     * the pager's iAnimClose when created. A drag release passes the dragged view, so the exit
     * animation moves that exact view.
     */
    private fun setupViewPager() {
        findViewById<DragViewPager>(R.id.dragPager).iAnimClose =
            object : DragViewPager.IAnimClose {

                override fun onPictureClick() {
                    finishGallery(null)
                }

                override fun onPictureLoneClick(position: Int) {
                }

                override fun onPictureRelease(_view: View?) {
                    finishGallery(_view)
                }
            }
        findViewById<DragViewPager>(R.id.dragPager).apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
        }

        val adapterList = ArrayList<ImageDetailFragment>()
        // Builds one fragment per URL in list order, so a fragment's index equals its URL index
        // and matches curPosition.
        galleryInfo.urls.ifNotEmpty {
            galleryInfo.urls.forEachIndexed { index, url ->
                val detail = newImageDetailFragment(url, index).also {
                    it.setAnimCloseInterface(findViewById<DragViewPager>(R.id.dragPager).iAnimClose)
                }
                adapterList.add(detail)
            }
        }
        val adapter = ImagePagerAdapter(supportFragmentManager, adapterList)
        findViewById<DragViewPager>(R.id.dragPager).apply {
            setAdapter(adapter)
            // Must follow setAdapter, because a ViewPager without an adapter ignores the
            // current-item request.
            currentItem = curPosition
        }
        setIndicator()

        findViewById<DragViewPager>(R.id.dragPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, p1: Float, p2: Int) {
                Timber.d("onPageScrolled:$position")
            }

            override fun onPageSelected(position: Int) {
                Timber.d("onPageSelected:$position")
                // Updated before setIndicator so the label reads the new index.
                curPosition = position
                setIndicator()
            }

            override fun onPageScrollStateChanged(p0: Int) {
                Timber.d("onPageScrollStateChanged:$p0")
            }
        })

        setEnterAnimal()

    }

    private fun setEnterAnimal() {
        if (galleryInfo.useTransition) {
            setEnterSharedElementCallback(object : SharedElementCallback() {
                override fun onMapSharedElements(
                    names: MutableList<String>?,
                    sharedElements: MutableMap<String, View>
                ) {
                    // Points the shared element at whichever page is showing, so after a swipe the
                    // transition uses the visible image. With no current view, the existing
                    // mapping stays.
                    val currentView = getCurrentView()
                    if (currentView != null) {
                        sharedElements.clear()
                        sharedElements["transition_animation_photos"] = currentView
                    }
                }
            })
        }
    }

    private fun getCurrentView(): View? =
        findViewById<DragViewPager>(R.id.dragPager).currentMovieView

    /**
     * Shows a one-based position: curPosition 2 with five URLs reads "3 / 5".
     */
    private fun setIndicator() {
        findViewById<TextView>(R.id.indicator).text =
            "${curPosition + 1} / ${galleryInfo.urls.size}"
    }

    /**
     * Only launches that had a source view get the animated exit; the rest close with no window
     * animation.
     */
    private fun finishGallery(_view: View?) {
        if (galleryInfo.useTransition) {
            exitGalleryAnimator(_view)
        } else {
            finishWithAnimation(0, 0)
        }
    }

    /**
     * Toolbar and indicator are hidden first so only the image moves.
     */
    private fun exitGalleryAnimator(_view: View?) {
        val views = arrayOf(
            findViewById<Toolbar>(R.id.commonGalleryToolbar),
            findViewById<TextView>(R.id.indicator)
        )
        gone(*views)
        val view = _view ?: getCurrentView()
        if (view == null) {
            finishWithAnimation(0, 0)
            return
        }
        val rect = ViewPosition.from(view).image
        val rectF = RectF(rect)
        val exitRectF = RectF(ViewPosition.getExitRect(curPosition))
        val matrix = Matrix()
        matrix.setRectToRect(rectF, exitRectF, Matrix.ScaleToFit.CENTER)
        // endX and endY move the view's centre onto the exit rect's centre. For example, a view
        // rect with left 0 and width 1080 has centre 540, and an exit rect with left 100 and width
        // 200 has centre 200. That gives endX = -340 and scale = 200 / 1080, about 0.185. With the
        // default centre pivot, moving centres and scaling widths lines the image up with the exit
        // rect.
        val endX =
            exitRectF.left + (exitRectF.width() / 2f) - (rect.left + (rect.width() / 2f))
        val endY =
            exitRectF.top + (exitRectF.height() / 2f) - (rect.top + (rect.height() / 2f)) + galleryInfo.transOffsetY

        // A zero-width rect would divide by zero, so scale falls back to 1 and the view only
        // moves.
        val scale = if (rect.width() > 0) {
            exitRectF.width() / rect.width()
        } else 1f
        // Targets are offset from the current translation, so a view already dragged away from
        // centre still ends on the exit rect.
        val translateX = ObjectAnimator.ofFloat(view, "translationX", view.translationX + endX)
        // Hide the view just before it reaches its exit position
        translateX.addUpdateListener {
            val progress = it.animatedFraction
            if (progress >= 0.95f) {
                view.alpha = 0f
            }
        }
        val translateY = ObjectAnimator.ofFloat(view, "translationY", view.translationY + endY)

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", view.scaleX, view.scaleX * scale)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, view.scaleY * scale)



        // Fades the pager's black backdrop from its current alpha down to transparent.
        val bgAlpha =
            ValueAnimator.ofFloat(findViewById<DragViewPager>(R.id.dragPager).bgAlpha, 0f)
        bgAlpha.apply {
            duration = 100
            addUpdateListener {
                val alpha = it.animatedValue as Float
                val color = DragViewPager.getBlackAlpha(alpha)
                findViewById<DragViewPager>(R.id.dragPager).setBackgroundColor(color)
            }
        }

        val animator = AnimatorSet()
        animator.playTogether(translateX, translateY, bgAlpha, scaleX, scaleY)
        animator.interpolator = AccelerateDecelerateInterpolator()
        // The set's duration overrides each child's, so the background fade also lasts 200 ms
        // despite its own 100.
        animator.duration = 200
        animator.start()
        // A listener added right after start still receives onAnimationEnd, which fires later.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Finishing with no window animation leaves the custom motion as the only visible
                // close.
                finish()
                overridePendingTransition(0, 0)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun showOrHideToolBar() {
        // Fades the toolbar to full opacity from whatever alpha the layout gives it.
        findViewById<Toolbar>(R.id.commonGalleryToolbar).animate().alpha(1.0f)
    }


    /**
     * Back goes through the same exit path as the close button instead of the default finish.
     */
    override fun onBackPressed() {
        finishGallery(null)
    }

    companion object {
        /**
         * Key shared by Builder.start and initialize for the GalleryInfo parcel.
         */
        private const val KEY_FOR_BUILDER = "key_for_builder"
        const val STATE_POSITION = "STATE_POSITION"

        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
