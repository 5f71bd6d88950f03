/*
 * Stages of the pattern flow: check the old pattern, set a new one, then confirm it, each stage
 * with its own wrong-entry state.
 */
package com.drareno.hidelauncher;

enum PatternState{
	
	FIRST_CONFIRM,
	DURING_FIRST_CONFIRM, //程序不是一进入该页面就处于验证原图的状态，而是要过一段时间才自动处于该状态
	FIRST_CONFIRM_WRONG,
	BEFORE_SET,
	DURING_SET, //设置新图案状态
	SET_WRONG,
	AFTER_SET, 
	BEFORE_CONFIRM, //程序不是一进入该页面就处于验证封存图案的状态，而是要过一段时间才自动处于该状态
	DURING_CONFIRM, 
	CONFIRM_MARTCH, 
	CONFIRM_WRONG
};
