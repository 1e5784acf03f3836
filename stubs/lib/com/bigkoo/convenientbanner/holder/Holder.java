// Stand-in for bigkoo ConvenientBanner (com.bigkoo.convenientbanner, not on Maven Central): finds a page's views once and fills them from its item.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {
    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
