/*
 * Checks NotNullValidator.isValid on a bean with one NotNull and one NotEmpty field. When both are
 * filled it returns true; otherwise it throws IllegalArgumentException naming the field instead of
 * returning false.
 */
package com.cyvaza.applyfor.fcljar.checkTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cyvaza.applyfor.fcljar.checkAnno.NotEmpty;
import com.cyvaza.applyfor.fcljar.checkAnno.NotNull;

import org.junit.Test;

public class NotNullValidatorTest {
	static class Bean {
		@NotNull
		Object code = 1;
		@NotEmpty
		String name = "Tom";
	}

	@Test
	public void filledBeanIsValid() {
		assertTrue(NotNullValidator.isValid(new Bean()));
	}

	@Test
	public void nullAndEmptyRefused() {
		// Each failing case starts from a filled Bean and empties one field, so the message must
		// name just that field.
		Bean nullCode = new Bean();
		nullCode.code = null;
		assertEquals("字段 code 不能为Null",
				assertThrows(IllegalArgumentException.class, () -> NotNullValidator.isValid(nullCode)).getMessage());
		Bean emptyName = new Bean();
		emptyName.name = "";
		assertEquals("字段 name 不能为空",
				assertThrows(IllegalArgumentException.class, () -> NotNullValidator.isValid(emptyName)).getMessage());
	}
}
