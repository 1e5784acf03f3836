/*
 * Renders an on/off toggle as a rounded track with a round thumb, and animates the moves between
 * its two ends. The current state and the previous state choose the thumb's path. Two progress
 * values, set to 1 to start an animation, drop by animStep on every onDraw until both reach zero.
 * A tap only moves a settled switch into an intermediate state and notifies the
 * OnStateChangedListener; setOpened, setOpenedAnimated and state restoration are the only shown
 * paths that settle it. All geometry comes from onSizeChanged.
 */
package com.yx.framework.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.xp.lib_yx.R;

/**************
 * 自定义开关控件
 */
public class SwitchView extends View {

	private final static int STATE_CLOSE = 1;
	private final static int STATE_CLOSING = 2;
	private final static int STATE_OPENING = 3;
	private final static int STATE_OPEN = 4;

	/**
	 * Factor 2 maps x to x to the fourth power. Because progress counts down from 1, motion is
	 * fast at first and then eases: 0.9 gives about 0.66, and 0.5 gives about 0.06.
	 */
	private final AccelerateInterpolator interpolator = new AccelerateInterpolator(2);

	private final Paint paint = new Paint();
	private final Path trackPath = new Path();
	private final Path thumbPath = new Path();
	private final RectF thumbRect = new RectF();

	// colors
	protected int primaryColor;
	protected int primaryColorDark;
	protected int offColor;
	protected int offColorDark;
	protected int shadowColor;
	protected int barColor;
	protected int bkgColor;

	// state vars
	protected boolean isOpened;
	/**
	 * A tap sets only CLOSING or OPENING; every other path sets OPEN or CLOSE.
	 */
	private int state;
	/**
	 * The state before the last setState; computeThumbOffset switches on the difference state -
	 * lastState.
	 */
	private int lastState;
	protected float aspectRatio = 0.68f;
	protected boolean hasShadow; // inner shadow
	/**
	 * Room kept above and below the track for the thumb shadow: 7% of the fitted height, truncated
	 * to whole pixels.
	 */
	private float shadowOffset;
	private float centerX, centerY;

	// square side
	private float thumbSize;

	// thumb radius
	private float thumbRadius;

	// offset between closed and open states
	private float thumbGap;

	// stroke width
	private float borderWidth;

	// thumb offsets
	private float thumbLeft, thumbInset, thumbRightPos, thumbMidPos;

	/**
	 * Absolute x coordinates: trackLeft and trackLeftEnd bound the thumb's square at the closed
	 * end, and trackRight is the track's right edge.
	 */
	private float trackLeft, trackLeftEnd, trackRight;

	private float shrinkRatio;

	// progress
	private float animProgress;
	/**
	 * animProgress drives the track overlay and thumbAnimProgress drives the thumb; both run from
	 * 1 down to 0, one animStep per frame.
	 */
	private float thumbAnimProgress;
	protected float animStep = .1f;

	private RadialGradient shadowGradient;
	private boolean sizeValid = false;
	private View.OnClickListener clickListener;
	/**
	 * It starts non-null, and setOnStateChangedListener rejects null, so onTouchEvent calls it
	 * without a check.
	 */
	private OnStateChangedListener stateListener = new SwitchViewListener(this);
	private boolean enabledState = true;

	/**
	 * onOpen fires for a tap in the closed state and onClose for a tap in the open state. The view
	 * itself only moves to CLOSING or OPENING.
	 */
	public interface OnStateChangedListener {
		/**
		 * Fires when state scheduled to go to OPEN state
		 * @param view
		 */
		void onOpen(final SwitchView view);

		/**
		 * Fires when state scheduled to go to CLOSE state
		 * @param view
		 */
		void onClose(final SwitchView view);

	}

	public SwitchView(Context context) {
		this(context, null);
	}

	@TargetApi (Build.VERSION_CODES.HONEYCOMB)
	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// software layer
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);

		primaryColor = ta.getColor(R.styleable.SwitchView_primaryColor, 0xff3e60c0);
		primaryColorDark = ta.getColor(R.styleable.SwitchView_primaryColorDark, 0xff3e60c0);
		offColor = ta.getColor(R.styleable.SwitchView_offColor, 0xffe3e3e3);
		offColorDark = ta.getColor(R.styleable.SwitchView_offColorDark, 0xffbfbfbf);
		shadowColor = ta.getColor(R.styleable.SwitchView_shadowColor, 0xff333333);
		barColor = ta.getColor(R.styleable.SwitchView_barColor, 0xffffffff);
		bkgColor = ta.getColor(R.styleable.SwitchView_bkgColor, 0xffffffff);

		aspectRatio = ta.getFloat(R.styleable.SwitchView_ratioAspect, 0.68f);
		hasShadow = ta.getBoolean(R.styleable.SwitchView_hasShadow, true);
		isOpened = ta.getBoolean(R.styleable.SwitchView_isOpened, false);
		// state and lastState start equal, so computeThumbOffset's default branch pins the thumb
		// to the matching end.
		state = isOpened ? STATE_OPEN : STATE_CLOSE;
		lastState = state;

		ta.recycle();

		// The theme's colorPrimary and colorPrimaryDark are used only on API 21 and up, and only
		// when both primaries still equal the built-in default. A resolved value of 0 is skipped,
		// and any exception keeps the defaults.
		if (primaryColor == 0xff3e60c0 && primaryColorDark == 0xff3e60c0) {
			//try to find colorPrimary of application theme
			try{
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					final TypedValue tv = new TypedValue();
					context.getTheme().resolveAttribute(android.R.attr.colorPrimary, tv, true);

					if (tv.data != 0) {
						primaryColor = tv.data;
					}

					final TypedValue tv2 = new TypedValue();
					context.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, tv2, true);

					if (tv2.data != 0) {
						primaryColorDark = tv2.data;
					}
				}
			}catch (Exception ex){
			}
		}
	}

	/**
	 * Sets open and close colors
	 * @param primaryColor ON color
	 * @param primaryColorDark ON stroke color
	 * @param offColor OFF color
	 * @param offColorDark OFF stroke color
	 */
	public void setColors(int primaryColor, int primaryColorDark, int offColor, int offColorDark){
		setColorsWithShadow(primaryColor, primaryColorDark, offColor, offColorDark, shadowColor);
	}

	/**
	 * Sets open and close colors and shadow color
	 * @param primaryColor ON color
	 * @param primaryColorDark ON stroke color
	 * @param offColor OFF color
	 * @param offColorDark OFF stroke color
	 * @param shadowColor shadow color
	 */
	public void setColorsWithShadow(int primaryColor, int primaryColorDark, int offColor, int offColorDark, int shadowColor) {
		this.primaryColor = primaryColor;
		this.primaryColorDark = primaryColorDark;
		this.offColor = offColor;
		this.offColorDark = offColorDark;
		// shadowGradient is rebuilt only in onSizeChanged, so a new shadow color reaches it on the
		// next size change, not at this invalidate.
		this.shadowColor = shadowColor;

		invalidate();
	}

	/**
	 * Sets open and close colors and shadow color
	 * @param primaryColor ON color
	 * @param primaryColorDark ON stroke color
	 * @param offColor OFF color
	 * @param offColorDark OFF stroke color
	 * @param shadowColor shadow color
	 * @param barColor bar color
	 * @param bkgColor background color
	 */
	public void setColorsWithBar(int primaryColor, int primaryColorDark, int offColor, int offColorDark, int shadowColor, int barColor, int bkgColor) {
		this.primaryColor = primaryColor;
		this.primaryColorDark = primaryColorDark;
		this.offColor = offColor;
		this.offColorDark = offColorDark;
		this.shadowColor = shadowColor;
		this.barColor = barColor;
		this.bkgColor = bkgColor;

		invalidate();
	}

	/**
	 * Sets open and close colors
	 * @param primaryColor
	 * @param primaryColorDark
	 */
	public void setPrimaryColors(int primaryColor, int primaryColorDark){
		setColors(primaryColor, primaryColorDark, this.offColor, this.offColorDark);
	}

	public boolean isOpened() {
		return isOpened;
	}

	/**
	 * animProgress restarts only when the request reverses direction, for example from CLOSE or
	 * CLOSING to OPEN. From OPENING to OPEN it keeps its value. The thumb animation always
	 * restarts.
	 */
	public void setOpenedAnimated(final boolean opened) {
		final int newState = opened ? STATE_OPEN : STATE_CLOSE;
		if (newState == state) {
			return;
		}

		if (newState == STATE_OPEN && (state == STATE_CLOSE || state == STATE_CLOSING)) {
			animProgress = 1;
		} else if (newState == STATE_CLOSE && (state == STATE_OPEN || state == STATE_OPENING)) {
			animProgress = 1;
		}
		thumbAnimProgress = 1;

		setState(newState);
	}

	/**
	 * Neither progress is reset, so the thumb may jump. For example, going from CLOSING to OPEN
	 * with thumbAnimProgress already 0 puts it at the right end at once.
	 */
	public void setOpened(final boolean opened) {
		final int newState = opened ? STATE_OPEN : STATE_CLOSE;
		if (newState == state) {
			return;
		}

		setState(newState);
	}

	/**
	 * Enables/disables shadow
	 * @param shadow
	 */
	public void setShadow(boolean shadow) {
		this.hasShadow = shadow;
		invalidate();
	}

	/**
	 * isOpened changes only for a settled target, so it keeps its value through OPENING and
	 * CLOSING. Recording lastState first lets computeThumbOffset know where the thumb starts.
	 */
	private void setState(int newState) {
		if (!isOpened && newState == STATE_OPEN) {
			isOpened = true;
		} else if (isOpened && newState == STATE_CLOSE) {
			isOpened = false;
		}

		lastState = state;
		state = newState;

		postInvalidate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		this.enabledState = enabled;
	}

	@Override
	public void setOnClickListener(OnClickListener l){
		super.setOnClickListener(l);
		//keep track on this listener to call it only when view is not animating
		this.clickListener = l;
	}

	public void setOnStateChangedListener(OnStateChangedListener listener){
		if(listener == null){
			throw new IllegalArgumentException("empty listener");
		}

		this.stateListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(!enabledState){
			return false;
		}
		//ignore touch while animating
		if((state != STATE_OPEN && state != STATE_CLOSE) || animProgress * thumbAnimProgress != 0.0f) {
			// While the switch is in an intermediate state, or while both progress values are
			// above zero, touches go to the default View handling instead of toggling.
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				return true;
			case MotionEvent.ACTION_UP:
				lastState = state;
				// Restarts the thumb animation; setState below records lastState again.
				thumbAnimProgress = 1.0f;
				//on release switch animation to appropriate state
				if (state == STATE_CLOSE) {
					// A tap from CLOSE enters CLOSING and reports onOpen, and a tap from OPEN
					// enters OPENING and reports onClose. Then the click listener runs.
					setState(STATE_CLOSING);
					stateListener.onOpen(this);
				} else if (state == STATE_OPEN) {
					setState(STATE_OPENING);
					stateListener.onClose(this);
				}
				//call click listener if view is not animating
				if(this.clickListener != null){
					this.clickListener.onClick(this);
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Joins two half-circles into a pill. The left half stays at the closed position; the right
	 * half is shifted by thumbGap times progress. Progress 0 gives a circle of diameter thumbSize
	 * - borderWidth, and 1 stretches it by thumbGap. The top and bottom of thumbRect must already
	 * have been set by onSizeChanged.
	 */
	private void buildThumbPath(final float progress) {
		//draw one of closed thumb state
		thumbPath.reset();
		thumbRect.left = trackLeft + borderWidth / 2;
		thumbRect.right = trackLeftEnd - borderWidth / 2;
		thumbPath.arcTo(thumbRect, 90, 180);
		//other of open thumb state
		thumbRect.left = trackLeft + thumbGap * progress + borderWidth / 2;
		thumbRect.right = trackLeftEnd + thumbGap * progress - borderWidth / 2;
		thumbPath.arcTo(thumbRect, 270, 180);

		thumbPath.close();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!sizeValid) {
			return;
		}

		// paint.reset at the end of each frame clears anti-aliasing, so it is set again here.
		paint.setAntiAlias(true);

		final boolean isMovingToOpenState = (state == STATE_OPEN || state == STATE_OPENING);
		//draw background
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(isMovingToOpenState ? primaryColor : offColor);
		canvas.drawPath(trackPath, paint);
		//update animation progress
		animProgress = animProgress - animStep > 0.f ? animProgress - animStep : 0.f;
		thumbAnimProgress = thumbAnimProgress - animStep > 0.f ? thumbAnimProgress - animStep : 0.f;
		//interpolated values
		final float interpolatedAnimProgress = interpolator.getInterpolation(animProgress);
		final float interpolatedThumbAnimProgress = interpolator.getInterpolation(thumbAnimProgress);
		//shrink animation progress
		final float shrinkTweenProgress = isMovingToOpenState ?
				interpolatedAnimProgress :
				(1 - interpolatedAnimProgress);
		//move animation progress
		final float moveTweenProgress = isMovingToOpenState ?
				(1 - interpolatedAnimProgress) :
				interpolatedAnimProgress;
		//scale value of current shrink progress
		final float shrunkValue = shrinkRatio * shrinkTweenProgress;
		// When moving to open, the bkgColor overlay shrinks from shrinkRatio to 0 while its pivot
		// slides right, by up to 21.5 in the size example. When moving to closed, it grows back to
		// shrinkRatio around centerX and leaves an offColor rim of borderWidth/2.
		final float shrinkDx = (trackRight - centerX - thumbRadius) * moveTweenProgress;
		//shrink track rectangle
		canvas.save();
		canvas.scale(shrunkValue, shrunkValue, centerX + shrinkDx, centerY);
		paint.setColor(bkgColor);
		canvas.drawPath(trackPath, paint);
		canvas.restore();

		boolean isInTransition = (state == STATE_OPENING || state == STATE_CLOSING);
		//process thumb animation progress
		canvas.save();
		// The offset is relative to the closed position. The extra shadowOffset drop is undone by
		// translate(0, -shadowOffset) before the thumb itself is drawn.
		canvas.translate(computeThumbOffset(interpolatedThumbAnimProgress), shadowOffset);
		// During OPENING or CLOSING the thumb stretches toward a full pill; once settled, it
		// contracts back to a circle.
		buildThumbPath(isInTransition ?
				(1 - interpolatedThumbAnimProgress) :
				interpolatedThumbAnimProgress);
		//draw shadow
		if(hasShadow) {
			// The shader is cleared right after use so that later fills use plain colors.
			paint.setStyle(Paint.Style.FILL);
			paint.setShader(shadowGradient);
			canvas.drawPath(thumbPath, paint);
			paint.setShader(null);
		}
		//draw thumb
		canvas.translate(0, -shadowOffset);
		canvas.scale(0.98f, 0.98f, thumbSize / 2, thumbSize / 2);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(barColor);
		canvas.drawPath(thumbPath, paint);
		//draw thumb stroke
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(this.borderWidth * .5f);
		paint.setColor(isMovingToOpenState ? primaryColorDark : offColorDark);
		canvas.drawPath(thumbPath, paint);
		canvas.restore();
		paint.reset();

		// Redraws continue until both progress values reach 0: about ten frames with animStep 0.1.
		if (animProgress > 0 || thumbAnimProgress > 0) {
			invalidate();
		}
	}

	/**
	 * Picks the thumb's x position from state - lastState and the interpolated thumb progress,
	 * which falls from 1 to 0. The result is relative to thumbLeft because buildThumbPath works at
	 * the closed position. In the size example the ends are 0 and 40, and thumbMidPos is 34.3.
	 */
	private float computeThumbOffset(float progress){
		float offset = 0.f;

		switch(state - lastState){
			// From CLOSE to CLOSING the thumb stays at the left end; from OPENING to OPEN it
			// slides from thumbMidPos to the right end.
			case 1:
				if(state == STATE_CLOSING){
					offset = thumbLeft;
				}else if(state == STATE_OPEN){
					offset = thumbRightPos - (thumbRightPos - thumbMidPos) * progress; //to mid
				}
				break;
			// From CLOSING to OPEN the thumb slides the full width; from CLOSE to OPENING it stops
			// at thumbMidPos.
			case 2:
				if(state == STATE_OPEN){
					offset = thumbRightPos - (thumbRightPos - thumbLeft) * progress; //to left
				}else if(state == STATE_OPENING){
					offset = thumbMidPos - (thumbMidPos - thumbLeft) * progress; //to left
				}
				break;
			case 3:
				offset = thumbRightPos - (thumbRightPos - thumbLeft) * progress; //to left
				break;
			// From OPEN to OPENING the thumb slides back to thumbMidPos; from CLOSING to CLOSE it
			// stays left.
			case -1:
				if(state == STATE_OPENING){
					offset = thumbMidPos + (thumbRightPos - thumbMidPos) * progress; //to right
				}else if(state == STATE_CLOSE){
					offset = thumbLeft;
				}
				break;
			// From OPENING to CLOSE the thumb slides from thumbMidPos to the left end; from OPEN
			// to CLOSING it slides from the right end to thumbInset.
			case -2:
				if(state == STATE_CLOSE){
					offset = thumbLeft + (thumbMidPos - thumbLeft) * progress; //to mid
				}else if(state == STATE_CLOSING){
					offset = thumbInset + (thumbRightPos - thumbInset) * progress; //to right
				}
				break;
			// A full slide from OPEN to CLOSE: an interpolated progress of 0.5 gives 20 in the
			// size example.
			case -3:
				offset = thumbLeft + (thumbRightPos - thumbLeft) * progress; //reinit
				break;
			default:
			{
				if(state == STATE_CLOSE) {
					offset = thumbLeft;
				}else if(state == STATE_OPEN){
					offset = thumbRightPos;
				}
				break;
			}
		}

		return offset - thumbLeft;
	}

	/**
	 * Fits a box of aspectRatio inside the padding, centered on the spare axis. For example, 100
	 * by 100 with no padding leaves 32 spare, so the box runs from 16 to 84. shadowOffset 4 then
	 * narrows the track to 20..80, giving thumbSize 60, thumbRadius 28.5, thumbGap 5.7,
	 * borderWidth 3, thumbRightPos 40, thumbMidPos 34.3 and shrinkRatio 0.95.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// A size no larger than the padding keeps the old geometry, and onDraw draws nothing.
		sizeValid = w > getPaddingLeft() + getPaddingRight() && h > getPaddingTop() + getPaddingBottom();

		if (sizeValid) {
			final int validW = w - getPaddingLeft() - getPaddingRight();
			final int validH = h - getPaddingTop() - getPaddingBottom();

			int left, right, top, bottom;

			// When the height has room to spare, it is trimmed; otherwise the width is trimmed.
			// For 200 by 100, (int)(200 - 147.06) / 2 = 26 comes off each side.
			if (validW * aspectRatio < validH) {
				left = getPaddingLeft();
				right = w - getPaddingRight();
				final int blank = (int) (validH - validW * aspectRatio);
				top = getPaddingTop() + blank / 2;
				bottom = getHeight() - getPaddingBottom() - blank / 2;
			} else {
				left = getPaddingLeft() + (int) (validW - validH / aspectRatio) / 2;
				right = getWidth() - getPaddingRight() - (int) (validW - validH / aspectRatio) / 2;
				top = getPaddingTop();
				bottom = getHeight() - getPaddingBottom();
			}

			shadowOffset = (int) ((bottom - top) * 0.07f);
			top += shadowOffset;
			trackRight = right;
			bottom -= shadowOffset;
			final int trackHeight = bottom - top;
			centerX = (trackRight + left) / 2.f;
			centerY = (bottom + top) / 2.f;

			trackLeft = left;
			thumbSize = trackHeight;
			trackLeftEnd = left + thumbSize;

			thumbRadius = thumbSize / 2.f * 0.95f;
			thumbGap = thumbRadius * 0.2f;
			borderWidth = (thumbSize / 2 - thumbRadius) * 2;

			// thumb offsets
			thumbLeft = trackLeft;
			thumbRightPos = trackRight - thumbSize;
			thumbMidPos = thumbRightPos - thumbGap;
			thumbInset = thumbLeft + thumbGap;

			shrinkRatio = 1 - borderWidth / thumbSize;

			//init track
			trackPath.reset();
			// The track path is a stadium: half-circles over the first and last thumbSize squares,
			// joined by close().
			RectF tempRectF = new RectF();
			tempRectF.top = top;
			tempRectF.bottom = bottom;
			tempRectF.left = left;
			tempRectF.right = left + thumbSize;
			trackPath.arcTo(tempRectF, 90, 180);
			tempRectF.left = trackRight - thumbSize;
			tempRectF.right = trackRight;
			trackPath.arcTo(tempRectF, 270, 180);

			trackPath.close();
			//shadow
			thumbRect.left = trackLeft;
			thumbRect.right = trackLeftEnd;
			thumbRect.top = top + borderWidth / 2;
			thumbRect.bottom = bottom - borderWidth / 2;

			// The shadow keeps the shadow color's RGB and fades from alpha 200 at the closed
			// thumb's center to 25 at thumbRadius. CLAMP holds 25 beyond that.
			int r = (shadowColor >> 16) & 0xFF;
			int g = (shadowColor >> 8) & 0xFF;
			int b = (shadowColor >> 0) & 0xFF;

			shadowGradient = new RadialGradient(
					(thumbRect.right + thumbRect.left) / 2f,
					centerY,
					thumbRadius,
					Color.argb(200, r, g, b),
					Color.argb(25, r, g, b),
					Shader.TileMode.CLAMP);
		}
	}

	/**
	 * An exact width is used as given. Otherwise the width is 56dp plus padding, with a non-exact
	 * height of that width times aspectRatio plus padding, each capped by AT_MOST. At density 2
	 * this gives 112 by 76 with no padding.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize;
		int heightSize;

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);

		widthSize = MeasureSpec.getSize(widthMeasureSpec);

		if (widthMode == MeasureSpec.EXACTLY) {
		} else {
			final float density = getResources().getDisplayMetrics().density;
			int mWidth = (int) (density * 56 + 0.5f);
			mWidth += getPaddingLeft() + getPaddingRight();
			if (widthMode == MeasureSpec.AT_MOST) {
				widthSize = Math.min(mWidth, widthSize);
			} else {
				widthSize = mWidth;
			}
		}

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		heightSize = MeasureSpec.getSize(heightMeasureSpec);

		if (heightMode == MeasureSpec.EXACTLY) {
		} else {
			int height = (int) (widthSize * aspectRatio);

			height += getPaddingTop() + getPaddingBottom();

			if (heightMode == MeasureSpec.AT_MOST) {
				heightSize = Math.min(height, heightSize);
			} else {
				heightSize = height;
			}
		}

		setMeasuredDimension(widthSize, heightSize);
	}

	/**
	 * Only the opened flag is saved, not any animation progress.
	 */
	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState state = new SavedState(superState);

		state.opened = isOpened;

		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Restoring settles the switch at once, without animation; the cast expects the SavedState
		// from onSaveInstanceState.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		isOpened = savedState.opened;
		this.state = isOpened ? STATE_OPEN : STATE_CLOSE;

		invalidate();
	}

	/**
	 * Writes the opened flag as 1 or 0 after the superclass state. The Parcel constructor must
	 * read it back in that same order.
	 */
	static final class SavedState extends BaseSavedState {

		private boolean opened;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);

			opened = 1 == in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int i) {
			super.writeToParcel(out, i);

			out.writeInt(opened ? 1 : 0);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<SavedState> CREATOR = new SavedStateCreator();

	}
}
