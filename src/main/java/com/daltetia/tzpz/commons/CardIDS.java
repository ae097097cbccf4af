/*
 * Holds the integer type id shared by the card classes.
 */
package com.daltetia.tzpz.commons;

public class CardIDS {
	public static final int CARDID_XIANGKUANG = 8001;
}
