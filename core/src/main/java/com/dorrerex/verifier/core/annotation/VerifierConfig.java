package com.dorrerex.verifier.core.annotation;

import com.dorrerex.verifier.core.verifier.Verifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 校验器配置，替代{@link com.dorrerex.verifier.core.VerifierBuilder#addVerifier(String, Verifier)}，例如：
 * <code>
 * <pre>
 *     &#064;VerifyObject({
 *         &#064;VerifierConfig(verifier = ContactVerifier.class, name = "contactVerifier"),
 *     })
 *     public class Data {
 *       &#064;VerifySubjects(@VerifySubject(verifierName = "contactVerifier"))
 *       private String contact;
 *     }
 * </pre>
 * </code>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface VerifierConfig {

    /**
     * @see com.dorrerex.verifier.core.VerifierBuilder#addVerifier(String, Verifier)
     */
    Class<? extends Verifier> verifier();

    /**
     * 校验器名称，缺省为校验器的简单类名
     *
     * @see VerifyObject
     */
    String name() default "";

    /**
     * 错误提示语的格式
     *
     * @see Verifier#setWaringFormat(String)
     */
    String warningFormat() default "";

}
