/*
 * Base for verifiers that keep a list of VerifyItems and run the subclass's test on each. verify
 * collects every failure into one reused VerifyResult, while verifyWithException stops at the
 * first failure; addDatum appends items that both walk in insertion order.
 */
package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifierException;
import com.dorrerex.verifier.core.VerifyItem;
import com.dorrerex.verifier.core.VerifyResponse;
import com.dorrerex.verifier.core.VerifyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 抽象数据校验器
 */
public abstract class AbstractVerifier implements Verifier {

    /**
     * 缺省的提示文本格式
     */
    protected final String defaultWaringFormat = "%s校验失败";

    /**
     * One result object is reused: each verify call clears it first, so a result returned earlier
     * is emptied and refilled by the next call.
     */
    private final VerifyResult verifyResult;

    private final List<VerifyItem> data;

    protected AbstractVerifier(List<VerifyItem> data) {
        // The given list is kept as-is, so items added through addDatum land in the caller's list.
        this.data = data;
        this.verifyResult = new VerifyResult();
    }

    protected AbstractVerifier() {
        this.data = new ArrayList<>();
        this.verifyResult = new VerifyResult();
    }

    /**
     * 构建一个校验项
     *
     * @param verifyItem 校验数据
     * @return 如果校验通过，请返回空的响应内容；如果校验失败，请返回错误内容；
     */
    public abstract Optional<VerifyResponse> test(VerifyItem verifyItem);

    /**
     * 返回全部数据内容
     */
    public List<VerifyItem> getData() {
        return this.data;
    }

    /**
     * 执行校验，校验结果将携带所有失败的校验项，
     *
     * @return 包含所有校验错误的结果
     */
    @Override
    public VerifyResult verify() {
        verifyResult.clear();
        data.forEach(verifyItem -> test(verifyItem).ifPresent(verifyResult::addWarning));
        return verifyResult;
    }

    /**
     * 执行校验，校验结果将以{@link VerifierException} 的形式抛出，
     * 该方法将只以第一个校验失败的项来构造错误
     */
    @Override
    public void verifyWithException() {
        for (VerifyItem verifyItem : data) {
            Optional<VerifyResponse> optional = test(verifyItem);
            if (optional.isPresent()) {
                // Only the warning text of the first failing item is reported; later items are not
                // tested.
                throw new VerifierException(optional.get().getWarning());
            }
        }
    }

    /**
     * 添加要校验的数据
     *
     * @param item 校验的数据
     */
    @Override
    public void addDatum(VerifyItem item) {
        data.add(item);
    }

}
