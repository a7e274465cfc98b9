package com.dorrerex.verifier.core.verifier;

import java.lang.reflect.Field;

/**
 * append参数构造器
 * <p>
 * 为{@link com.dorrerex.verifier.core.annotation.VerifyObject}带来的{@link Verifier}构造校验时所需的append参数，
 * 泛型参数T是对应的校验器类型，按其完整类名与校验器匹配
 * <p>
 * 简单的提供了{@link BaseSelectionAppendHandler#baseHandle(Field)}，基于{@link com.dorrerex.verifier.core.annotation.SelectionOptions}
 * 实现了{@link SelectionAppendHandler}、{@link MultipleSelectionAppendHandler}
 * <p>
 * 他们会用到
 * <p>
 * 1. {@link com.dorrerex.verifier.core.verifier.SelectVerifier}
 * <p>
 * 2. {@link com.dorrerex.verifier.core.verifier.MultipleSelectVerifier}
 * <p>
 * 3. {@link com.dorrerex.verifier.core.annotation.SelectionOptions}
 * <p>
 * 构造出的参数会传给{@link com.dorrerex.verifier.core.VerifierBuilder#add(String, String, String, Object, Object...)}的append
 */
public interface AppendHandler<T> {

    /**
     * 添加必要构造参数
     *
     * @param field  field
     * @param object 需要校验的对象
     */
    Object[] handle(Field field, Object object);

}
