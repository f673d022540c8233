/*
 * Reply type that adds no fields of its own to BaseBean.
 */
package com.caltato.qudao.bean;

public class PublishBean extends BaseBean {
}
