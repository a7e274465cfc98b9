package com.dorrerex.verifier.core;

/**
 * 校验异常
 */
public class VerifierException extends RuntimeException {

    /**
     * @param message 错误提示
     */
    public VerifierException(String message) {
        super(message);
    }

    /**
     * @param cause 引起校验失败的异常
     */
    public VerifierException(Throwable cause) {
        super(cause);
    }
}
