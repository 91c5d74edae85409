/*
 * Builds MySQL SELECT, DELETE, UPDATE and INSERT strings by reflection from a bean whose class
 * carries TableNameFCL. The table name comes from that annotation, and the columns are the class's
 * own declared field names. Each builder first rejects a missing or empty table name, then runs
 * NotNullValidator, then walks the fields in getDeclaredFields order. Every value it uses is
 * quoted through escapeValue. IdMarker fields supply the WHERE condition, and IsInjection with
 * value "2" drops a field from UPDATE and INSERT.
 */
package com.cyvaza.applyfor.fcljar;

import com.cyvaza.applyfor.fcljar.checkAnno.IdMarker;
import com.cyvaza.applyfor.fcljar.checkAnno.IsInjection;
import com.cyvaza.applyfor.fcljar.checkTool.NotNullValidator;
import com.cyvaza.applyfor.fcljar.exception.CustomException;
import com.cyvaza.applyfor.vo.AccounttableVo;

import java.lang.reflect.Field;

public class Test1 {
	public static void main(String[] args) {
		try {
			AccounttableVo accounttableVo = new AccounttableVo();
			accounttableVo.setHcode("");
			// NotNullValidator either returns true or throws IllegalArgumentException, which the
			// catch below prints.
			boolean valid = NotNullValidator.isValid(accounttableVo);
			System.out.println("valid===" + valid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 转义值中的反斜杠和单引号，防止SQL注入
	private static String escapeValue(Object value) {
		// String.valueOf turns the value into text, then backslashes are doubled and each single
		// quote becomes two, e.g. O'Brien becomes O''Brien, so the text can sit inside the quotes
		// the callers add; callers pass only non-null values.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}
	
	// 根据Java对象动态生成MySQL查询语句
	@SuppressWarnings("null")
	public static String ResultCreateQueryByIdSQL(Object obj) throws CustomException {
		String SQL = "";
		Class<?> clazz = obj.getClass();
		// obj must not be null, and getDeclaredFields returns only this class's own fields, not
		// inherited ones.
		Field[] fields = clazz.getDeclaredFields();
		// 获取实体类上的注解
		TableNameFCL tablenamefcl = clazz.getAnnotation(TableNameFCL.class);
		// 获取Id的值
		String id = "";
		
		// 判断是否为空
		if (tablenamefcl == null) {
			throw new CustomException("Bean中未使用TableNameFCL注解");
		}else {
			if (tablenamefcl.value().isEmpty()) {
				throw new CustomException("Bean中TableNameFCL注解为空");
			}
		}
		
		// A failing NotNull or NotEmpty field throws IllegalArgumentException from inside isValid,
		// before this CustomException is reached.
		if (!NotNullValidator.isValid(obj)) {
			throw new CustomException("校验不通过");
		}
		
		// 获取目标
    	SQL = "SELECT * FROM " + tablenamefcl.value() +" WHERE ";
		// 拼接字段
    	for (Field field : fields) {
    		field.setAccessible(true); // 设置字段可访问 
    		String fieldName = field.getName();  
            try {
				IdMarker annotation = field.getAnnotation(IdMarker.class);
				Object fieldValue = field.get(obj);
				
				// Only the first IdMarker field holding a non-null value is used, e.g. id = 7 in
				// table t gives SELECT * FROM t WHERE id='7'; an IdMarker field holding null is
				// passed over.
				if (annotation != null && fieldValue != null) {
					id = fieldName +"=" + "'" + escapeValue(fieldValue) + "'";
					break;
				}
				
			} catch (IllegalAccessException e) {
				// A failed read is printed and that field is skipped; setAccessible above is there
				// so private fields can be read.
				e.printStackTrace();
			} 
		}
    	// 验证id字段
    	if (id.isEmpty()) {
			throw new CustomException("未找到ID字段");
		}else {
			SQL = SQL + id;
		}
        
		return SQL;
	}
	
	// 根据Java对象动态生成MySQL Delete语句
	@SuppressWarnings("null")
	public static String ResultCreateDeleteSQL(Object obj) throws CustomException {
		String SQL = "";
		Class<?> clazz = obj.getClass();
		Field[] fields = clazz.getDeclaredFields();
		// 获取实体类上的注解
		TableNameFCL tablenamefcl = clazz.getAnnotation(TableNameFCL.class);
		// 获取Id的值
		String id = "";
		
		// 判断是否为空
		if (tablenamefcl == null) {
			throw new CustomException("Bean中未使用TableNameFCL注解");
		}else {
			if (tablenamefcl.value().isEmpty()) {
				throw new CustomException("Bean中TableNameFCL注解为空");
			}
		}
		
		if (!NotNullValidator.isValid(obj)) {
			throw new CustomException("校验不通过");
		}
		
		// 获取目标
    	SQL = "DELETE FROM " + tablenamefcl.value() +" WHERE ";
		// 拼接字段
    	for (Field field : fields) {
    		field.setAccessible(true); // 设置字段可访问 
    		String fieldName = field.getName();  
            try {
				IdMarker annotation = field.getAnnotation(IdMarker.class);
				Object fieldValue = field.get(obj);
				
				// Same rule as the SELECT builder: the first non-null IdMarker field, e.g. DELETE
				// FROM t WHERE id='7'. Without one, the throw below keeps a DELETE from being
				// returned with no condition.
				if (annotation != null && fieldValue != null) {
					id = fieldName +"=" + "'" + escapeValue(fieldValue) + "'";
					break;
				}
				
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} 
		}
    	// 验证id字段
    	if (id.isEmpty()) {
			throw new CustomException("未找到ID字段");
		}else {
			SQL = SQL + id;
		}
        
		return SQL;
	}
	
	
	// 根据Java对象动态生成MySQL update语句
	@SuppressWarnings("null")
	public static String ResultCreateUpdateSQL(Object obj) throws CustomException {
		String SQL = "";
		Class<?> clazz = obj.getClass();
		Field[] fields = clazz.getDeclaredFields();
		// 获取实体类上的注解
		TableNameFCL tablenamefcl = clazz.getAnnotation(TableNameFCL.class);
		
		// 设置值
    	StringBuilder setValues = new StringBuilder();
		// 获取Id的值
		String id = "";
		
		// 判断是否为空
		if (tablenamefcl == null) {
			throw new CustomException("Bean中未使用TableNameFCL注解");
		}else {
			if (tablenamefcl.value().isEmpty()) {
				throw new CustomException("Bean中TableNameFCL注解为空");
			}
		}
		
		if (!NotNullValidator.isValid(obj)) {
			throw new CustomException("校验不通过");
		}
		
		// 获取目标
    	SQL = "UPDATE " + tablenamefcl.value() +" SET ";
    	
    	// 拼接字段
    	for (Field field : fields) {
    		field.setAccessible(true); // 设置字段可访问 
    		String fieldName = field.getName();  
            try {
				// 判断是否为内部注入
				IsInjection injection = field.getAnnotation(IsInjection.class);
				Object fieldValue = field.get(obj);
				
				// 排除内部注入字段
				if (injection != null) {
					// The skip check runs before the IdMarker check, so an IdMarker field also
					// marked IsInjection("2") never becomes the WHERE key.
					if (injection.value().equals("2")) {
						continue;
					}
				}
				
				// 判断ID字段
				IdMarker idMarker = field.getAnnotation(IdMarker.class);
				if (idMarker != null && fieldValue != null) {
					id = fieldName +"=" + "'" + escapeValue(fieldValue) + "'";
					// continue rather than break keeps the id out of SET; if several IdMarker
					// fields have values, the last one read wins.
					continue;
				}
				
				// Null and empty-string values are left out of SET, so those columns are not
				// touched, e.g. name="a", age=3 appends "name = 'a', age = '3', ".
				if (fieldValue != null && !"".equals(fieldValue)) {
					setValues.append(fieldName).append(" = ").append("'" + escapeValue(fieldValue) + "'").append(", ");
				} 
				
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} 
		}
    	
    	// 验证SET内容值
    	if (0 == setValues.length()) {
			throw new CustomException("修改语句的Value都没有值");
		}else {
			// Drops the trailing ", " left by the last append.
			SQL = SQL + setValues.substring(0, setValues.length() - 2);
		}
        
    	// 验证id字段
    	if (id.isEmpty()) {
			throw new CustomException("ID为空");
		}else {
			SQL = SQL + " WHERE "+ id;
		}
    	
		return SQL;
	}
	
	
	// 根据Java对象动态生成MySQL插入语句SQL
	@SuppressWarnings("null")
	public static String ResultCreateInsertSQL(Object obj) throws CustomException {
		String SQL = "";
		Class<?> clazz = obj.getClass();
		Field[] fields = clazz.getDeclaredFields();
		// 获取实体类上的注解
		TableNameFCL tablenamefcl = clazz.getAnnotation(TableNameFCL.class);
		
		// 列名
    	StringBuilder fieldNames = new StringBuilder();
    	// 列值
    	StringBuilder fieldValues = new StringBuilder();
    	
		// 判断是否为空
		if (tablenamefcl == null) {
			throw new CustomException("Bean中未使用TableNameFCL注解");
		}else {
			if (tablenamefcl.value().isEmpty()) {
				throw new CustomException("Bean中TableNameFCL注解为空");
			}
		}
		
		if (!NotNullValidator.isValid(obj)) {
			throw new CustomException("校验不通过");
		}
		
		// 获取目标
    	SQL = "INSERT INTO "+ tablenamefcl.value() + "(";
		// 拼接字段
    	for (Field field : fields) {
    		field.setAccessible(true); // 设置字段可访问 
    		String fieldName = field.getName();  
            try {
            	
				// 判断是否为内部注入
				IsInjection injection = field.getAnnotation(IsInjection.class);
				if (injection != null) {
					if (injection.value().equals("2")) {
						continue;
					}
				}
				Object fieldValue = field.get(obj);
				fieldNames.append(fieldName).append(",");
				// Unlike UPDATE, every remaining field is written: null becomes the bare keyword
				// NULL and an empty string becomes '', e.g. id=1, name=null gives (id,name) VALUES
				// ('1',NULL).
				fieldValues.append(fieldValue == null ? "NULL" : "'" + escapeValue(fieldValue) + "'").append(",");
				
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} 
		}
    	
		// Removes the trailing comma; if every field was skipped, both builders are empty and
		// substring(0, -1) throws StringIndexOutOfBoundsException.
		SQL = SQL + fieldNames.substring(0, fieldNames.length() - 1)+")";
		SQL = SQL + " VALUES (" + fieldValues.substring(0, fieldValues.length() - 1)+")";
    	
		return SQL;
	}


}
