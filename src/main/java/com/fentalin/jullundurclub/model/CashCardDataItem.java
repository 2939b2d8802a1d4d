/*
 * Gson data holder for one cash card entry: each field is filled from the JSON key named in its
 * SerializedName annotation, and plain getters and setters expose it.
 */
package com.fentalin.jullundurclub.model;

import com.google.gson.annotations.SerializedName;

public class CashCardDataItem {
    @SerializedName("ActName")
    private String ActName;
    /**
     * The balance is kept as text exactly as the server sent it, so any arithmetic needs parsing
     * first.
     */
    @SerializedName("CardBalance")
    private String CardBalance;
    /**
     * This is a primitive int, so a body lacking this key leaves it at 0 rather than null, and a
     * non-integer value makes Gson fail the whole parse.
     */
    @SerializedName("CardDetailCode")
    private int CardDetailCode;
    @SerializedName("CardNumber")
    private String CardNumber;

    public String getActName() {
        return ActName;
    }

    public String getCardBalance() {
        return CardBalance;
    }

    public int getCardDetailCode() {
        return CardDetailCode;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setActName(String actName) {
        ActName = actName;
    }

    public void setCardBalance(String cardBalance) {
        CardBalance = cardBalance;
    }

    public void setCardDetailCode(int cardDetailCode) {
        CardDetailCode = cardDetailCode;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }
}
