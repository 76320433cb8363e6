/*
 * Maps one school level of the reply to its list of grades; Gradle is the nested row type, holding
 * an id and a name.
 */
package com.ralviro.teacher.bean;

import java.util.List;

/**
 * One school level of the GET_TEACHER_LEVEL reply with the grades it offers.
 */
public class TeacherLevelBean {
    /**
     * Starts null until set, so a level without grades in the reply leaves it null rather than
     * empty.
     */
    private List<Gradle> grades;

    public List<Gradle> getGrades() {
        return grades;
    }

    public void setGrades(List<Gradle> grades) {
        this.grades = grades;
    }

    /**
     * One grade: its id and display name.
     */
    public static class Gradle {
        /**
         * Named in camelCase, unlike the snake_case fields of the other beans.
         */
        private int gradeId;
        private String gradeName;

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }
    }
}
