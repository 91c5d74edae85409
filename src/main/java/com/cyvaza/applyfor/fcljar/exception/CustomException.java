/*
 * Checked exception whose message text the tests compare exactly, so rewording it breaks them.
 */
package com.cyvaza.applyfor.fcljar.exception;

// 生成SQL时Bean不合规抛出的异常
public class CustomException extends Exception {
	private static final long serialVersionUID = 1L;

	public CustomException(String message) {
		super(message);
	}
}
