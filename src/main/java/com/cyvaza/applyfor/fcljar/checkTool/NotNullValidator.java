/*
 * Checks a bean's own declared fields by reflection: NotNull fields must not be null, and NotEmpty
 * fields must be neither null nor equal to the empty string. The first failing field stops the
 * scan with an IllegalArgumentException naming it, so a call that returns normally gives true.
 */
package com.cyvaza.applyfor.fcljar.checkTool;

import com.cyvaza.applyfor.fcljar.checkAnno.NotEmpty;
import com.cyvaza.applyfor.fcljar.checkAnno.NotNull;

import java.lang.reflect.Field;

public class NotNullValidator {
	  public static boolean isValid(Object obj) {
		  boolean result = true;
	        for (Field field : obj.getClass().getDeclaredFields()) {
	            if (field.isAnnotationPresent(NotNull.class)) {
	                field.setAccessible(true);
	                try {
	                    Object value = field.get(obj);
	                    if (value == null) {
	                    	result = false;
	                        throw new IllegalArgumentException("字段 " + field.getName() + " 不能为Null");
	                    }
	                } catch (IllegalAccessException e) {
	                    e.printStackTrace();
	                }
	            }
	            
	            if (field.isAnnotationPresent(NotEmpty.class)) {
	            	field.setAccessible(true);
	                try {
	                    Object value = field.get(obj);
	                    // equals("") matches only an empty String; a blank string such as " "
	                    // passes this check.
	                    if (value == null || value.equals("")) {
	                    	result = false;
	                        throw new IllegalArgumentException("字段 " + field.getName() + " 不能为空");
	                    }
	                } catch (IllegalAccessException e) {
	                    e.printStackTrace();
	                }
	            }
	            
	        }
	        return result;
	    }
}
