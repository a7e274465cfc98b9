package com.dorrerex.verifier.core.annotation;

import com.dorrerex.verifier.core.verifier.AppendHandler;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 例如
 * <code>
 * &#064;VerifyObject({
 *     &#064;VerifierConfig(verifier = ContactVerifier.class, name = "contactVerifier"),
 *     &#064;VerifierConfig(verifier = SelectVerifier.class)
 * })
 * public class Data {
 *
 *   &#064;VerifySubjects({
 *         &#064;VerifySubject(subject = "联系电话", verifierName = "contactVerifier"),
 *         &#064;VerifySubject(subject = "款项状况", verifier = SelectVerifier.class),
 *         &#064;VerifySubject(subject = "财产说明", verifierName = "contactVerifier"),
 *         &#064;VerifySubject(subject = "不动产处分", verifyIndex = 0)
 *   })
 *   private String contact;
 * }
 * </code>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface VerifyObject {

    /**
     * 构建校验器列表
     *
     * @see VerifierConfig
     */
    VerifierConfig[] value() default {};

    /**
     * 额外的append参数构造器
     *
     * @see AppendHandler
     */
    Class<? extends AppendHandler<?>>[] handlers() default {};

}
