package com.belsavik.businessbao.activitys;

import com.belsavik.businessbao.activitys.base.CoreActivity;

/**
 * Base of the camera screens (ScanBaseActivity). Everything they use, including
 * isActivityByStatus and mContext, comes from CoreActivity and its bases.
 */
public class TakePhotoActivity extends CoreActivity {
}
