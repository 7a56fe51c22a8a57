/*
 * Stand-in for the maker's ad SDK callback (not served by any registry), as MainActivity
 * implements it.
 */
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void error(boolean state, String msg, int code);

    void onRewardSuccessShow();

    void OnClose();
}
