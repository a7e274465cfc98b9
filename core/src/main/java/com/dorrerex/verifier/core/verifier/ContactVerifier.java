package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系方式校验器，单纯的用于验证联系方式
 */
public class ContactVerifier extends TextRegexVerifier {

    /**
     * 校验表达式
     */
    private static final String PATTERN = "(\\d{11})|(\\d{0,4}-\\d{7,8})";

    public ContactVerifier() {
        super(new ArrayList<>(), PATTERN);
    }

    protected ContactVerifier(List<VerifyItem> contactData) {
        // Matches 11 digits, or up to four digits, a hyphen and 7 to 8 digits, e.g. 0571-1234567.
        super(contactData, PATTERN);
    }

}
