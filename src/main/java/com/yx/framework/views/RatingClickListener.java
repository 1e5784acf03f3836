/*
 * Sets a HalfRatingBar's rating from the tapped star's child index, when the bar is clickable.
 */
package com.yx.framework.views;

import android.view.View;
import android.widget.ImageView;

import java.math.BigDecimal;

class RatingClickListener implements View.OnClickListener {
    final HalfRatingBar ratingBar;
    final ImageView star;

    RatingClickListener(HalfRatingBar ratingBar, ImageView star) {
        this.ratingBar = ratingBar;
        this.star = star;
    }

    @Override
    public void onClick(View v) {
        if (ratingBar.clickable) {
            int rating = (int) ratingBar.rating;
            // Exact decimal comparison finds whole ratings: at 3.0 the last filled star is index
            // 2, at 3.5 it stays index 3, the half star.
            if (new BigDecimal(Float.toString(ratingBar.rating)).subtract(new BigDecimal(Integer.toString(rating))).floatValue() == 0) {
                rating -= 1;
            }
            if (ratingBar.indexOfChild(v) > rating) {
                ratingBar.setStar(ratingBar.indexOfChild(v) + 1f);
            } else if (ratingBar.indexOfChild(v) == rating) {
                // On the last filled star, full-step bars do nothing; otherwise a half star
                // becomes full and a full one halves, so index 2 at 3.0 gives 2.5.
                if (ratingBar.stepSize == HalfRatingBar.StepSize.Full) {
                    return;
                }
                if (star.getDrawable().getCurrent().getConstantState().equals(ratingBar.starHalfDrawable.getConstantState())) {
                    ratingBar.setStar(ratingBar.indexOfChild(v) + 1f);
                    return;
                }
                ratingBar.setStar(ratingBar.indexOfChild(v) + 0.5f);
            } else {
                ratingBar.setStar(ratingBar.indexOfChild(v) + 1f);
            }
        }
    }
}
