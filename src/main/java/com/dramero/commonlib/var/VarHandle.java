/*
 * Minimal supplier interface, unrelated to java.lang.invoke.VarHandle.
 */
package com.dramero.commonlib.var;

public interface VarHandle<T> {

    T get();
}
