/*
 * Builds SelectVerifier's append array from the field alone through the inherited baseHandle,
 * ignoring the source object.
 */
package com.dorrerex.verifier.core.verifier;

import java.lang.reflect.Field;

public class SelectionAppendHandler extends BaseSelectionAppendHandler implements AppendHandler<SelectVerifier> {

    @Override
    public Object[] handle(Field field, Object source) {
        return baseHandle(field);
    }
}
