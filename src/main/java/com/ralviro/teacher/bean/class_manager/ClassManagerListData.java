package com.ralviro.teacher.bean.class_manager;

import com.ralviro.teacher.rxhttp.entity.Response;

/**
 * The whole class list reply: code, errors and the class_manager Data.
 */
public class ClassManagerListData extends Response<Data> {
}
