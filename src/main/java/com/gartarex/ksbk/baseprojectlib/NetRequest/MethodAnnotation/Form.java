package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识application/x-www-from发送,在网络请求的方法上面使用<br>
 * 不使用@Form标志则使用application/json发送<br>
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface Form {
}
