/*
 * Holds one quiz_attempt row as public fields that FavoritesManager.getAttempts fills by column
 * position, with a getter for each field.
 */
package com.seltavik.ld.dict.model;

/**
 * One stored quiz score (quiz_attempt row). type 1 is multiple answer, 0 knockout; percent is
 * 0-100.
 */
public class QuizAttempt {
    /**
     * trend and detail are written after the score is saved, through
     * FavoritesManager.updateAttempt.
     */
    public int id, type, trend;
    public String label, detail;
    public int firstTryCount, secondTryCount, thirdTryCount, incorrectCount, correctCount, total;
    /**
     * A double, so a score such as 66.7 keeps its fraction.
     */
    public double percent;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getTrend() {
        return trend;
    }

    public String getLabel() {
        return label;
    }

    public String getDetail() {
        return detail;
    }

    public int getFirstTryCount() {
        return firstTryCount;
    }

    public int getSecondTryCount() {
        return secondTryCount;
    }

    public int getThirdTryCount() {
        return thirdTryCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getTotal() {
        return total;
    }

    public double getPercent() {
        return percent;
    }
}
