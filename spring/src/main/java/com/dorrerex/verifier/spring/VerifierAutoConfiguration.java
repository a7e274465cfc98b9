/*
 * Registers the beans that switch on argument checking: a default warning callback, a properties
 * holder, and an advisor that wraps matching methods with VerifierMethodInterceptor. The advisor
 * reads the properties at startup to pick its annotations and order.
 */
package com.dorrerex.verifier.spring;

import com.dorrerex.verifier.core.VerifyResult;
import com.dorrerex.verifier.core.utils.StringUtils;

import java.lang.annotation.Annotation;

import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.aop.support.annotation.AnnotationMatchingPointcut;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * auto configuration
 */
@Configuration
public class VerifierAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public VerifierWarningCallback verifierWarningCallback() {
        return new VerifierWarningCallback() {
            @Override
            public boolean onceHasWarningCallback(VerifyResult verifyResult) throws Throwable {
                return true;
            }
        };
    }

    @Bean
    public VerifierProperties verifierProperties() {
        return new VerifierProperties();
    }

    @Bean
    public DefaultPointcutAdvisor verifierPointcutAdvisor(VerifierWarningCallback verifierWarningCallback, VerifierProperties verifierProperties) throws ClassNotFoundException {
        DefaultPointcutAdvisor defaultPointcutAdvisor = new DefaultPointcutAdvisor();
        defaultPointcutAdvisor.setAdvice(new VerifierMethodInterceptor(verifierWarningCallback));

        Class<? extends Annotation> targetMethodAnnotation = TargetVerifyMethod.class;
        // Null leaves the class side unrestricted, so by default any method carrying
        // TargetVerifyMethod matches whatever its class.
        Class<? extends Annotation> targetClassAnnotation = null;

        if (!StringUtils.isBlank(verifierProperties.getTargetVerifyClass())) {
            Class<?> clazz = Class.forName(verifierProperties.getTargetVerifyClass());
            if (clazz.isAnnotation()) {
                targetClassAnnotation = (Class<? extends Annotation>) clazz;
            } else {
                // A loadable class that is not an annotation is reported as
                // ClassNotFoundException, so bean creation fails and the context does not start.
                throw new ClassNotFoundException(clazz.getName() + "不是一个注解类");
            }
        }
        if (!StringUtils.isBlank(verifierProperties.getTargetVerifyMethod())) {
            Class<?> clazz = Class.forName(verifierProperties.getTargetVerifyMethod());
            if (clazz.isAnnotation()) {
                targetMethodAnnotation = (Class<? extends Annotation>) clazz;
            } else {
                throw new ClassNotFoundException(clazz.getName() + "不是一个注解类");
            }
        }
        // When both are set, a method matches only if its class has the class annotation and the
        // method has the method annotation.
        AnnotationMatchingPointcut pointcut = new AnnotationMatchingPointcut(targetClassAnnotation, targetMethodAnnotation);
        defaultPointcutAdvisor.setPointcut(pointcut);
        // Unset order maps to Integer.MAX_VALUE, the lowest precedence among advisors.
        defaultPointcutAdvisor.setOrder(verifierProperties.getOrder() == null ? Integer.MAX_VALUE : verifierProperties.getOrder());
        return defaultPointcutAdvisor;
    }
}
