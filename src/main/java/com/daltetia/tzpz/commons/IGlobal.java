/*
 * Integer codes, each constant with a distinct value.
 */
package com.daltetia.tzpz.commons;

public interface IGlobal {
	int Regist = 1;
	int Forget = 2;
	int LoginIn = 101;
	int LoginOut = 102;
	int PageRefresh = 103;
	int AboutUs=105;
	int PageBack=104;//返回上一界面
}
