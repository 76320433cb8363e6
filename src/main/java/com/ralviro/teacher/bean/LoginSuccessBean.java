/*
 * Holds the values of the login and register replies with a getter and setter each. Because the
 * register reply lacks has_classes, that field keeps its default of false there, and
 * examine_status keeps 0 if its key is missing.
 */
package com.ralviro.teacher.bean;

/**
 * The data object of the login and register replies: the token and the review status (2 = approved).
 * has_classes comes only with the login reply.
 */
public class LoginSuccessBean {
    private String authorization;
    private boolean has_classes;
    private int examine_status;

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public boolean isHas_classes() {
        return has_classes;
    }

    public void setHas_classes(boolean has_classes) {
        this.has_classes = has_classes;
    }

    public int getExamine_status() {
        return examine_status;
    }

    public void setExamine_status(int examine_status) {
        this.examine_status = examine_status;
    }
}
