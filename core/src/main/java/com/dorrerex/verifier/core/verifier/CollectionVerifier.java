/*
 * Fails an item whose value is null or an empty Collection and throws for any other non-Collection
 * value; warnings use the configured format or "%s校验失败".
 */
package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifierException;
import com.dorrerex.verifier.core.VerifyItem;
import com.dorrerex.verifier.core.VerifyResponse;
import com.dorrerex.verifier.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * 校验集合是否为null或为空
 */
public class CollectionVerifier extends AbstractVerifier {

    /**
     * 提示文本格式
     */
    private String waringFormat;

    public CollectionVerifier() {
        super(new ArrayList<>());
    }

    protected CollectionVerifier(List<VerifyItem> items) {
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
        // The default is stored on first use, so a blank format set later is replaced again at the
        // next test; with subject "款项状况" the default warning reads "款项状况校验失败".
        if (StringUtils.isBlank(waringFormat)) {
            waringFormat = defaultWaringFormat;
        }
        //构建基本响应数据
        Optional<VerifyResponse> verifyFail = Optional.of(new VerifyResponse(key, subject, String.format(waringFormat, subject)));
        //如果校验内容为null
        if (value == null) {
            return verifyFail;
        }
        // A Map or an array is not a Collection, so it throws here; inside verify that exception
        // ends the run instead of becoming a warning.
        if (value instanceof Collection) {
            Collection<?> collection = (Collection<?>) value;
            return collection.isEmpty() ? verifyFail : Optional.empty();
        } else throw new VerifierException("CollectionVerifier只能校验java.util.Collection");
    }

    @Override
    public void setWaringFormat(String waringFormat) {
        this.waringFormat = waringFormat;
    }

}
