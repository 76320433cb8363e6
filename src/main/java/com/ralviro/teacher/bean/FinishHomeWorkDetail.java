/*
 * Carries a single flag as a public field, set only in the constructor and read directly by
 * receivers.
 */
package com.ralviro.teacher.bean;

/**
 * EventBus event posted when the homework detail screen closes, so the score screen can close too.
 */
public class FinishHomeWorkDetail {
    public boolean isFinish;

    public FinishHomeWorkDetail(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
