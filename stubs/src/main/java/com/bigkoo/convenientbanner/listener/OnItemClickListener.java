/*
 * Stand-in for the ConvenientBanner library's page click listener: receives the tapped page's
 * index.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
