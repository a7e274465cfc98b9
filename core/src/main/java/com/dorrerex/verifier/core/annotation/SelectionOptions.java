package com.dorrerex.verifier.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记该属性是可选项的，可选项目只能是{@link java.lang.String}
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SelectionOptions {

    /**
     * 可选项携带的数据
     */
    String[] value() default {};

}
