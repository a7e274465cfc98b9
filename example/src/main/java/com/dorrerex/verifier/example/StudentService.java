/*
 * Service contract with one method that takes a Student and returns a String.
 */
package com.dorrerex.verifier.example;

public interface StudentService {

    String addStudent(Student student);
}
