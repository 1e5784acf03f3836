// Stand-in for bigkoo ConvenientBanner (com.bigkoo.convenientbanner, not on Maven Central): makes the holder of each page from the page layout.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
