/*
 * Turns a field's @SelectionOptions into the append array that select verifiers read: one options
 * function, or nothing when the field lacks the annotation.
 */
package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.annotation.SelectionOptions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 根据@{@link SelectionOptions}为{@link SelectionAppendHandler}、{@link MultipleSelectionAppendHandler}构造选项数据
 */
public abstract class BaseSelectionAppendHandler {

    public Object[] baseHandle(Field field) {
        SelectionOptions selectionOptions = field.getAnnotation(SelectionOptions.class);
        if (selectionOptions != null) {
            // Each options() call returns a fresh ArrayList copy of the annotation values.
            SelectVerifierOptionsFunction appendItem = () -> new ArrayList<>(Arrays.asList(selectionOptions.value()));
            return new Object[]{appendItem};
        }
        return new Object[0];
    }

}
