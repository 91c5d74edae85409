/*
 * Marks a field; when value equals "2", Test1's UPDATE and INSERT builders leave the field out,
 * and other values change nothing there.
 */
package com.cyvaza.applyfor.fcljar.checkAnno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入注解： 值为 "2" 时该字段不参与插入和修改语句
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IsInjection {
	String value();
}
