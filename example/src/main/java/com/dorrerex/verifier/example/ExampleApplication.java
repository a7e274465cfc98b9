/*
 * Starts a Spring Boot context with the verifier enabled, looks up the StudentService bean and
 * calls addStudent once with a sample Student, so the run goes through that method's
 * TargetVerifyMethod annotation.
 */
package com.dorrerex.verifier.example;

import com.dorrerex.verifier.spring.EnableVerifier;

import java.util.Collections;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication
@EnableVerifier
public class ExampleApplication {

    public static void main(String[] args) {
        ConfigurableApplicationContext applicationContext = SpringApplication.run(ExampleApplication.class);
        StudentService studentService = applicationContext.getBean(StudentService.class);
        // The sample leaves name unset, and its grade and hobby are not in the SelectionOptions
        // lists declared on Student.
        Student student = new Student();
        student.setGrade("六年级");
        student.setHobbies(Collections.singletonList("睡觉"));
        studentService.addStudent(student);
    }
}
