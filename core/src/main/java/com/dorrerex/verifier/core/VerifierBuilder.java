/*
 * Collects named Verifier instances together with the items each one checks, then wraps them in
 * one ComplexVerifier. Items arrive either through add after addVerifier, or through verifyObject,
 * which reads @VerifyObject, @VerifierConfig and @VerifySubject by reflection to create verifiers,
 * choose an AppendHandler per verifier class and pass each annotated field value to add.
 * verifyObject refuses to run once any verifier is registered, and the built flag allows a single
 * build.
 */
package com.dorrerex.verifier.core;

import com.dorrerex.verifier.core.annotation.VerifierConfig;
import com.dorrerex.verifier.core.annotation.VerifyObject;
import com.dorrerex.verifier.core.annotation.VerifySubject;
import com.dorrerex.verifier.core.utils.StringUtils;
import com.dorrerex.verifier.core.verifier.AppendHandler;
import com.dorrerex.verifier.core.verifier.ComplexVerifier;
import com.dorrerex.verifier.core.verifier.MultipleSelectionAppendHandler;
import com.dorrerex.verifier.core.verifier.SelectionAppendHandler;
import com.dorrerex.verifier.core.verifier.Verifier;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 校验器构造器
 */
public class VerifierBuilder {

    /**
     * 是否已经构建了Verifier，对象的生命周期只用一个构造过程而没有重复构建过程
     */
    private boolean built;

    /**
     * Name-to-instance lookup used by add, warningFormat and verifyObject; build takes its values,
     * and registering a name again replaces the entry.
     */
    private final Map<String, Verifier> verifiers;

    private final List<String> verifierList;

    /**
     * Filled by verifyObject, keyed by the full class name of each handler's type argument and
     * matched against verifier.getClass().getName().
     */
    private final Map<String, AppendHandler<?>> appendHandlerMap;

    public VerifierBuilder() {
        this.verifiers = new HashMap<>(8);
        this.verifierList = new ArrayList<>(8);
        this.appendHandlerMap = new HashMap<>(2);
    }

    /**
     * 添加要校验的数据
     *
     * @param verifierName 校验器名称，即添加校验器时使用的名称，缺省为校验器的简单类名，如“SelectVerifier”
     * @param key          错误内容的标识符
     * @param subject      错误内容的主语文本，会被填充到提示文本格式中，见{@link Verifier#setWaringFormat(String)}
     * @param value        要校验的内容
     * @param append       校验相关的附属数据，具体内容要看对应的verifier是什么，如{@link com.dorrerex.verifier.core.verifier.SelectVerifier} 需要传入 {@link com.dorrerex.verifier.core.verifier.SelectVerifierOptionsFunction}
     */
    public VerifierBuilder add(String verifierName, String key, String subject, Object value, Object... append) {
        VerifyItem verifyItem = new VerifyItem(key, value, append);
        verifyItem.setSubject(subject);
        Verifier verifier = verifiers.get(verifierName);
        if (verifier == null) {
            throw new VerifierException(verifierName + "未找到");
        }
        verifier.addDatum(verifyItem);
        return this;
    }

    /**
     * 如果要校验的值是null数据，那么如果既不想校验又不想跳出校验中断流程，就可以使用这个方法
     *
     * @param verifierName 校验器名称，即添加校验器时使用的名称，缺省为校验器的简单类名，如“SelectVerifier”
     * @param key          错误内容的标识符
     * @param subject      错误内容的主语文本，会被填充到提示文本格式中，见{@link Verifier#setWaringFormat(String)}
     * @param value        要校验的内容
     * @param passIfNull   当值是null时，跳过校验
     * @param append       校验相关的附属数据，具体内容要看对应的verifier是什么，如{@link com.dorrerex.verifier.core.verifier.SelectVerifier} 需要传入 {@link com.dorrerex.verifier.core.verifier.SelectVerifierOptionsFunction}
     */
    public VerifierBuilder addAndPassIfNull(String verifierName, String key, String subject, Object value, boolean passIfNull, Object... append) {
        // Only null with passIfNull true is skipped; otherwise null goes to the verifier, and
        // ObjectVerifier, for one, reports it as failed.
        if (passIfNull && value == null) return this;
        return add(verifierName, key, subject, value, append);
    }

    /**
     * 添加要使用的校验器，以校验器的简单类名作为名称
     *
     * @param verifier 校验器
     * @see VerifierBuilder#addVerifier(String, Verifier)
     */
    public VerifierBuilder addVerifier(Verifier verifier) {
        return addVerifier(verifier.getClass().getSimpleName(), verifier);
    }

    /**
     * 添加要使用的校验器
     *
     * @param verifierName 校验器名称
     * @param verifier     校验器
     * @see #verifyObject(Object)
     */
    public VerifierBuilder addVerifier(String verifierName, Verifier verifier) {
        verifiers.put(verifierName, verifier);
        // Appended even if the name already existed, keeping positions aligned with registration
        // calls for verifyIndex.
        verifierList.add(verifierName);
        return this;
    }

    /**
     * 基于@VerifyObject、@VerifySubject注解的校验，调用前不能已经通过{@link #addVerifier(String, Verifier)}、
     * {@link #addVerifier(Verifier)}添加过校验器
     */
    public VerifierBuilder verifyObject(Object object) {
        if (verifierList.size() > 0 || verifiers.size() > 0) {
            throw new VerifierException("基于注解的校验不能和其它方式共同使用");
        }
        if (object == null) throw new VerifierException("校验对象不能为null");
        Class<?> clazz = object.getClass();
        VerifyObject verifyObject = clazz.getAnnotation(VerifyObject.class);
        if (verifyObject == null)
            throw new VerifierException("需要校验的对象没有标记@VerifyObject注解");
        Class<? extends AppendHandler<?>>[] handlers = verifyObject.handlers();

        // Built-in handlers go last, so a handler declared in handlers() for the same verifier
        // type is replaced by the built-in's later put; MultipleSelectionAppendHandler, for
        // instance, claims MultipleSelectVerifier.
        List<Class<? extends AppendHandler<?>>> handlerList = new ArrayList<>(Arrays.asList(handlers));
        handlerList.add(SelectionAppendHandler.class);
        handlerList.add(MultipleSelectionAppendHandler.class);

        VerifierConfig[] config = verifyObject.value();
        try {
            for (Class<? extends AppendHandler<?>> handlerClass : handlerList) {
                // 以AppendHandler的泛型参数（校验器类型）的完整类名作为键
                Type actualTypeArgument = ((ParameterizedType) handlerClass.getGenericInterfaces()[0]).getActualTypeArguments()[0];
                // Needs a no-argument constructor, and the cast above needs AppendHandler as the
                // first directly implemented interface with a concrete type argument; otherwise
                // reflection fails and the catch rethrows.
                AppendHandler<?> appendHandler = handlerClass.getDeclaredConstructor().newInstance();
                String handlerName = actualTypeArgument.getTypeName();
                appendHandlerMap.put(handlerName, appendHandler);
            }
            for (VerifierConfig verifierConfig : config) {
                Class<? extends Verifier> verifierClass = verifierConfig.verifier();
                String name = verifierConfig.name();
                if (StringUtils.isBlank(name)) {
                    name = verifierClass.getSimpleName();
                }
                // A repeated config name reuses the first instance and ignores this entry's
                // warningFormat. The name is still appended to verifierList again, so verifyIndex
                // keeps counting the configs in order.
                Verifier verifier = verifiers.get(name);
                if (verifier == null) {
                    // New verifiers need a no-argument constructor; a blank warningFormat is
                    // skipped, leaving the verifier's own default format.
                    verifier = verifierClass.getDeclaredConstructor().newInstance();
                    String warningFormat = verifierConfig.warningFormat();
                    if (!StringUtils.isBlank(warningFormat)) {
                        verifier.setWaringFormat(warningFormat);
                    }
                }
                addVerifier(name, verifier);
            }
            // Fields come subclass first, then each superclass, so inherited annotated fields add
            // items too, in that order.
            Field[] fields = getDeclaredFieldsWithSuper(clazz);
            for (Field field : fields) {
                // Finds a lone @VerifySubject and ones grouped in @VerifySubjects alike;
                // unannotated fields yield an empty array.
                VerifySubject[] verifySubjects = field.getAnnotationsByType(VerifySubject.class);
                field.setAccessible(true);
                Object value = field.get(object);
                for (VerifySubject verifySubject : verifySubjects) {
                    // A non-blank verifierName wins, then a verifyIndex other than -1, then the
                    // verifier class; with configs [ContactVerifier named contactVerifier,
                    // SelectVerifier], verifyIndex 0 resolves to "contactVerifier".
                    String verifierName = verifySubject.verifierName();
                    if (StringUtils.isBlank(verifierName)) {
                        int verifyIndex = verifySubject.verifyIndex();
                        if (verifyIndex == -1) {
                            Class<? extends Verifier> verifierClass = verifySubject.verifier();
                            if (verifierClass == Verifier.class)
                                throw new VerifierException("verifier、verifyIndex 和 verifierName必须三选一");
                            // Matching is by simple class name, so a verifier registered under a
                            // different custom name can't be reached this way.
                            verifierName = verifierClass.getSimpleName();
                        } else if (verifyIndex >= 0 && verifyIndex < verifierList.size()) {
                            // Reached only for an index inside verifierList; any other index, or a
                            // negative one except -1, leaves the name blank, so the lookup below
                            // throws the not-found exception.
                            verifierName = verifierList.get(verifyIndex);
                        }
                    }
                    Verifier verifier = verifiers.get(verifierName);
                    if (verifier == null)
                        throw new VerifierException("找不到" + verifierName + "校验器，请在VerifyObject内声明");
                    Object[] append = new Object[0];
                    // The key is the runtime full class name; verifiers without a handler get an
                    // empty append array.
                    AppendHandler<?> appendHandler = appendHandlerMap.get(verifier.getClass().getName());
                    if (appendHandler != null) {
                        append = appendHandler.handle(field, object);
                    }
                    add(verifierName, field.getName(), verifySubject.subject(), value, append);
                }
            }
        } catch (Exception e) {
            // Every exception from the try, including the VerifierExceptions raised above, leaves
            // as a new VerifierException built from it; items added before it stay.
            throw new VerifierException(e);
        }
        return this;
    }

    /**
     * 包括所有父类的所有字段
     *
     * @param clazz 查询的类
     */
    private Field[] getDeclaredFieldsWithSuper(Class<?> clazz) {
        // Recursion stops when getSuperclass returns null; each class's own fields precede its
        // superclass's.
        List<Field> fieldList = new ArrayList<>(Arrays.asList(clazz.getDeclaredFields()));
        Class<?> superclass = clazz.getSuperclass();
        if (superclass != null) {
            fieldList.addAll(Arrays.asList(getDeclaredFieldsWithSuper(superclass)));
        }
        return fieldList.toArray(new Field[0]);
    }

    /**
     * 修改校验器的提示文本格式
     *
     * @param verifierName  校验器名称，即添加校验器时使用的名称
     * @param warningFormat 提示文本格式
     * @see Verifier#setWaringFormat(String)
     */
    public VerifierBuilder warningFormat(String verifierName, String warningFormat) {
        Verifier verifier = verifiers.get(verifierName);
        if (verifier == null) {
            throw new VerifierException(verifierName + "未找到");
        }
        verifier.setWaringFormat(warningFormat);
        return this;
    }

    /**
     * 构建校验器
     */
    public Verifier build() {
        return build(list -> list);
    }

    /**
     * 构建校验器
     *
     * @param function 构建后的校验器数据处理
     */
    public Verifier build(Function<List<Verifier>, List<Verifier>> function) {
        // built is set before the function runs, so a throwing function still leaves this builder
        // unable to build again.
        if (built) throw new VerifierException("VerifierBuilder已经构建过，无法重复构建");
        built = true;
        if (function == null) {
            // The function gets a fresh ArrayList of the map's values, so run order follows
            // HashMap iteration rather than registration, and filtering leaves the builder
            // untouched.
            return new ComplexVerifier(new ArrayList<>(verifiers.values()));
        }
        return new ComplexVerifier(function.apply(new ArrayList<>(verifiers.values())));
    }

}
