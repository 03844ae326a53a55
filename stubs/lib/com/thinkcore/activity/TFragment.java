// Stand-in for the com.thinkcore library (not served by any registry): base fragment of the app's tab pages.
package com.thinkcore.activity;

import android.support.v4.app.Fragment;

public class TFragment extends Fragment {
}
