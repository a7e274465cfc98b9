/*
 * Carries one failed check: the item's key, its subject text and the warning message.
 */
package com.dorrerex.verifier.core;

/**
 * 校验失败的响应内容
 */
public class VerifyResponse {

    /**
     * 错误内容的标识符
     */
    private final String key;

    /**
     * 错误内容的主语文本
     */
    private final String subject;

    /**
     * 错误提示
     */
    private final String warning;

    public VerifyResponse(String key, String subject, String warning) {
        this.key = key;
        this.subject = subject;
        this.warning = warning;
    }

    public String getWarning() {
        return warning;
    }

    @Override
    public String toString() {
        // Leaves out the subject, printing "key: warning". The example test searches the output
        // for lines of exactly this form.
        return key + ": " + warning;
    }
}
