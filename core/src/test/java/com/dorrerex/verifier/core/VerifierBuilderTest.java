/*
 * Exercises VerifierBuilder through its main paths: registering verifiers, adding items, custom
 * warning formats, building once, and verifyObject. verifyObject reads @VerifyObject and
 * @VerifySubject from an instance and its superclass. Each test builds a fresh builder and
 * compares the warning texts it gets back. The expected texts show the default message is the
 * subject followed by 校验失败, and that warningFormat substitutes the subject into its own pattern.
 */
package com.dorrerex.verifier.core;

import com.dorrerex.verifier.core.annotation.SelectionOptions;
import com.dorrerex.verifier.core.annotation.VerifierConfig;
import com.dorrerex.verifier.core.annotation.VerifyObject;
import com.dorrerex.verifier.core.annotation.VerifySubject;
import com.dorrerex.verifier.core.annotation.VerifySubjects;
import com.dorrerex.verifier.core.verifier.AppendHandler;
import com.dorrerex.verifier.core.verifier.ContactVerifier;
import com.dorrerex.verifier.core.verifier.MultipleSelectVerifier;
import com.dorrerex.verifier.core.verifier.NumberVerifier;
import com.dorrerex.verifier.core.verifier.ObjectVerifier;
import com.dorrerex.verifier.core.verifier.SelectVerifier;
import com.dorrerex.verifier.core.verifier.SelectVerifierOptionsFunction;
import com.dorrerex.verifier.core.verifier.TextVerifier;
import com.dorrerex.verifier.core.verifier.Verifier;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class VerifierBuilderTest {

    /**
     * Reduces a result to its warning strings in response order, so expectations can be written as
     * plain lists or sets.
     */
    private static List<String> warnings(VerifyResult result) {
        return result.getVerifyResponses().stream().map(VerifyResponse::getWarning).collect(Collectors.toList());
    }

    @Test
    void verifiesByCodeUnderClassNameAndGivenName() {
        VerifyResult result = new VerifierBuilder()
                .addVerifier(new TextVerifier())
                .addVerifier("age", new NumberVerifier())
                .add("TextVerifier", "name", "姓名", "张三")
                .add("TextVerifier", "nickname", "昵称", " ")
                .add("age", "age", "年龄", null)
                .build().verify();
        assertEquals(Set.of("昵称校验失败", "年龄校验失败"), Set.copyOf(warnings(result)));
        // Adding an item under a name that no registered verifier has fails at once, while the
        // item is being added.
        assertThrows(VerifierException.class, () -> new VerifierBuilder().add("TextVerifier", "name", "姓名", "张三"));
    }

    @Test
    void addAndPassIfNullSkipsNullOnlyWhenAskedAndWarningFormatChangesTheMessage() {
        VerifyResult result = new VerifierBuilder()
                .addVerifier(new ObjectVerifier())
                .warningFormat("ObjectVerifier", "%s必填")
                .addAndPassIfNull("ObjectVerifier", "a", "甲", null, true)
                .addAndPassIfNull("ObjectVerifier", "b", "乙", null, false)
                .build().verify();
        assertEquals(List.of("乙必填"), warnings(result));
        assertThrows(VerifierException.class, () -> new VerifierBuilder().warningFormat("ObjectVerifier", "%s必填"));
    }

    @Test
    void verifyWithExceptionThrowsTheFirstFailure() {
        Verifier verifier = new VerifierBuilder().addVerifier(new TextVerifier())
                .add("TextVerifier", "a", "甲", "有")
                .add("TextVerifier", "b", "乙", "")
                .add("TextVerifier", "c", "丙", null)
                .build();
        assertEquals("乙校验失败", assertThrows(VerifierException.class, verifier::verifyWithException).getMessage());
        new VerifierBuilder().addVerifier(new TextVerifier()).add("TextVerifier", "a", "甲", "有").build().verifyWithException();
    }

    @Test
    void buildHandsTheVerifiersToTheFunctionOnce() {
        TextVerifier text = new TextVerifier();
        VerifierBuilder builder = new VerifierBuilder().addVerifier(text).add("TextVerifier", "a", "甲", null);
        List<Verifier> seen = new ArrayList<>();
        Verifier built = builder.build(list -> {
            seen.addAll(list);
            return List.of();
        });
        assertEquals(List.of(text), seen);
        assertFalse(built.verify().hasWarning());
        assertThrows(VerifierException.class, builder::build);
    }

    /**
     * Its null card field is inherited by Form. The 证件 warning expected later shows that
     * superclass fields are scanned as well.
     */
    public static class Person {
        @VerifySubject(subject = "证件", verifier = ObjectVerifier.class)
        private Object card;
    }

    public static class ClassVerifier extends SelectVerifier {
    }

    /**
     * The type argument ties this handler to ClassVerifier. Its returned array becomes the append
     * data, here an options function listing only "一班".
     */
    public static class ClassHandler implements AppendHandler<ClassVerifier> {
        @Override
        public Object[] handle(Field field, Object object) {
            SelectVerifierOptionsFunction options = () -> List.of("一班");
            return new Object[]{options};
        }
    }

    /**
     * Declares six verifier configs by position. The contact config is also given the name
     * "contactVerifier" so fields can refer to it. ClassHandler supplies ClassVerifier's options.
     */
    @VerifyObject(value = {
            @VerifierConfig(verifier = TextVerifier.class, warningFormat = "%s必填"),
            @VerifierConfig(verifier = ContactVerifier.class, name = "contactVerifier"),
            @VerifierConfig(verifier = SelectVerifier.class),
            @VerifierConfig(verifier = MultipleSelectVerifier.class),
            @VerifierConfig(verifier = ObjectVerifier.class),
            @VerifierConfig(verifier = ClassVerifier.class)
    }, handlers = ClassHandler.class)
    public static class Form extends Person {
        // Index 0 selects the first config, TextVerifier with "%s必填". The null name therefore
        // yields "姓名必填".
        @VerifySubject(subject = "姓名", verifyIndex = 0)
        private String name;

        // Two subjects on one field make two checks of the same value. "12345" fails the contact
        // rule under both subjects.
        @VerifySubjects({
                @VerifySubject(subject = "联系电话", verifierName = "contactVerifier"),
                @VerifySubject(subject = "备用电话", verifierName = "contactVerifier")
        })
        private String contact = "12345";

        // "一年级" is among the listed options, so no warning is expected.
        @VerifySubject(subject = "年级", verifier = SelectVerifier.class)
        @SelectionOptions({"一年级", "二年级"})
        private String grade = "一年级";

        @VerifySubject(subject = "爱好", verifier = MultipleSelectVerifier.class)
        @SelectionOptions({"篮球", "足球"})
        private List<String> hobbies = List.of("篮球");

        // Passes only because ClassHandler's options include "一班".
        @VerifySubject(subject = "班级", verifier = ClassVerifier.class)
        private String klass = "一班";
    }

    @Test
    void verifyObjectLocatesVerifiersAndFeedsTheirOptions() {
        // Expects exactly four warnings: name, both contact subjects and the inherited card.
        // Grade, hobbies and klass are expected to pass.
        VerifyResult result = new VerifierBuilder().verifyObject(new Form()).build().verify();
        assertEquals(Set.of("姓名必填", "联系电话校验失败", "备用电话校验失败", "证件校验失败"), Set.copyOf(warnings(result)));
    }

    /**
     * Has no configs, and its subject gives none of verifier, verifyIndex or verifierName. This is
     * the third error case below.
     */
    @VerifyObject
    public static class NoLocator {
        @VerifySubject(subject = "名称")
        private String name;
    }

    @Test
    void verifyObjectErrorPaths() {
        assertEquals("校验对象不能为null",
                assertThrows(VerifierException.class, () -> new VerifierBuilder().verifyObject(null)).getMessage());
        assertEquals("需要校验的对象没有标记@VerifyObject注解",
                assertThrows(VerifierException.class, () -> new VerifierBuilder().verifyObject(new Person())).getMessage());
        assertTrue(assertThrows(VerifierException.class, () -> new VerifierBuilder().verifyObject(new NoLocator()))
                .getMessage().contains("verifier、verifyIndex 和 verifierName必须三选一"));
        // Once a verifier has been added by hand, verifyObject refuses to run. Annotation-based
        // checking cannot be mixed with the manual methods.
        assertEquals("基于注解的校验不能和其它方式共同使用", assertThrows(VerifierException.class,
                () -> new VerifierBuilder().addVerifier(new TextVerifier()).verifyObject(new Form())).getMessage());
    }
}
