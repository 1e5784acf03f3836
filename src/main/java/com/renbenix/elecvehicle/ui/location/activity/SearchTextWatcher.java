/*
 * Reacts to edits in the search field. onTextChanged records the current text, and
 * afterTextChanged acts on it. Empty text hides the clear button and reloads favourites, and any
 * other text shows the button and runs a POI search for it.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    /**
     * Set by onTextChanged, which Android calls before afterTextChanged for the same edit, so it
     * is filled when read.
     */
    private CharSequence text;
    final POISearchResultActivity activity;

    SearchTextWatcher(POISearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String keyWord = text.toString();
        // Clearing the field falls back to the favourites list instead of searching.
        if (keyWord.length() == 0) {
            activity.mClearBtn.setVisibility(View.GONE);
            activity.refreshFavourites();
        } else {
            activity.mClearBtn.setVisibility(View.VISIBLE);
            // Every non-empty edit starts a new search with the whole current text.
            activity.searchPoi(keyWord);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before,
                              int count) {
        text = charSequence;
    }
}
