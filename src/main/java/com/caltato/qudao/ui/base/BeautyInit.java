/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.caltato.qudao.ui.base;

public class BeautyInit {
}
