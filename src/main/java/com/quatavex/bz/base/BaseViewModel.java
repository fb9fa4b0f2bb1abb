/*
 * Empty subclass of the architecture-components ViewModel, adding no state or behavior.
 */
package com.quatavex.bz.base;

import android.arch.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {


}
