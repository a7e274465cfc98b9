/*
 * Data class whose three fields carry verification metadata: a subject label and a verifyIndex,
 * and for grade and hobbies a list of allowed options.
 */
package com.dorrerex.verifier.example;

import com.dorrerex.verifier.core.annotation.SelectionOptions;
import com.dorrerex.verifier.core.annotation.VerifierConfig;
import com.dorrerex.verifier.core.annotation.VerifyObject;
import com.dorrerex.verifier.core.annotation.VerifySubject;
import com.dorrerex.verifier.core.verifier.MultipleSelectVerifier;
import com.dorrerex.verifier.core.verifier.SelectVerifier;
import com.dorrerex.verifier.core.verifier.TextVerifier;

import java.util.List;

/**
 * The three VerifierConfig entries appear in the same order as the verifyIndex values 0, 1 and 2
 * below; each warningFormat has one %s, which suits a subject label such as 姓名.
 */
@VerifyObject({
        @VerifierConfig(verifier = TextVerifier.class, warningFormat = "%s必填"),
        @VerifierConfig(verifier = SelectVerifier.class, warningFormat = "%s选项不合法"),
        @VerifierConfig(verifier = MultipleSelectVerifier.class)
})
public class Student {

    @VerifySubject(subject = "姓名", verifyIndex = 0)
    private String name;

    @VerifySubject(subject = "年级", verifyIndex = 1)
    @SelectionOptions({"一年级", "二年级", "三年级"})
    private String grade;

    // Hobbies is a List, unlike the single String grade, although both declare an option list in
    // the same way.
    @VerifySubject(subject = "爱好", verifyIndex = 2)
    @SelectionOptions({"打篮球", "踢足球", "打游戏"})
    private List<String> hobbies;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<String> getHobbies() {
        return hobbies;
    }

    public void setHobbies(List<String> hobbies) {
        this.hobbies = hobbies;
    }
}
