/*
 * Shows fragments from a FragmentPagerAdapter as a stack of cards and lets the user drag the top
 * card sideways to dismiss it left or right. The adapter setter and AdapterObserver fill
 * pendingFragments through attachFragmentRange, with index 0 as the top card. Touch events turn
 * horizontal drag into a progress fraction, which moveHorizontal renders and onTouchEvent settles
 * into a swipe or a reset. A swipe moves the top holder to previousFragments when its animation
 * starts, and when it ends destroys the oldest previous fragment and instantiates the next adapter
 * item.
 */
package net.jalvivia.android.one.profile.view.swipe.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObserver
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import kotlin.math.abs
import logging.Logger
import app.members.factory.AppIds
import profile.swipe.view.FragmentHolder
import profile.swipe.view.ProfileSwipeCallback

class GestureView: FrameLayout {

  constructor(context: Context) : this(context, null)
  constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
  constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr) {
    initGesture(context)
  }
  constructor(context: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, set, defStyleAttr, defStyleRes){
    initGesture(context)
  }

  enum class SwipeDirection {
    LEFT, RIGHT
  }

  private var options = Options()

  /**
   * Cached card views, refreshed from pendingFragments after each list change; any of them can be
   * null until the fragment views exist and are visible.
   */
  private var topView : View? = null

  private var likeView: View? = null

  private var nopeView: View? = null

  private var nextView : View? = null

  /**
   * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. While it is null,
   * getTouchProgress returns 0 and getTouchDeltaX returns null.
   */
  private var touchStartX : Float? = null

  private var isMoving  = false

  /**
   * Incremented at each swipe's animation start, and recomputed from adapter.getItemPosition when
   * the adapter data changes.
   */
  var currentViewPosition = 0
    private set

  /**
   * Next adapter position to instantiate. It advances even when the instantiated fragment is
   * dropped as a duplicate, so a position is never retried.
   */
  private var fragmentPosition = 0

  /**
   * Distance in pixels a finger must move horizontally before onInterceptTouchEvent takes over the
   * gesture from the children.
   */
  private var touchSlop = 0

  /**
   * Swapping adapters moves the observer to the new adapter, then rebuilds the stack from adapter
   * position 0.
   */
  var adapter : FragmentPagerAdapter? = null
    set(value) {
      field?.unregisterDataSetObserver(adapterObserver)
      field = value
      value?.registerDataSetObserver(adapterObserver)
      resetPosition()
    }

  private val adapterObserver = AdapterObserver()

  var enableGesture = true

  val currentFragment : Fragment?
    get() = pendingFragments.firstOrNull()?.fragment?.takeIf { it.view?.isVisible == true }

  val previousFragment : Fragment?
    get() = previousFragments.lastOrNull()?.fragment?.takeIf { it.view?.isVisible == true }

  private val pendingFragments = mutableListOf<FragmentHolder>()

  private val previousFragments = mutableListOf<FragmentHolder>()

  /**
   * Tags of fragments destroyed after a swipe. Fragments with these tags are never stacked again,
   * until removeAllViews clears the set.
   */
  private val removedTags = mutableSetOf<String>()

  var swipeActionListener: ProfileSwipeCallback? = null

  private fun initGesture(context: Context) {
    // Without this flag, the framework does not consult the reversed getChildDrawingOrder below.
    isChildrenDrawingOrderEnabled = true
    touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  }

  fun finishSwipeLeft() {
    Logger.tag("GestureView").debug("SwipeLeftSuccess")
    swipeLeft()
  }

  fun finishSwipeRight() {
    Logger.tag("GestureView").debug("SwipeRightSuccess")
    swipeRight()
  }

  private fun attachFragmentRange(currPosition: Int, maxChild: Int){
    adapter?.let { adapter ->
      adapter.startUpdate(this)
      // Runs at most maxChild - currPosition times and stops adding once fragmentPosition reaches
      // adapter.getCount(). For example, 1 pending card and visibleCardOffset 4 gives up to 3 more.
      for(i in currPosition until maxChild) {
        adapter.takeIf { fragmentPosition < it.getCount() }?.let { adapter ->
          val frag = adapter.instantiateItem(this, fragmentPosition) as Fragment
          // A fragment whose tag is already held in either list, or was released earlier, is
          // handed back through adapter.destroyItem instead of being stacked a second time. Untagged
          // fragments all share the tag "any".
          if((pendingFragments.toList()+previousFragments.toList()).none { it.tag == frag.tag } && removedTags.none { it == frag.tag }){
            pendingFragments.add(FragmentHolder(frag, frag.tag ?: "any"))
          } else {
            adapter.destroyItem(this, fragmentPosition, frag)
          }
          fragmentPosition++
        }
      }

      // FragmentPagerAdapter creates fragment views only once finishUpdate commits its
      // transaction, so newly added cards can still give null here. onLayout and onViewAdded fill
      // these caches in later.
      topView = getViewAt(0)
      nextView = getViewAt(1)

      updateCardAlphas()
      adapter.finishUpdate(this)
    }
  }

  private fun moveFirstToPrevious(){
    // The holder moves to previousFragments rather than being destroyed, so moveToNextFragment can
    // release it after the animation ends.
    pendingFragments.getOrNull(0)?.let {
      previousFragments.add(it)
      pendingFragments.remove(it)
    }
    topView = getViewAt(0)
    nextView = getViewAt(1)
    Logger.tag("GestureView").debug("preKillCurrentFragment $topView $nextView")
  }


  fun swipeLeft(delay: Long = 0, launchListener: Boolean = true, goBack: Boolean = false) {
    resetOtherViews(false)

    // Captured before onStart post-increments currentViewPosition, so the end callbacks and
    // moveToNextFragment get the position of the card that was swiped.
    val pos = currentViewPosition

    // The animators are bound to topView when animateSwipe builds them, so refreshing topView
    // inside onStart does not retarget the card that is flying out.
    startSwipe(SwipeDirection.LEFT, delay, onStart = {
      moveFirstToPrevious()
      swipeActionListener?.onPageSelected(currentViewPosition++)
    }){
      swipeActionListener?.onSwipeStateChanged(launchListener, pos, goBack)
      moveToNextFragment(pos)
      updateCardAlphas()
    }
  }

  fun swipeRight(delay: Long = 0, launchListener: Boolean = true, goBack: Boolean = false) {
    resetOtherViews(true)

    val pos = currentViewPosition

    startSwipe(SwipeDirection.RIGHT, delay, onStart = {
      moveFirstToPrevious()
      swipeActionListener?.onCountChanged(currentViewPosition++)
    }){
      swipeActionListener?.onVisibilityChanged(launchListener, pos, goBack)
      moveToNextFragment(pos)
      updateCardAlphas()
    }
  }

  /**
   * Example for LEFT on a 1000x2000 view with default Options: the card moves to x = -1300, y =
   * -2, rotates to -10 degrees, and keeps alpha 1 over 400 ms.
   */
  private fun startSwipe(direction: SwipeDirection, delay: Long = 0, onStart : (()->Unit), onEnd: (()->Unit)) {
    val swipeInversion = if (direction == SwipeDirection.LEFT) -1f else 1f
    val translationXLeft = width * swipeInversion * options.swipeFactorX
    val translationYLeft = height * options.swipeFactorY
    val rotationLeft = options.maxRotationDegree * swipeInversion
    val alpha = 1f
    val alphaNext = 1f
    val animDuration = options.animDurationMS
    val animTension = options.animTension

    animateSwipe(
      translationXLeft,
      translationYLeft,
      rotationLeft,
      alpha,
      alphaNext,
      animDuration,
      animTension,
      startDelay = delay,
      onStart,
      onEnd,
    )
  }

  /**
   * Grows the next card to full scale, then fades one overlay of the outgoing card to
   * minAlphaStartAnimation. swipeRight passes true, which fades likeView; swipeLeft fades
   * nopeView.
   */
  private fun resetOtherViews(left: Boolean) = nextView?.animate()?.run {
    interpolator = LinearInterpolator()
    duration = options.nexViewScaleAnimationDuration
    scaleX(options.maxScale)
    scaleY(options.maxScale)
    start()
  }.also {
    if(left){
      likeView?.animate()?.run {
        interpolator = LinearInterpolator()
        duration = options.overlayAnimationDuration
        alpha(options.minAlphaStartAnimation)
        start()
      }
    } else {
      nopeView?.animate()?.run {
        interpolator = LinearInterpolator()
        duration = options.overlayAnimationDuration
        alpha(options.minAlphaStartAnimation)
        start()
      }
    }
  }


  /**
   * Destroys the oldest holder in previousFragments under the swiped position and keeps its tag in
   * removedTags, then instantiates at most one new adapter item to refill the stack.
   */
  private fun moveToNextFragment(position: Int) {
    adapter?.let { adapter ->
      adapter.startUpdate(this)
      previousFragments.getOrNull(0)?.let {
        adapter.destroyItem(this, position, it.fragment)
        previousFragments.remove(it)

        removedTags.add(it.tag)
      }
      if (fragmentPosition < adapter.getCount()){
        val frag = adapter.instantiateItem(this, fragmentPosition) as Fragment
        if((pendingFragments.toList()+previousFragments.toList()).none { it.tag == frag.tag } && removedTags.none { it == frag.tag }){
          pendingFragments.add(FragmentHolder(frag, frag.tag ?: "any"))
        } else {
          adapter.destroyItem(this, fragmentPosition, frag)
        }
        fragmentPosition++
      }

      adapter.finishUpdate(this)
      topView = getViewAt(0)
      nextView = getViewAt(1)
      // The overlays are looked up inside the new top card, so moveHorizontal and resetOtherViews
      // act on the card that is now draggable.
      likeView = topView?.findViewById(AppIds.id.likeId)
      nopeView = topView?.findViewById(AppIds.id.nopeId)
    }
  }

  /**
   * Returns null both for a missing holder and for a view that is not visible.
   */
  fun getViewAt(i: Int) = pendingFragments.getOrNull(i)?.fragment?.view?.takeIf { it.isVisible == true }

  override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
    super.getChildDrawingOrder(childCount, drawingPosition)
    // Reverses the order in which children are drawn. With 3 children, drawing positions 0, 1 and
    // 2 map to children 2, 1 and 0, so child 0 is drawn last and sits on top.
    return childCount - 1 - drawingPosition
  }

  /**
   * Drops all holders and remembered tags together with the child views, so a later resetPosition
   * starts from an empty stack.
   */
  override fun removeAllViews() {
    super.removeAllViews()
    pendingFragments.clear()
    previousFragments.clear()
    removedTags.clear()
  }

  fun getTopView() = getViewAt(0)
  fun getNextView() = getViewAt(1)
  fun getThirdView() = getViewAt(2)


  /**
   * Top card is fully opaque. The second card keeps its alpha if it is already within [midAlpha,
   * maxAlpha], otherwise it gets midAlpha. With minAlpha 0, every deeper card ends at alpha 0.
   */
  private fun updateCardAlphas(){
    var position = 0

    pendingFragments.forEach {
        it.fragment.view?.let { view ->
      view.alpha = when (position) {
        0 -> options.maxAlpha
        1 -> if (view.alpha in options.midAlpha.rangeTo(options.maxAlpha)) view.alpha else options.midAlpha
        else -> if (view.alpha in 0f.rangeTo(options.minAlpha)) view.alpha else options.minAlpha
      }
    }
    // position counts every holder, including those without a view, so index in pendingFragments
    // decides each card's tier.
    position++
    }
  }

  private fun resetPosition(){
    if(adapter != null){
      currentViewPosition = 0
      fragmentPosition = 0

      // Asks for enough cards to reach visibleCardOffset pending entries, starting from adapter
      // position 0.
      attachFragmentRange(childCount - previousFragments.size, options.visibleCardOffset)

      topView = getViewAt(0)
      nextView = getViewAt(1)
    }
  }

  override fun onDetachedFromWindow() {
    // Drops the listener so that animation callbacks ending after detach do not reach it.
    swipeActionListener = null
    super.onDetachedFromWindow()
  }

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    if (!enableGesture) return false
    return when (event.actionMasked) {
      // Not intercepting DOWN lets the children receive it; only the start X is recorded for the
      // slop check.
      MotionEvent.ACTION_DOWN -> {
        touchStartX = event.x
        false
      }
      MotionEvent.ACTION_MOVE -> if (isMoving.not()) {
        val touchDeltaX = getTouchDeltaX(event)
        // Only horizontal distance is compared. Once it exceeds touchSlop, this view steals the
        // gesture, and the recorded touchStartX stays the base for progress in onTouchEvent.
        if (touchDeltaX != null && touchDeltaX > touchSlop) {
          onMoveBegin()
          isMoving = true
          true
        } else {
          false
        }
      } else {
        true
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        touchStartX = null
        isMoving = false
        false
      }
      else -> false
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    if (topView == null) {
      topView = getViewAt(0)
      nextView = getViewAt(1)
    }
  }

  /**
   * Handles the drag only when a top card exists. A DOWN that reaches here directly, with no child
   * consuming it, starts the drag itself.
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent) = if (enableGesture && topView != null) {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        onMoveBegin()
        touchStartX = event.x
        true
      }
      MotionEvent.ACTION_MOVE -> {
        isMoving = true
        val progress = getTouchProgress(event)
        moveHorizontal(progress)
        true
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        val progress = getTouchProgress(event)
        when {
          // With the default threshold 0.33 on a 1000 px wide view, releasing 400 px to the right
          // gives 0.4 and swipes right, while 200 px gives 0.2 and animates back.
          progress < -options.swipeValidPercent -> finishSwipeLeft()
          progress > options.swipeValidPercent -> finishSwipeRight()
          else -> backToOriginalPosition()
        }

        touchStartX = null
        isMoving = false
        true
      }
      else -> true
    }
  } else {
    false
  }

  override fun onViewAdded(child: View?) {
    super.onViewAdded(child)
    updateCardAlphas()
    // Deferred to the looper so the new fragment view is laid out and the caches can be read
    // before alpha, overlays and scale are set.
    Handler().post {
      topView?.let { top ->
        top.alpha = options.maxAlpha
        likeView = top.findViewById(AppIds.id.likeId)
        nopeView = top.findViewById(AppIds.id.nopeId)
      }
      nextView?.let { next ->
        next.scaleX = options.midScale
        next.scaleY = options.midScale
      }
      getViewAt(2)?.let { third ->
        third.scaleX = options.midScale
        third.scaleY = options.midScale
      }
    }
  }

  private fun backToOriginalPosition() {
    Logger.tag("GestureView").debug("BackToOriginalPosition")
    // Before the card returns, it fades the next card to alpha 0.5. updateCardAlphas then restores
    // the tiers when the animation ends.
    animateReset()
    swipeActionListener?.onRefreshed()

    //like alpha
    likeView?.animate()?.run {
      interpolator = LinearInterpolator()
      duration = options.overlayAnimationDuration
      alpha(0f)
      start()
    }
    //nope alpha
    nopeView?.animate()?.run {
      interpolator = LinearInterpolator()
      duration = options.overlayAnimationDuration
      alpha(0f)
      start()
    }
  }

  private fun onMoveBegin() {
    Logger.tag("GestureView").debug("onMoveBegin")
    // Refreshes the next card in case it became visible after the last refresh.
    nextView = getViewAt(1)
  }

  private fun moveHorizontal(
    progress: Float
  ) {
    // Clamps progress to [-maxAlpha, maxAlpha], which is [-1, 1] by default. Despite its name,
    // this value drives position and rotation.
    val alpha = when {
      progress > options.maxAlpha -> options.maxAlpha
      progress < -options.maxAlpha -> -options.maxAlpha
      else -> progress
    }

    // this.alpha here is the whole GestureView's alpha, not the top card's alpha.
    Logger.tag("GestureView").debug("HorizontalProgress alpha: $progress $alpha > ${this.alpha}")

    // Example with progress 0.4 on a 1000 px wide card: translationX 520, rotation 4 degrees, and
    // a barely negative translationY.
    topView?.let { top ->
      top.translationX = top.width * options.swipeFactorX * alpha
      top.translationY = top.height * options.swipeFactorY * abs(alpha)
      top.rotation = options.maxRotationDegree * alpha
      top.alpha = options.maxAlpha
    }

    when {
      progress > 0 -> {
        likeView?.alpha = progress
      }
      progress < 0 -> {
        nopeView?.alpha = abs(progress)
      }
    }

    //nextScale
    nextView?.let { next ->
      next.alpha = options.midAlpha + (options.midAlpha * abs(alpha))
      // Scales the next card only while its alpha stays within [0.68, 0.78]. With defaults,
      // progress 0.4 gives alpha 0.7 and scale 0.92, while progress 0.1 (alpha 0.55) or 0.8 (alpha
      // 0.9) leaves the scale unchanged.
      if(next.alpha in options.minAlphaStartAnimation.rangeTo(options.maxAlphaEndAnimation) && next.alpha + options.scaleAddition <= options.maxScale) {
        val scale = next.alpha + options.scaleAddition
        next.scaleX = scale
        next.scaleY = scale
      }
    }

    // Rightward drag reports to onProgressChanged, leftward drag reports its magnitude to
    // onOffsetChanged, and zero reports 0 to both.
    if(alpha > 0) swipeActionListener?.onProgressChanged(alpha)
    else if(alpha < 0) swipeActionListener?.onOffsetChanged(-alpha)
    else {
      swipeActionListener?.onProgressChanged(alpha)
      swipeActionListener?.onOffsetChanged(alpha)
    }
  }

  private fun getTouchDeltaX(event: MotionEvent) = touchStartX?.let { x ->
    abs((x - event.x).toInt())
  }

  private fun getTouchProgress(event: MotionEvent): Float {
    val touchStartX = touchStartX
    // Signed fraction of the view width, positive to the right: a 250 px leftward drag on a 1000
    // px view gives -0.25.
    return if (touchStartX != null) (event.x - touchStartX) / width else 0f
  }

  @SuppressLint("ObjectAnimatorBinding")
  private fun animateSwipe(
    translationXEnd: Float,
    translationYEnd: Float,
    rotationEnd: Float,
    alpha: Float,
    nextAlpha: Float,
    animDurationMS : Long,
    animTension : Float,
    startDelay: Long,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
  ) {
    // Each animator targets the view cached at call time. Without a nextView, only the top card is
    // animated.
    val translationX = ObjectAnimator.ofFloat(topView, "translationX", translationXEnd)
    val translationY = ObjectAnimator.ofFloat(topView, "translationY", translationYEnd)
    val rotation = ObjectAnimator.ofFloat(topView, "rotation", rotationEnd)
    val alphaTopAnimator = ObjectAnimator.ofFloat(topView, "alpha", alpha)
    val set = AnimatorSet()
    nextView?.let { next ->
      val nextAlphaAnimator = ObjectAnimator.ofFloat(next, "alpha", nextAlpha)
      set.playTogether(translationX, translationY, rotation, alphaTopAnimator, nextAlphaAnimator)
    } ?: set.playTogether(translationX, translationY, rotation, alphaTopAnimator)
    set.duration = animDurationMS

    set.interpolator = Interpolators().createInterpolator()
    set.addListener(AnimatorCallbackListener(onStart, onEnd))
    set.startDelay = startDelay
    set.start()
  }

  private fun animateReset() {
    val translation = 0f
    val step = 0.5f
    val alpha = 1f
    // Brings the card back to no translation or rotation with alpha 1 over backAnimDurationMS, and
    // fades the next card to 0.5.
    animateSwipe(translation, translation, translation, alpha, step, options.backAnimDurationMS, options.backAnimTension, 0, null){
      updateCardAlphas()
    }
  }


  /**
   * Uses the control points (0.42, 0) and (0.58, 1), which give the common ease-in-out cubic curve
   * for swipe and reset animations.
   */
  private class Interpolators {
    fun createInterpolator() = PathInterpolatorCompat.create(
      easeInValues[0],
      easeInValues[1],
      easeOutValues[2],
      easeOutValues[3]
    )

    companion object {
      val easeInValues = floatArrayOf(0.42f, 0f, 1f, 1f)
      val easeOutValues = floatArrayOf(0f, 0f, 0.58f, 1f)
    }
  }

  /**
   * Runs endListener from both onAnimationCancel and onAnimationEnd.
   */
  class AnimatorCallbackListener(
    private val startListener: (() -> Unit)? = null,
    private val endListener: (() -> Unit)? = null
  ) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
      endListener?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
      endListener?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
      startListener?.invoke()
    }
  }

  /**
   * Holds the tuning for the card stack. swipeValidPercent is a fraction of view width,
   * visibleCardOffset caps how many cards attachFragmentRange keeps pending, and the alpha and
   * scale limits drive moveHorizontal and updateCardAlphas.
   */
  data class Options(
    val maxAlpha: Float = 1f,
    val midAlpha: Float = 0.5f,
    val minAlpha: Float = 0.0f,
    val swipeValidPercent: Float = 0.33f,
    val swipeFactorX: Float = 1.3f,
    val swipeFactorY: Float = -0.001f,
    val visibleCardOffset: Int = 4,
    val maxRotationDegree: Float = 10f,
    val animDurationMS: Long = 400L,
    val animTension: Float = 0f,
    val backAnimDurationMS: Long = 300L,
    val backAnimTension: Float = 1.1f,
    val maxScale: Float = 1f,
    val midScale: Float = 0.9f,
    val minAlphaStartAnimation: Float = 0.68f,
    val maxAlphaEndAnimation: Float = 0.9f,
    val scaleAddition: Float = 0.22f,
    val nexViewScaleAnimationDuration: Long = 200L,
    val overlayAnimationDuration: Long = 400L,
  )

  inner class AdapterObserver : DataSetObserver() {

    override fun onChanged() {
      super.onChanged()
      adapter?.let {
        // Example: if the top card is at adapter position 5 with 2 cards pending, the next item to
        // load is position 7, and attachFragmentRange(2, 4) adds up to 2 more.
        currentViewPosition = getAdapterPosition(it)
        val currPosition = pendingFragments.takeIf { it.isNotEmpty() }?.size ?: 0
        fragmentPosition = currentViewPosition + currPosition
        attachFragmentRange(currPosition, options.visibleCardOffset)

        // An empty stack after refilling means the adapter has no cards left to show.
        if(pendingFragments.isEmpty()){
          swipeActionListener?.onFinished()
        }
      }

    }

    override fun onInvalidated() {
      super.onInvalidated()
      onChanged()
    }

    fun getAdapterPosition(adapter: FragmentPagerAdapter): Int {
      // getItemPosition can return a negative POSITION_UNCHANGED or POSITION_NONE, and any such
      // value is treated as position 0.
      val index = if(pendingFragments.isEmpty()) 0 else adapter.getItemPosition(pendingFragments[0].fragment)
      Logger.tag("GestureView").debug("current position $index")
      return if(index >= 0) index else 0
    }
  }
}
