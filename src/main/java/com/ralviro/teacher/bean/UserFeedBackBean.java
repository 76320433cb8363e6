package com.ralviro.teacher.bean;

/**
 * The data object of the feedback and report replies. No field of it is read.
 */
public class UserFeedBackBean {
}
