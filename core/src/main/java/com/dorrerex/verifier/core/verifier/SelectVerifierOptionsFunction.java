/*
 * Supplies the list of allowed String options that SelectVerifier compares a value against.
 */
package com.dorrerex.verifier.core.verifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供SelectVerifier可选的选项列表
 */
@FunctionalInterface
public interface SelectVerifierOptionsFunction {

    List<String> DEFAULT_OPTIONS = new ArrayList<>();

    List<String> options();
}
