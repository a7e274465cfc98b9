/*
 * Starts Spring contexts with @EnableVerifier and checks that calls to marked bean methods verify
 * their annotated argument. Without a callback bean, a failure ends the call with
 * VerifierBreakException. A VerifierWarningCallback component receives the result instead, and the
 * call goes on. Properties swap the annotations that mark methods and classes.
 */
package com.dorrerex.verifier.spring;

import com.dorrerex.verifier.core.VerifyResponse;
import com.dorrerex.verifier.core.VerifyResult;
import com.dorrerex.verifier.core.annotation.VerifierConfig;
import com.dorrerex.verifier.core.annotation.VerifyObject;
import com.dorrerex.verifier.core.annotation.VerifySubject;
import com.dorrerex.verifier.core.verifier.TextVerifier;
import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.context.annotation.Import;
import org.springframework.stereotype.Component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class VerifierAutoConfigurationTest {

    /**
     * Index 0 is the only config, TextVerifier, so a null name fails as 姓名.
     */
    @VerifyObject(@VerifierConfig(verifier = TextVerifier.class))
    static class Form {
        @VerifySubject(subject = "姓名", verifyIndex = 0)
        private final String name;

        Form(String name) {
            this.name = name;
        }
    }

    /**
     * RUNTIME retention keeps the annotation readable through reflection, so it can be named in
     * the properties.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface Checked {
    }

    /**
     * Imported as a bean. add carries the default method annotation; check is marked only by
     * Checked.
     */
    static class Enrolment {
        @TargetVerifyMethod
        public String add(Form form) {
            return form.name;
        }

        @Checked
        public String check(Form form) {
            return form.name;
        }
    }

    /**
     * Collects the warning texts of each failing result.
     */
    @Component
    static class RecordingCallback implements VerifierWarningCallback {
        final List<String> warnings = new ArrayList<>();

        @Override
        public boolean onceHasWarningCallback(VerifyResult verifyResult) {
            verifyResult.getVerifyResponses().stream().map(VerifyResponse::getWarning).forEach(warnings::add);
            // With this returning false, the test expects the call to go through instead of
            // throwing.
            return false;
        }
    }

    /**
     * Has no callback component, so the default behaviour applies.
     */
    @Configuration
    @EnableAutoConfiguration
    @EnableVerifier
    @Import(Enrolment.class)
    static class App {
    }

    /**
     * The scan is limited to RecordingCallback, so that one bean is the only addition over App.
     */
    @Configuration
    @EnableAutoConfiguration
    @EnableVerifier
    @Import(Enrolment.class)
    @ComponentScan(useDefaultFilters = false,
            includeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, classes = RecordingCallback.class))
    static class AppWithCallback {
    }

    /**
     * Each run starts a fresh context, so property changes in one test do not carry over.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(App.class);

    @Test
    void defaultCallbackStopsAnInvalidArgument() {
        runner.run(context -> {
            Enrolment enrolment = context.getBean(Enrolment.class);
            // The message counts the unhandled failures: one here, for the null name.
            assertEquals("存在1条校验失败的结果未处理",
                    assertThrows(VerifierBreakException.class, () -> enrolment.add(new Form(null))).getMessage());
            // A valid form passes and the method's own result comes back.
            assertEquals("张三", enrolment.add(new Form("张三")));
        });
    }

    @Test
    void aCallbackComponentReplacesTheDefault() {
        new ApplicationContextRunner().withUserConfiguration(AppWithCallback.class).run(context -> {
            // No exception, and the null return is just the form's null name.
            assertNull(context.getBean(Enrolment.class).add(new Form(null)));
            assertEquals(List.of("姓名校验失败"), context.getBean(RecordingCallback.class).warnings);
        });
    }

    @Test
    void propertiesChooseTheAnnotations() {
        // With Checked as the method annotation, check is verified and add is no longer
        // intercepted.
        runner.withPropertyValues("verifier.target-verify-method=" + Checked.class.getName()).run(context -> {
            Enrolment enrolment = context.getBean(Enrolment.class);
            assertThrows(VerifierBreakException.class, () -> enrolment.check(new Form(null)));
            assertNull(enrolment.add(new Form(null)));
        });
        // Enrolment carries no Checked annotation, so under this class setting add(null) does not
        // throw.
        runner.withPropertyValues("verifier.target-verify-class=" + Checked.class.getName())
                .run(context -> assertNull(context.getBean(Enrolment.class).add(new Form(null))));
        // Naming a class that is not an annotation stops the context from starting, with
        // ClassNotFoundException as the root cause.
        runner.withPropertyValues("verifier.target-verify-class=java.lang.String")
                .run(context -> assertThat(context.getStartupFailure())
                        .hasRootCauseInstanceOf(ClassNotFoundException.class)
                        .hasRootCauseMessage("java.lang.String不是一个注解类"));
    }
}
