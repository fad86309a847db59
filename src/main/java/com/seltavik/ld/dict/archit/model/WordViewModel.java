/*
 * Nine strings back every accessor, and many names share one slot, so a write through any setter
 * is seen by every getter of that slot: setMeaningText("x") makes getHeader() and getPhrase()
 * return "x". The varargs constructor routes values into slots through ORDER, and any slot that no
 * constructor row or setter reaches stays null. Setters only store the value and raise no change
 * notification, so a bound layout shows a new value only when it binds again.
 */
package com.seltavik.ld.dict.archit.model;

/**
 * The observable model of the calculators that bind a WordViewModel. Within one calculator the view
 * model, the activity and the layout name the same value differently, so every accessor reads or
 * writes one of nine slots, and each constructor fills the slots that its activity's getters read,
 * in argument order.
 */
public class WordViewModel extends androidx.databinding.BaseObservable {
    /** Slots for each constructor's arguments, indexed by the argument count. */
    private static final int[][] ORDER = {{}, null, {0, 1}, null, {0, 8, 1, 2}, {8, 0, 1, 2, 4},
            {8, 0, 1, 3, 2, 4}, {0, 1, 2, 3, 4, 5, 6}, {4, 0, 6, 1, 2, 3, 5, 8}, {0, 1, 2, 3, 4, 5, 6, 7, 8}};
    /**
     * Indexes 0 to 8 match the slot groups below.
     */
    private final String[] slots = new String[9];

    /**
     * Only argument counts that have a row in ORDER work, which are 0 and 2 to 9. One or three
     * values hit a null row, and more than nine run past the table; both throw.
     */
    public WordViewModel(String... values) {
        for (int i = 0; i < values.length; i++) {
            // Example with four values (w, x, y, z): ORDER[4] is {0, 8, 1, 2}, so w goes to slot
            // 0, x to slot 8, y to slot 1 and z to slot 2, and slots 3 to 7 stay null.
            slots[ORDER[values.length][i]] = values[i];
        }
    }

    // Slot 0
    public String getFirstValue() { return slots[0]; }
    /**
     * Filled by every non-empty constructor: from the first value for two, four, seven or nine
     * values, and from the second value for five, six or eight.
     */
    public void setFirstValue(String value) { slots[0] = value; }
    public String getFirstText() { return slots[0]; }
    public String getMeaningText() { return slots[0]; }
    public void setMeaningText(String value) { slots[0] = value; }
    public String getHeader() { return slots[0]; }
    public void h(String value) { slots[0] = value; }
    public String getFirstQuantity() { return slots[0]; }
    public String getPronunciation() { return slots[0]; }
    public void setPronunciation(String value) { slots[0] = value; }
    public String getSource() { return slots[0]; }
    public void setSource(String value) { slots[0] = value; }
    public String getAntonym() { return slots[0]; }
    public void setAntonym(String value) { slots[0] = value; }
    public String getDetail() { return slots[0]; }
    public void setDetail(String value) { slots[0] = value; }
    public String getPhrase() { return slots[0]; }
    public void setPhrase(String value) { slots[0] = value; }
    public String getV2() { return slots[0]; }
    public void setV2(String value) { slots[0] = value; }
    /**
     * getAnswerText, getAmount, getValue and getEtymology only read; their value arrives through a
     * constructor or another setter of this slot.
     */
    public String getAnswerText() { return slots[0]; }
    public String getAmount() { return slots[0]; }
    public String getValue() { return slots[0]; }
    public String getEtymology() { return slots[0]; }

    // Slot 1
    public String getSecondValue() { return slots[1]; }
    /**
     * Filled by every non-empty constructor: from the second value for two, seven or nine values,
     * the third for four, five or six, and the fourth for eight.
     */
    public void setSecondValue(String value) { slots[1] = value; }
    public String getSecondText() { return slots[1]; }
    public String getKeywordText() { return slots[1]; }
    public void setKeywordText(String value) { slots[1] = value; }
    public String getSubHeader() { return slots[1]; }
    public String getSubtitle() { return slots[1]; }
    public void i(String value) { slots[1] = value; }
    public String getSecondQuantity() { return slots[1]; }
    public String getWord() { return slots[1]; }
    public void setWord(String value) { slots[1] = value; }
    public void setHeadLoss(String value) { slots[1] = value; }
    public String getAnswerLabel() { return slots[1]; }
    public String getRate() { return slots[1]; }
    public String getFrequencyOfSignal() { return slots[1]; }
    public String getVariants() { return slots[1]; }
    public String getCategory() { return slots[1]; }

    // Slot 2
    public String getThirdValue() { return slots[2]; }
    /**
     * Filled from the fourth value for four or five values, the fifth for six or eight, and the
     * third for seven or nine; two values leave it null.
     */
    public void setThirdValue(String value) { slots[2] = value; }
    public String getThirdText() { return slots[2]; }
    public void setThirdText(String value) { slots[2] = value; }
    public String getFirstInput() { return slots[2]; }
    public void setFirstInput(String value) { slots[2] = value; }
    public String getForce() { return slots[2]; }
    public void setForce(String value) { slots[2] = value; }
    /**
     * a() and a(String) are a getter and setter pair on this slot, as b, c and d are on slots 4, 8
     * and 3.
     */
    public String a() { return slots[2]; }
    public void a(String value) { slots[2] = value; }
    public String getMultiplyBy() { return slots[2]; }
    public void setDistanceResult(String value) { slots[2] = value; }
    public String getMeaningEntry() { return slots[2]; }
    public String getNote() { return slots[2]; }
    public void setNote(String value) { slots[2] = value; }
    public String getQuestion() { return slots[2]; }
    public void setQuestion(String value) { slots[2] = value; }
    public String getG1() { return slots[2]; }
    public void setG1(String value) { slots[2] = value; }
    public String getTime() { return slots[2]; }
    public String getMaxFrequencyOfSignal() { return slots[2]; }
    public String getCreatedBy() { return slots[2]; }
    public String getWordSource() { return slots[2]; }
    public String getSynonym() { return slots[2]; }
    public void setSynonym(String value) { slots[2] = value; }

    // Slot 3
    public String getFourthValue() { return slots[3]; }
    /**
     * Filled only for six, seven or nine values, from the fourth value, and for eight values, from
     * the sixth.
     */
    public void setFourthValue(String value) { slots[3] = value; }
    public String getFourthInput() { return slots[3]; }
    public void setFourthInput(String value) { slots[3] = value; }
    public String getStrain() { return slots[3]; }
    public void setStrain(String value) { slots[3] = value; }
    public String d() { return slots[3]; }
    public void d(String value) { slots[3] = value; }
    public String getConstant() { return slots[3]; }
    public String getMeaning() { return slots[3]; }
    public void setMeaning(String value) { slots[3] = value; }
    public String getP2() { return slots[3]; }
    public void setP2(String value) { slots[3] = value; }
    public String getDelay() { return slots[3]; }
    public String getVariantsSeparated() { return slots[3]; }

    // Slot 4
    public String getFifthValue() { return slots[4]; }
    /**
     * Filled from the fifth value for five, seven or nine values, the sixth for six, and the first
     * for eight.
     */
    public void setFifthValue(String value) { slots[4] = value; }
    public String getFourthText() { return slots[4]; }
    public void setFourthText(String value) { slots[4] = value; }
    public String getSecondInput() { return slots[4]; }
    public void setSecondInput(String value) { slots[4] = value; }
    public String getStress() { return slots[4]; }
    public void setStress(String value) { slots[4] = value; }
    public String b() { return slots[4]; }
    public void b(String value) { slots[4] = value; }
    public String getUnit() { return slots[4]; }
    public String getExample() { return slots[4]; }
    public void setExample(String value) { slots[4] = value; }
    public String getName() { return slots[4]; }
    public void setName(String value) { slots[4] = value; }
    public String getOption() { return slots[4]; }
    public void setOption(String value) { slots[4] = value; }
    public String getV1() { return slots[4]; }
    public void setV1(String value) { slots[4] = value; }
    public String getRate2() { return slots[4]; }

    // Slot 5
    public String getSixthValue() { return slots[5]; }
    /**
     * Filled only for seven or nine values, from the sixth value, and for eight values, from the
     * seventh; otherwise it stays null until setFirstResult, setSearch or setDensity writes it.
     */
    public void setFirstResult(String value) { slots[5] = value; }
    public String getLabelText() { return slots[5]; }
    public String getLabel() { return slots[5]; }
    public String getWordText() { return slots[5]; }
    public String getSearch() { return slots[5]; }
    public void setSearch(String value) { slots[5] = value; }
    public String getDensity() { return slots[5]; }
    public void setDensity(String value) { slots[5] = value; }
    public String getTime2() { return slots[5]; }
    public String getInstanceDateTime() { return slots[5]; }

    // Slot 6
    public String getSeventhValue() { return slots[6]; }
    /**
     * Filled only for seven or nine values, from the seventh value, and for eight values, from the
     * third.
     */
    public void setSecondResult(String value) { slots[6] = value; }
    public String getValueText() { return slots[6]; }
    public String getPartOfSpeech() { return slots[6]; }
    public String getKeyword() { return slots[6]; }
    public void setKeyword(String value) { slots[6] = value; }
    public String getP1() { return slots[6]; }
    public void setP1(String value) { slots[6] = value; }
    public String getDelay2() { return slots[6]; }

    // Slot 7
    public String getEighthValue() { return slots[7]; }
    /**
     * Only the nine-value constructor fills this slot, so in every other case it stays null until
     * setThirdResult writes it.
     */
    public String getThirdResult() { return slots[7]; }
    public void setThirdResult(String value) { slots[7] = value; }

    // Slot 8
    public String getNinthValue() { return slots[8]; }
    /**
     * Filled from the second value for four values, the first for five or six, and the last for
     * eight or nine; two or seven values leave it null.
     */
    public void setFourthResult(String value) { slots[8] = value; }
    /**
     * getResult and setResult see the same value as setFourthResult and the title getters below.
     */
    public String getResult() { return slots[8]; }
    public void setResult(String value) { slots[8] = value; }
    public String getHeadword() { return slots[8]; }
    public String getTitle() { return slots[8]; }
    public String getTitleText() { return slots[8]; }
    public String getDescription() { return slots[8]; }
    public String getFifthText() { return slots[8]; }
    public void setFifthText(String value) { slots[8] = value; }
    public String getThirdInput() { return slots[8]; }
    public void setThirdInput(String value) { slots[8] = value; }
    public String getArea() { return slots[8]; }
    public void setArea(String value) { slots[8] = value; }
    public String c() { return slots[8]; }
    public void c(String value) { slots[8] = value; }
    public String getExtra() { return slots[8]; }
    public void setExtra(String value) { slots[8] = value; }
    public String getG2() { return slots[8]; }
    public void setG2(String value) { slots[8] = value; }
    public String getModulus() { return slots[8]; }
    public String getInstanceSearchedWord() { return slots[8]; }
}
