/*
 * Checks each verifier on its own. Every assertion builds a new verifier, feeds it a single item
 * and asks whether verify reports a warning. Values of the wrong Java type are expected to throw
 * instead of producing a warning.
 */
package com.dorrerex.verifier.core;

import com.dorrerex.verifier.core.verifier.CollectionVerifier;
import com.dorrerex.verifier.core.verifier.ContactVerifier;
import com.dorrerex.verifier.core.verifier.DateTextVerifier;
import com.dorrerex.verifier.core.verifier.MultipleSelectVerifier;
import com.dorrerex.verifier.core.verifier.NumberVerifier;
import com.dorrerex.verifier.core.verifier.ObjectVerifier;
import com.dorrerex.verifier.core.verifier.SelectVerifier;
import com.dorrerex.verifier.core.verifier.SelectVerifierOptionsFunction;
import com.dorrerex.verifier.core.verifier.TextRegexVerifier;
import com.dorrerex.verifier.core.verifier.TextVerifier;
import com.dorrerex.verifier.core.verifier.Verifier;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class VerifierRulesTest {

    /**
     * Forwards append as the item's extra data, which is how select options reach the select
     * verifiers.
     */
    private static boolean passes(Verifier verifier, Object value, Object... append) {
        verifier.addDatum(new VerifyItem("key", value, append));
        return !verifier.verify().hasWarning();
    }

    @Test
    void textRules() {
        assertTrue(passes(new TextVerifier(), "有"));
        assertFalse(passes(new TextVerifier(), " "));
        assertFalse(passes(new TextVerifier(), null));

        // setPattern replaces the pattern given to the constructor. Only the replaced "[a-z]+"
        // accepts "abc"; the original "\\d+" rejects it.
        TextRegexVerifier regex = new TextRegexVerifier(new ArrayList<>(), "\\d+");
        regex.setPattern("[a-z]+");
        assertTrue(passes(regex, "abc"));
        assertFalse(passes(new TextRegexVerifier(new ArrayList<>(), "\\d+"), "abc"));

        // Both an 11-digit mobile number and a number with an area code and dash are accepted.
        // "12345" and an empty string are rejected.
        assertTrue(passes(new ContactVerifier(), "13800138000"));
        assertTrue(passes(new ContactVerifier(), "0571-1234567"));
        assertFalse(passes(new ContactVerifier(), "12345"));
        assertFalse(passes(new ContactVerifier(), ""));

        // Dashes in year-month-day order are accepted; the same date with slashes fails.
        assertTrue(passes(new DateTextVerifier(), "2024-01-31"));
        assertFalse(passes(new DateTextVerifier(), "2024/01/31"));
    }

    @Test
    void valueRules() {
        // Zero passes, so NumberVerifier rejects only null. ObjectVerifier likewise accepts an
        // empty string and rejects only null.
        assertTrue(passes(new NumberVerifier(), 0));
        assertFalse(passes(new NumberVerifier(), null));
        assertTrue(passes(new ObjectVerifier(), ""));
        assertFalse(passes(new ObjectVerifier(), null));
        assertTrue(passes(new CollectionVerifier(), List.of(1)));
        // CollectionVerifier rejects an empty list, not just null.
        assertFalse(passes(new CollectionVerifier(), List.of()));
    }

    @Test
    void selectRules() {
        SelectVerifierOptionsFunction options = () -> List.of("a", "b");
        assertTrue(passes(new SelectVerifier(), "a", options));
        assertFalse(passes(new SelectVerifier(), "c", options));
        // Without an options function in append, even a value that would be valid fails.
        assertFalse(passes(new SelectVerifier(), "a"));

        assertTrue(passes(new MultipleSelectVerifier(), List.of("a", "b"), options));
        // An empty selection passes when options are present. Every chosen element must be among
        // the options: "c" fails the whole list.
        assertTrue(passes(new MultipleSelectVerifier(), List.of(), options));
        assertFalse(passes(new MultipleSelectVerifier(), List.of("a", "c"), options));
        assertFalse(passes(new MultipleSelectVerifier(), List.of("a")));
    }

    @Test
    void aValueOfTheWrongTypeThrows() {
        assertThrows(VerifierException.class, () -> passes(new TextVerifier(), 1));
        // A Long holding a valid phone number still throws, because ContactVerifier expects text.
        assertThrows(VerifierException.class, () -> passes(new ContactVerifier(), 13800138000L));
        assertThrows(VerifierException.class, () -> passes(new NumberVerifier(), "1"));
        assertThrows(VerifierException.class, () -> passes(new CollectionVerifier(), "a"));
        assertThrows(VerifierException.class, () -> passes(new SelectVerifier(), 1));
        assertThrows(VerifierException.class, () -> passes(new MultipleSelectVerifier(), "a"));
    }
}
