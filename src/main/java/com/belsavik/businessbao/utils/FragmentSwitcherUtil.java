package com.belsavik.businessbao.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows one fragment at a time in a container: fragments are added once with their tag and then
 * hidden and shown, so each keeps its state.
 */
public class FragmentSwitcherUtil {
    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private Fragment mCurrentFragment;

    public FragmentSwitcherUtil(FragmentManager fragmentManager, int containerId) {
        this.mFragmentManager = fragmentManager;
        this.mContainerId = containerId;
    }

    /**
     * Marks the fragment that is on screen, e.g. one restored by the FragmentManager.
     */
    public void setFragment(Fragment fragment) {
        mCurrentFragment = fragment;
    }

    public void switchToContent(Fragment to, String tag) {
        if (to == null || to == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(mContainerId, to, tag);
        }
        transaction.commitAllowingStateLoss();
        mCurrentFragment = to;
    }
}
