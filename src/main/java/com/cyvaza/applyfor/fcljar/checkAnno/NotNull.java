package com.cyvaza.applyfor.fcljar.checkAnno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//不能为Null
@Target(ElementType.FIELD) // 注解可用于字段上
@Retention(RetentionPolicy.RUNTIME) // 注解在运行时保留
public @interface NotNull {

}
