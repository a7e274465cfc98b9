package com.dorrerex.verifier.core.utils;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * 是否为空白文本
     *
     * @param text 文本
     * @return null、空字符串或只含空白字符时为true
     */
    public static boolean isBlank(String text) {
        return text == null || text.isBlank();
    }
}
