package com.quatavex.bz.base.interf;

//View 基类
public interface IView {


}
