/*
 * Declares no fields, so only the common reply fields inherited from BaseBean exist.
 */
package com.caltato.qudao.bean;

public class GoldRechargeDetailsListBean extends BaseBean {
}
