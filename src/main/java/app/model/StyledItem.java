/*
 * Holds a SpannableString with a timestamp, duration, position and selected and visible flags.
 * Each toggleHighlight call switches the whole text's color between green and black, and
 * toggleState records which color was applied last.
 */
package app.model;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * StyledItem: holds a styled text span whose color can be toggled
 */
public class StyledItem {
    private SpannableString text;
    /**
     * Starts at 0, so the first toggleHighlight turns the text green.
     */
    public int toggleState = 0; //// 0 - non-highlighted, 1 - highlighted

    private long timestamp;
    private long duration;

    private int position;

    private boolean selected;
    private boolean visible;
    public static final int UNSET_MARKER   = -1;
    public static final int NONE_MARKER     = 0;

    /**
     * tMain becomes position and tZero becomes timestamp; toggleState is not taken from the caller
     * and starts at 0.
     */
    public StyledItem(SpannableString span, int tMain, long tZero, long duration, boolean isvisible, boolean isSelected) {
        this.text = span;
        this.position = tMain;
        this.timestamp = tZero;
        this.duration = duration;
        this.visible = isvisible;
        this.selected = isSelected;
    }

    //(GETTERS AND SETTERS)---------------------------
    public void setSelected(boolean selected) { this.selected = selected; }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition(){ return this.position ; }

    public long getDuration() {
        return duration;
    }

    public boolean isSelected() { return selected; }

    public boolean isVisible() {
        return visible;
    }

    public void toggleHighlight(){
        if(toggleState == 0) {
            // The span runs from 0 to the text's length, so every character is recolored, and the
            // SpannableString is changed in place.
            text.setSpan(new ForegroundColorSpan(Color.GREEN), 0, text.length(), 0); //set span green
            toggleState = 1;
        }else{
            text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text.length(), 0); //set span black
            toggleState = 0;
        }
    }

    public SpannableString getText() {
        return text;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Takes an int and widens it into the long field.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setText(SpannableString text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Like setDuration, this accepts only int values even though the field is long.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
