/*
 * Spring component that implements VerifierWarningCallback by printing the verify responses of
 * each result it receives to standard output.
 */
package com.dorrerex.verifier.example;

import com.dorrerex.verifier.core.VerifyResult;
import com.dorrerex.verifier.spring.VerifierWarningCallback;

import org.springframework.stereotype.Component;

@Component
public class ExampleVerifierWarningCallback implements VerifierWarningCallback {
    @Override
    public void finallyWarningCallback(VerifyResult verifyResult) throws Throwable {
        System.out.println(verifyResult.getVerifyResponses());
    }
}
