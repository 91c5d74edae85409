/*
 * Checks Test1's four SQL builders against small annotated beans, and checks the console output of
 * Test1.main. Account covers each annotation: its IdMarker field becomes the WHERE key, and its
 * null memo is left out of SET but written as NULL in INSERT. NoTable, EmptyTable, NoId and Plain
 * each trigger one refusal, which assertRefused compares by exact message.
 */
package com.cyvaza.applyfor.fcljar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cyvaza.applyfor.fcljar.checkAnno.IdMarker;
import com.cyvaza.applyfor.fcljar.checkAnno.IsInjection;
import com.cyvaza.applyfor.fcljar.checkAnno.NotEmpty;
import com.cyvaza.applyfor.fcljar.exception.CustomException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Test1Test {
	@TableNameFCL("account")
	static class Account {
		@IdMarker
		String id = "7";
		/**
		 * Marked "2", so update and insert omit it, while remark below, marked "1", is still
		 * written.
		 */
		@IsInjection("2")
		String createTime = "2026-01-01";
		@IsInjection("1")
		String remark = "r";
		@NotEmpty
		String name = "Tom";
		String memo;
	}

	@TableNameFCL("t")
	static class Plain {
		@IdMarker
		String id;
		String memo;

		Plain(String id, String memo) {
			this.id = id;
			this.memo = memo;
		}
	}

	static class NoTable {
		@IdMarker
		String id = "1";
	}

	@TableNameFCL("")
	static class EmptyTable {
		@IdMarker
		String id = "1";
	}

	@TableNameFCL("t")
	static class NoId {
		String memo = "x";
	}

	interface SqlCall {
		String make(Object bean) throws CustomException;
	}

	/**
	 * Order matters: missingIdRefused picks builders by index, with 0 for query, 1 for delete and
	 * 2 for update.
	 */
	static final SqlCall[] CALLS = { Test1::ResultCreateQueryByIdSQL, Test1::ResultCreateDeleteSQL,
			Test1::ResultCreateUpdateSQL, Test1::ResultCreateInsertSQL };

	/**
	 * Passes only if the builder throws CustomException with exactly this message.
	 */
	static void assertRefused(String message, SqlCall call, Object bean) {
		assertEquals(message, assertThrows(CustomException.class, () -> call.make(bean)).getMessage());
	}

	@Test
	public void mainReportsEmptyHcode() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// The streams are swapped to capture main's output and restored in finally, so later tests
		// print normally even if main throws.
		PrintStream oldOut = System.out, oldErr = System.err;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setErr(new PrintStream(err, true, "UTF-8"));
		try {
			Test1.main(new String[0]);
		} finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
		assertTrue(err.toString("UTF-8").contains("字段 hcode 不能为空"));
		assertFalse(out.toString("UTF-8").contains("valid===true"));
	}

	@Test
	public void queryById() throws CustomException {
		assertEquals("SELECT * FROM account WHERE id='7'", Test1.ResultCreateQueryByIdSQL(new Account()));
	}

	@Test
	public void delete() throws CustomException {
		assertEquals("DELETE FROM account WHERE id='7'", Test1.ResultCreateDeleteSQL(new Account()));
	}

	// createTime 为注入字段不参与，memo 为 null 不参与 SET
	@Test
	public void update() throws CustomException {
		assertEquals("UPDATE account SET remark = 'r', name = 'Tom' WHERE id='7'",
				Test1.ResultCreateUpdateSQL(new Account()));
	}

	// createTime 为注入字段不参与，memo 为 null 插入 NULL
	@Test
	public void insert() throws CustomException {
		assertEquals("INSERT INTO account(id,remark,name,memo) VALUES ('7','r','Tom',NULL)",
				Test1.ResultCreateInsertSQL(new Account()));
	}

	@Test
	public void tableNameRefusedByEachCall() {
		for (SqlCall call : CALLS) {
			assertRefused("Bean中未使用TableNameFCL注解", call, new NoTable());
			assertRefused("Bean中TableNameFCL注解为空", call, new EmptyTable());
		}
	}

	/**
	 * Query and delete report a missing IdMarker field with one message, while update uses the
	 * id-empty message both when the field is absent and when it is null.
	 */
	@Test
	public void missingIdRefused() {
		assertRefused("未找到ID字段", CALLS[0], new NoId());
		assertRefused("未找到ID字段", CALLS[1], new NoId());
		assertRefused("ID为空", CALLS[2], new NoId());
		assertRefused("ID为空", CALLS[2], new Plain(null, "x"));
	}

	@Test
	public void updateWithoutFilledFieldRefused() {
		// Plain has only id and memo, so an empty memo leaves nothing to SET; empty text counts as
		// no value.
		assertRefused("修改语句的Value都没有值", CALLS[2], new Plain("1", ""));
	}

	@Test
	public void quoteAndBackslashEscaped() throws CustomException {
		// The input a'b\c comes out as a''b\\c, because the quote and the backslash are each
		// doubled inside the single quotes.
		assertEquals("SELECT * FROM t WHERE id='a''b\\\\c'", Test1.ResultCreateQueryByIdSQL(new Plain("a'b\\c", null)));
	}
}
