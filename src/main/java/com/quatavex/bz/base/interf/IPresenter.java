package com.quatavex.bz.base.interf;

//Presenter 基类
public interface IPresenter {
}
