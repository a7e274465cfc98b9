/*
 * Checks that a String value is not blank and that the whole of it matches a regular expression.
 * It returns a failure response built from the subject for a null, blank or non-matching value.
 * Any other value type throws VerifierException.
 */
package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifierException;
import com.dorrerex.verifier.core.VerifyItem;
import com.dorrerex.verifier.core.VerifyResponse;
import com.dorrerex.verifier.core.utils.StringUtils;

import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;

public class TextRegexVerifier extends AbstractVerifier {

    private String waringFormat;

    //正则表达式
    private String pattern;

    public TextRegexVerifier(List<VerifyItem> textData, String pattern) {
        super(textData);
        this.pattern = pattern;
    }

    @Override
    public Optional<VerifyResponse> test(VerifyItem verifyItem) {
        String formName = verifyItem.getKey();
        Object value = verifyItem.getValue();
        String subject = verifyItem.getSubject();
        if (StringUtils.isBlank(waringFormat)) {
            // defaultWaringFormat is inherited from AbstractVerifier and is used only while no
            // format has been set.
            waringFormat = defaultWaringFormat;
        }
        Optional<VerifyResponse> verifyFail = Optional.of(new VerifyResponse(formName, subject, String.format(waringFormat, subject)));
        if (value == null) {
            return verifyFail;
        }
        if (value instanceof String) {
            String text = (String) value;
            if (StringUtils.isBlank(text)) {
                return verifyFail;
            }
            // Pattern.matches compiles the pattern on each call and needs the whole text to match,
            // so "\\d+" accepts "123" but rejects "12a". A null pattern makes it throw
            // NullPointerException.
            if (Pattern.matches(pattern, text)) {
                return Optional.empty();
            }
            return verifyFail;
        }
        throw new VerifierException(this.getClass().getSimpleName() + "只能校验String类型");
    }


    @Override
    public void setWaringFormat(String waringFormat) {
        this.waringFormat = waringFormat;
    }

    /**
     * A new pattern applies to every later call to test.
     */
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }
}
