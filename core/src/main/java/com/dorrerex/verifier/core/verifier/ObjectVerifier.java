/*
 * Reports an item as failed when its value is null and passes every other value, so it serves as a
 * required-value check for any type.
 */
package com.dorrerex.verifier.core.verifier;

import com.dorrerex.verifier.core.VerifyItem;
import com.dorrerex.verifier.core.VerifyResponse;
import com.dorrerex.verifier.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 校验对象的属性是否为null
 */
public class ObjectVerifier extends AbstractVerifier {

    /**
     * 提示文本格式
     */
    private String waringFormat;

    public ObjectVerifier() {
        super(new ArrayList<>());
    }

    protected ObjectVerifier(List<VerifyItem> items) {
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
        // The subject is filled into the format, so subject "联系电话" under the default gives
        // "联系电话校验失败".
        if (StringUtils.isBlank(waringFormat)) {
            waringFormat = defaultWaringFormat;
        }
        //构建基本响应数据
        Optional<VerifyResponse> verifyFail = Optional.of(new VerifyResponse(key, subject, String.format(waringFormat, subject)));
        //如果校验内容为null
        if (value == null) {
            return verifyFail;
        }
        // Empty strings, empty collections and zero all pass; only null counts.
        return Optional.empty();
    }

    @Override
    public void setWaringFormat(String waringFormat) {
        this.waringFormat = waringFormat;
    }

}
