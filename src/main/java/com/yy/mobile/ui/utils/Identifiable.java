/*
 * Contract for objects that expose a long id and compare themselves with another id.
 */
package com.yy.mobile.ui.utils;

/**
 * 提供唯一确定身份方式(比如id)
 *
 */
public interface Identifiable {

    public boolean isSameOne(long otherId);

    public long id();

}
