/*
 * Converts text to pinyin and orders PinyinInterface items by it: head letter first, then full
 * pinyin, with "#" heads last.
 */
package com.app.base.utils;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Comparator;
import java.util.List;

/**
 * @name 汉子转拼音
 */
public class PinyinTools {

    /**
     * 汉子转换成拼音，首字母为#或者为26个字母
     */
    public static String[] getPinyinHead(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <str.length() ; i++) {
            if(Pinyin.isChinese(str.charAt(i))){
                sb.append(Pinyin.toPinyin(str.charAt(i)));
            }else {
                sb.append(str.charAt(i));
            }
        }
        String pinyin = sb.toString();
        // str must be non-empty, because substring(0,1) needs a first character.
        String head = pinyin.substring(0,1).toUpperCase();
        // A head outside A to Z becomes "#", so "9abc" yields {"#", "9abc"}.
        if(!head.matches("[A-Z]")){
            head = "#";
        }
        String[] result = new String[2];
        result[0] = head;
        result[1] = pinyin;
        return result;
    }

    /**
     * 排序
     */
    public static void sort(List<PinyinInterface> list){
        list.sort(new Comparator<PinyinInterface>() {
            @Override
            public int compare(PinyinInterface o1, PinyinInterface o2) {
                // When the heads match, ties are broken by comparing the full pinyin in String
                // order.
                if(o1.getPinyinHead().equals(o2.getPinyinHead())){
                    return o1.getPinyinAll().compareTo(o2.getPinyinAll());
                }else {
                    // When the heads differ, "#" sorts after any letter, so heads B and # order as
                    // B, #.
                    if(o1.getPinyinHead().equals("#")){
                        return 1;
                    }
                    if(o2.getPinyinHead().equals("#")){
                        return -1;
                    }
                    return o1.getPinyinHead().compareTo(o2.getPinyinHead());
                }
            }
        });
    }
}
