package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 要提交的参数用@Param做标识,只能作用在方法参数上<br>
 * 参数类型目前可以是String 和 int 其他类型使用toString转成String<br>
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface Param {
    /**
     * json参数名字
     *
     * @return
     */
    String value();
}
