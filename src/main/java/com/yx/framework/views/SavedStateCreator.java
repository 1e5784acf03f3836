/*
 * Parcelable creator for SwitchView.SavedState: createFromParcel hands the parcel to the
 * SavedState(Parcel) constructor, and newArray returns an array of the given size with every slot
 * null.
 */
package com.yx.framework.views;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SwitchView.SavedState from a parcel.
 */
class SavedStateCreator implements Parcelable.Creator<SwitchView.SavedState> {
    @Override
    public SwitchView.SavedState createFromParcel(Parcel in) {
        return new SwitchView.SavedState(in);
    }

    @Override
    public SwitchView.SavedState[] newArray(int size) {
        return new SwitchView.SavedState[size];
    }
}
