package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期文本校验器，固定格式为yyyy-MM-dd
 */
public class DateTextVerifier extends TextRegexVerifier {

    /**
     * 校验表达式
     */
    private static final String PATTERN = "^\\d{4}-\\d{2}-\\d{2}$";

    public DateTextVerifier() {
        // The anchored pattern checks only digit layout, not ranges, so 0000-99-99 passes.
        super(new ArrayList<>(), PATTERN);
    }

    protected DateTextVerifier(List<VerifyItem> dateData) {
        super(dateData, PATTERN);
    }

}
