/*
 * Single-method factory through which a presenter instance is obtained.
 */
package com.quatavex.bz.base.interf;

public interface IPresenterFactory {
    IPresenter createPresenter();
}
