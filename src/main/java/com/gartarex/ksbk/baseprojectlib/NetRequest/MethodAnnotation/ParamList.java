/*
 * Marks a method parameter, kept at runtime so it can be read by reflection, whose list value is
 * sent under the JSON name given in value.
 */
package com.gartarex.ksbk.baseprojectlib.NetRequest.MethodAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface ParamList {
    /**
     * json参数名字,参数是List&lt;Map&lt;String,String&gt;&gt;或者List&lt;ParamListItem&gt;时使用
     *
     * @return
     */
    String value();
}
