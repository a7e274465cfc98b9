package com.dorrerex.verifier.core.annotation;

import com.dorrerex.verifier.core.verifier.Verifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 校验方式
 * <code>
 *   &#064;VerifyObject({
 *     &#064;VerifierConfig(verifier = ContactVerifier.class, name = "contactVerifier"),
 *     &#064;VerifierConfig(verifier = SelectVerifier.class)
 *   })
 *   public class Data {
 *
 *     &#064;VerifySubjects({
 *         &#064;VerifySubject(subject = "联系电话", verifierName = "contactVerifier"),
 *         &#064;VerifySubject(subject = "款项状况", verifier = SelectVerifier.class),
 *         &#064;VerifySubject(subject = "财产说明", verifierName = "contactVerifier"),
 *         &#064;VerifySubject(subject = "不动产处分", verifierName = "contactVerifier")
 *     })
 *     private String contact;
 *
 *   }
 * </code>
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Repeatable(VerifySubjects.class)
public @interface VerifySubject {

    /**
     * 校验项内容
     * <ul>
     *   <li>{@link VerifySubject#subject()} 可以同时有值、{@link VerifySubject#verifyIndex()} 、{@link VerifySubject#verifierName()}、{@link VerifySubject#verifier()} 只能有一个有值</li>
     *   <li>{@link VerifySubject#subject()} 是校验时错误提示文本的注入参数，可以不指定</li>
     *   <li>{@link VerifySubject#verifier()} 仅仅只是定位用的，指定哪一个校验器将要参与校验，并不负责添加新的校验器类型，也不负责更新校验器参数</li>
     *   <li>添加新的校验器类型、校验器参数更新、错误提示文本更新，自行查阅{@link com.dorrerex.verifier.core.VerifierBuilder#addVerifier(String, Verifier)}</li>
     * </ul>
     */
    String subject() default "";

    /**
     * 定位由{@link com.dorrerex.verifier.core.VerifierBuilder#addVerifier(String, Verifier)} 添加的校验器
     */
    String verifierName() default "";

    /**
     * 定位由{@link com.dorrerex.verifier.core.annotation.VerifierConfig} 添加的校验器，等同于{@link VerifySubject#verifierName()}
     */
    int verifyIndex() default -1;

    /**
     * 定位由{@link com.dorrerex.verifier.core.annotation.VerifierConfig} 添加的校验器，等同于{@link VerifySubject#verifierName()}
     */
    Class<? extends Verifier> verifier() default Verifier.class;

}
