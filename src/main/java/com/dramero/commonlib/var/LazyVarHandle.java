/*
 * Builds its value lazily behind a synchronized get(); a constructor() that returns null is called
 * again on the next get().
 */
package com.dramero.commonlib.var;

/**
 * 首次 get() 时由 constructor() 创建值，之后返回同一个值。
 */
public abstract class LazyVarHandle<T> implements VarHandle<T> {

    private T mValue;

    protected abstract T constructor();

    @Override
    public synchronized T get() {
        if (mValue == null) {
            mValue = constructor();
        }
        return mValue;
    }
}
