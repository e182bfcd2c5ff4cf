package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 设置请求头的act
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface HeadAct {
    /**
     * 设置请求头的act
     *
     * @return act
     */
    String value();
}
