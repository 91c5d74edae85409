package com.cyvaza.applyfor.fcljar.checkAnno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主键注解： 主键可以参与 SQL参数
 */
@Retention(RetentionPolicy.RUNTIME) // 注解在运行时保留
@Target(ElementType.FIELD) // Field
public @interface IdMarker {
}
