/*
 * Checks that every entry of a collection value is among the allowed options carried by the item's
 * first append element, a SelectVerifierOptionsFunction. A null value, a missing options function
 * or any unknown entry fails the item with the configured format or "%s选项非法"; a non-Collection
 * value throws.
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
 * 多选文本的选项校验器
 */
public class MultipleSelectVerifier extends AbstractVerifier {

    /**
     * 提示文本格式
     */
    private String waringFormat;

    /**
     * 缺省的提示文本格式
     */
    private static final String MULTIPLE_SELECT_WARING_FORMAT = "%s选项非法";

    public MultipleSelectVerifier() {
        super(new ArrayList<>());
    }

    public MultipleSelectVerifier(List<VerifyItem> textData) {
        super(textData);
    }

    /**
     * 构建一个校验项
     *
     * @param verifyItem 校验数据
     * @return 如果校验通过，请返回空的响应内容；如果校验失败，请返回错误内容；
     */
    @Override
    public Optional<VerifyResponse> test(VerifyItem verifyItem) {
        //获取校验内容
        Object value = verifyItem.getValue();
        //获取标记
        String key = verifyItem.getKey();
        //获取选项数据
        Object[] append = verifyItem.getAppend();
        String subject = verifyItem.getSubject();
        if (StringUtils.isBlank(waringFormat)) {
            waringFormat = MULTIPLE_SELECT_WARING_FORMAT;
        }
        //构建基本响应数据
        Optional<VerifyResponse> verifyFail = Optional.of(new VerifyResponse(key, subject, String.format(waringFormat, subject)));
        //如果校验内容为null
        if (value == null) {
            return verifyFail;
        }
        //校验内容不是集合
        if (!(value instanceof Collection)) {
            throw new VerifierException("MultipleSelectVerifier只能校验java.lang.String类的java.util.Collection");
        }
        // The cast is unchecked; a non-String element throws ClassCastException when the loop
        // below reaches it.
        @SuppressWarnings("unchecked")
        Collection<String> selects = (Collection<String>) value;
        //如果没有设置选项集合
        if (append == null || append.length < 1 || append[0] == null) {
            // Without an options function nothing is allowed, so even an empty collection fails
            // here; only append[0] is ever read.
            return verifyFail;
        }
        //获取选项集合的操作接口
        SelectVerifierOptionsFunction optionsFunction = (SelectVerifierOptionsFunction) append[0];
        //校验项是否在选项集合里面
        for (String item : selects) {
            // options() is called again for each entry; options [A, B] with value [A, C] pass A,
            // then fail at C, while an empty collection passes.
            if (!optionsFunction.options().contains(item)) {
                return verifyFail;
            }
        }
        return Optional.empty();
    }

    @Override
    public void setWaringFormat(String waringFormat) {
        this.waringFormat = waringFormat;
    }

}
