/*
 * Contract for verifiers that collect items through addDatum and then check them, either returning
 * a result or throwing.
 */
package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifyItem;
import com.dorrerex.verifier.core.VerifyResult;

public interface Verifier {

    VerifyResult verify();

    void verifyWithException();

    /**
     * Does nothing unless an implementation overrides it to use a custom message format.
     */
    default void setWaringFormat(String waringFormat) {
    }

    void addDatum(VerifyItem verifyItem);

}
