/*
 * Checks that a String value is one of the allowed options supplied by a
 * SelectVerifierOptionsFunction in the first slot of the item's append array. Each call to test
 * builds a single failure response from the subject and returns it for a null value, a missing
 * option source, a blank value or a value not in the list. Any other value type throws
 * VerifierException.
 */
package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifierException;
import com.dorrerex.verifier.core.VerifyItem;
import com.dorrerex.verifier.core.VerifyResponse;
import com.dorrerex.verifier.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class SelectVerifier extends AbstractVerifier {

    private String waringFormat;

    private static final String SELECT_WARING_FORMAT = "%s选项非法";

    public SelectVerifier() {
        super(new ArrayList<>());
    }

    protected SelectVerifier(List<VerifyItem> textData) {
        super(textData);
    }

    @Override
    public Optional<VerifyResponse> test(VerifyItem verifyItem) {
        Object value = verifyItem.getValue();
        String formName = verifyItem.getKey();
        String subject = verifyItem.getSubject();
        Object[] append = verifyItem.getAppend();
        // The built-in format is filled in only while the field is blank, so a non-blank value
        // from setWaringFormat, before or after this call, wins.
        if (StringUtils.isBlank(waringFormat)) {
            waringFormat = SELECT_WARING_FORMAT;
        }
        // The failure is built before any check so every failing path returns the same message,
        // with the subject put in place of %s.
        Optional<VerifyResponse> verifyFail = Optional.of(new VerifyResponse(formName, subject, String.format(waringFormat, subject)));
        if (value == null) {
            return verifyFail;
        }
        if (value instanceof String) {
            String select = (String) value;
            // A missing or null option source counts as a failed check, not an error.
            if (append == null || append.length < 1 || append[0] == null) {
                return verifyFail;
            }
            if (StringUtils.isBlank(select)) {
                return verifyFail;
            }
            // If append[0] is some other type, this cast throws ClassCastException.
            SelectVerifierOptionsFunction optionsFunction = (SelectVerifierOptionsFunction) append[0];
            // List.contains uses equals, so the match is exact and case-sensitive.
            if (!optionsFunction.options().contains(select)) {
                return verifyFail;
            }
            return Optional.empty();
        }
        // Reached only for non-null values that are not String, for example an Integer.
        throw new VerifierException("SelectVerifier只能校验java.lang.String");
    }

    @Override
    public void setWaringFormat(String waringFormat) {
        this.waringFormat = waringFormat;
    }
}
