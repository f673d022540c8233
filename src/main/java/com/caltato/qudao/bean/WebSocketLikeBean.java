package com.caltato.qudao.bean;

/**
 * Socket "like" frame; only its arrival matters.
 */
public class WebSocketLikeBean {
}
