/*
 * Fails an item only when its value is null; any Number passes whatever its value, and a non-null
 * non-Number throws VerifierException instead of producing a warning.
 */
package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifierException;
import com.dorrerex.verifier.core.VerifyItem;
import com.dorrerex.verifier.core.VerifyResponse;
import com.dorrerex.verifier.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 数字校验器
 */
public class NumberVerifier extends AbstractVerifier {

    /**
     * 提示文本格式
     */
    private String waringFormat;

    public NumberVerifier() {
        super(new ArrayList<>());
    }

    protected NumberVerifier(List<VerifyItem> items) {
        super(items);
    }

    /**
     * 构建一个校验项
     *
     * @param verifyItem 校验数据
     * @return 如果校验通过，请返回空的响应内容；如果校验失败，请返回错误内容；
     */
    @Override
    public Optional<VerifyResponse> test(VerifyItem verifyItem) {
        String key = verifyItem.getKey();
        //获取校验内容
        Object value = verifyItem.getValue();
        String subject = verifyItem.getSubject();
        // A blank format is replaced by the shared "%s校验失败" default on first use and kept from
        // then on.
        if (StringUtils.isBlank(waringFormat)) {
            waringFormat = defaultWaringFormat;
        }
        //构建基本响应数据
        Optional<VerifyResponse> verifyFail = Optional.of(new VerifyResponse(key, subject, String.format(waringFormat, subject)));
        //如果校验内容为null
        if (value == null) {
            return verifyFail;
        }
        // Integer, Long, BigDecimal, zero and negative values all pass; a numeric String such as
        // "12" is not a Number and throws.
        if (value instanceof Number) {
            return Optional.empty();
        } else throw new VerifierException("NumberVerifier只能校验java.lang.Number");
    }

    @Override
    public void setWaringFormat(String waringFormat) {
        this.waringFormat = waringFormat;
    }

}
