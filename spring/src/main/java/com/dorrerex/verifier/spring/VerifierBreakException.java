/*
 * Thrown by the default finallyWarningCallback when unhandled warnings remain, blocking the call.
 */
package com.dorrerex.verifier.spring;

import com.dorrerex.verifier.core.VerifierException;

/**
 * callback异常
 */
public class VerifierBreakException extends VerifierException {

    public VerifierBreakException(String message) {
        super(message);
    }
}
