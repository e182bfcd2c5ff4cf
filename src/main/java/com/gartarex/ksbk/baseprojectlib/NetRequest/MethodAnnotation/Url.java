package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 设置请求路径path<br>
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface Url {
    /**
     * 请求路径
     *
     * @return 请求路径
     */
    String value();
}
