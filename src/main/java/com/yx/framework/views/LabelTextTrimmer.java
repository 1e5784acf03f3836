/*
 * Gives each LabelsView label its data string with surrounding whitespace trimmed; the label view
 * and position are ignored.
 */
package com.yx.framework.views;

import android.widget.TextView;

class LabelTextTrimmer implements LabelsView.LabelTextProvider<String> {
    final LabelsView labelsView;

    LabelTextTrimmer(LabelsView labelsView) {
        this.labelsView = labelsView;
    }

    @Override
    public CharSequence getLabelText(TextView label, int position, String data) {
        return data.trim();
    }


}
