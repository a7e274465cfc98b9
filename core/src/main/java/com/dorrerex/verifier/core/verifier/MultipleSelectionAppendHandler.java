/*
 * Feeds MultipleSelectVerifier the field's @SelectionOptions; the type argument keys it to that
 * verifier, and the object is never read.
 */
package com.dorrerex.verifier.core.verifier;

import java.lang.reflect.Field;

/**
 * 用于处理上多选文本
 *
 * @see com.dorrerex.verifier.core.verifier.MultipleSelectVerifier
 */
public class MultipleSelectionAppendHandler extends BaseSelectionAppendHandler implements AppendHandler<MultipleSelectVerifier> {

    @Override
    public Object[] handle(Field field, Object object) {
        return baseHandle(field);
    }

}
