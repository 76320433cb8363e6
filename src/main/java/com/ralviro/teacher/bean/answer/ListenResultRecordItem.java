/*
 * Holds one user text, its expected text and whether they matched.
 */
package com.ralviro.teacher.bean.answer;

import java.io.Serializable;

public class ListenResultRecordItem implements Serializable {
    public String userContent;
    public String rightContent;
    public boolean isRight;
}
