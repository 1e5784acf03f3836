// Stand-in for bigkoo ConvenientBanner (com.bigkoo.convenientbanner, not on Maven Central): told the position of a tapped page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
