/*
 * Shows a row of star images whose fill follows a float rating: whole stars are drawn full and the
 * one partial star uses one of nine tenth-step drawables. The constructor reads size, spacing,
 * count, starting rating and every drawable from the RatingBarHalf styleable, builds starCount
 * ImageViews once, then calls setStar so the first frame already matches the rating. setStar and
 * setStarCount both overwrite rating, notify any listener first and restyle stars by child index,
 * so they rely on the children being exactly the stars built here. The drawable and size setters
 * only store values.
 */
package com.yx.framework.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xp.lib_yx.R;

import java.math.BigDecimal;

public class HalfRatingBar extends LinearLayout {

    /**
     * Pixel sizes: starImageSize is both the width and the height of each star, and starPadding is
     * the gap to its right. The defaults of 20 and 10 are raw pixels, not dp.
     */
    private float starImageSize, starPadding;

    private int starCount;
    /**
     * One drawable per tenth of a partial star, with starHalfDrawable covering five tenths; any of
     * them is null when its attribute is absent, and a star given null shows no image.
     */
    private Drawable starEmptyDrawable, oneTenthDrawable, twoTenthDrawable, threeTenthDrawable, fourTenthDrawable, sixTenthDrawable, sevenTenthDrawable, eightTenthDrawable, nineTenthDrawable, starFillDrawable;
    Drawable starHalfDrawable;
    private OnRatingChangeListener ratingListener;
    /**
     * Holds the value from the last setStar or setStarCount call; getStart returns it.
     */
    float rating;
    boolean clickable;

    /**
     * Parsed from the integer stepSize attribute through StepSize.fromValue, where 0 is Half and 1
     * is Full.
     */
    StepSize stepSize;

    public HalfRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RatingBarHalf);
        starImageSize = attributes.getDimension(R.styleable.RatingBarHalf_starImageSize, 20f);
        starPadding = attributes.getDimension(R.styleable.RatingBarHalf_starPadding, 10f);
        // The starting rating comes from the starStep attribute and defaults to 1.0, so a bar with
        // no such attribute shows one full star.
        rating = attributes.getFloat(R.styleable.RatingBarHalf_starStep, 1.0f);
        // fromValue throws IllegalArgumentException for any value other than 0 or 1, so an
        // out-of-range stepSize makes this constructor throw.
        stepSize = StepSize.fromValue(attributes.getInt(R.styleable.RatingBarHalf_stepSize, 1));
        starCount = attributes.getInteger(R.styleable.RatingBarHalf_starCount, 5);
        starEmptyDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_starEmpty);
        oneTenthDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_oneTenth);
        twoTenthDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_twoTenth);
        threeTenthDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_threeTenth);
        fourTenthDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_fourTenth);
        starHalfDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_starHalf);
        sixTenthDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_sixTenth);
        sevenTenthDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_sevenTenth);
        eightTenthDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_eightTenth);
        nineTenthDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_nineTenth);
        starFillDrawable = attributes.getDrawable(R.styleable.RatingBarHalf_starFill);
        clickable = attributes.getBoolean(R.styleable.RatingBarHalf_clickable, false);
        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        attributes.recycle();

        // Each star starts empty and gets its own RatingClickListener that holds this bar and that
        // star view.
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView();
            imageView.setImageDrawable(starEmptyDrawable);
            imageView.setOnClickListener(new RatingClickListener(this, imageView));
            addView(imageView);
        }
        // Runs after all stars are added because setStar finds stars with getChildAt;
        // ratingListener is still null at this point, so no callback fires.
        setStar(rating);
    }

    /**
     * Builds one square star of round(starImageSize) pixels with a right margin of
     * round(starPadding); sizes of 20.4 and 9.6 give a 20 by 20 star with a 10 px gap. It is
     * called only from the constructor, so later setStarImageSize calls do not resize the stars
     * already built.
     */
    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams starImageLayoutParam = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        starImageLayoutParam.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(starImageLayoutParam);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    /**
     * Returns the stored rating, which may be fractional, such as 2.25.
     */
    public float getStart() {
        return rating;
    }

    /**
     * Stores the flag only; View's own setClickable is not called, so the view's built-in
     * clickable state stays as it was.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.ratingListener = onRatingChangeListener;
    }

    /**
     * Fills the whole stars, resets the rest to empty, then restyles the star at index (int)
     * rating according to the tenths of the fractional part.
     */
    public void setStar(float rating) {
        // The listener gets the new value before any star is repainted, and it is called even when
        // the value is unchanged.
        if (ratingListener != null) {
            ratingListener.onRatingChanged(rating);
        }
        this.rating = rating;
        // Truncates toward zero, so 2.25 gives two whole stars.
        int fillStarCount = (int) rating;

        // The subtraction uses decimal strings so the fraction matches the rating as written. With
        // plain float arithmetic, 3.3f minus 3 is about 0.29999995, which would select the
        // two-tenths image; here "3.3" minus "3" is 0.3, which selects threeTenthDrawable.
        float fractional = new BigDecimal(Float.toString(rating)).subtract(new BigDecimal(Integer.toString(fillStarCount))).floatValue();
        // Stars before index fillStarCount get the full image.
        for (int i = 0; i < fillStarCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
        }
        // Every later star is reset to empty, so a lower rating clears stars that an earlier call
        // had filled.
        for (int i = fillStarCount; i < starCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawable);
        }
        // Only the star at index fillStarCount changes here. A fraction below 0.1 keeps it empty,
        // 0.5 up to 0.6 uses starHalfDrawable, and a fraction of exactly 0 matches no branch. For
        // 2.25 with five stars, stars 0 and 1 are full, star 2 gets twoTenthDrawable, and stars 3
        // and 4 are empty.
        if (fractional > 0f && fractional < 0.1) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(starEmptyDrawable);
        } else if (fractional >= 0.1 && fractional < 0.2) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(oneTenthDrawable);
        } else if (fractional >= 0.2 && fractional < 0.3) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(twoTenthDrawable);
        } else if (fractional >= 0.3 && fractional < 0.4) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(threeTenthDrawable);
        } else if (fractional >= 0.4 && fractional < 0.5) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(fourTenthDrawable);
        } else if (fractional >= 0.5 && fractional < 0.6) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(starHalfDrawable);
        } else if (fractional >= 0.6 && fractional < 0.7) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(sixTenthDrawable);
        } else if (fractional >= 0.7 && fractional < 0.8) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(sevenTenthDrawable);
        } else if (fractional >= 0.8 && fractional < 0.9) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(eightTenthDrawable);
        } else if (fractional >= 0.9 && fractional < 1) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(nineTenthDrawable);
        }

    }
    /**
     * Stars after the whole count are set to GONE instead of empty. Only the star holding a
     * fractional part is made VISIBLE again here; setStar never changes visibility.
     */
    public void setStarCount(float rating) {
        // As in setStar, the listener hears the value before any view changes.
        if (ratingListener != null) {
            ratingListener.onRatingChanged(rating);
        }
        this.rating = rating;
        int fillStarCount = (int) rating;
        // Uses the same decimal-string subtraction as setStar; for 2.5 this gives two whole stars
        // and a fraction of 0.5.
        float fractional = new BigDecimal(Float.toString(rating)).subtract(new BigDecimal(Integer.toString(fillStarCount))).floatValue();
        // This loop sets only the image and does not touch visibility.
        for (int i = 0; i < fillStarCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
        }
        for (int i = fillStarCount; i < starCount; i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
        // Any nonzero fraction, however small, shows the next star with starHalfDrawable, and the
        // tenth-step drawables are not used. For 2.3 with five stars, stars 0 and 1 are full, star
        // 2 is half, and stars 3 and 4 are GONE.
        if (fractional > 0f) {
            getChildAt(fillStarCount).setVisibility(View.VISIBLE);
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(starHalfDrawable);
        }

    }

    /**
     * These drawable setters only store the drawable; existing stars show it after the next
     * setStar or setStarCount call.
     */
    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    /**
     * Read only when star views are built, which happens in the constructor.
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    /**
     * Only stored; neither setStar nor setStarCount reads it.
     */
    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    /**
     * Receives every value passed to setStar or setStarCount, before the stars are repainted.
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(float rating);
    }

    /**
     * Maps the integer stepSize attribute to a mode: Half is 0 and Full is 1.
     */
    public enum StepSize {
        Half(0),
        Full(1);

        int value;

        StepSize(int value) {
            this.value = value;
        }

        /**
         * Searches both constants for a matching value; any other value throws
         * IllegalArgumentException with no message.
         */
        public static StepSize fromValue(int value) {
            for (StepSize stepSize : StepSize.values()) {
                if (stepSize.value == value) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }
    }
}
