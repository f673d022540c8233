package com.caltato.qudao.bean;

public class CheckListBean extends BaseBean {
}
