/*
 * Checks that a required text value is present. A non-blank String passes, and a null or blank
 * String fails with a response built from the subject. Any other type throws VerifierException.
 * The message format falls back to the inherited default while none is set.
 */
package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifierException;
import com.dorrerex.verifier.core.VerifyItem;
import com.dorrerex.verifier.core.VerifyResponse;
import com.dorrerex.verifier.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class TextVerifier extends AbstractVerifier {
    private String waringFormat;

    /**
     * Starts with an empty item list, which is filled later through addDatum.
     */
    public TextVerifier() {
        super(new ArrayList<>());
    }

    protected TextVerifier(List<VerifyItem> textData) {
        super(textData);
    }

    @Override
    public Optional<VerifyResponse> test(VerifyItem verifyItem) {
        if (StringUtils.isBlank(waringFormat)) {
            waringFormat = defaultWaringFormat;
        }
        String formName = verifyItem.getKey();
        String subject = verifyItem.getSubject();
        Object value = verifyItem.getValue();
        // Built before the checks so the null and blank paths share one message.
        Optional<VerifyResponse> verifyFail = Optional.of(new VerifyResponse(formName, subject, String.format(waringFormat, subject)));
        if (value == null) {
            return verifyFail;
        }
        if (value instanceof String) {
            String text = (String) value;
            // Whatever StringUtils.isBlank treats as blank fails, just like null.
            if (StringUtils.isBlank(text)) {
                return verifyFail;
            }
            return Optional.empty();
        }
        throw new VerifierException("TextVerifier只能校验java.lang.String");
    }

    @Override
    public void setWaringFormat(String waringFormat) {
        this.waringFormat = waringFormat;
    }
}
