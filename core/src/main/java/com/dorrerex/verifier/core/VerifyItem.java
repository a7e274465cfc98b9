/*
 * Holds one value to be checked, the key that labels a failure for it, any extra data handed to
 * the verifier with it, and a subject text. The subject is the only field that can change after
 * construction.
 */
package com.dorrerex.verifier.core;

/**
 * 校验项
 */
public class VerifyItem {

    /**
     * 错误内容的标识符
     */
    private final String key;

    /**
     * 要校验的内容
     */
    private final Object value;

    /**
     * 校验相关的附属数据
     */
    private final Object[] append;

    /**
     * 错误内容的主语文本
     */
    private String subject;

    /**
     * When called with no extra arguments, append is an empty array. A select verifier reads its
     * options from this array.
     */
    public VerifyItem(String key, Object value, Object... append) {
        this.key = key;
        this.value = value;
        this.append = append;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public Object[] getAppend() {
        return append;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
