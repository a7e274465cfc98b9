/*
 * Runs the example application's main and expects three "key: warning" lines in standard output,
 * one each for name, grade and hobbies.
 */
package com.dorrerex.verifier.example;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import static org.assertj.core.api.Assertions.assertThat;

@ExtendWith(OutputCaptureExtension.class)
class ExampleApplicationTest {

    @Test
    void mainHandsTheThreeWarningsToTheCallback(CapturedOutput output) {
        ExampleApplication.main(new String[0]);
        assertThat(output.getOut()).contains("name: 姓名必填", "grade: 年级选项不合法", "hobbies: 爱好选项非法");
    }
}
