package com.belsavik.lib.activity;

import com.thinkcore.activity.TFragment;

/**
 * Base of the app's fragments, the fragment counterpart of LibAppActivity.
 */
public class LibFragment extends TFragment {
}
