/*
 * Contract for items that PinyinTools sorts: a head letter plus the full pinyin.
 */
package com.app.base.utils;

/**
 * @name 汉子转拼音接口
 */
public interface PinyinInterface {

    String getPinyinHead();

    String getPinyinAll();
}
