/*
 * Spring service whose addStudent is marked with TargetVerifyMethod.
 */
package com.dorrerex.verifier.example;

import com.dorrerex.verifier.spring.TargetVerifyMethod;

import org.springframework.stereotype.Service;

@Service
public class StudentServiceImpl implements StudentService {

    /**
     * Returns the name as it is, which is null for the student built in ExampleApplication.
     */
    @Override
    @TargetVerifyMethod
    public String addStudent(Student student) {
        return student.getName();
    }
}
