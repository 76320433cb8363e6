package com.ralviro.teacher.bean.homework_and_exam;

import com.ralviro.teacher.rxhttp.entity.Response;

import java.util.List;

/**
 * The whole homework/exam list reply: code, errors and the HEData list.
 */
public class HomeWorkAndExamInfo extends Response<List<HEData>> {
}
