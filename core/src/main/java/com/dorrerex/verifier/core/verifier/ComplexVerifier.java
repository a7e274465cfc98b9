package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifyItem;
import com.dorrerex.verifier.core.VerifyResult;

import java.util.List;

/**
 * 复合式校验器，依次执行其中的所有校验器
 * <p>
 * 例如：
 * <code>
 * <pre>
 *     &#064;VerifyObject({
 *         &#064;VerifierConfig(verifier = ContactVerifier.class, name = "contactVerifier"),
 *         &#064;VerifierConfig(verifier = SelectVerifier.class)
 *     })
 *     public class Data {
 *
 *        &#064;VerifySubjects({
 *         &#064;VerifySubject(subject = "联系电话", verifierName = "contactVerifier"),
 *         &#064;VerifySubject(subject = "款项状况", verifier = SelectVerifier.class),
 *         &#064;VerifySubject(subject = "财产说明", verifierName = "contactVerifier")
 *        })
 *        private String contact;
 *     }
 * </pre>
 * </code>
 */
public class ComplexVerifier implements Verifier {

    private final List<Verifier> verifiers;

    public ComplexVerifier(List<Verifier> verifiers) {
        // Children run in list order; from VerifierBuilder that is HashMap iteration order.
        this.verifiers = verifiers;
    }

    /**
     * 执行校验，校验结果将携带所有失败的校验项，
     *
     * @return 包含所有校验错误的结果
     */
    @Override
    public VerifyResult verify() {
        // Creates a fresh result each call and copies responses into it, so a child clearing its
        // own reused result on the next run does not affect this one.
        VerifyResult result = new VerifyResult();
        for (Verifier verifier : verifiers) {
            VerifyResult verifyResult = verifier.verify();
            result.addAllWarning(verifyResult.getVerifyResponses());
        }
        return result;
    }

    /**
     * 执行校验，校验结果将以{@link com.dorrerex.verifier.core.VerifierException} 的形式抛出，
     * 该方法将只以第一个校验失败的项来构造错误
     */
    @Override
    public void verifyWithException() {
        // Stops at the first child that throws; later children are not run.
        for (Verifier verifier : verifiers) {
            verifier.verifyWithException();
        }
    }

    /**
     * 复合校验器不直接持有校验数据，添加的数据会被忽略
     *
     * @param item 校验的数据
     */
    @Override
    public void addDatum(VerifyItem item) {

    }

}
