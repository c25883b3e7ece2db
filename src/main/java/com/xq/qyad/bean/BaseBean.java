package com.xq.qyad.bean;

/** The body of a backend request; requests with nothing to send post it empty. */
public class BaseBean<T> {
}
