/*
 * Compares only getSortLetters, which must be non-null on both sides. Contacts with the same
 * letter compare equal, so a stable sort keeps their incoming order.
 */
package com.renbenix.framework.view.letterlistview;

import com.renbenix.elecvehicle.bean.SortModel;

import java.util.Comparator;

/**
 * Orders contacts by their index letter, with "#" (names not starting with a letter) last.
 */
public class SortModelComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel o1, SortModel o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        // "#" is checked before the plain string order, which would put "#" ahead of every letter.
        if (o1.getSortLetters().equals("#")) {
            return 1;
        }
        if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
