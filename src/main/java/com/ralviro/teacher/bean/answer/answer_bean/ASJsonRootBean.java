/*
 * Top-level response wrapper holding an int code, a message string, an error string, an ASMeta and
 * the data payload, each with a plain setter and getter.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

public class ASJsonRootBean {
	/**
	 * 200          错误代码
	 */
	private int code;
	/**
	 * ASMeta declares no fields, so this member carries no values of its own.
	 */
	private ASMeta meta;
	private ASBigData data;
	/**
	 * 操作成功          判断是否成功字段
	 */
	private String msg;
	/**
	 *          出错信息
	 */
	private String errors;

	public void setCode(int code) {
		this.code = code;
	}

	public void setMeta(ASMeta meta) {
		this.meta = meta;
	}

	public void setData(ASBigData data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setErrors(String errors) {
		this.errors = errors;
	}

	public int getCode() {
		return code;
	}

	public ASMeta getMeta() {
		return meta;
	}

	public ASBigData getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public String getErrors() {
		return errors;
	}
	
}
