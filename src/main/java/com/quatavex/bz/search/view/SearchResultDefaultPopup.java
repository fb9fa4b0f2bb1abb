/*
 * An empty PopupWindow subclass, adding nothing to the platform popup.
 */
package com.quatavex.bz.search.view;

import android.widget.PopupWindow;

public class SearchResultDefaultPopup extends PopupWindow {
}
