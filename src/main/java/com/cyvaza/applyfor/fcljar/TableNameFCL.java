/*
 * Class-level runtime annotation whose value names the table that Test1's SQL builders write to;
 * those builders reject an empty value.
 */
package com.cyvaza.applyfor.fcljar;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE) // 注解可用于类上
@Retention(RetentionPolicy.RUNTIME) // 注解在运行时保留
public @interface TableNameFCL {
	String value(); // 获取注解中定义的 value 值 （表名称）
}
