/*
 * An empty subclass of the architecture-components ViewModel that serves as a shared base type.
 */
package com.quatavex.bz.base.viewmodel;

import android.arch.lifecycle.ViewModel;

/**
 * viewModel 基类
 */
public class BaseViewModel extends ViewModel {
    public BaseViewModel() {

    }
}
