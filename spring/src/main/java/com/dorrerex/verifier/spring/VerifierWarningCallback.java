package com.dorrerex.verifier.spring;

import com.dorrerex.verifier.core.VerifyResult;

/**
 * 校验发生warning后的回调
 * 这里可以处理warning
 */
public interface VerifierWarningCallback {

    /**
     * 每个参数对象校验结束后回调处理
     *
     * @param verifyResult 当前对象的校验结果
     * @return true继续对象的校验, false停止对象的校验
     */
    default boolean onceHasWarningCallback(VerifyResult verifyResult) throws Throwable {
        // Returning true checks every argument.
        return true;
    }

    /**
     * 当方法的所有参数校验结束后，最终的回调
     *
     * @param verifyResult 校验失败VerifyResponse
     * @throws Throwable 抛出后，被调用方法将不会执行
     */
    default void finallyWarningCallback(VerifyResult verifyResult) throws Throwable {
        // Warnings from all verified arguments are summed, so a single one blocks the method.
        if (verifyResult.hasWarning()) {
            throw new VerifierBreakException(String.format("存在%d条校验失败的结果未处理", verifyResult.getVerifyResponses().size()));
        }
    }
}
