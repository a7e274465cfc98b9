/*
 * Accumulates VerifyResponse warnings in one growable list; verifiers add to it and callers read
 * it through getVerifyResponses or hasWarning.
 */
package com.dorrerex.verifier.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据校验结果
 */
public class VerifyResult {

    private final List<VerifyResponse> verifyResponses;

    public VerifyResult() {
        this.verifyResponses = new ArrayList<>();
    }

    /**
     * 添加错误提示
     *
     * @param verifyResponse 错误提示
     */
    public void addWarning(VerifyResponse verifyResponse) {
        verifyResponses.add(verifyResponse);
    }

    /**
     * 添加错误提示
     * <p>
     * see {@link #addWarning(VerifyResponse)} .
     */
    public void addAllWarning(List<VerifyResponse> verifyResponses) {
        this.verifyResponses.addAll(verifyResponses);
    }

    /**
     * 添加错误提示
     *
     * @param verifyResult 校验结果
     */
    public void addAllWarning(VerifyResult verifyResult) {
        verifyResponses.addAll(verifyResult.getVerifyResponses());
    }

    /**
     * 获取错误提示集合
     *
     * @return 错误提示集合
     */
    public List<VerifyResponse> getVerifyResponses() {
        // Returns the live list, not a copy, so changes by the caller or a later clear are visible
        // to every holder.
        return verifyResponses;
    }

    /**
     * 清除所有错误
     */
    public void clear() {
        verifyResponses.clear();
    }

    /**
     * 是否有错误提示
     *
     * @return 是否有错误提示，true：有；false：没有；
     */
    public boolean hasWarning() {
        // An empty list means the check passed.
        return !verifyResponses.isEmpty();
    }

    @Override
    public String toString() {
        // Output starts with a newline and puts each response's toString on its own line; with no
        // responses it is a single newline.
        StringBuilder builder = new StringBuilder("\n");
        for (VerifyResponse verifyResponse : verifyResponses) {
            builder.append(verifyResponse.toString()).append("\n");
        }
        return builder.toString();
    }

}
