/*
 * Holds the settings that verifierPointcutAdvisor reads once when it builds its pointcut and
 * order.
 */
package com.dorrerex.verifier.spring;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 配置
 */
@ConfigurationProperties(VerifierProperties.PREFIX)
public class VerifierProperties {

    /**
     * Prefix for keys such as verifier.order; the two target values must be fully qualified
     * annotation class names, or startup fails.
     */
    public static final String PREFIX = "verifier";

    /**
     * 支持该注解的方法
     */
    private String targetVerifyMethod;

    /**
     * 支持该注解的类
     */
    private String targetVerifyClass;

    /**
     * Advisor order; null falls back to Integer.MAX_VALUE.
     */
    private Integer order;

    public VerifierProperties() {
    }

    public String getTargetVerifyMethod() {
        return targetVerifyMethod;
    }

    public void setTargetVerifyMethod(String targetVerifyMethod) {
        this.targetVerifyMethod = targetVerifyMethod;
    }

    public String getTargetVerifyClass() {
        return targetVerifyClass;
    }

    public void setTargetVerifyClass(String targetVerifyClass) {
        this.targetVerifyClass = targetVerifyClass;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
