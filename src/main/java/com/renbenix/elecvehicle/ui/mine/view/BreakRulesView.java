/*
 * Paged list contract for break-rule records: replace or append a page, set whether more pages
 * exist, and end loading.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;

import java.util.ArrayList;

import com.yx.framework.common.BaseView;

public interface BreakRulesView extends BaseView {
    void appendBreakRules(ArrayList<BreakRuleForm> forms);
    void setHasMore(boolean hasMore);
    void setBreakRules(ArrayList<BreakRuleForm> forms);
    void finishLoadingDelayed();
}
