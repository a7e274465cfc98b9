/*
 * Runs before each advised method: checks every non-null argument whose class carries
 * VerifyObject, gives each result to the callback and merges its warnings, then passes the merged
 * result to finallyWarningCallback before proceeding. A throw from either callback keeps the
 * target method from running.
 */
package com.dorrerex.verifier.spring;

import com.dorrerex.verifier.core.VerifierBuilder;
import com.dorrerex.verifier.core.VerifyResult;
import com.dorrerex.verifier.core.annotation.VerifyObject;
import com.dorrerex.verifier.core.verifier.Verifier;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class VerifierMethodInterceptor implements MethodInterceptor {

    private final VerifierWarningCallback verifierWarningCallback;

    public VerifierMethodInterceptor(VerifierWarningCallback verifierWarningCallback) {
        this.verifierWarningCallback = verifierWarningCallback;
    }

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        // Stays empty when no argument is checked, so the default final callback lets the call
        // through.
        VerifyResult finallyCallbackVerifyResult = new VerifyResult();
        for (Object arg : invocation.getArguments()) {
            if (arg != null) {
                Class<?> clazz = arg.getClass();
                VerifyObject verifyObject = clazz.getAnnotation(VerifyObject.class);
                if (verifyObject != null) {
                    Verifier verifier = new VerifierBuilder().verifyObject(arg).build();
                    VerifyResult verifyResult = verifier.verify();
                    // A false return proceeds at once, skipping the remaining arguments and
                    // finallyWarningCallback, so warnings merged so far are never reported.
                    if (!verifierWarningCallback.onceHasWarningCallback(verifyResult)) {
                        return invocation.proceed();
                    }
                    finallyCallbackVerifyResult.addAllWarning(verifyResult);
                }
            }
        }
        verifierWarningCallback.finallyWarningCallback(finallyCallbackVerifyResult);
        return invocation.proceed();
    }
}
