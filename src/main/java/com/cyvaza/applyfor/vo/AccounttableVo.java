/*
 * Bean with one required field; hcode can be filled only through setHcode.
 */
package com.cyvaza.applyfor.vo;

import com.cyvaza.applyfor.fcljar.checkAnno.NotEmpty;

// Test1.main 校验用的Bean
public class AccounttableVo {
	@NotEmpty
	private String hcode;

	public void setHcode(String hcode) {
		this.hcode = hcode;
	}
}
