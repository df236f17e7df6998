/*
 * Stand-in for the ConvenientBanner library's page-holder factory: the banner asks it for one
 * new Holder per page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
